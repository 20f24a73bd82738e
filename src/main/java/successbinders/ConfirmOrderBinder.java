/*
 * Inflates and binds one row of the gift card success list: createItemView stores the row's
 * message TextView as a tag, and bindItem reads that tag back to show the order's personal
 * message.
 */
package successbinders;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.giftcard.GiftCardSuccessActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.giftcard.ConfirmOrderList;

public class ConfirmOrderBinder implements ItemViewDelegate {
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_gift_card_success_item, parent, false);

        // Keying the tag by the view's own id lets bindItem reach the TextView on every rebind
        // without searching the view tree again.
        view.setTag(R.id.txv_message, view.findViewById(R.id.txv_message));

        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        // The adapter must hand this delegate ConfirmOrderList items, since any other type fails
        // this cast with a ClassCastException.
        ConfirmOrderList data = (ConfirmOrderList) item;
        GiftCardSuccessActivity state = (GiftCardSuccessActivity) viewState;
        TextView txvMessage = (TextView) view.getTag(R.id.txv_message);

        txvMessage.setText(data.getPersonalMessage());
    }
}
