package geometry;

/**
 * A width and height in pixels, such as the bounds that regions.RegionSet clips its rectangles to.
 */
public final class Dimensions {

    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
