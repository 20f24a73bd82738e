/*
 * Builds and binds saved-card rows for a multi-type list. createItemView inflates a row and caches
 * its child views as tags, and bindCard fills them from a DefaultCardData. One shared checked
 * position makes a single radio button checked across all rows. Row clicks and radio changes
 * report to the CardSelectListener passed as the adapter tag.
 */
package payment.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.card.DefaultCardData;
import com.facebook.drawee.view.SimpleDraweeView;

public class SavedCardViewBinder implements ItemViewDelegate {

    /** The row whose radio button is checked: the first card until another is picked. */
    private int checkedPosition;

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_saved_cards_item, parent, false);
        view.setTag(R.id.ivImage, view.findViewById(R.id.ivImage));
        view.setTag(R.id.tvName, view.findViewById(R.id.tvName));
        view.setTag(R.id.tvId, view.findViewById(R.id.tvId));
        view.setTag(R.id.radioButton, view.findViewById(R.id.radioButton));
        view.setTag(R.id.tvExpiry, view.findViewById(R.id.tvExpiry));
        return view;
    }

    /**
     * The view must come from createItemView, and delegate must not be null, since both click
     * paths call it unchecked.
     */
    public void bindCard(View view, DefaultCardData savedCard, int position,
                             CardSelectListener delegate, ItemViewHolder holder, MultiTypeAdapter adapter) {

        SimpleDraweeView cardLogo = (SimpleDraweeView) view.getTag(R.id.ivImage);
        TextView cardName = (TextView) view.getTag(R.id.tvName);
        TextView cardNumber = (TextView) view.getTag(R.id.tvId);
        TextView cardExpiry = (TextView) view.getTag(R.id.tvExpiry);
        RadioButton radioButton = (RadioButton) view.getTag(R.id.radioButton);
        // A reused row's previous listener is dropped first, so setting the state fires nothing.
        radioButton.setOnCheckedChangeListener(null);
        radioButton.setChecked(position == checkedPosition);

        // Card types are compared with string resources, so matching follows the app's strings. A
        // type that is neither one leaves the image view as it was.
        if(savedCard.getCardType() != null) {
            if (savedCard.getCardType().equals(view.getContext().getString(R.string.visa))) {
                cardLogo.setImageResource(R.drawable.ic_visa);
            } else if(savedCard.getCardType().equals(view.getContext().getString(R.string.mastercard))) {
                cardLogo.setImageResource(R.drawable.ic_mastercard);
            }

            // Name, number and expiry are set only for a card with a non-null type.
            cardName.setText(savedCard.getCardName());
            cardNumber.setText(savedCard.getCardNumber());
            cardExpiry.setText(view.getContext().getString(R.string.card_expiry, savedCard.getExpiryDate()));
        }

        // Clicking an unchecked row calls onCardSelected twice: once directly, and once when
        // setChecked(true) fires the radio listener below.
        view.setOnClickListener(v -> onCardClick(delegate, radioButton, v));
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The newly checked card's row becomes the checked one; rebinding unchecks the others.
            if (isChecked) {
                // The holder's position is read when the change happens, not the position argument
                // captured at bind time.
                checkedPosition = holder.getAdapterPosition();
                // Rebinding every row applies the new checkedPosition to each radio button.
                adapter.notifyDataSetChanged();
            }
            onCheckedChange(delegate, buttonView, isChecked);
        });
    }

    /**
     * Only a change to checked notifies the delegate. Rebinding does not reach this method,
     * because bindCard clears the listener before setting the state.
     */
    private static void onCheckedChange(CardSelectListener delegate,
                                        CompoundButton buttonView,
                                        boolean isChecked) {
        if(isChecked) {
            delegate.onCardSelected();
        }
    }

    private static void onCardClick(CardSelectListener delegate, RadioButton radioButton, View v) {
        delegate.onCardSelected();
        radioButton.setChecked(true);
    }

    /**
     * The casts throw ClassCastException unless this delegate gets DefaultCardData items and a
     * CardSelectListener tag.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void bindItem(View itemView, Object data, int position, Object tag, ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindCard(itemView, (DefaultCardData) data, position, (CardSelectListener) tag,
                holder, adapter);
    }
}
