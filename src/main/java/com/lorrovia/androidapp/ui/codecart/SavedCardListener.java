/*
 * Callback receiving the saved card whose row was tapped.
 */
package com.lorrovia.androidapp.ui.codecart;

import com.lorrovia.androidapp.models.SavedCard;

public interface SavedCardListener {
    public void onCardClick(SavedCard card);
}
