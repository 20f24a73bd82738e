package com.lorrovia.androidapp.models.home;

import android.graphics.drawable.Drawable;

/**
 * A store tile of the home screen: an id, a title and the drawable shown for it.
 */
public class SpecializedStore {

    private int id;

    private String title;

    private Drawable image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
