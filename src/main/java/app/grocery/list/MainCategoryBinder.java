/*
 * Binds one grocery main category cell, with a name text and an icon, and routes taps to
 * GroceryNewActivity. createItemView caches the icon and name views as tags on the root, so
 * bindItem reads them back without searching the tree on each bind. Position 0 is special: it
 * shows a fixed list drawable, and tapping it calls onShoppingListCategorySelected and logs an
 * analytics event. Other positions load the item's image path, and tapping them calls
 * onMainCategorySelected. Every tap then calls onInitialCategorySelected with the position.
 */
package app.grocery.list;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocery.GroceryMainCategoryData;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryNewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainCategoryBinder implements ItemViewDelegate<GroceryMainCategoryData, GroceryNewActivity> {

    /**
     * These fields are shared by every row this binder binds; analytics is fetched on each bind
     * and read later by the click handler.
     */
    private Bundle bundle;
    private FirebaseAnalytics analytics;
    /**
     * Set to the root view of the most recently tapped row.
     */
    private View selectedView;

    @Override
    public View createItemView( Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_categories2, parent, false);
        // Tag keys reuse the child view ids, so bindItem can fetch each child with getTag under
        // the same id.
        view.setTag(R.id.category_icon,view.findViewById(R.id.category_icon));
        view.setTag(R.id.product_name,view.findViewById(R.id.product_name));
        return view;
    }

    @Override
    public void bindItem( View view,  GroceryMainCategoryData item, int position,
                     GroceryNewActivity activity,  ItemViewHolder holder,
                      MultiTypeAdapter adapter) {
        analytics = FirebaseAnalytics.getInstance(view.getContext());
        ImageView icon=(ImageView)view.getTag(R.id.category_icon);
        TextView name=(TextView) view.getTag(R.id.product_name);
        name.setText(item.getCategoryName());

        // The first row's icon is a bundled drawable rather than the item's image; SIZE_ORIGINAL
        // keeps Glide from resizing it to the view bounds.
        if (position==0){
            Glide.with(view.getContext())
                    .load(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.list_icon,null))
                    .override(Target.SIZE_ORIGINAL)
                    .into(icon);
        }else {
            // With a null or empty path no load is made, and the icon is cleared.
            if (!TextUtils.isEmpty(item.getImagePath())){
                Glide.with(view.getContext())
                        .load(item.getImagePath())
                        .override(Target.SIZE_ORIGINAL)
                        .into(icon);
            } else {
                // Clearing cancels any earlier Glide request on this recycled view, so an old
                // image cannot arrive after the drawable is set to null.
                Glide.with(view.getContext()).clear(icon);
                icon.setImageDrawable(null);
            }
        }

        // Position and item are captured when the row is bound; a recycled view gets a new
        // listener on its next bind.
        view.setOnClickListener(v -> onCategoryClick(position,activity,item,view,v));
    }

    private void onCategoryClick(int position,GroceryNewActivity activity,GroceryMainCategoryData mainCategoryData,View view, View clickedView){
        // Row 0 goes to the shopping-list handler, and any other row goes to the main-category
        // handler.
        if (position == 0) {
            activity.onShoppingListCategorySelected();
        } else
            activity.onMainCategorySelected(mainCategoryData);
        selectedView = view;
        // Runs for both branches, after the branch handler.
        activity.onInitialCategorySelected(position);
        // Only row 0 logs the event, with the bound item's category name in the bundle.
        if (position == 0) {
             bundle = new Bundle();
            bundle.putString("grocery_details",
                    "groc_details_side_catgeory");
            bundle.putString("Category_Name",mainCategoryData.getCategoryName());
            analytics.logEvent("groc_details_side_catgeory", bundle);
        }
    }
}
