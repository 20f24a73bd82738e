/*
 * Binds the activity_profile layout to six public view fields: an ImageButton, a SimpleDraweeView,
 * three TextViews and the LoaderLayout root. inflate creates the view tree and hands its root to
 * bind, which can also be given a root inflated elsewhere. bind resolves each child id in a fixed
 * order and returns a binding only when all five are found. The root is kept twice, as rootView
 * for getRoot and as ldlProfileLoader.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final ImageButton imbProfileEdit;

  /**
   * Refers to the root itself rather than a child, so bind only casts it and never searches for
   * it.
   */
  @NonNull
  public final LoaderLayout ldlProfileLoader;

  @NonNull
  public final SimpleDraweeView sdvProfileImage;

  @NonNull
  public final TextView txvProfileEmail;

  @NonNull
  public final TextView txvProfileName;

  @NonNull
  public final TextView txvProfilePhone;

  private ActivityProfileBinding(@NonNull LoaderLayout rootView,
      @NonNull ImageButton imbProfileEdit, @NonNull LoaderLayout ldlProfileLoader,
      @NonNull SimpleDraweeView sdvProfileImage, @NonNull TextView txvProfileEmail,
      @NonNull TextView txvProfileName, @NonNull TextView txvProfilePhone) {
    this.rootView = rootView;
    this.imbProfileEdit = imbProfileEdit;
    this.ldlProfileLoader = ldlProfileLoader;
    this.sdvProfileImage = sdvProfileImage;
    this.txvProfileEmail = txvProfileEmail;
    this.txvProfileName = txvProfileName;
    this.txvProfilePhone = txvProfilePhone;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment. The root's layout_ attributes then have no parent to
    // turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // parent is dereferenced only here. A null parent is fine when attachToParent is false, but
    // with true addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below while id still holds the failing resource.
    // Only the first missing view in this order is reported: if both txv_profile_email and
    // txv_profile_phone are absent, the message names txv_profile_email.
    missingId: {
      id = R.id.imb_profile_edit;
      ImageButton imbProfileEdit = (ImageButton) rootView.findViewById(id);
      if (imbProfileEdit == null) {
        break missingId;
      }

      // A root that is not a LoaderLayout fails here with ClassCastException rather than the
      // missing-view exception. That happens only if imb_profile_edit was found, because that
      // check runs first.
      LoaderLayout ldlProfileLoader = (LoaderLayout) rootView;

      id = R.id.sdv_profile_image;
      SimpleDraweeView sdvProfileImage = (SimpleDraweeView) rootView.findViewById(id);
      if (sdvProfileImage == null) {
        break missingId;
      }

      id = R.id.txv_profile_email;
      TextView txvProfileEmail = (TextView) rootView.findViewById(id);
      if (txvProfileEmail == null) {
        break missingId;
      }

      id = R.id.txv_profile_name;
      TextView txvProfileName = (TextView) rootView.findViewById(id);
      if (txvProfileName == null) {
        break missingId;
      }

      id = R.id.txv_profile_phone;
      TextView txvProfilePhone = (TextView) rootView.findViewById(id);
      if (txvProfilePhone == null) {
        break missingId;
      }

      return new ActivityProfileBinding((LoaderLayout) rootView, imbProfileEdit, ldlProfileLoader,
          sdvProfileImage, txvProfileEmail, txvProfileName, txvProfilePhone);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
