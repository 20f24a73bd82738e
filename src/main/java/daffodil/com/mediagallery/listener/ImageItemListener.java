package daffodil.com.mediagallery.listener;

/**
 * This interface is internally used for listening click events on ImageItemView.
 */
public interface ImageItemListener {
    /**
     * This method is called when user clicks on Image View.
     *
     * @param position - index of the selected image.
     */
    void onImageClick(int position);

    /**
     * This method is called when user clicks on top right icon.
     *
     * @param position - index of the selected image.
     */
    void onTopRightIconClick(int position);

    /**
     * This method is called when user clicks on center Overlay icon.
     *
     * @param position - index of the selected image.
     */
    void onCenterOverlayIconClick(int position);
}
