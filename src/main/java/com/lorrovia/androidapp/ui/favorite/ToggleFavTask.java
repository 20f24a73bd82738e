/*
 * Toggles a restaurant's saved-favorite state through the data manager in the background and
 * applies the result on completion. loadInBackground chooses delete or save from
 * mRestaurant.favorite. onStartLoading and onEndLoading show and hide progress on the optional
 * LoaderLayout. On success, onEndLoading stores the returned Boolean as the new favorite flag,
 * posts EventRestaurantUpdated and shows a message; on failure it hands the exception to
 * ErrorHandler.
 */
package com.lorrovia.androidapp.ui.favorite;

import android.app.Activity;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DataLoadTask;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.Analytics;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.events.EventRestaurantUpdated;
import com.lorrovia.androidapp.models.Restaurant;

public class ToggleFavTask extends DataLoadTask<Boolean> {
    private final Activity mActivity;
    private final Restaurant mRestaurant;
    private final LoaderLayout mLoaderLayout;

    public ToggleFavTask(Restaurant restaurant, Activity activity, LoaderLayout loaderLayout) {
        this.mRestaurant = restaurant;
        this.mActivity = activity;
        this.mLoaderLayout = loaderLayout;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        if (mLoaderLayout != null) {
            mLoaderLayout.showProgressOverContent();
        }
    }

    @Override
    protected void onEndLoading(boolean success, boolean hasData, Boolean result, Exception mException) {
        if (mLoaderLayout != null) {
            mLoaderLayout.showContents();
        }
        if (success) {
            if (hasData) {
                mRestaurant.favorite = result;
                App.getEventBus().post(new EventRestaurantUpdated(mRestaurant));
            }
            // A result of true shows the added message and tracks the add by restaurant name,
            // false shows the removed message, and null shows nothing.
            if (result != null && result) {
                ErrorHandler.showErrorMessage(mActivity, R.string.added_as_fav);
                Analytics.getInstance(mActivity).trackAddFavorite(mRestaurant.name);
            } else if (result != null) {
                ErrorHandler.showErrorMessage(mActivity, R.string.removed_as_fav);
            }
        } else {
            ErrorHandler.handleErrorMessage(mActivity, mException);
        }
    }

    @Override
    protected Boolean loadInBackground() throws Exception {
        // The direction comes from the flag as it stands when the background work runs. The flag
        // changes only once onEndLoading stores the result.
        if (mRestaurant.favorite) {
            return App.getDataManager().deleteSavedRestaurant(mRestaurant.id);
        } else {
            return App.getDataManager().saveRestaurant(mRestaurant.id);
        }
    }
}
