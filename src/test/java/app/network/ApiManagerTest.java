/*
 * Tests the session held by ApiManager: how checkApiResponse reads the error field, how calls
 * through the server fail, and how the user, delivery location, city and coordinates are set. It
 * also checks that these are cleared on logout and restored on the next sign in. Each test starts
 * signed out with a new device id. signInAsGuest runs the device login through Retrofit and stores
 * the answer as the login screen does, and userOnServer reads what the server keeps for that
 * device.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.provider.Settings;

import api.ApiService;
import app.api.ApiClient;
import app.api.ApiParser;
import app.error.ApiException;
import app.error.ErrorType;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.models.AppLink;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;

import io.paperdb.Paper;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApiManagerTest extends AppTestBase {

    /**
     * The app-wide ApiManager, the same instance the screens use.
     */
    private final ApiManager session = App.getApiManager();

    /** The Paper book outlives a test; each starts signed out, on a device of its own (one server serves the run). */
    @Before
    public void signedOutDevice() {
        Paper.book().destroy();
        // nanoTime gives each test its own device id, so a test never picks up a user left on the
        // server by an earlier one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + System.nanoTime());
    }

    @Test
    public void anErrorFieldOtherThanZeroOrAFailedHttpAnswerFailsTheCall() throws Exception {
        // A missing error key, zero as a number or as a string, and null all count as success.
        for (String fine : new String[]{"{}", "{\"error\":0}", "{\"error\":\"0\"}", "{\"error\":null}"}) {
            session.checkApiResponse(new JSONObject(fine));
        }
        ApiException e = assertThrows(ApiException.class, () -> session.checkApiResponse(
                new JSONObject("{\"error\":1,\"message\":\"m\",\"error_message\":\"Bad code\"}")));
        assertEquals(ErrorType.API_REQUEST_FAILED, e.getErrorType());
        assertEquals("Bad code", e.getMessage());
        // Without error_message the message is used, and any value other than zero, here the
        // string 2, fails the call.
        assertEquals("Closed", assertThrows(ApiException.class, () -> session.checkApiResponse(
                new JSONObject("{\"error\":\"2\",\"message\":\"Closed\"}"))).getMessage());

        // Through the server: a link it can't open is an API error, an unknown api_id a failed (500) answer
        signInAsGuest();
        Location olaya = new Location();
        olaya.value = "101";
        session.setDeliveryLocation(olaya, false);
        e = assertThrows(ApiException.class, () -> session.resolveUri(Uri.parse("https://lorrovia.com/nowhere/1")));
        assertEquals(ErrorType.API_REQUEST_FAILED, e.getErrorType());
        assertEquals("This link can't be opened.", e.getMessage());
        User stranger = session.getUser();
        // The server answers an api_id it does not know with a 500, which surfaces as
        // HTTP_REQUEST_FAILED rather than as an API error.
        stranger.apiId = "unknown";
        session.setUser(stranger);
        e = assertThrows(ApiException.class, () -> session.resolveUri(Uri.parse("https://lorrovia.com/restaurant/11")));
        assertEquals(ErrorType.HTTP_REQUEST_FAILED, e.getErrorType());
    }

    @Test
    public void theSessionTakesTheLocationTheServerKeepsAndLogoutClearsIt() throws Exception {
        // Signed out, both require methods throw typed errors, yet fetchCart still returns an
        // empty cart.
        assertEquals(ErrorType.LOGIN_REQUIRED, assertThrows(ApiException.class, session::requireUser).getErrorType());
        assertEquals(ErrorType.DELIVERY_LOCATION_REQUIRED,
                assertThrows(ApiException.class, session::requireDeliveryLocation).getErrorType());
        assertTrue(session.fetchCart().cartItems.isEmpty());

        signInAsGuest();
        assertNull(session.getDeliveryLocation());
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Al Olaya";
        session.setDeliveryLocation(olaya, true);
        // With true, the location reaches the server; the test waits until the server's user_data
        // shows location 101.
        waitFor(() -> "101".equals(userOnServer().optString("current_location_id")));
        AppLink.LinkRestaurant link = (AppLink.LinkRestaurant) session.resolveUri(Uri.parse("https://lorrovia.com/restaurant/11?from=share"));
        assertEquals("11", link.restId);

        // Coordinates are set just before logout, so the next checks show that setUser(null)
        // clears them along with the location and the city.
        session.setLocation(24.69, 46.68);
        session.setUser(null);
        assertNull(session.getDeliveryLocation());
        assertNull(session.getSelectedCity());
        assertNull(session.getLatitude());

        // A new sign in on the same device gets the location back from the server, with Riyadh as
        // its city.
        signInAsGuest();
        assertEquals("Al Olaya", session.requireDeliveryLocation().name);
        assertEquals("Riyadh", session.getSelectedCity().name);
    }

    @Test
    public void savingNoLocationClearsTheDeliveryLocationAndKeepsTheAddress() {
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Al Olaya";
        // Saving null clears only the delivery location; the address keeps the region of the
        // earlier save.
        session.saveLocation(olaya, false);
        session.saveLocation(null, false);
        assertNull(session.getDeliveryLocation());
        assertEquals("Al Olaya", session.getAddress().region);
    }

    /** The device login (through the screens' Retrofit) as MobileLoginActivity takes it: the user, then the city and location it carries. */
    private void signInAsGuest() throws Exception {
        JSONObject answer = deviceLogin();
        session.saveUser(ApiParser.parseUser(answer));
        // Runs after saveUser and reads the city and location from the same answer.
        session.saveUserData(answer);
    }

    private JSONObject userOnServer() {
        try {
            return deviceLogin().getJSONObject("user_data");
        } catch (Exception e) {
            // Wrapped so that the method can be used in a waitFor condition, which cannot throw
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    private JSONObject deviceLogin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", session.getDeviceId());
        ApiService screens = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        return session.parseResponse(screens.deviceLogin(params).blockingFirst());
    }
}
