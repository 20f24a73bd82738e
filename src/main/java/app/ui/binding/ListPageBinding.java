/*
 * Holds typed references to the many views of the list_page layout: one button, eight LinearLayout
 * rows and panels, a RecyclerView and twenty-four TextViews. inflate builds the layout, attaches
 * it to a parent if asked, and passes the root to bind. bind searches each required id in a fixed
 * order and stops at the first miss, reporting its resource name in a NullPointerException. The
 * root doubles as the loaderLayout field, so the layout's top element must be a LoaderLayout. All
 * fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.google.android.material.button.MaterialButton;

public final class ListPageBinding {
  /**
   * Root of the list_page hierarchy; the same object is also exposed through loaderLayout.
   */
  private final LoaderLayout rootView;

  /**
   * This id and the title and subtitle ids are unprefixed (action_button, title_text,
   * subtitle_text), unlike the detail_ ids in DetailPageBinding.
   */
  public final MaterialButton actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout headerRow;

  public final LinearLayout contentRow;

  public final LinearLayout footerRow;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final LinearLayout bottomPanel;

  public final LinearLayout toolbarRow;

  public final LinearLayout statusRow;

  /**
   * Set to the root itself, not to a child view.
   */
  public final LoaderLayout loaderLayout;

  public final RecyclerView recyclerView;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView priceText;

  public final TextView countText;

  public final TextView nameText;

  public final TextView codeText;

  public final TextView noteText;

  public final TextView statusText;

  public final TextView detailText;

  public final TextView sourceText;

  public final TextView typeText;

  public final TextView levelText;

  public final TextView hintText;

  public final TextView infoText;

  public final TextView metaText;

  public final TextView extraText;

  public final TextView valueText;

  public final TextView unitText;

  public final TextView summaryText;

  public final TextView captionText;

  public final TextView footnoteText;

  public final TextView badgeText;

  /**
   * Arguments are matched by position. Most are TextView, so swapping two in the call inside bind
   * still compiles but wires the wrong views; keep this order in step with that return statement.
   */
  private ListPageBinding(@NonNull LoaderLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout headerRow,
      @NonNull LinearLayout contentRow, @NonNull LinearLayout footerRow,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout toolbarRow,
      @NonNull LinearLayout statusRow, @NonNull LoaderLayout loaderLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView nameText,
      @NonNull TextView codeText, @NonNull TextView noteText, @NonNull TextView statusText,
      @NonNull TextView detailText, @NonNull TextView sourceText, @NonNull TextView typeText,
      @NonNull TextView levelText, @NonNull TextView hintText, @NonNull TextView infoText,
      @NonNull TextView metaText, @NonNull TextView extraText, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull TextView summaryText, @NonNull TextView captionText,
      @NonNull TextView footnoteText, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerRow = headerRow;
    this.contentRow = contentRow;
    this.footerRow = footerRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.toolbarRow = toolbarRow;
    this.statusRow = statusRow;
    this.loaderLayout = loaderLayout;
    this.recyclerView = recyclerView;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.countText = countText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.noteText = noteText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.sourceText = sourceText;
    this.typeText = typeText;
    this.levelText = levelText;
    this.hintText = hintText;
    this.infoText = infoText;
    this.metaText = metaText;
    this.extraText = extraText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.summaryText = summaryText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.badgeText = badgeText;
  }

  @NonNull
  public LoaderLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given: the parent only supplies layout params, and
    // attaching is done below so that bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.list_page, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so after a break it holds the missing one. If
    // footer_row is absent, the first five lookups pass, id becomes R.id.footer_row, the check
    // breaks, and the panels, texts and root cast are never evaluated.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_row;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.content_row;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.toolbar_row;
      LinearLayout toolbarRow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRow == null) {
        break missingId;
      }

      id = R.id.status_row;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      // The cast sits between the status_row and recycler_view lookups. A root that is not a
      // LoaderLayout throws ClassCastException here, and only after the eleven lookups before it
      // succeed.
      LoaderLayout loaderLayout = (LoaderLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The twenty-two text views from here to badge_text follow the same pattern. A miss on any
      // of them leaves every earlier view found but unused, because nothing is built until the
      // end.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // status_text is a different id from detail_status_text in DetailPageBinding, so each layout
      // must declare its own.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.meta_text;
      TextView metaText = ViewBindings.findChildViewById(rootView, id);
      if (metaText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footnote_text;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeed. The root is passed twice, once as the
      // private root and once as loaderLayout, giving the constructor thirty-six arguments.
      return new ListPageBinding((LoaderLayout) rootView, actionButton, titleText, subtitleText,
          headerRow, contentRow, footerRow, leftPanel, rightPanel, bottomPanel, toolbarRow,
          statusRow, loaderLayout, recyclerView, dateText, timeText, priceText, countText, nameText,
          codeText, noteText, statusText, detailText, sourceText, typeText, levelText, hintText,
          infoText, metaText, extraText, valueText, unitText, summaryText, captionText,
          footnoteText, badgeText);
    }
    // Turns the numeric id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the one view that stopped the lookup; later views may also be missing but
    // are not reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
