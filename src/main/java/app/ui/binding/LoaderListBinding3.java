/*
 * Binds a LoaderLayout root holding a Material button, a RecyclerView, two text views and a plain
 * View. The root is also stored as loaderLayout and loader, and the list is also stored as list.
 * inflate takes a parent and an attach flag, builds the tree and passes it to bind, which requires
 * every child and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class LoaderListBinding3 {
    private final LoaderLayout rootView;

    public final MaterialButton button;

    /**
     * Filled with the root view itself, not with a looked-up child, so it equals rootView.
     */
    public final LoaderLayout loaderLayout;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public final TextView textView2;

    /**
     * Typed as plain View, so any widget class with this ID passes the lookup.
     */
    public final View view;

    /** The same view as recyclerView. */
    public final RecyclerView list;

    /** The same view as loaderLayout. */
    public final LoaderLayout loader;

    /**
     * Gets the root twice; list and loader are set from the same parameters as recyclerView and
     * loaderLayout2.
     */
    private LoaderListBinding3(LoaderLayout loaderLayout, MaterialButton materialButton, LoaderLayout loaderLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, View view) {
        this.rootView = loaderLayout;
        this.button = materialButton;
        this.loaderLayout = loaderLayout2;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
        this.view = view;
        this.list = recyclerView;
        this.loader = loaderLayout2;
    }

    /**
     * Looks up the button first. The root is then cast, so a non-LoaderLayout root fails with
     * ClassCastException only when the button exists. After that come the list, the two texts and
     * the plain view, with i set before each one for the error message.
     */
    public static LoaderListBinding3 bind(View view) {
        int i = 2131361965;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361965);
        if (materialButton != null) {
            LoaderLayout loaderLayout = (LoaderLayout) view;
            i = 2131363158;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363158);
            if (recyclerView != null) {
                i = 2131364124;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364124);
                if (textView != null) {
                    i = 2131364148;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364148);
                    if (textView2 != null) {
                        i = 2131364214;
                        View childView = ViewBindings.findChildViewById(view, 2131364214);
                        if (childView != null) {
                            // The same root object goes in as both rootView and loaderLayout.
                            return new LoaderListBinding3(loaderLayout, materialButton, loaderLayout, recyclerView, textView, textView2, childView);
                        }
                    }
                }
            }
        }
        // i names the first absent child. A failed cast throws before this line is reached, so it
        // is not reported here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * LayoutInflater never attaches the view; this method adds it itself when attachToParent is
     * true, which then requires a non-null viewGroup. bind runs afterwards, so a missing child
     * throws after the add.
     */
    public static LoaderListBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558595, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LoaderLayout getRoot() {
        return this.rootView;
    }
}
