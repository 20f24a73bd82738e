package regions;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Maps points from one coordinate space to another (IndexedRect.transform), and turns a mapped
 * rectangle with its priority index into the caller's result type (RegionSet.topResults).
 */
public interface PointMapper<T> {

    PointF map(PointF point);

    T map(RectF rect, int index);
}
