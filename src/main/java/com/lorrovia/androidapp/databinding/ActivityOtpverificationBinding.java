/*
 * Holds references to the views of the activity_otpverification layout. These are four
 * TextInputEditText code fields, four TextInputLayout fields, a verify button, and message, error,
 * timer and resend texts. inflate builds the tree and passes it to bind, which finds each view by
 * ID and throws NullPointerException for the first one absent; otherwise it fills the private
 * constructor. The root must be a LoaderLayout and is also exposed as loaderLayoutVerifyOtp.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOtpverificationBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnVerify;

  /**
   * The four edit fields are declared and looked up in first, fourth, second, third order, not in
   * numeric order.
   */
  @NonNull
  public final TextInputEditText edtFirstCode;

  @NonNull
  public final TextInputEditText edtFourthCode;

  @NonNull
  public final TextInputEditText edtSecondCode;

  @NonNull
  public final TextInputEditText edtThirdCode;

  /**
   * Same object as getRoot(); it is not found by ID but taken from the root.
   */
  @NonNull
  public final LoaderLayout loaderLayoutVerifyOtp;

  /**
   * Although named like the TextView fields, txvFirstCode through txvFourthCode are
   * TextInputLayout, so TextView methods such as setText cannot be called on them directly.
   */
  @NonNull
  public final TextInputLayout txvFirstCode;

  @NonNull
  public final TextInputLayout txvFourthCode;

  @NonNull
  public final TextView txvMessage;

  @NonNull
  public final TextView txvOtpError;

  @NonNull
  public final TextView txvOtpTimer;

  @NonNull
  public final TextView txvResendOtp;

  @NonNull
  public final TextInputLayout txvSecondCode;

  @NonNull
  public final TextInputLayout txvThirdCode;

  /**
   * Called only from bind. The argument order mirrors the field order above, including the first,
   * fourth, second, third sequence of the code fields.
   */
  private ActivityOtpverificationBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnVerify, @NonNull TextInputEditText edtFirstCode,
      @NonNull TextInputEditText edtFourthCode, @NonNull TextInputEditText edtSecondCode,
      @NonNull TextInputEditText edtThirdCode, @NonNull LoaderLayout loaderLayoutVerifyOtp,
      @NonNull TextInputLayout txvFirstCode, @NonNull TextInputLayout txvFourthCode,
      @NonNull TextView txvMessage, @NonNull TextView txvOtpError, @NonNull TextView txvOtpTimer,
      @NonNull TextView txvResendOtp, @NonNull TextInputLayout txvSecondCode,
      @NonNull TextInputLayout txvThirdCode) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.edtFirstCode = edtFirstCode;
    this.edtFourthCode = edtFourthCode;
    this.edtSecondCode = edtSecondCode;
    this.edtThirdCode = edtThirdCode;
    this.loaderLayoutVerifyOtp = loaderLayoutVerifyOtp;
    this.txvFirstCode = txvFirstCode;
    this.txvFourthCode = txvFourthCode;
    this.txvMessage = txvMessage;
    this.txvOtpError = txvOtpError;
    this.txvOtpTimer = txvOtpTimer;
    this.txvResendOtp = txvResendOtp;
    this.txvSecondCode = txvSecondCode;
    this.txvThirdCode = txvThirdCode;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. The addView call
    // below attaches the root itself, which keeps the bound view the root and not the parent.
    View root = inflater.inflate(R.layout.activity_otpverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpverificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves id at the ID that failed; only when every lookup succeeds does control reach
    // the return at the end of this block.
    missingId: {
      id = R.id.btn_verify;
      MaterialButton btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edt_first_code;
      TextInputEditText edtFirstCode = rootView.findViewById(id);
      if (edtFirstCode == null) {
        break missingId;
      }

      // Lookups follow the field order, so if both edt_second_code and edt_fourth_code are absent,
      // the message names edt_fourth_code.
      id = R.id.edt_fourth_code;
      TextInputEditText edtFourthCode = rootView.findViewById(id);
      if (edtFourthCode == null) {
        break missingId;
      }

      id = R.id.edt_second_code;
      TextInputEditText edtSecondCode = rootView.findViewById(id);
      if (edtSecondCode == null) {
        break missingId;
      }

      id = R.id.edt_third_code;
      TextInputEditText edtThirdCode = rootView.findViewById(id);
      if (edtThirdCode == null) {
        break missingId;
      }

      // No lookup here and id is unchanged; a root that is not a LoaderLayout fails at this cast
      // with ClassCastException.
      LoaderLayout loaderLayoutVerifyOtp = (LoaderLayout) rootView;

      id = R.id.txv_first_code;
      TextInputLayout txvFirstCode = rootView.findViewById(id);
      if (txvFirstCode == null) {
        break missingId;
      }

      id = R.id.txv_fourth_code;
      TextInputLayout txvFourthCode = rootView.findViewById(id);
      if (txvFourthCode == null) {
        break missingId;
      }

      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      id = R.id.txv_otp_error;
      TextView txvOtpError = rootView.findViewById(id);
      if (txvOtpError == null) {
        break missingId;
      }

      id = R.id.txv_otp_timer;
      TextView txvOtpTimer = rootView.findViewById(id);
      if (txvOtpTimer == null) {
        break missingId;
      }

      id = R.id.txv_resend_otp;
      TextView txvResendOtp = rootView.findViewById(id);
      if (txvResendOtp == null) {
        break missingId;
      }

      id = R.id.txv_second_code;
      TextInputLayout txvSecondCode = rootView.findViewById(id);
      if (txvSecondCode == null) {
        break missingId;
      }

      id = R.id.txv_third_code;
      TextInputLayout txvThirdCode = rootView.findViewById(id);
      if (txvThirdCode == null) {
        break missingId;
      }

      // The root is cast again here, so loaderLayoutVerifyOtp and getRoot() hold the same
      // instance. Several runs of one type (edit fields, TextInputLayouts, TextViews) mean a
      // swapped argument would still compile.
      return new ActivityOtpverificationBinding((LoaderLayout) rootView, btnVerify, edtFirstCode,
          edtFourthCode, edtSecondCode, edtThirdCode, loaderLayoutVerifyOtp, txvFirstCode,
          txvFourthCode, txvMessage, txvOtpError, txvOtpTimer, txvResendOtp, txvSecondCode,
          txvThirdCode);
    }
    // Gives the ID in package:type/name form, e.g. com.lorrovia.androidapp:id/txv_otp_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any of these fourteen views makes inflate or bind throw to
    // its caller unless that caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
