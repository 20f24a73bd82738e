/*
 * Binds quick link rows for a GroceryQuickLinkActivity as a single-choice list with radio buttons.
 * The delegate instance holds the selection state: the selected data object and the radio button
 * currently showing it. bindQuickLink fills a row and works out its checked state again from that
 * state, so recycled rows stay correct. A tap on a row goes to toggleSelection, which updates the
 * state and reports the new selection, or null, to the activity.
 */
package app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.ItemViewHolder;
import com.lorrovia.androidapp.core.ItemViewDelegate;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.QuickLinkData;
import com.lorrovia.androidapp.ui.customize.GroceryQuickLinkActivity;
import com.facebook.drawee.view.SimpleDraweeView;

public class QuickLinkDelegate implements ItemViewDelegate<QuickLinkData, GroceryQuickLinkActivity>  {
    /**
     * Button of the row now showing selectedData, or null when nothing is selected or that row has
     * been recycled for another item.
     */
    private RadioButton selectedRadio = null;
    /**
     * Compared by reference in bindQuickLink, so an equal but distinct QuickLinkData object does
     * not count as selected.
     */
    private QuickLinkData selectedData = null;
    @Override
    public View createItemView(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_result_item_layout,
                parent, false);
        v.setTag(R.id.search_staring_image, v.findViewById(R.id.search_staring_image));
        v.setTag(R.id.search_restaurant_name, v.findViewById(R.id.search_restaurant_name));
        v.setTag(R.id.search_located_in, v.findViewById(R.id.search_located_in));
        v.setTag(R.id.search_selection, v.findViewById(R.id.search_selection));
        return v;
    }

    @Override
    public void bindItem(View view, QuickLinkData data, int position, GroceryQuickLinkActivity model,
                         ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindQuickLink(view, data, position, model, holder, adapter);
    }

    public void bindQuickLink(View view, QuickLinkData quickLinkData, int position,
                              GroceryQuickLinkActivity quickLinkActivity, ItemViewHolder holder,
                              MultiTypeAdapter adapter) {
        SimpleDraweeView image = (SimpleDraweeView) view.getTag(R.id.search_staring_image);
        TextView name = (TextView) view.getTag(R.id.search_restaurant_name);
        TextView location = (TextView) view.getTag(R.id.search_located_in);
        RadioButton radioButton = (RadioButton) view.getTag(R.id.search_selection);
        name.setText(quickLinkData.getLabel());
        location.setText(quickLinkData.getLocatedIn());
        Glide.with(view.getContext()).load(quickLinkData.getImage()).circleCrop().into(image);
        // The checked state comes from selectedData, not from the button, because the button may
        // still carry the state of the row it was recycled from.
        boolean selected = quickLinkData == selectedData;
        radioButton.setChecked(selected);
        if (selected) {
            selectedRadio = radioButton;
        } else if (selectedRadio == radioButton) {
            selectedRadio = null;
        }
        // The listener covers the whole row and captures this bind's button and data, so each
        // rebind replaces it with current values.
        view.setOnClickListener(clickedView -> {
            toggleSelection(radioButton, quickLinkActivity, quickLinkData, clickedView);
        });
    }

    // Keeps at most one radio button checked across the list
    private void toggleSelection(RadioButton radioButton, GroceryQuickLinkActivity quickLinkActivity,
                                 QuickLinkData quickLinkData, View view){
        // Tapping the row that is already checked unchecks it and clears both fields, leaving
        // nothing selected.
        if(radioButton.isChecked()){
            radioButton.setChecked(false);
            selectedRadio = null;
            selectedData = null;
        }else{
            // Example: A is checked and B is tapped, so A's button is unchecked here, then B is
            // checked and selectedData becomes B.
            if(selectedRadio!=null){
                selectedRadio.setChecked(false);
            }
            radioButton.setChecked(true);
            selectedRadio = radioButton;
            selectedData = quickLinkData;
        }
        // The activity is notified on both check and uncheck: with the tapped item, or with null
        // once it is unchecked.
        quickLinkActivity.onQuickLinkSelected(selectedData);
    }
}
