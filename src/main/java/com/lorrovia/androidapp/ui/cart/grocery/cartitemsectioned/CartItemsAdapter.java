/*
 * Renders a grocery cart as category headers, each followed by its item rows, on top of the
 * SectionBase sectioned list. Header rows show the section's category; item rows show image,
 * prices, quantity, total and an optional savings note, and turn button taps into
 * CartItemInterface calls keyed by the item's id. A decrease at quantity one asks for confirmation
 * and becomes a removal.
 */
package com.lorrovia.androidapp.ui.cart.grocery.cartitemsectioned;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.core.sectionedRecycler.SectionBase;
import com.lorrovia.androidapp.models.grocerycart.CartDetail;
import com.lorrovia.androidapp.models.grocerycart.CartItemSection;

import java.util.List;

/**
 * Type arguments tie each section to a CartItemSection and each child row to a CartDetail, and
 * pick the two holder classes created below.
 */
public class CartItemsAdapter extends SectionBase<CartItemSection, CartDetail, SectionViewHolder, ChildViewHolder> {

    private Context context;
    private List<CartItemSection> sectionItemList;

    /**
     * Receiver for the row buttons' actions; each listener set in onBindChildViewHolder calls it
     * with the row's id.
     */
    private CartItemInterface state;

    public CartItemsAdapter(Context context, List<CartItemSection> sectionItemList, CartItemInterface cartItemInterface) {
        super(context, sectionItemList);
        this.context = context;
        this.sectionItemList = sectionItemList;
        this.state=cartItemInterface;
    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the list attaches the
        // view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.ui_grocery_cart_item_category, sectionViewGroup, false);
        return new SectionViewHolder(v);
    }


    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_cart_item_list, childViewGroup, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder sectionViewHolder, int sectionPosition,
                                        CartItemSection section) {
        sectionViewHolder.mTxvCategoryName.setText(section.getCategoryType());
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, int sectionPosition, int childPosition,
                                      CartDetail data) {

        // Rows with an empty or null image path skip loading and have their image cleared.
        // Target.SIZE_ORIGINAL loads the image at its own size rather than scaling it to the view.
        if (!TextUtils.isEmpty(data.getImagePath())) {
            Glide.with(context).load(data.getImagePath()).override(Target.SIZE_ORIGINAL).into(childViewHolder.item_image);
        } else {
            Glide.with(context).clear(childViewHolder.item_image);
            childViewHolder.item_image.setImageDrawable(null);
        }

        childViewHolder.mItemName.setText(data.getItemName());
        // Prices go as strings into the R.string.aed format resource, so their text appears as
        // received.
        childViewHolder.mItemPrice.setText(context.getResources().getString(R.string.aed, data.getItemPrice()));
        childViewHolder.mItemQuantity.setText(data.getQuantity());
        childViewHolder.mItemTotalPrice.setText(context.getResources().getString(R.string.aed, data.getTotalPrice()));

        // Commas are stripped before parsing, so "1,250.00" becomes 1250.0. With actual 12.50 and
        // item price 10.00 the struck-through 12.50 is shown; equal prices hide it. INVISIBLE
        // keeps its space so the row layout does not shift.
        if (Double.parseDouble(data.getActualPrice().replace(",","")) > Double.parseDouble(data.getItemPrice().replace(",",""))) {
            childViewHolder.mItemActual.setVisibility(View.VISIBLE);
            childViewHolder.mItemActual.setText(context.getResources().getString(R.string.aed, data.getActualPrice()));
            childViewHolder.mItemActual.setPaintFlags(childViewHolder.mItemActual.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            childViewHolder.mItemActual.setVisibility(View.INVISIBLE);
        }

        if (data.isSaveTextFlag()) {
            childViewHolder.mTxvSaveText.setVisibility(View.VISIBLE);
            childViewHolder.mTxvSaveText.setText(data.getSaveText());
        } else {
            // GONE, unlike the actual-price case, removes the note's space entirely.
            childViewHolder.mTxvSaveText.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled holder acts on the row it currently
        // shows, not an earlier one.
        childViewHolder.mItemDecrease.setOnClickListener(view -> {
            // Quantity "3" sends a plain decrease; quantity "1" opens a dialog instead, and
            // removal is requested only if the user confirms.
            if (Integer.parseInt(data.getQuantity())!=1){
                state.onDecreaseItemClick(data.getId());
            }else {
                UiUtils.showConfirmationDialog(context,data.getItemName()+context.getResources().getString(R.string.cart_item_delete),yes -> {
                    if (yes){
                        state.onRemoveItemClick(data.getId());
                    }
                });
            }
        });

        // No upper limit is checked here before forwarding the increase.
        childViewHolder.mItemIncrease.setOnClickListener(view -> state.onIncreaseItemClick(data.getId()));

    }


}
