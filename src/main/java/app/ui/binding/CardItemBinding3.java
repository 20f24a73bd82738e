/*
 * Binds an already-inflated card item view to typed references for its image, two nested layouts
 * and four text views; there is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind. bind looks up each child in a fixed order and either returns a fully
 * populated instance or throws, so a constructed instance never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

public final class CardItemBinding3 {
    /**
     * Exposed only through getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView pointsText;

    /**
     * Private, so bind is the only way to build an instance, and every argument has been checked
     * non-null before this runs.
     */
    private CardItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout footerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText, @NonNull TextView pointsText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.pointsText = pointsText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding3 bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a lookup returns null it still holds the id that
        // was missing and the error message can name it.
        int id;
        id = R.id.imageView;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when no descendant has the id.
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.cardContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.cardFooterLayout;
                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    id = R.id.cardTitleText;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.cardSubtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.amount_text;
                            TextView amountText = ViewBindings.findChildViewById(rootView, id);
                            if (amountText != null) {

                            id = R.id.points_text;
                            TextView pointsText = ViewBindings.findChildViewById(rootView, id);
                            if (pointsText != null) {

                            // The cast requires the root to be a ConstraintLayout; any other root
                            // type throws ClassCastException here, after every child lookup has
                            // passed.
                            return new CardItemBinding3((ConstraintLayout) rootView, imageView, contentLayout,
                                    footerLayout, titleText, subtitleText, amountText, pointsText);
                            }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Example: if imageView is found but
        // R.id.cardContentLayout is not, id still holds R.id.cardContentLayout, so getResourceName
        // gives a name ending in id/cardContentLayout. Only that first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
