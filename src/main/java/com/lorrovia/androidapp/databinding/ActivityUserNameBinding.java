/*
 * Binds the user-name form layout, R.layout.activity_user_name, to typed fields for its save
 * button, the email and name inputs, and the input layouts that wrap them. bind looks up each view
 * by id and stops at the first absent one, throwing with its resource name. On success it returns
 * an object whose final fields never change. The LoaderLayout root stands for two members at once:
 * getRoot() and loaderLayoutRegisterName return the same view.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUserNameBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnSaveUserName;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final LoaderLayout loaderLayoutRegisterName;

  @NonNull
  public final TextInputLayout txvInputEmail;

  @NonNull
  public final TextInputLayout txvInputUserName;

  private ActivityUserNameBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnSaveUserName, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtUserName, @NonNull LoaderLayout loaderLayoutRegisterName,
      @NonNull TextInputLayout txvInputEmail, @NonNull TextInputLayout txvInputUserName) {
    this.rootView = rootView;
    this.btnSaveUserName = btnSaveUserName;
    this.edtEmail = edtEmail;
    this.edtUserName = edtUserName;
    this.loaderLayoutRegisterName = loaderLayoutRegisterName;
    this.txvInputEmail = txvInputEmail;
    this.txvInputUserName = txvInputUserName;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is neither
    // attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_save_user_name;
      MaterialButton btnSaveUserName = (MaterialButton) rootView.findViewById(id);
      if (btnSaveUserName == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = (TextInputEditText) rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText edtUserName = (TextInputEditText) rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      // There is no lookup here, because this field is the root itself. The cast runs before the
      // two input layouts are checked, so a root of another type throws ClassCastException even
      // when those views are absent.
      LoaderLayout loaderLayoutRegisterName = (LoaderLayout) rootView;

      id = R.id.txv_input_email;
      TextInputLayout txvInputEmail = (TextInputLayout) rootView.findViewById(id);
      if (txvInputEmail == null) {
        break missingId;
      }

      id = R.id.txv_input_user_name;
      TextInputLayout txvInputUserName = (TextInputLayout) rootView.findViewById(id);
      if (txvInputUserName == null) {
        break missingId;
      }

      return new ActivityUserNameBinding((LoaderLayout) rootView, btnSaveUserName, edtEmail,
          edtUserName, loaderLayoutRegisterName, txvInputEmail, txvInputUserName);
    }
    // If edt_user_name is missing, id still holds R.id.edt_user_name, and the message ends with
    // its package-qualified name, id/edt_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
