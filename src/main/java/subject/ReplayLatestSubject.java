/*
 * Keeps the most recent signal and hands it to each new observer before forwarding live signals,
 * and ends every observer once it completes or fails. Observers live in a copy-on-write array
 * swapped by compare-and-set, which is replaced for good by the TERMINATED sentinel at the end.
 * Each onNext stores the wrapped value and bumps a version under the write lock. A new
 * subscription reads both under the read lock, replays that value, and uses the version to drop
 * the matching live emission. Values that arrive while a replay runs are queued per subscription
 * and drained afterwards.
 */
package subject;

import checks.NullChecks;
import disposables.Disposable;
import helpers.ChunkedQueue;
import helpers.Notifications;
import helpers.TerminalMarkers;
import plugins.ErrorHooks;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import reactive.ApiObserver;

public final class ReplayLatestSubject extends AbstractSubject {

    private static final Object[] EMPTY_VALUES = new Object[0];

    static final InnerSubscription[] EMPTY = new InnerSubscription[0];

    /**
     * EMPTY and TERMINATED are both empty arrays told apart only by identity; remove returns early
     * on length 0, so it never overwrites TERMINATED.
     */
    static final InnerSubscription[] TERMINATED = new InnerSubscription[0];

    /**
     * Counts stored values and is written only under writeLock; it is paired with value so a
     * subscription can tell whether a live emission is the one it already replayed.
     */
    long version;

    final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    final Lock readLock = rwLock.readLock();
    final Lock writeLock = rwLock.writeLock();

    final AtomicReference<InnerSubscription[]> subscribers;

    /**
     * Holds the latest signal as wrapped by Notifications, including a terminal one; null until
     * the first signal.
     */
    final AtomicReference<Object> value;

    /**
     * Set at most once, to TerminalMarkers.COMPLETED or to the error; the compare-and-set from
     * null lets only the first terminal signal through.
     */
    final AtomicReference<Throwable> terminal;


    ReplayLatestSubject() {
        this.subscribers = new AtomicReference<>(EMPTY);
        this.value = new AtomicReference<>();
        this.terminal = new AtomicReference<>();
    }

    public static ReplayLatestSubject create() {
        return new ReplayLatestSubject();
    }

    /**
     * Appends by copying, for example [a, b] becomes [a, b, inner], and retries if another thread
     * swapped the array in between; false means the subject has already terminated.
     */
    boolean add(InnerSubscription inner) {
        InnerSubscription[] current;
        InnerSubscription[] updated;
        do {
            current = subscribers.get();
            if (current == TERMINATED) {
                return false;
            }

            int len = current.length;
            updated = new InnerSubscription[len + 1];
            System.arraycopy(current, 0, updated, 0, len);
            updated[len] = inner;
        } while (!subscribers.compareAndSet(current, updated));

        return true;
    }

    void remove(InnerSubscription inner) {
        for (; ; ) {
            InnerSubscription[] current = subscribers.get();
            int len = current.length;
            if (len == 0) {
                return;
            }

            // Searches by identity; an observer that is not found leaves the array unchanged.
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (current[i] == inner) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            InnerSubscription[] updated;
            // Removing the only observer reuses the shared EMPTY array. Otherwise the elements
            // before and after j are copied, so removing index 1 from [a, b, c] gives [a, c]. A
            // failed compare-and-set retries against the new array.
            if (len == 1) {
                updated = EMPTY;
            } else {
                updated = new InnerSubscription[len - 1];
                System.arraycopy(current, 0, updated, 0, j);
                System.arraycopy(current, j + 1, updated, j, len - j - 1);
            }
            if (subscribers.compareAndSet(current, updated)) {
                return;
            }
        }
    }

    void setValue(Object o) {
        // The write lock makes the version bump and the store one step for holders of the read
        // lock, so they never pair a new value with an old version.
        writeLock.lock();
        version++;
        value.lazySet(o);
        writeLock.unlock();
    }

    InnerSubscription[] takeSubscribers(Object value) {
        // getAndSet makes termination atomic with respect to add, which returns false from then
        // on. Only the first caller stores the terminal signal as the latest value, so a
        // subscription replaying at the same time receives the terminal signal.
        InnerSubscription[] a = subscribers.getAndSet(TERMINATED);
        if (a != TERMINATED) {

            setValue(value);
        }
        return a;
    }

    @Override
    public void onComplete() {

        // A second onComplete, or one after onError, is dropped silently.
        if (!terminal.compareAndSet(null, TerminalMarkers.COMPLETED)) {
            return;
        }
        Object o = Notifications.complete();
        for (InnerSubscription inner : takeSubscribers(o)) {

            // Each observer taken receives the terminal signal tagged with the version that
            // setValue just produced.
            inner.emitNext(o, version);
        }
    }

    @Override
    public void onNext(Object t) {
        NullChecks.requireNonNull(t, "onNext called with null. Null values are generally not allowed " +
                "in 2.x operators and sources.");

        if (terminal.get() != null) {
            return;
        }

        Object o = Notifications.next(t);
        // The value is stored before the observer array is read. A subscription added meanwhile
        // either replays this value or receives it below; if it replayed it, its index equals this
        // version and emitNext skips the value.
        setValue(o);

        for (InnerSubscription inner : subscribers.get()) {

            inner.emitNext(o, version);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // After termination the upstream is disposed at once; otherwise it is neither kept nor
        // used.
        if (terminal.get() != null) {
            d.dispose();
        }
    }

    @Override
    public void onError(Throwable t) {
        NullChecks.requireNonNull(t, "onError called with null. Null values are generally not allowed " +
                "in 2.x operators and sources.");

        // An error after termination is not delivered downstream; it goes to ErrorHooks.onError
        // instead.
        if (!terminal.compareAndSet(null, t)) {
            ErrorHooks.onError(t);
            return;
        }
        Object o = Notifications.error(t);
        for (InnerSubscription inner : takeSubscribers(o)) {

            inner.emitNext(o, version);
        }
    }

    @Override
    protected void subscribeActual(ApiObserver t) {
        InnerSubscription inner = new InnerSubscription(t, this);
        // onSubscribe runs before add, so the observer can dispose synchronously; if it did, the
        // subscription is removed right after being added.
        t.onSubscribe(inner);
        if (add(inner)) {
            if (inner.cancelled) {
                remove(inner);
            } else {
                inner.replayLatest();
            }
        } else {
            // add fails only after takeSubscribers, which follows a successful terminal
            // compare-and-set, so terminal is non-null here and holds either the completion marker
            // or the error.
            Throwable ex = terminal.get();
            if (ex == TerminalMarkers.COMPLETED) {
                t.onComplete();
            } else {
                t.onError(ex);
            }
        }
    }

    /**
     * Wraps the actual observer, holds the state and manages the events emission to it.
     */
    static final class InnerSubscription implements Disposable, ChunkedQueue.Condition {
        final ApiObserver downstream;

        final ReplayLatestSubject parent;

        /**
         * Version of the value this subscription replayed; a live emission carrying the same
         * version is skipped.
         */
        long index;
        /**
         * Indicates that the replay of the latest value is in progress or has been completed.
         */
        boolean started;
        /**
         * True while the latest value is being replayed; values arriving meanwhile are queued.
         */
        boolean hasValue;
        /**
         * Once true, values are emitted directly without synchronization.
         */
        boolean fastPath;

        /**
         * Values that arrived during a replay; created on first need and handed whole to
         * drainQueue.
         */
        ChunkedQueue queue;

        /**
         * Volatile so the unlocked checks in replayLatest and emitNext see a dispose made on
         * another thread.
         */
        volatile boolean cancelled;

        InnerSubscription(ApiObserver downstream,
                          ReplayLatestSubject parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public boolean accept(Object o) {
            // replayLatest returns without draining when this is true, which it always is once the
            // subscription is cancelled.
            return cancelled || Notifications.accept(o, downstream);
        }

        /**
         * Emit the latest value or if this is a continuation, then drain the queue.
         */
        void replayLatest() {
            if (cancelled) {
                return;
            }
            Object p;
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                if (started) {
                    return;
                }
                ReplayLatestSubject parent = this.parent;
                Lock lock = parent.readLock;
                lock.lock();
                // Version and value are read together under the read lock, so index matches the
                // value about to be replayed.
                index = parent.version;
                p = parent.value.get();
                lock.unlock();
                // With nothing stored, hasValue stays false and no replay happens, so later
                // emissions go out directly.
                hasValue = p != null;
                started = true;
            }
            if (p != null) {
                if (accept(p)) {
                    return;
                }
                drainQueue();
            }
        }

        void drainQueue() {
            while (!cancelled) {
                ChunkedQueue q;
                // The queue is taken and cleared under the lock, so values arriving during the
                // drain go into a new queue that the next pass picks up. hasValue is cleared only
                // when no queue is left, after which emitNext delivers directly.
                synchronized (this) {
                    q = queue;
                    if (q == null) {
                        hasValue = false;
                        return;
                    }
                    queue = null;
                }
                q.forEachWhile(this);
            }
        }

        /**
         * Tries to emit the next value or enqueues it if that fails (replay is in progress).
         *
         * @param value the value to emit or enqueue
         * @param version the version of the parent when the emission happened
         */
        void emitNext(Object value, long version) {
            if (cancelled) {
                return;
            }
            if (!fastPath) {
                synchronized (this) {
                    if (cancelled) {
                        return;
                    }
                    // The value with the replayed version was already delivered by the replay.
                    if (index == version) {
                        return;
                    }
                    // During a replay the value is queued so it follows the replayed one in order.
                    if (hasValue) {
                        ChunkedQueue q = queue;
                        if (q == null) {
                            q = new ChunkedQueue(4);
                            queue = q;
                        }
                        q.add(value);
                        return;
                    }
                    // If a live value arrives between add and replayLatest in subscribeActual,
                    // index is still 0 and hasValue false, so it is delivered here; marking
                    // started makes the later replayLatest return without sending an older value
                    // after it.
                    started = true;
                }
                fastPath = true;
            }
            accept(value);
        }

        @Override
        public void dispose() {
            // Only the first call removes the subscription from the parent.
            if (!cancelled) {
                cancelled = true;
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
