/*
 * Callbacks that the home list and its inner item managers raise to their host, one for each kind
 * of tappable item, plus getDistance, which asks the host for a distance to a LatLng.
 */
package com.lorrovia.androidapp.ui.codehome;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.models.codeshome.CodesBanner;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface HomeClickInterface {

    /**
     * CodesHomeAdapter calls this only for restaurants with more than one branch, passing every
     * branch.
     */
    void displayBranches(List<CodeBranch> branches);

    Double getDistance(LatLng latLng);

    void onCodeRestaurantClick(CodeBranch codeBranch);

    void onFilterClick(CodeFilter codeFilter);

    void onBannerClick(CodesBanner banner);

    void onBrandClicked(CodesBrand brand);

    void onChoiceClicked(FavouriteChoiceData choiceData);

    void onCuisineClick();
}
