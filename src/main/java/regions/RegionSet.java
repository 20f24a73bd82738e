/*
 * Builds a small ranked set of rectangles around a rectangle or point, all clipped to the given
 * dimensions. Callers can map the set's corners into another space with transform, or read the
 * highest-ranked regions with topResults. Each factory returns a new set, and only topResults
 * reorders an existing set's list.
 */
package regions;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import geometry.Dimensions;

public class RegionSet 
{
	final List rects;

	private RegionSet(final List rects) 
	{
		super();
		this.rects = rects;
	}
	
	private static RectF centeredRect(final PointF center, final float width, final float height)
	{
		return new RectF(center.x - (width / 2), center.y - (height / 2), center.x + (width / 2), center.y + (height / 2));
	}
	
	public static RegionSet fromRect(final Dimensions dimensions, final RectF rect, final int rectIndex, final boolean includeNearby)
	{
		final List rects = new ArrayList();
		final PointF center = new PointF(rect.centerX(), rect.centerY());
		final float width = rect.width();
		final float height = rect.height();
		
		rects.add(new IndexedRect(rect, rectIndex));
		
		if (includeNearby)
		{
			final RectF nearby = centeredRect(center, (width * 1.5f), (height * 1.5f));
			// A region 1.5 times the size of the core, ranked at a tenth of its index: rectIndex
			// 1000 gives the nearby region index 100.
			rects.add(new IndexedRect(nearby, Math.round(rectIndex * 0.10f)));
		}
		
		final List clipped = new ArrayList();
		// clipTo builds new RectFs, so the set does not keep the caller's rect.
		for (IndexedRect r : (List<IndexedRect>) rects)
		{
			clipped.add(r.clipTo(dimensions));
		}
		
		return new RegionSet(clipped);
	}
	
	public static RegionSet fromPoint(final Dimensions dimensions, final PointF point)
	{
		return fromPointWithRadius(dimensions, point, 1000);
	}
	
	public static RegionSet fromPointWithRadius(final Dimensions dimensions, final PointF point, final int radius)
	{
		final RectF rect = centeredRect(point, dimensions.width() * 0.05f, dimensions.height() * 0.05f);
		// A box 5% of the dimensions in each direction, ranked by radius: for 800x600 this is
		// 40x30 at index 1000, plus a 60x45 region at index 100.
		return fromRect(dimensions, rect, radius, true);
	}
	
	public List topResults(final int count, final PointMapper mapper)
	{
		final List result = new ArrayList();
		// Sorts this set's own list in place, highest index first. Equal indexes keep their
		// insertion order because Collections.sort is stable.
		Collections.sort(rects);
		for (IndexedRect r : (List<IndexedRect>) rects)
		{
			result.add(mapper.map(r.rect, r.index));
		}
		// Returns a view of at most count results; a negative count makes subList throw.
		return result.subList(0, Math.min(count, result.size()));
	}
	
	public RegionSet transform(final PointMapper mapper)
	{
		final List transformed = new ArrayList();
		for (IndexedRect r : (List<IndexedRect>) rects)
		{
			// The mapped rectangles are not clipped again.
			transformed.add(r.transform(mapper));
		}
		return new RegionSet(transformed);
	}
}
