package app.mycodes;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.mycodes.MyCodeActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.MyCodes;

/**
 * The activity itself serves as the adapter state and receives redeem clicks.
 */
public class MyCodeBinder implements ItemViewDelegate {

    @Override
    public View createItemView(final Context context, final ViewGroup parent) {
        final View v = LayoutInflater.from(context).inflate(R.layout.ui_my_code_item, parent, false);
        v.setTag(R.id.txv_code_amount, v.findViewById(R.id.txv_code_amount));
        v.setTag(R.id.txv_code, v.findViewById(R.id.txv_code));
        v.setTag(R.id.txv_code_validity, v.findViewById(R.id.txv_code_validity));
        v.setTag(R.id.txv_restaurant_name, v.findViewById(R.id.txv_restaurant_name));
        v.setTag(R.id.txv_code_number, v.findViewById(R.id.txv_code_number));
        v.setTag(R.id.txv_discount_price, v.findViewById(R.id.txv_discount_price));
        v.setTag(R.id.txv_redeem, v.findViewById(R.id.txv_redeem));

        return v;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        MyCodes data = (MyCodes) item;
        final TextView redeemTv = (TextView) view.getTag(R.id.txv_redeem);

        // The listener is replaced on every bind. onRedeemClick receives no item or position, so
        // the activity is not told which code was tapped. The state is taken as MyCodeActivity only
        // on a tap, so other lists of MyCodes rows (the redeem history) bind these rows too.
        redeemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCodeActivity) viewState).openRedeemCode();
            }
        });
    }
}
