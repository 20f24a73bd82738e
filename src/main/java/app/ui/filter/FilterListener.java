/*
 * Receives the Filter whose row was tapped in FilterItemBinder.
 */
package app.ui.filter;

import com.lorrovia.androidapp.models.Filter;

public interface FilterListener {
    void onFilterSelected(Filter filter);
}
