package com.lorrovia.androidapp.models;

/**
 * An image to pick in the image selection screen: a path or URL, or a drawable resource, with a
 * title and whether it is selected.
 */
public class ImageModel {
    private String image;
    private int resImg;
    private String title;
    private boolean selected;

    public String getImage() {
        return image;
    }

    public int getResImg() {
        return resImg;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
