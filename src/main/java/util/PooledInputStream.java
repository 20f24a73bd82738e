/*
 * Wraps another InputStream so that an IOException from read or skip is kept and can be fetched
 * with getError after the stream is used. Instances are shared through a static pool. obtain takes
 * a pooled instance or makes a new one and sets its stream. recycle clears the stream and error
 * and puts the instance back. The pool is locked for each poll and offer, while the rest of the
 * calls go straight to the wrapped stream.
 */
package util;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    private static final Queue<PooledInputStream> pool = Util.createQueue(0);
    private IOException error;
    private InputStream stream;

    public static PooledInputStream obtain(InputStream other) {
        PooledInputStream result;
        synchronized (pool) {
            result = pool.poll();
        }
        if (result == null) {
            result = new PooledInputStream();
        }
        // A pooled instance is reused as-is, and its error was already cleared by recycle.
        result.setStream(other);
        return result;
    }

    PooledInputStream() {
    }

    public IOException getError() {
        return this.error;
    }

    public int available() throws IOException {
        return this.stream.available();
    }

    /**
     * After this, the instance may be handed to another caller by obtain, and any call that
     * reaches the cleared stream throws NullPointerException. close does not recycle, so callers
     * must do both.
     */
    public void recycle() {
        this.error = null;
        this.stream = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    public void close() throws IOException {
        this.stream.close();
    }

    void setStream(InputStream stream) {
        this.stream = stream;
    }

    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    public boolean markSupported() {
        return this.stream.markSupported();
    }

    public int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            // The error is kept and then rethrown, so callers still see the exception. available,
            // mark and reset do not record errors.
            this.error = e;
            throw e;
        }
    }

    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    public int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }

    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.error = e;
            throw e;
        }
    }
}
