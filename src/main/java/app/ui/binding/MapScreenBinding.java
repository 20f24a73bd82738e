/*
 * Inflates or binds a map_screen layout whose root is a LoaderLayout and exposes its child views
 * as final typed fields, including a MapView, order and status text views, action buttons, and
 * numbered icons and labels. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order, records the id it is checking, and throws a
 * NullPointerException naming the first absent one. The root view serves both as the value of
 * getRoot and as the loader field, so the two refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

/**
 * Constructed only through bind, because the constructor is private; the inflate methods also end
 * in bind.
 */
public final class MapScreenBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LoaderLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout panelOne;

  @NonNull
  public final LinearLayout panelTwo;

  /**
   * Not a child lookup: bind stores the root itself here, so loader and getRoot() return the same
   * object.
   */
  @NonNull
  public final LoaderLayout loader;

  /**
   * Only the reference is provided. The binding makes no lifecycle calls on the MapView, so
   * forwarding them, as MapView requires, falls to the code that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView directionsButton;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderNumberCopy;

  @NonNull
  public final TextView pickupTime;

  @NonNull
  public final TextView restaurantAddress;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusTitle;

  /**
   * Assigns references without checks. Long runs of adjacent TextView and ImageView parameters
   * mean bind must pass arguments in exactly this order; a swap would compile but put views in the
   * wrong fields.
   */
  private MapScreenBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ConstraintLayout header, @NonNull LinearLayout panelOne,
      @NonNull LinearLayout panelTwo, @NonNull LoaderLayout loader, @NonNull MapView mapView,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9, @NonNull ImageView callButton, @NonNull ImageView directionsButton, @NonNull TextView orderNumber, @NonNull TextView orderNumberCopy, @NonNull TextView pickupTime, @NonNull TextView restaurantAddress, @NonNull TextView restaurantName, @NonNull TextView statusDescription, @NonNull ImageView statusImage, @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.header = header;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.loader = loader;
    this.mapView = mapView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.callButton = callButton;
    this.directionsButton = directionsButton;
    this.orderNumber = orderNumber;
    this.orderNumberCopy = orderNumberCopy;
    this.pickupTime = pickupTime;
    this.restaurantAddress = restaurantAddress;
    this.restaurantName = restaurantName;
    this.statusDescription = statusDescription;
    this.statusImage = statusImage;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not converted to layout
   * params.
   */
  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false yields layout params fitted to that
    // parent while leaving attachment to the explicit addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.map_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as its root is a LoaderLayout and each id
   * below appears among its descendants.
   */
  @NonNull
  public static MapScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns from inside on success. Breaking out of it leads straight to the
    // error code, which uses the last id assigned.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id. A view of a different class under the id instead fails with
      // ClassCastException on assignment.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.panel_one;
      LinearLayout panelOne = ViewBindings.findChildViewById(rootView, id);
      if (panelOne == null) {
        break missingId;
      }

      id = R.id.panel_two;
      LinearLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }

      // This cast runs partway through the lookups, so a root that is not a LoaderLayout throws
      // ClassCastException before map_view and the ids after it are checked. The same cast repeats
      // when the binding is built and yields the identical object.
      LoaderLayout loader = (LoaderLayout) rootView;

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Labels are checked from 1 to 9, so the lowest-numbered absent one is the one reported.
      id = R.id.map_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.map_label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.map_label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.map_label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.map_label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.map_label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.map_label_7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.map_label_8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.map_label_9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.call_button;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.directions_button;
      ImageView directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_copy;
      TextView orderNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberCopy == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      TextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      id = R.id.restaurant_address;
      TextView restaurantAddress = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddress == null) {
        break missingId;
      }

      id = R.id.restaurant_name;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // Reached only after every lookup above has returned a view. rootView and loader are passed
      // as separate arguments but are the same object.
      return new MapScreenBinding((LoaderLayout) rootView, actionButton, icon1, icon2, icon3, icon4,
          header, panelOne, panelTwo, loader, mapView, label1, label2, label3, label4, label5,
          label6, label7, label8, label9, callButton, directionsButton, orderNumber, orderNumberCopy, pickupTime, restaurantAddress, restaurantName, statusDescription, statusImage, statusTitle);
    }
    // Converts the numeric id to its resource name. If the id is unknown to these resources,
    // getResourceName throws Resources.NotFoundException and the throw below is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
