package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Delegate that creates and binds the item view of one view type in a list adapter. D is the item
 * type and S the payload type the adapter passes to every bind; raw implementers take Objects.
 */
public interface ItemViewDelegate<D, S> {
  /**
   * Builds a new view for this view type. bindItem later fills it per position.
   */
  View createItemView(Context context, ViewGroup parent);
  void bindItem(View itemView, D object, int position, S viewState, ItemViewHolder viewHolder,
    MultiTypeAdapter multiTypeAdapter);
}
