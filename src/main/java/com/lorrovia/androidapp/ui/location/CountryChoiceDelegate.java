/*
 * Backs a single-select country picker in ChoiceActivity. onCreate reads the earlier country from
 * the args, and loadItems lists the countries that key the country-to-cities map.
 * markPreCheckedItems highlights the country with the matching id. Clicks keep exactly one choice
 * selected, and onApplyResults returns the chosen country under KEY_COUNTRY.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Intent;
import android.os.Bundle;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.ui.choice.Choice;
import com.lorrovia.androidapp.ui.choice.ChoiceActivity;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegate;

import java.util.ArrayList;
import java.util.List;

class CountryChoiceDelegate implements ChoiceDelegate<Country> {

    /**
     * Key used both for the incoming args from CountryChoiceDelegateProvider and for the result
     * Intent extra.
     */
    static final String KEY_COUNTRY = "key_country";

    /**
     * Country passed in for pre-selection, or null.
     */
    private Country mCountry;

    @Override
    public void onCreate(Bundle args, ChoiceActivity activity) {
        mCountry = (Country) args.getSerializable(KEY_COUNTRY);
    }

    @Override
    public String getUiTitle(ChoiceActivity activity) {
        return activity.getString(R.string.select_country);
    }

    @Override
    public List<Country> loadItems(ChoiceActivity activity) throws Exception {
        // Copies the map's key set into a new list, so countries appear once each in the map's
        // iteration order.
        return new ArrayList<>(App.getDataManager().getCountryCities().keySet());
    }

    @Override
    public void markPreCheckedItems(List<Choice<Country>> items, ChoiceActivity activity) {
        if (mCountry != null) {
            for (Choice<Country> countryChoice : items) {
                // Compares ids, so mCountry.id must be non-null; the loop stops at the first
                // match.
                if (mCountry.id.equals(countryChoice.getItem().id)) {
                    countryChoice.setSelected(true);
                    break;
                }
            }
        }
    }

    @Override
    public String getChoiceName(Country country, ChoiceActivity activity) {
        return country.name;
    }

    @Override
    public boolean onChoiceClick(Choice<Country> choice, List<Choice<Country>> items,
                                 ChoiceActivity activity) {
        // Only an unselected click changes state, making that choice the sole selection; a second
        // click on the selected choice keeps it selected.
        if (!choice.isSelected()) {
            for (Choice<Country> it : items) {
                it.setSelected(it.equals(choice));
            }
        }
        activity.notifyAdapterChanges();
        return choice.isSelected();
    }

    @Override
    public void onApplyResults(Intent result, List<Choice<Country>> choices,
                               ChoiceActivity activity) {
        // Writes the first selected country; with no selection the Intent is left without the
        // extra.
        for (Choice<Country> choice : choices) {
            if (choice.isSelected()) {
                result.putExtra(KEY_COUNTRY, choice.getItem());
                break;
            }
        }
    }
}
