package daffodil.com.mediagallery.listener;

/**
 * "PaginationListener" interface is use for Pagination
 */
public interface PaginationListener {

    /**
     * Called when user load data from server below the logic mentioned in {hasNext()}. Please check the doc of {hasNext()} for more clarity
     *
     * @param indexFrom - starting point of images you need to show after Pagination success.
     */
    void onPaginationRequired(int indexFrom);

    /**
     * This listener is notify before load data from server, this listener method is work for loading more images.
     *
     * @param startPointOfImage - starting point of images you need to show after Pagination success.
     * @return - if return value is true gallery load more images after server load images otherwise Pagination will stop.
     */
    boolean hasNext(int startPointOfImage);
}
