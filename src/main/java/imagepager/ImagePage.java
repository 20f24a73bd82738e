package imagepager;

import daffodil.com.mediagallery.model.Image;
import daffodil.com.mediagallery.view.ImageFullScreenView;

/**
 * One page of ImagePagerAdapter: the full screen view showing one image, and that image.
 */
public class ImagePage {
    private final ImageFullScreenView mView;
    private final Image mImage;

    public ImagePage(ImageFullScreenView view, Image image) {
        mView = view;
        mImage = image;
    }

    public ImageFullScreenView getView() {
        return mView;
    }

    public Image getImage() {
        return mImage;
    }

    /**
     * Called when the pager settles on this page. A page kept alive off screen may still be
     * zoomed from an earlier visit, so it is shown again at its default zoom level.
     */
    public void onSelected() {
        mView.resetImageZoomLevel();
    }
}
