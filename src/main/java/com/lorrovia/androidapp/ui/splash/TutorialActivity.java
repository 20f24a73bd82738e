/*
 * Shows a paged four-slide tutorial with a login action. onCreate inflates the layout, calls the
 * base class's resetNavigation and attaches SlidesAdapter to the pager. A login tap opens
 * LoginSelectionActivity, through launchWithRedirect when the starting intent carries a redirect
 * intent and with a plain startActivity otherwise, and then finishes this screen. The remaining
 * overrides give the base class its back-navigation flag, an empty refresh and the loader view.
 */
package com.lorrovia.androidapp.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.databinding.ActivityTutorialBinding;
import com.lorrovia.androidapp.databinding.UiTutorialSlide1Binding;
import com.lorrovia.androidapp.databinding.UiTutorialSlide2Binding;
import com.lorrovia.androidapp.databinding.UiTutorialSlide3Binding;
import com.lorrovia.androidapp.databinding.UiTutorialSlide4Binding;
import com.lorrovia.androidapp.ui.authnew.LoginSelectionActivity;

import app.ui.base.DrawerBaseActivity;

/**
 * First-run introduction shown by the splash screen to a user without an account. Four slides
 * are paged; the login action opens the sign-in choices and hands on the screen the splash meant
 * to open afterwards (the "intent_key_redirect" extra).
 */
public class TutorialActivity extends DrawerBaseActivity {

    /**
     * Used by both getCount and the offscreen limit; it must match the switch in instantiateItem,
     * whose default branch inflates slide 4 for any position of 3 or more.
     */
    private static final int SLIDE_COUNT = 4;

    private ActivityTutorialBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resetNavigation();

        binding.viewPager.setAdapter(new SlidesAdapter());
        // A limit of 3 keeps all four slides attached around any current page, so swiping never
        // destroys and re-inflates a slide.
        binding.viewPager.setOffscreenPageLimit(SLIDE_COUNT - 1);
        binding.txvLogin.setOnClickListener(this::onLoginClicked);
    }

    private void onLoginClicked(View v) {
        Intent loginIntent = new Intent(this, LoginSelectionActivity.class);
        // Null when the starting intent has no redirect, which leads to the plain start below.
        Intent redirect = getIntent().getParcelableExtra("intent_key_redirect");
        if (redirect != null) {
            launchWithRedirect(this, loginIntent, redirect, false, false);
        } else {
            startActivity(loginIntent);
        }
        // Finishing in both branches removes the tutorial from the back stack, so going back from
        // the login choices does not return here.
        finish();
    }

    @Override
    protected boolean canNavigateBack() {
        return false;
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayoutSelection;
    }

    /**
     * Inflates the four tutorial slides in order.
     */
    private static class SlidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return SLIDE_COUNT;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToParent false so that the view can be added explicitly below.
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            ViewBinding slide;
            switch (position) {
                case 0:
                    slide = UiTutorialSlide1Binding.inflate(inflater, container, false);
                    break;
                case 1:
                    slide = UiTutorialSlide2Binding.inflate(inflater, container, false);
                    break;
                case 2:
                    slide = UiTutorialSlide3Binding.inflate(inflater, container, false);
                    break;
                default:
                    slide = UiTutorialSlide4Binding.inflate(inflater, container, false);
                    break;
            }
            View view = slide.getRoot();
            // PagerAdapter requires instantiateItem to add the page itself; returning the view as
            // the page key lets isViewFromObject compare by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the view returned by instantiateItem, so it can be cast and removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
