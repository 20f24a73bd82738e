/*
 * Binds a ConstraintLayout root holding a single RecyclerView. The root is stored twice, as
 * rootView and constraintLayout, and the list is stored twice, as recyclerView and list. inflate
 * builds the tree from a layout resource and bind checks the one required child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRootBinding {
    private final ConstraintLayout rootView;

    /**
     * Set from the root itself in bind, so it is the same object as rootView.
     */
    public final ConstraintLayout constraintLayout;

    public final RecyclerView recyclerView;

    /** The same view as recyclerView. */
    public final RecyclerView list;

    private RecyclerRootBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.constraintLayout = constraintLayout2;
        this.recyclerView = recyclerView;
        this.list = recyclerView;
    }

    /**
     * Casts the root before any lookup, so a root of another type throws ClassCastException even
     * when the list is present. With only one required child, i is assigned only on the failure
     * path.
     */
    public static RecyclerRootBinding bind(View view) {
        int i;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363163);
        if (recyclerView == null) {
            i = 2131363163;
        } else {
            // The root goes in for both layout parameters, so constraintLayout and getRoot return
            // the same view.
            return new RecyclerRootBinding(constraintLayout, constraintLayout, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates unattached and adds the view to viewGroup only when attachToParent is true.
     */
    public static RecyclerRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558596, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
