/*
 * Offers a caller-supplied list of locations as a single-select choice. createProvider packs the
 * list into a bundle for a SimpleDelegateProvider, and onCreate unpacks it. loadItems returns the
 * list unchanged, and nothing starts selected. Clicks keep one choice selected, and onApplyResults
 * returns it under KEY_SELECTED_LOCATION.
 */
package com.lorrovia.androidapp.ui.location;

import android.content.Intent;
import android.os.Bundle;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.ui.choice.Choice;
import com.lorrovia.androidapp.ui.choice.ChoiceActivity;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegate;
import com.lorrovia.androidapp.ui.choice.ChoiceDelegateProvider;
import com.lorrovia.androidapp.ui.choice.SimpleDelegateProvider;

import java.util.ArrayList;
import java.util.List;

public class LocationChoiceDelegate implements ChoiceDelegate<Location> {

    /**
     * Result Intent extra key for the chosen Location.
     */
    public static final String KEY_SELECTED_LOCATION = "key_selected_location";
    /**
     * Private bundle key used only between createProvider and onCreate.
     */
    private static final String KEY_LOCATIONS = "key_locations";

    /**
     * Locations supplied via createProvider; also returned as-is by loadItems.
     */
    private List<Location> mLocations;

    public static ChoiceDelegateProvider createProvider(List<Location> locations) {
        Bundle args = new Bundle();
        // Copies into an ArrayList, which is Serializable, so the list can be stored in the bundle
        // whatever List type the caller passed; later changes to the caller's list are not seen.
        args.putSerializable(KEY_LOCATIONS, new ArrayList<>(locations));
        return new SimpleDelegateProvider(LocationChoiceDelegate.class, args);
    }

    @Override
    public void onCreate(Bundle args, ChoiceActivity activity) {
        // Unchecked cast back to the list written by createProvider; it is null if args lack the
        // key.
        mLocations = (List<Location>) args.getSerializable(KEY_LOCATIONS);
    }

    @Override
    public String getUiTitle(ChoiceActivity activity) {
        return activity.getString(R.string.select_a_location);
    }

    @Override
    public List<Location> loadItems(ChoiceActivity activity) throws Exception {
        return mLocations;
    }

    @Override
    public void markPreCheckedItems(List<Choice<Location>> items, ChoiceActivity activity) {
    }

    @Override
    public String getChoiceName(Location location, ChoiceActivity activity) {
        return location.name;
    }

    @Override
    public boolean onChoiceClick(Choice<Location> choice, List<Choice<Location>> items,
                                 ChoiceActivity activity) {
        // Unlike the city and country pickers, this always runs, so clicking any choice, even the
        // selected one, leaves exactly that choice selected.
        for (Choice<Location> it : items) {
            it.setSelected(it.equals(choice));
        }
        activity.notifyAdapterChanges();
        return choice.isSelected();
    }

    @Override
    public void onApplyResults(Intent result, List<Choice<Location>> choices,
                               ChoiceActivity activity) {
        // First selected location goes into the Intent; with no selection nothing is added.
        for (Choice<Location> choice : choices) {
            if (choice.isSelected()) {
                result.putExtra(KEY_SELECTED_LOCATION, choice.getItem());
                break;
            }
        }
    }
}
