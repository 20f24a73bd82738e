/*
 * Puts the views of a header block into typed final fields so callers can reach them without
 * looking each one up again. bind looks for every required id under the given root in a fixed
 * order. It stops at the first id it cannot find and throws. Otherwise it casts the root to
 * LinearLayout and passes every view it found to the private constructor. The binding only holds
 * references to views already in the tree; it inflates, creates and attaches nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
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
public final class HeaderItemBinding {
  /**
   * Private, and reachable only through getRoot, which returns the same object that bind cast and
   * stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatButton;

  @NonNull
  public final MaterialButton cancelOrRenewButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView savedSumText;

  @NonNull
  public final TextView subsLastText;

  @NonNull
  public final TextView expiredNote;

  @NonNull
  public final TextView trialBadge;

  @NonNull
  public final TextView expiredLabel;

  @NonNull
  public final TextView expiredDateText;

  /**
   * Stored exactly as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so each instance comes from bind after every argument has been found non-null.
   */
  private HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chatButton, @NonNull MaterialButton cancelOrRenewButton, @NonNull TextView headingText, @NonNull TextView subName, @NonNull TextView validityText, @NonNull TextView savedSumText, @NonNull TextView subsLastText, @NonNull TextView expiredNote, @NonNull TextView trialBadge, @NonNull TextView expiredLabel, @NonNull TextView expiredDateText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.cancelOrRenewButton = cancelOrRenewButton;
    this.headingText = headingText;
    this.subName = subName;
    this.validityText = validityText;
    this.savedSumText = savedSumText;
    this.subsLastText = subsLastText;
    this.expiredNote = expiredNote;
    this.trialBadge = trialBadge;
    this.expiredLabel = expiredLabel;
    this.expiredDateText = expiredDateText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the message below reads it.
    int id;
    // The labeled block gives every failed check one exit: break skips the constructor call and
    // lands on the shared throw.
    missingId: {
      id = R.id.chat_button;
      // findChildViewById returns a generic type that is only cast when assigned to this typed
      // local. A view with this id that is not an ImageView therefore fails here with
      // ClassCastException.
      ImageView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.cancel_or_renew_button;
      MaterialButton cancelOrRenewButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrRenewButton == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.sub_name;
      TextView subName = ViewBindings.findChildViewById(rootView, id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = R.id.saved_sum_text;
      TextView savedSumText = ViewBindings.findChildViewById(rootView, id);
      if (savedSumText == null) {
        break missingId;
      }

      id = R.id.subs_last_text;
      TextView subsLastText = ViewBindings.findChildViewById(rootView, id);
      if (subsLastText == null) {
        break missingId;
      }

      id = R.id.expired_note;
      TextView expiredNote = ViewBindings.findChildViewById(rootView, id);
      if (expiredNote == null) {
        break missingId;
      }

      id = R.id.trial_badge;
      TextView trialBadge = ViewBindings.findChildViewById(rootView, id);
      if (trialBadge == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new HeaderItemBinding((LinearLayout) rootView, chatButton, cancelOrRenewButton, headingText, subName, validityText, savedSumText, subsLastText, expiredNote, trialBadge, expiredLabel, expiredDateText, recyclerView);
    }
    // Example: if chat_button is present but cancel_or_renew_button is absent, id holds
    // R.id.cancel_or_renew_button and its package:type/entry name goes into the message. Later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call. Once it is added, the next call may stop at a
    // later id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
