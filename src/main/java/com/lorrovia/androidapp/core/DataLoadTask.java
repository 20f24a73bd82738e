package com.lorrovia.androidapp.core;

import android.os.AsyncTask;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import timber.log.Timber;

/**
 * Helper class to execute a background task to load data (HTTP calls, database operations, etc).
 *
 */
public abstract class DataLoadTask<T> {
	private Exception mError;
	private T mResult;

	/**
	 * There is one AsyncTask per instance, and an AsyncTask can execute only once, so a second
	 * run() throws IllegalStateException.
	 */
	private final DataLoadTask<T>.Task mTask = new Task();

	public void run() {
		// The pool executor lets several loads run in parallel instead of on the serial default.
		mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void cancel() {
		// Once cancelled, AsyncTask skips onPostExecute, so onEndLoading is not called.
		mTask.cancel(true);
	}

	public boolean isLoading() {
		// Returns false both before run() and after the task has finished.
		return mTask.getStatus() == AsyncTask.Status.RUNNING;
	}

	private final class Task extends AsyncTask<Void,Void,Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			onStartLoading();
		}

		@Override
		protected Void doInBackground(Void... args) {
			try {
				mResult = loadInBackground();
			} catch (Exception error) {
				// Errors after cancellation are expected and not logged, but they are still
				// recorded.
				if (!isCancelled()) Timber.e(error, "Error executing data load task.");
				mError = error;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			// A null result, or an empty array, collection or map, counts as no data. Any other
			// non-null object counts as data.
			boolean hasData = true;
			if (mResult == null) {
				hasData = false;
			} else {
				if (mResult.getClass().isArray()) {
					int length  = Array.getLength(mResult);
					if (length <= 0) {
						hasData = false;
					}
				} else if (mResult instanceof Collection) {
					Collection<?> collection = (Collection<?>) mResult;
					hasData = !collection.isEmpty();
				} else if (mResult instanceof Map) {
					Map<?, ?> map = (Map<?, ?>) mResult;
					hasData = !map.isEmpty();
				}
			}

			// Success depends only on the absence of an error, so a null result still counts as
			// successful.
			boolean isSuccessful = mError == null;
			onEndLoading(isSuccessful, hasData, mResult, mError);
		}
	}

	/**
	 * Hook invoked by this task before calling {@link #loadInBackground()}.
	 */
	@SuppressWarnings("EmptyMethod")
	protected void onStartLoading() {}

	/**
	 * Hook to be overridden by users to execute their background logic.
	 */
	protected abstract T loadInBackground() throws Exception;

	/**
	 * Hook to be overridden by users to notify them when the background task has finished.
	 *
	 * @param successful If false, one or more exceptions occurred during the execution of loadInBackground().
	 * @param hasData if successful is true, determines if the data returned by the task is empty or not.
	 * @param result if successful is true, the result of executing the task. Otherwise, it is null.
	 *               Beware, in this case that null is returned as a valid result.
	 * @param error if successful is false, the error that caused the failure.
	 */
	protected abstract void onEndLoading(boolean successful, boolean hasData, T result, Exception error);
}
