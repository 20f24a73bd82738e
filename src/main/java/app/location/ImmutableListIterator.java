/*
 * Base for read-only list iterators. add and set always throw UnsupportedOperationException, and
 * remove already throws in UnmodifiableIterator, so callers can only move and read.
 */
package app.location;

import java.util.ListIterator;

public abstract class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
    protected ImmutableListIterator() {
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
