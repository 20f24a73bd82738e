/*
 * Lets the user write a restaurant review and post it: a 1–5 rating picked by tapping five text
 * views, like and dislike tags taken from a server-supplied list, and up to six photos from the
 * Pix picker. fetchReviewTags fills the full tag lists and the offered-choice lists. The two
 * TagsEditText listeners and the onTagSelected/onTagDeselected callbacks then move tags between
 * the choice lists and the selected lists. Photo paths live in photoPaths behind an empty
 * placeholder at index 0, which updatePhotos inserts and collectTagNames skips. Submit runs
 * collectTagNames, which encodes the photos and joins the tag names before submitReview sends
 * them; both network calls store their Response in a shared field during onNext and read it back
 * in onComplete.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail.codereview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.review.ui.RemovableTagAdapter;
import app.review.ui.ReviewPhotoDelegate;
import app.review.ui.SelectableTagAdapter;
import app.review.ui.TagActionListener;
import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import androidx.appcompat.content.res.AppCompatResources;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.lorrovia.androidapp.models.reviewtag.ReviewTag;
import com.lorrovia.androidapp.models.reviewtag.ReviewTagResponse;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import mabbas007.tagsedittext.TagsEditText;

import org.json.JSONObject;

import retrofit2.Response;

public class AddReviewActivity extends DrawerBaseActivity implements TagActionListener,
                                                                     View.OnClickListener {
  /**
   * Like tags still offered for picking, backing likeAdapter; a tag leaves this list when it is
   * moved into selectedLikes.
   */
  private List likeChoices = new ArrayList();
  private List dislikeChoices = new ArrayList();
  /**
   * Tags the user has chosen; collectTagNames sends only these names, so a name typed into a tag
   * field that matches no server tag is never submitted.
   */
  private List selectedLikes = new ArrayList();
  private List selectedDislikes = new ArrayList();
  /**
   * Full like/dislike lists from the server, replaced on each successful fetch; the tag listeners
   * re-split these by name into choices and selections.
   */
  private List likeReviewTags = new ArrayList();
  private List dislikeReviewTags = new ArrayList();
  private List pendingTags = new ArrayList();
  /**
   * Kept as an ArrayList because both the Pix picker result and setPreSelectedUrls use that type;
   * while the screen is shown, index 0 holds the "" placeholder.
   */
  private ArrayList photoPaths = new ArrayList();
  /**
   * Rebuilt from photoPaths on every submit and sent as the image_list array.
   */
  private List encodedPhotos = new ArrayList();
  private RecyclerView likeTagsView, dislikeTagsView, photoRecyclerView;
  private RemovableTagAdapter likeAdapter;
  private SelectableTagAdapter dislikeAdapter;
  private MultiTypeAdapter photoAdapter;
  private TagsEditText likeTagsEditText, dislikeTagsEditText;
  /**
   * Tag strings currently shown in each TagsEditText, as reported by its listener or read back
   * with getTags().
   */
  private List likeTagNames, dislikeTagNames;
  private TextView submitButton;
  private TextView ratingPoor, ratingBad, ratingGood, ratingVeryGood, ratingExcellent, ratingLabel;
  private String restId;
  private ReviewTagResponse tagResponse;
  /**
   * Last Response delivered by onNext of whichever request ran most recently; onComplete parses
   * this field, so the two requests share it.
   */
  private Response response;
  private Gson gson = new Gson();
  /**
   * Holds the chosen rating as "1" to "5"; the empty string means none is chosen yet, and
   * submitReview refuses to send in that state.
   */
  private String rating = "";
  /**
   * Comma-joined names of selectedLikes and selectedDislikes, built by collectTagNames right
   * before submitReview reads them.
   */
  private String likeNames = "";
  private String dislikeNames = "";
  private LoaderLayout loaderLayout;
  private FirebaseAnalytics analytics;
  private Bundle bundle;
  /**
   * Holds the subscriptions of both requests so that onDestroy can dispose of them together.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Decodes the file at full size, re-encodes it as JPEG at quality 50, and returns it Base64 text
   * behind a data URI prefix, or null when the file cannot be decoded. Base64.DEFAULT wraps the
   * output with line breaks.
   */
  private String encodeImage(String imagePath) {
    Bitmap bm = BitmapFactory.decodeFile(imagePath);
    if (bm == null) {
      return null;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // bm is the bitmap object
    bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);

    byte[] b = baos.toByteArray();

    String encImage = "data:image/png;base64," + Base64.encodeToString(b, Base64.DEFAULT);
    return encImage;
  }

  /**
   * Returns a wrapped copy of the rating border drawable, tinted by score: 1 very_bad_color, 2
   * bad_color, 3 ok_color, 4 good_color, 5 amazing_color. Any other value leaves it untinted. For
   * example, rating 3 yields the border in ok_color.
   */
  private Drawable getRatingDrawable(int rating) {
    Drawable borderDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(this, R.drawable.bg_rating_border));
    switch (rating) {
      case 1:
        DrawableCompat.setTint(borderDrawable, ContextCompat.getColor(this,
                                                                      R.color.very_bad_color));
        break;
      case 2:
        DrawableCompat.setTint(borderDrawable, ContextCompat.getColor(this,
                                                                      R.color.bad_color));
        break;
      case 3:
        DrawableCompat.setTint(borderDrawable, ContextCompat.getColor(this,
                                                                      R.color.ok_color));
        break;
      case 4:
        DrawableCompat.setTint(borderDrawable, ContextCompat.getColor(this,
                                                                      R.color.good_color));
        break;
      case 5:
        DrawableCompat.setTint(borderDrawable, ContextCompat.getColor(this,
                                                                      R.color.amazing_color));
        break;
    }

    return borderDrawable;
  }

  /**
   * Prepares the submit payload and then calls submitReview, so the photos are encoded before the
   * rating check runs. encodedPhotos is cleared first so that a repeated submit does not send
   * photos twice. For photoPaths ["", a.jpg, b.jpg], index 0 is skipped and only a.jpg and b.jpg
   * are encoded; a file that fails to decode is dropped without notice.
   */
  private void collectTagNames() {
    encodedPhotos.clear();

    // Index 0 is the empty "add photo" placeholder and is skipped
    for (int i = 0; i < photoPaths.size(); i++) {
      if (i != 0) {
        String encodedPhoto = encodeImage((String) photoPaths.get(i));
        if (encodedPhoto != null) {
          encodedPhotos.add(encodedPhoto);
        }
      }
    }

    // Likes "Taste" and "Service" become likeNames "Taste,Service"; no selections give an empty
    // string.
    List<String> likeNamesList = new ArrayList<>();
    List<String> dislikeNamesList = new ArrayList<>();

    for (ReviewTag tag: (List<ReviewTag>) selectedLikes) {
      likeNamesList.add(tag.getName());
    }

    for (ReviewTag tag: (List<ReviewTag>) selectedDislikes) {
      dislikeNamesList.add(tag.getName());
    }
    likeNames = TextUtils.join(",", likeNamesList);
    dislikeNames = TextUtils.join(",", dislikeNamesList);
    submitReview();
  }

  /**
   * Rebuilds the photo list from photoPaths, first putting "" at index 0 so that adapter position
   * N matches photoPaths index N. onPhotoRemoved relies on that match. Every caller either starts
   * from an empty list or has just replaced photoPaths, so only one placeholder is added.
   */
  private void updatePhotos() {
    photoAdapter.clear();
    // Empty entry at index 0 serves as the "add photo" item
    photoPaths.add(0, "");
    // Each path becomes a Photo whose large field holds the path; the placeholder gets "".
    for (int i = 0; i < photoPaths.size(); i++) {
      Photo photo = new Photo();
      photo.setLarge((String) photoPaths.get(i));
      photoAdapter.add(photo);
    }

    photoAdapter.notifyDataSetChanged();
  }

  /**
   * Logs the tap to analytics and stores the score, then restyles all five views so that the first
   * `rating` of them look selected and the rest look default. The tinted drawable is built once
   * here and used for the first view.
   */
  private void onRatingSelected(int rating) {
    bundle = new Bundle();
    bundle.putString("Code_AddReview_Screen", "set_rating_click");
    bundle.putString("rating", String.valueOf(rating));
    analytics.logEvent("set_rating_click", bundle);
    this.rating = String.valueOf(rating);
    Drawable ratingDrawable = getRatingDrawable(rating);
    applyRatingTextColors(rating);
    applyRatingIcons(rating);
    applyRatingBackground(rating, ratingDrawable);
  }

  /**
   * Gives the first `rating` views the tinted border and the rest bg_rating_default. Values
   * outside 1–5 change nothing. For example, rating 3 tints Poor, Bad and Good in ok_color and
   * resets Very Good and Excellent.
   */
  private void applyRatingBackground(int rating, Drawable ratingDrawable) {
    switch (rating) {
      case 1: {
        ratingPoor.setBackground(ratingDrawable);
        ratingBad.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        ratingGood.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        ratingVeryGood.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        ratingExcellent.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        break;
      }

      case 2: {
        // The second and later tinted views each get a fresh drawable from getRatingDrawable
        // instead of reusing ratingDrawable.
        ratingPoor.setBackground(ratingDrawable);
        ratingBad.setBackground(getRatingDrawable(rating));
        ratingGood.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        ratingVeryGood.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        ratingExcellent.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        break;
      }

      case 3: {
        ratingPoor.setBackground(ratingDrawable);
        ratingBad.setBackground(getRatingDrawable(rating));
        ratingGood.setBackground(getRatingDrawable(rating));
        ratingVeryGood.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        ratingExcellent.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        break;
      }

      case 4: {
        ratingPoor.setBackground(ratingDrawable);
        ratingBad.setBackground(getRatingDrawable(rating));
        ratingGood.setBackground(getRatingDrawable(rating));
        ratingVeryGood.setBackground(getRatingDrawable(rating));
        ratingExcellent.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rating_default));
        break;
      }

      case 5: {
        ratingPoor.setBackground(ratingDrawable);
        ratingBad.setBackground(getRatingDrawable(rating));
        ratingGood.setBackground(getRatingDrawable(rating));
        ratingVeryGood.setBackground(getRatingDrawable(rating));
        // Each filled view gets its own Drawable instance.
        ratingExcellent.setBackground(getRatingDrawable(rating));
      }
    }
  }

  /**
   * Sets a white star as the right-hand compound drawable on the first `rating` views and a grey
   * star on the rest. For example, rating 2 puts white stars on Poor and Bad and grey stars on the
   * other three.
   */
  private void applyRatingIcons(int rating) {
    switch (rating) {
      case 1: {
        ratingPoor.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingBad.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        ratingGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        ratingVeryGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        ratingExcellent.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        break;
      }

      case 2: {
        ratingPoor.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingBad.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        ratingVeryGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        ratingExcellent.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        break;
      }

      case 3: {
        ratingPoor.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingBad.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingVeryGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        ratingExcellent.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        break;
      }

      case 4: {
        ratingPoor.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingBad.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingVeryGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingExcellent.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_grey,
            null), null);
        break;
      }

      case 5: {
        ratingPoor.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingBad.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingVeryGood.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
        ratingExcellent.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(
            getResources(),
            R.drawable.ic_star_white,
            null), null);
      }
    }
  }

  /**
   * Colours the first `rating` labels titleColor and the rest secondaryText.
   * Resources.getColor(int, Theme) needs API level 23 or later.
   */
  private void applyRatingTextColors(int rating) {
    switch (rating) {
      case 1: {
        ratingPoor.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingBad.setTextColor(getResources().getColor(R.color.secondaryText, null));
        ratingGood.setTextColor(getResources().getColor(R.color.secondaryText, null));
        ratingVeryGood.setTextColor(getResources().getColor(R.color.secondaryText, null));
        ratingExcellent.setTextColor(getResources().getColor(R.color.secondaryText, null));
        break;
      }

      case 2: {
        ratingPoor.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingBad.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingGood.setTextColor(getResources().getColor(R.color.secondaryText, null));
        ratingVeryGood.setTextColor(getResources().getColor(R.color.secondaryText, null));
        ratingExcellent.setTextColor(getResources().getColor(R.color.secondaryText, null));
        break;
      }

      case 3: {
        ratingPoor.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingBad.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingGood.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingVeryGood.setTextColor(getResources().getColor(R.color.secondaryText, null));
        ratingExcellent.setTextColor(getResources().getColor(R.color.secondaryText, null));
        break;
      }

      case 4: {
        ratingPoor.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingBad.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingGood.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingVeryGood.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingExcellent.setTextColor(getResources().getColor(R.color.secondaryText, null));
        break;
      }

      case 5: {
        ratingPoor.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingBad.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingGood.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingVeryGood.setTextColor(getResources().getColor(R.color.titleColor, null));
        ratingExcellent.setTextColor(getResources().getColor(R.color.titleColor, null));
      }
    }
  }

  /**
   * Binds the views, wires the listeners and adapters, and then starts the tag fetch and builds
   * the photo row. setContentView must come before every findViewById, and both adapters are
   * created before the fetch is started because its callbacks notify them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getTopBar().setShowNavCart(false);
    setNavigationEnabled(false);
    getTopBar().setTitle("Add Review");
    setContentView(R.layout.activity_add_review);
    analytics = FirebaseAnalytics.getInstance(this);
    restId = getIntent().getStringExtra("rest_id");
    loaderLayout = findViewById(R.id.loader_layout);
    likeTagsEditText = findViewById(R.id.likeTagsEditText);
    dislikeTagsEditText = findViewById(R.id.dislikeTagsEditText);
    likeTagsView = findViewById(R.id.likeTagsContainer);
    dislikeTagsView = findViewById(R.id.dislikeTagsContainer);
    photoRecyclerView = findViewById(R.id.photoRecyclerView);
    submitButton = findViewById(R.id.txv_submit);
    ratingPoor = findViewById(R.id.txv_rating_poor);
    ratingBad = findViewById(R.id.txv_rating_bad);
    ratingGood = findViewById(R.id.txv_rating_good);
    ratingVeryGood = findViewById(R.id.txv_rating_very_good);
    ratingExcellent = findViewById(R.id.txv_rating_excellent);
    ratingLabel = findViewById(R.id.txv_rating_label);
    ratingPoor.setOnClickListener(this);
    ratingBad.setOnClickListener(this);
    ratingGood.setOnClickListener(this);
    ratingVeryGood.setOnClickListener(this);
    ratingExcellent.setOnClickListener(this);
    // When the like field's tags change, every server like tag is sorted into selectedLikes if its
    // name is among the field's tags, or into likeChoices otherwise. Both lists are rebuilt from
    // likeReviewTags, so the field text is the source of truth.
    likeTagsEditText.setTagsListener(new TagsEditText.TagsEditListener() {
      @Override
      public void onTagsChanged(Collection collection) {
        likeTagNames = (List) collection;
        likeChoices.clear();
        selectedLikes.clear();
        for (ReviewTag tag: (List<ReviewTag>) likeReviewTags) {
          if (likeTagNames.contains(tag.getName())) {
            selectedLikes.add(tag);
          } else {
            likeChoices.add(tag);
          }
        }

        likeAdapter.notifyDataSetChanged();
      }

      @Override
      public void onEditingFinished() {

      }
    });
    // Does the same for dislikes: dislikeReviewTags is split into selectedDislikes and
    // dislikeChoices by name, then the dislike adapter is refreshed.
    dislikeTagsEditText.setTagsListener(new TagsEditText.TagsEditListener() {
      @Override
      public void onTagsChanged(Collection collection) {
        dislikeTagNames = (List) collection;
        dislikeChoices.clear();
        selectedDislikes.clear();
        for (ReviewTag tag: (List<ReviewTag>) dislikeReviewTags) {
          if (dislikeTagNames.contains(tag.getName())) {
            selectedDislikes.add(tag);
          } else {
            dislikeChoices.add(tag);
          }
        }

        dislikeAdapter.notifyDataSetChanged();
      }

      @Override
      public void onEditingFinished() {

      }
    });
    submitButton.setOnClickListener(this);
    photoRecyclerView.setFocusable(false);
    // A span count of 1 with horizontal orientation lays the photos out in one scrolling row.
    photoRecyclerView.setLayoutManager(new GridLayoutManager(this,
                                                             1,
                                                             GridLayoutManager.HORIZONTAL,
                                                             false));
    photoAdapter = new MultiTypeAdapter(this, this);
    photoAdapter.register(Photo.class, new ReviewPhotoDelegate());
    photoRecyclerView.setAdapter(photoAdapter);
    // This placeholder is short-lived: updatePhotos below clears the adapter and rebuilds it from
    // photoPaths.
    photoAdapter.add(new Photo());

    photoAdapter.notifyDataSetChanged();

    likeAdapter = new RemovableTagAdapter(likeChoices, this);
    dislikeAdapter = new SelectableTagAdapter(dislikeChoices, this);
    // Each RecyclerView gets its own ChipsLayoutManager because a LayoutManager can be attached to
    // only one RecyclerView.
    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                                                              .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                                              .build();
    likeTagsView.addItemDecoration(new SpacingItemDecoration(
        getResources().getDimensionPixelOffset(
            R.dimen.item_spacing),
        getResources().getDimensionPixelOffset(
            R.dimen.item_spacing)));
    likeTagsView.setLayoutManager(chipsLayoutManager);
    likeTagsView.setAdapter(likeAdapter);
    chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                                           .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                           .build();
    dislikeTagsView.addItemDecoration(new SpacingItemDecoration(
        getResources().getDimensionPixelOffset(
            R.dimen.item_spacing),
        getResources().getDimensionPixelOffset(
            R.dimen.item_spacing)));
    dislikeTagsView.setLayoutManager(chipsLayoutManager);
    dislikeTagsView.setAdapter(dislikeAdapter);

    fetchReviewTags();
    updatePhotos();
  }

  /**
   * Handles only a successful result for request code 100, the code passed to Pix in
   * onAddPhotoClicked. The returned list replaces photoPaths whole and carries no placeholder, so
   * updatePhotos adds it again.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && requestCode == 100) {
      // Get a list of picked images
      photoPaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
      updatePhotos();
    }
  }

  /**
   * Called with a position in dislikeChoices. It appends that tag's name to the dislike field's
   * tags, moves the tag from dislikeChoices to selectedDislikes, removes that row from the
   * adapter, and writes the tags back to the field. Reading and writing the field keeps its text
   * in line with the selection.
   */
  @Override
  public void onTagSelected(int position) {
    bundle = new Bundle();
    bundle.putString("Code_AddReview_Screen", "dis_like_selected");
    analytics.logEvent("dis_like_selected", bundle);
    dislikeTagNames = dislikeTagsEditText.getTags();
    // The name and tag are read before remove(position), which shifts the later choices down by
    // one.
    dislikeTagNames.add(((ReviewTag) dislikeChoices.get(position)).getName());
    selectedDislikes.add((ReviewTag) dislikeChoices.get(position));
    dislikeChoices.remove(position);
    dislikeAdapter.notifyItemRemoved(position);
    String[] result_array = new String[dislikeTagNames.size()];
    result_array = (String[]) dislikeTagNames.toArray(result_array);
    dislikeTagsEditText.setTags(result_array);
  }

  /**
   * The like-side counterpart of onTagSelected: position indexes likeChoices, and the tag moves
   * into selectedLikes and onto the like field.
   */
  @Override
  public void onTagDeselected(int position) {
    bundle = new Bundle();
    bundle.putString("Code_AddReview_Screen", "like_selected");
    analytics.logEvent("like_selected", bundle);
    likeTagNames = likeTagsEditText.getTags();
    likeTagNames.add(((ReviewTag) likeChoices.get(position)).getName());
    selectedLikes.add((ReviewTag) likeChoices.get(position));
    likeChoices.remove(position);
    likeAdapter.notifyItemRemoved(position);
    String[] result_array = new String[likeTagNames.size()];
    result_array = (String[]) likeTagNames.toArray(result_array);
    likeTagsEditText.setTags(result_array);
  }

  /**
   * position is an adapter position; updatePhotos builds the adapter from photoPaths in order, so
   * the same index removes the matching path.
   */
  public void onPhotoRemoved(int position) {
    bundle = new Bundle();
    bundle.putString("Code_AddReview_Screen", "photo_remove");
    analytics.logEvent("photo_remove", bundle);
    photoPaths.remove(position);
    photoAdapter.removeAt(position);
    photoAdapter.notifyDataSetChanged();
  }

  /**
   * Opens the Pix picker with request code 100, which onActivityResult checks. It allows at most
   * six pictures, uses the back camera, and marks the current photoPaths as already picked.
   */
  public void onAddPhotoClicked() {
    bundle = new Bundle();
    bundle.putString("Code_AddReview_Screen", "add_photo");
    analytics.logEvent("add_photo", bundle);
    Pix.start(this, Options.init()
                                         .setRequestCode(100)
                                         .setCount(6)
                                         .setFrontfacing(false)
                                         .setPreSelectedUrls(photoPaths)
                                         .setMode(Options.Mode.Picture)
                                         .setPath("/pix/images"));
  }

  /**
   * Loads the tags again through the same request used at start-up.
   */
  @Override
  protected void refreshContent() {
    fetchReviewTags();
  }

  @Override
  protected LoaderLayout getLoaderLayout() {
    return loaderLayout;
  }

  /**
   * After the base finish, sets anim_nothing as the enter animation and bottom_out as the exit
   * animation for this screen.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.anim_nothing, R.anim.bottom_out);
  }

  /**
   * Disposing the pending requests before the base teardown stops their callbacks from touching
   * this screen's views after it is gone.
   */
  @Override
  protected void onDestroy() {
    disposables.clear();
    super.onDestroy();
  }

  /**
   * Requests the like/dislike tags for the current user's apiId on an IO thread and handles the
   * result on the main thread. Exceptions thrown while the call is built, for example by
   * getUserSession() or createApiService(), are only logged. Errors delivered by the stream are
   * shown in loaderLayout.
   */
  public void fetchReviewTags() {
    try {
      createApiService().getReviewTags(getUserSession().getUser().apiId)
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer() {
                           // Runs after onNext has stored the Response. It parses and validates
                           // the response and maps it with Gson, then appends the server lists to
                           // the choice lists. A parse failure or a checkApiResponse exception is
                           // shown in loaderLayout instead of crashing.
                           @Override
                           public void onComplete() {
                             loaderLayout.hideLoading();
                             try {
                               JSONObject jsonObject = getUserSession().parseResponse(
                                   response);
                               getUserSession().checkApiResponse(jsonObject);
                               tagResponse = gson.fromJson(String.valueOf(jsonObject),
                                                           ReviewTagResponse.class);
                               // Reassigning these fields matters because both tag listeners
                               // re-split likeReviewTags and dislikeReviewTags whenever a field's
                               // tags change.
                               likeReviewTags = tagResponse.getResults()
                                                           .getLikeList();
                               dislikeReviewTags = tagResponse.getResults()
                                                              .getDislikeList();
                               likeChoices.addAll(likeReviewTags);
                               dislikeChoices.addAll(dislikeReviewTags);
                               likeAdapter.notifyDataSetChanged();
                               dislikeAdapter.notifyDataSetChanged();
                             } catch (Exception e) {
                               ErrorDisplay.showErrorInLayout(loaderLayout, e);
                             }
                           }

                           @Override
                           public void onNext(Object o) {
                             handleResponse((Response) o);
                           }

                           // Registers the subscription so that onDestroy can dispose of it, and
                           // shows the full loading state until onComplete hides it.
                           @Override
                           public void onSubscribe(Disposable disposable) {
                             disposables.add(disposable);
                             loaderLayout.showLoading();
                           }

                           // Stores the response in the shared activity field that onComplete
                           // reads.
                           public void handleResponse(Response response) {
                             AddReviewActivity.this.response = response;
                           }

                           @Override
                           public void onError(Throwable throwable) {
                             ErrorDisplay.showErrorInLayout(loaderLayout, throwable);
                           }
                         });
    } catch (Exception e) {
      LogUtils.logError("Exception occurred while calling api", e);
    }
  }

  /**
   * Sends the review only when a rating is set; otherwise it shows a snackbar and stops. It
   * expects collectTagNames to have just filled encodedPhotos, likeNames and dislikeNames. On
   * success it shows the server's message and leaves the screen through onBackPressed. Exceptions
   * thrown while the request is built are only logged.
   */
  public void submitReview() {
    if (rating.equalsIgnoreCase("")) {
      ErrorDisplay.showSnackbarMessage(this, "Select rating to proceed.");
      return;
    }
    try {
      // The encoded photos go out as a String[] under image_list; with no photos it is an empty
      // array.
      String[] photoStringArray = (String[]) encodedPhotos.toArray(new String[encodedPhotos.size()]);
      HashMap<String, Object> params = new HashMap<>();
      params.put("api_id", getUserSession().getUser().apiId);
      params.put("rest_id", restId);
      params.put("order_id", "");
      params.put("like_list", likeNames);
      params.put("unlike_list", dislikeNames);
      params.put("rating", rating);
      params.put("image_list", photoStringArray);

      createApiService().addReview(params)
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new Observer() {
                           @Override
                           public void onComplete() {
                             // Parses the stored response. A checkApiResponse exception or parse
                             // failure goes to showError as a dialog-level error, and the screen
                             // stays open.
                             loaderLayout.hideLoading();
                             try {
                               JSONObject jsonObject = getUserSession().parseResponse(
                                   response);
                               getUserSession().checkApiResponse(jsonObject);
                               String message = jsonObject.optString("message");
                               ErrorDisplay.showSnackbarMessage(AddReviewActivity.this, message);
                               onBackPressed();
                             } catch (Exception e) {
                               ErrorDisplay.showError(AddReviewActivity.this, e);
                             }
                           }

                           @Override
                           public void onNext(Object o) {
                             handleResponse((Response) o);
                           }

                           // This request shows a progress indicator instead of the full loading
                           // state that the tag fetch uses.
                           @Override
                           public void onSubscribe(Disposable disposable) {
                             disposables.add(disposable);
                             loaderLayout.showProgress();
                           }

                           // Hides the loader as soon as the response arrives, then stores it for
                           // onComplete.
                           public void handleResponse(Response response) {
                             loaderLayout.hideLoading();
                             AddReviewActivity.this.response = response;
                           }

                           @Override
                           public void onError(Throwable throwable) {
                             ErrorDisplay.showErrorInLayout(loaderLayout, throwable);
                           }
                         });
    } catch (Exception e) {
      LogUtils.logError("Exception occurred while calling api", e);
    }
  }

  /**
   * The five rating views map to scores 1 to 5 and to the label set beside them. The submit view
   * logs an analytics event and then starts collectTagNames, which leads to submitReview.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txv_rating_poor: {
        onRatingSelected(1);
        ratingLabel.setText("Poor");
        break;
      }

      case R.id.txv_rating_bad: {
        onRatingSelected(2);
        ratingLabel.setText("Bad");
        break;
      }

      case R.id.txv_rating_good: {
        onRatingSelected(3);
        ratingLabel.setText("Good");
        break;
      }

      case R.id.txv_rating_very_good: {
        onRatingSelected(4);
        ratingLabel.setText("Very Good");
        break;
      }

      case R.id.txv_rating_excellent: {
        onRatingSelected(5);
        ratingLabel.setText("Excellent");
        break;
      }

      case R.id.txv_submit: {
        bundle = new Bundle();
        bundle.putString("Code_AddReview_Screen", "txv_submit_click");
        analytics.logEvent("txv_submit_click", bundle);
        collectTagNames();
      }
    }
  }
}
