/*
 * Binds a ConstraintLayout root holding a RecyclerView and a text view; emptyText and list are
 * second names for textView and recyclerView. inflate builds the tree and bind finds both children
 * or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerTextBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView textView;

    /** The same view as textView. */
    public final TextView emptyText;

    /** The same view as recyclerView. */
    public final RecyclerView list;

    /**
     * The aliases reuse the constructor parameters, so each pair of fields points at one view.
     */
    private RecyclerTextBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.emptyText = textView;
        this.list = recyclerView;
    }

    /**
     * Looks up the list before the text. The text view's ID literal is the same one that
     * AvatarTextBinding and LoaderListBinding3 look up for a text view, so a change to that ID
     * affects all three.
     */
    public static RecyclerTextBinding bind(View view) {
        int i = 2131363208;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363208);
        if (recyclerView != null) {
            i = 2131364148;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131364148);
            if (textView != null) {
                // The root cast happens only after both lookups succeed.
                return new RecyclerTextBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Adds the view by hand when attachToParent is true; that path needs a non-null viewGroup.
     */
    public static RecyclerTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131559037, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
