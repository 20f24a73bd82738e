/*
 * Callbacks for a chosen search filter and for hiding the soft keyboard.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import com.lorrovia.androidapp.models.codessearch.SearchList;

public interface FilterClickListener {
    void onFilterClicked(SearchList data);

    void hideKeyBoard();
}
