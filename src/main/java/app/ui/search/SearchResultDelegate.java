/*
 * Shows search results as rows with a name, a location, a round image and a radio button, allowing
 * at most one pick. Each row's views are cached as tags when it is inflated and read back on every
 * bind. The delegate keeps the picked SearchData and the button showing it, and on each bind it
 * checks the row by comparing its item to that pick. A tap toggles the pick and passes it, or
 * null, to the SearchResultsFragment through selectData.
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
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchResultDelegate implements ItemViewDelegate<SearchData, SearchResultsFragment> {
    /**
     * The radio button that currently shows selectedData, or null if no visible row does.
     */
    private RadioButton selectedRadio = null;
    /**
     * Identity is what counts: bindSearchResult compares with == and not equals.
     */
    private SearchData selectedData = null;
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
    public void bindItem(View view, SearchData data, int position, SearchResultsFragment model,
                         ItemViewHolder holder, MultiTypeAdapter adapter) {
        bindSearchResult(view, data, position, model, holder, adapter);
    }

    public void bindSearchResult(View view, SearchData searchData, int position,
                                 SearchResultsFragment resultsFragment, ItemViewHolder holder,
                                 MultiTypeAdapter adapter) {
        SimpleDraweeView image = (SimpleDraweeView) view.getTag(R.id.search_staring_image);
        TextView name = (TextView) view.getTag(R.id.search_restaurant_name);
        TextView location = (TextView) view.getTag(R.id.search_located_in);
        RadioButton radioButton = (RadioButton) view.getTag(R.id.search_selection);
        name.setText(searchData.getLabel());
        location.setText(searchData.getLocatedIn());
        // circleCrop makes Glide crop the loaded image to a circle before setting it.
        Glide.with(view.getContext()).load(searchData.getImage()).circleCrop().into(image);
        // A recycled button may still be checked from its previous row, so its state is set again
        // on every bind.
        boolean selected = searchData == selectedData;
        radioButton.setChecked(selected);
        if (selected) {
            selectedRadio = radioButton;
        } else if (selectedRadio == radioButton) {
            selectedRadio = null;
        }
        // Set on every bind so the tap acts on the row's current data and not on data captured
        // from an earlier row.
        view.setOnClickListener(clickedView -> {
            toggleSelection(radioButton, resultsFragment, searchData, clickedView);
        });
    }

    // Keeps at most one radio button checked across the list
    private void toggleSelection(RadioButton radioButton, SearchResultsFragment resultsFragment,
                                 SearchData searchData, View view){
        // A second tap on the picked row clears the pick, so selectData receives null below.
        if(radioButton.isChecked()){
            radioButton.setChecked(false);
            selectedRadio = null;
            selectedData = null;
        }else{
            // The old row's button is unchecked only if it is still bound; if it scrolled away,
            // bindSearchResult shows its new state on rebind.
            if(selectedRadio!=null){
                selectedRadio.setChecked(false);
            }
            radioButton.setChecked(true);
            selectedRadio = radioButton;
            selectedData = searchData;
        }
        // Called on both check and uncheck: with this row's data, or with null once it is unchecked.
        resultsFragment.selectData(selectedData);
    }
}
