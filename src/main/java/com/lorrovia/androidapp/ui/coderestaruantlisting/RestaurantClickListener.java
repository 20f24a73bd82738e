/*
 * Callbacks from search rows to their host screen: opening a picked entry, hiding the keyboard and
 * resizing the dropdown after new suggestions, plus restaurant, branch and distance callbacks.
 */
package com.lorrovia.androidapp.ui.coderestaruantlisting;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.google.android.gms.maps.model.LatLng;

public interface RestaurantClickListener {
    void displayBranches(CodeRestaurant codeRestaurant);

    void hideKeyBoard();

    Double getDistance(LatLng location);

    void onFilterClicked(SearchList data);

    void setDropDownHeight();

    void onCodeRestaurantClick(CodeBranch codeRestaurant);
}
