/*
 * Creates one kind of item view and fills it with data of type D for an adapter position, along
 * with shared state S, the holder and the adapter.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewManager<D, V extends View, S> {

    V createView(Context context, ViewGroup parent);

    void bindData(V view, D data, int position, S state, Holder holder, BaseAdapter<S> adapter);

}
