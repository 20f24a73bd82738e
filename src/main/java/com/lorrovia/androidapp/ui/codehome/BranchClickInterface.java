/*
 * Callback for a tapped branch and for the distance to a map coordinate.
 */
package com.lorrovia.androidapp.ui.codehome;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.google.android.gms.maps.model.LatLng;

public interface BranchClickInterface {

    public void onCodeRestaurantClick(CodeBranch branch);

    public Double getDistance(LatLng latLng);
}
