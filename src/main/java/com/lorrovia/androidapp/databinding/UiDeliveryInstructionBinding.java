/*
 * Binds the ui_delivery_instruction layout, whose LinearLayout root must contain a RecyclerView
 * with id rcv_instruction. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks the list up and either returns a binding that holds it or throws, naming the missing
 * id.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

public final class UiDeliveryInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvInstruction;

  private UiDeliveryInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvInstruction) {
    this.rootView = rootView;
    this.rcvInstruction = rcvInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind runs on this layout's own root rather than
    // on the parent. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.ui_delivery_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDeliveryInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rcv_instruction;
      RecyclerView rcvInstruction = rootView.findViewById(id);
      // findViewById searches the root and its descendants, so the RecyclerView may sit at any
      // depth under the root.
      if (rcvInstruction == null) {
        break missingId;
      }

      return new UiDeliveryInstructionBinding((LinearLayout) rootView, rcvInstruction);
    }
    // Only the single break above reaches this line, so id here is always R.id.rcv_instruction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
