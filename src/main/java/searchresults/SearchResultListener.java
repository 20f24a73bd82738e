package searchresults;

import com.lorrovia.androidapp.models.codessearch.SearchList;

/**
 * Implemented by the screen that hosts SearchResultsFragment tabs: a tapped result is reported by
 * the kind of its tab.
 */
public interface SearchResultListener {

    void onRestaurantSelected(SearchList restaurant);

    void onCuisineSelected(SearchList cuisine);

    void onLocationSelected(SearchList location);
}
