/*
 * Builds and fills one grocery card for a home-screen list, with the last position showing a "view
 * all" panel in place of an item. createView inflates the layout and stores each child view as a
 * tag keyed by that child's own id. bindData reads those tags back with the same ids, so both
 * methods must use the same set of ids. bindData then fills price, discount, quantity and image
 * from the GroceryItem. Every position, including the view-all one, reports taps through the
 * activity's onGroceryClicked.
 */
package com.lorrovia.androidapp.ui.homenew;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.grocery.GroceryItem;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeGroceryItemViewManager implements ItemViewManager<GroceryItem, View, HomeNewActivity> {


    /**
     * The inflated view is returned unattached, with layout used only for its layout parameters.
     * Tagging the children here means each bind reads fields instead of searching the view tree
     * again.
     */
    public View createView(Context mContext, ViewGroup layout) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ui_home_grocery_item, layout, false);
        view.setTag(R.id.imv_item_image, view.findViewById(R.id.imv_item_image));
        view.setTag(R.id.txv_item_name, view.findViewById(R.id.txv_item_name));
        view.setTag(R.id.txv_item_price, view.findViewById(R.id.txv_item_price));
        view.setTag(R.id.txv_item_actual_price, view.findViewById(R.id.txv_item_actual_price));
        view.setTag(R.id.txv_grocery_offer,view.findViewById(R.id.txv_grocery_offer));
        view.setTag(R.id.layout_content,view.findViewById(R.id.layout_content));
        view.setTag(R.id.layout_view_all,view.findViewById(R.id.layout_view_all));
        view.setTag(R.id.txv_item_quantity, view.findViewById(R.id.txv_item_quantity));

        return view;
    }

    public void bindData(View view, GroceryItem item, int position, HomeNewActivity contextActivity, Holder holder, BaseAdapter<HomeNewActivity> adapter) {

        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.imv_item_image);
        TextView textView = (TextView) view.getTag(R.id.txv_item_name);
        TextView txv_price = (TextView) view.getTag(R.id.txv_item_price);
        TextView txv_actualPrice = (TextView) view.getTag(R.id.txv_item_actual_price);
        TextView txv_offerPrice = (TextView)view.getTag(R.id.txv_grocery_offer);
        TextView txv_quantity = (TextView)view.getTag(R.id.txv_item_quantity);
        LinearLayout layout_content = (LinearLayout) view.getTag(R.id.layout_content);
        LinearLayout layout_view_all = (LinearLayout) view.getTag(R.id.layout_view_all);
        // The last adapter position holds no grocery data of its own. For example, with
        // getItemCount() of 6, position 5 hides the content panel and shows only the view-all
        // panel. Each branch sets both panels, so a view bound once as one kind still shows
        // correctly when bound as the other.
        if (position == adapter.getItemCount()-1) {
            layout_content.setVisibility(View.GONE);
            layout_view_all.setVisibility(View.VISIBLE);
        }
        else {
            layout_view_all.setVisibility(View.GONE);
            layout_content.setVisibility(View.VISIBLE);
            // With no path, clear cancels any Glide load still aimed at this view, and the
            // drawable is then set to null. This stops a picture from an earlier binding staying
            // on the card. SIZE_ORIGINAL loads the image at its source size, not at the view's
            // size.
            if (!TextUtils.isEmpty(item.getImagePath())) {
                Glide.with(view.getContext()).load(item.getImagePath()).override(Target.SIZE_ORIGINAL).into(imageView);
            } else {
                Glide.with(view.getContext()).clear(imageView);
                imageView.setImageDrawable(null);
            }
            txv_quantity.setText(item.getQuantity());

            // getActualPrice() must be numeric text, because parseDouble throws on null or
            // unparseable text. Above zero, for example "12.50", the price goes through the aed
            // format string and is drawn struck through. Otherwise the view is INVISIBLE, so it
            // still keeps its space in the row.
            if (Double.parseDouble(item.getActualPrice()) > 0.0) {
                txv_actualPrice.setVisibility(View.VISIBLE);
                txv_actualPrice.setText(view.getResources().getString(R.string.aed,item.getActualPrice()));
                txv_actualPrice.setPaintFlags(txv_actualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                txv_actualPrice.setVisibility(View.INVISIBLE);

            }

            // getDiscount() has the same numeric rule. A value of "15" shows as "15%" with "OFF"
            // on a second line. Zero or less sets GONE, which removes the badge from the layout
            // entirely.
            if (Double.parseDouble(item.getDiscount()) > 0.0) {
                txv_offerPrice.setVisibility(View.VISIBLE);
                txv_offerPrice.setText(item.getDiscount() + "%\nOFF");
            } else {
                txv_offerPrice.setVisibility(View.GONE);
            }

            textView.setText(item.getItemName());
            txv_price.setText(view.getResources().getString(R.string.aed, item.getPrice()));
        }

        // The listener is set on every bind, so it replaces any earlier one on a reused view.
        view.setOnClickListener(clicked -> {
            contextActivity.onGroceryClicked();
        });
    }
}
