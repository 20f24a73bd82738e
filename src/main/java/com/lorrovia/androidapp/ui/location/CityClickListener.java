/*
 * Callback that receives the CityList item a user tapped.
 */
package com.lorrovia.androidapp.ui.location;

import com.lorrovia.androidapp.models.location.CityList;

public interface CityClickListener {

    void setCurrentCity(CityList data);
}
