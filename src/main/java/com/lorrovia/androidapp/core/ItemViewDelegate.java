package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Delegate that creates and binds the item view of one view type in a list adapter.
 */
public interface ItemViewDelegate {
  /**
   * Builds a new view for this view type. bindItem later fills it per position.
   */
  View createItemView(Context context, ViewGroup parent);
  void bindItem(View itemView, Object object, int position, Object viewState, ItemViewHolder viewHolder,
    MultiTypeAdapter multiTypeAdapter);
}
