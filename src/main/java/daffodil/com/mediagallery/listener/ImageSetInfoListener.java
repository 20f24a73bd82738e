package daffodil.com.mediagallery.listener;

import daffodil.com.mediagallery.model.Image;

/**
 * ImageSetInfoListener interface is use for set image details in to custom view.
 */
public interface ImageSetInfoListener {
    /**
     * You have to implement this method if you set custom view in {ImageGridAdapter} where you can get image item data
     *
     * @param image - image object which will display additional info
     */
    void setImageInfoData(Image image);
}
