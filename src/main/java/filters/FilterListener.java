package filters;

import com.lorrovia.androidapp.models.codessearch.SearchList;

/**
 * Callbacks of the search suggestion dropdown to the screen that hosts it.
 */
public interface FilterListener {

    /**
     * A suggestion was picked and becomes a search filter.
     */
    void onFilterAdded(SearchList data);

    /**
     * Closes whatever dialogs the host shows before a suggestion is applied.
     */
    void dismissDialogs();

    /**
     * Called after new suggestions are published, so the host can resize the dropdown to fit.
     */
    void adjustDropDown();
}
