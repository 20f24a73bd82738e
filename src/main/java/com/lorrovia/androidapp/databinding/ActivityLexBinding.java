/*
 * Binds the activity_lex layout: the RelativeLayout root plus a RecognitionProgressView and two
 * TextViews found under it. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the views in order, exposes the root a second time as rootLayout, and throws with the
 * first id it cannot find.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;

public final class ActivityLexBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both are set from the one view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecognitionProgressView recognitionView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txvResponseText;

  @NonNull
  public final TextView txvSpeak;

  private ActivityLexBinding(@NonNull RelativeLayout rootView,
      @NonNull RecognitionProgressView recognitionView, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txvResponseText, @NonNull TextView txvSpeak) {
    this.rootView = rootView;
    this.recognitionView = recognitionView;
    this.rootLayout = rootLayout;
    this.txvResponseText = txvResponseText;
    this.txvSpeak = txvSpeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout root. Any attaching is done just
    // after and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLexBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recognition_view;
      RecognitionProgressView recognitionView = rootView.findViewById(R.id.recognition_view);
      if (recognitionView == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so a root that is not a RelativeLayout throws
      // ClassCastException here, after recognition_view was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txv_response_text;
      TextView txvResponseText = rootView.findViewById(R.id.txv_response_text);
      if (txvResponseText == null) {
        break missingId;
      }

      id = R.id.txv_speak;
      TextView txvSpeak = rootView.findViewById(R.id.txv_speak);
      if (txvSpeak == null) {
        break missingId;
      }

      return new ActivityLexBinding((RelativeLayout) rootView, recognitionView, rootLayout,
          txvResponseText, txvSpeak);
    }
    // Reached only by a break, with id holding the failed lookup, such as R.id.txv_speak when that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
