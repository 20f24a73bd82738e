/*
 * Plain RecyclerView.ViewHolder with no extra state, passed to ItemViewManager.bindData along with
 * the item view.
 */
package com.lorrovia.androidapp.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class Holder extends RecyclerView.ViewHolder {
    public Holder(@NonNull View itemView) {
        super(itemView);
    }
}
