package couponlist;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import couponlist.CouponClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;

/**
 * Binds one RestaurantCouponData to a ui_coupon_item row. The third type parameter is the shared
 * state passed to every bind, here the listener that receives Apply taps.
 */
public class CouponViewBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_coupon_item, parent, false);
        // Each child view is cached as a tag keyed by its own id, so binding avoids a findViewById
        // per row. bindItem reads exactly these five keys, so a new field must be tagged here too.
        view.setTag(R.id.txv_coupon, view.findViewById(R.id.txv_coupon));
        view.setTag(R.id.txv_apply, view.findViewById(R.id.txv_apply));
        view.setTag(R.id.txv_description, view.findViewById(R.id.txv_description));
        view.setTag(R.id.txv_coupon_name, view.findViewById(R.id.txv_coupon_name));
        view.setTag(R.id.txv_terms, view.findViewById(R.id.txv_terms));
        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder lastInteractedHolder,
                         MultiTypeAdapter baseAdapter) {
        RestaurantCouponData data = (RestaurantCouponData) item;
        CouponClickListener state = (CouponClickListener) viewState;
        TextView txvCoupon = (TextView) view.getTag(R.id.txv_coupon);
        TextView txvCouponName = (TextView) view.getTag(R.id.txv_coupon_name);
        TextView txvDescription = (TextView) view.getTag(R.id.txv_description);
        TextView txvApply = (TextView) view.getTag(R.id.txv_apply);
        TextView txvTerms = (TextView) view.getTag(R.id.txv_terms);
        // Text is set on every bind, so a recycled row never keeps the previous coupon's values.
        txvCoupon.setText(data.getCouponCode());
        txvCouponName.setText(data.getCouponName());
        txvDescription.setText(data.getCouponDescription());
        txvTerms.setText(data.getTerms());
        // The listener is replaced on every bind, so a recycled row always reports the coupon it
        // currently shows.
        txvApply.setOnClickListener(v -> state.applyCoupon(data));
    }
}
