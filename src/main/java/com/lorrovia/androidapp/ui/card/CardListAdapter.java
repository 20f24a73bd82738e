/*
 * Shows a user's saved payment cards as swipeable rows and passes taps on a row or its delete
 * button back to the hosting screen. The adapter reads from a list it shares with its host, so the
 * host changes that list in place and then calls notifyDataSetChanged. Each bind first registers
 * the row's swipe layout with one shared SwipeRevealGroup under the card's id. It then fills the
 * holder, and the holder's click listeners call the CardListener taken from the constructor's
 * context.
 */
package com.lorrovia.androidapp.ui.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.swipereveal.SwipeRevealGroup;
import com.lorrovia.androidapp.core.swipereveal.SwipeRevealLayout;
import com.lorrovia.androidapp.models.SavedCard;

import java.util.ArrayList;
import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Overwritten by the constructor with the caller's own list instance. Java assignment does not
     * copy it, so the caller's later changes are what the adapter shows.
     */
    private List cards = new ArrayList<>();
    private CardListener listener;
    private final SwipeRevealGroup swipeStateManager = new SwipeRevealGroup();

    public CardListAdapter(Context context, List cards) {

        this.context = context;
        this.cards = cards;
        inflater = LayoutInflater.from(context);

        // The context must implement CardListener. Any other Context makes this cast throw
        // ClassCastException, so the adapter can only be created by a host that implements the
        // interface.
        listener = (CardListener) context;

        swipeStateManager.setActive(true);
    }

    public void bindCard(CardListAdapter.CardViewHolder holder, int position) {
        // A null list or an out-of-range position leaves the holder exactly as it was last bound.
        if (cards == null || position < 0 || position >= cards.size()) {
            return;
        }

        SavedCard card = (SavedCard) cards.get(position);

        // The key is the card id, not the adapter position, so a card keeps the same key when rows
        // shift after a reload.
        swipeStateManager.bind(holder.swipeLayout, card.id);

        holder.bind(card, position);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is passed only so the row's layout params are resolved.
        View v = inflater.inflate(2131559016, parent, false);
        return new CardListAdapter.CardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which matches the guard in bindCard.
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardListAdapter.CardViewHolder) holder, position);
    }

    interface CardListener {
        void onCardSelected(SavedCard card);
        void onDeleteRequested(int cardIndex, SavedCard card);
    }

    protected class CardViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cardContainer;
        private SwipeRevealLayout swipeLayout;
        private View hiddenActions;
        private View deleteButton;
        private ImageView cardTypeIcon;
        private TextView cardNameText;
        private TextView cardNumberText;
        private TextView expiryText;
        private RadioButton defaultRadio;
        private TextView defaultLabel;

        public CardViewHolder(View itemView) {
            super(itemView);

            swipeLayout = itemView.findViewById(R.id.swipeLayout);

            hiddenActions = itemView.findViewById(R.id.hiddenActions);
            deleteButton = itemView.findViewById(R.id.deleteButton);

            cardTypeIcon = itemView.findViewById(R.id.cardTypeIcon);
            cardNameText = itemView.findViewById(R.id.cardName);
            cardNumberText = itemView.findViewById(R.id.cardNumber);
            expiryText = itemView.findViewById(R.id.expiry);

            defaultRadio = itemView.findViewById(R.id.definedRadio);
            defaultLabel = itemView.findViewById(R.id.defaultLabel);

            cardContainer = itemView.findViewById(R.id.cardContainer);
        }

        public void bind(SavedCard card, int cardIndex) {
            // Only these two card types set an icon. Any other type leaves the ImageView showing
            // whatever image it already had.
            if(card.cardType.equals(context.getString(2131952629))) {
                cardTypeIcon.setImageResource(2131231687);
            }
            else if(card.cardType.equals(context.getString(2131952131))) {
                cardTypeIcon.setImageResource(2131231519);
            }

            // The first row is always shown as the default card. With three cards, only index 0
            // gets a checked radio and a visible label. Both branches set both views because
            // holders are reused and would otherwise keep an earlier row's state.
            if(cardIndex == 0) {
                defaultRadio.setChecked(true);
                defaultLabel.setVisibility(View.VISIBLE);
            }
            else {
                defaultRadio.setChecked(false);
                defaultLabel.setVisibility(View.GONE);
            }

            cardNameText.setText(card.cardName);
            cardNumberText.setText(card.cardNumber);
            // The expiry date goes in as the argument of a format string resource, not as raw
            // text.
            expiryText.setText(context.getString(2131952005, card.expiryDate));

            // Both listeners are replaced on every bind, so a reused holder reports the card and
            // index it shows now, not those of an earlier row.
            deleteButton.setOnClickListener((view) ->
                    onDeleteClicked(cardIndex, card, view));

            cardContainer.setOnClickListener(view ->
                    onCardClicked(card, view));
        }

        /**
         * The click handlers only forward to the host listener, so the host decides what a delete
         * or a selection actually does.
         */
        private void onDeleteClicked(final int cardIndex, final SavedCard card, View view) {
            listener.onDeleteRequested(cardIndex, card);
        }

        private void onCardClicked(final SavedCard card, View view) {
            listener.onCardSelected(card);
        }
    }
}
