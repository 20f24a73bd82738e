/*
 * Inflates or binds the activity_tab_base layout, whose root is a LoaderLayout containing a
 * header, a tab strip, two text views and a ViewPager. inflate delegates to bind, which checks the
 * child ids in a fixed order and throws naming the first absent one. The root is stored twice, as
 * rootView and as loaderView, so both fields and getRoot give back the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding2 {
    private final LoaderLayout rootView;
    public final LinearLayout headerLayout;
    /**
     * Same instance as rootView; bind passes the cast root for both constructor arguments.
     */
    public final LoaderLayout loaderView;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager pagerView;

    private TabPagerBinding2(@NonNull LoaderLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull LoaderLayout loaderView, @NonNull TabLayout tabLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ViewPager pagerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.loaderView = loaderView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pagerView = pagerView;
    }

    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the layout root is returned; the parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tab_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        int id;
        id = R.id.tabHeaderLayout;
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        // Once the header is found, the root is cast to LoaderLayout before any other lookup. A
        // root of another type therefore throws ClassCastException there, not the missing-view
        // exception. The cast is needed because findChildViewById only searches descendants and
        // cannot return the root.
        if (headerLayout != null) {
            // The root view itself is the loader layout
            LoaderLayout loaderView = (LoaderLayout) rootView;
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.tabTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.tabSubtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.pagerView;
                        ViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
                        if (pagerView != null) {
                            // loaderView fills both the rootView and the loaderView parameters.
                            return new TabPagerBinding2(loaderView, headerLayout, loaderView, tabLayout,
                                    titleText, subtitleText, pagerView);
                        }
                    }
                }
            }
        }
        // Example: if the header and tab strip are found but R.id.tabTitleText is not, id still
        // holds it and the message ends with id/tabTitleText; the subtitle and pager are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
