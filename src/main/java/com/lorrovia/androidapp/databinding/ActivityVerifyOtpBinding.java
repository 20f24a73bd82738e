/*
 * Binds the OTP verification layout, R.layout.activity_verify_otp, to typed fields: a content
 * card, the code input and its wrapping layout, and text views for a prompt, a timer, resend,
 * sign-up and submit. inflate builds the view tree, and bind finds each view by id in field order.
 * bind throws on the first absent view, so a returned object never holds a null view. The
 * LoaderLayout root is stored twice, as rootView behind getRoot() and as loaderLayoutVerifyOtp.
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

public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final LoaderLayout loaderLayoutVerifyOtp;

  @NonNull
  public final TextInputLayout txtInputRegion;

  @NonNull
  public final TextView txvChooseOption;

  @NonNull
  public final TextView txvOtpTimer;

  @NonNull
  public final TextView txvResendOtp;

  @NonNull
  public final TextView txvSignUp;

  @NonNull
  public final TextView txvSubmit;

  /**
   * bind passes the same object as rootView and loaderLayoutVerifyOtp, so a change made through
   * one is seen through the other.
   */
  private ActivityVerifyOtpBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialCardView cardContent, @NonNull TextInputEditText etOtp,
      @NonNull LoaderLayout loaderLayoutVerifyOtp, @NonNull TextInputLayout txtInputRegion,
      @NonNull TextView txvChooseOption, @NonNull TextView txvOtpTimer,
      @NonNull TextView txvResendOtp, @NonNull TextView txvSignUp, @NonNull TextView txvSubmit) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.etOtp = etOtp;
    this.loaderLayoutVerifyOtp = loaderLayoutVerifyOtp;
    this.txtInputRegion = txtInputRegion;
    this.txvChooseOption = txvChooseOption;
    this.txvOtpTimer = txvOtpTimer;
    this.txvResendOtp = txvResendOtp;
    this.txvSignUp = txvSignUp;
    this.txvSubmit = txvSubmit;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so the returned root is the layout's own top view. With attachToParent
    // true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Eight ids are looked up, and the root is taken without one. A layout lacking both
    // txv_resend_otp and txv_submit reports only txv_resend_otp, the earlier lookup.
    missingId: {
      id = R.id.card_content;
      MaterialCardView cardContent = (MaterialCardView) rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.et_otp;
      TextInputEditText etOtp = (TextInputEditText) rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      // The root doubles as this field. Casting it here means a non-LoaderLayout root throws
      // ClassCastException before the region input and the text views are checked.
      LoaderLayout loaderLayoutVerifyOtp = (LoaderLayout) rootView;

      id = R.id.txt_input_region;
      TextInputLayout txtInputRegion = (TextInputLayout) rootView.findViewById(id);
      if (txtInputRegion == null) {
        break missingId;
      }

      id = R.id.txv_choose_option;
      TextView txvChooseOption = (TextView) rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      id = R.id.txv_otp_timer;
      TextView txvOtpTimer = (TextView) rootView.findViewById(id);
      if (txvOtpTimer == null) {
        break missingId;
      }

      id = R.id.txv_resend_otp;
      TextView txvResendOtp = (TextView) rootView.findViewById(id);
      if (txvResendOtp == null) {
        break missingId;
      }

      id = R.id.txv_sign_up;
      TextView txvSignUp = (TextView) rootView.findViewById(id);
      if (txvSignUp == null) {
        break missingId;
      }

      id = R.id.txv_submit;
      TextView txvSubmit = (TextView) rootView.findViewById(id);
      if (txvSubmit == null) {
        break missingId;
      }

      return new ActivityVerifyOtpBinding((LoaderLayout) rootView, cardContent, etOtp,
          loaderLayoutVerifyOtp, txtInputRegion, txvChooseOption, txvOtpTimer, txvResendOtp,
          txvSignUp, txvSubmit);
    }
    // getResourceName turns the int id into its package-qualified name, for example one ending in
    // id/txv_otp_timer, so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
