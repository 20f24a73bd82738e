/*
 * Binds a drive-thru block made of a checkbox, a car details text, a car action button and a car
 * layout. bind finds each by id below the given LinearLayout in that order and keeps them in
 * public final fields. It attaches no listeners and reads no checked state, so this binding
 * creates no link between the checkbox and the car views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class DriveThruSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox. A view under this id of another class fails in bind with ClassCastException
   * at the assignment, rather than with the missing-view message.
   */
  @NonNull
  public final CheckBox driveThruCheckbox;

  @NonNull
  public final TextView carDetailsText;

  @NonNull
  public final MaterialButton carActionButton;

  @NonNull
  public final LinearLayout carLayout;

  private DriveThruSectionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox driveThruCheckbox, @NonNull TextView carDetailsText, @NonNull MaterialButton carActionButton, @NonNull LinearLayout carLayout) {
    this.rootView = rootView;
    this.driveThruCheckbox = driveThruCheckbox;
    this.carDetailsText = carDetailsText;
    this.carActionButton = carActionButton;
    this.carLayout = carLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriveThruSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drive_thru_checkbox;
      CheckBox driveThruCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (driveThruCheckbox == null) {
        break missingId;
      }

      id = R.id.car_details_text;
      TextView carDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsText == null) {
        break missingId;
      }

      id = R.id.car_action_button;
      MaterialButton carActionButton = ViewBindings.findChildViewById(rootView, id);
      if (carActionButton == null) {
        break missingId;
      }

      id = R.id.car_layout;
      LinearLayout carLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLayout == null) {
        break missingId;
      }

      // Example: if car_layout is the only absent id, the first three lookups succeed, id is
      // R.id.car_layout at the break, and the thrown message names it instead of reaching this
      // return.
      return new DriveThruSectionBinding((LinearLayout) rootView, driveThruCheckbox, carDetailsText, carActionButton, carLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
