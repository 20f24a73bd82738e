/*
 * Holds typed, non-null references into a detail layout whose root is a ScrollView: three images,
 * constraint and linear sections, a nested LoaderLayout, four recycler views, text views and two
 * included sub-layouts wrapped in their own binding classes. Both inflate() overloads build the
 * tree and pass it to bind(), which searches the root's descendants in a fixed order and builds
 * the binding only after every lookup succeeds. The first missing view stops the search and is
 * named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.lorrovia.androidapp.R;
import android.widget.LinearLayout;

public final class ScrollDetailBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Unlike imageFirst and imageSecond, which are plain ImageViews, this must be a
   * ShapeableImageView or its assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageThird;

  /**
   * Binding of an included section, created in bind() from the view found at its id rather than by
   * a separate inflation.
   */
  @NonNull
  public final ItemTabBinding layoutTab;

  @NonNull
  public final ConstraintLayout layoutTopMain;

  @NonNull
  public final ConstraintLayout layoutTotalPanel;

  /**
   * Found among the descendants; the root here is the ScrollView, not a LoaderLayout.
   */
  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView recyclerViewFirst;

  @NonNull
  public final RecyclerView recyclerViewSecond;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotal;

  @NonNull
  public final TextView textTotal2;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  /**
   * Second included section, wrapped by TabsBinding from the view found through R.id.tabs.
   */
  @NonNull
  public final TabsBinding tabs;

  @NonNull
  public final LinearLayout topPanel;

  /**
   * Reached only from bind() with every reference non-null; parameters are positional and many
   * share a type, so the order must match bind()'s call.
   */
  private ScrollDetailBinding(@NonNull ScrollView rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ShapeableImageView imageThird,
      @NonNull ItemTabBinding layoutTab, @NonNull ConstraintLayout layoutTopMain,
      @NonNull ConstraintLayout layoutTotalPanel, @NonNull LoaderLayout loader,
      @NonNull RecyclerView recyclerViewFirst, @NonNull RecyclerView recyclerViewSecond,
      @NonNull TextView textDate, @NonNull TextView textStatus, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull TextView textTotal, @NonNull TextView textTotal2, @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo, @NonNull TabsBinding tabs, @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutTab = layoutTab;
    this.layoutTopMain = layoutTopMain;
    this.layoutTotalPanel = layoutTotalPanel;
    this.loader = loader;
    this.recyclerViewFirst = recyclerViewFirst;
    this.recyclerViewSecond = recyclerViewSecond;
    this.textDate = textDate;
    this.textStatus = textStatus;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTotal = textTotal;
    this.textTotal2 = textTotal2;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.tabs = tabs;
    this.topPanel = topPanel;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
   */
  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which then needs a non-null
   * parent; bind() runs in both cases.
   */
  @NonNull
  public static ScrollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558458, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written; each sets id first, so a null result breaks out with id
   * naming that view. If imageFirst and imageSecond exist but imageThird does not, imageThird's id
   * is reported and neither include gets wrapped.
   */
  @NonNull
  public static ScrollDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362391;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131362439;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131362472;
      ShapeableImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = 2131362628;
      View layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }
      // The included root is wrapped only after its null check, so a missing include is reported
      // by this method under its own id.
      ItemTabBinding binditem = ItemTabBinding.bind(layoutTab);

      id = 2131362679;
      ConstraintLayout layoutTopMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMain == null) {
        break missingId;
      }

      id = 2131362760;
      ConstraintLayout layoutTotalPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPanel == null) {
        break missingId;
      }

      id = 2131362897;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131363161;
      RecyclerView recyclerViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirst == null) {
        break missingId;
      }

      id = 2131363209;
      RecyclerView recyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecond == null) {
        break missingId;
      }

      id = 2131363790;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = 2131363793;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = 2131364113;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = 2131364114;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131364115;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = 2131364116;
      TextView textTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (textTotal2 == null) {
        break missingId;
      }
      // The last four lookups use R.id constants; the ones above use literal ids.
      id = R.id.recycler_one;
      RecyclerView recyclerOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = R.id.recycler_two;
      RecyclerView recyclerTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwo == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }
      TabsBinding tabs = TabsBinding.bind(tabsView);

      id = R.id.top_panel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }


      // The root is cast to ScrollView only here, after all lookups pass, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new ScrollDetailBinding((ScrollView) rootView, imageFirst, imageSecond, imageThird,
          binditem, layoutTopMain, layoutTotalPanel, loader, recyclerViewFirst, recyclerViewSecond,
          textDate, textStatus, textSubtitle, textTitle, textTotal, textTotal2, recyclerOne, recyclerTwo, tabs, topPanel);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
