/*
 * Read-only, random-access list base: subclasses supply get and size, and the queries, equality,
 * hashing, iteration and sub-list methods here are built on those two. copyOf and createFromArray
 * produce RegularImmutableList instances, with one shared EMPTY for zero elements. subList returns
 * an ImmutableSubList view over this list. Nulls are rejected when copying from an ordinary
 * collection, and hashCode calls hashCode on every element.
 */
package app.location;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess, j$.util.List {
    /**
     * The single iterator returned for every empty list. With size 0 its position stays at 0, so
     * sharing it carries no changing state.
     */
    private static final ImmutableListIterator EMPTY_ITERATOR = new ListIndexIterator(RegularImmutableList.EMPTY, 0);

    ImmutableList() {
    }

    public static ImmutableList of() {
        return RegularImmutableList.EMPTY;
    }

    public static ImmutableList copyOf(Collection collection) {
        // Immutable inputs are reused as they are. A partial view, however, is copied into its own
        // exactly sized array, so the result no longer points into its parent's array.
        if (collection instanceof ImmutableCollection) {
            ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            if (asImmutableList.isPartialView()) {
                Object[] array = asImmutableList.toArray();
                asImmutableList = createFromArray(array, array.length);
            }
            return asImmutableList;
        }
        // Any other collection is turned into an array with toArray and scanned for nulls. That
        // array is then wrapped directly.
        Object[] array = collection.toArray();
        int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                // The builder's capacity is the digit count of i plus the 9 characters of "at
                // index ". For i = 12, the message is "at index 12", which is 11 characters.
                throw new NullPointerException(new StringBuilder(String.valueOf(i).length() + 9).append("at index ").append(i).toString());
            }
        }
        return createFromArray(array, length);
    }

    static ImmutableList createFromArray(Object[] array, int length) {
        // Zero length maps to the shared EMPTY instance. Any other length wraps the given array by
        // reference.
        return length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(array, length);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        int size;
        if (obj == this) {
            return true;
        }
        // Any List of the same size can be equal. A RandomAccess list is compared element by
        // element by index, and any other list by walking both iterators in step.
        if (obj instanceof List) {
            List list = (List) obj;
            size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equal(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator it2 = list.iterator();
                // The loop stops at the first unequal pair or when the other iterator runs out
                // first. It returns true only when both iterators run out together.
                do {
                    if (!it.hasNext()) {
                        if (!it2.hasNext()) {
                            return true;
                        }
                        break;
                    }
                } while (it2.hasNext() && Objects.equal(it.next(), it2.next()));
            }
        }
        return false;
    }

    @Override
    int copyIntoArray(Object[] array, int i) {
        int size = size();
        for (int index = 0; index < size; index++) {
            array[i + index] = get(index);
        }
        return i + size;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        // Uses the same formula as java.util.List.hashCode, so equal lists of other types hash
        // alike. For element hashes 2 and 5 the result is (31 * 1 + 2) * 31 + 5 = 1028.
        int hash = 1;
        int size = size();
        for (int index = 0; index < size; index++) {
            hash = (hash * 31) + get(index).hashCode();
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        int result = -1;
        // Null is rejected at once with -1, so the loop can call equals on obj safely.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            if (obj.equals(get(index))) {
                result = index;
                break;
            }
        }
        return result;
    }

    @Override // java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        int result = -1;
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the first hit is the last occurrence. For example, [a, b, a]
        // gives 2 for a.
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                result = index;
                break;
            }
        }
        return result;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        // The index is checked against size, then the shared empty iterator is returned for an
        // empty list.
        Preconditions.checkPositionIndex(i, size(), "index");
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ListIndexIterator(this, i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        // A range covering the whole list returns this, and an empty range returns the shared
        // EMPTY. For example, subList(2, 5) of a 10-element list gives a view with offset 2 and
        // length 3.
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, i);
    }
}
