/*
 * Gives typed access to the activity_tutorial layout: an ImageView, a RelativeLayout, a TextView
 * and a ViewPager found by ID under a LoaderLayout root. The inflate overloads build the tree and
 * call bind. bind resolves the four children in order and treats loaderLayoutSelection as the root
 * itself. A binding exists only if all four lookups succeed.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    private final LoaderLayout rootView;

    @NonNull
    public final ImageView bgBottom;

    /**
     * The same instance as rootView, not a separate child loader.
     */
    @NonNull
    public final LoaderLayout loaderLayoutSelection;

    @NonNull
    public final RelativeLayout relBottom;

    @NonNull
    public final TextView txvLogin;

    @NonNull
    public final ViewPager viewPager;

    private ActivityTutorialBinding(@NonNull LoaderLayout rootView, @NonNull ImageView bgBottom,
            @NonNull LoaderLayout loaderLayoutSelection, @NonNull RelativeLayout relBottom,
            @NonNull TextView txvLogin, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bgBottom = bgBottom;
        this.loaderLayoutSelection = loaderLayoutSelection;
        this.relBottom = relBottom;
        this.txvLogin = txvLogin;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LoaderLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept out of the inflater so that it returns the root; addView performs it
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null stores its ID and breaks to the shared throw. For example,
        // with bg_bottom present and rel_bottom absent, the search stops there and txv_login and
        // view_pager are never looked up.
        missingId: {
            ImageView bgBottom = rootView.findViewById(R.id.bg_bottom);
            if (bgBottom == null) {
                id = R.id.bg_bottom;
                break missingId;
            }

            // No ID check applies; the root is cast and reused, so this field never causes a
            // missing-view error.
            LoaderLayout loaderLayoutSelection = (LoaderLayout) rootView;

            RelativeLayout relBottom = rootView.findViewById(R.id.rel_bottom);
            if (relBottom == null) {
                id = R.id.rel_bottom;
                break missingId;
            }

            TextView txvLogin = rootView.findViewById(R.id.txv_login);
            if (txvLogin == null) {
                id = R.id.txv_login;
                break missingId;
            }

            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                id = R.id.view_pager;
                break missingId;
            }

            return new ActivityTutorialBinding((LoaderLayout) rootView, bgBottom, loaderLayoutSelection, relBottom,
                    txvLogin, viewPager);
        }
        // Resolving the ID to its name keeps the message readable, for example naming view_pager
        // when it is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
