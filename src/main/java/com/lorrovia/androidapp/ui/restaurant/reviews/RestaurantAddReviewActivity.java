/*
 * Runs the form for writing a review of a pending order: a rating preset from the intent, a list
 * of suggested messages loaded from the API, a strip of picked photos and a free-text field.
 * Tapping a suggestion fills the text. The photo strip keeps an empty placeholder at index 0 for
 * the add tile, and photo paths and adapter rows share that offset. On submit the input is
 * validated, the photos other than the placeholder are Base64-encoded, the review map is posted,
 * and on success the server message is shown before going back.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import app.error.ErrorDisplay;
import app.review.ui2.PhotoViewBinder;
import app.review.ui2.ReviewPhotoListener;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.ReviewFormBinding;
import app.ui.reviewsheet.MessageItemBinder;
import com.fxn.pix.Options;
import com.fxn.pix.Pix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;
import com.lorrovia.androidapp.models.restaurantreview.Message;
import com.lorrovia.androidapp.models.restaurantreview.ReviewSuggestionResponse;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Response;

public class RestaurantAddReviewActivity extends DrawerBaseActivity
        implements ReviewPhotoListener {

    private ReviewFormBinding binding;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private MultiTypeAdapter messageAdapter;
    private List messages=new ArrayList<>();
    /**
     * Shared by each observer: onNext stores the Retrofit response here and onComplete parses it,
     * so onComplete relies on onNext having run first.
     */
    private Response response;
    /**
     * Replaced on every successful suggestions load.
     */
    private ReviewSuggestionResponse suggestionResponse;
    /**
     * Supplies the restaurant and order ids in submitReview, so it must arrive in the
     * "pending_review" extra.
     */
    private RestPendingReview pendingReview;
    private MultiTypeAdapter photoAdapter;
    /**
     * After refreshPhotos, index 0 holds an empty placeholder string and real file paths start at
     * index 1.
     */
    public ArrayList imagePaths = new ArrayList<String>();
    /**
     * Rebuilt from imagePaths on every validateInput call, so it always reflects the latest photo
     * selection.
     */
    private List encodedImages=new ArrayList();

    @Override
    protected void refreshContent() {
      fetchReviewSuggestions();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ReviewFormBinding.inflate(getLayoutInflater());
        this.setContentView(binding.getRoot());
        this.setTitle(getString(2131951666));
        getTopBar().setShowNavCart(false);
        // Hides the cart and turns off drawer navigation so the form is not left mid-edit.
        setNavigationEnabled(false);

        pendingReview = (RestPendingReview) getIntent().getSerializableExtra("pending_review");
        // Defaults to 0 when absent, which validateInput then rejects until the user sets a
        // rating.
        int rating=getIntent().getIntExtra("rating",0);

        binding.ratingBar.setRating(rating);

        // The caption text acts as the submit button.
        binding.captionText.setOnClickListener(view -> onSubmitClicked(view));

        binding.secondRecycler.setFocusable(false);
        binding.secondRecycler.setLayoutManager(new GridLayoutManager(this, 1,GridLayoutManager.VERTICAL, false));
        // Created before fetchReviewSuggestions runs, because its callbacks fill this adapter on
        // the main thread.
        messageAdapter = new MultiTypeAdapter(this, this);

        messageAdapter.register(Message.class, new MessageItemBinder());

        binding.secondRecycler.setAdapter(messageAdapter);

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s = charSequence.toString();
                if(s.length()>0) {
                    binding.inputLayout.setErrorEnabled(false);
                    binding.inputLayout.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        fetchReviewSuggestions();

        // Must exist before refreshPhotos, which fills it.
        photoAdapter = new MultiTypeAdapter(this, this);
        photoAdapter.register(Photo.class,new PhotoViewBinder());
        binding.firstRecycler.setLayoutManager(new GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL, false));
        binding.firstRecycler.setAdapter(photoAdapter);
        refreshPhotos();
    }
    private void refreshMessageAdapter(){
        messageAdapter.clear();
        messageAdapter.addAll(messages);
        messageAdapter.notifyDataSetChanged();

    }

    /**
     * Decodes the file, compresses it at JPEG quality 50 and prefixes the Base64 text with a
     * data-URI header. Base64.DEFAULT inserts line breaks into long output. A file that cannot be
     * decoded yields null, and the caller drops it.
     */
    private String encodeImage(String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();
        String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        String base64EncodedImage = "data:image/png;base64," + encodedImage;
        return base64EncodedImage;
    }
    private void fetchReviewSuggestions() {
        // This catch only logs exceptions thrown while building the call; failures during the
        // request reach onError and show in the loader layout.
        try{
            createApiService().getReviewSuggestions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public void storeResponse(Response response) {
                            RestaurantAddReviewActivity.this.response = response;
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Any exception from parsing, the session's response check or Gson
                                // mapping lands in the catch, which shows the error and still
                                // reveals the content.
                                JSONObject result = getUserSession().parseResponse(response);
                                getUserSession().checkApiResponse(result);
                                suggestionResponse = gson.fromJson(String.valueOf(result),ReviewSuggestionResponse.class);

                                if (suggestionResponse.getMessages() != null) {
                                    messages = suggestionResponse.getMessages();
                                    refreshMessageAdapter();

                                }
                                else {
                                    // No suggestions hides the footer text.
                                    binding.footerText.setVisibility(View.GONE);
                                }
                                // A null list is replaced with an empty one, so the adapter is
                                // cleared and selectMessage always iterates a non-null list.
                                messages = suggestionResponse.getMessages() != null ? suggestionResponse.getMessages() : new ArrayList<Message>();
                                messageAdapter.clear();
                                messageAdapter.addAll(messages);
                                messageAdapter.notifyDataSetChanged();

                                binding.loaderLayout.showContent();
                            }
                            catch (Exception e) {
                                ErrorDisplay.showError(RestaurantAddReviewActivity.this, e);
                                binding.loaderLayout.showContent();
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            storeResponse((Response) response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loader shows from subscription until onComplete or onError
                            // replaces it.
                            binding.loaderLayout.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                           ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }
    private boolean validateInput(){


        //To encode image to base64 data
            encodedImages.clear();
            for (int i = 0; i < imagePaths.size(); i++) {
                if (i != 0) {
                    String encodedImage = encodeImage((String) imagePaths.get(i));
                    if (encodedImage != null) {
                        encodedImages.add(encodedImage);
                    }
                }
            }


        boolean valid = true;
        // The rating is checked before the text, so at most one snackbar is shown per attempt.
        if(binding.ratingBar.getRating()==0.0f){
            ErrorDisplay.showSnackbarMessage(this,getString(2131951665));
            valid=false;
        }
        else if (binding.inputEdit.getText().toString().equalsIgnoreCase("")){
            binding.inputLayout.setErrorEnabled(true);
            binding.inputLayout.setError(getString(2131951979));
            ErrorDisplay.showSnackbarMessage(this,getString(2131951980));
            valid=false;
        }
        return valid;
    }

    private void onSubmitClicked(View view) {
        if (validateInput()) {
            submitReview();
        }
    }
    private void submitReview(){
        try {

            // Converts the encoded images to a String array for the "image_list" field; with no
            // photos the array is empty.
            String[] imageList = (String[]) encodedImages.toArray(new String[encodedImages.size()]);
            HashMap<String,Object> reviewData=new HashMap<>();
            reviewData.put("api_id", getUserSession().getUser().apiId);
            reviewData.put("rest_id" ,pendingReview.getRestId());
            reviewData.put("order_id",pendingReview.getId());
            reviewData.put("review_text" ,binding.inputEdit.getText().toString());
            // The rating is sent as the bar's float value.
            reviewData.put("rating" ,binding.ratingBar.getRating());
            reviewData.put("image_list" ,imageList);
            createApiService().addReview(reviewData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        public void storeResponse(Response response) {
                            RestaurantAddReviewActivity.this.response = response;
                        }

                        private void navigateBack() {
                            // Leaves through the activity's own back handling, so onBackPressed's
                            // extra step runs as well.
                            RestaurantAddReviewActivity.this.onBackPressed();
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject result = getUserSession().parseResponse(response);
                                getUserSession().checkApiResponse(result);
                                String message=result.optString("message");
                                ErrorDisplay.showSnackbarMessage(RestaurantAddReviewActivity.this,message);

                                // The Handler is created on the main thread, where observeOn
                                // delivers onComplete, and it delays leaving by 500 ms so the
                                // server message shows before the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                        navigateBack();
                                    }
                                }, 500
                                );
                                binding.loaderLayout.showContent();
                            }
                            catch (Exception e) {
                               ErrorDisplay.showError(RestaurantAddReviewActivity.this, e);
                                binding.loaderLayout.showContent();
                            }
                        }

                        @Override
                        public void onNext(Object response) {
                            storeResponse((Response) response);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            binding.loaderLayout.showLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    @Override
    public void onPhotoRemoved(int index) {
        // Both lists carry the placeholder at index 0, so one index removes the matching path and
        // photo row.
        imagePaths.remove(index);
        photoAdapter.removeAt(index);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPhotoClicked() {
       // Request code 100 must match the check in onActivityResult. The picker allows up to 6
       // pictures and is pre-seeded with the current paths.
       Pix.start(
                this,
                Options.init()
                        .setRequestCode(100)
                        .setCount(6)
                        .setFrontfacing(false)
                        .setPreSelectedUrls(imagePaths)
                        .setMode(Options.Mode.Picture)
                        .setPath("/pix/images")
        );
    }

    public void selectMessage(Message message) {
        // Marks only the message whose id matches, ignoring case, as selected and clears the rest,
        // then copies its text into the input.
        for (Message m : (List<Message>) messages) {
            m.setSelected(message.getId().equalsIgnoreCase(m.getId()));
        }
        messageAdapter.notifyDataSetChanged();
        binding.inputEdit.setText(message.getTextMessage());
    }

    public void refreshPhotos() {
        // Puts the empty placeholder at the front and builds one Photo per path; for example, a
        // picker result ["/x.jpg"] becomes ["", "/x.jpg"] and two rows, the add tile then the
        // photo.
        photoAdapter.clear();
        imagePaths.add(0, "");
        for (int i=0;i<imagePaths.size();i++){
            Photo p= new Photo();
            p.setLarge((String) imagePaths.get(i));
            photoAdapter.add(p);
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 100) {
            // The picker's list replaces imagePaths outright, so refreshPhotos adds a single new
            // placeholder to it.
            imagePaths = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            refreshPhotos();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onContextReady(this);
    }
}
