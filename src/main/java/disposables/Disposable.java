/*
 * Contract for a resource that can be released and report whether it was.
 */
package disposables;

public interface Disposable {

	void dispose();
	boolean isDisposed();
}
