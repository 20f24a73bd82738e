/*
 * Binds an included LinearLayout block made of three MaterialButtons, eight text views and a
 * RecyclerView. bind checks the twelve children one at a time in a fixed order and stops at the
 * first one it cannot find, throwing with that view's resource name. Only when all twelve are
 * found does it call the private constructor, so every public field is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class InfoItemBinding {
  /**
   * Root of the bound block, private so that getRoot is the only way out; it is the same object
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton renewButton;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView expiredLabel;

  @NonNull
  public final TextView expiredDateText;

  @NonNull
  public final TextView cancelDateText;

  @NonNull
  public final TextView cancelLabel;

  @NonNull
  public final TextView subsLastText;

  @NonNull
  public final RecyclerView recyclerView;

  private InfoItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton renewButton, @NonNull MaterialButton historyButton, @NonNull TextView headingText, @NonNull TextView nameText, @NonNull TextView validityText, @NonNull MaterialButton actionButton, @NonNull TextView expiredLabel, @NonNull TextView expiredDateText, @NonNull TextView cancelDateText, @NonNull TextView cancelLabel, @NonNull TextView subsLastText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.renewButton = renewButton;
    this.historyButton = historyButton;
    this.headingText = headingText;
    this.nameText = nameText;
    this.validityText = validityText;
    this.actionButton = actionButton;
    this.expiredLabel = expiredLabel;
    this.expiredDateText = expiredDateText;
    this.cancelDateText = cancelDateText;
    this.cancelLabel = cancelLabel;
    this.subsLastText = subsLastText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress; each step overwrites it just before searching, so on a break
    // it still names the view that was not found. Example: if expired_label is missing, the first
    // six lookups pass, id is set to expired_label, the lookup returns null, and the message
    // reports that name; the remaining five lookups never run.
    int id;
    missingId: {
      id = R.id.renew_button;
      MaterialButton renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.expired_label;
      TextView expiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiredLabel == null) {
        break missingId;
      }

      id = R.id.expired_date_text;
      TextView expiredDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateText == null) {
        break missingId;
      }

      id = R.id.cancel_date_text;
      TextView cancelDateText = ViewBindings.findChildViewById(rootView, id);
      if (cancelDateText == null) {
        break missingId;
      }

      id = R.id.cancel_label;
      TextView cancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabel == null) {
        break missingId;
      }

      id = R.id.subs_last_text;
      TextView subsLastText = ViewBindings.findChildViewById(rootView, id);
      if (subsLastText == null) {
        break missingId;
      }

      // The same recycler_view id name appears in other bindings, but this lookup searches only
      // under this rootView, so the shared name does not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast is unchecked at compile time; a root that is not a LinearLayout makes this throw
      // ClassCastException and not the missing-view exception.
      return new InfoItemBinding((LinearLayout) rootView, renewButton, historyButton, headingText, nameText, validityText, actionButton, expiredLabel, expiredDateText, cancelDateText, cancelLabel, subsLastText, recyclerView);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
