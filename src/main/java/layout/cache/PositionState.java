/*
 * Carries a position cache's first and last position sets through a Parcel, so they survive saved
 * instance state. writeToParcel writes both sets as lists, and CREATOR rebuilds an instance from
 * them through the private parcel constructor. An instance made by the package constructor holds
 * the cache's own sets, so the cache's later changes show in it until it is written.
 */
package layout.cache;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.TreeSet;

public final class PositionState implements Parcelable {

    public static final Creator<PositionState> CREATOR = new Creator<PositionState>() {
        @Override
        public PositionState createFromParcel(Parcel source) {
            return new PositionState(source);
        }

        @Override
        public PositionState[] newArray(int size) {
            return new PositionState[size];
        }
    };


    private NavigableSet<Integer> firstPositions = new TreeSet<>();
    private NavigableSet<Integer> lastPositions = new TreeSet<>();


    /**
     * Returns the live set, so a cache restored from this state keeps using it directly.
     */
    NavigableSet<Integer> getLastPositions() {
        return lastPositions;
    }


    NavigableSet<Integer> getFirstPositions() {
        return firstPositions;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sets are copied into lists for Parcel.writeList. First positions are written before
        // last, matching the read order in the parcel constructor.
        LinkedList<Integer> firstPositions = new LinkedList<>(this.firstPositions);
        LinkedList<Integer> lastPositions = new LinkedList<>(this.lastPositions);
        dest.writeList(firstPositions);
        dest.writeList(lastPositions);
    }

    PositionState(NavigableSet<Integer> firstPositions, NavigableSet<Integer> lastPositions) {
        this.firstPositions = firstPositions;
        this.lastPositions = lastPositions;
    }

    @SuppressWarnings("unchecked")
    private PositionState(Parcel source) {
        LinkedList<Integer> firstPositions = new LinkedList<>();
        LinkedList<Integer> lastPositions = new LinkedList<>();
        source.readList(firstPositions, Integer.class.getClassLoader());
        source.readList(lastPositions, Integer.class.getClassLoader());
        // Rebuilding TreeSets restores sorted order, which floor, lower and tailSet in the cache
        // rely on.
        this.firstPositions = new TreeSet<>(firstPositions);
        this.lastPositions = new TreeSet<>(lastPositions);
    }

}
