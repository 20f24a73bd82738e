/*
 * Holds a flat list of arbitrary model objects and renders each through the ItemViewDelegate
 * registered for its exact runtime class. register stores the class under its hashCode, which
 * getItemViewType returns, so onCreateViewHolder can map the view type back to the class and then
 * to its delegate. Items must be registered before they are added, inserted or set, or
 * IllegalArgumentException is thrown. None of the list changes calls a notify method, so callers
 * must signal RecyclerView themselves.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps model objects to views and backs the views with data. */
public class MultiTypeAdapter extends RecyclerView.Adapter {
    private final Context context;

    // View type (class hash) to item class, and item class to its ItemViewDelegate
    private final Map typeToClass, binders;

    private final List items;
    private final Object payload;

    /**
     * payload is handed unchanged to every bindItem call, along with this adapter.
     */
    public MultiTypeAdapter(Context context, Object payload) {
        this.context = context;
        this.payload = payload;

        typeToClass = new HashMap();
        binders = new HashMap();
        items = new ArrayList();
    }

    public void insert(int position, Object item) {
        checkRegistered(item);
        items.add(position, item);
    }

    public void add(Object item) {
        checkRegistered(item);
        items.add(item);
    }

    public void addAll(Collection objects) {
        // Items are checked one at a time, so an unregistered item stops the loop after the
        // earlier ones are already added.
        for (Object item : objects) {
            add(item);
        }
    }

    public void clear() {
        items.clear();
    }

    public void addItems(Collection objects) {
        addAll(objects);
    }

    public void clearItems() {
        clear();
    }

    /** Replaces every item; like clear and addAll it notifies no observer. */
    public void setItems(Collection objects) {
        clear();
        addAll(objects);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the item's runtime class, the same key register stored, so subclasses of a
        // registered class need their own registration.
        return getItem(position).getClass().hashCode();
    }

    // Throws IllegalArgumentException if item type not registered
    protected void checkRegistered(Object item) {
        if (!typeToClass.containsKey(item.getClass().hashCode())) {
            throw new IllegalArgumentException("ItemViewManager not registered for object type: " + item.getClass());
        }
    }

    /* Getter / Setter */
    public Context getContext() {
        return context;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public List getItems() {
        // Returns a copy, so changing the returned list does not alter the adapter's items.
        return new ArrayList(items);
    }

    public final void onBindItem(ItemViewHolder viewHolder, int position) {
        Object item = getItem(position);

        ((ItemViewDelegate)binders.get(item.getClass())).bindItem(viewHolder.itemView, item, position, payload, viewHolder, this);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type resolves to a class, and that class to its delegate, which builds the item
        // view.
        ItemViewDelegate delegate = (ItemViewDelegate)binders.get(typeToClass.get(viewType));

        return new ItemViewHolder(delegate.createItemView(context, parent));
    }

    public void register(Class itemClass, ItemViewDelegate viewManager) {
        // Already registered: only replace the delegate
        if (binders.containsKey(itemClass)) {
            binders.put(itemClass, viewManager);
            return;
        } else {
            typeToClass.put(itemClass.hashCode(), itemClass);
            binders.put(itemClass, viewManager);
        }
    }

    /* Methods */

    public Object removeAt(int position) {
        return items.remove(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.onBindItem((ItemViewHolder) holder, position);
    }

    public int spanCount = 1;

    public boolean stableIds = false;

    public void set(int position, Object item) {
        checkRegistered(item);
        items.set(position, item);
    }
}
