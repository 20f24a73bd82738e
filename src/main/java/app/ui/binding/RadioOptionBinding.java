/*
 * Binds the collection_item layout, whose root is a FrameLayout, to typed references. inflate
 * builds the tree and calls bind. bind looks up nine child views in order and throws an exception
 * naming the first id it cannot find. Otherwise it returns a binding that holds those views and
 * the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

public final class RadioOptionBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Found under R.id.add_card_button but typed LinearLayout; a view of another class there makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout rowOne;

  /**
   * Bound to R.id.linearLayout7; the lookup is scoped to this root, so other layouts using the
   * same id do not interfere.
   */
  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  private RadioOptionBinding(@NonNull FrameLayout rootLayout, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
      @NonNull RecyclerView itemList, @NonNull RadioButton radioButton, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.itemList = itemList;
    this.radioButton = radioButton;
    this.labelText = labelText;
    this.hintText = hintText;
    this.messageText = messageText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no LayoutParams from a container.
   */
  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so parent only supplies LayoutParams. The addView
    // below attaches, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Holds the id under check, so the error path after a break knows which view was missing.
    int id;
    missingId: {
      // Order matters only for which id gets reported: the first missing one in this sequence ends
      // the lookups.
      id = R.id.add_card_button;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      // Literal resource ids here and at the next lookup are checked like the named ones; the
      // exception resolves them to names through the resources.
      id = 2131362866;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = 2131362881;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.recyclerView4;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textViewTitle3;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; other root types throw ClassCastException.
      return new RadioOptionBinding((FrameLayout) rootView, rowOne, rowTwo, rowThree, rowFour,
          itemList, radioButton, labelText, hintText, messageText);
    }
    // Reached only by a break; getResourceName gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
