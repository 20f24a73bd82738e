/*
 * Window onto length elements of a parent list, starting at offset and sharing the parent's
 * storage. get shifts the index by offset, and the internal-array range is the parent's range
 * moved by offset. subList on a view is answered by the parent directly, using shifted indexes.
 */
package app.location;

final class ImmutableSubList extends ImmutableList {
    final ImmutableList parent;
    final transient int offset;
    final transient int length;

    ImmutableSubList(ImmutableList parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    final boolean isPartialView() {
        return true;
    }

    @Override
    final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    final int internalArrayEnd() {
        // Example: a parent starting at 0 with offset 2 and length 3 gives the range 2 to 5.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The index is checked against this view's length, not the parent's. For example, with
        // offset 2 and length 3, get(3) fails even though parent index 5 exists.
        Preconditions.checkElementIndex(i, this.length, "index");
        return this.parent.get(i + this.offset);
    }

    @Override // java.util.List
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Example with offset 2: subList(1, 3) becomes parent.subList(3, 5), which gives offset 3
        // and length 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableList immutableList = this.parent;
        int start = this.offset;
        return immutableList.subList(fromIndex + start, start + toIndex);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.length;
    }
}
