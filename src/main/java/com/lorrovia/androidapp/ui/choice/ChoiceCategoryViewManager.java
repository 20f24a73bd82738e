/*
 * Adapter row binder for a whole food choice group. Each row is a new ChoiceViewManager, and
 * binding hands it the group and the shared ChoiceState so it builds its own inner item list.
 */
package com.lorrovia.androidapp.ui.choice;

import android.content.Context;
import android.view.ViewGroup;

import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.FoodChoice;

public class ChoiceCategoryViewManager implements ItemViewManager<FoodChoice, ChoiceViewManager, ChoiceState> {

    @Override
    public ChoiceViewManager createView(Context context, ViewGroup rootView) {
        return new ChoiceViewManager(context);
    }

    @Override
    public void bindData(ChoiceViewManager view, FoodChoice data, int position, ChoiceState state, Holder viewHolder, BaseAdapter<ChoiceState> baseAdapter) {
        view.setData(data, state);
    }
}
