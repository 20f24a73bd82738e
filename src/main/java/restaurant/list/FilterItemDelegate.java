package restaurant.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;

/**
 * Draws one CodeFilter chip in the filters grid of the restaurant list; a tap hands the filter to
 * the listener.
 */
public class FilterItemDelegate implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_code_filter, parent, false);

        view.setTag(R.id.tv_name, view.findViewById(R.id.tv_name));
        view.setTag(R.id.imv_filter, view.findViewById(R.id.imv_filter));
        return view;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object restaurantListener, ItemViewHolder itemViewHolder, MultiTypeAdapter multiTypeAdapter) {
        CodeFilter filter = (CodeFilter) item;
        RestaurantListener listener = (RestaurantListener) restaurantListener;

        ImageView imgFilter = (ImageView) view.getTag(R.id.imv_filter);
        TextView txvName = (TextView) view.getTag(R.id.tv_name);

        // Both states are set, because rows are recycled.
        if (filter.isSelected()) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_selected));
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter));
        }

        // Position 0 is all, 1 is discount, 2 is buy-one-get-one.
        if (position == 0) {
            imgFilter.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_all));
        } else if (position == 1) {
            imgFilter.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_discount));
        } else if (position == 2) {
            imgFilter.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_code_filter_bogo));
        }
        txvName.setText(filter.getText());

        view.setOnClickListener(view1 -> listener.onFilterSelected(filter));
    }
}
