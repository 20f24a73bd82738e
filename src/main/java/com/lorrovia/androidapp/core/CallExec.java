package com.lorrovia.androidapp.core;

import com.lorrovia.androidapp.errors.AppError;
import com.lorrovia.androidapp.errors.AppException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Small helper class to execute server calls.
 *
 */
public class CallExec {
	/**
	 * Defines a listener to capture the raw callback data.
	 *
	 */
	private static class CallListener<T> implements Callback<T> {
		private final CountDownLatch mLatch;
		private Call<T> mCall;
		private Response<T> mResponse;
		private Throwable mError;

		CallListener(CountDownLatch latch) {
			mLatch = latch;
		}

		@Override
		public void onResponse(Call<T> call, Response<T> response) {
			mCall = call;
			mResponse = response;
			// Count down only after the fields are written, so the thread released from await()
			// sees them.
			mLatch.countDown();
		}

		@Override
		public void onFailure(Call<T> call, Throwable t) {
			mCall = call;
			mError = t;
			mLatch.countDown();
		}
	}

	/**
	 * Executes a set of service calls in parallel (asynchronously). The raw response
	 * objects for each call are returned in a map.
	 */
	@SafeVarargs
	public static <T> Map<Call<T>, Response<T>> execParallel(Call<T>... calls) throws Exception {
		// A null or empty argument returns an empty map without waiting.
		Map<Call<T>, Response<T>> result = new HashMap<>();
		if (calls == null || calls.length < 1) return result;

		List<CallListener<?>> listeners = new ArrayList<>();
		// One count per call, so await() returns only once every call has reported back, whether
		// it succeeded or failed.
		CountDownLatch latch = new CountDownLatch(calls.length);
		for (Call<T> call : calls) {
			CallListener<T> listener = new CallListener<>(latch);
			listeners.add(listener);
			call.enqueue(listener);
		}

		// Waits with no timeout.
		latch.await();
		for (CallListener<?> listener : listeners) {
			// Any failed call aborts the whole batch, and no responses are returned. An HTTP error
			// status still arrives through onResponse and lands in the map.
			if (listener.mError != null) {
				throw  new AppException(AppError.HTTP_REQUEST_FAILED, listener.mError);
			}
			result.put((Call<T>)listener.mCall, (Response<T>)listener.mResponse);
		}

		return result;
	}
}
