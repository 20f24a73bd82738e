package com.lorrovia.androidapp.core;

import android.os.AsyncTask;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONException;

import timber.log.Timber;

public abstract class AsyncDataLoader<T> {
    /**
     * There is one task per loader, and an AsyncTask runs only once, so a second execute throws
     * IllegalStateException.
     */
    private final LoadTask task = new LoadTask();
    private T data;
    private Exception exception;



    protected abstract T loadData() throws IOException, JSONException;
    protected void onPreLoad() {}

    // Arguments are:
    // boolean success 'True' if loadData() threw no exception.
    // boolean hasData 'True' if the data returned by loadData is not 'null' and has length (or not empty) > 0.
    // Object data The return value of loadData().
    // Exception exception Exception, if any, thrown by loadData().
    protected abstract void onLoadFinished(boolean success, boolean hasData, T data, Exception exception);


    public void cancel() {
        // After cancellation onPostExecute is skipped, so onLoadFinished is not called.
        task.cancel(true);
    }

    // Runs the load on the thread pool executor
    public void execute() {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private final class LoadTask extends AsyncTask<Void, Void, Void> {
        @Override protected void onPreExecute() {
            super.onPreExecute();

            onPreLoad();
        }

        @Override protected Void doInBackground(Void... voids) {
            try {
                data = loadData();
            } catch (Exception exp) {
                // Failures after cancel are not logged, but they are still recorded in exception.
                if (!this.isCancelled()) {
                    Timber.e(exp, "Error executing data load task.");
                }
                exception = exp;
            }
            return null;
        }

        @Override protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Null counts as no data, and arrays, Collections and Maps must be non-empty. Any
            // other object, such as an Integer 0, counts as data.
            boolean hasData = data != null && (!data.getClass().isArray() ? (data instanceof Collection ? !((Collection)data).isEmpty() : (data instanceof Map ? !((Map)data).isEmpty() : true)) : (Array.getLength(data) > 0));

            boolean success = exception == null;

            onLoadFinished(success, hasData, data, exception);
        }
    }
}
