/*
 * Inflates the blur_overlay layout and binds its one required label TextView, failing with the
 * missing view's resource name when the label is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * The content of a tooltip popup: one label.
 */
public final class BlurOverlayBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  private BlurOverlayBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlurOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated detached, and the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlurOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with the parent but not attached, so the parent's layout params apply.
    // It is then added by hand, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.blur_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlurOverlayBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new BlurOverlayBinding((FrameLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
