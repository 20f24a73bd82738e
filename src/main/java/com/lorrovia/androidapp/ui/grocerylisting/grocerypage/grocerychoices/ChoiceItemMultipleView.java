/*
 * Shows one option of a multi-select choice group as a checkbox row, optionally followed by a
 * green price. Selected items are kept in a list owned by this manager instance, and every row it
 * binds shares that list. Taps toggle an item in and out of the list, enforce the item's maxChoice
 * limit, and report each add or remove to the ChoiceState's listener.
 */
package com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerychoices;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceState;

import java.util.ArrayList;
import java.util.List;

public class ChoiceItemMultipleView implements ItemViewManager<FoodChoiceItem, View, ChoiceState> {


    /**
     * Shared by every row this instance binds, so the count checked against maxChoice spans the
     * whole group. Membership uses FoodChoiceItem's equals.
     */
    private List<FoodChoiceItem> mSelectedChoiceItems = new ArrayList<>();

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_choice_item_multiple_view, parent, false);
        view.setTag(R.id.txv_choice_name, view.findViewById(R.id.txv_choice_name));
        view.setTag(R.id.chb_choice_selected, view.findViewById(R.id.chb_choice_selected));
        return view;
    }

    @Override
    public void bindData(View view, final FoodChoiceItem choiceItem,
                         int position, ChoiceState choiceState,
                         Holder holder, BaseAdapter<ChoiceState> baseAdapter) {
        CheckBox chbChoiceSelected = (CheckBox) view.getTag(R.id.chb_choice_selected);
        TextView choiceName = (TextView) view.getTag(R.id.txv_choice_name);
        // Checked state and background are rebuilt from the shared list on every bind, so a
        // recycled row never keeps another item's selection.
        boolean isSelected = mSelectedChoiceItems.contains(choiceItem);
        chbChoiceSelected.setChecked(isSelected);
        view.setBackground(ContextCompat.getDrawable(view.getContext(),
                isSelected ? R.drawable.bg_layout_add_to_cart_green : R.drawable.bg_layout_add_to_cart));


        // Builds "+" followed by the price formatted through the R.string.aed resource, using
        // String.valueOf of the price.
        SpannableString priceWithRupesChar = new SpannableString("+" + view.getContext().getString(R.string.aed, String.valueOf(choiceItem.price)));
        priceWithRupesChar.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.checkout_background_green)),
                0, priceWithRupesChar.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // RelativeSizeSpans multiply, so the whole price shows at 0.8 of the text size and the
        // leading "+" gets both spans, 0.8 × 0.8 = 0.64.
        priceWithRupesChar.setSpan(new RelativeSizeSpan(.8f), 0, priceWithRupesChar.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceWithRupesChar.setSpan(new RelativeSizeSpan(.8f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);


        SpannableString nameText = new SpannableString(choiceItem.name);
        nameText.setSpan(new RelativeSizeSpan(1f), 0, nameText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The price is shown only when it is above zero and is set three spaces after the name; a
        // price of 0 shows the name alone.
        choiceName.setText(choiceItem.price > 0 ? TextUtils.concat(nameText, "   ", priceWithRupesChar) : nameText);

        view.setOnClickListener(v -> {
            // With no ChoiceState, taps do nothing.
            if (choiceState != null) {
                // The checkbox's current state, not list membership, decides whether the tap adds
                // or removes.
                if (!chbChoiceSelected.isChecked()) {
                    // A maxChoice of 0 means no limit. With maxChoice 2 and two items already
                    // selected, a third tap only shows an alert built as the "maximum" string,
                    // then 2, then the "allowed" string.
                    if ((choiceItem.maxChoice != 0 && (mSelectedChoiceItems.size() >= choiceItem.maxChoice))) {
                        String message = view.getContext().getString(R.string.maximum) + choiceItem.maxChoice + view.getContext().getString(R.string.allowed);
                        UiUtils.showAlertDialog(view.getContext(), message, null);
                    } else {
                        // The listener is called before the item is appended, so the list it
                        // receives does not yet contain the new item.
                        choiceState.getChoiceSelectListner().addChoice(choiceItem, mSelectedChoiceItems);
                        mSelectedChoiceItems.add(choiceItem);

                        chbChoiceSelected.setChecked(true);
                        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_layout_add_to_cart_green));
                    }
                } else {
                    chbChoiceSelected.setChecked(false);
                    // removeChoice runs before the removal, so the listener still sees the item in
                    // the list.
                    choiceState.getChoiceSelectListner().removeChoice(choiceItem, mSelectedChoiceItems);
                    mSelectedChoiceItems.remove(choiceItem);
                    view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_layout_add_to_cart));
                }
            }

        });
    }
}
