/*
 * Binds the activity_profile_edit layout to typed fields: three MaterialButtons, one
 * MaterialCardView, four TextInputEditText views, four TextInputLayout views and the LoaderLayout
 * root. inflate builds the view tree and forwards its root to bind, and bind can also be called on
 * a root inflated by other means. bind checks twelve child ids one after another and constructs
 * the binding only when every one resolves, so a returned instance has no null fields. The
 * constructor is private, so these static methods are the only way to obtain an instance.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnProfileEditSave;

  @NonNull
  public final MaterialButton btnProfileEditSendOtp;

  @NonNull
  public final MaterialButton btnProfileEditVerifyOtp;

  @NonNull
  public final MaterialCardView cdvProfileEditOtpContainer;

  @NonNull
  public final TextInputEditText edtProfileEditEmail;

  @NonNull
  public final TextInputEditText edtProfileEditName;

  @NonNull
  public final TextInputEditText edtProfileEditPhone;

  @NonNull
  public final TextInputEditText edtProfileEditSmsCode;

  /**
   * Holds the root view, the same object getRoot returns, not a separate child found by id.
   */
  @NonNull
  public final LoaderLayout ldlProfileEditLoader;

  @NonNull
  public final TextInputLayout tilProfileEditLayoutEmail;

  @NonNull
  public final TextInputLayout tilProfileEditLayoutName;

  @NonNull
  public final TextInputLayout tilProfileEditLayoutPhone;

  @NonNull
  public final TextInputLayout tilProfileEditLayoutSmsCode;

  /**
   * Parameters are in alphabetical order of field name, and bind passes its arguments in the same
   * order. Several neighbours share a type, for example the four TextInputEditText views, so
   * swapping two compiles fine but binds the wrong views. Any new view must be inserted at the
   * same position in both lists.
   */
  private ActivityProfileEditBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnProfileEditSave, @NonNull MaterialButton btnProfileEditSendOtp,
      @NonNull MaterialButton btnProfileEditVerifyOtp,
      @NonNull MaterialCardView cdvProfileEditOtpContainer,
      @NonNull TextInputEditText edtProfileEditEmail, @NonNull TextInputEditText edtProfileEditName,
      @NonNull TextInputEditText edtProfileEditPhone,
      @NonNull TextInputEditText edtProfileEditSmsCode,
      @NonNull LoaderLayout ldlProfileEditLoader,
      @NonNull TextInputLayout tilProfileEditLayoutEmail,
      @NonNull TextInputLayout tilProfileEditLayoutName,
      @NonNull TextInputLayout tilProfileEditLayoutPhone,
      @NonNull TextInputLayout tilProfileEditLayoutSmsCode) {
    this.rootView = rootView;
    this.btnProfileEditSave = btnProfileEditSave;
    this.btnProfileEditSendOtp = btnProfileEditSendOtp;
    this.btnProfileEditVerifyOtp = btnProfileEditVerifyOtp;
    this.cdvProfileEditOtpContainer = cdvProfileEditOtpContainer;
    this.edtProfileEditEmail = edtProfileEditEmail;
    this.edtProfileEditName = edtProfileEditName;
    this.edtProfileEditPhone = edtProfileEditPhone;
    this.edtProfileEditSmsCode = edtProfileEditSmsCode;
    this.ldlProfileEditLoader = ldlProfileEditLoader;
    this.tilProfileEditLayoutEmail = tilProfileEditLayoutEmail;
    this.tilProfileEditLayoutName = tilProfileEditLayoutName;
    this.tilProfileEditLayoutPhone = tilProfileEditLayoutPhone;
    this.tilProfileEditLayoutSmsCode = tilProfileEditLayoutSmsCode;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false here, so the inflater only uses parent for
    // layout parameters. Attaching, when requested, happens on the next line with addView, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view leaves it via break with id set to that view's resource, and
    // control falls to the throw after the block. The order of the lookups decides which id is
    // reported: if edt_profile_edit_sms_code and til_profile_edit__layout_email are both missing,
    // only the SMS code id appears in the message.
    missingId: {
      id = R.id.btn_profile_edit_save;
      // findViewById searches the root and its descendants. A view that exists under this id but
      // has another class fails the cast with ClassCastException instead of being reported as
      // missing.
      MaterialButton btnProfileEditSave = (MaterialButton) rootView.findViewById(id);
      if (btnProfileEditSave == null) {
        break missingId;
      }

      id = R.id.btn_profile_edit_send_otp;
      MaterialButton btnProfileEditSendOtp = (MaterialButton) rootView.findViewById(id);
      if (btnProfileEditSendOtp == null) {
        break missingId;
      }

      id = R.id.btn_profile_edit_verify_otp;
      MaterialButton btnProfileEditVerifyOtp = (MaterialButton) rootView.findViewById(id);
      if (btnProfileEditVerifyOtp == null) {
        break missingId;
      }

      id = R.id.cdv_profile_edit_otp_container;
      MaterialCardView cdvProfileEditOtpContainer = (MaterialCardView) rootView.findViewById(id);
      if (cdvProfileEditOtpContainer == null) {
        break missingId;
      }

      id = R.id.edt_profile_edit_email;
      TextInputEditText edtProfileEditEmail = (TextInputEditText) rootView.findViewById(id);
      if (edtProfileEditEmail == null) {
        break missingId;
      }

      id = R.id.edt_profile_edit_name;
      TextInputEditText edtProfileEditName = (TextInputEditText) rootView.findViewById(id);
      if (edtProfileEditName == null) {
        break missingId;
      }

      id = R.id.edt_profile_edit_phone;
      TextInputEditText edtProfileEditPhone = (TextInputEditText) rootView.findViewById(id);
      if (edtProfileEditPhone == null) {
        break missingId;
      }

      id = R.id.edt_profile_edit_sms_code;
      TextInputEditText edtProfileEditSmsCode = (TextInputEditText) rootView.findViewById(id);
      if (edtProfileEditSmsCode == null) {
        break missingId;
      }

      // The root cast sits between lookups in alphabetical position. A root of the wrong type is
      // noticed only after the eight preceding lookups have all succeeded.
      LoaderLayout ldlProfileEditLoader = (LoaderLayout) rootView;

      // The resource ids spell "edit__layout" with a double underscore while the field names drop
      // it. An id in the layout XML must match the spelling used here, not the field name.
      id = R.id.til_profile_edit__layout_email;
      TextInputLayout tilProfileEditLayoutEmail = (TextInputLayout) rootView.findViewById(id);
      if (tilProfileEditLayoutEmail == null) {
        break missingId;
      }

      id = R.id.til_profile_edit__layout_name;
      TextInputLayout tilProfileEditLayoutName = (TextInputLayout) rootView.findViewById(id);
      if (tilProfileEditLayoutName == null) {
        break missingId;
      }

      id = R.id.til_profile_edit__layout_phone;
      TextInputLayout tilProfileEditLayoutPhone = (TextInputLayout) rootView.findViewById(id);
      if (tilProfileEditLayoutPhone == null) {
        break missingId;
      }

      id = R.id.til_profile_edit__layout_sms_code;
      TextInputLayout tilProfileEditLayoutSmsCode = (TextInputLayout) rootView.findViewById(id);
      if (tilProfileEditLayoutSmsCode == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument is non-null. The root is
      // passed both as rootView and as the loader field.
      return new ActivityProfileEditBinding((LoaderLayout) rootView, btnProfileEditSave,
          btnProfileEditSendOtp, btnProfileEditVerifyOtp, cdvProfileEditOtpContainer,
          edtProfileEditEmail, edtProfileEditName, edtProfileEditPhone, edtProfileEditSmsCode,
          ldlProfileEditLoader, tilProfileEditLayoutEmail, tilProfileEditLayoutName,
          tilProfileEditLayoutPhone, tilProfileEditLayoutSmsCode);
    }
    // Produces a message such as "Missing required view with ID:
    // com.lorrovia.androidapp:id/btn_profile_edit_save". NullPointerException is thrown on
    // purpose, even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
