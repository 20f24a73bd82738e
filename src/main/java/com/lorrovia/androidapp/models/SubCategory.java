package com.lorrovia.androidapp.models;

import java.util.ArrayList;

/**
 * Groups sub items under a type string.
 */
public class SubCategory {
    public String type;
    public ArrayList<SubItem> subItems;

    /**
     * Starts with an empty list so callers can add items without a null check.
     */
    public SubCategory() {
        subItems = new ArrayList<>();
    }
}
