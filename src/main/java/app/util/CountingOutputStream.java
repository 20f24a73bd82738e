/*
 * Output stream wrapper that forwards every write to the wrapped stream and counts the bytes
 * written.
 */
package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {

	private long count = 0L;

	public CountingOutputStream(OutputStream out) {
		super(out);
	}

	public long getCount() {
		return count;
	}

	@Override
	public void close() throws IOException {
		out.close();
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		// Counted only after the write returns, so a write that throws adds nothing.
		count += len;
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		count++;
	}
}
