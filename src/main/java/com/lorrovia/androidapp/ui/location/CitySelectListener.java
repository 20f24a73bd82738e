/*
 * Callback that receives a chosen City.
 */
package com.lorrovia.androidapp.ui.location;

import com.lorrovia.androidapp.models.City;

public interface CitySelectListener {
    void setCurrentCity(City data);
}
