/*
 * Builds and binds list rows for Filter models: createItemView inflates a row and caches its child
 * views as tags, bindItem casts the adapter's generic model and listener, and bind shows the
 * filter name and forwards row clicks to the FilterListener.
 */
package app.ui.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.Filter;

public class FilterItemBinder implements ItemViewDelegate {


    @Override
    public void bindItem(View itemView, Object model, int position, Object listener, ItemViewHolder parent, MultiTypeAdapter adapter) {
        // The casts assume the adapter pairs this binder with Filter models and a FilterListener;
        // any other types throw ClassCastException.
        bind(itemView, (Filter) model, position, (FilterListener) listener, parent, adapter);
    }


    @Override
    public View createItemView(Context context, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(2131558906, parent, false);

        // Each child view is stored as a tag under its own id, so bind reads it back with getTag
        // instead of searching the row again.
        view.setTag(2131363589, view.findViewById(2131363589));
        view.setTag(2131362496, view.findViewById(2131362496));

        return view;
    }

    public void bind(View root, Filter filter, int position, FilterListener listener, ItemViewHolder parent, MultiTypeAdapter adapter) {

        ImageView ico = (ImageView) root.getTag(2131362496);
        TextView txt = (TextView) root.getTag(2131363589);

        root.setBackground(ContextCompat.getDrawable(root.getContext(), 2131230945));
        txt.setTextColor(root.getContext().getResources().getColor(2131100885, null));

        txt.setText(filter.name);
        root.setOnClickListener(v -> notifyFilterSelected(listener, filter, v));
    }

    private static void notifyFilterSelected(FilterListener listener, Filter filter, View view) {

        listener.onFilterSelected(filter);
    }
}
