/*
 * Gives typed access to the views of the menu list header: a title with an arrow, a divider, and
 * two switch rows, each paired with a label and a container. inflate builds the layout and hands
 * the tree to bind, which checks every id in a fixed order. bind throws a NullPointerException
 * naming the first id it cannot find, so only fully resolved bindings reach callers.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;

/**
 * The root is a LinearLayout, and bind checks all ten view fields for null before the constructor
 * runs.
 */
public final class ListMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class placed in the layout under this id will bind.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutEgg;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSwitch;

  @NonNull
  public final SwitchCompat switchEgg;

  @NonNull
  public final SwitchCompat switchVeg;

  @NonNull
  public final TextView txvEgg;

  @NonNull
  public final TextView txvHeader;

  @NonNull
  public final TextView txvVeg;

  /**
   * Private, so instances exist only through bind. The four LinearLayout parameters and the three
   * TextView parameters must stay in the same order as the call in bind.
   */
  private ListMenuHeaderBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider,
      @NonNull ImageView imgArrow, @NonNull LinearLayout layoutEgg,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutSwitch,
      @NonNull SwitchCompat switchEgg, @NonNull SwitchCompat switchVeg, @NonNull TextView txvEgg,
      @NonNull TextView txvHeader, @NonNull TextView txvVeg) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.imgArrow = imgArrow;
    this.layoutEgg = layoutEgg;
    this.layoutHeader = layoutHeader;
    this.layoutSwitch = layoutSwitch;
    this.switchEgg = switchEgg;
    this.switchVeg = switchVeg;
    this.txvEgg = txvEgg;
    this.txvHeader = txvHeader;
    this.txvVeg = txvVeg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when asked, so the parent supplies
   * layout params either way. With attachToParent true, parent must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static ListMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out with id still holding that lookup's value. For example, if
    // switch_veg is missing, the message names switch_veg even when txv_egg or later ids are also
    // missing, because checking stops at the first failure.
    missingId: {
      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layout_egg;
      LinearLayout layoutEgg = rootView.findViewById(id);
      if (layoutEgg == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      LinearLayout layoutSwitch = rootView.findViewById(id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.switch_egg;
      SwitchCompat switchEgg = rootView.findViewById(id);
      if (switchEgg == null) {
        break missingId;
      }

      id = R.id.switch_veg;
      SwitchCompat switchVeg = rootView.findViewById(id);
      if (switchVeg == null) {
        break missingId;
      }

      id = R.id.txv_egg;
      TextView txvEgg = rootView.findViewById(id);
      if (txvEgg == null) {
        break missingId;
      }

      id = R.id.txv_header;
      TextView txvHeader = rootView.findViewById(id);
      if (txvHeader == null) {
        break missingId;
      }

      id = R.id.txv_veg;
      TextView txvVeg = rootView.findViewById(id);
      if (txvVeg == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException, and only after every lookup has passed.
      return new ListMenuHeaderBinding((LinearLayout) rootView, headerDivider, imgArrow, layoutEgg,
          layoutHeader, layoutSwitch, switchEgg, switchVeg, txvEgg, txvHeader, txvVeg);
    }
    // Runs only after a break, and turns the failing numeric id into its package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
