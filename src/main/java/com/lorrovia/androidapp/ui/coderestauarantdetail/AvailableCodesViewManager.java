/*
 * Builds and fills one row for a TopupCode shown in a BaseAdapter list. createView inflates the
 * row and stores its four text views as tags on the root, and bindData reads them back to show the
 * code's name, terms and save text. Taps on the top-up view are sent to the shared
 * CodeRestaurantClick state with the bound code.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.coderestaurant.TopupCode;

public class AvailableCodesViewManager implements ItemViewManager<TopupCode, View, CodeRestaurantClick> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ui_available_code, parent, false);

        // Each view is stored as a tag keyed by its own id, so bindData can fetch it without a
        // findViewById call on every bind. The keys and the TextView casts in bindData must match
        // these.
        itemView.setTag(R.id.txv_code_title, itemView.findViewById(R.id.txv_code_title));
        itemView.setTag(R.id.txv_code_description, itemView.findViewById(R.id.txv_code_description));
        itemView.setTag(R.id.txv_code_save_text, itemView.findViewById(R.id.txv_code_save_text));
        itemView.setTag(R.id.txv_code_top_up, itemView.findViewById(R.id.txv_code_top_up));

        return itemView;
    }

    @Override
    public void bindData(View view, final TopupCode data, int position, final CodeRestaurantClick state,
                         Holder holder, BaseAdapter<CodeRestaurantClick> adapter) {

        TextView txvTitle = (TextView) view.getTag(R.id.txv_code_title);
        TextView txvDescription = (TextView) view.getTag(R.id.txv_code_description);
        TextView txvSaveText = (TextView) view.getTag(R.id.txv_code_save_text);
        TextView txvTopUp = (TextView) view.getTag(R.id.txv_code_top_up);


        txvTitle.setText(data.getName());
        txvDescription.setText(data.getTerms());
        txvSaveText.setText(data.getSaveText());

        // The listener is set again on every bind, so a recycled row always reports the TopupCode
        // it was most recently bound to.
        txvTopUp.setOnClickListener(v -> state.onTopUpClick(data));

    }
}
