/*
 * Builds and fills menu item cards for a multi-type list whose presenter is a CartStateHolder.
 * createItemView caches child views as tags. bindMenuItem loads the thumbnail, prints the price,
 * chooses between the add button and the quantity counter, and wires three buttons. Each button
 * handler checks for a presenter, the login state and the item's availability before it asks the
 * presenter to add or remove. The presenter also receives the counter views so it can update them;
 * quantities are only read here, never changed.
 */
package app.restaurant.ui;

import menustate.CartStateHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;

public class MenuItemDelegate implements ItemViewDelegate {


    @Override
    public View createItemView(@NonNull Context context, @NonNull ViewGroup parent) {
        // Each child is tagged under its own id, and bindMenuItem reads these same ids and casts
        // them, so the layout types must match; the thumbnail must be a SimpleDraweeView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.menu_item_small, parent, false);
        itemView.setTag(R.id.thumbnail, itemView.findViewById(R.id.thumbnail));
        itemView.setTag(R.id.titleText, itemView.findViewById(R.id.titleText));
        itemView.setTag(R.id.priceText, itemView.findViewById(R.id.priceText));
        itemView.setTag(R.id.addLayout, itemView.findViewById(R.id.addLayout));
        itemView.setTag(R.id.countLayout, itemView.findViewById(R.id.countLayout));
        itemView.setTag(R.id.downButton, itemView.findViewById(R.id.downButton));
        itemView.setTag(R.id.upButton, itemView.findViewById(R.id.upButton));
        itemView.setTag(R.id.qtyText, itemView.findViewById(R.id.qtyText));
        return itemView;
    }

    @Override
    public void bindItem(@NonNull View itemView, Object data, final int index, Object presenter, ItemViewHolder holder, MultiTypeAdapter adapter) {
        // The data must be a MenuItem and the presenter a CartStateHolder, or the casts throw.
        final MenuItem menuItem = (MenuItem) data;
        bindMenuItem(
                itemView,
                menuItem,
                index,
                (CartStateHolder) presenter,
                holder,
                adapter
        );
    }

    public void bindMenuItem(@NonNull View itemView, final MenuItem menuItem, final int index, final CartStateHolder stateHolder, ItemViewHolder holder, MultiTypeAdapter adapter) {
        SimpleDraweeView thumbnail = (SimpleDraweeView) itemView.getTag(R.id.thumbnail);
        TextView titleText = (TextView) itemView.getTag(R.id.titleText);
        TextView priceText = (TextView) itemView.getTag(R.id.priceText);
        LinearLayout addLayout = (LinearLayout) itemView.getTag(R.id.addLayout);
        LinearLayout countLayout = (LinearLayout) itemView.getTag(R.id.countLayout);
        ImageView downButton = (ImageView) itemView.getTag(R.id.downButton);
        ImageView upButton = (ImageView) itemView.getTag(R.id.upButton);
        TextView qtyText = (TextView) itemView.getTag(R.id.qtyText);

        // The placeholder shows until the image arrives or if loading fails. Center crop runs
        // before the 7-pixel corner rounding, so the corners are cut from the cropped image.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide
        .with(itemView.getContext())
                .load(menuItem.getImage())
                .placeholder(ContextCompat.getDrawable(itemView.getContext(), R.drawable.food_concept_backdrop4))
                .apply(new RequestOptions()
                        .transform(new CenterCrop(),
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(7)))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(thumbnail);
        titleText.setText(menuItem.getName());

        // A null or non-numeric price makes parseDouble throw before the price text is set.
        Double strPrice = Double.parseDouble(menuItem.getPrice());

        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; for
        // example "12.5" is shown as "12.50" inside the currency string.
        priceText.setText(itemView.
                getContext()
                .getResources()
                .getString(R.string.currency_aed,
                        String.format(
                                Locale.ENGLISH,
                                "%.2f",
                                strPrice
                        )
                )
        );

        if (menuItem.getAddedToCart()) {
            addLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            qtyText.setText(String.valueOf(menuItem.getItemCount()));
        } else {
            addLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
        }

        // Runs after the added-flag check and sets the final visibility from the count alone: a
        // count of 0 shows the add layout, and any other count shows the counter, whatever
        // getAddedToCart returned.
        if (menuItem.getItemCount() == 0) {
            countLayout.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
        } else {
            countLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        }

        upButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_icon_material_add_circle_outline));

        // At a count of 1 the down button shows a trash icon instead of a minus; its click handler
        // is the same for every count.
        if (menuItem.getItemCount() == 1) {
            downButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_icon_ionic_ios_trash));
        } else {
            downButton.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ic_icon_material_remove_circle_outline));
        }

        // All three listeners are replaced on each bind so a recycled card acts on its current
        // item; the add layout and the plus button both lead to onAddToCartClick.
        addLayout.setOnClickListener(viewx -> onCardClick(stateHolder, menuItem, countLayout, addLayout, qtyText, viewx));

        upButton.setOnClickListener(viewx -> onQuantityClick(stateHolder, menuItem, countLayout, addLayout, qtyText, viewx));

        downButton.setOnClickListener(view -> onCartClick(stateHolder, menuItem, countLayout, addLayout, qtyText, view));
    }


    /**
     * Does nothing while the holder has no presenter. A logged-out user gets a login message, and
     * availableNow 0 gives an offline message. availableNow 1 calls onRemoveFromCart with the
     * counter views; any other availableNow value does nothing.
     */
    private static void onCartClick(CartStateHolder stateHolder, MenuItem menuItem, LinearLayout countLayout, LinearLayout addLayout, TextView qtyText, View view) {
        if (stateHolder.getPresenter() == null) {
            return;
        }

        if (!stateHolder.isLoggedIn()) {
            stateHolder.getPresenter().showMessage(R.string.login_to_continue);
        } else if (stateHolder.isLoggedIn() && menuItem.getAvailableNow() == 0) {
            stateHolder.getPresenter().showMessage(R.string.restaurant_offline);
        } else if (stateHolder.isLoggedIn() && menuItem.getAvailableNow() == 1) {
            stateHolder.getPresenter().onRemoveFromCart( menuItem, countLayout, addLayout, qtyText,  true);
        }
    }

    /**
     * Same checks as onCartClick; when they pass, the plus button calls the presenter's
     * onAddToCartClick.
     */
    private static void onQuantityClick(CartStateHolder stateHolder, MenuItem menuItem, LinearLayout countLayout, LinearLayout addLayout, TextView qtyText, View viewx) {
        if (stateHolder.getPresenter() == null) {
            return;
        }

        if (!stateHolder.isLoggedIn()) {
            stateHolder.getPresenter().showMessage(R.string.login_to_continue);
        } else if (stateHolder.isLoggedIn() && menuItem.getAvailableNow() == 0) {
            stateHolder.getPresenter().showMessage(R.string.restaurant_offline);
        } else if (stateHolder.isLoggedIn() && menuItem.getAvailableNow() == 1) {
            stateHolder.getPresenter().onAddToCartClick( menuItem, countLayout, addLayout, qtyText,                   true);
        }
    }

    /**
     * Same path as onQuantityClick, for the add layout that shows while the count is 0.
     */
    private static void onCardClick(CartStateHolder stateHolder, MenuItem menuItem, LinearLayout countLayout, LinearLayout addLayout, TextView qtyText, View viewx) {

        if (stateHolder.getPresenter() == null) {
            return;
        }

        if (!stateHolder.isLoggedIn()) {
            stateHolder.getPresenter().showMessage(R.string.login_to_continue);
        } else if (stateHolder.isLoggedIn() && menuItem.getAvailableNow() == 0) {
            stateHolder.getPresenter().showMessage(R.string.restaurant_offline);
        } else if (stateHolder.isLoggedIn() && menuItem.getAvailableNow() == 1) {
            stateHolder.getPresenter().onAddToCartClick( menuItem, countLayout, addLayout, qtyText,                   true);
        }
    }

}
