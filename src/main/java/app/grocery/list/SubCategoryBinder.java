/*
 * Binds a sub-category chip for GroceryNewActivity, styled by its selected state, and forwards
 * taps by position. A selected item gets the custom_order background with white text. While being
 * bound, it also passes its position to the activity through setCurrentTabIndex. Other items get
 * the default background with black text. A tap calls onSubCategorySelected with the bound
 * position.
 */
package app.grocery.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocery.GrocerySubCategoryName;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.GroceryNewActivity;

public class SubCategoryBinder implements ItemViewDelegate<GrocerySubCategoryName, GroceryNewActivity> {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_categories, parent, false);
        view.setTag(R.id.category_name, view.findViewById(R.id.category_name));
        return view;
    }

    @Override
    public void bindItem(View view, GrocerySubCategoryName item, int position,
                     GroceryNewActivity activity, ItemViewHolder holder, MultiTypeAdapter adapter) {
        TextView name = (TextView) view.getTag(R.id.category_name);
        // Both branches set the background and text color, so a recycled view never keeps the
        // style of its previous state.
        if (item.isSelected()) {
            view.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(),
                    R.drawable.custom_order,null));
            name.setTextColor(view.getContext().getResources().getColor(R.color.white,
                    null));
            // Runs on every bind of a selected item, so binding alone updates the activity's tab
            // index.
            activity.setCurrentTabIndex(position);
        } else {
            view.setBackground(ResourcesCompat.getDrawable(view.getContext().getResources(),
                    R.drawable.custom_order_default,null));
            name.setTextColor(view.getContext().getResources().getColor(R.color.text_black,
                    null));
        }

        name.setText(item.getSubCategoryName());
        // The position is captured at bind time and passed unchanged on tap.
        view.setOnClickListener(v -> onSubCategoryClick(activity, position, v));
    }

    private static void onSubCategoryClick(GroceryNewActivity activity, int position,
                                           View view) {
        activity.onSubCategorySelected(position);
    }
}
