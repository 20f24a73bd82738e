/*
 * Binds the share_order_dialog layout: a RelativeLayout root with an ImageView btnIvClose and two
 * TextViews, btnShare and tvShareText. inflate builds the views, and bind looks up the three ids
 * in order. It returns a binding only when all three are present and otherwise throws a
 * NullPointerException naming the first absent one.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class ShareOrderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIvClose;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView tvShareText;

  /**
   * Only bind calls this; btnShare and tvShareText share the TextView type, so swapping them in
   * the call would compile but bind the wrong views.
   */
  private ShareOrderDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnIvClose,
      @NonNull TextView btnShare, @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.btnIvClose = btnIvClose;
    this.btnShare = btnShare;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareOrderDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so if btnIvClose and btn_share are
    // both absent, only btnIvClose is named in the exception.
    missingId: {
      id = R.id.btnIvClose;
      ImageView btnIvClose = rootView.findViewById(id);
      if (btnIvClose == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        break missingId;
      }

      return new ShareOrderDialogBinding((RelativeLayout) rootView, btnIvClose, btnShare,
          tvShareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
