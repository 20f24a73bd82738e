package imagepager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import daffodil.com.mediagallery.listener.ImageTapListener;
import daffodil.com.mediagallery.listener.PaginationListener;
import daffodil.com.mediagallery.model.Image;
import daffodil.com.mediagallery.view.ImageFullScreenView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows each image in an ImageFullScreenView. In circular mode the pages repeat
 * endlessly, page p showing image p modulo the image count. The add method does not notify the
 * pager; the caller notifies afterwards, as ImagePagerView does.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final List<Image> mImages = new ArrayList<>();
    private ImageTapListener mImageTapListener;
    private PaginationListener mPaginationListener;
    private int mPageThreshold;
    private int mTotalImageCount;
    private boolean mCircular;
    private ImagePage mCurrentPage;

    public void addImage(Image image) {
        mImages.add(image);
    }

    public void setCircular(boolean circular) {
        mCircular = circular;
    }

    public void setImageTapListener(ImageTapListener listener) {
        mImageTapListener = listener;
    }

    public void setPaginationListener(PaginationListener listener) {
        mPaginationListener = listener;
    }

    public void setPageThreshold(int threshold) {
        mPageThreshold = threshold;
    }

    public void setTotalImageCount(int count) {
        mTotalImageCount = count;
    }

    /**
     * The page the pager last made its primary item, or null before any page was shown.
     */
    public ImagePage getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public int getCount() {
        if (mCircular && !mImages.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        return mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final int index = position % mImages.size();
        Image image = mImages.get(index);
        ImageFullScreenView view = new ImageFullScreenView(container.getContext());
        view.setData(image);
        // The view reports every tap as position 0, since it holds one image; the listener is
        // told the image's index instead.
        view.setImageTapListener(tapped -> {
            if (mImageTapListener != null) {
                mImageTapListener.onImageTapped(index);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Same rule as ImageGridAdapter: the page threshold places from the end asks for the next
        // images, starting at the current count.
        if (mPaginationListener != null
                && index == mImages.size() - mPageThreshold
                && (mImages.size() < mTotalImageCount || mPaginationListener.hasNext(mImages.size()))) {
            mPaginationListener.onPaginationRequired(mImages.size());
        }
        return new ImagePage(view, image);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImagePage page = (ImagePage) object;
        container.removeView(page.getView());
        if (page == mCurrentPage) {
            mCurrentPage = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentPage = (ImagePage) object;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((ImagePage) object).getView();
    }

    /**
     * Pages are rebuilt on every notify, since adding images or switching circular mode changes
     * which image a page position shows.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
