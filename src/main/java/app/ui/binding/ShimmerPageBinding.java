/*
 * Binds the loader_page layout, rooted in a LoaderLayout, and nests a PanelBinding for an included
 * layout. inflate creates the tree and calls bind. bind looks up sixteen views by id in a fixed
 * order, builds a PanelBinding from the view under R.id.include2, and returns one object holding
 * all of them with the root. The first id that is not found ends the lookups and is named in the
 * thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerPageBinding {
  /**
   * The view passed to bind, exposed through getRoot; this is a different lookup from
   * contentLoader, which bind finds by R.id.loaderLayout2.
   */
  @NonNull
  private final LoaderLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * A binding for the included layout rather than a view; the included views are reached through
   * its own fields.
   */
  @NonNull
  public final PanelBinding toolbarInclude;

  /**
   * A LoaderLayout nested in the page, found by id below the root LoaderLayout.
   */
  @NonNull
  public final LoaderLayout contentLoader;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  /**
   * Bound to R.id.textSwitcher and typed TextView; the view there must be a TextView, or bind
   * throws ClassCastException on assignment.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound to R.id.textView14; captionText below uses R.id.textView15.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  private ShimmerPageBinding(@NonNull LoaderLayout rootLayout, @NonNull ImageView coverImage,
      @NonNull ImageView avatarImage, @NonNull ConstraintLayout cardLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull RelativeLayout overlayLayout,
      @NonNull PanelBinding toolbarInclude, @NonNull LoaderLayout contentLoader,
      @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull ShimmerFrameLayout shimmerFrame, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.cardLayout = cardLayout;
    this.bottomLayout = bottomLayout;
    this.overlayLayout = overlayLayout;
    this.toolbarInclude = toolbarInclude;
    this.contentLoader = contentLoader;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.shimmerFrame = shimmerFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no LayoutParams from a container.
   */
  @NonNull
  public static ShimmerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies LayoutParams; the addView below attaches, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.loader_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPageBinding bind(@NonNull View rootView) {
    // Holds the id under check, so the error path after a break can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks straight to the error path, and only a full pass
    // reaches the constructor call.
    missingId: {
      id = R.id.imageView10;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // Lookups only search below rootView, so reusing R.id.imageView6 in other layouts of this
      // package does not interfere.
      id = R.id.imageView6;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.include2;
      // Only the include's root is checked here; the views inside it are resolved by
      // PanelBinding.bind.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Created right after the include is found and before the later lookups, so it runs even
      // when a later id turns out to be missing.
      PanelBinding binding_toolbarInclude = PanelBinding.bind(toolbarInclude);

      id = R.id.loaderLayout2;
      LoaderLayout contentLoader = ViewBindings.findChildViewById(rootView, id);
      if (contentLoader == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // The first lookup to fail in this sequence decides the reported id; for example, if both
      // R.id.shimmerFrameLayout and R.id.textView15 are absent, only shimmerFrameLayout is named.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.textViews2;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes a LoaderLayout root; other root types throw ClassCastException.
      return new ShimmerPageBinding((LoaderLayout) rootView, coverImage, avatarImage, cardLayout,
          bottomLayout, overlayLayout, binding_toolbarInclude, contentLoader, coordinator,
          scrollView, primaryList, secondaryList, shimmerFrame, titleText, subtitleText,
          captionText, footerText);
    }
    // Reached only by a break; getResourceName resolves the integer id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
