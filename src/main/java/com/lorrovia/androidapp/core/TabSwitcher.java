/*
 * FrameLayout that shows only the child whose index matches the selected tab of a TabLayout and
 * hides every other child. attachTo syncs once with the current selection and then registers this
 * view for later tab changes. Child order must follow tab order, and there must be at least as
 * many children as the highest selected tab index.
 */
package com.lorrovia.androidapp.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public class TabSwitcher extends FrameLayout implements TabLayout.OnTabSelectedListener {

    public TabSwitcher(@NonNull Context context) {
        super(context);
    }

    public TabSwitcher(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabSwitcher(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attachTo(@NonNull TabLayout tabLayout) {
        switchToTabPosition(tabLayout.getSelectedTabPosition());
        tabLayout.setOnTabSelectedListener(this);
    }

    /**
     * Position -1 means no tab is selected, so every child is hidden. With 3 children and position
     * 1, child 1 becomes visible and children 0 and 2 become GONE. A position at or past the child
     * count throws before any visibility changes.
     */
    private void switchToTabPosition(int position) {
        int count = getChildCount();
        if (-1 == position) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.setVisibility(View.GONE);
            }
            return;
        }
        if (position >= count) {
            throw new IllegalStateException("Number of child views must be greater or equal to number of tabs in TabLayout.");
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchToTabPosition(tab.getPosition());
    }

    /**
     * Nothing to do, because onTabSelected for the new tab already hides the old child.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
