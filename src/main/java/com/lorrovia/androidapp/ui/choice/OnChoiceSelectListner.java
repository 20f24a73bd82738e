/*
 * Callback for reporting an added or removed food choice with the current selection, and for
 * reading a discount string.
 */
package com.lorrovia.androidapp.ui.choice;

import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.List;

public interface OnChoiceSelectListner {
    public void addChoice(FoodChoiceItem request, List<FoodChoiceItem> lstSelectedOption);

    public void removeChoice(FoodChoiceItem request, List<FoodChoiceItem> lstSelectedOption);

    String getDiscountPercent();
}
