package restaurant.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Draws one CodesBrand logo in the brands row of the restaurant list. A tap opens the branch list
 * when the brand has more than one branch, otherwise its first branch.
 */
public class BrandItemDelegate implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_trending_brand, parent, false);

        view.setTag(R.id.imv_brand_image, view.findViewById(R.id.imv_brand_image));
        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object restaurantListener, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        CodesBrand brand = (CodesBrand) item;
        RestaurantListener listener = (RestaurantListener) restaurantListener;

        // The first branch is read during binding, so the branch list must not be empty.
        final CodeBranch codeBranch = brand.getCodeBranches().get(0);
        SimpleDraweeView imvBrandImage = (SimpleDraweeView) view.getTag(R.id.imv_brand_image);

        if (!brand.getImagePath().isEmpty())
            Glide.with(view.getContext()).load(brand.getImagePath()).thumbnail(0.25f).into(imvBrandImage);

        view.setOnClickListener(view1 -> {
            if (brand.getCodeBranches().size() > 1) {
                listener.onBranchesSelected(brand.getCodeBranches());
            } else listener.onBranchSelected(codeBranch);
        });
    }
}
