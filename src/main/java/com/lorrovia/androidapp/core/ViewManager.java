/*
 * Creates a Holder for each view type and binds an item's data, position and adapter state into
 * its view.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewManager<D, V extends View, S> {
    Holder createView(Context context, ViewGroup parent, int viewType);
    void bindData(V view, D data, int position, S state, Holder holder, BaseAdapter<S> adapter);
}
