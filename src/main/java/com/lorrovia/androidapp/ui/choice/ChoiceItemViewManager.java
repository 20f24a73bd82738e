/*
 * Binds rows of the generic choice screen to Choice objects. A click asks the ChoiceDelegate to
 * apply its selection rule and sets the checkbox to the state that rule returns. The
 * ChoiceActivity decides whether checkboxes are hidden, whether picks are shown by background
 * colour, and whether a click finishes the screen at once.
 */
package com.lorrovia.androidapp.ui.choice;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.core.UiUtils;

public class ChoiceItemViewManager implements ItemViewManager<Choice, View, ChoiceDelegate> {

    private final ChoiceActivity mActivity;

    public ChoiceItemViewManager(ChoiceActivity choiceActivity) {
        mActivity = choiceActivity;
    }

    @Override
    public View createView(Context context, ViewGroup rootView) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.ui_item_choice, rootView, false);
        convertView.setTag(R.id.txv_choice_name, convertView.findViewById(R.id.txv_choice_name));
        convertView.setTag(R.id.chb_choice_selected, convertView.findViewById(R.id.chb_choice_selected));
        return convertView;
    }

    @Override
    public void bindData(View view, final Choice data, int position, final ChoiceDelegate state, Holder viewHolder, final BaseAdapter<ChoiceDelegate> baseAdapter) {
        TextView txvChoiceName = (TextView) view.getTag(R.id.txv_choice_name);
        CheckBox checkBox = (AppCompatCheckBox) view.getTag(R.id.chb_choice_selected);
        txvChoiceName.setText(data.getName());
        checkBox.setChecked(data.isSelected());
        checkBox.setVisibility(mActivity.isNoCheckboxes() ? View.GONE : View.VISIBLE);

        // Only in highlight mode, a picked row gets white text on the primary colour and others
        // get secondary text on transparent, which also resets recycled rows.
        if (mActivity.isBgHighlight()) {
            if (data.isSelected()) {
                txvChoiceName.setTextColor(UiUtils.getColorCompat(mActivity, R.color.text_white));
                view.setBackgroundColor(UiUtils.getColorCompat(mActivity, R.color.colorPrimary));
            } else {
                txvChoiceName.setTextColor(UiUtils.getColorCompat(mActivity, R.color.text_dark_secondary));
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        view.setOnClickListener(v -> {
            if (state != null) {
                // The delegate gets the adapter's full item list, so a rule can change other
                // items; only this row's checkbox is set here, and other rows redraw only if the
                // rule refreshes the adapter.
                checkBox.setChecked(state.onChoiceClick(data, baseAdapter.getItems(), mActivity));
                if (mActivity.isDoneOnClick())
                    mActivity.triggerDone();
            }
        });
    }
}
