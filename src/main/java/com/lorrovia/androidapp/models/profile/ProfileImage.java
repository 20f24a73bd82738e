package com.lorrovia.androidapp.models.profile;

import android.graphics.drawable.Drawable;

/**
 * A built-in avatar the user can pick: an id, its drawable and whether it is the chosen one.
 */
public class ProfileImage {

    private int id;

    private Drawable icon;

    private boolean selected;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
