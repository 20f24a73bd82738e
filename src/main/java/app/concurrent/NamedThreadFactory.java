/*
 * Builds threads through the platform default factory, wrapping each task first, and gives every
 * thread the same fixed name.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory;
    private final String name;

    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        // A null name fails here, at construction, rather than later when the first thread is
        // named.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        Runnable renamingRunnable = new WrappedRunnable(runnable, 0);
        Thread thread = defaultFactory.newThread(renamingRunnable);

        thread.setName(name);

        return thread;
    }

}
