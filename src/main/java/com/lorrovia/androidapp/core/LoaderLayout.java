/*
 * Switches a screen between its content, a full loader, an overlay loader and a status message by
 * means of one state field and two panels that are created on first use and added as extra
 * children of the frame. Each show call sets the state, hides the other panel and then raises its
 * own panel with bringToFront, so the latest call wins whatever order they arrive in. The many
 * public names are aliases that all end in showContents, in showLoader with one of two modes, or
 * in the private showStatus.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.errors.EmptyStatus;

/**
 * Wraps a screen's content (its children from XML or code) and shows one of four states on top of
 * it: the content alone, a full loader that covers the content, a loader over the still visible
 * content, or a status (an empty or error message with an optional retry button). The content's
 * own visibilities are never changed; the loader and status panels cover it instead.
 */
public class LoaderLayout extends FrameLayout {

    /**
     * Told when the user taps retry on a status. The retry button shows only while a listener is
     * set.
     */
    public interface LayoutListener {
        /**
         * Called from the retry button's click handler, which only acts while a listener is set.
         */
        void onRetry();
    }

    /**
     * Only isLoading reads these: both loader states count as loading, while content and status do
     * not.
     */
    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADING_OVER_CONTENT = 2;
    private static final int STATE_STATUS = 3;

    // Translucent black over the content while it stays visible under the loader
    private static final int OVERLAY_COLOR = 0x66000000;

    private LayoutListener layoutListener;

    // Built on first use, then kept above every content child
    private FrameLayout progressPanel;
    private LinearLayout statusPanel;
    private ImageView statusImage;
    private TextView statusText;
    private Button retryButton;

    private int state = STATE_CONTENT;

    public LoaderLayout(Context context) {
        super(context);
    }

    public LoaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
        // The button exists only once a status has been shown; before that, showStatus sets its
        // visibility from the listener when it first builds the panel.
        if (retryButton != null) {
            retryButton.setVisibility(layoutListener != null ? View.VISIBLE : View.GONE);
        }
    }

    public LayoutListener getLayoutListener() {
        return layoutListener;
    }

    public boolean isLoading() {
        return state == STATE_LOADING || state == STATE_LOADING_OVER_CONTENT;
    }

    /* Content */

    public void showContents() {
        // A panel that was never built is still null, so each one is checked before it is hidden.
        state = STATE_CONTENT;
        if (progressPanel != null) {
            progressPanel.setVisibility(View.GONE);
        }
        if (statusPanel != null) {
            statusPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Alias of showContents, as are hideLoading, hideLoader, hideProgress, hide and reset below.
     */
    public void showContent() {
        showContents();
    }

    public void hideLoading() {
        showContents();
    }

    public void hideLoader() {
        showContents();
    }

    public void hideProgress() {
        showContents();
    }

    public void hide() {
        showContents();
    }

    /** Clears a loader or status left from an earlier attempt, leaving the content. */
    public void reset() {
        showContents();
    }

    /* Loader covering the content */

    public void showProgress() {
        // Opaque loader in the theme background colour; every alias in this group reaches it.
        showLoader(STATE_LOADING);
    }

    public void showLoading() {
        showProgress();
    }

    public void showLoader() {
        showProgress();
    }

    public void showInitialLoading() {
        showProgress();
    }

    public void showPageLoader() {
        showProgress();
    }

    public void showFullLoader() {
        showProgress();
    }

    /* Loader over the visible content */

    public void showProgressOverContent() {
        // Translucent loader; the content shows through but cannot be tapped, because the panel is
        // clickable and takes the touches.
        showLoader(STATE_LOADING_OVER_CONTENT);
    }

    public void show() {
        showProgressOverContent();
    }

    public void showOverlay() {
        showProgressOverContent();
    }

    public void showOverlayLoading() {
        showProgressOverContent();
    }

    public void showOverlayLoader() {
        showProgressOverContent();
    }

    public void showProgressOverlay() {
        showProgressOverContent();
    }

    public void showLoadingOverlay() {
        showProgressOverContent();
    }

    public void showLoaderDialog() {
        showProgressOverContent();
    }

    public void showBlockingLoading() {
        showProgressOverContent();
    }

    /* Status */

    public void showStatus(EmptyStatus status) {
        // status must not be null, because both its drawable and its string resource are read
        // here.
        showStatus(status.getDrawableRes(), getContext().getString(status.getStringRes()));
    }

    public void showEmptyState(EmptyStatus status) {
        showStatus(status);
    }

    public void showState(EmptyStatus status) {
        showStatus(status);
    }

    public void showEmpty(EmptyStatus status) {
        showStatus(status);
    }

    public void setEmptyState(EmptyStatus status) {
        showStatus(status);
    }

    public void showNoInternet() {
        // Drawable 0 makes showStatus hide the image, so this status shows only text and, when a
        // listener is set, the retry button.
        showStatus(0, getContext().getString(R.string.loader_layout_no_internet));
    }

    /* Internals */

    private void showLoader(int loaderState) {
        state = loaderState;
        ensureProgressPanel();
        // Only one panel is visible at a time, so the status is hidden before the loader appears.
        if (statusPanel != null) {
            statusPanel.setVisibility(View.GONE);
        }
        // One panel serves both modes, so its background is set on every call: a full loader after
        // an overlay repaints it in the opaque theme colour, and an overlay after a full loader
        // returns it to 0x66000000.
        progressPanel.setBackgroundColor(loaderState == STATE_LOADING ? resolveBackgroundColor() : OVERLAY_COLOR);
        progressPanel.setVisibility(View.VISIBLE);
        // Children added after the panel would otherwise draw over it; bringToFront moves it to
        // the top of the frame's drawing order.
        progressPanel.bringToFront();
    }

    /** drawableRes 0 shows no image. */
    private void showStatus(int drawableRes, CharSequence message) {
        state = STATE_STATUS;
        ensureStatusPanel();
        if (progressPanel != null) {
            progressPanel.setVisibility(View.GONE);
        }
        if (drawableRes != 0) {
            statusImage.setImageResource(drawableRes);
            statusImage.setVisibility(View.VISIBLE);
        } else {
            // The image is cleared as well as hidden, so the drawable from an earlier status is no
            // longer held.
            statusImage.setImageDrawable(null);
            statusImage.setVisibility(View.GONE);
        }
        statusText.setText(message);
        // Read again on every show, because the listener may have changed since the panel was
        // built.
        retryButton.setVisibility(layoutListener != null ? View.VISIBLE : View.GONE);
        statusPanel.setVisibility(View.VISIBLE);
        statusPanel.bringToFront();
    }

    private void ensureProgressPanel() {
        if (progressPanel != null) {
            return;
        }
        progressPanel = new FrameLayout(getContext());
        // Swallows touches so the covered content cannot be used while loading
        progressPanel.setClickable(true);
        progressPanel.setFocusable(true);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressPanel.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Added hidden, so building the panel never shows it; only showLoader makes it visible.
        progressPanel.setVisibility(View.GONE);
        addView(progressPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void ensureStatusPanel() {
        if (statusPanel != null) {
            return;
        }
        Context context = getContext();
        int padding = dp(24);

        statusPanel = new LinearLayout(context);
        statusPanel.setOrientation(LinearLayout.VERTICAL);
        statusPanel.setGravity(Gravity.CENTER);
        statusPanel.setPadding(padding, padding, padding, padding);
        // The colour is read once, when the panel is built, and not again on later showStatus
        // calls.
        statusPanel.setBackgroundColor(resolveBackgroundColor());
        // Clickable so that taps on the status do not fall through to the content underneath; only
        // the retry button responds.
        statusPanel.setClickable(true);

        statusImage = new ImageView(context);
        statusImage.setAdjustViewBounds(true);
        // A fixed 120 by 120 dp box; with adjustViewBounds the drawable keeps its aspect ratio
        // inside it.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(120), dp(120));
        imageParams.bottomMargin = dp(16);
        statusPanel.addView(statusImage, imageParams);

        statusText = new TextView(context);
        statusText.setGravity(Gravity.CENTER);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        statusPanel.addView(statusText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        retryButton = new Button(context);
        retryButton.setText(R.string.loader_layout_retry);
        retryButton.setOnClickListener(v -> {
            // Checked again at click time because the listener can be cleared while the button is
            // on screen.
            if (layoutListener != null) {
                layoutListener.onRetry();
            }
        });
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = dp(16);
        statusPanel.addView(retryButton, retryParams);

        statusPanel.setVisibility(View.GONE);
        addView(statusPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The theme's background colour, so the covering panels look like an empty screen. */
    private int resolveBackgroundColor() {
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            // Falls back to white when the theme gives no colour for colorBackground; recycle runs
            // in finally so the array is released even if reading fails.
            return a.getColor(0, Color.WHITE);
        } finally {
            a.recycle();
        }
    }

    /**
     * Scales by the display density and rounds to the nearest pixel: at density 1.5, dp(24) is 36
     * and dp(120) is 180.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
