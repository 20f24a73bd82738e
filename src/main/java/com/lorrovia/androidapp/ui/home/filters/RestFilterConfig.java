/*
 * Holds the chosen filters in one static list shared across the process. The instance getter and
 * the static setter both reach that list, and because it is static it is left out of
 * serialization.
 */
package com.lorrovia.androidapp.ui.home.filters;

import com.lorrovia.androidapp.models.Filter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestFilterConfig implements Serializable {

    public static List<Filter> selectedFilter = new ArrayList<>();

    public List<Filter> getSelectedFilter() {
        return selectedFilter;
    }

    public static void setSelectedFilter(List<Filter> selectedFilter) {
        RestFilterConfig.selectedFilter = selectedFilter;
    }
}
