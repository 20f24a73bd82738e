/*
 * Builds threads through the platform default factory and names each one with a fixed prefix plus
 * a per-factory counter, so threads from one factory can be told apart.
 */
package app.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.common.internal.Preconditions;

public class NumberedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory;
    private final String name;
    private final AtomicInteger threadCount;

    public NumberedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
        this.threadCount = new AtomicInteger();
    }

    @Override
    public final Thread newThread(Runnable runnable) {

        Runnable renamingRunnable = new WrappedRunnable(runnable, 0);
        Thread thread = defaultFactory.newThread(renamingRunnable);

        // getAndIncrement gives each concurrent caller a distinct number starting at 0, so prefix
        // "io" yields "io[0]", then "io[1]". Past Integer.MAX_VALUE the counter wraps to negative
        // numbers.
        int threadNumber = threadCount.getAndIncrement();

        thread.setName(name + "[" + threadNumber + "]");

        return thread;
    }

}
