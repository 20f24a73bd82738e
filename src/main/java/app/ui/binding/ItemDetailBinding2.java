/*
 * Collects references to a large detail layout whose root is a LinearLayout. It covers title and
 * subtitle texts, five images, seven rows, two relative containers, a constraint container, two
 * progress indicators, nineteen labels, and a nested status panel bound through SearchListBinding.
 * Only bind is provided, so the caller inflates or includes the tree itself and passes its root.
 * bind searches each view in a fixed order and stops at the first id with no match, throwing
 * NullPointerException with that id's resource name. On success every field is non-null and points
 * into the same tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * ViewBinding для layout-файла.
 */
public final class ItemDetailBinding2 {

    /**
     * Root of the tree, returned by getRoot. bind fills it with the same LinearLayout that
     * containerLayout holds.
     */
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageTop;
    /**
     * Found under R.id.detail_content, not under an id matching the field name.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Not a child view: bind assigns the root itself here, so this field and getRoot return one
     * object.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout rowFive;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final LinearLayout rowSeven;
    @NonNull
    public final LinearLayout rowSix;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final LinearProgressIndicator progressPrimary;
    @NonNull
    public final LinearProgressIndicator progressSecondary;
    @NonNull
    public final RelativeLayout relativeEnd;
    @NonNull
    public final RelativeLayout relativeStart;
    /**
     * Label fields are declared alphabetically by name, not by number; the constructor and bind
     * both use number order.
     */
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelEighteen;
    @NonNull
    public final TextView labelFifteen;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFourteen;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelNineteen;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelSeventeen;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSixteen;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView labelThirteen;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Wraps the included status panel. The panel's inner views are reached through this binding,
     * not through fields of this class.
     */
    @NonNull
    public final SearchListBinding statusPanel;

    /**
     * Parameters follow the order in which bind finds the views, with statusPanel between rowThree
     * and rowFour and containerLayout right after contentLayout. Fields are grouped by type
     * instead, so each is assigned by name. Two arguments of the same type passed in swapped
     * positions would still compile.
     */
    private ItemDetailBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageView imageBadge,
            @NonNull ImageView imageBottom, @NonNull ImageView imageLeft,
            @NonNull ImageView imageRight, @NonNull ImageView imageTop,
            @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull SearchListBinding statusPanel,
            @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
            @NonNull RelativeLayout relativeEnd, @NonNull RelativeLayout relativeStart,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven,
            @NonNull LinearProgressIndicator progressPrimary,
            @NonNull LinearProgressIndicator progressSecondary,
            @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix,
            @NonNull TextView labelSeven, @NonNull TextView labelEight,
            @NonNull TextView labelNine, @NonNull TextView labelTen,
            @NonNull TextView labelEleven, @NonNull TextView labelTwelve,
            @NonNull TextView labelThirteen, @NonNull TextView labelFourteen,
            @NonNull TextView labelFifteen, @NonNull TextView labelSixteen,
            @NonNull TextView labelSeventeen, @NonNull TextView labelEighteen,
            @NonNull TextView labelNineteen) {
        // rootView and containerLayout receive the same object from bind.
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageBadge = imageBadge;
        this.imageBottom = imageBottom;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.statusPanel = statusPanel;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.relativeEnd = relativeEnd;
        this.relativeStart = relativeStart;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.progressPrimary = progressPrimary;
        this.progressSecondary = progressSecondary;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
    }

    /**
     * Returns the LinearLayout that was passed to bind.
     */
    @NonNull
    public LinearLayout   getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDetailBinding2   bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each lookup that returns null breaks out of this labeled block, leaving id at that
        // lookup's value. The message after the block then names the first missing view in the
        // order below, and later lookups never run.
        missingId: {
            id = R.id.detail_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.detail_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Images are searched in the order badge, bottom, left, right, top. If both image_left
            // and image_top are missing, only image_left is reported.
            id = R.id.image_badge;
            ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }

            id = R.id.image_bottom;
            ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = R.id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.image_top;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            // The first three rows are searched before the status panel and the rest after it,
            // matching the constructor's parameter order.
            id = R.id.row_one;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            // The status panel is an included layout, so it is looked up as a plain View before
            // being bound.
            id = R.id.status_panel;
            View statusPanel = ViewBindings.findChildViewById(rootView, id);
            if (statusPanel == null) {
                break missingId;
            }
            // SearchListBinding.bind runs its own checks on the panel's children. A missing inner
            // view can therefore throw from there before row_four is searched.
            SearchListBinding binding_statusPanel = SearchListBinding.bind(statusPanel);

            id = R.id.row_four;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.row_five;
            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.relative_end;
            RelativeLayout relativeEnd = ViewBindings.findChildViewById(rootView, id);
            if (relativeEnd == null) {
                break missingId;
            }

            id = R.id.relative_start;
            RelativeLayout relativeStart = ViewBindings.findChildViewById(rootView, id);
            if (relativeStart == null) {
                break missingId;
            }

            // The constraint container's id is detail_content.
            id = R.id.detail_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root is cast here rather than searched for. A root of another type throws
            // ClassCastException at this point, after all earlier lookups have succeeded.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.row_six;
            LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = R.id.row_seven;
            LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            // Both progress indicators must be present in the layout. The lookup depends only on
            // presence, not on visibility.
            id = R.id.progress_primary;
            LinearProgressIndicator progressPrimary = ViewBindings.findChildViewById(rootView, id);
            if (progressPrimary == null) {
                break missingId;
            }

            id = R.id.progress_secondary;
            LinearProgressIndicator progressSecondary = ViewBindings.findChildViewById(rootView, id);
            if (progressSecondary == null) {
                break missingId;
            }

            // Labels are searched in number order, one through nineteen, which is also the order
            // the constructor takes them.
            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_seven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_ten;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.label_eleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.label_twelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.label_thirteen;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = R.id.label_fourteen;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            id = R.id.label_fifteen;
            TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFifteen == null) {
                break missingId;
            }

            id = R.id.label_sixteen;
            TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
            if (labelSixteen == null) {
                break missingId;
            }

            id = R.id.label_seventeen;
            TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (labelSeventeen == null) {
                break missingId;
            }

            id = R.id.label_eighteen;
            TextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
            if (labelEighteen == null) {
                break missingId;
            }

            // label_nineteen is the last required view, so reaching the return means every lookup
            // above found a match.
            id = R.id.label_nineteen;
            TextView labelNineteen = ViewBindings.findChildViewById(rootView, id);
            if (labelNineteen == null) {
                break missingId;
            }

            // containerLayout is passed twice: once as the root and once for its own field.
            return new ItemDetailBinding2(containerLayout, titleText, subtitleText, imageBadge,
                    imageBottom, imageLeft, imageRight, imageTop, rowOne, rowTwo, rowThree,
                    binding_statusPanel, rowFour, rowFive, relativeEnd, relativeStart,
                    contentLayout, containerLayout, rowSix, rowSeven, progressPrimary,
                    progressSecondary, labelOne, labelTwo, labelThree, labelFour, labelFive,
                    labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven,
                    labelTwelve, labelThirteen, labelFourteen, labelFifteen, labelSixteen,
                    labelSeventeen, labelEighteen, labelNineteen);
        }
        // getResourceName maps the int id back to its package:id/name string, and the message is
        // the fixed prefix followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
