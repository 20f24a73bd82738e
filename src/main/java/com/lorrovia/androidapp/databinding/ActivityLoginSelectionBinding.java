/*
 * Maps the login-selection layout onto typed final fields: a card, five LinearLayouts, two text
 * views and the LoaderLayout root. inflate builds R.layout.activity_login_selection and passes the
 * root to bind, which looks up eight ids in order. It stops at the first id that is absent and
 * throws a NullPointerException carrying that id's resource name. The root is cast to LoaderLayout
 * and is exposed both through getRoot and as loaderLayout.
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
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final.
 */
public final class ActivityLoginSelectionBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutGmail;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final LinearLayout layoutSkipLogin;

  /**
   * Same object as the private rootView. bind fills both from the one cast root and does no lookup
   * by id for this field.
   */
  @NonNull
  public final LoaderLayout loaderLayout;

  @NonNull
  public final TextView txvChooseOption;

  @NonNull
  public final TextView txvSignUp;

  private ActivityLoginSelectionBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutGmail,
      @NonNull LinearLayout layoutMobile, @NonNull LinearLayout layoutSkipLogin,
      @NonNull LoaderLayout loaderLayout, @NonNull TextView txvChooseOption,
      @NonNull TextView txvSignUp) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.layoutEmail = layoutEmail;
    this.layoutFacebook = layoutFacebook;
    this.layoutGmail = layoutGmail;
    this.layoutMobile = layoutMobile;
    this.layoutSkipLogin = layoutSkipLogin;
    this.loaderLayout = loaderLayout;
    this.txvChooseOption = txvChooseOption;
    this.txvSignUp = txvSignUp;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies layout params and the returned
    // view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_login_selection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_facebook;
      LinearLayout layoutFacebook = rootView.findViewById(id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layout_gmail;
      LinearLayout layoutGmail = rootView.findViewById(id);
      if (layoutGmail == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = rootView.findViewById(id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.layout_skip_login;
      LinearLayout layoutSkipLogin = rootView.findViewById(id);
      if (layoutSkipLogin == null) {
        break missingId;
      }

      // Cast instead of a lookup. A root that is not a LoaderLayout throws a ClassCastException
      // here, before the two text views are checked.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      id = R.id.txv_sign_up;
      TextView txvSignUp = rootView.findViewById(id);
      if (txvSignUp == null) {
        break missingId;
      }

      return new ActivityLoginSelectionBinding((LoaderLayout) rootView, cardContent, layoutEmail,
          layoutFacebook, layoutGmail, layoutMobile, layoutSkipLogin, loaderLayout, txvChooseOption,
          txvSignUp);
    }
    // Reached only through a break, so id holds the failing lookup's id. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
