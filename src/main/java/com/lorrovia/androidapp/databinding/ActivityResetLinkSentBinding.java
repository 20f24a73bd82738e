/*
 * Binds the reset-link-sent layout to typed view references. inflate builds
 * R.layout.activity_reset_link_sent and passes its root to bind, which finds each required view by
 * id and fails with a NullPointerException naming the first one that is absent. The root is cast
 * to LoaderLayout and serves both as getRoot's result and as ldlForgotLoader.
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

public final class ActivityResetLinkSentBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final MaterialCardView cardContent;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LoaderLayout ldlForgotLoader;

  @NonNull
  public final TextView txvChooseOption;

  @NonNull
  public final TextView txvEmailSent;

  /**
   * Private so that instances come only from bind after all lookups succeed.
   */
  private ActivityResetLinkSentBinding(@NonNull LoaderLayout rootView, @NonNull TextView btnContinue,
      @NonNull MaterialCardView cardContent, @NonNull LoaderLayout ldlForgotLoader,
      @NonNull TextView txvChooseOption, @NonNull TextView txvEmailSent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardContent = cardContent;
    this.ldlForgotLoader = ldlForgotLoader;
    this.txvChooseOption = txvChooseOption;
    this.txvEmailSent = txvEmailSent;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_link_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetLinkSentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below, keeping the id of the first missing view.
    int id;
    missingId: {
      // With both btn_continue and txv_email_sent absent, the error names btn_continue, the first
      // one checked.
      id = R.id.btn_continue;
      TextView btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      // A root that is not a LoaderLayout throws ClassCastException here instead of the
      // missing-view error.
      LoaderLayout ldlForgotLoader = (LoaderLayout) rootView;

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      id = R.id.txv_email_sent;
      TextView txvEmailSent = rootView.findViewById(id);
      if (txvEmailSent == null) {
        break missingId;
      }

      return new ActivityResetLinkSentBinding((LoaderLayout) rootView, btnContinue, cardContent,
          ldlForgotLoader, txvChooseOption, txvEmailSent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
