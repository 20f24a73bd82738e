/*
 * Builds and fills the cards of the favourite-choice strip. createItemView inflates the card and
 * stores its image view and two text views as tags on the root, and bindView reads them back to
 * show one FavouriteChoiceData. bindView loads the image with Glide and sends taps to the
 * RestaurantListener. bindItem is the generic entry point: it casts the untyped item and listener,
 * then hands them to bindView.
 */
package restaurant.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.facebook.drawee.view.SimpleDraweeView;

public class FavouriteChoiceDelegate implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View composedView = inflater.inflate(R.layout._card_favourite_choice, parent, false);
        // Each child is stored with its own id as the tag key, so bindView can fetch it by tag
        // instead of searching the view tree on every bind.
        composedView.setTag(R.id.ivChoice, composedView.findViewById(R.id.ivChoice));
        composedView.setTag(R.id.tvName, composedView.findViewById(R.id.tvName));
        composedView.setTag(R.id.tvPlacesCount, composedView.findViewById(R.id.tvPlacesCount));

        return composedView;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object restaurantListener, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        // The casts throw ClassCastException unless the item is a FavouriteChoiceData and the
        // listener is a RestaurantListener.
        bindView(view, (FavouriteChoiceData) item, position, (RestaurantListener) restaurantListener, itemViewHolder, multiTypeAdapter);
    }

    public void bindView(View view, FavouriteChoiceData data, int position, RestaurantListener listener, ItemViewHolder viewHolder, MultiTypeAdapter adapter) {
        SimpleDraweeView imageView = (SimpleDraweeView) view.getTag(R.id.ivChoice);
        TextView nameView = (TextView) view.getTag(R.id.tvName);
        TextView placesView = (TextView) view.getTag(R.id.tvPlacesCount);

        // getImagePath() must not be null. An empty path skips loading and clears the image view.
        if (!data.getImagePath().isEmpty()) {
            // thumbnail(0.25f) first shows the same image at a quarter of its size while the full
            // one loads.
            Glide.with(view.getContext())
                    .load(data.getImagePath())
                    .thumbnail(0.25f)
                    .into(imageView);
        } else {
            // Clearing cancels any pending load for this recycled view, so an image from an
            // earlier bind cannot land on it later.
            Glide.with(view.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
        nameView.setText(data.getName());
        placesView.setText(data.getPlacesCount());

        // A new click listener is set on each bind, so a tap reports the data shown now, not the
        // data from an earlier bind of this view.
        view.setOnClickListener(v -> onFavouriteClicked(listener, data, v));
    }

    private static void onFavouriteClicked(RestaurantListener listener, FavouriteChoiceData data, View v) {
        listener.onFavouriteSelected(data);
    }


}
