/*
 * Builds and fills the tiles of a customize icon grid hosted by a CustomizeActivity.
 * createItemView inflates a tile once and caches its image and label views as tags on the root, so
 * bindIcon can fetch them by id without searching the view tree on every bind. Label text and
 * placeholder drawable are picked only from the adapter position, and the CustomizeIcon supplies
 * nothing but the image source handed to Glide. Positions 0 to 6 are fixed categories, and every
 * other position becomes an "Add New" tile whose tap asks the activity to show the icon sheet.
 */
package app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.ui.customize.CustomizeActivity;

public class CustomizeIconDelegate implements ItemViewDelegate<CustomizeIcon, CustomizeActivity> {
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        // attachToRoot is false so the adapter attaches the view itself, while the parent still
        // supplies the layout params for the inflated root.
        View v = LayoutInflater.from(context).inflate(R.layout.customize_icon_layout, parent,
                false);
        // The tags are keyed by the views' own ids, so bindIcon must read them back with the same
        // two ids, and its casts rely on these views being an ImageView and a TextView.
        v.setTag(R.id.search_staring_image, v.findViewById(R.id.search_staring_image));
        v.setTag(R.id.customize_icon_text, v.findViewById(R.id.customize_icon_text));
        return v;
    }

    /**
     * Adapter entry point; it passes every argument unchanged to bindIcon.
     */
    @Override
    public void bindItem(View view, CustomizeIcon icon, int position, CustomizeActivity model,
                         ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindIcon(view, icon, position, model, holder, adapter);
    }

    public void bindIcon(View view, CustomizeIcon customizeIcon, int position,
                         CustomizeActivity customizeActivity, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        // These lookups return whatever createItemView stored, so a view not made by
        // createItemView would give null here.
        ImageView iconImage = (ImageView) view.getTag(R.id.search_staring_image);
        TextView iconText = (TextView) view.getTag(R.id.customize_icon_text);

        // A recycled view may have been the Add New tile before, so without this reset a category
        // tile would keep that tile's listener and open the sheet on tap.
        view.setOnClickListener(null);
        switch (position){
            case 0:
                // The placeholder drawable shows while Glide loads getImageName(); for example
                // position 3 gets the cake_shop placeholder and the label "Cake Shops".
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.grocery_delivery, null))
                        .into(iconImage);
                iconText.setText("Grocery\nDelivery");
                break;
            case 1:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.pharmacy, null))
                        .into(iconImage);
                iconText.setText("Pharmacies");
                break;
            case 2:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.flower_shop, null))
                        .into(iconImage);
                iconText.setText("Flower\nShops");
                break;
            case 3:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.cake_shop, null))
                        .into(iconImage);
                iconText.setText("Cake Shops");
                break;
            case 4:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.tables, null))
                        .into(iconImage);
                iconText.setText("Codes\nDine In");
                break;
            case 5:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.vegetables, null))
                        .into(iconImage);
                iconText.setText("Fruits &\nVegetables");
                break;
            case 6:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.saved_img, null))
                        .into(iconImage);
                iconText.setText("Deals");
                break;
            // Reached by any position outside 0 to 6, such as 7 or a negative value, so more than
            // one tile can show as Add New.
            default:
                Glide.with(view.getContext()).load(customizeIcon.getImageName())
                        .placeholder(ResourcesCompat.getDrawable(view.getContext().getResources(),
                                R.drawable.cloud_add, null)).into(iconImage);
                iconText.setText("Add New");
                // Only the add tile gets a click listener here; positions 0 to 6 have it cleared above.
                view.setOnClickListener(clickedView -> {
                    onAddNewClick(customizeActivity, clickedView);
                });
                break;
        }


    }

    /**
     * The clicked view is ignored; the call goes straight to the activity, which decides from its
     * own state whether the sheet is shown.
     */
    private static void onAddNewClick(CustomizeActivity customizeActivity, View view){
        customizeActivity.showIconSheetIfRoomLeft();
    }
}
