/*
 * Pages a list of stories as fragments. Each item is passed to StoryFragmentFactory with its
 * position, and the page count is the list size. instantiateItemSafely lets callers build a page
 * outside the pager's own layout pass while still committing the adapter's pending fragment
 * transaction.
 */
package com.lorrovia.androidapp.ui.stories.customview;

import stories.StoryFragmentFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class StoriesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so changes that the caller makes to this list change getCount.
     */
    private ArrayList items;

    public StoriesPagerAdapter(FragmentManager fm, ArrayList items, int behavior) {
        super(fm, behavior);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each call; FragmentStatePagerAdapter calls this only for
        // pages that have no existing fragment.
        return StoryFragmentFactory.newInstance(items.get(position), position);
    }

    /**
     * finishUpdate(container) runs in finally, after instantiateItem(container, position), even when
     * instantiateItem throws.
     */
    public Fragment instantiateItemSafely(ViewPager container, int position) {
        try {
            // instantiateItem can queue a fragment transaction, which is committed by the
            // finishUpdate below.
            return (Fragment) instantiateItem(container, position);
        } finally {
            finishUpdate(container);
        }
    }


}
