/*
 * Iterates an ImmutableList by index. The list size is read once at construction, and get reads
 * straight from the list.
 */
package app.location;

final class ListIndexIterator extends IndexedIterator {
    private final ImmutableList list;

    ListIndexIterator(ImmutableList list, int i) {
        super(list.size(), i);
        this.list = list;
    }

    @Override // app.location.IndexedIterator
    protected final Object get(int i) {
        return this.list.get(i);
    }
}
