package com.lorrovia.androidapp.ui.trackorder;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.restaurantorderhistory.CancelReasonData;

/**
 * Row view for one cancellation reason, bound by CancelReasonViewManager: the selected reason gets
 * a highlighted background, and taps are passed to the activity.
 */
public class ReasonViewBinder extends ItemViewManagerDelegate<CancelReasonData, View, CancelOrderActivity> {

    public ReasonViewBinder() {
        super(new CancelReasonViewManager());
    }
}
