/*
 * Binds the recent searches block, a LinearLayout root holding a container layout and a
 * RecyclerView. inflate builds the tree from recent_section and passes its root to bind. bind
 * finds the container first and then the list, and throws with the missing id's name if either is
 * absent. A returned instance therefore has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;

/**
 * The recent searches block of the search screen.
 */
public final class RecentSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recentContainer;

  @NonNull
  public final RecyclerView recentList;

  private RecentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recentContainer, @NonNull RecyclerView recentList) {
    this.rootView = rootView;
    this.recentContainer = recentContainer;
    this.recentList = recentList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the block's own root; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.recent_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both views are searched from the root, so recent_list is found whether or not it sits
      // inside recent_container.
      id = R.id.recent_container;
      LinearLayout recentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentContainer == null) {
        break missingId;
      }

      id = R.id.recent_list;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecentSectionBinding((LinearLayout) rootView, recentContainer, recentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
