/*
 * Fills a RecyclerView from a list of GroceryData items. Each item is drawn either as a store card
 * or as a horizontal row of services, chosen by the item's type field. Store cards are bound field
 * by field in bindGrocery, and tapping one passes the item to the GroceryListener. The services
 * row keeps its inner RecyclerView and MultiTypeAdapter in fields of this adapter, set when its
 * holder is built. So onBindViewHolder and scrollServices can only use them after that row has
 * been created.
 */
package app.grocery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocerylist.GroceryData;
import com.lorrovia.androidapp.models.grocerylist.Service;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class GroceryAdapter extends RecyclerView.Adapter {
    /**
     * Holds GroceryData objects in display order; the positions given to the binding methods index
     * into this list.
     */
    private List items = new ArrayList();
    private GroceryListener listener;
    private Context context;

    /**
     * These match the values returned by GroceryData.getType, so getItemViewType passes 0 and 1
     * straight through.
     */
    private final int groceryViewType = 0;
    private final int servicesViewType = 1;
    /**
     * Assigned by ServicesViewHolder's constructor; when several services rows exist, these fields
     * point to the one created most recently.
     */
    private GravitySnapRecyclerView servicesList;
    private MultiTypeAdapter servicesAdapter;

    public GroceryAdapter(Context context, GroceryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void onGroceryClick(GroceryData grocery, View view) {
        this.listener.openGrocery(grocery);
    }

    /**
     * Binds one store card. Holders are reused, so every branch below sets or hides each view, and
     * no value from the previously bound store stays visible.
     */
    private void bindGrocery(GroceryViewHolder holder, int position, GroceryData grocery) {
        // A missing image arrives as the text "null", compared ignoring case. In that case any
        // pending Glide load is cleared and the drawable removed, so a reused holder does not keep
        // the old picture.
        if (!grocery.getImage().equalsIgnoreCase("null")) {
            Glide.with(context).load(grocery.getImage()).override(Target.SIZE_ORIGINAL).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }

        holder.name.setText(grocery.getName());

        // A comma-separated service string such as "Pickup,Delivery" becomes one badge per entry,
        // in order.
        List services = Arrays.asList(grocery.getService().split(","));

        // Badges from the holder's previous binding are removed first; otherwise they would pile
        // up each time the holder is reused.
        if (holder.servicesContainer.getChildCount() > 0) {
            holder.servicesContainer.removeAllViews();
        }

        // All badges of this card share one LayoutParams instance with 10-pixel margins on each
        // side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10,10, 10, 10);

        for (int i = 0; i < services.size(); i++) {
            TextView singleBadge = new TextView(context);
            singleBadge.setText( (CharSequence)services.get(i));
            singleBadge.setBackground(ResourcesCompat.getDrawable(context.getResources(), 2131230957, null));
            singleBadge.setTextSize(11);
            singleBadge.setPaddingRelative(20, 10, 20, 10);
            singleBadge.setTextColor(context.getResources().getColor(2131100889, null));
            singleBadge.setLayoutParams(layoutParams);
            holder.servicesContainer.addView(singleBadge);
        }

        // Both branches load the same drawable resource. mutate() gives each call its own copy, so
        // tinting it with the open or closed color does not change the drawable that other views
        // share.
        if (grocery.getOpenstatus()) {
            holder.openStatus.setText("Open");
            final Drawable drawable_open = DrawableCompat.wrap(
                    AppCompatResources.getDrawable(this.context, 2131230943).mutate()
            );
            DrawableCompat.setTint(drawable_open, context.getResources().getColor(2131099719, null));
            holder.openStatus.setBackground(drawable_open);
            holder.openingTime.setText("Closes " + grocery.getCloseTime());
        } else {
            holder.openStatus.setText("Close");
            final Drawable drawable_close = DrawableCompat.wrap(
                    AppCompatResources.getDrawable(this.context, 2131230943).mutate()
            );
            DrawableCompat.setTint(drawable_close, context.getResources().getColor(2131099722, null));
            holder.openStatus.setBackground(drawable_close);

            holder.openingTime.setText("Opens " + grocery.getOpenTime());
        }

        // The charge must be a numeric string. A value above zero shows the label and the
        // formatted amount; zero or a negative value shows free delivery and hides the amount
        // view.
        if (Double.parseDouble(grocery.getDeliveryCharge()) > 0) {
            holder.deliveryLabel.setText(context.getResources().getString(2131951894));
            holder.deliveryCharge.setVisibility(View.VISIBLE);
            holder.deliveryCharge.setText(context.getString(2131951914, grocery.getDeliveryCharge()));
        } else {
            holder.deliveryLabel.setText("Free Delivery");
            holder.deliveryCharge.setVisibility(View.GONE);
        }

        // Follows the same pattern as the delivery charge: a minimum above zero is shown,
        // otherwise the no-minimum label takes its place.
        if (Double.parseDouble(grocery.getMinimumPrice()) > 0) {
            holder.minimumOrderLabel.setText(context.getResources().getString(2131952162));
            holder.minimumPrice.setText(context.getString(2131951914, grocery.getMinimumPrice()));
            holder.minimumPrice.setVisibility(View.VISIBLE);
        } else {
            holder.minimumOrderLabel.setText("No Min Order");
            holder.minimumPrice.setVisibility(View.GONE);
        }

        holder.deliveryTime.setText(grocery.getManagedDeliveryTime());
        holder.deliveryTimeSmall.setText(grocery.getManagedDeliveryTimeSmall());

        // Offer and coupon are integer strings. The coupon check runs second and hides the offer
        // badge, so with offer 10 and coupon 5 only the coupon badge shows, reading "5%" over the
        // coupon text.
        if (Integer.parseInt(grocery.getOffer()) > 0) {
            holder.offerBadge.setVisibility(View.VISIBLE);
            holder.offerBadge.setText(grocery.getOffer() + "%\nDiscount");
        } else {
            holder.offerBadge.setVisibility(View.GONE);
        }

        if (Integer.parseInt(grocery.getCouponOffer()) > 0) {
            holder.offerBadge.setVisibility(View.GONE);
            holder.couponBadge.setVisibility(View.VISIBLE);
            holder.couponBadge.setText(grocery.getCouponOffer() + "%\n" + grocery.getCouponText());
        } else {
            holder.couponBadge.setVisibility(View.GONE);
        }

        // The lambda captures this grocery, so a reused holder opens the item it was last bound
        // to.
        holder.root.setOnClickListener(view -> this.onGroceryClick(grocery, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        // Any type other than 0 or 1 yields -1, which onCreateViewHolder treats the same as the
        // services type.
        switch(((GroceryData)this.items.get(position)).getType()) {
            case 0:
                type = this.groceryViewType;
                break;
            case 1:
                type = this.servicesViewType;
                break;
            default:
                type = -1;
        }

        return type;
    }

    /**
     * Appends the item and reports the new last index; with three items already present, the
     * insert is reported at position 3.
     */
    public void addGrocery(GroceryData grocery) {
        this.items.add(grocery);
        this.notifyItemInserted(this.items.size() - 1);
    }

    /**
     * Adds items one at a time, so the RecyclerView gets one insert notification per grocery; each
     * element must be a GroceryData.
     */
    public void addGroceries(List groceries) {
        Iterator iterator = groceries.iterator();

        while(iterator.hasNext()) {
            GroceryData grocery = (GroceryData)iterator.next();
            this.addGrocery(grocery);
        }

    }

    /**
     * Empties the list without any notify call, so the caller has to refresh the RecyclerView
     * afterwards.
     */
    public void clear() {
        this.items.clear();
    }

    /**
     * Needs servicesList to be set, which happens only once a services row holder has been
     * created.
     */
    public void scrollServices(int position) {
        this.servicesList.scrollToPosition(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped and leaves the holder as it was.
        GroceryData grocery = (GroceryData)this.items.get(position);
        if (grocery != null) {
            switch(grocery.getType()) {
                case 0:
                    this.bindGrocery((GroceryViewHolder) holder, position, grocery);
                    break;
                case 1:
                    // On each bind the services row is rebuilt from this item's services, then
                    // scrolled back to the position the listener reports as selected.
                    this.servicesAdapter.clear();
                    this.servicesAdapter.addAll(((GroceryData)this.items.get(position)).getServices());
                    this.servicesAdapter.notifyDataSetChanged();
                    this.servicesList.scrollToPosition(this.listener.getSelectedPosition());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the grocery type gets the card layout; every other view type inflates the services
        // row.
        if (viewType == this.groceryViewType) {
            View groceryView = inflater.inflate(2131558921, parent, false);
            return new GroceryAdapter.GroceryViewHolder(groceryView);
        } else {
            View servicesView = inflater.inflate(2131558991, parent, false);
            return new GroceryAdapter.ServicesViewHolder(servicesView);
        }
    }

    class ServicesViewHolder extends RecyclerView.ViewHolder {
        public ServicesViewHolder(View itemView) {
            super(itemView);

            // Writes the adapter's servicesList and servicesAdapter fields rather than holder
            // fields; this is how onBindViewHolder and scrollServices reach this row.
            servicesList = itemView.findViewById(R.id.servicesList);
            // single horizontal row (orientation 0 = horizontal)
            servicesList.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));

            servicesAdapter = new MultiTypeAdapter(context, listener);
            // Service items in the row are drawn by ServiceViewBinder.
            servicesAdapter.register(Service.class, new ServiceViewBinder());
            servicesList.setAdapter(servicesAdapter);
        }
    }

    /**
     * Looks up every card view once when the holder is made, so bindGrocery only sets values on
     * cached references.
     */
    class GroceryViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView deliveryTimeSmall;
        TextView deliveryCharge;
        TextView deliveryTime;
        TextView openingTime;
        TextView openStatus;
        TextView minimumPrice;
        TextView infoLabel;
        RelativeLayout root;
        TextView deliveryLabel;
        TextView minimumOrderLabel;
        TextView offerBadge;
        TextView couponBadge;
        LinearLayout servicesContainer;
        SimpleDraweeView image;

        public GroceryViewHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.image);
            this.name = itemView.findViewById(R.id.name);
            this.deliveryTimeSmall = itemView.findViewById(R.id.deliveryTimeSmall);
            this.deliveryCharge = itemView.findViewById(R.id.deliveryCharge);
            this.deliveryTime = itemView.findViewById(R.id.deliveryTime);
            this.openStatus = itemView.findViewById(R.id.openStatus);
            this.openingTime = itemView.findViewById(R.id.openingTime);
            this.root = itemView.findViewById(R.id.root);
            this.minimumPrice = itemView.findViewById(R.id.minimumPrice);
            this.infoLabel = itemView.findViewById(R.id.infoLabel);
            this.deliveryLabel = itemView.findViewById(R.id.deliveryLabel);
            this.minimumOrderLabel = itemView.findViewById(R.id.minimumOrderLabel);
            this.offerBadge = itemView.findViewById(R.id.offerBadge);
            this.couponBadge = itemView.findViewById(R.id.couponBadge);
            this.servicesContainer = itemView.findViewById(R.id.serviceBadgesListContainer);
        }
    }
}
