/*
 * Binds the activity_email_login layout to typed references: nine view fields and a private
 * LoaderLayout root. inflate builds the tree and passes it to bind, and bind resolves each
 * required ID in a fixed order. A missing ID raises a NullPointerException that names the view,
 * and only a complete set reaches the private constructor. loaderLayoutLogin is not a separate
 * child but the root cast to LoaderLayout.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEmailLoginBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextInputEditText edtLoginEmail;

  @NonNull
  public final TextInputEditText edtLoginPassword;

  /**
   * Aliases rootView; bind sets both from the same root object.
   */
  @NonNull
  public final LoaderLayout loaderLayoutLogin;

  @NonNull
  public final TextInputLayout txtInputUsername;

  @NonNull
  public final TextView txvChooseOption;

  @NonNull
  public final TextView txvForgotPassword;

  @NonNull
  public final TextView txvLogin;

  @NonNull
  public final TextView txvSignUp;

  /**
   * Only bind calls this, after every view has been found, so no field here can hold null.
   */
  private ActivityEmailLoginBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull TextInputEditText edtLoginEmail,
      @NonNull TextInputEditText edtLoginPassword, @NonNull LoaderLayout loaderLayoutLogin,
      @NonNull TextInputLayout txtInputUsername, @NonNull TextView txvChooseOption,
      @NonNull TextView txvForgotPassword, @NonNull TextView txvLogin, @NonNull TextView txvSignUp) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.edtLoginEmail = edtLoginEmail;
    this.edtLoginPassword = edtLoginPassword;
    this.loaderLayoutLogin = loaderLayoutLogin;
    this.txtInputUsername = txtInputUsername;
    this.txvChooseOption = txvChooseOption;
    this.txvForgotPassword = txvForgotPassword;
    this.txvLogin = txvLogin;
    this.txvSignUp = txvSignUp;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the return value the layout root even when
    // attaching; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and jumps past the return to the exception.
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.edt_login_email;
      TextInputEditText edtLoginEmail = rootView.findViewById(id);
      if (edtLoginEmail == null) {
        break missingId;
      }

      id = R.id.edt_login_password;
      TextInputEditText edtLoginPassword = rootView.findViewById(id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      // The root is cast instead of searched, so a root of another type throws ClassCastException
      // here. This happens only if the three earlier lookups passed.
      LoaderLayout loaderLayoutLogin = (LoaderLayout) rootView;

      id = R.id.txt_input_username;
      TextInputLayout txtInputUsername = rootView.findViewById(id);
      if (txtInputUsername == null) {
        break missingId;
      }

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      id = R.id.txv_forgot_password;
      TextView txvForgotPassword = rootView.findViewById(id);
      if (txvForgotPassword == null) {
        break missingId;
      }

      id = R.id.txv_login;
      TextView txvLogin = rootView.findViewById(id);
      if (txvLogin == null) {
        break missingId;
      }

      id = R.id.txv_sign_up;
      TextView txvSignUp = rootView.findViewById(id);
      if (txvSignUp == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so it and loaderLayoutLogin refer to
      // the same object.
      return new ActivityEmailLoginBinding((LoaderLayout) rootView, cardContent, edtLoginEmail,
          edtLoginPassword, loaderLayoutLogin, txtInputUsername, txvChooseOption, txvForgotPassword,
          txvLogin, txvSignUp);
    }
    // Reports only the first missing ID in lookup order. For example, if both txv_login and
    // txv_sign_up are absent, the message names txv_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
