/*
 * Shows delivery locations passed in through the launching intent and, in selection mode, hands
 * the one the user picks back to the caller. onCreate builds a full-width RecyclerView in code,
 * attaches a MultiTypeAdapter that binds DeliveryLocation items, adds dividers, then reads the
 * mode flag, the current selection and the list from the intent. finishWithSelection depends on
 * the flag read there.
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.DeliveryLocation;

import locations.DeliveryLocationBinder;

import java.util.ArrayList;

public class DeliveryLocationsActivity extends DrawerBaseActivity {

    /**
     * Read from the "selection_mode" extra and false when the extra is absent, in which case
     * finishWithSelection does nothing.
     */
    private boolean selectionMode;
    /**
     * Taken as-is from the "selected_location" string extra and only exposed through the getter.
     */
    private String selectedLocation;

    public String getSelectedLocation() { return selectedLocation; }

    /**
     * Returns the picked location to the caller under "selected_location" with RESULT_OK and
     * closes; outside selection mode no result is set and the screen stays open.
     */
    public void finishWithSelection(DeliveryLocation deliveryLocation) {

        if (selectionMode) {
            Intent data = new Intent();
            data.putExtra("selected_location", deliveryLocation);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Nothing to reload here, because all content comes from the intent in onCreate.
     */
    @Override
    protected void refreshContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBar().setTitle(2131951917);

        RecyclerView recyclerView = new RecyclerView(this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        setContentView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(this, this);
        adapter.register(DeliveryLocation.class, new DeliveryLocationBinder());
        recyclerView.setAdapter(adapter);

        DividerItemDecoration decoration = new DividerItemDecoration(this, Color.LTGRAY, Color.WHITE);
        decoration.setInsets(6f, 6f);
        recyclerView.addItemDecoration(decoration);

        // The flags are read after the adapter is built, and the list is then added in one batch
        // followed by a full refresh.
        selectionMode = getIntent().getBooleanExtra("selection_mode", false);
        selectedLocation = getIntent().getStringExtra("selected_location");

        ArrayList<DeliveryLocation> deliveryLocations = (ArrayList<DeliveryLocation>)
                getIntent().getSerializableExtra("delivery_locations");

        adapter.addAll(deliveryLocations);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }
}
