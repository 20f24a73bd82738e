package com.lorrovia.androidapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps model objects to views through ItemViewManagers, one per item class, and passes the shared
 * state S to every bind. Like MultiTypeAdapter, a manager must be registered before items of its
 * class are added, and no change here notifies observers; the caller must do that.
 */
public class BaseAdapter<S> extends RecyclerView.Adapter<Holder> {

    private final Context context;
    private final S state;

    // View type (class hash) to item class, and item class to its ItemViewManager
    private final Map<Integer, Class> typeToClass = new HashMap<>();
    private final Map<Class, ItemViewManager> managers = new HashMap<>();

    private final List<Object> items = new ArrayList<>();

    public BaseAdapter(Context context, S state) {
        this.context = context;
        this.state = state;
    }

    /** Registering a class again only replaces its manager; its view type stays the same. */
    public void register(Class itemClass, ItemViewManager manager) {
        typeToClass.put(itemClass.hashCode(), itemClass);
        managers.put(itemClass, manager);
    }

    public void add(Object item) {
        ensureRegistered(item);
        items.add(item);
    }

    public void add(int position, Object item) {
        ensureRegistered(item);
        items.add(position, item);
    }

    public void addAll(Collection<?> objects) {
        for (Object item : objects) {
            add(item);
        }
    }

    public void set(int position, Object item) {
        ensureRegistered(item);
        items.set(position, item);
    }

    public Object remove(int position) {
        return items.remove(position);
    }

    public void clear() {
        items.clear();
    }

    /** A copy; changing it leaves the adapter unchanged. */
    public List<Object> getItems() {
        return new ArrayList<>(items);
    }

    public Context getContext() {
        return context;
    }

    public S getState() {
        return state;
    }

    /** Subclasses that show a derived list (ExpandableAdapter) override this and getItemCount. */
    public Object getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Throws IllegalArgumentException unless the item's exact class is registered; a null item
     * raises NullPointerException.
     */
    protected void ensureRegistered(Object item) {
        if (!managers.containsKey(item.getClass())) {
            throw new IllegalArgumentException("ItemViewManager not registered for object type: " + item.getClass());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item class's hashCode, which register maps back to the class.
        return getItemAt(position).getClass().hashCode();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewManager manager = managers.get(typeToClass.get(viewType));
        return new Holder(manager.createView(context, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = getItemAt(position);
        ItemViewManager manager = managers.get(item.getClass());
        manager.bindData(holder.itemView, item, position, state, holder, this);
    }
}
