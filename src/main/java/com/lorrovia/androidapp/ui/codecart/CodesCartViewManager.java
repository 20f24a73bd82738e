/*
 * Item view manager for MyCodes rows on the code cart screen: it inflates the selected-code layout
 * without attaching it to the parent, leaving that to the adapter. Binding does nothing, so each
 * row shows only the layout's static content.
 */
package com.lorrovia.androidapp.ui.codecart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.MyCodes;

public class CodesCartViewManager implements ItemViewManager<MyCodes, View, CodeToCartActivity> {

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.ui_code_selected, viewGroup, false);
    }

    @Override
    public void bindData(View view, MyCodes myCodes, int position, CodeToCartActivity codeToCartActivity, Holder holder, BaseAdapter<CodeToCartActivity> baseAdapter) {

    }
}
