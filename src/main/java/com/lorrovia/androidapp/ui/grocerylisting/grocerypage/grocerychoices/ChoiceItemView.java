/*
 * Shows one option of a single-select choice group as a checkbox row, behaving like a radio
 * button. The manager instance remembers the selected item plus the checkbox and row view last
 * showing it. Tapping a new row updates that row and resets the old one directly, without
 * rebinding. Changes are reported to the ChoiceState's listener as an add of the new item and a
 * remove of the previous one.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.ui.choice.ChoiceState;

import java.util.ArrayList;
import java.util.List;

public class ChoiceItemView implements ItemViewManager<FoodChoiceItem, View, ChoiceState> {
    /**
     * Checkbox of the row currently showing the selection, kept so the next selection can uncheck
     * it without a rebind.
     */
    private CheckBox lastCheckedBox = null;
    /**
     * The selected item itself; this, not the view references, decides selection on bind.
     */
    private FoodChoiceItem lastSelectedChoice;
    /**
     * Row view paired with lastCheckedBox, used to reset its background when another row is
     * chosen.
     */
    private View lastCheckedView = null;
    /**
     * Holds at most the newly chosen item when passed to the listener; it is cleared or replaced
     * on every tap.
     */
    private List<FoodChoiceItem> selectedChoices = new ArrayList<>();

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_choice_item_view, parent, false);
        view.setTag(R.id.txv_choice_name, view.findViewById(R.id.txv_choice_name));
        view.setTag(R.id.chb_choice_selected, view.findViewById(R.id.chb_choice_selected));
        view.setTag(R.id.radio_default, view.findViewById(R.id.radio_default));
        return view;
    }

    @Override
    public void bindData(View view, final FoodChoiceItem choiceItem,
                         int position, ChoiceState choiceState, Holder holder,
                         BaseAdapter<ChoiceState> baseAdapter) {
        CheckBox chbChoiceSelected = (CheckBox) view.getTag(R.id.chb_choice_selected);
        TextView choiceName = (TextView) view.getTag(R.id.txv_choice_name);
        RadioGroup radioGroup = (RadioGroup) view.getTag(R.id.radio_default);

        SpannableString priceText = new SpannableString("+" + view.getContext().getString(R.string.aed, String.valueOf(choiceItem.price)));
        priceText.setSpan(new ForegroundColorSpan(view.getContext().getResources().getColor(R.color.checkout_background_green, null)),
                0, priceText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        priceText.setSpan(new RelativeSizeSpan(.8f), 0, priceText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceText.setSpan(new RelativeSizeSpan(.8f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        SpannableString nameText = new SpannableString(choiceItem.name);
        nameText.setSpan(new RelativeSizeSpan(1f), 0, nameText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // As in the multi-select row, a price of 0 or less shows the name only, and a positive
        // price is appended after three spaces.
        choiceName.setText(choiceItem.price > 0 ? TextUtils.concat(nameText, "   ", priceText) : nameText);

        // With nothing selected, lastSelectedChoice is null and equals returns false for every
        // row.
        boolean isSelected = choiceItem.equals(lastSelectedChoice);
        chbChoiceSelected.setChecked(isSelected);
        view.setBackground(ContextCompat.getDrawable(view.getContext(),
                isSelected ? R.drawable.bg_layout_add_to_cart_green : R.drawable.bg_layout_add_to_cart));
        // Rebinding the selected item moves the tracked references to whichever recycled view now
        // shows it.
        if (isSelected) {
            lastCheckedBox = chbChoiceSelected;
            lastCheckedView = view;
        } else if (view == lastCheckedView) {
            lastCheckedBox = null;
            lastCheckedView = null;
        }

        view.setOnClickListener(v -> {
            if (!chbChoiceSelected.isChecked()) {
                // The list is reset to the one new item before the listener runs, so both
                // addChoice and removeChoice below receive just [new item].
                selectedChoices.clear();
                selectedChoices.add(choiceItem);
                choiceState.getChoiceSelectListner().addChoice(choiceItem, selectedChoices);
                // The previous item is removed only after the new one is added, so the listener
                // briefly has both.
                if (lastSelectedChoice != null) {
                    choiceState.getChoiceSelectListner().removeChoice(lastSelectedChoice, selectedChoices);
                }
                chbChoiceSelected.setChecked(true);

                // Resets the previous row's checkbox and background in place, so only one row
                // looks selected.
                if (lastCheckedBox != null) {
                    lastCheckedBox.setChecked(false);
                }

                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_layout_add_to_cart_green));
                if (lastCheckedView != null) {
                    lastCheckedView.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_layout_add_to_cart));
                }

                lastCheckedBox = chbChoiceSelected;
                lastSelectedChoice = choiceItem;
                lastCheckedView = view;
            } else {
                // Deselecting hands the listener a fresh empty list and clears all tracked state,
                // leaving the group with no selection.
                selectedChoices = new ArrayList<>();
                choiceState.getChoiceSelectListner().removeChoice(choiceItem, selectedChoices);
                chbChoiceSelected.setChecked(false);
                lastSelectedChoice = null;
                lastCheckedBox = null;
                lastCheckedView = null;
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_layout_add_to_cart));
            }
        });
    }
}
