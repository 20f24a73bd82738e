/*
 * Inflates or binds the sort_layout layout, a FrameLayout whose descendants include header and
 * footer layouts, seven row layouts, three radio groups, two radio buttons, a SimpleDraweeView, a
 * snapping RecyclerView, a loader and seventeen text views for titles, info, payment and schedule
 * content. Both inflate overloads end in bind. bind looks up thirty-nine child ids in a fixed
 * nested order, stops at the first one that is absent and throws naming it, so a returned instance
 * never holds a null view. The fields are public and final; the root is reachable only through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

public final class SortableListBinding {
    /**
     * It is the same object given to bind, cast to FrameLayout, and getRoot returns it.
     */
    private final FrameLayout rootView;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    /**
     * Bound to R.id.id_00e6 rather than to an id matching its name. Several fields here take ids
     * whose names differ from the field names, so the lookup in bind decides which view a field
     * holds.
     */
    public final TextView subtitleText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Found under R.id.avatarImage and stored with its SimpleDraweeView type, so callers can use
     * that class's own methods without casting.
     */
    public final SimpleDraweeView avatarImage;
    /**
     * The seven row layouts come from ids linear_empty, container, linear_c, rowFour, rowFive,
     * id_0392 and payment_layout_2, in that order; the ordinal field names only follow that lookup
     * order.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    /**
     * Found under R.id.sortLoaderView; LoaderLayout is a class from the app's core package that
     * this binding only stores.
     */
    public final LoaderLayout loaderView;
    public final LinearLayout footerLayout;
    /**
     * sortGroup, filterGroup and scheduleGroup are separate RadioGroup fields. The two radio
     * buttons below come from R.id.id_0611 and R.id.id_0616 as they stand, and this code does not
     * tie them to any group.
     */
    public final RadioGroup sortGroup;
    public final RadioGroup filterGroup;
    /**
     * Found under R.id.snapList and stored as GravitySnapRecyclerView, so its snapping settings
     * can be reached without a cast.
     */
    public final GravitySnapRecyclerView snapList;
    public final RadioButton sortAscButton;
    public final RadioButton sortDescButton;
    /**
     * infoText1 through infoText10 are bound in numeric order, but infoText3 and infoText5 use
     * R.id.id_0772 and R.id.id_0843 rather than ids named after them.
     */
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;
    public final TextView infoText7;
    public final TextView infoText8;
    public final TextView infoText9;

    @NonNull
    public final LinearLayout cashNoteView;

    /**
     * closedNoticeText, payTotalText and the payment fields are found by snake_case ids such as
     * R.id.closed_notice_text and R.id.pay_total_text, and they are looked up only after all ten
     * info texts.
     */
    @NonNull
    public final TextView closedNoticeText;

    @NonNull
    public final TextView payTotalText;

    @NonNull
    public final ImageView paymentIcon;

    @NonNull
    public final LinearLayout paymentOptionsLayout;

    @NonNull
    public final TextView paymentText;

    @NonNull
    public final TextView paymentTitleText;

    /**
     * Found by R.id.schedule_group, the second-to-last lookup in bind, so a layout without it
     * fails only after every earlier id has matched.
     */
    @NonNull
    public final RadioGroup scheduleGroup;

    @NonNull
    public final TextView scheduleText;
    /**
     * Declared after scheduleText but passed to the constructor before cashNoteView; the field
     * order and the parameter order differ, so edits must follow the parameter list, not the
     * declarations.
     */
    public final TextView infoText10;

    /**
     * Forty positional parameters, many of them sharing the TextView or LinearLayout type. The
     * compiler cannot catch two same-typed arguments swapped in bind, so a new view must be added
     * at the same position here and in the return statement.
     */
    private SortableListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull SimpleDraweeView avatarImage, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive,
            @NonNull LinearLayout rowSix, @NonNull LinearLayout rowSeven,
            @NonNull LoaderLayout loaderView, @NonNull LinearLayout footerLayout,
            @NonNull RadioGroup sortGroup, @NonNull RadioGroup filterGroup,
            @NonNull GravitySnapRecyclerView snapList, @NonNull RadioButton sortAscButton,
            @NonNull RadioButton sortDescButton, @NonNull TextView infoText1,
            @NonNull TextView infoText2, @NonNull TextView infoText3,
            @NonNull TextView infoText4, @NonNull TextView infoText5,
            @NonNull TextView infoText6, @NonNull TextView infoText7,
            @NonNull TextView infoText8, @NonNull TextView infoText9,
            @NonNull TextView infoText10, @NonNull LinearLayout cashNoteView, @NonNull TextView closedNoticeText, @NonNull TextView payTotalText, @NonNull ImageView paymentIcon, @NonNull LinearLayout paymentOptionsLayout, @NonNull TextView paymentText, @NonNull TextView paymentTitleText, @NonNull RadioGroup scheduleGroup, @NonNull TextView scheduleText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.avatarImage = avatarImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.loaderView = loaderView;
        this.footerLayout = footerLayout;
        this.sortGroup = sortGroup;
        this.filterGroup = filterGroup;
        this.snapList = snapList;
        this.sortAscButton = sortAscButton;
        this.sortDescButton = sortDescButton;
        this.infoText1 = infoText1;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoText4 = infoText4;
        this.infoText5 = infoText5;
        this.infoText6 = infoText6;
        this.infoText7 = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.infoText10 = infoText10;
        this.cashNoteView = cashNoteView;
        this.closedNoticeText = closedNoticeText;
        this.payTotalText = payTotalText;
        this.paymentIcon = paymentIcon;
        this.paymentOptionsLayout = paymentOptionsLayout;
        this.paymentText = paymentText;
        this.paymentTitleText = paymentTitleText;
        this.scheduleGroup = scheduleGroup;
        this.scheduleText = scheduleText;
    }

    /**
     * The only way to reach the root, since rootView is private; it returns the FrameLayout that
     * bind received.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortableListBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root is not attached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root; the parent, if given,
        // only supplies layout params until the addView below.
        View root = inflater.inflate(R.layout.sort_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing child throws while the root is already inside
        // the parent.
        return bind(root);
    }

    /**
     * Accepts any View but expects a FrameLayout root whose descendants carry all thirty-nine ids;
     * each call builds a new binding from fresh lookups.
     */
    @NonNull
    public static SortableListBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup; after a null result it still holds that id, which
        // the final exception reports.
        int id;
        id = R.id.sortHeaderLayout;
        // findChildViewById searches only the root's descendants, so the FrameLayout itself can
        // never match any of these ids.
        LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = R.id.sortTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.id_00e6;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.leftIcon;
                    ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                    if (leftIcon != null) {
                        id = R.id.rightIcon;
                        ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            id = R.id.avatarImage;
                            SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
                            if (avatarImage != null) {
                                // rowOne takes R.id.linear_empty; the row numbers in the variable
                                // names follow lookup order, not the ids.
                                id = R.id.linear_empty;
                                LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                                if (rowOne != null) {
                                    // findChildViewById returns the first descendant it meets with
                                    // this id, so R.id.container must identify one view within
                                    // this layout for rowTwo to be the intended one.
                                    id = R.id.container;
                                    LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (rowTwo != null) {
                                        id = R.id.linear_c;
                                        LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                                        if (rowThree != null) {
                                            id = R.id.rowFour;
                                            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
                                            if (rowFour != null) {
                                                id = R.id.rowFive;
                                                LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
                                                if (rowFive != null) {
                                                    id = R.id.id_0392;
                                                    LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
                                                    if (rowSix != null) {
                                                        id = R.id.payment_layout_2;
                                                        LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
                                                        if (rowSeven != null) {
                                                            // Looked up as a descendant under
                                                            // R.id.sortLoaderView, unlike TabPagerBinding2,
                                                            // where the loader is the root itself.
                                                            id = R.id.sortLoaderView;
                                                            LoaderLayout loaderView = ViewBindings.findChildViewById(rootView, id);
                                                            if (loaderView != null) {
                                                                id = R.id.footerLayout;
                                                                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerLayout != null) {
                                                                    id = R.id.sortGroup;
                                                                    RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
                                                                    if (sortGroup != null) {
                                                                        id = R.id.filterGroup;
                                                                        RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
                                                                        if (filterGroup != null) {
                                                                            id = R.id.snapList;
                                                                            // findChildViewById returns an unchecked generic
                                                                            // type, so a view of the wrong class under any of
                                                                            // these ids shows up as a ClassCastException at the
                                                                            // assignment. Only an absent id leads to the
                                                                            // missing-view exception.
                                                                            GravitySnapRecyclerView snapList = ViewBindings.findChildViewById(rootView, id);
                                                                            if (snapList != null) {
                                                                                id = R.id.id_0611;
                                                                                // The two radio buttons use R.id.id_0611 and
                                                                                // R.id.id_0616 as they stand; only the variable
                                                                                // names say which button is which.
                                                                                RadioButton sortAscButton = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sortAscButton != null) {
                                                                                    id = R.id.id_0616;
                                                                                    RadioButton sortDescButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sortDescButton != null) {
                                                                                        id = R.id.infoText1;
                                                                                        TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (infoText1 != null) {
                                                                                            id = R.id.infoText2;
                                                                                            TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (infoText2 != null) {
                                                                                                id = R.id.id_0772;
                                                                                                TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoText3 != null) {
                                                                                                    id = R.id.infoText4;
                                                                                                    TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (infoText4 != null) {
                                                                                                        id = R.id.id_0843;
                                                                                                        TextView infoText5 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (infoText5 != null) {
                                                                                                            id = R.id.infoText6;
                                                                                                            TextView infoText6 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (infoText6 != null) {
                                                                                                                id = R.id.infoText7;
                                                                                                                TextView infoText7 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (infoText7 != null) {
                                                                                                                    id = R.id.infoText8;
                                                                                                                    TextView infoText8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (infoText8 != null) {
                                                                                                                        id = R.id.infoText9;
                                                                                                                        TextView infoText9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (infoText9 != null) {
                                                                                                                            id = R.id.infoText10;
                                                                                                                            TextView infoText10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (infoText10 != null) {
                                                                                                                                // From here on, the cash, closed, payment and
                                                                                                                                // schedule lookups keep the same rule even though
                                                                                                                                // their indentation stops deepening: each runs only
                                                                                                                                // if every earlier view was found.
                                                                                                                                id = R.id.cash_note_view;
                                                                                                                                LinearLayout cashNoteView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (cashNoteView != null) {

                                                                                                                                id = R.id.closed_notice_text;
                                                                                                                                TextView closedNoticeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (closedNoticeText != null) {

                                                                                                                                id = R.id.pay_total_text;
                                                                                                                                TextView payTotalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (payTotalText != null) {

                                                                                                                                id = R.id.payment_icon;
                                                                                                                                ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (paymentIcon != null) {

                                                                                                                                id = R.id.payment_options_layout;
                                                                                                                                LinearLayout paymentOptionsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (paymentOptionsLayout != null) {

                                                                                                                                id = R.id.payment_text;
                                                                                                                                TextView paymentText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (paymentText != null) {

                                                                                                                                id = R.id.payment_title_text;
                                                                                                                                TextView paymentTitleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (paymentTitleText != null) {

                                                                                                                                id = R.id.schedule_group;
                                                                                                                                RadioGroup scheduleGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (scheduleGroup != null) {

                                                                                                                                id = R.id.schedule_text;
                                                                                                                                TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (scheduleText != null) {

                                                                                                                                // Argument order must match the constructor exactly,
                                                                                                                                // with infoText10 before cashNoteView. The root must
                                                                                                                                // be a FrameLayout, or this cast throws
                                                                                                                                // ClassCastException after all thirty-nine lookups
                                                                                                                                // have succeeded.
                                                                                                                                return new SortableListBinding((FrameLayout) rootView,
                                                                                                                                        headerLayout, titleText, subtitleText, leftIcon, rightIcon,
                                                                                                                                        avatarImage, rowOne, rowTwo, rowThree, rowFour, rowFive,
                                                                                                                                        rowSix, rowSeven, loaderView, footerLayout, sortGroup,
                                                                                                                                        filterGroup, snapList, sortAscButton, sortDescButton,
                                                                                                                                        infoText1, infoText2, infoText3, infoText4, infoText5,
                                                                                                                                        infoText6, infoText7, infoText8, infoText9, infoText10, cashNoteView, closedNoticeText, payTotalText, paymentIcon, paymentOptionsLayout, paymentText, paymentTitleText, scheduleGroup, scheduleText);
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
                }
            }
        }
        // Example: if everything through infoText2 is found but R.id.id_0772 is missing, id still
        // holds that value and the message ends with id/id_0772. The sixteen lookups after it,
        // infoText4 through scheduleText, never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
