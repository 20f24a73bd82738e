/*
 * Binds the fragment_code_photo layout: bind finds three child views under the given root, casts
 * the root to FrameLayout and stores them in final fields, so a built instance never holds a null
 * view. inflate creates the layout first and then calls bind on it, and getRoot returns the root
 * that was bound.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class FragmentCodePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderLayout llCodePhotos;

  @NonNull
  public final RecyclerView rcvResPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentCodePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderLayout llCodePhotos, @NonNull RecyclerView rcvResPhoto,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.llCodePhotos = llCodePhotos;
    this.rcvResPhoto = rcvResPhoto;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_code_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodePhotoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_code_photos;
      LoaderLayout llCodePhotos = rootView.findViewById(id);
      if (llCodePhotos == null) {
        break missingId;
      }

      id = R.id.rcv_res_photo;
      RecyclerView rcvResPhoto = rootView.findViewById(id);
      if (rcvResPhoto == null) {
        break missingId;
      }

      // scroll_view is an id also used by other layouts here; the lookup only searches this root
      // and its descendants, so it finds this layout's view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded; a root that is not a FrameLayout
      // still fails at the cast.
      return new FragmentCodePhotoBinding((FrameLayout) rootView, llCodePhotos, rcvResPhoto,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
