/*
 * Wraps an included LinearLayout block with a RecyclerView and an ImageView, looked up by id in
 * that order. bind builds the binding only when both are present; otherwise it throws with the
 * name of the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class InstructionsSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView instructionsList;

  @NonNull
  public final ImageView toggleIcon;

  private InstructionsSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView instructionsList, @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.instructionsList = instructionsList;
    this.toggleIcon = toggleIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsSectionBinding bind(@NonNull View rootView) {
    // Tracks which lookup is running. If instructions_list is found but toggle_icon is not, id
    // holds toggle_icon when the break reaches the exception.
    int id;
    missingId: {
      id = R.id.instructions_list;
      RecyclerView instructionsList = ViewBindings.findChildViewById(rootView, id);
      if (instructionsList == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after both
      // lookups have passed.
      return new InstructionsSectionBinding((LinearLayout) rootView, instructionsList, toggleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
