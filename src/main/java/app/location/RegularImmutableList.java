/*
 * Array-backed immutable list whose elements are the first length slots of array. EMPTY is the
 * shared zero-length instance. It reports itself as a full view, so copyOf reuses it and toArray
 * can copy the range 0 to length straight from the array.
 */
package app.location;

import j$.util.Objects;

final class RegularImmutableList extends ImmutableList {
    static final ImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    final transient Object[] array;
    private final transient int length;

    RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        Object obj;
        // The index is checked against length, not array.length. A null slot throws instead of
        // being returned.
        Preconditions.checkElementIndex(i, this.length, "index");
        obj = this.array[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    final Object[] internalArray() {
        return this.array;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    final int internalArrayEnd() {
        return this.length;
    }

    @Override
    final boolean isPartialView() {
        return false;
    }

    @Override
    final int copyIntoArray(Object[] target, int i) {
        // Copies slots 0 to length into the target starting at index i, and returns the index
        // after the last one written.
        System.arraycopy(this.array, 0, target, i, this.length);
        return i + this.length;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.length;
    }
}
