/*
 * Binds the change-password layout: a LoaderLayout root with three password fields, their input
 * layouts and a submit button. inflate builds R.layout.activity_change_pass and forwards the root
 * to bind, and bind can also be called on a root inflated elsewhere. bind resolves the children
 * one at a time and throws at the first missing id, so no returned field is null. The root also
 * fills ldlChangePassLoader.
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

/**
 * Immutable holder; binding the same root again gives a new object that refers to the same views.
 */
public final class ActivityChangePassBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnChangePassword;

  @NonNull
  public final TextInputEditText edtNewPass;

  @NonNull
  public final TextInputEditText edtNewPassConfirm;

  @NonNull
  public final TextInputEditText edtOldPass;

  @NonNull
  public final LoaderLayout ldlChangePassLoader;

  @NonNull
  public final TextInputLayout tiNewPass;

  @NonNull
  public final TextInputLayout tiOldPass;

  /**
   * Private; instances come only from bind once every lookup has returned non-null.
   */
  private ActivityChangePassBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnChangePassword, @NonNull TextInputEditText edtNewPass,
      @NonNull TextInputEditText edtNewPassConfirm, @NonNull TextInputEditText edtOldPass,
      @NonNull LoaderLayout ldlChangePassLoader, @NonNull TextInputLayout tiNewPass,
      @NonNull TextInputLayout tiOldPass) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.edtNewPass = edtNewPass;
    this.edtNewPassConfirm = edtNewPassConfirm;
    this.edtOldPass = edtOldPass;
    this.ldlChangePassLoader = ldlChangePassLoader;
    this.tiNewPass = tiNewPass;
    this.tiOldPass = tiOldPass;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaves attachment to the next statement so that the layout root, rather than parent, is
    // returned and bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_change_password;
      MaterialButton btnChangePassword = rootView.findViewById(id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.edt_new_pass;
      TextInputEditText edtNewPass = rootView.findViewById(id);
      if (edtNewPass == null) {
        break missingId;
      }

      id = R.id.edt_new_pass_confirm;
      TextInputEditText edtNewPassConfirm = rootView.findViewById(id);
      if (edtNewPassConfirm == null) {
        break missingId;
      }

      id = R.id.edt_old_pass;
      TextInputEditText edtOldPass = rootView.findViewById(id);
      if (edtOldPass == null) {
        break missingId;
      }

      // Filled from the root without any search; a root that is not a LoaderLayout throws
      // ClassCastException, but only once the four lookups before it have passed.
      LoaderLayout ldlChangePassLoader = (LoaderLayout) rootView;

      id = R.id.ti_new_pass;
      TextInputLayout tiNewPass = rootView.findViewById(id);
      if (tiNewPass == null) {
        break missingId;
      }

      id = R.id.ti_old_pass;
      TextInputLayout tiOldPass = rootView.findViewById(id);
      if (tiOldPass == null) {
        break missingId;
      }

      // Casting the root again gives the instance already held in ldlChangePassLoader.
      return new ActivityChangePassBinding((LoaderLayout) rootView, btnChangePassword, edtNewPass,
          edtNewPassConfirm, edtOldPass, ldlChangePassLoader, tiNewPass, tiOldPass);
    }
    // Converts the id left over from the failed lookup into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
