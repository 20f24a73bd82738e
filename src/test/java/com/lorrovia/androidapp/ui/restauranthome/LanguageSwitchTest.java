/*
 * Checks the home's language toggle end to end. The user's area is first stored on the server and
 * a second sign-in brings it back. Tapping "Change language" must switch ApiManager to Arabic,
 * finish the home and start it again. The restarted home is built from that intent and must carry
 * an Arabic configuration, a right-to-left layout and Arabic label and area texts.
 */
package com.lorrovia.androidapp.ui.restauranthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;

import api.ApiService;
import app.api.ApiClient;

import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LanguageSwitchTest extends AppTestBase {

    /**
     * Captured when the test instance is created, before any switch; Locale.setDefault is
     * JVM-wide, so the After method restores it to keep later tests out of Arabic.
     */
    private final Locale systemLocale = Locale.getDefault();

    @After
    public void restoreSystemLocale() {
        Locale.setDefault(systemLocale);
    }

    @Test
    public void theLanguageButtonSwitchesToArabicAndRestartsTheScreen() throws Exception {
        // The area the user chose earlier is kept by the server and comes back with the next sign-in.
        HashMap<String, String> area = new HashMap<>();
        // The first sign-in is made only to obtain the user's apiId for the area request.
        area.put("api_id", logIn("509991004").apiId);
        area.put("location_id", "102");
        // execute() runs the request synchronously, so the area is stored before the next sign-in.
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class).setCurrentLocation(area).execute();
        logIn("509991004");
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        // The user taps the word under the language control.
        touch(textView(home.getWindow().getDecorView(), "Change language"));

        assertEquals("ar", App.getApiManager().getLanguage().getLanguage());
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantHomeActivity.class.getName(), restart.getComponent().getClassName());

        // Robolectric does not launch the restart intent itself, so the new home is built from it.
        RestaurantHomeActivity again = Robolectric.buildActivity(RestaurantHomeActivity.class, restart).setup().get();
        Configuration shown = again.getResources().getConfiguration();
        assertEquals("ar", shown.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, shown.getLayoutDirection());

        // The screen itself reads in Arabic and is laid out right to left.
        TextView allLabel = again.findViewById(R.id.first).findViewById(R.id.label);
        // \p{InArabic} matches any character in the Unicode Arabic block, so one Arabic character
        // in the label passes.
        assertTrue(allLabel.getText().toString().matches(".*\\p{InArabic}.*"));
        assertEquals(View.LAYOUT_DIRECTION_RTL, again.getWindow().getDecorView().getLayoutDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, allLabel.getLayoutDirection());
        assertEquals("الملز, الرياض", again.<TextView>findViewById(R.id.subtitle_text_6).getText().toString());
    }
}
