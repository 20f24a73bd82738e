/*
 * Binds the text_response_content layout: a RelativeLayout root holding a ListView, a Space and a
 * TextInputEditText. inflate creates the views without attaching them during inflation and then
 * calls bind, which finds conversationListView, space_1 and userInputEditText in that order. A
 * binding is returned only when all three are found; otherwise a NullPointerException carries the
 * resource name of the first one missing.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class TextResponseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView conversationListView;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextInputEditText userInputEditText;

  private TextResponseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView conversationListView, @NonNull Space space1,
      @NonNull TextInputEditText userInputEditText) {
    this.rootView = rootView;
    this.conversationListView = conversationListView;
    this.space1 = space1;
    this.userInputEditText = userInputEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextResponseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply its layout parameters, while attachToRoot false makes
   * it return this layout's root; addView then attaches it only when asked, which needs a non-null
   * parent.
   */
  @NonNull
  public static TextResponseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_response_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextResponseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversationListView;
      ListView conversationListView = rootView.findViewById(id);
      if (conversationListView == null) {
        break missingId;
      }

      id = R.id.space_1;
      // The Space is looked up like any other view, so removing it from the layout or changing its
      // id makes bind throw, even though a Space draws nothing.
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.userInputEditText;
      TextInputEditText userInputEditText = rootView.findViewById(id);
      if (userInputEditText == null) {
        break missingId;
      }

      return new TextResponseContentBinding((RelativeLayout) rootView, conversationListView,
          space1, userInputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
