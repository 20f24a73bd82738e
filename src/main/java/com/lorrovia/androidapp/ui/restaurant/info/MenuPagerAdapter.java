/*
 * Feeds a ViewPager with one page per menu section, each page a vertical RecyclerView listing that
 * section's items through a BaseAdapter sharing the menu state given at construction. The section
 * list changes through add, addAll and clear, none of which notify the pager, so callers must call
 * notifyDataSetChanged afterwards. getItemPosition then makes the pager rebuild every page from
 * the current list.
 */
package com.lorrovia.androidapp.ui.restaurant.info;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.DividerDecoration;
import com.lorrovia.androidapp.models.MenuSection;
import com.lorrovia.androidapp.ui.restaurant.menu.RestaurantMenuState;

import java.util.ArrayList;
import java.util.List;

public class MenuPagerAdapter extends PagerAdapter {

    private List<MenuSection> mMenuSections = new ArrayList<>();
    /**
     * Holds only the page most recently built by instantiateItem; each new page replaces it.
     */
    private RecyclerView recyclerView;

    private final RestaurantMenuState mState;
    public MenuPagerAdapter(RestaurantMenuState state) {
        mState = state;

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A tab's title is the name of the section at the same index as its page.
        return mMenuSections.get(position).sectionName;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        recyclerView = new RecyclerView(container.getContext());

        recyclerView.setTag(position);

        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));

        DividerDecoration dividerItemDecoration = new DividerDecoration(container.getContext(), Color.GRAY, Color.WHITE);
        recyclerView.addItemDecoration(dividerItemDecoration);


        BaseAdapter<RestaurantMenuState> adapter = new BaseAdapter<>(container.getContext(), mState);
        // The section's items are added once, when the page is built; later list changes reach the
        // page only when the pager rebuilds it.
        adapter.addAll(mMenuSections.get(position).menuItems);

        recyclerView.setAdapter(adapter);
        // The same view is added to the container and returned as the page key, so
        // isViewFromObject can compare by identity and destroyItem can remove the key as a view.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public int getCount() {
        return mMenuSections.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void add(MenuSection menuSection) {
        mMenuSections.add(menuSection);
    }

    public void addAll(List<MenuSection> menuSections) {
        mMenuSections.addAll(menuSections);
    }

    public void clear() {
        mMenuSections.clear();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and rebuilds
        // them all rather than keeping pages whose sections moved or vanished.
        return POSITION_NONE;
    }
}
