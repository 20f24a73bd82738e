/*
 * Groups background tasks that push user state to the server through the DataManager's ApiService.
 * Each task runs its call synchronously with execute() inside loadInBackground and returns
 * nothing. The shared base class only logs the exception through Timber when a run ends
 * unsuccessfully. The returned Response is not read, so the HTTP status of a reply is not looked
 * at.
 */
package com.lorrovia.androidapp.data;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DataLoadTask;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;

import java.util.HashMap;

import timber.log.Timber;

public class SyncTasks {

    abstract static class SyncTask extends DataLoadTask<Void> {

        @Override
        protected void onEndLoading(boolean success, boolean hasData, Void data, Exception ex) {
            if (!success) {
                Timber.e(ex, "Error running background sync task.");
            }
        }
    }

    public static class ApiLogoutTask extends SyncTask {

        private final User mLastUser;

        public ApiLogoutTask(User lastUser) {
            mLastUser = lastUser;
        }

        @Override
        protected Void loadInBackground() throws Exception {
            DataManager dataManager = App.getDataManager();
            ApiService apiService = dataManager.getApiService();
            // Uses the user captured when the task was built, together with the current Firebase
            // token, rather than whoever is logged in now.
            apiService.logoutUser(mLastUser.apiId, dataManager.getFireBaseToken()).execute();

            return null;
        }
    }

    public static class ApiSetLocationTask extends SyncTask {

        private final Location mLocation;

        public ApiSetLocationTask(Location location) {
            mLocation = location;
        }

        @Override
        protected Void loadInBackground() throws Exception {
            DataManager dataManager = App.getDataManager();
            ApiService apiService = dataManager.getApiService();

            HashMap<String, String> map = new HashMap<>();
            // The logged-in user is read when the task runs, not when it is built, so a user must
            // still be logged in at that point.
            map.put("api_id", dataManager.getLoggedInUser().apiId);
            map.put("location_id", mLocation.value);
            map.put("location_name", mLocation.name);
            apiService.setUserLocation(map).execute();

            return null;
        }

    }

    public static class ApiSetCityTask extends SyncTask {

        private final City mCity;

        public ApiSetCityTask(City mCity) {
            this.mCity = mCity;
        }

        @Override
        protected Void loadInBackground() throws Exception {
            DataManager dataManager = App.getDataManager();
            ApiService apiService = dataManager.getApiService();

            HashMap<String, String> map = new HashMap<>();
            map.put("api_id", dataManager.getLoggedInUser().apiId);
            // Same request shape as the location task, with the city id and name in place of the
            // location fields.
            map.put("city_id", mCity.id);
            map.put("city_name", mCity.name);
            apiService.setUserCity(map).execute();

            return null;
        }

    }

}
