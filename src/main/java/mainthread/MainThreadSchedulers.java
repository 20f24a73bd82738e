package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * Provides the scheduler for Android's main thread.
 */
public abstract class MainThreadSchedulers {

	/**
	 * The hook may substitute its own scheduler. The callable defers touching the holder until the
	 * hook calls it.
	 */
	private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
		@Override public Scheduler call() {
			return MainThreadHolder.instance;
		}
	});


	/** Lazy initialization holder class for main thread scheduler. */
	private static abstract class MainThreadHolder {
		/**
		 * Created only when the holder class is first referenced, on the main looper.
		 */
		static final Scheduler instance =
				new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
	}

	/**
	 * A {@link Scheduler} which executes actions on Android's main thread.
	 */
	public static Scheduler mainThread() {
		// The hook is applied on every call.
		return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
	}
}
