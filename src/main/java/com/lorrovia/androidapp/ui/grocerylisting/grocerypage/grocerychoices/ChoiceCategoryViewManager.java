/*
 * Adapts FoodChoice groups for an outer list. Each row is a ChoiceViewManager from the ui.choice
 * package, not the same-named class in this package. It is created from the context alone and
 * filled by passing it the group and the ChoiceState.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices;

import android.content.Context;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.ui.choice.ChoiceState;

public class ChoiceCategoryViewManager implements ItemViewManager<FoodChoice, com.lorrovia.androidapp.ui.choice.ChoiceViewManager, ChoiceState> {


    @Override
    public com.lorrovia.androidapp.ui.choice.ChoiceViewManager createView(Context context, ViewGroup parent) {
        // The fully qualified name picks the ui.choice class; the same-named class in this package
        // is a different type.
        return new com.lorrovia.androidapp.ui.choice.ChoiceViewManager(context);
    }

    @Override
    public void bindData(com.lorrovia.androidapp.ui.choice.ChoiceViewManager choiceViewManager, FoodChoice choice, int position, ChoiceState choiceState, Holder holder, BaseAdapter<ChoiceState> baseAdapter) {
        // Position, holder and adapter are ignored; the group and the shared ChoiceState are all
        // the row needs.
        choiceViewManager.setData(choice,choiceState);
    }
}
