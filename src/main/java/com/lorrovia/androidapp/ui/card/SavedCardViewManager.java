/*
 * Binds one saved payment card per list row, and marks the card at position 0 as the default with
 * a checked radio button and a visible default label. createView stores each child view as a tag
 * keyed by its id. bindData reads them back, sets the brand image, name, number and expiry, and
 * wires the card body and the delete text to the activity passed as state. Taps pass the bound
 * SavedCard, and for deletes its position, to onCardSelected or onDeleteRequested, so the activity
 * decides what selection and deletion do.
 */
package com.lorrovia.androidapp.ui.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.SavedCard;
import com.facebook.drawee.view.SimpleDraweeView;

public class SavedCardViewManager implements ItemViewManager<SavedCard, View, SavedCardActivity> {

    /**
     * One value for the whole list: it starts at RecyclerView.NO_POSITION and becomes the position
     * of the last card body tapped.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ui_saved_card_item, parent, false);
        view.setTag(R.id.imv_card, view.findViewById(R.id.imv_card));
        view.setTag(R.id.txv_card_name, view.findViewById(R.id.txv_card_name));
        view.setTag(R.id.txv_card_number, view.findViewById(R.id.txv_card_number));
        view.setTag(R.id.rgb_selected, view.findViewById(R.id.rgb_selected));
        view.setTag(R.id.img_btn_delete, view.findViewById(R.id.img_btn_delete));
        view.setTag(R.id.txv_expiry_date, view.findViewById(R.id.txv_expiry_date));
        view.setTag(R.id.tv_default, view.findViewById(R.id.tv_default));
        view.setTag(R.id.txv_delete_card, view.findViewById(R.id.txv_delete_card));
        view.setTag(R.id.layout_card, view.findViewById(R.id.layout_card));
        return view;
    }

    @Override
    public void bindData(View view,
                         SavedCard data,
                         int position,
                         SavedCardActivity state,
                         Holder holder,
                         BaseAdapter<SavedCardActivity> adapter) {
        SimpleDraweeView imvCard = (SimpleDraweeView) view.getTag(R.id.imv_card);
        TextView txvCardName = (TextView) view.getTag(R.id.txv_card_name);
        TextView txvCardNumber = (TextView) view.getTag(R.id.txv_card_number);
        TextView txvCardExpiry = (TextView) view.getTag(R.id.txv_expiry_date);
        TextView txvDelete = (TextView) view.getTag(R.id.txv_delete_card);
        TextView tvDefault = (TextView) view.getTag(R.id.tv_default);
        RadioButton rbSelected = (RadioButton) view.getTag(R.id.rgb_selected);
        ImageButton imgBtnDelete = (ImageButton) view.getTag(R.id.img_btn_delete);
        LinearLayout llCard = (LinearLayout) view.getTag(R.id.layout_card);

        // cardType must be non-null here. Any type other than the visa or master strings clears
        // the image.
        if (data.cardType.equals(view.getContext().getString(R.string.visa)))
            imvCard.setImageResource(R.drawable.visa);
        else if (data.cardType.equals(view.getContext().getString(R.string.master)))
            imvCard.setImageResource(R.drawable.master);
        else
            imvCard.setImageDrawable(null);

        // The first card in the list is the default one
        if (position == 0) {
            // Both branches set the check and the label, because a recycled row may still show the
            // previous card's state.
            rbSelected.setChecked(true);
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            rbSelected.setChecked(false);
            tvDefault.setVisibility(View.GONE);
        }

        txvCardName.setText(data.cardName);
        txvCardNumber.setText(data.cardNumber);
        // expiry_date is a format string that takes the card's expiry as its argument.
        txvCardExpiry.setText(view.getContext().getString(R.string.expiry_date, data.expiryDate));

        llCard.setOnClickListener(v -> {
            // The lambda captures the position and card from this bind; a later bind of the same
            // view replaces the listener with fresh values.
            selectedPosition = position;
            state.onCardSelected(data);
        });

        // The delete text sends the request, passing the bound position along with the card.
        txvDelete.setOnClickListener(v ->
                state.onDeleteRequested(position, data));
    }

}
