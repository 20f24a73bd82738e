/*
 * Binds the buy-points screen, a LoaderLayout root that holds one WebView. inflate builds
 * R.layout.activity_buy_points and passes the root to bind. bind throws if the WebView id cannot
 * be found.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;

public final class ActivityBuyPointsBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final LoaderLayout loaderLayoutBuyPoints;

  @NonNull
  public final WebView webViewPoints;

  private ActivityBuyPointsBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderLayoutBuyPoints, @NonNull WebView webViewPoints) {
    this.rootView = rootView;
    this.loaderLayoutBuyPoints = loaderLayoutBuyPoints;
    this.webViewPoints = webViewPoints;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaves attaching to the following check, so bind receives the layout root and not parent. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_buy_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPointsBinding bind(@NonNull View rootView) {
    // The root supplies this field directly, and a root of another type throws ClassCastException
    // before the WebView is searched for.
    LoaderLayout loaderLayoutBuyPoints = (LoaderLayout) rootView;

    int id = R.id.web_view_points;
    WebView webViewPoints = rootView.findViewById(id);
    if (webViewPoints == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityBuyPointsBinding((LoaderLayout) rootView, loaderLayoutBuyPoints,
        webViewPoints);
  }
}
