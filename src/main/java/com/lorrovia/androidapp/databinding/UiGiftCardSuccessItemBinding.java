/*
 * Binds the ui_gift_card_success_item layout, whose LinearLayout root must contain a TextView with
 * id txv_message. inflate builds the tree and bind looks up that one child.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiGiftCardSuccessItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvMessage;

  private UiGiftCardSuccessItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txvMessage) {
    this.rootView = rootView;
    this.txvMessage = txvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiGiftCardSuccessItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiGiftCardSuccessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView below does that, and it throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.ui_gift_card_success_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiGiftCardSuccessItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so a failure message can only name txv_message.
    missingId: {
      id = R.id.txv_message;
      TextView txvMessage = rootView.findViewById(id);
      if (txvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, when the root is some other view
      // type.
      return new UiGiftCardSuccessItemBinding((LinearLayout) rootView, txvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
