/*
 * Binds activity_chat, whose LoaderLayout root wraps a single WebView. bind casts the root, finds
 * the WebView by ID and returns the binding, or throws a NullPointerException naming web_view_chat
 * if it is absent. Both inflate overloads lead into bind.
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

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root here.
   */
  @NonNull
  public final LoaderLayout loaderLayoutChat;

  @NonNull
  public final WebView webViewChat;

  private ActivityChatBinding(@NonNull LoaderLayout rootView,
      @NonNull LoaderLayout loaderLayoutChat, @NonNull WebView webViewChat) {
    this.rootView = rootView;
    this.loaderLayoutChat = loaderLayoutChat;
    this.webViewChat = webViewChat;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; attachToParent true adds the root afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first set. A ClassCastException here leaves the method before
      // the error path reads id, and the only break follows the assignment below.
      LoaderLayout loaderLayoutChat = (LoaderLayout) rootView;

      id = R.id.web_view_chat;
      WebView webViewChat = rootView.findViewById(R.id.web_view_chat);
      if (webViewChat == null) {
        break missingId;
      }

      return new ActivityChatBinding((LoaderLayout) rootView, loaderLayoutChat, webViewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
