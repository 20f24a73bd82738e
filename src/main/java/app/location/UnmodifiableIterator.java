/*
 * Base iterator that forbids removal: remove always throws UnsupportedOperationException, and
 * subclasses supply hasNext and next.
 */
package app.location;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    protected UnmodifiableIterator() {
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
