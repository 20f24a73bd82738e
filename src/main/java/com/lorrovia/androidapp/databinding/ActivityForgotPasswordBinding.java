/*
 * Binds the activity_forgot_password layout to six typed view fields and a LoaderLayout root.
 * inflate creates the tree and delegates to bind. bind looks up each required child ID in turn and
 * throws a NullPointerException naming the first one absent. ldlForgotLoader refers to the root
 * itself.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Typed as TextView, not a button class, so callers get only TextView methods on it.
   */
  @NonNull
  public final TextView btnSendInstructions;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextInputEditText edtUserEmail;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final LoaderLayout ldlForgotLoader;

  @NonNull
  public final TextInputLayout txtInputEmail;

  @NonNull
  public final TextView txvChooseOption;

  private ActivityForgotPasswordBinding(@NonNull LoaderLayout rootView,
      @NonNull TextView btnSendInstructions, @NonNull MaterialCardView cardContent,
      @NonNull TextInputEditText edtUserEmail, @NonNull LoaderLayout ldlForgotLoader,
      @NonNull TextInputLayout txtInputEmail, @NonNull TextView txvChooseOption) {
    this.rootView = rootView;
    this.btnSendInstructions = btnSendInstructions;
    this.cardContent = cardContent;
    this.edtUserEmail = edtUserEmail;
    this.ldlForgotLoader = ldlForgotLoader;
    this.txtInputEmail = txtInputEmail;
    this.txvChooseOption = txvChooseOption;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is always the layout root, because attaching is done separately through
    // addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here to the error path, with id still holding that
    // lookup's ID.
    missingId: {
      id = R.id.btn_send_instructions;
      TextView btnSendInstructions = rootView.findViewById(id);
      if (btnSendInstructions == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.edt_user_email;
      TextInputEditText edtUserEmail = rootView.findViewById(id);
      if (edtUserEmail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LoaderLayout, but only after the first
      // three lookups passed.
      LoaderLayout ldlForgotLoader = (LoaderLayout) rootView;

      id = R.id.txt_input_email;
      TextInputLayout txtInputEmail = rootView.findViewById(id);
      if (txtInputEmail == null) {
        break missingId;
      }

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LoaderLayout) rootView, btnSendInstructions,
          cardContent, edtUserEmail, ldlForgotLoader, txtInputEmail, txvChooseOption);
    }
    // Names the first missing view by its full resource name. For example, a missing
    // txt_input_email is reported even if txv_choose_option is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
