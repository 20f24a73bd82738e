package com.lorrovia.androidapp.ui.homenew.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives a request to start dragging a row, e.g. when its handle is touched.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
