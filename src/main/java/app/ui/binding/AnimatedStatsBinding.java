/*
 * Holds typed references to the views of one inflated layout: a Lottie animation view and eleven
 * text views under a ConstraintLayout root. Instances come only from bind, either called directly
 * on an existing view tree or reached through inflate, which inflates the layout first and then
 * binds it. bind looks up each child in a fixed order and throws as soon as one is absent, so a
 * binding that is returned never holds a null view. Five label fields point at text views already
 * held, so each of those views can be reached under two names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Immutable holder: every field is final and set once in the private constructor, so the bound
 * views cannot change for the life of the binding.
 */
public final class AnimatedStatsBinding {
    /**
     * The root of the bound tree, kept private and handed out by getRoot; it is the same view
     * object that was passed to bind.
     */
    private final ConstraintLayout rootView;

    public final LottieAnimationView animationView;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    /** The same view as textView. */
    public final TextView statLabel1;

    /** The same view as textView3. */
    public final TextView statLabel3;

    /** The same view as textView5. */
    public final TextView statLabel5;

    /** The same view as textView8. */
    public final TextView statLabel8;

    /** The same view as textView10. */
    public final TextView statLabel10;

    /**
     * Takes the views in the same order that bind looks them up. The last five assignments reuse
     * parameters instead of doing new lookups, so statLabel1 and textView are one object, and a
     * change made through either name shows on the same view.
     */
    private AnimatedStatsBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        this.rootView = constraintLayout;
        this.animationView = lottieAnimationView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.statLabel1 = textView;
        this.statLabel3 = textView3;
        this.statLabel5 = textView5;
        this.statLabel8 = textView8;
        this.statLabel10 = textView10;
    }

    /**
     * Walks the twelve required children one at a time. Before each lookup, i is set to that
     * child's ID. When a lookup returns null, control falls out of the nested ifs and the
     * exception names the first missing view. Example: if the first three lookups succeed and the
     * fourth returns null, i still holds the fourth ID when the throw runs.
     */
    public static AnimatedStatsBinding bind(View view) {
        // Starts at the first ID, so a null result from the very first lookup is reported under
        // the right name.
        int i = 2131361899;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131361899);
        if (lottieAnimationView != null) {
            i = 2131363756;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363756);
            if (textView != null) {
                i = 2131363758;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363758);
                if (textView2 != null) {
                    i = 2131363794;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363794);
                    if (textView3 != null) {
                        i = 2131363796;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363796);
                        if (textView4 != null) {
                            i = 2131364066;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131364066);
                            if (textView5 != null) {
                                i = 2131364068;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131364068);
                                if (textView6 != null) {
                                    i = 2131364133;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131364133);
                                    if (textView7 != null) {
                                        i = 2131364156;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131364156);
                                        if (textView8 != null) {
                                            i = 2131364160;
                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131364160);
                                            if (textView9 != null) {
                                                i = 2131364174;
                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131364174);
                                                if (textView10 != null) {
                                                    i = 2131364175;
                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, 2131364175);
                                                    if (textView11 != null) {
                                                        // The root is cast to ConstraintLayout only here,
                                                        // after all twelve lookups have passed, so a root of
                                                        // another type fails with ClassCastException only
                                                        // when every child exists.
                                                        return new AnimatedStatsBinding((ConstraintLayout) view, lottieAnimationView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into its resource
        // name, so the message names the view instead of giving a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and no attach, so LayoutInflater has no parent from which to build
     * layout params for the root.
     */
    public static AnimatedStatsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always calls LayoutInflater with attach set to false, then adds the view itself when asked;
     * viewGroup is still used to build layout params. Passing true with a null viewGroup throws at
     * addView.
     */
    public static AnimatedStatsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558466, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so if a child is missing the exception comes after the view
        // has already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the same view that bind received, already cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
