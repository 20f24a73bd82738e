/*
 * Binds the tile layout. inflate creates the tree and bind resolves a TextInputEditText and a
 * TextInputLayout by id. If either is absent, bind throws with the first missing id's name,
 * checking editText2 before editText3.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputRowBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  private TextInputRowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout) {
    this.rootLayout = rootLayout;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextInputRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies LayoutParams; the addView below attaches and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText2;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.editText3;
      // R.id.editText3 is read here as a TextInputLayout. Lookups are scoped to this root, so
      // another layout using the same id for a different class does not affect it, but a view of
      // another type here throws ClassCastException.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; other root types throw ClassCastException.
      return new TextInputRowBinding((ConstraintLayout) rootView, inputText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
