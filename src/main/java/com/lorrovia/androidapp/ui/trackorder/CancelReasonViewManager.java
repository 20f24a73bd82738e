/*
 * Inflates and binds one row of the cancel-reason list. createView caches the row's two child
 * views as tags keyed by their ids, so bindData does not search the view tree on each bind.
 * bindData picks a background from the reason's selection state and forwards taps to the
 * activity's selectReason.
 */
package com.lorrovia.androidapp.ui.trackorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.restaurantorderhistory.CancelReasonData;

class CancelReasonViewManager implements ItemViewManager<CancelReasonData, View, CancelOrderActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_cancel_reason_item, parent, false);
        // The tag keys are the views' own resource ids; bindData reads them back with the same
        // keys, so both places must use matching ids.
        view.setTag(R.id.txv_cancel_reason,view.findViewById(R.id.txv_cancel_reason));
        view.setTag(R.id.layout_reason,view.findViewById(R.id.layout_reason));

        return view;
    }

    @Override
    public void bindData(View view, CancelReasonData data, int position, CancelOrderActivity state, Holder holder, BaseAdapter<CancelOrderActivity> parentAdapter) {
        TextView txvCancelReason = (TextView) view.getTag(R.id.txv_cancel_reason);
        LinearLayout layoutCancelReason = (LinearLayout) view.getTag(R.id.layout_reason);

        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if(data.isSelected()) {
            layoutCancelReason.setBackground(ResourcesCompat.getDrawable(state.getResources(),
                    R.drawable.bg_rounded_corner_rating_selected ,  null));
        }else  {
            layoutCancelReason.setBackground(ResourcesCompat.getDrawable(state.getResources(),
                    R.drawable.bg_layout_add_to_cart ,  null));
        }

        txvCancelReason.setText(data.getReason());

        // A new listener is attached on every bind and captures the current data, so a recycled
        // row reports the reason it now shows.
        layoutCancelReason.setOnClickListener(v -> {
            state.selectReason(data);
        });
    }
}
