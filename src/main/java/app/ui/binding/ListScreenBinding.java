/*
 * Binds a list screen whose root is a ConstraintLayout, looking up nineteen child views. These
 * include buttons, images, nested layouts, a LoaderLayout, three RecyclerViews, and several
 * TextViews. inflate creates the tree, optionally attaches it to a parent, and hands the root to
 * bind. bind resolves each child in a fixed order and throws at the first one absent, naming it by
 * resource name. listLoader is not looked up separately: it is filled from the same object as
 * loader, so the class exposes twenty public view fields backed by nineteen lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ListScreenBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout layoutA;

  @NonNull
  public final ConstraintLayout layoutB;

  @NonNull
  public final ConstraintLayout layoutC;

  @NonNull
  public final LoaderLayout loader;

  @NonNull
  public final RecyclerView listA;

  @NonNull
  public final RecyclerView listB;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final MaterialButton refreshButton;

  /** The same view as loader. */
  @NonNull
  public final LoaderLayout listLoader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View overlayView;

  /**
   * There is no listLoader parameter. That field is filled from loader, so the constructor takes
   * nineteen child views plus the root.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull ShapeableImageView shapeImage, @NonNull ImageView image,
      @NonNull ConstraintLayout layoutA, @NonNull ConstraintLayout layoutB,
      @NonNull ConstraintLayout layoutC, @NonNull LoaderLayout loader, @NonNull RecyclerView listA,
      @NonNull RecyclerView listB, @NonNull TextView textA, @NonNull TextView textB,
      @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE,
      @NonNull TextView textF, @NonNull MaterialButton refreshButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull View overlayView) {
    this.root = rootView;
    this.actionButton = actionButton;
    this.shapeImage = shapeImage;
    this.image = image;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.loader = loader;
    this.listA = listA;
    this.listB = listB;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.textE = textE;
    this.textF = textF;
    this.refreshButton = refreshButton;
    this.listLoader = loader;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.overlayView = overlayView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by hand so
    // that root is always the layout's own root view.
    View root = inflater.inflate(2131558840, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the exception when more than one
      // view is missing: only the first missing one is reported.
      id = 2131362012;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362395;
      // shapeImage shares its id number with avatar in ProfileCardBinding. The assignment needs a
      // ShapeableImageView at that id, or it throws ClassCastException.
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // This id number is the same one CardListBinding binds to its image field.
      id = 2131362413;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362571;
      ConstraintLayout layoutA = ViewBindings.findChildViewById(rootView, id);
      if (layoutA == null) {
        break missingId;
      }

      id = 2131362607;
      ConstraintLayout layoutB = ViewBindings.findChildViewById(rootView, id);
      if (layoutB == null) {
        break missingId;
      }

      id = 2131362691;
      ConstraintLayout layoutC = ViewBindings.findChildViewById(rootView, id);
      if (layoutC == null) {
        break missingId;
      }

      // Unlike in FormBinding3, loader here is a child found by id, not the root. That is why the
      // root is cast to ConstraintLayout rather than LoaderLayout.
      id = 2131362897;
      LoaderLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // listA and listB use consecutive id numbers but are separate views, each checked on its
      // own.
      id = 2131363246;
      RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
      if (listA == null) {
        break missingId;
      }

      id = 2131363247;
      RecyclerView listB = ViewBindings.findChildViewById(rootView, id);
      if (listB == null) {
        break missingId;
      }

      id = 2131363734;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131363736;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131363939;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131363940;
      TextView textD = ViewBindings.findChildViewById(rootView, id);
      if (textD == null) {
        break missingId;
      }

      id = 2131364038;
      TextView textE = ViewBindings.findChildViewById(rootView, id);
      if (textE == null) {
        break missingId;
      }

      id = 2131364039;
      TextView textF = ViewBindings.findChildViewById(rootView, id);
      if (textF == null) {
        break missingId;
      }

      // From here the lookups use named R.id constants instead of raw id numbers. The null check
      // and break work the same way.
      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // emptyText is bound to the statusText id and overlayView to the divider id.
      id = R.id.statusText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.divider;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // nineteen lookups succeed.
      return new ListScreenBinding((ConstraintLayout) rootView, actionButton, shapeImage, image,
          layoutA, layoutB, layoutC, loader, listA, listB, textA, textB, textC, textD, textE,
          textF, refreshButton, recyclerView, emptyText, overlayView);
    }
    // Reached only by a break, so id is the first one in lookup order whose view was not found.
    // Any later missing ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
