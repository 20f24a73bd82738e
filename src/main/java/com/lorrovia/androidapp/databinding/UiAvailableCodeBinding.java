/*
 * Gives typed access to the ui_available_code layout: inflate builds its LinearLayout root, and
 * bind finds one LinearLayout and four TextViews by id and stores them in final fields. The five
 * lookups run in a fixed order. The first one that finds nothing ends the labeled block, and the
 * method throws a NullPointerException carrying that id's resource name instead of returning a
 * partial binding.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * Created only inside bind, after every lookup has succeeded, because the constructor is private.
 */
public final class UiAvailableCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRestaurant;

  @NonNull
  public final TextView txvCodeDescription;

  @NonNull
  public final TextView txvCodeSaveText;

  @NonNull
  public final TextView txvCodeTitle;

  @NonNull
  public final TextView txvCodeTopUp;

  private UiAvailableCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRestaurant, @NonNull TextView txvCodeDescription,
      @NonNull TextView txvCodeSaveText, @NonNull TextView txvCodeTitle,
      @NonNull TextView txvCodeTopUp) {
    this.rootView = rootView;
    this.layoutRestaurant = layoutRestaurant;
    this.txvCodeDescription = txvCodeDescription;
    this.txvCodeSaveText = txvCodeSaveText;
    this.txvCodeTitle = txvCodeTitle;
    this.txvCodeTopUp = txvCodeTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAvailableCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAvailableCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind casts; parent only informs
    // the layout params.
    View root = inflater.inflate(R.layout.ui_available_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAvailableCodeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Example: if layout_restaurant and txv_code_description resolve but txv_code_save_text does
      // not, the block exits at that third check and the last two ids are never looked up.
      id = R.id.layout_restaurant;
      LinearLayout layoutRestaurant = rootView.findViewById(id);
      if (layoutRestaurant == null) {
        break missingId;
      }

      id = R.id.txv_code_description;
      TextView txvCodeDescription = rootView.findViewById(id);
      if (txvCodeDescription == null) {
        break missingId;
      }

      id = R.id.txv_code_save_text;
      TextView txvCodeSaveText = rootView.findViewById(id);
      if (txvCodeSaveText == null) {
        break missingId;
      }

      id = R.id.txv_code_title;
      TextView txvCodeTitle = rootView.findViewById(id);
      if (txvCodeTitle == null) {
        break missingId;
      }

      id = R.id.txv_code_top_up;
      TextView txvCodeTopUp = rootView.findViewById(id);
      if (txvCodeTopUp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new UiAvailableCodeBinding((LinearLayout) rootView, layoutRestaurant,
          txvCodeDescription, txvCodeSaveText, txvCodeTitle, txvCodeTopUp);
    }
    // Only reached by a break, so id is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
