/*
 * Row delegate for MyCodes entries: createItemView inflates the ui_code_selected layout, and
 * bindItem receives each row's MyCodes item with the adapter payload as a CodeToCartActivity.
 */
package binders;

import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.ui.codecart.CodeToCartActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.MyCodes;

public class MyCodesBinder implements ItemViewDelegate {

    @Override
    public View createItemView(Context context, ViewGroup viewGroup) {
        // Passing false keeps the parent's layout params but leaves adding the row to the
        // RecyclerView.
        return LayoutInflater.from(context).inflate(R.layout.ui_code_selected, viewGroup, false);
    }

    @Override
    public void bindItem(View view, Object item, int position, Object viewState, ItemViewHolder holder,
                         MultiTypeAdapter baseAdapter) {
        MyCodes myCodes = (MyCodes) item;
        // The payload must be a CodeToCartActivity or null, or this cast throws
        // ClassCastException.
        CodeToCartActivity codeToCartActivity = (CodeToCartActivity) viewState;

    }
}
