/*
 * Builds and fills a product card for a CodesAvailable in a BaseAdapter whose state is
 * CodeRestaurantDetailActivity. createView stores the card's child views as tags on the root,
 * keyed by their ids. It also stores the square's original background and title on those views.
 * bindData reads everything back, fills the texts, and uses the product type to pick the square's
 * look and the button label. Button taps go to state.onAddCartClick with the bound item.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.Holder;
import com.lorrovia.androidapp.core.ItemViewManager;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.google.android.material.button.MaterialButton;

public class CodeItemViewManager implements ItemViewManager<CodesAvailable, View, CodeRestaurantDetailActivity> {


    @Override
    public View createView(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.ui_code_item_layout, parent, false);

        // These tags are keyed by view id on the root. bindData casts them to MaterialButton,
        // TextView, ImageView and LinearLayout, so those types must match the layout.
        itemView.setTag(R.id.txv_code_name, itemView.findViewById(R.id.txv_code_name));
        itemView.setTag(R.id.txv_terms, itemView.findViewById(R.id.txv_terms));
        itemView.setTag(R.id.txv_save_text, itemView.findViewById(R.id.txv_save_text));
        itemView.setTag(R.id.btn_buy, itemView.findViewById(R.id.btn_buy));
        itemView.setTag(R.id.imv_banner, itemView.findViewById(R.id.imv_banner));
        itemView.setTag(R.id.layout_square, itemView.findViewById(R.id.layout_square));
        itemView.setTag(R.id.txv_title, itemView.findViewById(R.id.txv_title));

        // The layout's own square background and title are kept on those views so type "1" can restore them.
        View squareView = itemView.findViewById(R.id.layout_square);
        // This tag uses the same id key as the root's tag, but it sits on the child view itself,
        // so the two tags do not overwrite each other.
        squareView.setTag(R.id.layout_square, squareView.getBackground());
        TextView titleView = itemView.findViewById(R.id.txv_title);
        titleView.setTag(R.id.txv_title, titleView.getText());

        return itemView;
    }

    @Override
    public void bindData(View view, final CodesAvailable data, int position, final CodeRestaurantDetailActivity state,
                         Holder holder, BaseAdapter<CodeRestaurantDetailActivity> adapter) {

        MaterialButton btnBuy = (MaterialButton) view.getTag(R.id.btn_buy);
        TextView txvCodeName = (TextView) view.getTag(R.id.txv_code_name);
        TextView txvTerms = (TextView) view.getTag(R.id.txv_terms);
        TextView txvSavetext = (TextView) view.getTag(R.id.txv_save_text);
        ImageView imvBanner = (ImageView) view.getTag(R.id.imv_banner);
        LinearLayout square = (LinearLayout) view.getTag(R.id.layout_square);
        TextView txvDiscount = (TextView) view.getTag(R.id.txv_title);


        txvCodeName.setText(data.getName());

        txvTerms.setText(data.getTerms());


        txvSavetext.setText(data.getSaveText());

        // Type "1" restores the square's layout background and title. "2" shows the discount
        // gradient and "3" the buy-one-get-one gradient.
        if (data.getProductType().equalsIgnoreCase("1")) {
            square.setBackground((Drawable) square.getTag(R.id.layout_square));
            txvDiscount.setText((CharSequence) txvDiscount.getTag(R.id.txv_title));
        } else if (data.getProductType().equalsIgnoreCase("2")) {
            square.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_gradient_code_disc));
            // For example, a getCodesDiscount() of 20 shows "20% " and "Discount" on two lines.
            String codeDisc = data.getCodesDiscount() + "% \nDiscount";
            txvDiscount.setText(codeDisc);

        } else if (data.getProductType().equalsIgnoreCase("3")) {
            square.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_gradient_code_bogo));
            txvDiscount.setText("Buy One \nGet One\nFree");

        }


        // Only "1" gets "Buy Now". Every other value, including an unknown one, gets "Redeem".
        if (data.getProductType().equalsIgnoreCase("1")) {
            btnBuy.setText("Buy Now");
        } else {
            btnBuy.setText("Redeem");
        }


        // The listener is replaced on every bind, so a recycled card adds the item it now shows.
        btnBuy.setOnClickListener(clicked -> state.onAddCartClick(data));

    }

}
