/*
 * Decides on the main thread when the cart summary must be refreshed after the logged-in user or
 * delivery location changes. trigger posts a runner that cancels any running sync task and starts
 * a new one. That task compares the current user and location with the last ones seen, which are
 * kept on the helper and shared by every task. It fetches the cart summary in loadInBackground
 * when a change calls for it.
 */
package com.lorrovia.androidapp.data;

import android.os.Handler;
import android.os.Looper;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.DataLoadTask;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.User;

class SyncHelper {
    private Handler mHandler;

    private User mLastUser;
    private Location mLastLocation;
    private SyncTask mSyncTask;

    SyncHelper() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    void trigger() {
        // Removing the pending runner first means several triggers before it runs collapse into a
        // single sync.
        mHandler.removeCallbacks(mRunner);
        mHandler.post(mRunner);
    }

    private final Runnable mRunner = new Runnable() {
        @Override
        public void run() {
            if (mSyncTask != null) {
                mSyncTask.cancel();
            }

            mSyncTask = new SyncTask();
            mSyncTask.run();
        }
    };

    private class SyncTask extends DataLoadTask<Void> {

        private boolean mUserChanged;
        private boolean mLocationChanged;

        @Override
        protected void onStartLoading() {
            super.onStartLoading();

            mUserChanged = false;
            User currentUser = App.getDataManager().getLoggedInUser();
            if (currentUser != null) {
                mUserChanged = mLastUser == null || !currentUser.apiId.equals(mLastUser.apiId);
            } else {
                mUserChanged = mLastUser != null;
            }

            // The last values are updated here, before the background step, so a change is
            // consumed even if this task is later cancelled.
            if (mUserChanged) {
                mLastUser = currentUser;
            }

            mLocationChanged = false;
            Location currentLocation = App.getDataManager().getDeliveryLocation();
            if (currentLocation != null) {
                mLocationChanged = mLastLocation == null || !currentLocation.value.equals(mLastLocation.value);
            } else {
                mLocationChanged = mLastLocation != null;
            }

            if (mLocationChanged) {
                mLastLocation = currentLocation;
            }

        }

        @Override
        protected Void loadInBackground() throws Exception {

            // Any user change, including logout, syncs the cart; a location change syncs only
            // while both a user and a location are known, so setting a location while logged out
            // does nothing.
            if (mUserChanged || (mLocationChanged && mLastUser != null && mLastLocation != null)) {
                // Sync cart
                App.getDataManager().getAndUpdateCartSummary();
            }

            return null;
        }

        @Override
        protected void onEndLoading(boolean success, boolean hasData, Void data, Exception ex) {
            // Nothing to do
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (mSyncTask != null) {
            mSyncTask.cancel();
        }
    }
}
