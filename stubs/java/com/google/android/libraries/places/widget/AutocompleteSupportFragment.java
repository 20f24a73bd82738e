// Stand-in for the Places SDK's AutocompleteSupportFragment (the served places 6.x lacks it and
// no other version is served). Written from the app's caller: a search bar (a search button and
// an input, with the view ids places_autocomplete_search_button / places_autocomplete_search_input
// of the host app's resources) that turns the typed text into a place and hands it to the
// PlaceSelectionListener. Without the Places web service, the text is looked up with the
// platform Geocoder, limited to the country set with setCountry; no match or a lookup failure is
// reported through onError.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteSupportFragment extends Fragment {

    private static final int MAX_RESULTS = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String country;
    private List<Place.Field> placeFields = new ArrayList<>();
    private CharSequence hint;
    private PlaceSelectionListener listener;
    private EditText input;

    public AutocompleteSupportFragment setCountry(String country) {
        this.country = country;
        return this;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        this.placeFields = new ArrayList<>(fields);
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);

        ImageButton searchButton = new ImageButton(context);
        searchButton.setId(hostId(context, "places_autocomplete_search_button"));
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setBackground(null);

        input = new EditText(context);
        input.setId(hostId(context, "places_autocomplete_search_input"));
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        searchButton.setOnClickListener(v -> search(input.getText().toString()));

        bar.addView(searchButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return bar;
    }

    private static int hostId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    private void search(String query) {
        String text = query.trim();
        if (text.isEmpty() || listener == null) {
            return;
        }
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            Place place = null;
            Status error = null;
            try {
                place = lookUp(context, text);
                if (place == null) {
                    error = new Status(CommonStatusCodes.ERROR, "No place found for \"" + text + "\"");
                }
            } catch (IOException | IllegalArgumentException e) {
                error = new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage());
            }
            Place found = place;
            Status failure = error;
            mainHandler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (found != null) {
                    listener.onPlaceSelected(found);
                } else {
                    listener.onError(failure);
                }
            });
        }, "places-autocomplete").start();
    }

    private Place lookUp(Context context, String text) throws IOException {
        if (!Geocoder.isPresent()) {
            throw new IOException("No geocoder on this device");
        }
        List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocationName(text, MAX_RESULTS);
        if (addresses == null) {
            return null;
        }
        for (Address address : addresses) {
            if (country != null && !country.equalsIgnoreCase(address.getCountryCode())) {
                continue;
            }
            if (!address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            String name = address.getFeatureName() != null ? address.getFeatureName() : text;
            LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            // Place ID is always null here, even when Place.Field.ID was requested through
            // setPlaceFields. The Places SDK's AutocompleteSupportFragment fills in the place ID
            // whenever ID is among the requested fields.
            return new Place(
                    null,
                    placeFields.contains(Place.Field.NAME) ? name : null,
                    placeFields.contains(Place.Field.LAT_LNG) ? latLng : null);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        input = null;
        super.onDestroyView();
    }
}
