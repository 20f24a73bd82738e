/*
 * List of expanded review positions, read and toggled by ReviewItemManager as rows are bound and
 * clicked.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import java.util.ArrayList;
import java.util.List;

public class RestaurantReviewState {
    private final List<Integer> mExpandedViewsPosition = new ArrayList<>();


    public List<Integer> getExpandedViewsPosition() {
        return mExpandedViewsPosition;
    }
}
