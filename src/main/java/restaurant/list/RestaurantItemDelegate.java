package restaurant.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Draws one CodeRestaurant banner card in the banners row of the restaurant list. A tap opens the
 * branch list when the restaurant has more than one branch, otherwise its first branch.
 */
public class RestaurantItemDelegate implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_codes_banner, parent, false);

        view.setTag(R.id.imv_banner, view.findViewById(R.id.imv_banner));
        view.setTag(R.id.txv_title, view.findViewById(R.id.txv_title));
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        view.setTag(R.id.card_main, view.findViewById(R.id.card_main));

        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object restaurantListener, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        CodeRestaurant restaurant = (CodeRestaurant) item;
        RestaurantListener listener = (RestaurantListener) restaurantListener;

        // The first branch is read during binding, so the branch list must not be empty.
        final CodeBranch codeBranch = restaurant.getCodeBranches().get(0);
        SimpleDraweeView imvBanner = (SimpleDraweeView) view.getTag(R.id.imv_banner);
        CardView cardView = (CardView) view.getTag(R.id.card_main);
        cardView.setRadius(UiUtils.dpToPixels(view.getContext(), 14));

        if (!restaurant.getImagePath().isEmpty())
            Glide.with(view.getContext()).load(restaurant.getImagePath()).thumbnail(0.25f).apply(new RequestOptions().transform(new CenterCrop())).into(imvBanner);

        view.setOnClickListener(view1 -> {
            if (restaurant.getBranchCount() > 1) {
                listener.onBranchesSelected(restaurant.getCodeBranches());
            } else listener.onBranchSelected(codeBranch);
        });
    }
}
