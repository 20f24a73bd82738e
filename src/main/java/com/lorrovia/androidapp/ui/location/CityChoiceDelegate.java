/*
 * Backs a single-select city picker run by ChoiceActivity. onCreate reads the previously chosen
 * city from the args bundle, and loadItems gathers every city from all countries.
 * markPreCheckedItems then highlights the city whose id matches. Clicks keep exactly one choice
 * selected, and onApplyResults writes the selected city back under KEY_CITY.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Intent;
import android.os.Bundle;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.ui.choice.Choice;
import com.lorrovia.androidapp.ui.choice.ChoiceActivity;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CityChoiceDelegate implements ChoiceDelegate<City> {

    /**
     * Bundle key shared with CityChoiceDelegateProvider for the incoming city and with the result
     * Intent for the chosen one.
     */
    static final String KEY_CITY = "key_city";

    /**
     * Previously chosen city, or null when none was passed; it only drives pre-selection.
     */
    private City mCity;

    @Override
    public void onCreate(Bundle args, ChoiceActivity activity) {
        // The stored value must be a City or null, or this cast throws ClassCastException.
        mCity = (City) args.getSerializable(KEY_CITY);
        activity.setDoneOnClick(true);
        activity.setNoCheckboxes(true);
        activity.setBgHighlight(true);
    }

    @Override
    public String getUiTitle(ChoiceActivity activity) {
        return activity.getString(R.string.select_your_city);
    }

    @Override
    public List<City> loadItems(ChoiceActivity activity) throws Exception {
        // Flattens the country-to-cities map into one list, so a city listed under two countries
        // appears twice; the order follows the map's iteration order.
        Map<Country, List<City>> countryCities = App.getDataManager().getCountryCities();
        List<City> cities = new ArrayList<>();
        for (List<City> countryCityList : countryCities.values()) {
            cities.addAll(countryCityList);
        }
        return cities;
    }

    @Override
    public void markPreCheckedItems(List<Choice<City>> items, ChoiceActivity activity) {
        if (mCity != null) {
            for (Choice<City> cityChoice : items) {
                // Matching is by id, so mCity.id must be non-null; only the first item with that
                // id is selected.
                if (mCity.id.equals(cityChoice.getItem().id)) {
                    cityChoice.setSelected(true);
                    break;
                }
            }
        }
    }

    @Override
    public String getChoiceName(City city, ChoiceActivity activity) {
        return city.name;
    }

    @Override
    public boolean onChoiceClick(Choice<City> choice, List<Choice<City>> items,
                                 ChoiceActivity activity) {
        // Clicking an unselected item makes it the only selected one; clicking the selected item
        // leaves every flag unchanged, so the selection cannot be cleared.
        if (!choice.isSelected()) {
            for (Choice<City> it : items) {
                it.setSelected(it.equals(choice));
            }
        }
        activity.notifyAdapterChanges();
        // Always true after the branch above, since the clicked choice is either already selected
        // or has just been selected.
        return choice.isSelected();
    }

    @Override
    public void onApplyResults(Intent result, List<Choice<City>> choices, ChoiceActivity activity) {
        // Only the first selected choice is written; if none is selected, the Intent gets no
        // KEY_CITY extra.
        for (Choice<City> choice : choices) {
            if (choice.isSelected()) {
                result.putExtra(KEY_CITY, choice.getItem());
                break;
            }
        }
    }
}
