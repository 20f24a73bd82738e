/*
 * Builds and binds a row that shows one default payment card, with its radio button always
 * checked. createView inflates the row layout and stores each child view as a tag keyed by its own
 * id. bindData then fetches those views with getTag instead of searching the tree on every bind.
 * It fills in the card image, name, number and expiry from DefaultCardData, and routes taps on the
 * row or the radio button to the listener's onDefaultClicked.
 */
package com.lorrovia.androidapp.ui.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.card.DefaultCardData;
import com.facebook.drawee.view.SimpleDraweeView;

public class DefaultCardViewManager implements ItemViewManager<DefaultCardData, View, DefaultCardClickListener> {

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ui_default_card_item, parent, false);
        // bindData casts each tag back to a specific widget type, so the layout must hold a view
        // of that type under each id.
        view.setTag(R.id.imv_card, view.findViewById(R.id.imv_card));
        view.setTag(R.id.txv_card_name, view.findViewById(R.id.txv_card_name));
        view.setTag(R.id.txv_card_number, view.findViewById(R.id.txv_card_number));
        view.setTag(R.id.rgb_selected_default, view.findViewById(R.id.rgb_selected_default));
        view.setTag(R.id.txv_expiry_date, view.findViewById(R.id.txv_expiry_date));
        return view;
    }

    @Override
    public void bindData(View view,
                         DefaultCardData data,
                         int position,
                         DefaultCardClickListener state,
                         Holder holder,
                         BaseAdapter<DefaultCardClickListener> adapter) {
        SimpleDraweeView imvCard = (SimpleDraweeView) view.getTag(R.id.imv_card);
        TextView txvCardName = (TextView) view.getTag(R.id.txv_card_name);
        TextView txvCardNumber = (TextView) view.getTag(R.id.txv_card_number);
        TextView txvCardExpiry = (TextView) view.getTag(R.id.txv_expiry_date);
        RadioButton rbDefault = (RadioButton) view.getTag(R.id.rgb_selected_default);

        // Set on every bind, whatever the data, so the radio button always reads as selected.
        rbDefault.setChecked(true);

        // With a null card type only the radio button and listeners are bound. A type other than
        // the visa or master strings clears the image.
        if (data.getCardType() != null) {
            // Card types are matched against string resources, so the match depends on the current
            // locale's visa and master strings.
            if (data.getCardType().equals(view.getContext().getString(R.string.visa)))
                imvCard.setImageResource(R.drawable.visa);
            else if (data.getCardType().equals(view.getContext().getString(R.string.master)))
                imvCard.setImageResource(R.drawable.master);
            else
                imvCard.setImageDrawable(null);

            txvCardName.setText(data.getCardName());
            txvCardNumber.setText(data.getCardNumber());
            // The expires resource is a format string that takes the expiry date as its argument.
            txvCardExpiry.setText(view.getContext().getString(R.string.expires, data.getExpiryDate()));
        }

        // A tap anywhere on the row both notifies the listener and re-checks the radio button.
        view.setOnClickListener(v -> {
            state.onDefaultClicked();
            rbDefault.setChecked(true);
        });

        // Only a change to checked notifies the listener; an uncheck is ignored.
        rbDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                state.onDefaultClicked();
            }
        });
    }
}
