package com.lorrovia.androidapp.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class AddEditAddressActivityTest extends AppTestBase {

    /** Opens the add form and returns from the map with the pin at lat/lng. */
    private static AddEditAddressActivity pinAt(double lat, double lng) {
        AddEditAddressActivity form = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        Address pinned = new Address();
        pinned.building = "Tower 7";
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK,
                new Intent().putExtra("lat", lat).putExtra("long", lng).putExtra("address", pinned));
        return form;
    }

    private static int savedAddresses(User user) {
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        return service.getUserAddresses(user.apiId).blockingFirst().getUserAddressData().getAddressList().size();
    }

    @Test
    public void missingRoomNumberIsFlaggedAndNothingIsSaved() throws Exception {
        User user = logIn("0500000062");
        AddEditAddressActivity form = pinAt(24.6937, 46.6847);
        EditText region = form.findViewById(R.id.input_region);
        waitFor(() -> region.getText().toString().equals("Al Olaya"));
        form.findViewById(R.id.btn_home).performClick();
        form.findViewById(R.id.btn_add_update).performClick();

        assertNotNull(((EditText) form.findViewById(R.id.input_room)).getError());
        assertFalse(form.isFinishing());
        assertEquals(0, savedAddresses(user));
    }

    @Test
    public void pinOutsideEveryDeliveryAreaLeavesNoRegionAndBlocksSaving() throws Exception {
        User user = logIn("0500000063");
        AddEditAddressActivity form = pinAt(25.2048, 55.2708);
        EditText region = form.findViewById(R.id.input_region);
        region.setText("typed by hand");
        waitFor(() -> region.getText().toString().isEmpty());
        ((EditText) form.findViewById(R.id.input_room)).setText("14");
        form.findViewById(R.id.btn_home).performClick();
        form.findViewById(R.id.btn_add_update).performClick();

        assertNotNull(region.getError());
        assertFalse(form.isFinishing());
        assertEquals(0, savedAddresses(user));
    }
}
