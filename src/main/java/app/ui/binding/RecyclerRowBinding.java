/*
 * Binds a LinearLayout row holding a RecyclerView and a title TextView. bind looks them up in that
 * order and reports the first missing id through a NullPointerException carrying its resource
 * name.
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

public final class RecyclerRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  private RecyclerRowBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToParent true requires it to be non-null.
    View root = inflater.inflate(2131558950, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The same id value is bound as list in ListFragmentBinding.
      id = 2131363208;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This id value matches nameText in PhotoRowBinding and messageText in LoginFormBinding.
      id = 2131364148;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last; a root of another type throws ClassCastException
      // here.
      return new RecyclerRowBinding((LinearLayout) rootView, list, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
