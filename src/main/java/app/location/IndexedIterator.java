/*
 * List iterator that keeps a cursor between elements over indexes 0 to size-1. next reads at
 * position and then advances; previous steps back and then reads. Subclasses supply get, and size
 * is fixed at construction.
 */
package app.location;

import java.util.NoSuchElementException;

abstract class IndexedIterator extends ImmutableListIterator {
    private final int size;
    private int position;

    protected IndexedIterator(int size, int position) {
        Preconditions.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    protected abstract Object get(int i);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    /**
     * Example with size 3 at position 1: next returns element 1 and moves to 2. A following
     * previous returns element 1 again and goes back to 1.
     */
    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.position;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.position - 1;
    }
}
