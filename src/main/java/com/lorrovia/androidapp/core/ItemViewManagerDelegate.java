package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Serves an ItemViewManager, written for BaseAdapter, as the ItemViewDelegate of a MultiTypeAdapter:
 * the manager builds and binds each row, and the adapter it is given reads the context and items
 * of the MultiTypeAdapter that shows the row.
 */
public class ItemViewManagerDelegate<D, V extends View, S> implements ItemViewDelegate<D, Object> {

    private final ItemViewManager<D, V, S> manager;

    public ItemViewManagerDelegate(ItemViewManager<D, V, S> manager) {
        this.manager = manager;
    }

    /**
     * The state the manager binds with: the MultiTypeAdapter's payload as it is. A screen that
     * takes the row's taps under other names overrides this.
     */
    @SuppressWarnings("unchecked")
    protected S state(Object payload) {
        return (S) payload;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        return manager.createView(context, parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindItem(View view, D item, int position, Object payload, ItemViewHolder holder,
                         final MultiTypeAdapter adapter) {
        S state = state(payload);
        manager.bindData((V) view, item, position, state, new Holder(view), new BaseAdapter<S>(adapter.getContext(), state) {
            @Override
            public List<Object> getItems() {
                return adapter.getItems();
            }

            @Override
            public Object getItemAt(int position) {
                return adapter.getItem(position);
            }

            @Override
            public int getItemCount() {
                return adapter.getItemCount();
            }
        });
    }
}
