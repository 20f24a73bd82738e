/*
 * Callback for a tap on a city row, receiving the City that the row shows.
 */
package app.address.picker;

import com.lorrovia.androidapp.models.City;

public interface CityClickListener {
    void onCitySelected(City city);
}
