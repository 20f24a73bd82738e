/*
 * Records the adapter positions of the first and last laid-out views from each layout pass, kept
 * in two sorted sets. recordVisibleItems adds to the sets, getLastPosition, isPositionCached and
 * floorPosition read them, and invalidateFrom drops entries from a position onward. saveState
 * hands both sets to a PositionState and restoreState takes them back, sharing rather than copying
 * them.
 */
package layout.cache;

import android.os.Parcelable;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;

@SuppressWarnings("unchecked")
class DefaultPositionCache implements PositionCache {


    private RecyclerView.LayoutManager layoutManager;
    /**
     * Set true in the constructor and not changed anywhere in this class, so recordVisibleItems
     * records on every call.
     */
    private boolean trackingEnabled;
    /**
     * Each set holds at most maxSize + 1 entries because trimming runs before the add: at 1001
     * entries the lowest is dropped, then the add can bring the set back to 1001.
     */
    private int maxSize = 1000;
    private NavigableSet<Integer> firstPositions = new TreeSet<>();
    private NavigableSet<Integer> lastPositions = new TreeSet<>();


    DefaultPositionCache(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.trackingEnabled = true;
    }


    /**
     * Dropping one lowest entry per set is enough, because each recordVisibleItems call adds at
     * most one entry to each set.
     */
    private void trimToMaxSize() {
        if (firstPositions.size() > maxSize) {
            firstPositions.remove(firstPositions.first());
        }

        if (lastPositions.size() > maxSize) {
            lastPositions.remove(lastPositions.first());
        }
    }


    @Override
    public Integer getLastPosition() {
        if (isEmpty()) return null;
        return lastPositions.last();
    }


    /**
     * Only last positions are checked, so a position recorded only as a row's first view reports
     * false.
     */
    @Override
    public boolean isPositionCached(int position) {
        return lastPositions.contains(position);
    }


    @Override
    public void restoreState(@Nullable Parcelable parcelable) {
        if (parcelable == null) return;
        if (!(parcelable instanceof PositionState)) {
            throw new IllegalStateException("wrong parcelable passed");
        }
        PositionState state = (PositionState) parcelable;
        this.firstPositions = state.getFirstPositions();
        this.lastPositions = state.getLastPositions();
    }

    @Override
    public void recordVisibleItems(List views) {
        if (!trackingEnabled) return;
        if (views.isEmpty()) return;

        Pair first = (Pair) views.get(0);
        Pair last = (Pair) views.get(views.size() - 1);
        int firstPosition = layoutManager.getPosition((View) first.second);
        int lastPosition = layoutManager.getPosition((View) last.second);
        trimToMaxSize();
        firstPositions.add(firstPosition);
        lastPositions.add(lastPosition);
    }


    @Override
    public int floorPosition(int position) {
        // With first positions {0, 5, 10}, floorPosition(7) returns 5, while floorPosition(-1) has
        // no floor and returns -1.
        Integer first = firstPositions.floor(position);
        return first == null ? position : first;
    }

    @Override
    public void clear() {
        firstPositions.clear();
        lastPositions.clear();
    }


    @Override
    public Parcelable saveState() {
        return new PositionState(firstPositions, lastPositions);
    }

    @Override
    public void invalidateFrom(int position) {
        // With first {0, 5, 10} and last {4, 9, 14}, invalidateFrom(7) leaves first {0, 5}. The
        // greatest remaining first below 7 is 5, so last positions from 5 on are removed, leaving
        // {4}.
        if (isEmpty()) return;

        // remove from first
        Iterator<Integer> firstIter = firstPositions.tailSet(position, true).iterator();
        while(firstIter.hasNext()) {
            firstIter.next();
            firstIter.remove();
        }

        int removeLastFrom = position;
        Integer before = firstPositions.lower(position);
        if (before != null) removeLastFrom = before;

        Iterator<Integer> lastIter = lastPositions.tailSet(removeLastFrom, true).iterator();
        while(lastIter.hasNext()) {
            lastIter.next();
            lastIter.remove();
        }
    }


    public boolean isEmpty() {
        return lastPositions.isEmpty();
    }

}
