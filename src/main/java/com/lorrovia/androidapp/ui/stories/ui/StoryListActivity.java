package com.lorrovia.androidapp.ui.stories.ui;

import app.ui.binding.PagerBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.ui.stories.customview.StoriesPagerAdapter;

import stories.StoryActionHandler;
import stories.StoryFragmentFactory;
import stories.StoryNavigator;

import storyhelpers.StoryIntentHandler;
import storyhelpers.StoryPageTransformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Shows a list of stories in a pager.
 */
public class StoryListActivity extends AppCompatActivity implements StoryNavigator, StoryActionHandler {
    /**
     * Shared across all instances because it is static.
     */
    public static SparseIntArray positionCache = new SparseIntArray();
    private PagerBinding binding;
    private ArrayList stories;
    private int startPosition = 0;
    private StoriesPagerAdapter pagerAdapter;
    /**
     * Offset already applied by the running scroll animation; zero means no animation is in
     * progress.
     */
    private int lastScrollX = 0;

    /**
     * Get the Fragment factory for current visible page in {@link StoryListActivity#binding}
     *
     * @return fragment factory for current page
     */
    private StoryFragmentFactory createCurrentPresenter() {
        // startPosition follows the selected page through the page-change listener, so this
        // resolves the fragment now shown rather than the one the screen opened on.
        return (StoryFragmentFactory) pagerAdapter.instantiateItemSafely(binding.pager, startPosition);
    }

    /**
     * Switches the page with an animated drag instead of jumping to it directly.
     *
     * @param forward direction to performScroll
     */
    private void animateScroll(boolean forward) {
        //Don't allow overlapping animation.
        if (lastScrollX != 0) {
            return;
        }

        //Only animate when the pager starts the drag.
        if (!binding.pager.beginFakeDrag()) {
            return;
        }

        // One full run moves the pager by exactly its width, one page; with a width of 1080 the
        // frame deltas add up to 1080 px over 400 ms.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, binding.pager.getWidth());
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Update listeners are removed first so no further applyScrollDelta runs after the
                // animation stops.
                valueAnimator.removeAllUpdateListeners();
                if (binding.pager.isFakeDragging()) {
                    binding.pager.endFakeDrag();
                }
                // Reset so the next animateScroll is not rejected and its deltas start again from
                // 0.
                lastScrollX = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                valueAnimator.removeAllUpdateListeners();
                if (binding.pager.isFakeDragging()) {
                    binding.pager.endFakeDrag();
                }
                // Same reset on cancel, or lastScrollX would stay nonzero and every later
                // animateScroll would return early.
                lastScrollX = 0;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(animator -> applyScrollDelta(forward, animator));
        valueAnimator.start();
    }

    /**
     * Perform fake page scroll to the specified direction with the value obtained from animator progress.
     *
     * @param forward  direction to divert scroll
     * @param animator animator to receive progress value from
     */
    private void applyScrollDelta(boolean forward, ValueAnimator animator) {
        // lastScrollX is not advanced on a skipped frame, so the next applied frame carries the
        // skipped distance too.
        if (!binding.pager.isFakeDragging()) {
            return;
        }
        final int newScrollX = (Integer) animator.getAnimatedValue();
        // Only the change since the last frame is applied, negated when moving forward; values 0,
        // 300, 700 give -300 then -400.
        final float scrollBy = (newScrollX - lastScrollX) * (forward ? -1 : 1);
        lastScrollX = newScrollX;

        binding.pager.fakeDragBy(scrollBy);
    }

    /**
     * Preloads the images behind the given URLs.
     *
     * @param urls list of urls that belongs to the images to prefetch
     */
    private void loadImages(ArrayList<String> urls) {
        for (String url : urls) {
            RequestBuilder target = Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
            target.preload();
        }
    }

    /**
     * Preloads media for the given stories.
     *
     * @param stories the list of stories to traverse.
     */
    private void preloadAll(ArrayList stories) {
        final ArrayList<String> imagePaths = new ArrayList<>();
        final ArrayList<String> videoPaths = new ArrayList<>();

        Iterator iterator = stories.iterator();
        if (iterator.hasNext()) {
            // Any entry aborts the preload with an exception.
            iterator.next();
            throw null;
        }

        pingUrls(videoPaths);
        loadImages(imagePaths);
    }

    /**
     * Parses each URL on its own background thread, logging any exception.
     *
     * @param urls    list of URLs to handle.
     */
    private void pingUrls(ArrayList<String> urls) {
        for (String url : urls) {
            // One thread per URL, started and never joined; a failure is only logged.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Uri.parse(url);
                    } catch (Exception e) {
                        LogUtils.logError("Exception occurred while calling api", e);
                    }
                }
            }.start();
        }
    }

    /**
     * Prepare pager adapter for displaying the stories.
     */
    private void setupViewPager() {
        preloadAll(stories);

        pagerAdapter = new StoriesPagerAdapter(getSupportFragmentManager(), stories, 1);
        binding.pager.setAdapter(pagerAdapter);
        // The listener is added after this jump, so the jump is not reported to it; startPosition
        // already holds that value.
        binding.pager.setCurrentItem(startPosition);
        binding.pager.setPageTransformer(true, new StoryPageTransformer());
        binding.pager.addOnPageChangeListener(
                new StoryPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        super.onPageSelected(i);
                        // Kept in step with the selected page so createCurrentPresenter resumes
                        // the right story.
                        startPosition = i;
                    }

                    @Override
                    void onPageSettled() {
                        createCurrentPresenter().resumeStory();
                    }
                });
    }

    @Override
    public void onNextClicked() {
        PagerAdapter adapter = binding.pager.getAdapter();
        Objects.requireNonNull(adapter);
        final int itemsCount = adapter.getCount();
        // A forward step only animates when a later page exists; on the last page the screen is
        // left instead.
        if (binding.pager.getCurrentItem() + 1 < itemsCount) {
            // An exception while starting the animation is dropped and the tap does nothing.
            try {
                animateScroll(true);
            } catch (Exception ignored) {
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onPreviousClicked() {
        // The first page has nothing before it, so a previous tap there is ignored.
        if (binding.pager.getCurrentItem() > 0) {
            try {
                animateScroll(false);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onActionRequested() {
        Intent intent=getIntent();
        new StoryIntentHandler(this.binding.getRoot(),intent,this).handle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         binding = PagerBinding.inflate(getLayoutInflater());
         setContentView(binding.getRoot());
        stories=(ArrayList) getIntent().getSerializableExtra("list");
        // Position falls back to 0 when the extra is absent.
        startPosition=getIntent().getIntExtra("position",0);

        // Needs stories and startPosition set above.
        setupViewPager();

    }
}
