/*
 * Base class for read-only collections. Every mutator declared here throws
 * UnsupportedOperationException, and subclasses supply the elements through size, copyIntoArray
 * and an optional backing array marked by internalArray, internalArrayStart and internalArrayEnd.
 * toArray uses that backing range for a single range copy when it can, and otherwise falls back to
 * copyIntoArray. Streams, spliterators, forEach, removeIf and toArray(IntFunction) go through the
 * j$ library's default-method helpers. The java.util variants convert the j$ stream or spliterator
 * with the Wrapper classes.
 */
package app.location;

import j$.lang.Iterable$_CC;
import j$.util.Collection;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.Spliterators;
import j$.util.stream.Stream$Wrapper;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable, Collection {
    /**
     * Zero-length array that toArray() hands to toArray(Object[]). For an empty collection, this
     * same shared instance is what the caller gets back.
     */
    private static final Object[] EMPTY_ARRAY = new Object[0];

    ImmutableCollection() {
    }

    /**
     * Returns a list with the same elements. ImmutableList returns itself, and
     * ImmutableList.copyOf relies on this to reuse immutable inputs.
     */
    public abstract ImmutableList asImmutableList();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements into array starting at index i and returns the index just past the last
     * one written. The array must already have room for size elements from i onward.
     */
    abstract int copyIntoArray(Object[] array, int i);

    @Override
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    /**
     * True when the collection is a window into a larger backing array, as ImmutableSubList is.
     * copyOf then copies the elements out instead of keeping the view.
     */
    abstract boolean isPartialView();

    /**
     * The elements occupy the slots of this array from internalArrayStart up to, but not
     * including, internalArrayEnd. toArray also accepts a null return and then allocates a new
     * array.
     */
    abstract Object[] internalArray();

    abstract int internalArrayEnd();

    abstract int internalArrayStart();

    @Override
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * The default removeIf removes matches through the iterator, whose remove throws. So only a
     * predicate that matches nothing returns normally.
     */
    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public final j$.util.Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] array) {
        // Calling getClass on the argument throws NullPointerException for a null array before any
        // other work is done.
        array.getClass();
        int size = size();
        int length = array.length;
        if (length < size) {
            // The array is too small, so an exact copy of the backing range is returned with the
            // caller's array type. For example, a String[2] passed for a 5-element list yields a
            // new String[5].
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, internalArrayStart(), internalArrayEnd(), array.getClass());
            }
            // With no backing array, a new array of the same component type and exactly size slots
            // is made. Shrinking to zero first means the later copyOf carries over only the type,
            // not any old elements.
            if (length != 0) {
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            array[size] = null;
        }
        // Reached when the array had room or was just grown. The elements fill indexes 0 to
        // size-1.
        copyIntoArray(array, 0);
        return array;
    }
}
