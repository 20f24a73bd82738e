/*
 * Binds the password-reset layout to typed view references. inflate builds
 * R.layout.activity_reset_password and hands its root to bind, which looks up each required view
 * by id in field order and builds the binding only when all are found. A missing view ends in a
 * NullPointerException naming its id. The root must be a LoaderLayout; the same object fills both
 * rootView and ldlResetLoader.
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

/**
 * Every public field is final and non-null once constructed, so callers can use them without
 * checks for as long as they hold the binding.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnResetPassword;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputEditText edtResetCode;

  /**
   * Not a separate view: bind assigns the root itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LoaderLayout ldlResetLoader;

  @NonNull
  public final TextInputLayout txtInputConfirmPassword;

  @NonNull
  public final TextInputLayout txtInputNewPassword;

  @NonNull
  public final TextView txvChooseOption;

  /**
   * Private so that only bind, after checking all lookups, can create an instance.
   */
  private ActivityResetPasswordBinding(@NonNull LoaderLayout rootView,
      @NonNull TextView btnResetPassword, @NonNull MaterialCardView cardContent,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtNewPassword,
      @NonNull TextInputEditText edtResetCode, @NonNull LoaderLayout ldlResetLoader,
      @NonNull TextInputLayout txtInputConfirmPassword, @NonNull TextInputLayout txtInputNewPassword,
      @NonNull TextView txvChooseOption) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.cardContent = cardContent;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtResetCode = edtResetCode;
    this.ldlResetLoader = ldlResetLoader;
    this.txtInputConfirmPassword = txtInputConfirmPassword;
    this.txtInputNewPassword = txtInputNewPassword;
    this.txvChooseOption = txvChooseOption;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets the inflater pick fitting layout params, while false keeps the
    // root unattached until the check below.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_reset_password;
      TextView btnResetPassword = rootView.findViewById(id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      // Checked in field order, so if edt_confirm_password and edt_reset_code are both missing,
      // only edt_confirm_password is reported.
      id = R.id.edt_confirm_password;
      TextInputEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      TextInputEditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.edt_reset_code;
      TextInputEditText edtResetCode = rootView.findViewById(id);
      if (edtResetCode == null) {
        break missingId;
      }

      // Casting instead of looking up means a root that is not a LoaderLayout fails with
      // ClassCastException, not the missing-view message.
      LoaderLayout ldlResetLoader = (LoaderLayout) rootView;

      id = R.id.txt_input_confirm_password;
      TextInputLayout txtInputConfirmPassword = rootView.findViewById(id);
      if (txtInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txt_input_new_password;
      TextInputLayout txtInputNewPassword = rootView.findViewById(id);
      if (txtInputNewPassword == null) {
        break missingId;
      }

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((LoaderLayout) rootView, btnResetPassword,
          cardContent, edtConfirmPassword, edtNewPassword, edtResetCode, ldlResetLoader,
          txtInputConfirmPassword, txtInputNewPassword, txvChooseOption);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/edt_new_password,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
