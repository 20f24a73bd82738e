/*
 * Flattens the base adapter's items into one list, placing the sub-items of each expanded
 * AdapterExpansion right after it. getItemCount and getItemAt serve only this list, so it stays
 * empty or stale until updateData is called after the base data or an expansion state changes.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter<S> extends BaseAdapter<S> {

    private final List<Object> mExpandedDataList = new ArrayList<>();

    public ExpandableAdapter(Context context, S state) {
        super(context, state);
    }

    /**
     * Rebuilds the flat list and refreshes the whole view. For [A expanded with a1, a2; B] the
     * list becomes A, a1, a2, B. Only one level is expanded: a sub-item that is itself an
     * expansion is not expanded. Each sub-item is passed to ensureRegistered before it is added.
     */
    public void updateData() {
        mExpandedDataList.clear();
        int count = super.getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = super.getItemAt(i);
            mExpandedDataList.add(object);
            if (object instanceof AdapterExpansion) {
                AdapterExpansion expansion = (AdapterExpansion) object;
                if (expansion.isExpanded()) {
                    List<?> subList = expansion.getItems();
                    for (Object sub : subList) {
                        ensureRegistered(sub);
                        mExpandedDataList.add(sub);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mExpandedDataList.size();
    }

    @Override
    public Object getItemAt(int position) {
        return mExpandedDataList.get(position);
    }

}
