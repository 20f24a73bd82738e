package com.lorrovia.androidapp.ui.stories.customview;

import stories.StoryFragmentFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.O_2;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class StoriesPagerAdapter extends O_2 {

    private ArrayList items;

    public StoriesPagerAdapter(FragmentManager fm, ArrayList items, int behavior) {
        super(fm, behavior);
        this.items = items;
    }

    @Override
    public int d() {
        return items.size();
    }

    @Override
    public Fragment t(int position) {
        items.get(position);
        return StoryFragmentFactory.newInstance(null, position);
    }

    /**
     * c(container) runs in finally, after h(container, position), even when h throws.
     */
    public Fragment instantiateItemSafely(ViewPager container, int position) {
        try {
            return (Fragment) h(container, position);
        } finally {
            c(container);
        }
    }


}
