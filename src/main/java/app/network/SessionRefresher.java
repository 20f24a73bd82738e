/*
 * Batches refresh requests on the main looper. On each run it compares the API manager's current
 * user and delivery location with the last ones seen and stores any that changed. refresh removes
 * a pending runnable before posting, so several calls before the main thread runs start only one
 * RefreshTask. The runnable cancels the previous task before starting a new one. The comparison
 * itself happens in onPreLoad, and loadData returns null at once.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.AsyncDataLoader;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;

/**
 * Tracks whether the signed-in user or the delivery location has changed.
 */
class SessionRefresher {
    /**
     * The last user seen. It starts null, so the first run with a signed-in user counts as a
     * change.
     */
    private User user;
    /**
     * The last delivery location seen. It starts null, in the same way as user.
     */
    private Location location;
    /**
     * Bound to the main looper, so refreshRunnable runs on the main thread whichever thread calls
     * refresh.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private RefreshTask refreshTask;

    /**
     * Cancelling the earlier task first keeps at most one RefreshTask that this refresher still
     * refers to.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (refreshTask != null) {
                refreshTask.cancel();
            }
            refreshTask = new RefreshTask();
            refreshTask.execute();
        }
    };

    /**
     * Cancels any task still running when the refresher is garbage-collected.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (refreshTask != null) {
            refreshTask.cancel();
        }
    }

    /**
     * Removing before posting merges rapid calls into one pending run.
     */
    void refresh() {
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    private class RefreshTask extends AsyncDataLoader<Void> {
        private boolean userChanged;
        private boolean locationChanged;

        @Override
        protected void onPreLoad() {
            super.onPreLoad();

            // Users are compared by apiId. Stored "a" and new "b" is a change, new null with a
            // stored user is a change, and both null is no change.
            userChanged = false;
            User newUser = App.getApiManager().getUser();
            if (newUser != null) {
                userChanged = user == null || !newUser.apiId.equals(user.apiId);
            } else {
                userChanged = user != null;
            }
            if (userChanged) {
                user = newUser;
            }

            locationChanged = false;
            Location newLocation = App.getApiManager().getDeliveryLocation();
            if (newLocation != null) {
                // Locations are compared by their value field. A null value in a non-null
                // newLocation would throw NullPointerException here.
                locationChanged = location == null || !newLocation.value.equals(location.value);
            } else {
                locationChanged = location != null;
            }
            if (locationChanged) {
                location = newLocation;
            }
        }

        /**
         * Nothing is loaded. The work happens in onPreLoad.
         */
        @Override
        protected Void loadData() {
            return null;
        }

        @Override
        protected void onLoadFinished(boolean success, boolean hasData, Void data, Exception error) {
            onSyncResult(success, hasData, data, error);
        }

        protected void onSyncResult(boolean success, boolean hasData, Void data, Exception error) {
        }
    }
}
