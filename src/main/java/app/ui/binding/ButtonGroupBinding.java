/*
 * Inflates the button_group layout and binds its five required children: a label, a toggle group,
 * two buttons and a RecyclerView. inflate delegates to bind, which looks each child up in a fixed
 * order. The first missing child ends the lookup with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.lorrovia.androidapp.R;

/**
 * A list header: label, two toggle buttons and a horizontal filter list.
 */
public final class ButtonGroupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final RecyclerView list;

  private ButtonGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.label = label;
    this.toggleGroup = toggleGroup;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params are applied. With
    // attachToParent true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the first view that was not
    // found.
    int id;
    // The lookups run in the order label, toggle_group, first_button, second_button, list. A
    // missing button is therefore reported only when both the label and the toggle group were
    // found.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.first_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ButtonGroupBinding((LinearLayout) rootView, label, toggleGroup, firstButton,
          secondButton, list);
    }
    // getResourceName gives the full "package:type/name" form of the id, which makes the message
    // identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
