/*
 * Minimal RecyclerView holder around an item view, with no extra state or binding logic.
 */
package com.lorrovia.androidapp.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
