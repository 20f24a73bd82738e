/*
 * Keeps its own list of Image items behind a RecyclerView grid, making one ImageItemView per
 * holder and pushing the stored icons, overlay settings and click listener onto it at every bind.
 * When their layout ids are set, custom bottom-overlay and info layouts are inflated per holder;
 * each must implement ImageSetInfoListener and gets the bound Image on every bind. Binding also
 * checks a pagination point and asks the pagination listener for more items. The list mutators
 * never notify observers; ImageGridView calls notifyDataSetChanged after each change.
 */
package daffodil.com.mediagallery.view;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import daffodil.com.mediagallery.listener.ImageItemListener;
import daffodil.com.mediagallery.listener.ImageSetInfoListener;
import daffodil.com.mediagallery.listener.PaginationListener;
import daffodil.com.mediagallery.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageGridAdapter adapter class for setting and manipulating ImageItem elements in {ImageGridAdapter}.
 */
public class ImageGridAdapter extends RecyclerView.Adapter {
    /**
     * Positions given by the RecyclerView and by the pagination check all index into this list.
     */
    private final List<Image> mImageList;

    private ImageItemListener mImageItemListener;
    private PaginationListener mPaginationListener;

    /**
     * With the default of 0 the pagination point equals the list size, which is never a bound
     * position, so pagination stays off until this is set.
     */
    private int mVisibleItemThreshold;
    private int mTotalItemCount;
    /**
     * -1 means no custom layout; any other value is inflated as a layout resource in
     * onCreateViewHolder.
     */
    private int mBottomOverlayViewId = -1,
            mImageInfoViewId = -1;
    private Drawable mTopRightIcon;
    private Drawable mCenterOverlayIcon;
    private Drawable mOverlayBackground;
    private boolean mOverlayVisibility;
    private int mOverlayColorResId;

    public ImageGridAdapter() {
        mImageList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageItemView imageItemView = new ImageItemView(parent.getContext());

        // Inflating with a null parent gives every holder its own instance. A layout whose root
        // does not implement ImageSetInfoListener fails here, when a holder is created, not when
        // the id is set.
        if (mBottomOverlayViewId != -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mBottomOverlayViewId, null);
            if (view instanceof ImageSetInfoListener) {
                imageItemView.setBottomOverlayView(view);
            } else {
                throw new IllegalArgumentException("View must implement ImageSetInfoListener interface.");
            }

        }
        if (mImageInfoViewId != -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mImageInfoViewId, null);
            if (view instanceof ImageSetInfoListener) {
                imageItemView.setImageInfoView(view);
            } else {
                throw new IllegalArgumentException("View must implement ImageSetInfoListener interface.");
            }
        }

        return new ImageItemViewHolder(imageItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageItemViewHolder itemViewHolder = (ImageItemViewHolder) holder;

        Image image = mImageList.get(position);
        // setData must run before the setters below, because it hides the top-right icon, progress
        // bar and overlay, and those setters then show them again.
        itemViewHolder.mImageItemView.setData(image, position);
        itemViewHolder.mImageItemView.setCenterOverlayIcon(mCenterOverlayIcon);
        itemViewHolder.mImageItemView.setOverlayBackground(mOverlayBackground);
        itemViewHolder.mImageItemView.setOverlayColor(mOverlayColorResId);
        itemViewHolder.mImageItemView.setTopRightIcon(mTopRightIcon);
        itemViewHolder.mImageItemView.setOverlayVisible(mOverlayVisibility);
        itemViewHolder.mImageItemView.setImageItemListener(mImageItemListener);

        //this if validation is check pagination point to call {onPaginationRequired()} of pagination listener.
        if (mPaginationListener != null
                && position == mImageList.size() - mVisibleItemThreshold
                && (mImageList.size() < mTotalItemCount || mPaginationListener.hasNext(mImageList.size()))) {
            // Example: with 30 items and a threshold of 5, binding position 25 fires this with 30
            // as the index new items start from. It fires when fewer than the total count are
            // loaded; hasNext(30) is asked only when the count test fails.
            mPaginationListener.onPaginationRequired(mImageList.size());
        }

        //set image data on bottom overlay view if imageSetInfoView is not null.
        //ImageSetInfoListener listener is use for set data on bottom overlay view.
        if (mBottomOverlayViewId != -1 && itemViewHolder.mImageItemView.getBottomOverlayView() != null) {
            ((ImageSetInfoListener) itemViewHolder.mImageItemView.getBottomOverlayView()).setImageInfoData(image);
        }

        //set image data on bottom info view if mImageInfoView is not null.
        //ImageSetInfoListener listener is use for set data on mImageInfoView.
        if (mImageInfoViewId != -1 && itemViewHolder.mImageItemView.getBottomInfoView() != null) {
            ((ImageSetInfoListener) itemViewHolder.mImageItemView.getBottomInfoView()).setImageInfoData(image);
        }
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    public void setImageItemListener(ImageItemListener imageItemListener) {
        this.mImageItemListener = imageItemListener;
    }

    public void setPaginationListener(PaginationListener paginationListener) {
        mPaginationListener = paginationListener;
    }

    public void setTopRightIcon(Drawable topRightIcon) {
        mTopRightIcon = topRightIcon;
    }

    public void setCenterOverlayIcon(Drawable centerOverlayIcon) {
        mCenterOverlayIcon = centerOverlayIcon;
    }

    public void setOverlayBackground(Drawable overlayBackground) {
        mOverlayBackground = overlayBackground;
    }

    public void setOverlayColorResId(int mOverlayColorResId) {
        this.mOverlayColorResId = mOverlayColorResId;
    }

    public void setOverlayVisibility(boolean overlayVisibility) {
        this.mOverlayVisibility = overlayVisibility;
    }

    /**
     * Only affects holders created later; holders built before keep no child, and bind skips them
     * through the null check on getBottomOverlayView.
     */
    public void setBottomOverlayViewId(int bottomOverlayViewId) {
        this.mBottomOverlayViewId = bottomOverlayViewId;
    }

    public void setImageInfoViewId(int imageInfoViewId) {
        this.mImageInfoViewId = imageInfoViewId;
    }

    /**
     * While the list is smaller than this value, pagination fires without consulting hasNext.
     */
    public void setTotalItemCount(int totalItemCount) {
        mTotalItemCount = totalItemCount;
    }

    public void setVisibleItemThreshold(int visibleItemThreshold) {
        mVisibleItemThreshold = visibleItemThreshold;
    }

    /**
     * None of the mutators below call any notify method, so the grid shows the change only after
     * the caller notifies.
     */
    public void add(Image image) {
        mImageList.add(image);
    }

    public void add(Image model, int position) {
        mImageList.add(position, model);
    }

    public void addAll(List<Image> models) {
        mImageList.addAll(models);
    }

    public void addAll(List<Image> models, int position) {
        mImageList.addAll(position, models);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public Image remove(int position) {
        return mImageList.remove(position);
    }

    /**
     * Image does not override equals, so this removes the same instance only and returns false
     * when it is absent.
     */
    public boolean remove(Image image) {
        return mImageList.remove(image);
    }

    public void clear() {
        mImageList.clear();
    }
}
