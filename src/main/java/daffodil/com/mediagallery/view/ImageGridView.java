package daffodil.com.mediagallery.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import daffodil.com.mediagallery.R;
import daffodil.com.mediagallery.listener.ImageItemListener;
import daffodil.com.mediagallery.listener.PaginationListener;
import daffodil.com.mediagallery.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaGallery class which provide images in GridView as set of multiple features.
 * Its support adding add operations, removing images and many more.
 */

public class ImageGridView extends FrameLayout {
    /**
     * Keeps its own list beside the adapter's. Every mutator below changes both in the same way,
     * so indexes from getImages match adapter positions.
     */
    private RecyclerView mRecyclerView;
    private ImageGridAdapter mImagesAdapter;
    private List<Image> mImageList;

    public ImageGridView(Context context) {
        super(context);
        init(context);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.image_grid_view, this, true);

        //Initialize adapter for Recycler View
        mImagesAdapter = new ImageGridAdapter();
        mImageList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.rcv_image_grid);
        // Tells RecyclerView that adapter changes do not alter its own size, so item changes skip
        // a full relayout of the grid.
        mRecyclerView.setHasFixedSize(true);

        //set Layout manager for Recycler View As GridLayout Manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Three columns; items flow left to right, then down.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mImagesAdapter);
    }

    /**
     * Add list of images in MediaGallery.
     *
     * @param imageList - Images list.
     */
    public void addImages(List<Image> imageList) {
        // The same Image objects go into both lists. A change made through getImages shows in the
        // grid after the next bind.
        mImageList.addAll(imageList);
        mImagesAdapter.addAll(imageList);
        // Needed because the adapter's own add and remove methods do not notify. This rebinds
        // every visible cell.
        mImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Add list of images in MediaGallery with specified index number.
     *
     * @param imageList - Image list
     * @param position  - index of image where you want to add.
     */
    public void addImages(List<Image> imageList, int position) {
        // Position must be from 0 to size inclusive. An invalid position throws here, before the
        // adapter list is touched, so the two lists stay in step.
        mImageList.addAll(position, imageList);
        mImagesAdapter.addAll(imageList, position);
        mImagesAdapter.notifyDataSetChanged();
    }

    /**
     * add single image to MediaGallery as last item.
     *
     * @param image - Image object, which you want to add in MediaGallery.
     */
    public void addImage(Image image) {
        mImageList.add(image);
        mImagesAdapter.add(image);
        mImagesAdapter.notifyDataSetChanged();
    }

    /**
     * add single image to MediaGallery with specified index number.
     *
     * @param image    - Image object, which you want to add in MediaGallery.
     * @param position - Target position or index of image in list. Use with {MediaGallery.getImages()}
     */
    public void addImage(Image image, int position) {
        mImageList.add(position, image);
        mImagesAdapter.add(image, position);
        mImagesAdapter.notifyDataSetChanged();
    }

    /**
     * remove image from MediaGallery with specified position or index number.
     *
     * @param position - Target position or index of image in list. Use with {MediaGallery.getImages()}.
     * @return Removed Image.
     */
    public Image remove(int position) {
        // Runs on the adapter list first. An invalid index throws before either list changes, and
        // the returned Image comes from this view's list.
        mImagesAdapter.remove(position);
        mImagesAdapter.notifyDataSetChanged();
        return mImageList.remove(position);
    }

    /**
     * Remove image from MediaGallery with specified Image object which you want to remove.
     *
     * @param image - Image which you want to remove.
     * @return True if operation is success otherwise false.
     */
    public boolean remove(Image image) {
        // Image does not override equals, so this removes the first element that is the same
        // object. The result reflects this view's list only.
        mImagesAdapter.remove(image);
        mImagesAdapter.notifyDataSetChanged();
        return mImageList.remove(image);
    }

    /**
     * Remove all images in MediaGallery.
     */
    public void removeAll() {
        mImageList.clear();
        mImagesAdapter.clear();
        mImagesAdapter.notifyDataSetChanged();
    }

    /**
     * Get Image list which is currently in MediaGallery
     *
     * @return List of Images
     */
    public List<Image> getImages() {
        // Returns the live list, not a copy. Adding or removing through it skips the adapter, so
        // the grid no longer matches.
        return mImageList;
    }

    /**
     * Get Image from MediaGallery with specified index number or position of Image in Image list.
     *
     * @param position - Target position or index of image in list. Use with {MediaGallery.getImages()}
     * @return Requested Image as index no.
     */
    public Image getImage(int position) {
        return mImageList.get(position);
    }

    /**
     * Add Image item click listener to ImageGridView.
     *
     * @param imageItemListener - listener which is use to listen the click events.
     */
    public void setImageItemListener(ImageItemListener imageItemListener) {
        mImagesAdapter.setImageItemListener(imageItemListener);
    }

    /**
     * Set total number of item count in gallery.
     * Totalcount use in case when you use pagination to fetch items from server insteadof loading
     * all items at once.
     *
     * @param totalItemCount - Total number of items you want to load in gallery.
     */
    public void setTotalItemCount(int totalItemCount) {
        // Stored without a notify, so it is used from the next bind onward. Together with the
        // threshold it decides when onPaginationRequired fires.
        mImagesAdapter.setTotalItemCount(totalItemCount);
    }

    /**
     * Set visible item count to show in ImageGridView, This validation is only use in Pagination.
     * When user scrolls when only one item is show, then gallery fetches data from server and
     * show next items in gallery.
     *
     * @param visibleItemThreshold - Specify item that you want to see when start paginating.
     */
    public void setVisibleItemThreshold(int visibleItemThreshold) {
        // Example: with a threshold of 6 and 30 loaded images, pagination is requested when
        // position 24 is bound. A value of 0 disables the trigger.
        mImagesAdapter.setVisibleItemThreshold(visibleItemThreshold);
    }

    /**
     * By Specifying total item count and minimum visible threshold. Gallery automatically load data
     * from server and add in to gallery.
     * <p>
     * Required {PaginationListener} listener object in which {onPaginationRequired()} method is called
     * when threshold value is meet in gallery.
     *
     * @param paginationListener - listener for pagination in GridView
     */
    public void setPaginationListener(PaginationListener paginationListener) {
        mImagesAdapter.setPaginationListener(paginationListener);
    }

    /**
     * Set Icon on the top right corner of Image.
     *
     * @param topRightIcon - Drawable resource which will be display at top right corner.
     */
    public void setTopRightIcon(Drawable topRightIcon) {
        // This and the following appearance setters do not notify. Cells already on screen keep
        // their old look until rebound.
        mImagesAdapter.setTopRightIcon(topRightIcon);
    }

    /**
     * Set center Overlay icon when you upload or download your any image, If you have upload image
     * option then when user tap on image it called {onCenterOverlayIconClick()} method. Same for
     * download image item.
     *
     * @param centerOverlayIcon - Drawable which you want to set on top of image.
     */
    public void setCenterOverlayIcon(Drawable centerOverlayIcon) {
        mImagesAdapter.setCenterOverlayIcon(centerOverlayIcon);
    }

    /**
     * Set transparent background on the overlay.
     *
     * @param overlayBackground - transparent Drawable which use as background to Overlay.
     */
    public void setOverlayBackground(Drawable overlayBackground) {
        mImagesAdapter.setOverlayBackground(overlayBackground);
    }

    /**
     * Set transparent color on the overlay.
     *
     * @param overlayColorResId - transparent color which use as background to Overlay.
     */
    public void setOverlayColorResId(int overlayColorResId) {
        mImagesAdapter.setOverlayColorResId(overlayColorResId);
    }

    /**
     * Set Overlay as visible or gone.
     *
     * @param overlayVisibility {boolean} of overlay.
     */
    public void setOverlayVisibility(boolean overlayVisibility) {
        mImagesAdapter.setOverlayVisibility(overlayVisibility);
    }

    /**
     * Set Custom view on bottom overlay of Image i.e. overlay will be visible when
     * {setOverlayVisibility} is true.
     * <p>
     * In that case only when {setOverlayVisibility()} call then only you can see gravity to bottom
     * view. Library use only {FrameLayout.LayoutParams} for LayoutParams that while adding to layout
     * it will use LayoutParams which having gravity property.
     * <p>
     * if View is not implementing {daffodil.com.mediagallery.listener.ImageSetInfoListener} then
     * {IllegalArgumentException} is thrown up.
     *
     * @param bottomOverlayViewId - view resource id which you want to set in ImageGridView
     */
    public void setBottomOverlayViewId(int bottomOverlayViewId) {
        mImagesAdapter.setBottomOverlayViewId(bottomOverlayViewId);
        // The custom view is inflated only in onCreateViewHolder, so only holders created
        // afterwards get it. onBindViewHolder skips holders whose container is empty.
        mImagesAdapter.notifyDataSetChanged();
    }


    /**
     * Set Custom view which will always show at bottom corner of image.
     * Information of image should be showing in that view.
     * <p>
     * if View is not implementing {daffodil.com.mediagallery.listener.ImageSetInfoListener}
     * interface then {IllegalArgumentException} is thrown up.
     *
     * @param imageInfoViewId - view resource id which you want to set in ImageGridView
     */
    public void setImageInfoViewId(int imageInfoViewId) {
        mImagesAdapter.setImageInfoViewId(imageInfoViewId);
        // Same as above: only holders created after this call carry the info view.
        mImagesAdapter.notifyDataSetChanged();
    }

}
