/*
 * A FrameLayout that inflates a ViewPager and drives it through an ImagePagerAdapter, forwarding
 * pagination, tap, threshold and circular settings straight to the adapter. Added images go both
 * into a local list, which getAllImages copies, and into the adapter, followed by a refresh. The
 * view registers itself as a page change listener so each newly selected page gets onSelected,
 * while listeners from callers are added beside it.
 */
package daffodil.com.mediagallery.view;

import daffodil.com.mediagallery.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import imagepager.ImagePage;
import imagepager.ImagePagerAdapter;

import daffodil.com.mediagallery.listener.ImageTapListener;
import daffodil.com.mediagallery.listener.PaginationListener;

import daffodil.com.mediagallery.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private final List<Image> images = new ArrayList<>();
    private ViewPager pager;
    private ImagePagerAdapter adapter;
    private boolean circular;

    /**
     * The only constructor takes an AttributeSet, as layout inflation supplies.
     */
    public ImagePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Width fills the parent and height wraps the content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.image_pager, this, true);
        pager = findViewById(R.id.pager);
        adapter = new ImagePagerAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
    }

    public void setPagerCircular(boolean circular) {
        this.circular = circular;
        adapter.setCircular(circular);
        adapter.notifyDataSetChanged();
    }

    public void addImage(Image image) {
        if (null != image) {
            // Null images are ignored; each add triggers a full adapter refresh.
            images.add(image);
            adapter.addImage(image);
            adapter.notifyDataSetChanged();
        }
    }

    public List<Image> getAllImages() {
        return new ArrayList<>(images);
    }

    public void setImageTapListener(ImageTapListener listener) {
        adapter.setImageTapListener(listener);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Listeners are added, not replaced, and the view's own listener stays registered; null is
        // ignored.
        if (null != listener) {
            pager.addOnPageChangeListener(listener);
        }
    }

    public void setPageThreshold(int threshold) {
        adapter.setPageThreshold(threshold);
    }

    public void setPaginationListener(PaginationListener listener) {
        adapter.setPaginationListener(listener);
    }

    public void setTotalImageCount(int count) {
        adapter.setTotalImageCount(count);
    }

    public int getSelectedImage() {
        return pager.getCurrentItem();
    }

    public void setCurrentPage(int page) {
        pager.setCurrentItem(page);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Asks the adapter for its current page rather than using position; nothing happens if it
        // has none.
        ImagePage page = adapter.getCurrentPage();
        if (null != page) {
            page.onSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
