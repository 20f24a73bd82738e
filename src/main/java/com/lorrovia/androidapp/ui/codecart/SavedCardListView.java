/*
 * Builds and binds list rows for saved payment cards. createView inflates a row once and caches
 * each child view as a tag keyed by that child's own id, so bindData can fetch them with getTag
 * instead of searching the tree on every rebind. bindData chooses a card logo from the card type,
 * marks the default card, and forwards row taps to the SavedCardListener.
 */
package com.lorrovia.androidapp.ui.codecart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.SavedCard;
import com.facebook.drawee.view.SimpleDraweeView;

public class SavedCardListView implements ItemViewManager<SavedCard, View, SavedCardListener> {

    /**
     * Position of the last tapped row; -1 until a row is tapped.
     */
    private int selectedPosition = -1;

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_saved_card_item, viewGroup, false);

        // Each tag key is the child's id, and bindData reads them back with the same ids, so a
        // child added here needs a matching getTag call there.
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
    public void bindData(View view, final SavedCard data, int position, final SavedCardListener listener, final Holder holder, BaseAdapter<SavedCardListener> adapter) {

        SimpleDraweeView imvCard = (SimpleDraweeView) view.getTag(R.id.imv_card);
        TextView txvName = (TextView) view.getTag(R.id.txv_card_name);
        TextView txvNumber = (TextView) view.getTag(R.id.txv_card_number);
        TextView txvExpiry = (TextView) view.getTag(R.id.txv_expiry_date);
        TextView txvDeleteCard = (TextView) view.getTag(R.id.txv_delete_card);
        TextView txvDefault = (TextView) view.getTag(R.id.tv_default);
        RadioButton radPrefer = (RadioButton) view.getTag(R.id.rgb_selected);
        ImageButton imgBtn = (ImageButton) view.getTag(R.id.img_btn_delete);
        LinearLayout cardLayout = (LinearLayout) view.getTag(R.id.layout_card);

        // Card type is compared with localized string resources; a type matching neither the visa
        // nor the master string falls back to the American Express logo.
        if (data.cardType.equals(view.getContext().getString(R.string.visa))) {
            imvCard.setImageResource(R.drawable.visa);
        } else if (data.cardType.equals(view.getContext().getString(R.string.master))) {
            imvCard.setImageResource(R.drawable.master);
        } else {
            imvCard.setImageResource(R.drawable.ic_american_express);
        }

        // Both branches set the radio and the label, so a recycled row never keeps the previous
        // card's default state.
        if (data.isDefault) {
            radPrefer.setChecked(true);
            txvDefault.setVisibility(View.VISIBLE);
        } else {
            radPrefer.setChecked(false);
            txvDefault.setVisibility(View.GONE);
        }
        txvName.setText(data.cardName);
        txvNumber.setText(data.cardNumber);

        // The delete text is hidden on every bind, whatever the card.
        txvDeleteCard.setVisibility(View.GONE);

        // Expiry is formatted through a string resource that takes the expiry date as its
        // argument.
        txvExpiry.setText(view.getContext().getString(R.string.expiry_date, data.expiryDate));

        // The lambda captures this bind's position and card; a recycled view gets a fresh listener
        // on its next bind, so taps always report the card currently shown.
        cardLayout.setOnClickListener(v -> {
            selectedPosition = position;
            listener.onCardClick(data);
        });
    }
}
