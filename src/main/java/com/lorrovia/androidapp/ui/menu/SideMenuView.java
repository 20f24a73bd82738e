/*
 * Shows a vertical list made of one user header row followed by the MenuItem2 entries allowed for
 * the current user and display mode. initView builds a single MultiTypeAdapter, with a binder for
 * UserHolder and one for MenuItem2, and hands it a MenuListenerHolder. setListener only changes
 * the listener inside that holder, so the adapter is never rebuilt. updateMenu clears the adapter
 * and rebuilds the whole list on each call.
 */
package com.lorrovia.androidapp.ui.menu;

import app.menu.MenuItem2;
import app.menu.MenuItemBinder;
import app.menu.MenuItemListener;
import app.menu.MenuListenerHolder;
import app.menu.UserHolder;
import app.menu.UserItemBinder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SideMenuView extends RecyclerView {
    private MultiTypeAdapter adapter;
    /**
     * Created once in initView and shared with the adapter; the constructor always runs initView,
     * so setListener can rely on this being set.
     */
    private MenuListenerHolder menuDispatcher;

    public SideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        this.setBackgroundColor(context.getResources().getColor(R.color.defaultBackgroundColor));
        this.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        menuDispatcher = new MenuListenerHolder();
        adapter = new MultiTypeAdapter(context, menuDispatcher);
        adapter.register(UserHolder.class, new UserItemBinder());
        adapter.register(MenuItem2.class, new MenuItemBinder());
        this.setAdapter(adapter);
    }

    public void updateMenu(User user, boolean isBottomTabs, boolean isRegionSpecific) {

        adapter.clear();

        adapter.add(new UserHolder(user));

        // Copied into an ArrayList because Arrays.asList returns a fixed-size list whose iterator
        // cannot remove entries.
        List<MenuItem2> menuItems = new ArrayList<>(Arrays.asList(MenuItem2.values()));

        // Drop the entries that do not apply to the current user and display mode
        for (Iterator<MenuItem2> iterator = menuItems.iterator(); iterator.hasNext(); ) {

            MenuItem2 menuItem = iterator.next();

            // Example: for a guest user, an entry with showsInToolbar false is dropped here
            // whatever its other flags; a signed-in user keeps only entries with showsInMenu true.
            // A null user skips both checks and is filtered by needsLogin below.
            if (user != null) {
                if (!menuItem.showsInToolbar && user.isGuest) {
                    iterator.remove();
                    continue;
                } else if (!menuItem.showsInMenu && !user.isGuest) {
                    iterator.remove();
                    continue;
                }
            }

            if (user == null && menuItem.needsLogin) {
                iterator.remove();
                continue;
            }

            // The display-mode filters apply to every user, including a null one.
            if (!menuItem.showsInTabs && isBottomTabs) {
                iterator.remove();
                continue;
            }

            if (!menuItem.showsInSidebar && isRegionSpecific) {
                iterator.remove();
            }
        }

        // The header stays first because it was added before the filtered entries;
        // notifyDataSetChanged then redraws the whole list after the clear.
        adapter.addAll(menuItems);

        adapter.notifyDataSetChanged();
    }

    public void setListener(MenuItemListener listener) {
        menuDispatcher.setListener(listener);
    }

}
