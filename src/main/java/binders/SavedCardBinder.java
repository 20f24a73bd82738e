/*
 * Builds and binds one saved-card row of a MultiTypeAdapter list. createItemView inflates the
 * layout once and stores each child under its own id as a view tag, and bindItem reads those tags
 * back, so both methods must use the same ids. Every bind sets the icon, texts and default marker,
 * hides the delete controls, then installs one click listener that hands the card to the payload.
 */
package binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.SavedCard;

/**
 * One selectable saved-card row: type icon, name, number and expiry, with the radio button
 * checked for the card marked default. A tap on the row or its radio button reports the card to
 * the adapter's payload, which must be a SavedCardSelectListener. Deleting is not offered here.
 */
public class SavedCardBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // Nine children are cached; if the layout lacks one of these ids its tag holds null and
        // the row fails only when bindItem first uses it.
        View view = LayoutInflater.from(context).inflate(R.layout.ui_saved_card_item, parent, false);
        view.setTag(R.id.imv_card, view.findViewById(R.id.imv_card));
        view.setTag(R.id.txv_card_name, view.findViewById(R.id.txv_card_name));
        view.setTag(R.id.txv_card_number, view.findViewById(R.id.txv_card_number));
        view.setTag(R.id.txv_expiry_date, view.findViewById(R.id.txv_expiry_date));
        view.setTag(R.id.rgb_selected, view.findViewById(R.id.rgb_selected));
        view.setTag(R.id.tv_default, view.findViewById(R.id.tv_default));
        view.setTag(R.id.txv_delete_card, view.findViewById(R.id.txv_delete_card));
        view.setTag(R.id.img_btn_delete, view.findViewById(R.id.img_btn_delete));
        view.setTag(R.id.layout_card, view.findViewById(R.id.layout_card));
        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                         MultiTypeAdapter multiTypeAdapter) {
        SavedCard card = (SavedCard) item;
        // This cast fails at bind time if the binder was registered with a payload that is not a
        // SavedCardSelectListener.
        SavedCardSelectListener listener = (SavedCardSelectListener) viewState;
        Context context = itemView.getContext();

        ImageView cardIcon = (ImageView) itemView.getTag(R.id.imv_card);
        TextView nameText = (TextView) itemView.getTag(R.id.txv_card_name);
        TextView numberText = (TextView) itemView.getTag(R.id.txv_card_number);
        TextView expiryText = (TextView) itemView.getTag(R.id.txv_expiry_date);
        RadioButton selectedRadio = (RadioButton) itemView.getTag(R.id.rgb_selected);
        TextView defaultText = (TextView) itemView.getTag(R.id.tv_default);
        View deleteText = (View) itemView.getTag(R.id.txv_delete_card);
        View deleteButton = (View) itemView.getTag(R.id.img_btn_delete);
        View cardLayout = (View) itemView.getTag(R.id.layout_card);

        // cardType is compared with the localized visa and master strings; a type matching
        // neither, null included, gets the American Express icon.
        if (context.getString(R.string.visa).equals(card.cardType)) {
            cardIcon.setImageResource(R.drawable.visa);
        } else if (context.getString(R.string.master).equals(card.cardType)) {
            cardIcon.setImageResource(R.drawable.master);
        } else {
            cardIcon.setImageResource(R.drawable.ic_american_express);
        }

        nameText.setText(card.cardName);
        numberText.setText(card.cardNumber);
        expiryText.setText(context.getString(R.string.expiry_date, card.expiryDate));

        // Both states are set because a recycled row may still show another card's.
        selectedRadio.setChecked(card.isDefault);
        defaultText.setVisibility(card.isDefault ? View.VISIBLE : View.GONE);
        // The delete controls are hidden on every bind, so a recycled row never shows them.
        deleteText.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);

        // One listener serves the row, its card layout and the radio button, so each tap reports
        // the same card; the radio state itself is set here only from card.isDefault.
        View.OnClickListener select = v -> listener.onCardSelected(card);
        cardLayout.setOnClickListener(select);
        itemView.setOnClickListener(select);
        selectedRadio.setOnClickListener(select);
    }
}
