/*
 * Subclasses supply only loadData. Completion is handled here: a failed run is logged through
 * Timber with its exception, and a successful one does nothing.
 */
package app.network;

import timber.log.Timber;

import com.lorrovia.androidapp.core.AsyncDataLoader;

/**
 * Performs a task in the background and logs a failure.
 */
abstract class SyncTask extends AsyncDataLoader<Void> {
    @Override
    protected void onLoadFinished(boolean success, boolean hasData, Void data, Exception error) {
        logIfFailed(success, hasData, data, error);
    }

    protected void logIfFailed(boolean success, boolean hasData, Void data, Exception error) {
        if (!success) {
            Timber.e(error, "Error running background sync task.");
        }
    }
}
