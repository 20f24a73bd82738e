/*
 * Feeds a two-level list to TreeAdapter, with RestaurantMenu objects as groups and MenuItem
 * objects as their children. Group rows are inflated from ItemRowBinding into
 * MenuSectionViewHolder, and child rows from ProfileDetailBinding into MenuItemViewHolder, each
 * without attaching to the parent so the RecyclerView can attach them itself. Every bind hands the
 * row its model plus the one CartStateHolder given at construction, so all rows work against the
 * same cart state. setItems and clear both swap the whole group list through setGroups.
 */
package app.restaurant.ui;

import app.ui.binding.ItemRowBinding;
import app.ui.binding.ProfileDetailBinding;

import menustate.CartStateHolder;

import expandable.ExpandableGroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tree.TreeAdapter;

import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.lorrovia.androidapp.models.restaurantmenu.RestaurantMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter extends TreeAdapter{

    private final Context context;
    /**
     * Shared by every row this adapter binds and never replaced after construction.
     */
    private final CartStateHolder callback;

    public MenuItemAdapter(Context context, List<RestaurantMenu> data,
    CartStateHolder callback) {
        super(context, data);
        this.context = context;
        this.callback = callback;
    }
    public void setItems(List<RestaurantMenu> items) {
        setGroups(items);
    }
    public void clear() {
        // An empty list rather than null is passed, so the adapter is left with no groups to show.
        setGroups(new ArrayList<>());
    }
    public void bindMenuItem(MenuItemViewHolder viewHolder, int groupPosition, int childPosition, MenuItem item) {
        viewHolder.bind(item, callback,groupPosition, childPosition );
    }
    public void bindRestaurantMenu(MenuSectionViewHolder viewHolder, int groupPosition, RestaurantMenu item) {
        viewHolder.bind(item,callback, groupPosition);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, final int parentPosition, final int childPosition, Object child) {
        // The cast holds because onCreateChildViewHolder only ever returns MenuItemViewHolder;
        // group rows take the other path with MenuSectionViewHolder.
        MenuItemViewHolder viewHolder = (MenuItemViewHolder) holder;
        bindMenuItem(viewHolder, parentPosition, childPosition, (MenuItem) child);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, final int parentPosition, ExpandableGroup parent) {
        MenuSectionViewHolder viewHolder = (MenuSectionViewHolder) holder;
        bindRestaurantMenu(viewHolder, parentPosition, (RestaurantMenu) parent);
    }

    @Override
    public MenuItemViewHolder onCreateChildViewHolder(ViewGroup parentViewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ProfileDetailBinding binding = ProfileDetailBinding.inflate(inflater, parentViewGroup, false);
        return new MenuItemViewHolder(binding);
    }

    @Override
    public MenuSectionViewHolder onCreateGroupViewHolder(ViewGroup parentViewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemRowBinding itemRowBinding = ItemRowBinding.inflate(inflater, parentViewGroup, false);
        return new MenuSectionViewHolder(itemRowBinding);
    }

    }
