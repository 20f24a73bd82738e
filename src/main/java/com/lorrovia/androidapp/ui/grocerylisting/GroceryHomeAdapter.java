/*
 * Backs the grocery listing screen with two kinds of row, chosen by each GroceryData's type: 0 is
 * a shop card and 1 is a horizontal strip of service filter chips. The adapter keeps its own list,
 * fed by add and addAll, and setData fills each shop card. The filter strip's RecyclerView and
 * BaseAdapter live in outer fields; they are first set when a FilterHolder is built, reset on each
 * filter bind, and scroll acts on the latest of them. GroceryItemListener receives shop and filter
 * taps and supplies the strip's scroll position.
 */
package com.lorrovia.androidapp.ui.grocerylisting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.Service;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroceryHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values match the type codes from GroceryData.getType and serve as both model types and
     * view types.
     */
    private final int ITEM_TYPE = 0, FILTER_TYPE = 1;
    private List<GroceryData> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Shared with FilterHolder and onBindViewHolder, this holds whichever strip adapter was
     * created or bound last.
     */
    private BaseAdapter<GroceryItemListener> mServiceStripAdapter;
    private GroceryItemListener mInterface;
    /**
     * scroll calls this field directly, so it needs a filter row to have been created first.
     */
    private GravitySnapRecyclerView mRvcList;

    public GroceryHomeAdapter(Context context, GroceryItemListener groceryItemListener) {
        this.mContext = context;
        this.mInterface = groceryItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than ITEM_TYPE, including the -1 returned for an unknown type, gets a
        // FilterHolder.
        if (viewType == ITEM_TYPE) {
            view = inflater.inflate(R.layout.ui_grocery_item, parent, false);
            viewHolder = new ItemHolder(view);
        } else {
            view = inflater.inflate(R.layout.ui_recycler_view, parent, false);
            viewHolder = new FilterHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroceryData grocery = mList.get(position);
        // A null entry or an unknown type leaves the recycled holder showing whatever it held
        // before.
        if (grocery != null) {
            switch (grocery.getType()) {
                case ITEM_TYPE:
                    setData((ItemHolder) holder, position, grocery);
                    break;
                case FILTER_TYPE:
                    // Refreshes the shared fields from this holder, so scroll targets the strip
                    // that was bound most recently.
                    mRvcList = holder.itemView.findViewById(R.id.item_recycler);
                    mServiceStripAdapter = (BaseAdapter<GroceryItemListener>) mRvcList.getAdapter();
                    // Clearing first keeps chips from a previous bind from piling up when the
                    // holder is reused.
                    mServiceStripAdapter.clear();
                    mServiceStripAdapter.addAll(mList.get(position).getServices());
                    mServiceStripAdapter.notifyDataSetChanged();
                    // Moves the strip back to the listener's stored position after the data reset.
                    mRvcList.scrollToPosition(mInterface.getPosition());
                    break;
            }
        }
    }

    private void setData(ItemHolder holder, int position, GroceryData grocery) {

        // When there is no image the model holds the text "null", and the check ignores case.
        // Clearing the view stops a recycled card from keeping the previous shop's banner.
        // getImage itself must not return null.
        if (!grocery.getImage().equalsIgnoreCase("null")) {
            Glide.with(mContext)
                    .load(grocery.getImage())
                    .override(Target.SIZE_ORIGINAL)
                    .into(holder.mImgBanner);
        } else {
            Glide.with(mContext).clear(holder.mImgBanner);
        }
        holder.mTxvGroceryName.setText(grocery.getName());

        List<String> services = new ArrayList<>();
        String serviceString = grocery.getService();
        // The split is on commas only, with no trimming. For example, "Fruit, Dairy" gives the
        // chips "Fruit" and " Dairy", and an empty string gives one empty chip.
        services = Arrays.asList(serviceString.split(","));

        // Old chips are removed because this layout is reused across shops.
        if (holder.mLinearLayout.getChildCount() > 0) {
            holder.mLinearLayout.removeAllViews();
        }

        // One params object with 10-pixel margins is shared by every chip in the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 10);
        for (int i = 0; i < services.size(); i++) {
            TextView textView = new TextView(mContext);

            textView.setText(services.get(i));
            textView.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bg_rounded_corner_black, null));
            textView.setTextSize(11f);
            textView.setPaddingRelative(20, 10, 20, 10);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_white, null));
            textView.setLayoutParams(layoutParams);

            holder.mLinearLayout.addView(textView);
        }


        if (grocery.getOpenstatus()) {
            holder.mTxvOpenStatus.setText("Open");
            // Both states tint the same shape. mutate gives this card its own drawable state, so
            // tinting one badge does not recolor others loaded from the same resource.
            Drawable drawable = AppCompatResources.getDrawable(mContext, R.drawable.bg_rating_dark_green);
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, mContext.getResources().getColor(R.color.checkout_background_green, null));
            holder.mTxvOpenStatus.setBackground(drawable);

            holder.mTxvTimings.setText("Closes " + grocery.getCloseTime());
        } else {
            holder.mTxvOpenStatus.setText("Close");
            Drawable drawable = AppCompatResources.getDrawable(mContext, R.drawable.bg_rating_dark_green);
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, mContext.getResources().getColor(R.color.colorPrimary, null));
            holder.mTxvOpenStatus.setBackground(drawable);

            holder.mTxvTimings.setText("Opens " + grocery.getOpenTime());
        }

        // The charge arrives as text and must parse as a number, or parseDouble throws
        // NumberFormatException. Zero or less shows Free Delivery and hides the amount view.
        if (Double.parseDouble(grocery.getDeliveryCharge()) > 0) {
            holder.mTxvDeliveryFeeText.setText(mContext.getResources().getString(R.string.del_fee));
            holder.mTxvDeliveryFee.setVisibility(View.VISIBLE);
            holder.mTxvDeliveryFee.setText(mContext.getString(R.string.delivery_fee, grocery.getDeliveryCharge()));
        } else {
            holder.mTxvDeliveryFeeText.setText("Free Delivery");
            holder.mTxvDeliveryFee.setVisibility(View.GONE);
        }

        // The minimum order follows the same rule and is formatted with the delivery_fee string,
        // like the charge above.
        if (Double.parseDouble(grocery.getMinimumPrice()) > 0) {
            holder.mTxvMinOrderText.setText(mContext.getResources().getString(R.string.min_order));
            holder.mTxvMinOrder.setText(mContext.getString(R.string.delivery_fee, grocery.getMinimumPrice()));
            holder.mTxvMinOrder.setVisibility(View.VISIBLE);
        } else {
            holder.mTxvMinOrderText.setText("No Min Order");
            holder.mTxvMinOrder.setVisibility(View.GONE);
        }


        holder.mTxvDeliveryTime.setText(grocery.getManagedDeliveryTime());

        holder.mTxvDeliverWithin.setText(grocery.getManagedDeliveryTimeSmall());

        // The offer is parsed as a whole number, so text such as 12.5 throws
        // NumberFormatException.
        if (Integer.parseInt(grocery.getOffer()) > 0) {
            holder.mTxvOffer.setVisibility(View.VISIBLE);
            holder.mTxvOffer.setText(grocery.getOffer() + "%\nDiscount");
        } else {
            holder.mTxvOffer.setVisibility(View.GONE);
        }

        // A coupon takes priority over the plain discount: with an offer of 10 and a coupon of 5,
        // the discount badge is hidden and the coupon badge reads 5% above the coupon text.
        if (Integer.parseInt(grocery.getCouponOffer()) > 0) {
            holder.mTxvOffer.setVisibility(View.GONE);
            holder.mTxvCouponOffer.setVisibility(View.VISIBLE);
            holder.mTxvCouponOffer.setText(grocery.getCouponOffer() + "%\n" + grocery.getCouponText());
        } else {
            holder.mTxvCouponOffer.setVisibility(View.GONE);
        }

        // Only taps on the content area, not on the whole item view, report the shop.
        holder.mLayoutContent.setOnClickListener(v -> mInterface.onGroceryClicked(grocery));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to ITEM_TYPE and type 1 to FILTER_TYPE; any other value yields -1.
        switch (mList.get(position).getType()) {
            case ITEM_TYPE:
                return ITEM_TYPE;
            case 1:
                return FILTER_TYPE;
            default: return -1;
        }
    }

    /**
     * Caches the shop card's child views once per holder, so setData can set them directly on each
     * bind.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTxvLocation;
        SimpleDraweeView mImgBanner;
        TextView mTxvGroceryName;
        TextView mTxvDeliverWithin, mTxvDeliveryFee, mTxvDeliveryTime;
        TextView mTxvOpenStatus, mTxvTimings;
        RelativeLayout mLayoutContent;
        TextView mTxvMinOrder, mTxvPayEpp;
        TextView mTxvDeliveryFeeText, mTxvMinOrderText;
        TextView mTxvOffer, mTxvCouponOffer;
        LinearLayout mLinearLayout;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            mImgBanner = itemView.findViewById(R.id.sdv_grocery_image);
            mTxvGroceryName = itemView.findViewById(R.id.txv_grocery_name);
            mTxvDeliverWithin = itemView.findViewById(R.id.txv_deliver_within);
            mTxvDeliveryFee = itemView.findViewById(R.id.txv_delivery_fee);
            mTxvDeliveryTime = itemView.findViewById(R.id.txv_delivery_time);
            mTxvOpenStatus = itemView.findViewById(R.id.txv_open_status);
            mTxvTimings = itemView.findViewById(R.id.txv_timing);
            mLayoutContent = itemView.findViewById(R.id.layout_content);
            mTxvMinOrder = itemView.findViewById(R.id.txv_min_order_cost);
            mTxvPayEpp = itemView.findViewById(R.id.txv_pay_epp);
            mTxvDeliveryFeeText = itemView.findViewById(R.id.txv_delivery_fee_text);
            mTxvMinOrderText = itemView.findViewById(R.id.txv_min_order_text);
            mTxvOffer = itemView.findViewById(R.id.txv_offer);
            mTxvCouponOffer = itemView.findViewById(R.id.txv_coupon_offer);
            mLinearLayout = itemView.findViewById(R.id.linear_layout);
        }
    }

    /**
     * The constructor builds the strip itself and stores both views in the outer fields. It is a
     * one-row horizontal grid whose BaseAdapter renders each Service through
     * GroceryFilterViewManager.
     */
    class FilterHolder extends RecyclerView.ViewHolder {

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            mRvcList = itemView.findViewById(R.id.item_recycler);

            mRvcList.setLayoutManager(new GridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false));
            mServiceStripAdapter = new BaseAdapter<>(mContext, mInterface);
            mServiceStripAdapter.register(Service.class, new GroceryFilterViewManager());
            mRvcList.setAdapter(mServiceStripAdapter);
        }
    }

    public void scroll(int position) {
        mRvcList.scrollToPosition(position);
    }

    public void addAll(List<GroceryData> list) {
        for (GroceryData task : list) {
            add(task);
        }
    }

    /**
     * Each added item gets its own insert notification at the end of the list.
     */
    public void add(GroceryData res) {
        mList.add(res);
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Empties the list without sending any change notification.
     */
    public void clear() {
        mList.clear();
    }
}
