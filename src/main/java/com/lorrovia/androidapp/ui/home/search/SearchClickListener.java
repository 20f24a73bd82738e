/*
 * Receives the SearchData of a search result the user tapped.
 */
package com.lorrovia.androidapp.ui.home.search;

import com.lorrovia.androidapp.models.restsearch.SearchData;

public interface SearchClickListener {
    void onDataClick(SearchData searchData);
}
