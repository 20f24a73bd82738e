package daffodil.com.mediagallery.listener;

/**
 * "ImageTapListener" interface is use for listening tap events on image Full screen View
 */
public interface ImageTapListener {
    /**
     * Called when user tapes on full screen image view.
     *
     * @param position - index of selected image.
     */
    void onImageTapped(int position);
}
