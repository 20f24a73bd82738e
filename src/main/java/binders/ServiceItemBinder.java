package binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.grocerylist.Service;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;

/**
 * One grocery service tile (photo and name) of GroceryServicesActivity. A tap on the photo opens
 * the listing of that service. The adapter's payload must be the GroceryServicesActivity.
 */
public class ServiceItemBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_service_item_view, parent, false);
        // Both child views are cached in tags keyed by their ids, so bindItem avoids findViewById.
        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_service_name, view.findViewById(R.id.txv_service_name));
        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                         MultiTypeAdapter multiTypeAdapter) {
        Service service = (Service) item;
        GroceryServicesActivity activity = (GroceryServicesActivity) viewState;

        ImageView imageView = (ImageView) itemView.getTag(R.id.imv_banner);
        TextView serviceName = (TextView) itemView.getTag(R.id.txv_service_name);
        Glide.with(itemView.getContext()).load(service.getPhoto()).into(imageView);
        // Set again on each bind so a reused view opens its current service.
        imageView.setOnClickListener(v -> activity.openGroceryListing(service));
        serviceName.setText(service.getName());
    }
}
