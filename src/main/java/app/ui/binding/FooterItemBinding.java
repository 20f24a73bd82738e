/*
 * Collects seven views from a LinearLayout block, two MaterialButtons, four TextViews and a
 * RecyclerView, for callers to fill and wire up. bind resolves them in the constructor's parameter
 * order and gives up at the first id it cannot find, so a built instance holds a non-null
 * reference in every field.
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
public final class FooterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton termsButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView subDesc;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final MaterialButton validityButton;

  /**
   * Handed over exactly as found; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FooterItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton termsButton, @NonNull TextView headingText, @NonNull TextView subName, @NonNull TextView subDesc, @NonNull TextView detailDesc, @NonNull MaterialButton validityButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.termsButton = termsButton;
    this.headingText = headingText;
    this.subName = subName;
    this.subDesc = subDesc;
    this.detailDesc = detailDesc;
    this.validityButton = validityButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching and breaks on null, so the id left here is the one
    // reported below; with both heading_text and sub_desc absent, the search stops at heading_text
    // and that is the name in the message.
    missingId: {
      id = R.id.terms_button;
      MaterialButton termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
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

      id = R.id.sub_desc;
      TextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.detail_desc;
      TextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.validity_button;
      MaterialButton validityButton = ViewBindings.findChildViewById(rootView, id);
      if (validityButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast then requires a
      // LinearLayout.
      return new FooterItemBinding((LinearLayout) rootView, termsButton, headingText, subName, subDesc, detailDesc, validityButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the name from getResources, so a missing list gives
    // the prefix followed by a name of the form package:id/recycler_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
