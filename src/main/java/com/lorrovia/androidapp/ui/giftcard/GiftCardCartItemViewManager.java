/*
 * Renders one gift card order entry in the cart list of GiftCardCartActivity. createView inflates
 * the item layout and stores each child that bindData needs as a tag under the child's own id.
 * bindData reads the children back and fills in the theme name, the price, the delivery date and
 * text, the recipient, message, mobile and email. It also loads the theme image with Glide and
 * hides the message, mobile and email rows when they hold no value. The edit and remove buttons
 * pass the bound ConfirmOrderList to onEditOrder and onRemoveOrder on the activity.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.giftcard.ConfirmOrderList;
import com.google.android.material.button.MaterialButton;

public class GiftCardCartItemViewManager implements ItemViewManager<ConfirmOrderList, View, GiftCardCartActivity> {
    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_card_cart_item, parent, false);

        // Every id read in bindData must be tagged here, or its getTag returns null and setting
        // text on it fails.
        view.setTag(R.id.txv_card_name, view.findViewById(R.id.txv_card_name));
        view.setTag(R.id.img_gift, view.findViewById(R.id.img_gift));
        view.setTag(R.id.txv_price, view.findViewById(R.id.txv_price));
        view.setTag(R.id.txv_reciever_name, view.findViewById(R.id.txv_reciever_name));
        view.setTag(R.id.txv_email, view.findViewById(R.id.txv_email));
        view.setTag(R.id.txv_mobile, view.findViewById(R.id.txv_mobile));
        view.setTag(R.id.txv_message, view.findViewById(R.id.txv_message));
        view.setTag(R.id.txv_schedule, view.findViewById(R.id.txv_schedule));
        view.setTag(R.id.txv_deliver_type, view.findViewById(R.id.txv_deliver_type));
        view.setTag(R.id.btn_edit, view.findViewById(R.id.btn_edit));
        view.setTag(R.id.btn_remove, view.findViewById(R.id.btn_remove));
        view.setTag(R.id.layout_message, view.findViewById(R.id.layout_message));
        view.setTag(R.id.layout_mobile, view.findViewById(R.id.layout_mobile));
        view.setTag(R.id.layout_email, view.findViewById(R.id.layout_email));


        return view;
    }

    @Override
    public void bindData(View view, ConfirmOrderList data, int position, GiftCardCartActivity state, Holder holder, BaseAdapter<GiftCardCartActivity> adapter) {

        ImageView imgGift = (ImageView) view.getTag(R.id.img_gift);
        TextView txvCardName = (TextView) view.getTag(R.id.txv_card_name);
        TextView txvPrice = (TextView) view.getTag(R.id.txv_price);
        TextView txvRecieverName = (TextView) view.getTag(R.id.txv_reciever_name);
        TextView txvEmail = (TextView) view.getTag(R.id.txv_email);
        TextView txvMobile = (TextView) view.getTag(R.id.txv_mobile);
        TextView txvMessage = (TextView) view.getTag(R.id.txv_message);
        TextView txvSchedule = (TextView) view.getTag(R.id.txv_schedule);
        TextView txvDeliverType = (TextView) view.getTag(R.id.txv_deliver_type);
        MaterialButton btnEdit = (MaterialButton) view.getTag(R.id.btn_edit);
        MaterialButton btnRemove = (MaterialButton) view.getTag(R.id.btn_remove);
        LinearLayout layoutMessage = (LinearLayout) view.getTag(R.id.layout_message);
        LinearLayout layoutMobile = (LinearLayout) view.getTag(R.id.layout_mobile);
        LinearLayout layoutEmail = (LinearLayout) view.getTag(R.id.layout_email);

        txvCardName.setText(data.getGiftThemeName());
        Resources resources = view.getContext().getResources();
        // The gift amount fills the placeholder of the aed string resource, so the currency format
        // lives in resources.
        txvPrice.setText(resources.getString(R.string.aed, data.getGiftAmount()));
        txvSchedule.setText(data.getDeliveryDate());
        txvDeliverType.setText(data.getEmailText());
        txvRecieverName.setText(data.getName());
        txvMessage.setText(data.getPersonalMessage());
        txvMobile.setText(data.getMobileNo());
        txvEmail.setText(data.getEmailAddress());

        Glide.with(view.getContext()).load(data.getGiftThemesImage()).into(imgGift);

        // The message, mobile and email getters must not return null, since isEmpty and
        // equalsIgnoreCase are called on them. An empty message hides the whole row.
        if (data.getPersonalMessage().isEmpty())
            layoutMessage.setVisibility(View.GONE);
        else
            layoutMessage.setVisibility(View.VISIBLE);

        // Only the exact text "0" hides the mobile row, so an empty mobile number still shows the
        // row with blank text.
        if (data.getMobileNo().equalsIgnoreCase("0"))
            layoutMobile.setVisibility(View.GONE);
        else
            layoutMobile.setVisibility(View.VISIBLE);

        // Visibility is set in both branches, so a recycled row that was hidden before is shown
        // again for an item with an email.
        if (data.getEmailAddress().isEmpty())
            layoutEmail.setVisibility(View.GONE);
        else
            layoutEmail.setVisibility(View.VISIBLE);


        // Each lambda captures this bind's data, and the listeners are reset whenever a recycled
        // view gets a new item.
        btnEdit.setOnClickListener(clicked -> state.onEditOrder(data));
        btnRemove.setOnClickListener(clicked -> state.onRemoveOrder(data));

    }
}
