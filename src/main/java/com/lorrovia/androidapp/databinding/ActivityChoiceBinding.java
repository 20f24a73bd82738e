/*
 * Binds activity_choice, a LoaderLayout-rooted screen with a title, a close icon, a list and a
 * done button. bind looks up the four children by ID, stops at the first absent one and reports it
 * through a NullPointerException. It also reuses the root as ldlChoiceLoader. The constructor is
 * private, so callers get instances only through inflate or bind.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityChoiceBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final MaterialButton btnChoiceDone;

  @NonNull
  public final ImageView imvChoiceClose;

  /**
   * Alias of the root: getRoot() and this field return the same LoaderLayout.
   */
  @NonNull
  public final LoaderLayout ldlChoiceLoader;

  @NonNull
  public final RecyclerView rcvChoiceList;

  @NonNull
  public final TextView txvChoiceTitle;

  private ActivityChoiceBinding(@NonNull LoaderLayout rootView,
      @NonNull MaterialButton btnChoiceDone, @NonNull ImageView imvChoiceClose,
      @NonNull LoaderLayout ldlChoiceLoader, @NonNull RecyclerView rcvChoiceList,
      @NonNull TextView txvChoiceTitle) {
    this.rootView = rootView;
    this.btnChoiceDone = btnChoiceDone;
    this.imvChoiceClose = imvChoiceClose;
    this.ldlChoiceLoader = ldlChoiceLoader;
    this.rcvChoiceList = rcvChoiceList;
    this.txvChoiceTitle = txvChoiceTitle;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Adding to it is done separately when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceBinding bind(@NonNull View rootView) {
    int id;
    // If btn_choice_done and imv_choice_close exist but rcv_choice_list does not, the break leaves
    // id at R.id.rcv_choice_list, and the message names it.
    missingId: {
      id = R.id.btn_choice_done;
      MaterialButton btnChoiceDone = rootView.findViewById(R.id.btn_choice_done);
      if (btnChoiceDone == null) {
        break missingId;
      }

      id = R.id.imv_choice_close;
      ImageView imvChoiceClose = rootView.findViewById(R.id.imv_choice_close);
      if (imvChoiceClose == null) {
        break missingId;
      }

      // No ID is recorded because this is a cast of the root, not a lookup. A non-LoaderLayout
      // root throws ClassCastException here.
      LoaderLayout ldlChoiceLoader = (LoaderLayout) rootView;

      id = R.id.rcv_choice_list;
      RecyclerView rcvChoiceList = rootView.findViewById(R.id.rcv_choice_list);
      if (rcvChoiceList == null) {
        break missingId;
      }

      id = R.id.txv_choice_title;
      TextView txvChoiceTitle = rootView.findViewById(R.id.txv_choice_title);
      if (txvChoiceTitle == null) {
        break missingId;
      }

      return new ActivityChoiceBinding((LoaderLayout) rootView, btnChoiceDone, imvChoiceClose,
          ldlChoiceLoader, rcvChoiceList, txvChoiceTitle);
    }
    // Reached only through a break, with id holding the first ID that findViewById did not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
