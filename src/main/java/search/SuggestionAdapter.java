package search;

import android.content.Context;

import com.lorrovia.androidapp.models.codessearch.CodeSearchData;
import com.lorrovia.androidapp.ui.coderestaruantlisting.SearchListAdapter;

import java.util.List;

import filters.FilterListener;

/**
 * Dropdown adapter of the codes search field: the tree's SearchListAdapter (sections of the
 * server's suggestions for the typed text in the given city) reporting to the screen's
 * FilterListener: a tapped entry is added as a filter, a touch closes the screen's dialogs and new
 * suggestions resize the dropdown.
 */
public class SuggestionAdapter extends SearchListAdapter {

    public SuggestionAdapter(String cityId, Context context, List<CodeSearchData> objects, FilterListener listener) {
        super(cityId, context, objects, new CodeSearchClicks(listener));
    }
}
