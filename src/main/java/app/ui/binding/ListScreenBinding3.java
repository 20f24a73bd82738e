/*
 * Inflates or binds the card_list_screen layout, a RelativeLayout holding a list, a loader, a
 * header, several layouts, a checkbox, an icon and ten text views, plus two included sections that
 * are wrapped in their own bindings. inflate always routes into bind. bind walks the required ids
 * in a fixed nested order, and each step runs only if the previous view was found, so the first
 * null stops the chain and the shared id variable names it in the thrown exception. The two
 * included sections are bound as soon as their root views are found, before the remaining lookups
 * run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ListScreenBinding3 {
    /**
     * Reached only through getRoot; it is the same object passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    /**
     * Not a view but a nested binding that IconLabelBinding.bind builds from the view with
     * R.id.emptyStateView; that section's children are reached through this object.
     */
    public final IconLabelBinding emptyStateView;
    /**
     * Nested binding that FormBinding2.bind creates from the view with R.id.footerView; the
     * footer's root view itself is not stored in this class.
     */
    public final FormBinding2 footerBinding;
    public final LinearLayout actionLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout sideLayout;
    /**
     * LoaderLayout is a class from the app's core package; this binding only locates it under
     * R.id.loaderView and stores it.
     */
    public final LoaderLayout loaderView;
    public final RecyclerView listView;
    public final RelativeLayout overlayLayout;
    /**
     * The six labels are found by R.id.labelOne through R.id.labelSix in that order, and the
     * constructor takes them in the same order.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;

    @NonNull
    public final TextView cartTotalText;

    @NonNull
    public final TextView groceryNameText;

    @NonNull
    public final TextView itemCountText;

    @NonNull
    public final TextView savingsText;

    /**
     * Private, so bind is the only producer and every argument has been checked non-null before
     * this is called.
     */
    private ListScreenBinding3(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView iconView, @NonNull LinearLayout contentLayout,
            @NonNull IconLabelBinding emptyStateView, @NonNull FormBinding2 footerBinding,
            @NonNull LinearLayout actionLayout, @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout sideLayout, @NonNull LoaderLayout loaderView,
            @NonNull RecyclerView listView, @NonNull RelativeLayout overlayLayout,
            @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView cartTotalText, @NonNull TextView groceryNameText, @NonNull TextView itemCountText, @NonNull TextView savingsText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.emptyStateView = emptyStateView;
        this.footerBinding = footerBinding;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.sideLayout = sideLayout;
        this.loaderView = loaderView;
        this.listView = listView;
        this.overlayLayout = overlayLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.cartTotalText = cartTotalText;
        this.groceryNameText = groceryNameText;
        this.itemCountText = itemCountText;
        this.savingsText = savingsText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with a null parent the root receives no parent layout params and is
        // not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; the parent, when
        // present, only provides layout params until the addView below.
        View root = inflater.inflate(R.layout.card_list_screen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding3 bind(@NonNull View rootView) {
        // Updated before each lookup; after a failed lookup it still holds the id that was not
        // found.
        int id;
        id = R.id.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.contentLayout;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.emptyStateView;
                    // Looked up as a plain View because it is the root of an included section that
                    // is handed to another binding rather than stored.
                    View emptyStateView = ViewBindings.findChildViewById(rootView, id);
                    if (emptyStateView != null) {
                        // Runs before the remaining lookups, so anything thrown inside the nested
                        // bind surfaces before any later id in this method is checked.
                        IconLabelBinding emptyStateViewBinding = IconLabelBinding.bind(emptyStateView);
                        id = R.id.footerView;
                        View footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            // Same pattern as the empty state: the found view goes to
                            // FormBinding2.bind and only the resulting binding is kept.
                            FormBinding2 footerViewBinding = FormBinding2.bind(footerView);
                            // The field actionLayout takes whatever view carries this id; the id
                            // is used as it stands.
                            id = R.id.id_0323;
                            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                            if (actionLayout != null) {
                                id = R.id.headerLayout;
                                RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (headerLayout != null) {
                                    id = R.id.sideLayout;
                                    LinearLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (sideLayout != null) {
                                        id = R.id.loaderView;
                                        // findChildViewById is generic with an unchecked result
                                        // type, so if the view under this id is not a LoaderLayout
                                        // the failure is a ClassCastException at this assignment,
                                        // not a null.
                                        LoaderLayout loaderView = ViewBindings.findChildViewById(rootView, id);
                                        if (loaderView != null) {
                                            id = R.id.listView;
                                            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
                                            if (listView != null) {
                                                id = R.id.overlayLayout;
                                                RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (overlayLayout != null) {
                                                    id = R.id.labelOne;
                                                    TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                                                    if (labelOne != null) {
                                                        id = R.id.labelTwo;
                                                        TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (labelTwo != null) {
                                                            id = R.id.labelThree;
                                                            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                                            if (labelThree != null) {
                                                                id = R.id.labelFour;
                                                                TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelFour != null) {
                                                                    id = R.id.labelFive;
                                                                    TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelFive != null) {
                                                                        id = R.id.labelSix;
                                                                        TextView labelSix = ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelSix != null) {
                                                                            // The last four lookups follow the same
                                                                            // found-or-stop pattern even though their
                                                                            // indentation stops deepening; each one still
                                                                            // depends on every earlier view being present.
                                                                            id = R.id.cart_total_text;
                                                                            TextView cartTotalText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (cartTotalText != null) {

                                                                            id = R.id.grocery_name_text;
                                                                            TextView groceryNameText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (groceryNameText != null) {

                                                                            id = R.id.item_count_text;
                                                                            TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (itemCountText != null) {

                                                                            id = R.id.savings_text;
                                                                            TextView savingsText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (savingsText != null) {

                                                                            // Twenty-two positional arguments, many of them
                                                                            // TextView or LinearLayout, must line up with the
                                                                            // constructor's parameter order; swapping two of the
                                                                            // same type compiles but puts the wrong views in the
                                                                            // fields. The root must be a RelativeLayout for this
                                                                            // cast.
                                                                            return new ListScreenBinding3((RelativeLayout) rootView, checkBox,
                                                                                    iconView, contentLayout, emptyStateViewBinding,
                                                                                    footerViewBinding, actionLayout, headerLayout,
                                                                                    sideLayout, loaderView, listView, overlayLayout,
                                                                                    labelOne, labelTwo, labelThree, labelFour,
                                                                                    labelFive, labelSix, cartTotalText, groceryNameText, itemCountText, savingsText);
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
        // Example: if every view through labelSix is found but R.id.cart_total_text is absent, id
        // still holds R.id.cart_total_text, the message ends with id/cart_total_text, and later
        // ids such as savings_text are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
