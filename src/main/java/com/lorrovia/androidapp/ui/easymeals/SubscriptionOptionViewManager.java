/*
 * Builds and fills the rows of a single-choice subscription list for MealsSubscriptionActivity.
 * createView caches each child as a tag under its own id, and bindData reads them back, sets the
 * title, the struck-through original price and the current price, and checks the radio button on
 * the row at checkedPosition. Tapping a row unchecks the button held in lastCheckedRB, checks its
 * own, records its position and passes the subscription to selectSubscription. The two fields are
 * shared by every row, so the choice survives rebinding.
 */
package com.lorrovia.androidapp.ui.easymeals;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.mealssubscription.Subscription;

public class SubscriptionOptionViewManager implements ItemViewManager<Subscription, View, MealsSubscriptionActivity> {
    /**
     * Button last checked by a bind or a tap; the next tap unchecks it so the previous choice
     * clears without rebinding the list.
     */
    private RadioButton lastCheckedRB = null;

    /**
     * Position of the row that is currently chosen. Row 0 is chosen by default.
     */
    private int checkedPosition = 0;

    @Override
    public View createView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ui_subscription_option, parent, false);

        // Caching children as tags keyed by their ids saves a view lookup on every bind.
        view.setTag(R.id.layout_subscription, view.findViewById(R.id.layout_subscription));
        view.setTag(R.id.rgb_subscription, view.findViewById(R.id.rgb_subscription));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_price, view.findViewById(R.id.txv_price));
        view.setTag(R.id.txv_actual_price, view.findViewById(R.id.txv_actual_price));

        return view;
    }

    @Override
    public void bindData(View view, Subscription data, int position, MealsSubscriptionActivity state, Holder holder, BaseAdapter<MealsSubscriptionActivity> adapter) {
        LinearLayout layoutSubscription = (LinearLayout) view.getTag(R.id.layout_subscription);
        RadioButton rgbSubscription = (RadioButton) view.getTag(R.id.rgb_subscription);
        TextView txvTitle = (TextView) view.getTag(R.id.txv_title);
        TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        TextView txvActualPrice = (TextView) view.getTag(R.id.txv_actual_price);

        // Binding the chosen row checks it and records it as the current choice; other rows are unchecked.
        boolean isChecked = position == checkedPosition;
        // Unchecking the other rows matters because a recycled row can still carry the check from
        // the row it showed before.
        rgbSubscription.setChecked(isChecked);
        if (isChecked) {
            lastCheckedRB = rgbSubscription;
        }

        layoutSubscription.setOnClickListener(v -> {

            if (lastCheckedRB != null) {
                lastCheckedRB.setChecked(false);
            }
            //Check current checked RB
            rgbSubscription.setChecked(true);
            lastCheckedRB = rgbSubscription;
            // Recording the position lets later binds check this row again after it scrolls away
            // and back.
            checkedPosition = position;
            state.selectSubscription(data);
        });

        txvTitle.setText(data.getTitle());
        txvActualPrice.setText(state.getResources().getString(R.string.aed, data.getActualPrice()));
        // ORs the strike-through flag into the existing paint flags so the original price appears
        // crossed out beside the current one.
        txvActualPrice.setPaintFlags(txvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txvPrice.setText(state.getResources().getString(R.string.aed, data.getPrice()));
    }
}
