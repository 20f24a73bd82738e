/*
 * Binds one item of a single-pick food choice group. Display works as in the multi-pick binder,
 * but clicks act like radio buttons. One instance serves every row of a group and remembers the
 * current pick and its checkbox, so checking a row unchecks the previous one directly. The swap is
 * reported to the listener in ChoiceState as an add of the new item followed by a remove of the
 * old one. Clicking the current pick clears it and leaves the group with no pick.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.FoodChoiceItem;

import java.util.ArrayList;
import java.util.List;

public class ChoiceItemView implements ItemViewManager<FoodChoiceItem, View, ChoiceState> {

    /**
     * Checkbox of the row showing the current pick. It is null when nothing is picked or when that
     * view is rebound to another item; a click unchecks it directly.
     */
    private CheckBox lastCheckedBox = null;
    /**
     * The current pick, compared by reference; null when nothing is picked.
     */
    private FoodChoiceItem lastSelectedChoice;
    private View lastCheckedView = null;
    /**
     * Holds at most the current pick and is the list passed to the listener.
     */
    private List<FoodChoiceItem> selectedChoices = new ArrayList<>();

    @Override
    public View createView(Context context, ViewGroup rootView) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_choice_item_view, rootView, false);
        convertView.setTag(R.id.txv_choice_name, convertView.findViewById(R.id.txv_choice_name));
        convertView.setTag(R.id.chb_choice_selected, convertView.findViewById(R.id.chb_choice_selected));
        convertView.setTag(R.id.radio_default, convertView.findViewById(R.id.radio_default));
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
        RadioGroup radioGroup = (RadioGroup) view.getTag(R.id.radio_default);
        TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        TextView txvActualPrice = (TextView) view.getTag(R.id.txv_actual_price);
        TextView txvDiscountPercentage = (TextView) view.getTag(R.id.txv_discount_percentage);
        LinearLayout layoutPrice = (LinearLayout) view.getTag(R.id.layout_price);
        SpannableString priceText = new SpannableString("+" + view.getContext().getString(R.string.aed, String.valueOf(data.price)));
        priceText.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.checkout_background_green, null)), 0, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new RelativeSizeSpan(0.8f), 0, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txvChoiceName.setText(data.name);
        if (data.price > 0)
            layoutPrice.setVisibility(View.VISIBLE);
        else
            layoutPrice.setVisibility(View.GONE);
        // Same discount rule as the multi-pick binder: any price difference shows the old price
        // and the listener's percent.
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
        // A default item becomes the current pick as soon as it is bound, unless another item is
        // already the current pick.
        if (data.isDefault && (lastSelectedChoice == null || lastSelectedChoice == data)) {
            selectedChoices.clear();
            selectedChoices.add(data);
            // The add is reported only when the item was not already the pick, so rebinding the
            // default row after scrolling does not report it again.
            if (lastSelectedChoice != data)
                state.getChoiceSelectListner().addChoice(data, selectedChoices);
            checkBox.setChecked(true);
            lastCheckedBox = checkBox;
            lastSelectedChoice = data;
            lastCheckedView = view;
        } else {
            // When a recycled checkbox now shows another item it must stop being lastCheckedBox,
            // or a later click would uncheck whatever item that view now shows.
            checkBox.setChecked(data == lastSelectedChoice);
            if (data == lastSelectedChoice)
                lastCheckedBox = checkBox;
            else if (checkBox == lastCheckedBox)
                lastCheckedBox = null;
        }


        view.setOnClickListener(v -> {
            // Example: with A picked and B clicked, the list becomes [B], and addChoice(B, [B])
            // then removeChoice(A, [B]) are reported. B's box is checked, and A's box is unchecked
            // if it is still bound.
            if (!checkBox.isChecked()) {
                selectedChoices.clear();
                selectedChoices.add(data);
                state.getChoiceSelectListner().addChoice(data, selectedChoices);
                // No removal is reported when nothing was picked before.
                if (lastSelectedChoice != null)
                    state.getChoiceSelectListner().removeChoice(lastSelectedChoice, selectedChoices);
                checkBox.setChecked(true);
                if (lastCheckedBox != null) {
                    lastCheckedBox.setChecked(false);
                }
                lastCheckedBox = checkBox;
                lastSelectedChoice = data;
                lastCheckedView = view;
            } else {
                // The removal is reported with a fresh empty list, since the group is left with no
                // pick.
                selectedChoices = new ArrayList<>();
                state.getChoiceSelectListner().removeChoice(data, selectedChoices);
                checkBox.setChecked(false);
                lastSelectedChoice = null;
                lastCheckedBox = null;
                lastCheckedView = null;
            }
        });
    }
}
