/*
 * A full-screen, swipeable photo viewer that opens on the photo list and start position passed in
 * the intent. onCreate fills a DiscreteScrollView with PhotoAdapter, computes the screen centre
 * and maxRadius, and creates a SwipeGestureListener. dispatchTouchEvent hands every touch to that
 * listener before the normal dispatch. A vertical swipe calls dismissWithAnimation, which fades
 * the background by the scroller's distance from the screen centre, slides the scroller back and
 * finishes. Every swipe, horizontal or vertical, shows a toast naming its direction.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;

public class FullScreenImageActivity extends DrawerBaseActivity implements DiscreteScrollView.OnItemChangedListener, DiscreteScrollView.ScrollListener, SwipeGestureListener.SwipeCallbacks {

    View background;
    /**
     * The distance from the screen centre to a corner of the area below the status bar, used as
     * the divisor for the fade.
     */
    double maxRadius;
    MotionEvent lastEvent;
    DiscreteScrollView scrollView;
    private double centerX;
    private double centerY;
    private int alpha;

    /**
     * Replaced in onCreate by the "photos" extra.
     */
    ArrayList photos = new ArrayList();
    private SwipeGestureListener swipeListener;

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    private void dismissWithAnimation() {

        // Distance between the screen centre and the scroller's current centre; getHeight() / 2
        // uses integer division.
        double deltaY = centerY - (scrollView.getY() + scrollView.getHeight() / 2);
        double deltaX = centerX - (scrollView.getX() + scrollView.getWidth() / 2);
        double distance = Math.hypot(deltaX, deltaY);

        // Fade is 255 * distance / maxRadius with both casts to int. For example, distance 500 and
        // maxRadius 1000 give 127500 / 1000 = 127, so the background alpha becomes 128.
        alpha = (int) (255 * distance);
        alpha = alpha / (int) maxRadius;

        // An alpha of 255 or more is skipped, so the background keeps its current alpha.
        if (alpha < 255)
            background.getBackground().setAlpha(255 - alpha);

        // Over 100 ms the scroller moves to x 0, with its centre on centerY, while the activity
        // finishes.
        scrollView.animate().x(0).y((float) centerY - (scrollView.getHeight() / 2)).setDuration(100).start();
        supportFinishAfterTransition();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // A new, unattached LoaderLayout is returned on each call.
        return new LoaderLayout(this);
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns 0 when no such
     * resource exists.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void onBindPhoto(PhotoAdapter.PhotoViewHolder holder, int position) {

    }

    public void onItemScrolled(float scrollPosition, int currentIndex, int newIndex, PhotoAdapter.PhotoViewHolder currentHolder, PhotoAdapter.PhotoViewHolder newHolder) {

    }

    @Override
    public void onDoubleTapped() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener sees the event first and may rewrite its action to CANCEL, UP or DOWN, so
        // the views receive the rewritten event.
        swipeListener.filterTouch(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onSwipe(int direction) {

        // A direction outside the four cases leaves this empty, so the toast shows no text.
        String swipeText = "";

        switch (direction) {
            case SwipeGestureListener.SwipeCallbacks.SWIPE_UP:
                swipeText = "Swipe Up";
                dismissWithAnimation();
                break;
            case SwipeGestureListener.SwipeCallbacks.SWIPE_DOWN:
                swipeText = "Swipe Down";
                dismissWithAnimation();
                break;
            case SwipeGestureListener.SwipeCallbacks.SWIPE_LEFT:
                swipeText = "Swipe Left";
                break;
            case SwipeGestureListener.SwipeCallbacks.SWIPE_RIGHT:
                swipeText = "Swipe Right";
                break;
        }

        Toast.makeText(this, swipeText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemChanged(RecyclerView.ViewHolder viewHolder, int pos) {
        // The casts assume the scroller's holders come from PhotoAdapter.
        onBindPhoto((PhotoAdapter.PhotoViewHolder) viewHolder, pos);
    }

    @Override
    public void onScroll(float scrollPosition, int currentIndex, int newIndex, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {
        onItemScrolled(scrollPosition, currentIndex, newIndex, ((PhotoAdapter.PhotoViewHolder) currentHolder), (PhotoAdapter.PhotoViewHolder) newCurrent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        resetNavigation();

        // The flag is passed as both value and mask, so only that window flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        ImageView closeBtn = findViewById(R.id.image_details_close_btn);
        background = findViewById(R.id.parentLayout);
        // Starts fully opaque; dismissWithAnimation lowers the alpha.
        background.getBackground().setAlpha(255);

        closeBtn.setOnClickListener(v -> onCloseClicked(v));

        // The position defaults to 0 when the intent has no "position" extra.
        photos = (ArrayList) getIntent().getSerializableExtra("photos");
        int position = getIntent().getIntExtra("position", 0);

        scrollView = findViewById(R.id.image_details_scroller);
        scrollView.setAdapter(new PhotoAdapter(photos));
        scrollView.addScrollListener(this);
        scrollView.addOnItemChangedListener(this);
        scrollView.scrollToPosition(position);

        swipeListener = new SwipeGestureListener(this, this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Integer division happens before widening to double. For a 1080x1920 screen with a 63 px
        // status bar, centerX = 540 and centerY = 1857 / 2 = 928, so maxRadius = hypot(540, 928) ≈
        // 1073.7.
        centerX = metrics.widthPixels / 2;
        centerY = (metrics.heightPixels - getStatusBarHeight()) / 2;

        maxRadius = Math.hypot(centerX, centerY);

        // Returning true for DOWN and MOVE keeps the rest of the gesture coming to this view. UP
        // is recorded and returned unconsumed, and any other action is ignored.
        background.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                double deltaY = centerY - (scrollView.getY() + scrollView.getHeight() / 2);
                double deltaX = centerX - (scrollView.getX() + scrollView.getWidth() / 2);
                double distance = Math.hypot(deltaX, deltaY);

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        lastEvent = event;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    default:
                        return false;
                }

                lastEvent = event;

                return true;
            }
        });

    }
}
