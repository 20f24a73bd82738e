/*
 * Checks how DataManager reads and clears the session that ApiManager stores. It also checks how
 * DataManager turns server answers into AppExceptions.
 */
package com.lorrovia.androidapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.network.ApiManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.errors.AppError;
import com.lorrovia.androidapp.errors.AppException;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;

import io.paperdb.Paper;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;

public class DataManagerTest extends AppTestBase {

    /**
     * The manager is taken from App when the test instance is created and works on the same stored
     * session as App.getApiManager().
     */
    private final DataManager data = App.getDataManager();

    @Before
    public void signedOut() {
        // Destroying the default Paper book removes any stored user and location. The first
        // assertions of the session test rely on starting from nothing.
        Paper.book().destroy();
    }

    @Test
    public void theOlderScreensSeeTheSessionTheNewerOnesKeep() throws Exception {
        ApiManager session = App.getApiManager();
        // With nothing stored, each ensure call throws its own AppError: login first, then
        // delivery location.
        assertEquals(AppError.LOGIN_REQUIRED, assertThrows(AppException.class, data::ensureLogin).getAppError());
        assertEquals(AppError.DELIVERY_LOCATION_REQUIRED, assertThrows(AppException.class, data::ensureLocation).getAppError());

        User user = new User();
        user.apiId = "k1";
        session.setUser(user);
        Location olaya = new Location();
        olaya.value = "101";
        session.setDeliveryLocation(olaya, false);
        assertEquals("k1", data.ensureLogin().apiId);
        assertEquals("101", data.ensureLocation().value);

        // Clearing the user through DataManager also drops the delivery location that was set
        // through ApiManager.
        data.setLoggedInUser(null);
        assertFalse(session.isLoggedIn());
        assertNull(session.getDeliveryLocation());
    }

    @Test
    public void anErrorFieldOrAFailedHttpAnswerBecomesAnAppException() throws Exception {
        // An error field of the string "0" counts as no error and returns without throwing, while
        // the number 1 below throws.
        data.ensureNoError(new JSONObject("{\"error\":\"0\",\"message\":\"Fine\"}"));
        // The JSON's message field becomes the exception message, so "Closed" reaches the caller.
        AppException e = assertThrows(AppException.class, () -> data.ensureNoError(new JSONObject("{\"error\":1,\"message\":\"Closed\"}")));
        assertEquals(AppError.API_REQUEST_FAILED, e.getAppError());
        assertEquals("Closed", e.getMessage());
        // Response.error builds a non-2xx Retrofit response. A 404 answer maps to
        // HTTP_REQUEST_FAILED, unlike the API_REQUEST_FAILED of an error field.
        assertEquals(AppError.HTTP_REQUEST_FAILED, assertThrows(AppException.class,
                () -> data.getResponseJson(Response.error(404, ResponseBody.create(null, "{}")))).getAppError());
    }

    @Test
    public void anErrorFieldWithTextOrTrueIsAnError() {
        // Unlike "0", a non-numeric text or the boolean true in error both count as failures.
        assertThrows(AppException.class, () -> data.ensureNoError(new JSONObject("{\"error\":\"Restaurant is closed\"}")));
        assertThrows(AppException.class, () -> data.ensureNoError(new JSONObject("{\"error\":true}")));
    }
}
