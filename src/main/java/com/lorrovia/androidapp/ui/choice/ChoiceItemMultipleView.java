/*
 * Binds one item of a multi-pick food choice group, showing its name, price and any discount, and
 * toggling the item on click. ChoiceViewManager registers one instance per group, and that
 * instance keeps the group's picks in a list shared by all rows it binds. Each add or remove is
 * reported to the listener in ChoiceState before the list changes, so the listener receives the
 * list as it stood before that pick.
 */
package com.lorrovia.androidapp.ui.choice;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class ChoiceItemMultipleView implements ItemViewManager<FoodChoiceItem, View, ChoiceState> {
    /**
     * Picks of this group across all its rows; its size is checked against maxChoice before each
     * new pick.
     */
    private List<FoodChoiceItem> mSelectedChoiceItems = new ArrayList<>();


    @Override
    public View createView(Context context, ViewGroup rootView) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_choice_item_multiple_view, rootView, false);
        // Sub-views are stored as tags keyed by their own ids, so bindData can read them back on
        // each rebind without searching the layout.
        convertView.setTag(R.id.txv_choice_name, convertView.findViewById(R.id.txv_choice_name));
        convertView.setTag(R.id.chb_choice_selected, convertView.findViewById(R.id.chb_choice_selected));
        convertView.setTag(R.id.txv_price, convertView.findViewById(R.id.txv_price));
        convertView.setTag(R.id.txv_actual_price, convertView.findViewById(R.id.txv_actual_price));
        convertView.setTag(R.id.txv_discount_percentage, convertView.findViewById(R.id.txv_discount_percentage));
        convertView.setTag(R.id.layout_price, convertView.findViewById(R.id.layout_price));
        return convertView;
    }

    @Override
    public void bindData(View view, FoodChoiceItem data, int position, ChoiceState state, Holder viewHolder, BaseAdapter<ChoiceState> baseAdapter) {
        CheckBox checkBox = (CheckBox) view.getTag(R.id.chb_choice_selected);
        TextView txvChoiceName = (TextView) view.getTag(R.id.txv_choice_name);
        TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        TextView txvActualPrice = (TextView) view.getTag(R.id.txv_actual_price);
        TextView txvDiscountPercentage = (TextView) view.getTag(R.id.txv_discount_percentage);
        LinearLayout layoutPrice = (LinearLayout) view.getTag(R.id.layout_price);
        SpannableString priceText = new SpannableString("+" + view.getContext().getString(R.string.aed, String.valueOf(data.price)));
        priceText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.checkout_background_green)), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new RelativeSizeSpan(0.8f), 0, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txvChoiceName.setText(data.name);
        // A price of zero or less hides the whole price block.
        if (data.price > 0)
            layoutPrice.setVisibility(View.VISIBLE);
        else
            layoutPrice.setVisibility(View.GONE);
        // Any actualPrice that differs from price counts as a discount: actualPrice is shown
        // struck through, and the percent comes from the listener rather than from these two
        // prices.
        if (data.actualPrice != data.price) {
            txvActualPrice.setVisibility(View.VISIBLE);
            txvActualPrice.setText(view.getContext().getString(R.string.aed, String.valueOf(data.actualPrice)));
            txvActualPrice.setPaintFlags(txvActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txvDiscountPercentage.setVisibility(View.VISIBLE);
            txvDiscountPercentage.setText(view.getContext().getString(R.string.percent_off, state.getChoiceSelectListner().getDiscountPercent()));
        } else {
            txvActualPrice.setVisibility(View.GONE);
            txvDiscountPercentage.setVisibility(View.GONE);
        }
        txvPrice.setText(view.getContext().getString(R.string.aed, String.valueOf(data.price)));
        // A default item that is not yet in the list is reported and added whenever it is bound,
        // so it starts picked; the contains check keeps a rebind from adding it twice.
        if (data.isDefault) {
            if (!mSelectedChoiceItems.contains(data)) {
                state.getChoiceSelectListner().addChoice(data, mSelectedChoiceItems);
                mSelectedChoiceItems.add(data);
            }
            checkBox.setChecked(true);
        } else
            checkBox.setChecked(mSelectedChoiceItems.contains(data));

        view.setOnClickListener(v -> {
            if (state != null) {
                if (!checkBox.isChecked()) {
                    // A maxChoice of 0 means no limit; with maxChoice 2 and two items already
                    // picked, a third click shows the alert and leaves the box unchecked.
                    if (data.maxChoice != 0 && mSelectedChoiceItems.size() >= data.maxChoice) {
                        String alertString = view.getContext().getString(R.string.maximum) + data.maxChoice + view.getContext().getString(R.string.allowed);
                        UiUtils.showAlertDialog(view.getContext(), alertString, null);
                    } else {
                        state.getChoiceSelectListner().addChoice(data, mSelectedChoiceItems);
                        mSelectedChoiceItems.add(data);
                        checkBox.setChecked(true);
                    }
                } else {
                    // Unchecking clears the box first and reports the removal while the item is
                    // still in the list.
                    checkBox.setChecked(false);
                    state.getChoiceSelectListner().removeChoice(data, mSelectedChoiceItems);
                    mSelectedChoiceItems.remove(data);
                }
            }
        });
    }
}
