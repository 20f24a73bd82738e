/*
 * Binds one menu category row. The row at index 0 also shows a horizontal strip of four blank
 * MenuItem placeholders and hides the divider. Every row shows the category type as a caption with
 * an arrow. Tapping the caption passes the category to the presenter held by the CartStateHolder.
 */
package app.restaurant.ui;

import app.ui.binding.ItemRowBinding;

import menustate.CartStateHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuSectionViewHolder extends RecyclerView.ViewHolder {
    ItemRowBinding binding;
    Context context;

    public MenuSectionViewHolder(ItemRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void bind(RestaurantMenu menu, CartStateHolder state, int index) {
        // Only position 0 gets the strip. Other positions hide it explicitly, because recycled
        // rows keep the visibility from their previous bind.
        if (index == 0) {

            binding.tagList.setVisibility(View.VISIBLE);

            List items = new ArrayList<>();

            // Four blank MenuItem objects fill the strip, and the adapter draws them through
            // MenuItemPlaceholderDelegate.
            for (int i = 0; i < 4; i++) {
                items.add(new MenuItem());
            }

            binding.tagList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // A new adapter is created on each bind of row 0 and replaces the strip's previous
            // one.
            MultiTypeAdapter adapter = new MultiTypeAdapter(context, state);
            adapter.register(MenuItem.class, new MenuItemPlaceholderDelegate());
            binding.tagList.setAdapter(adapter);

            adapter.addAll(items);
            adapter.notifyDataSetChanged();

            binding.dividerView.setVisibility(View.GONE);
        } else {
            binding.tagList.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.VISIBLE);
        }

        // An empty type hides both the caption and the arrow; getType must not return null.
        if (menu.getType().isEmpty()) {
            binding.captionText.setVisibility(View.GONE);
            binding.thumbnail.setVisibility(View.GONE);
        } else {
            binding.captionText.setVisibility(View.VISIBLE);
            binding.thumbnail.setVisibility(View.VISIBLE);
            binding.captionText.setText(menu.getType());
        }

        // The arrow points up when the category has child items and down when it has none;
        // getChildItems must not return null.
        if(menu.getChildItems().size() > 0) {
            binding.thumbnail.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_icon_ionic_ios_arrow_up));
        } else {
            binding.thumbnail.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_icon_ionic_ios_arrow_down));
        }

        binding.captionText.setOnClickListener(view -> openMenu(state, menu, view));
    }

    /**
     * The holder must have a presenter whenever a caption can be tapped; onCategoryCardClick
     * receives the whole category.
     */
    private static void openMenu(CartStateHolder state, RestaurantMenu menu, View view) {
        state
                .getPresenter()
                .onCategoryCardClick(menu);
    }
}
