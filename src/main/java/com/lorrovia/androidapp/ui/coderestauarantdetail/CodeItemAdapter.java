/*
 * A RecyclerView adapter over CodesAvailable items whose getType value also serves as the row
 * kind. Type 0 rows show an available balance, a redeem action and a nested list of TopupCode rows
 * drawn by AvailableCodesViewManager. Every other type is inflated as a product card, but only
 * type 1 cards are filled. Items arrive through add and addAll, and each one gets its own insert
 * notification. Taps on redeem and on the product button go to the CodeRestaurantClick passed to
 * the constructor, along with the tapped CodesAvailable.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.coderestaurant.TopupCode;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class CodeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * These values are compared directly with CodesAvailable.getType() in both getItemViewType and
     * onBindViewHolder. This keeps the holder casts in sync with the data.
     */
    private final int TYPE_CODE = 0;
    private final int TYPE_PRODUCT = 1;
    private final int TYPE_OTHER_INFO = 3;
    /**
     * Reassigned by every CodeHolder constructor; setCodeData fills the adapter attached to the
     * bound holder's own list.
     */
    private BaseAdapter<CodeRestaurantClick> mCodesAdapter;
    private CodeRestaurantClick mInterface;

    private List<CodesAvailable> mList = new ArrayList<>();

    /**
     * The context is used for Glide loads and for each nested list's layout manager and adapter.
     * The click interface is handed both to the nested adapters and to the button listeners.
     */
    public CodeItemAdapter(Context context, CodeRestaurantClick codeRestaurantClick) {
        this.mContext = context;
        this.mInterface = codeRestaurantClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inf = LayoutInflater.from(parent.getContext());
        View view;
        // Only TYPE_CODE gets the nested-list layout. Every other view type, including 3 and the
        // -1 returned for unknown types, gets a ProductHolder.
        if (viewType == TYPE_CODE) {
            view = inf.inflate(R.layout.ui_recycler_inside_card_view, parent, false);
            return new CodeHolder(view);
        } else {
            view = inf.inflate(R.layout.ui_code_item_layout, parent, false);
            return new ProductHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CodesAvailable codesAvailable = mList.get(position);

        if (codesAvailable != null) {
            // getType is switched on the same way getItemViewType does. A type 0 item therefore
            // always arrives here with a CodeHolder and a type 1 item with a ProductHolder, so the
            // casts hold.
            switch (codesAvailable.getType()) {

                case TYPE_CODE:

                    CodeHolder codeHolder = (CodeHolder) holder;
                    setCodeData(codeHolder, position, codesAvailable);

                    break;

                case TYPE_PRODUCT:

                    ProductHolder productHolder = (ProductHolder) holder;
                    setProductData(productHolder, position, codesAvailable);

                    break;
                // Rows of type 3 or any other type are inflated as product cards by
                // onCreateViewHolder, but they are not filled here.
                default:
                    break;
            }
        }
    }

    /**
     * The balance string is parsed as a double to decide whether redeem is shown. For example,
     * "0.00" gives 0, so redeem is GONE, while "12.5" shows redeem with the label "12.5 AED". A
     * non-numeric string makes parseDouble throw NumberFormatException.
     */
    private void setCodeData(CodeHolder mCodeHolder, int position, CodesAvailable codesAvailable) {

        if (Double.parseDouble(codesAvailable.getAvailableBalance()) <= 0) {
            mCodeHolder.mRedeem.setVisibility(View.GONE);
        } else {
            mCodeHolder.mRedeem.setVisibility(View.VISIBLE);
        }

        mCodeHolder.mAvailableBalance.setText(codesAvailable.getAvailableBalance() + " AED");

        @SuppressWarnings("unchecked")
        BaseAdapter<CodeRestaurantClick> mCodesAdapter = (BaseAdapter<CodeRestaurantClick>) mCodeHolder.mRvcCodes.getAdapter();
        // Clearing first stops a recycled card from keeping the TopupCodes of the item it showed
        // before.
        mCodesAdapter.clear();
        mCodesAdapter.addAll(codesAvailable.getTopupCodes());
        mCodesAdapter.notifyDataSetChanged();


        // The listener is replaced on every bind, so it always captures the CodesAvailable
        // currently shown.
        mCodeHolder.mRedeem.setOnClickListener(view -> mInterface.redeemBalance(codesAvailable));

    }

    /**
     * Product type "1", "2" or "3" picks the icon drawable. Any other type loads nothing, so a
     * recycled card keeps its previous image. Only "1" labels the button "Buy Now"; all other
     * types get "Redeem".
     */
    private void setProductData(ProductHolder mProductHolder, int position, CodesAvailable codesAvailable) {

        mProductHolder.mCodeName.setText(codesAvailable.getName());

        mProductHolder.mCodeTerms.setText(codesAvailable.getTerms());


        mProductHolder.mCodeSaveText.setText(codesAvailable.getSaveText());

        if (codesAvailable.getProductType().equalsIgnoreCase("1")) {

            // Glide applies CenterCrop first and then RoundedCorners with a radius of 5 pixels to
            // the cropped bitmap.
            Glide.with(mContext).load(R.drawable.ic_codes)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(mProductHolder.imageView);

        } else if (codesAvailable.getProductType().equalsIgnoreCase("2")) {

            Glide.with(mContext).load(R.drawable.ic_discount)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(mProductHolder.imageView);


        } else if (codesAvailable.getProductType().equalsIgnoreCase("3")) {

            Glide.with(mContext).load(R.drawable.ic_buy_one_get_one)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(5)))
                    .into(mProductHolder.imageView);


        }

        if (codesAvailable.getProductType().equalsIgnoreCase("1")) {
            mProductHolder.mAddToCart.setText("Buy Now");
        } else {
            mProductHolder.mAddToCart.setText("Redeem");
        }


        // Like the redeem listener, this is set again on every bind so that it reports the current
        // item.
        mProductHolder.mAddToCart.setOnClickListener(view -> mInterface.onAddCartClick(codesAvailable));


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Types 0, 1 and 3 map to themselves, and anything else maps to -1. onCreateViewHolder treats
     * -1 like any other type that is not a code row.
     */
    @Override
    public int getItemViewType(int position) {

        int type = mList.get(position).getType();
        switch (type) {

            case TYPE_CODE:
                return TYPE_CODE;
            case TYPE_PRODUCT:
                return TYPE_PRODUCT;
            case TYPE_OTHER_INFO:
                return TYPE_OTHER_INFO;
            default:
                return -1;
        }
    }

    /**
     * Items are added one at a time, each with its own notification. For example, adding 3 items
     * to a list of 2 notifies inserts at positions 2, 3 and 4.
     */
    public void addAll(List<CodesAvailable> CodesAvailable) {
        for (CodesAvailable res : CodesAvailable) {
            add(res);
        }
    }

    public void add(CodesAvailable codesAvailable) {

        mList.add(codesAvailable);
        // After the append, size minus one is the index of the new item.
        notifyItemInserted(mList.size() - 1);

    }

    /**
     * Holds the product card's button, three texts and banner image, which are looked up once when
     * the holder is created.
     */
    class ProductHolder extends RecyclerView.ViewHolder {

        MaterialButton mAddToCart;
        TextView mCodeName, mCodeTerms, mCodeSaveText;
        ImageView imageView;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            mAddToCart = itemView.findViewById(R.id.btn_buy);
            mCodeName = itemView.findViewById(R.id.txv_code_name);
            mCodeTerms = itemView.findViewById(R.id.txv_terms);
            mCodeSaveText = itemView.findViewById(R.id.txv_save_text);
            imageView = itemView.findViewById(R.id.imv_banner);

        }
    }

    /**
     * As an inner class, this holder reads mContext and mInterface from the enclosing adapter. Its
     * constructor gives each card its own nested list and adapter.
     */
    class CodeHolder extends RecyclerView.ViewHolder {

        RecyclerView mRvcCodes;
        TextView mAvailableBalance;
        TextView mRedeem;

        LinearLayout layoutRedeem;

        public CodeHolder(@NonNull View itemView) {
            super(itemView);

            mRvcCodes = itemView.findViewById(R.id.item_recycler);
            mAvailableBalance = itemView.findViewById(R.id.txv_avail_balance);
            mRedeem = itemView.findViewById(R.id.txv_code_redeem);
            layoutRedeem = itemView.findViewById(R.id.layout_balance);


            // A grid with one span in the vertical direction lays out the top-up codes one per
            // row.
            mRvcCodes.setLayoutManager(new GridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false));
            mCodesAdapter = new BaseAdapter<>(mContext, mInterface);
            // TopupCode items are mapped to AvailableCodesViewManager. This is why setCodeData can
            // pass getTopupCodes() straight into this adapter.
            mCodesAdapter.register(TopupCode.class, new AvailableCodesViewManager());

            mRvcCodes.setAdapter(mCodesAdapter);
        }
    }
}
