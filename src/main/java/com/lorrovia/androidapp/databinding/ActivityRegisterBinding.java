/*
 * Binds the register screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_register and hands its root to bind, which finds each required view by id and
 * passes them all to the private constructor. Lookups run in a fixed order and stop at the first
 * id that is not found, which ends in a NullPointerException naming that id instead of returning a
 * partly filled binding. The root must itself be a LoaderLayout, because it is cast both to serve
 * as the root and to fill loaderLayoutRegister.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
 * Holds one final reference per required view, so once an instance exists every field is non-null
 * and points into the same view tree.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; it is the same object as loaderLayoutRegister.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUserEmail;

  @NonNull
  public final TextInputEditText edtUserFullName;

  @NonNull
  public final TextInputEditText edtUserMobileNo;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LoaderLayout loaderLayoutRegister;

  @NonNull
  public final TextInputLayout txtInputConfirmPassword;

  @NonNull
  public final TextInputLayout txtInputEmail;

  @NonNull
  public final TextInputLayout txtInputMobileNo;

  @NonNull
  public final TextInputLayout txtInputPassword;

  @NonNull
  public final TextView txvChooseOption;

  @NonNull
  public final TextView txvSignIn;

  /**
   * Private so that instances come only from bind, which checks every view before calling it.
   */
  private ActivityRegisterBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnSignUp,
      @NonNull MaterialCardView cardContent, @NonNull TextInputEditText edtConfirmPassword,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtUserEmail,
      @NonNull TextInputEditText edtUserFullName, @NonNull TextInputEditText edtUserMobileNo,
      @NonNull RelativeLayout layoutContent, @NonNull LoaderLayout loaderLayoutRegister,
      @NonNull TextInputLayout txtInputConfirmPassword, @NonNull TextInputLayout txtInputEmail,
      @NonNull TextInputLayout txtInputMobileNo, @NonNull TextInputLayout txtInputPassword,
      @NonNull TextView txvChooseOption, @NonNull TextView txvSignIn) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.cardContent = cardContent;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtPassword = edtPassword;
    this.edtUserEmail = edtUserEmail;
    this.edtUserFullName = edtUserFullName;
    this.edtUserMobileNo = edtUserMobileNo;
    this.layoutContent = layoutContent;
    this.loaderLayoutRegister = loaderLayoutRegister;
    this.txtInputConfirmPassword = txtInputConfirmPassword;
    this.txtInputEmail = txtInputEmail;
    this.txtInputMobileNo = txtInputMobileNo;
    this.txtInputPassword = txtInputPassword;
    this.txvChooseOption = txvChooseOption;
    this.txvSignIn = txvSignIn;
  }

  /**
   * Narrows the View that ViewBinding declares to LoaderLayout, so callers get the loader type
   * without a cast.
   */
  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while leaving the root detached until the step below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below, keeping the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields, so if btn_sign_up and txv_sign_in were
      // both absent the error would name btn_sign_up.
      id = R.id.btn_sign_up;
      TextView btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      TextInputEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_user_email;
      TextInputEditText edtUserEmail = rootView.findViewById(id);
      if (edtUserEmail == null) {
        break missingId;
      }

      id = R.id.edt_user_full_name;
      TextInputEditText edtUserFullName = rootView.findViewById(id);
      if (edtUserFullName == null) {
        break missingId;
      }

      id = R.id.edt_user_mobile_no;
      TextInputEditText edtUserMobileNo = rootView.findViewById(id);
      if (edtUserMobileNo == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is used, and a root that is not a LoaderLayout fails
      // here with a ClassCastException rather than the missing-view error.
      LoaderLayout loaderLayoutRegister = (LoaderLayout) rootView;

      id = R.id.txt_input_confirm_password;
      TextInputLayout txtInputConfirmPassword = rootView.findViewById(id);
      if (txtInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.txt_input_email;
      TextInputLayout txtInputEmail = rootView.findViewById(id);
      if (txtInputEmail == null) {
        break missingId;
      }

      id = R.id.txt_input_mobile_no;
      TextInputLayout txtInputMobileNo = rootView.findViewById(id);
      if (txtInputMobileNo == null) {
        break missingId;
      }

      id = R.id.txt_input_password;
      TextInputLayout txtInputPassword = rootView.findViewById(id);
      if (txtInputPassword == null) {
        break missingId;
      }

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      id = R.id.txv_sign_in;
      TextView txvSignIn = rootView.findViewById(id);
      if (txvSignIn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityRegisterBinding((LoaderLayout) rootView, btnSignUp, cardContent,
          edtConfirmPassword, edtPassword, edtUserEmail, edtUserFullName, edtUserMobileNo,
          layoutContent, loaderLayoutRegister, txtInputConfirmPassword, txtInputEmail,
          txtInputMobileNo, txtInputPassword, txvChooseOption, txvSignIn);
    }
    // getResourceName gives the full name of the id, of the form package:id/entry, for example
    // ending in id/edt_password when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
