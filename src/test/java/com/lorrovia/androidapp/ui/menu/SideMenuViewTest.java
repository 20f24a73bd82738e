/*
 * Tests that the side menu reflects the sign-in state at the time a screen is built. A menu built
 * before sign-in shows the login button and no favorites item. After logIn, a newly built screen
 * shows the signed-in menu. Clearing the user, as logout does, yields the signed-out menu on the
 * grocery services screen. sideMenu builds a fresh activity on each call and lays its menu out, so
 * each check sees a newly bound menu.
 */
package com.lorrovia.androidapp.ui.menu;

import static com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest.hasText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;
import com.lorrovia.androidapp.ui.orderhistory.OrderHistoryNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SideMenuViewTest extends AppTestBase {

    /** The side menu of a screen opened now, laid out as the drawer shows it. */
    private static RecyclerView sideMenu() {
        // OrderHistoryNewActivity is the default screen that hosts the menu.
        return sideMenu(OrderHistoryNewActivity.class);
    }

    private static RecyclerView sideMenu(Class<? extends Activity> screen) {
        RecyclerView menu = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.sideMenu);
        // Exact 1080 by 1920 measure specs followed by layout make the RecyclerView bind its rows,
        // and hasText can only find text in bound rows.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        return menu;
    }

    @Test
    public void aUserWhoSignsInWhileTheAppRunsGetsTheSignedInMenu() throws Exception {
        // This menu is built before anyone signs in, so it is the signed-out menu.
        RecyclerView before = sideMenu();
        assertEquals(View.VISIBLE, before.findViewById(R.id.btn_login).getVisibility());
        assertFalse(hasText(before, before.getContext().getString(R.string.item_favorites)));

        logIn("0500000741");
        // A second screen is built after sign-in, and its menu must hide the login button (GONE)
        // and list favorites.
        RecyclerView after = sideMenu();
        assertEquals(View.GONE, after.findViewById(R.id.btn_login).getVisibility());
        assertTrue(hasText(after, after.getContext().getString(R.string.item_favorites)));
    }

    @Test
    public void aUserWhoSignedOutGetsTheSignedOutMenuOnTheGroceryScreens() throws Exception {
        logIn("0500000742");
        // Logout in the menu signs out this way.
        App.getApiManager().setUser(null);
        // The grocery services screen is built only after the user has been cleared, so its menu
        // has home but not favorites.
        RecyclerView menu = sideMenu(GroceryServicesActivity.class);
        assertTrue(hasText(menu, menu.getContext().getString(R.string.item_home)));
        assertFalse(hasText(menu, menu.getContext().getString(R.string.item_favorites)));
    }
}
