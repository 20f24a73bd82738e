/*
 * Gives typed access to the activity_splash layout: a LottieAnimationView and a ProgressBar found
 * by ID, plus the FrameLayout root. The root is exposed both through getRoot and through the
 * frameLayout field. Inflation goes through bind, which builds the object only once both looked-up
 * views exist.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrovia.androidapp.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Holds the same FrameLayout instance as rootView, not a separate child.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ProgressBar prbSplashProgress;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView animationView,
            @NonNull FrameLayout frameLayout, @NonNull ProgressBar prbSplashProgress) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.frameLayout = frameLayout;
        this.prbSplashProgress = prbSplashProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the view; when asked to, addView does, so bind always
        // receives the layout root.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
            if (animationView == null) {
                id = R.id.animation_view;
                break missingId;
            }

            // Taken from the root by cast with no ID lookup, so this step cannot report a missing
            // view. It sits between the two lookups without changing their order.
            FrameLayout frameLayout = (FrameLayout) rootView;

            ProgressBar prbSplashProgress = rootView.findViewById(R.id.prb_splash_progress);
            if (prbSplashProgress == null) {
                id = R.id.prb_splash_progress;
                break missingId;
            }

            return new ActivitySplashBinding((FrameLayout) rootView, animationView, frameLayout, prbSplashProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of whichever of animation_view or
        // prb_splash_progress was checked first and found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
