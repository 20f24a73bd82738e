/*
 * Binds the maps layout's button, search container, LinearLayout and location text view to final
 * fields under a RelativeLayout root. inflate builds R.layout.activity_maps and calls bind, which
 * finds four ids in order. It returns the finished binding, or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RelativeLayout layoutSearchFrag;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView txvLocationName;

  private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull RelativeLayout layoutSearchFrag, @NonNull LinearLayout llLayout,
      @NonNull TextView txvLocationName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutSearchFrag = layoutSearchFrag;
    this.llLayout = llLayout;
    this.txvLocationName = txvLocationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is this layout's root. Attaching, if
    // asked, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layout_search_frag;
      RelativeLayout layoutSearchFrag = rootView.findViewById(id);
      if (layoutSearchFrag == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.txv_location_name;
      TextView txvLocationName = rootView.findViewById(id);
      if (txvLocationName == null) {
        break missingId;
      }

      // The cast here is the only check of the root's type.
      return new ActivityMapsBinding((RelativeLayout) rootView, btnContinue, layoutSearchFrag,
          llLayout, txvLocationName);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
