/*
 * Callbacks the filter adapters fire when a row is checked or unchecked.
 */
package app.filter;

import com.lorrovia.androidapp.models.Filter;

public interface FilterListener {
    public void onFilterSelected(Filter filter);
    public void onFilterDeselected(Filter filter);
}
