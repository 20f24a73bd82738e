/*
 * Binds the ui_item_menu_user layout, rooted at a LinearLayout, to seven typed child references: a
 * MaterialButton, a Fresco SimpleDraweeView, a nested LinearLayout, two TextViews and two plain
 * Views. Both inflate overloads funnel into bind, which looks up every child by ID before calling
 * the private constructor, so a constructed binding never holds a null field. The fields are final
 * and set once, and the binding keeps no other state.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding class for the ui_item_menu_user.xml layout file.
 */
public final class UiItemMenuUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton acbLogin;

    /**
     * Typed as the Fresco drawee view, so the layout must declare that class for this ID, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SimpleDraweeView drvProfileImage;

    @NonNull
    public final LinearLayout lnlUserContainer;

    @NonNull
    public final TextView txvUserDetail;

    @NonNull
    public final TextView txvUserName;

    /**
     * Declared only as View, so any view class carrying this ID satisfies bind. The same holds for
     * viewShadow.
     */
    @NonNull
    public final View viewNavBorder;

    @NonNull
    public final View viewShadow;

    private UiItemMenuUserBinding(@NonNull LinearLayout rootView,
                                  @NonNull MaterialButton acbLogin,
                                  @NonNull SimpleDraweeView drvProfileImage,
                                  @NonNull LinearLayout lnlUserContainer,
                                  @NonNull TextView txvUserDetail,
                                  @NonNull TextView txvUserName,
                                  @NonNull View viewNavBorder,
                                  @NonNull View viewShadow) {
        this.rootView = rootView;
        this.acbLogin = acbLogin;
        this.drvProfileImage = drvProfileImage;
        this.lnlUserContainer = lnlUserContainer;
        this.txvUserDetail = txvUserDetail;
        this.txvUserName = txvUserName;
        this.viewNavBorder = viewNavBorder;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static UiItemMenuUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach: the root gets no parent-derived
        // LayoutParams until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemMenuUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams from the root's
        // attributes. Adding to the parent happens separately, and a true flag with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.ui_item_menu_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiItemMenuUserBinding bind(@NonNull View rootView) {
        // The seven lookups run in a fixed order and stop at the first null. If several views are
        // missing, only the first one in that order is reported. For example, if both
        // txv_user_name and view_shadow were absent, the message would name txv_user_name.
        int id;
        missingId:
        {
            id = R.id.acb_login;
            MaterialButton acbLogin = rootView.findViewById(id);
            if (acbLogin != null) {
                id = R.id.drv_profile_image;
                SimpleDraweeView drvProfileImage = rootView.findViewById(id);
                if (drvProfileImage != null) {
                    id = R.id.lnl_user_container;
                    LinearLayout lnlUserContainer = rootView.findViewById(id);
                    if (lnlUserContainer != null) {
                        id = R.id.txv_user_detail;
                        TextView txvUserDetail = rootView.findViewById(id);
                        if (txvUserDetail != null) {
                            id = R.id.txv_user_name;
                            TextView txvUserName = rootView.findViewById(id);
                            if (txvUserName != null) {
                                id = R.id.view_nav_border;
                                View viewNavBorder = rootView.findViewById(id);
                                if (viewNavBorder != null) {
                                    id = R.id.view_shadow;
                                    View viewShadow = rootView.findViewById(id);
                                    if (viewShadow != null) {
                                        // Reached only when all seven lookups returned non-null.
                                        // The root cast throws ClassCastException if rootView is
                                        // not a LinearLayout.
                                        return new UiItemMenuUserBinding((LinearLayout) rootView, acbLogin, drvProfileImage, lnlUserContainer, txvUserDetail, txvUserName, viewNavBorder, viewShadow);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID held in id into its package:type/name form, so the
        // message is readable rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so callers that want to handle a layout
        // mismatch must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
