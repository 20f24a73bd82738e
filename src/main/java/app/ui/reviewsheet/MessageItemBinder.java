/*
 * Creates and binds rows of a multi-type list that shows selectable review messages.
 * createItemView inflates a row once and caches its child views as tags keyed by their own ids, so
 * bindMessageView reads them back without searching the view tree on each bind. Binding copies the
 * message text and selected flag into the row, and taps on the row's root are routed to the review
 * activity, which arrives as the payload.
 */
package app.ui.reviewsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantreview.Message;
import com.lorrovia.androidapp.ui.restaurant.reviews.RestaurantAddReviewActivity;

public class MessageItemBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View rowView = LayoutInflater.from(context).inflate(R.layout.review_message_item, parent, false);
        rowView.setTag(R.id.root_layout, rowView.findViewById(R.id.root_layout));
        rowView.setTag(R.id.message_text, rowView.findViewById(R.id.message_text));
        rowView.setTag(R.id.item_radio_button, rowView.findViewById(R.id.item_radio_button));
        rowView.setTag(R.id.item_seperator, rowView.findViewById(R.id.item_seperator));
        return rowView;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object payload, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The payload must be a RestaurantAddReviewActivity and the item a Message, or these casts
        // throw.
        bindMessageView(itemView, (Message) item, position, (RestaurantAddReviewActivity) payload, holder, adapter);
    }

    public void bindMessageView(View item, Message message, int position, RestaurantAddReviewActivity listener, ItemViewHolder holder, MultiTypeAdapter adapter) {
        LinearLayout rootLayout = (LinearLayout) item.getTag(R.id.root_layout);
        TextView messageText = (TextView) item.getTag(R.id.message_text);
        // The tag holds a RadioButton, and only its CompoundButton checked state is used.
        CompoundButton radioButton = (RadioButton) item.getTag(R.id.item_radio_button);
        View seperator = (View) item.getTag(R.id.item_seperator);
        messageText.setText(message.getTextMessage());
        // The button mirrors the message's selected flag at bind time; nothing here toggles it on
        // tap.
        radioButton.setChecked(message.isSelected());
        // The separator is hidden for every row, whatever its position.
        seperator.setVisibility(View.GONE);
        // The whole row is the tap target, and it passes the bound message to the activity's
        // selectMessage.
        rootLayout.setOnClickListener(view -> onMessageSelected(listener, message, view));
    }

    private static void onMessageSelected(RestaurantAddReviewActivity listener, Message message, View view) {
        listener.selectMessage(message);
    }
}
