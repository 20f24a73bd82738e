/*
 * Pairs a rectangle with an integer index that acts as its rank. Ordering puts higher indexes
 * first, and each operation returns a new instance with the same index rather than changing this
 * one. intersect and clipTo trim the rectangle to bounds. transform maps the four corners through
 * a PointMapper and keeps their axis-aligned bounding box.
 */
package regions;

import android.graphics.PointF;
import android.graphics.RectF;

import geometry.Dimensions;

class IndexedRect implements Comparable
{
	final RectF rect;
	final int index;
	
	IndexedRect(final RectF rect, final int index)
	{
		this.rect = rect;
		this.index = index;
	}
	
	private void expandBounds(final RectF bounds, final PointF point)
	{
		bounds.left = Math.min(bounds.left, point.x);
		bounds.top = Math.min(bounds.top, point.y);
		bounds.right = Math.max(bounds.right, point.x);
		bounds.bottom = Math.max(bounds.bottom, point.y);
	}
	
	IndexedRect intersect(final RectF bounds)
	{
		final RectF r = new RectF();
		// Rect (10,10,50,50) against bounds (0,0,40,100) gives (10,10,40,50). Without overlap,
		// left ends up above right or top above bottom, and nothing here normalizes that.
		r.set(
			Math.max(bounds.left, this.rect.left),
			Math.max(bounds.top, this.rect.top),
			Math.min(bounds.right, this.rect.right),
			Math.min(bounds.bottom, this.rect.bottom)
		);
		return new IndexedRect(r, index);
	}
	
	IndexedRect clipTo(final Dimensions dimensions)
	{
		final RectF bounds = new RectF(0, 0, dimensions.width(), dimensions.height());
		return intersect(bounds);
	}
	
	@Override
	public int compareTo(final Object o)
	{
		return compareIndex((IndexedRect) o);
	}
	
	public int compareIndex(final IndexedRect that)
	{
		// Negating the comparison sorts in descending order, so index 1000 comes before 100. The
		// argument must be an IndexedRect, or the cast throws.
		return -1 * Integer.valueOf(index).compareTo(that.index);
	}
	
	IndexedRect transform(final PointMapper mapper)
	{
		// Starts as an inverted box so the first mapped corner sets all four edges. Each corner is
		// copied into boundingRect before p is overwritten.
		final RectF boundingRect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -1 * Float.MAX_VALUE, -1 * Float.MAX_VALUE);
		final PointF point = new PointF();
		point.set(this.rect.left, this.rect.top);
		PointF p = mapper.map(point);
		expandBounds(boundingRect, p);
		p.set(this.rect.right, this.rect.top);
		p = mapper.map(p);
		expandBounds(boundingRect, p);
		p.set(this.rect.right, this.rect.bottom);
		p = mapper.map(p);
		expandBounds(boundingRect, p);
		p.set(this.rect.left, this.rect.bottom);
		p = mapper.map(p);
		expandBounds(boundingRect, p);
		
		return new IndexedRect(boundingRect, index);
	}
}
