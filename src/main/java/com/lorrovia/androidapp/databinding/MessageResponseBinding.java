/*
 * Binds the message_response layout, whose LinearLayout root holds one TextView found by
 * R.id.editTextUserDetailInput_rx. inflate builds the layout and passes its root to bind, which
 * either returns a binding or throws a NullPointerException naming the missing id.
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

public final class MessageResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editTextUserDetailInputRx;

  private MessageResponseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editTextUserDetailInputRx) {
    this.rootView = rootView;
    this.editTextUserDetailInputRx = editTextUserDetailInputRx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's own root comes back, then adds it to parent only on
   * request; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static MessageResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageResponseBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the throw below is
    // editTextUserDetailInput_rx.
    missingId: {
      id = R.id.editTextUserDetailInput_rx;
      TextView editTextUserDetailInputRx = rootView.findViewById(id);
      if (editTextUserDetailInputRx == null) {
        break missingId;
      }

      return new MessageResponseBinding((LinearLayout) rootView, editTextUserDetailInputRx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
