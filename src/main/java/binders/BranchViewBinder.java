/*
 * Inflates a restaurant branch row and caches its name TextView as a view tag keyed by its own id,
 * so each bind reads it back with getTag instead of searching the layout; bindItem then writes the
 * name and location joined by one space.
 */
package binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.restaurantdetails.Branch;

/**
 * One branch row of a restaurant's details: the branch name followed by its location.
 */
public class BranchViewBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_restaurant_branch, parent, false);
        // Only the name view is cached, and bindItem reads it back under the same id, so the two
        // keys must stay equal.
        view.setTag(R.id.txv_branch_name, view.findViewById(R.id.txv_branch_name));
        return view;
    }

    @Override
    public void bindItem(View itemView, Object item, int position, Object viewState, ItemViewHolder viewHolder,
                         MultiTypeAdapter multiTypeAdapter) {
        Branch data = (Branch) item;
        TextView txvName = (TextView) itemView.getTag(R.id.txv_branch_name);
        // Both parts go through string concatenation, so a null name or location shows as the text
        // null.
        txvName.setText(data.getName() + " " + data.getRestLocation());
    }
}
