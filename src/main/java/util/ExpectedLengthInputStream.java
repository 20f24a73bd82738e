/*
 * Wraps a stream that is expected to hold a known number of bytes and counts each byte the read
 * methods return. If the underlying stream reports end of data before that count is reached, the
 * read throws IOException instead of returning -1. available() also reports the bytes still
 * expected. Instances are made through wrap.
 */
package util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    private final long expectedLength;
    private int bytesRead;

    public static InputStream wrap(InputStream other, long expectedLength) {
        return new ExpectedLengthInputStream(other, expectedLength);
    }

    private ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    private int countBytes(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
        } else if (this.expectedLength - ((long) this.bytesRead) > 0) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
        return count;
    }

    public synchronized int available() throws IOException {
        // Expected 100 with 60 read reports at least 40, even when the underlying stream reports
        // less.
        return (int) Math.max(this.expectedLength - ((long) this.bytesRead), (long) this.in.available());
    }

    public synchronized int read() throws IOException {
        int i;
        int value = super.read();
        if (value >= 0) {
            i = 1;
        } else {
            i = -1;
        }
        countBytes(i);
        return value;
    }

    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return countBytes(super.read(buffer, byteOffset, byteCount));
    }

    public int read(byte[] buffer) throws IOException {
        // Goes through the three-argument overload so the bytes are counted there.
        return read(buffer, 0, buffer.length);
    }
}
