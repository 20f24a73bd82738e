/*
 * Drives the address screens end to end. A signed-in user opens the address list, which by itself
 * starts the add/edit form for a result. The form in turn starts the map screen for a result. The
 * test feeds a pinned location back into the form, fills the rest, submits, and hands the form's
 * result back to the list. It then reads the saved address back through the app's Retrofit service
 * to check what was stored.
 */
package com.lorrovia.androidapp.ui.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import productflavor.MapsActivity;

public class UserAddressesActivityTest extends AppTestBase {

    @Test
    public void firstAddressIsAddedThroughTheMapAndBecomesTheDefault() throws Exception {
        // The returned user is kept for its apiId, which the read-back at the end needs.
        User user = logIn("0500000061");
        UserAddressesActivity list = Robolectric.buildActivity(UserAddressesActivity.class).setup().get();
        ShadowActivity shadowList = shadowOf(list);
        // No button is pressed here; the list starts the form on its own after setup. The start is
        // not immediate, so the test waits for it before taking it.
        waitFor(() -> shadowList.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toAdd = shadowList.getNextStartedActivityForResult();
        assertEquals(AddEditAddressActivity.class.getName(), toAdd.intent.getComponent().getClassName());

        // Built from the exact intent the list sent, so the form gets whatever extras the list put
        // in it.
        AddEditAddressActivity form = Robolectric.buildActivity(AddEditAddressActivity.class, toAdd.intent).setup().get();
        // Read without waiting, because the form starts the map screen during its own setup.
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MapsActivity.class.getName(), toMap.intent.getComponent().getClassName());
        Address pinned = new Address();
        pinned.building = "Tower 7";
        pinned.landMark = "Near the park";
        // Acts as the map returning RESULT_OK, with coordinates under "lat" and "long" and an
        // Address under "address". Building and landmark come only from that Address.
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK,
                new Intent().putExtra("lat", 24.667).putExtra("long", 46.729).putExtra("address", pinned));
        EditText region = form.findViewById(R.id.input_region);
        // The region text is not in the map reply; the form fills it in later, so the test waits
        // for it before going on.
        waitFor(() -> region.getText().toString().equals("Al Malaz"));
        ((EditText) form.findViewById(R.id.input_room)).setText("14");
        form.findViewById(R.id.btn_home).performClick();
        form.findViewById(R.id.btn_add_update).performClick();
        // The form finishes some time after the submit click, so isFinishing is the signal to
        // continue.
        waitFor(form::isFinishing);

        // The finished form's result code and data are copied into the list by hand. They are
        // keyed by the same intent so the list matches them to its request.
        shadowList.receiveResult(toAdd.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.address_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The check goes through the app's own Retrofit client rather than the screen, so the
        // assertions cover what the server kept.
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        List<UserAddress> saved = service.getUserAddresses(user.apiId).blockingFirst().getUserAddressData().getAddressList();
        assertEquals(1, saved.size());
        assertEquals("102", saved.get(0).getLocationId());
        assertEquals("Tower 7", saved.get(0).getBuilding());
        assertEquals("14", saved.get(0).getRoom());
        // "1" is the value the assertion expects for the default flag on the only saved address.
        assertEquals("1", saved.get(0).getDefault());
    }
}
