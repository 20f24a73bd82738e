package binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.home.HomeBannerData;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;

/**
 * One banner of the GroceryServicesActivity banner row. A tap opens the grocery the banner points
 * to. The adapter's payload must be the GroceryServicesActivity.
 */
public class BannerItemBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_grocery_banner, parent, false);
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                         MultiTypeAdapter multiTypeAdapter) {
        HomeBannerData banner = (HomeBannerData) item;
        GroceryServicesActivity activity = (GroceryServicesActivity) viewState;

        ImageView imageView = (ImageView) itemView.getTag(R.id.imv_banner);
        Glide.with(itemView.getContext())
                .load(banner.getImagePath())
                .placeholder(ResourcesCompat.getDrawable(itemView.getResources(),
                        R.drawable.place_holder_home_banner_small, null))
                .into(imageView);
        // Set again on every bind, so a reused view opens its current banner.
        imageView.setOnClickListener(v -> activity.openGroceryCategories(banner));
    }
}
