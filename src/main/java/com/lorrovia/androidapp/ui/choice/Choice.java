/*
 * Wraps one selectable item with its display name, an optional icon and a mutable selected flag,
 * which the rules in ChoiceUtils flip and the row binder reads.
 */
package com.lorrovia.androidapp.ui.choice;

import android.graphics.drawable.Drawable;

public class Choice<T> {
    private final String mName;
    private final T mItem;
    private Drawable mIcon;
    /**
     * Starts false, so a new choice is unselected until marked.
     */
    private boolean mSelected;


    public Choice(T item, String name) {
        mItem = item;
        mName = name;
    }


    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public String getName() {
        return mName;
    }

    public T getItem() {
        return mItem;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

}
