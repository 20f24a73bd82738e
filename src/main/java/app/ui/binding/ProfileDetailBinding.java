/*
 * Gathers typed references to the views of a layout rooted at a LinearLayout: a header, a Flow
 * helper, several images including a shaped one, panels and rows of several layout types, a
 * RecyclerView, twenty-one text views and a divider. Only the three-argument inflate is offered,
 * so callers always give a parent and say whether to attach; it inflates the layout and passes the
 * root to bind. bind looks up forty children one by one in a fixed order, stops at the first one
 * that is absent and throws naming it, and otherwise builds an instance whose fields are all
 * non-null. The root view fills two fields, the private root and rowFive.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileDetailBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Flow is a ConstraintLayout helper that positions the views it references; it is still found
     * here by id like any other child.
     */
    @NonNull
    public final Flow contentFlow;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    /**
     * Typed as the Material ShapeableImageView, so callers can use its shape API; a plain
     * ImageView declared under this id would fail the cast in bind.
     */
    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final ConstraintLayout panelOne;

    @NonNull
    public final LinearLayout panelTwo;

    @NonNull
    public final ConstraintLayout panelThree;

    @NonNull
    public final ConstraintLayout panelFour;

    @NonNull
    public final ConstraintLayout panelFive;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final RelativeLayout relativeRow;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final ConstraintLayout panelSix;

    @NonNull
    public final LinearLayout rowFour;

    /**
     * Not a child: bind fills it with the root view itself, so it is always the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final TextView textTwentyOne;

    /**
     * Declared only as View, so any view class under its id is accepted and no cast can fail for
     * it.
     */
    @NonNull
    public final View divider;

    /**
     * Private; bind is the only caller and passes the arguments in field order, so adding a view
     * means changing the field, this parameter list and the call in bind together.
     */
    private ProfileDetailBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout headerLayout, @NonNull Flow contentFlow,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ImageView imageThree, @NonNull ShapeableImageView avatar,
            @NonNull ConstraintLayout panelOne, @NonNull LinearLayout panelTwo,
            @NonNull ConstraintLayout panelThree, @NonNull ConstraintLayout panelFour,
            @NonNull ConstraintLayout panelFive, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull RelativeLayout relativeRow,
            @NonNull LinearLayout rowThree, @NonNull ConstraintLayout panelSix,
            @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
            @NonNull RecyclerView recyclerView, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
            @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
            @NonNull TextView textEight, @NonNull TextView textNine, @NonNull TextView textTen,
            @NonNull TextView textEleven, @NonNull TextView textTwelve,
            @NonNull TextView textThirteen, @NonNull TextView textFourteen,
            @NonNull TextView textFifteen, @NonNull TextView textSixteen,
            @NonNull TextView textSeventeen, @NonNull TextView textEighteen,
            @NonNull TextView textNineteen, @NonNull TextView textTwenty,
            @NonNull TextView textTwentyOne, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentFlow = contentFlow;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.avatar = avatar;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.relativeRow = relativeRow;
        this.rowThree = rowThree;
        this.panelSix = panelSix;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textTwenty = textTwenty;
        this.textTwentyOne = textTwentyOne;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed whatever the caller asked for, so the parent only supplies layout
        // parameters; with true the inflater would return the parent, not the inflated root that
        // bind needs.
        View root = inflater.inflate(2131558910, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so when a required child is missing the exception is
        // thrown after the root has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ProfileDetailBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            // The id is written before each lookup, so when the labeled block is left by break it
            // still holds the id of the view that came back null.
            id = 2131361968;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131362313;
            // The variable's type fixes the type of the generic lookup, so a view of another class
            // under this id throws ClassCastException at this assignment instead of yielding null.
            Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
            if (contentFlow == null) {
                break missingId;
            }

            id = 2131362401;
            // Lookup order decides which id is reported when several views are missing: only the
            // first absent one in this sequence is named in the exception.
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = 2131362402;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = 2131362479;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = 2131362504;
            // Same typed lookup as the others; the result must be a ShapeableImageView or a
            // subclass of it, or the assignment throws.
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = 2131362555;
            // The panels that follow mix ConstraintLayout and LinearLayout types; each variable's
            // declared type must match the class the layout uses for that id, or the lookup
            // throws.
            ConstraintLayout panelOne = ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = 2131362569;
            LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = 2131362581;
            ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            id = 2131362651;
            ConstraintLayout panelFour = ViewBindings.findChildViewById(rootView, id);
            if (panelFour == null) {
                break missingId;
            }

            id = 2131362672;
            ConstraintLayout panelFive = ViewBindings.findChildViewById(rootView, id);
            if (panelFive == null) {
                break missingId;
            }

            id = 2131362679;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = 2131362680;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = 2131362682;
            // The lookup searches below the root, so this RelativeLayout may sit inside one of the
            // panels above rather than directly under the root.
            RelativeLayout relativeRow = ViewBindings.findChildViewById(rootView, id);
            if (relativeRow == null) {
                break missingId;
            }

            id = 2131362715;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = 2131362717;
            ConstraintLayout panelSix = ViewBindings.findChildViewById(rootView, id);
            if (panelSix == null) {
                break missingId;
            }

            id = 2131362877;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // Taken straight from the root by a cast with no lookup, so it needs no id and cannot
            // take the missing-view path; it throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout rowFive = (LinearLayout) rootView;

            id = 2131363239;
            // From here on the id again names the view being checked, so a null list is reported
            // by its own id rather than by one from an earlier row.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131363620;
            // Twenty-one text views follow, all typed TextView, so a subclass of TextView under
            // any of these ids also passes the cast.
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131363655;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131363681;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131363682;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131363755;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131363791;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = 2131363838;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = 2131363839;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = 2131363887;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = 2131363892;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = 2131363893;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = 2131363911;
            // The ids in this run are checked in rising numeric order like the rest, but only the
            // sequence of statements, not the values, decides which missing view is reported.
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = 2131363913;
            TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            id = 2131363914;
            TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }

            id = 2131363915;
            TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            id = 2131363916;
            TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
            if (textSixteen == null) {
                break missingId;
            }

            id = 2131363926;
            TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (textSeventeen == null) {
                break missingId;
            }

            id = 2131363927;
            TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
            if (textEighteen == null) {
                break missingId;
            }

            id = 2131364017;
            TextView textNineteen = ViewBindings.findChildViewById(rootView, id);
            if (textNineteen == null) {
                break missingId;
            }

            id = 2131364018;
            TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
            if (textTwenty == null) {
                break missingId;
            }

            id = 2131364089;
            TextView textTwentyOne = ViewBindings.findChildViewById(rootView, id);
            if (textTwentyOne == null) {
                break missingId;
            }

            id = 2131364228;
            // Checked last; with View as its type, only a null result can stop it here.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Reaching this line means all forty lookups returned views; the root is cast to
            // LinearLayout again for the private field, matching the earlier cast used for
            // rowFive.
            return new ProfileDetailBinding((LinearLayout) rootView, headerLayout, contentFlow,
                    imageOne, imageTwo, imageThree, avatar, panelOne, panelTwo, panelThree,
                    panelFour, panelFive, rowOne, rowTwo, relativeRow, rowThree, panelSix, rowFour,
                    rowFive, recyclerView, textOne, textTwo, textThree, textFour, textFive,
                    textSix, textSeven, textEight, textNine, textTen, textEleven, textTwelve,
                    textThirteen, textFourteen, textFifteen, textSixteen, textSeventeen,
                    textEighteen, textNineteen, textTwenty, textTwentyOne, divider);
        }
        // Reached only by a break. getResourceName turns the remembered id into its resource name
        // for the message, and throws Resources.NotFoundException if these resources do not know
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
