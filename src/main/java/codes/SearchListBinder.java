/*
 * Shows each SearchList as a removable filter chip on the codes search screen: createItemView
 * inflates the chip and caches its name and close views as tags, and bindItem reads them back,
 * sets the name and wires removal. The payload must be the host CodeRestaurantActivity.
 */
package codes;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.codes.codessearch.CodeRestaurantActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.codessearch.SearchList;

public class SearchListBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_filter_chips, parent, false);
        // Child views are cached as tags under their own ids, so bindItem can fetch them without
        // repeating findViewById.
        v.setTag(R.id.tv_name, v.findViewById(R.id.tv_name));
        v.setTag(R.id.imv_close, v.findViewById(R.id.imv_close));
        return v;
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter adapter) {
        SearchList data = (SearchList) item;
        // The activity serves both as the Context for the background drawable and as the receiver
        // of removals.
        CodeRestaurantActivity state = (CodeRestaurantActivity) viewState;

        ImageView imvClose = (ImageView) view.getTag(R.id.imv_close);
        TextView tvName = (TextView) view.getTag(R.id.tv_name);

        // The background and text colour are set on every bind, so a recycled chip keeps this
        // look.
        view.setBackground(ContextCompat.getDrawable(state, R.drawable.bg_rating_normal));
        tvName.setTextColor(view.getContext().getResources().getColor(R.color.text_light, null));
        tvName.setText(data.getName());

        // The listener is on the whole chip, not only the close icon, so any tap removes this
        // filter.
        view.setOnClickListener(v -> {
            state.removeFilter(data);
        });
    }
}
