/*
 * Binds the message_sent layout: a LinearLayout root and one TextView with id
 * editTextUserDetailInput_tx. inflate creates the views, and bind checks that the TextView exists,
 * returning a binding that exposes it or throwing a NullPointerException with the id's resource
 * name.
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

public final class MessageSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTextUserDetailInputTx;

  private MessageSentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextUserDetailInputTx) {
    this.rootView = rootView;
    this.editTextUserDetailInputTx = editTextUserDetailInputTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters; attaching happens afterwards
   * with addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextUserDetailInput_tx;
      TextView editTextUserDetailInputTx = rootView.findViewById(id);
      if (editTextUserDetailInputTx == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new MessageSentBinding((LinearLayout) rootView, editTextUserDetailInputTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
