/*
 * Wraps an included LinearLayout block whose single required child is a RecyclerView found by the
 * instruction_list id. bind either returns a binding holding both views or throws naming the
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class InstructionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView instructionList;

  private InstructionsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView instructionList) {
    this.rootView = rootView;
    this.instructionList = instructionList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsBinding bind(@NonNull View rootView) {
    // With only one lookup, the labelled block still routes a null result to the shared exception,
    // which then reports instruction_list.
    int id;
    missingId: {
      id = R.id.instruction_list;
      RecyclerView instructionList = ViewBindings.findChildViewById(rootView, id);
      if (instructionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new InstructionsBinding((LinearLayout) rootView, instructionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
