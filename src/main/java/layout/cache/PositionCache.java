/*
 * Contract for a store of recorded first and last item positions that can be queried, invalidated,
 * cleared, and saved or restored as a Parcelable.
 */
package layout.cache;

import android.os.Parcelable;

import java.util.List;

public interface PositionCache {

    boolean isPositionCached(int position);

    Integer getLastPosition();

    void recordVisibleItems(List views);

    void invalidateFrom(int position);

    void clear();

    int floorPosition(int position);

    Parcelable saveState();

    void restoreState(Parcelable state);

}
