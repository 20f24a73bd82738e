/*
 * Wraps the user-name registration layout in one holder with a typed field per required child.
 * Inflation goes through R.layout.activity_add_user_name and then bind, while bind alone serves a
 * root created elsewhere. bind checks each id in turn and throws on the first one it cannot find,
 * so a returned binding never holds a null field. The root is required to be a LoaderLayout and
 * also fills loaderLayoutRegisterName.
 */
package com.lorrovia.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable after construction; a binding stays valid only as long as the view tree it was bound
 * from is the one on screen.
 */
public final class ActivityAddUserNameBinding implements ViewBinding {
  @NonNull
  private final LoaderLayout rootView;

  @NonNull
  public final TextView btnSaveUserName;

  @NonNull
  public final MaterialCardView cardContent;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtUserName;

  @NonNull
  public final LoaderLayout loaderLayoutRegisterName;

  @NonNull
  public final TextView txvChooseOption;

  @NonNull
  public final TextInputLayout txvInputEmail;

  @NonNull
  public final TextInputLayout txvInputUserName;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityAddUserNameBinding(@NonNull LoaderLayout rootView,
      @NonNull TextView btnSaveUserName, @NonNull MaterialCardView cardContent,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtUserName,
      @NonNull LoaderLayout loaderLayoutRegisterName, @NonNull TextView txvChooseOption,
      @NonNull TextInputLayout txvInputEmail, @NonNull TextInputLayout txvInputUserName) {
    this.rootView = rootView;
    this.btnSaveUserName = btnSaveUserName;
    this.cardContent = cardContent;
    this.edtEmail = edtEmail;
    this.edtUserName = edtUserName;
    this.loaderLayoutRegisterName = loaderLayoutRegisterName;
    this.txvChooseOption = txvChooseOption;
    this.txvInputEmail = txvInputEmail;
    this.txvInputUserName = txvInputUserName;
  }

  @Override
  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there, so the value
    // returned is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_add_user_name, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside inflate; when attachToParent is true, parent
      // cannot be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUserNameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save_user_name;
      TextView btnSaveUserName = rootView.findViewById(id);
      if (btnSaveUserName == null) {
        break missingId;
      }

      id = R.id.card_content;
      MaterialCardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      TextInputEditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for a child. A root of any other class fails
      // here with ClassCastException, but only after the four earlier lookups have passed.
      LoaderLayout loaderLayoutRegisterName = (LoaderLayout) rootView;

      id = R.id.txv_choose_option;
      TextView txvChooseOption = rootView.findViewById(id);
      if (txvChooseOption == null) {
        break missingId;
      }

      id = R.id.txv_input_email;
      TextInputLayout txvInputEmail = rootView.findViewById(id);
      if (txvInputEmail == null) {
        break missingId;
      }

      id = R.id.txv_input_user_name;
      TextInputLayout txvInputUserName = rootView.findViewById(id);
      if (txvInputUserName == null) {
        break missingId;
      }

      // The root cast is repeated for the private field; it is the same instance as
      // loaderLayoutRegisterName.
      return new ActivityAddUserNameBinding((LoaderLayout) rootView, btnSaveUserName, cardContent,
          edtEmail, edtUserName, loaderLayoutRegisterName, txvChooseOption, txvInputEmail,
          txvInputUserName);
    }
    // Reached only through a break. The name lookup gives the readable package:type/entry form
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
