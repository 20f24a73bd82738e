/*
 * Binds an included schedule block under a LinearLayout root: a delivery time text, a
 * scheduled-details layout with date and time texts, and a schedule button. bind looks up each id
 * among the root's descendants in order. It builds the binding only if all five views exist;
 * otherwise it throws NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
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
public final class ScheduleSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final LinearLayout scheduledLayout;

  @NonNull
  public final TextView scheduledDateText;

  @NonNull
  public final TextView scheduledTimeText;

  @NonNull
  public final MaterialButton scheduleButton;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private ScheduleSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryTimeText, @NonNull LinearLayout scheduledLayout, @NonNull TextView scheduledDateText, @NonNull TextView scheduledTimeText, @NonNull MaterialButton scheduleButton) {
    this.rootView = rootView;
    this.deliveryTimeText = deliveryTimeText;
    this.scheduledLayout = scheduledLayout;
    this.scheduledDateText = scheduledDateText;
    this.scheduledTimeText = scheduledTimeText;
    this.scheduleButton = scheduleButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the include's root as found by the including binding and searches only that root's
   * descendants. An id such as delivery_time_text that appears elsewhere on the screen is
   * therefore not picked up from outside this block.
   */
  @NonNull
  public static ScheduleSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_time_text;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = R.id.scheduled_layout;
      LinearLayout scheduledLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledLayout == null) {
        break missingId;
      }

      id = R.id.scheduled_date_text;
      TextView scheduledDateText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledDateText == null) {
        break missingId;
      }

      id = R.id.scheduled_time_text;
      TextView scheduledTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeText == null) {
        break missingId;
      }

      id = R.id.schedule_button;
      MaterialButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      return new ScheduleSectionBinding((LinearLayout) rootView, deliveryTimeText, scheduledLayout, scheduledDateText, scheduledTimeText, scheduleButton);
    }
    // Resolves the failed id to its resource name for the message. For example, a missing
    // scheduled_time_text is reported by that name after the date lookup has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
