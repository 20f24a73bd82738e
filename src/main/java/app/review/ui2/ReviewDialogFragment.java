/*
 * Bottom sheet for posting a review of an order, with a star rating, text and photos picked from
 * the device. photoPaths holds the chosen file paths with an empty placeholder at index 0, and
 * loadPhotos mirrors it into photoAdapter so both lists share indexes. The binder turns taps into
 * onAddPhotoClicked or onPhotoRemoved. On submit, every photo after index 0 is encoded as a base64
 * data URI and the rating and text are checked. The body is then posted through Retrofit with
 * RxJava, and on success the server's message is shown and the sheet closes.
 */
package app.review.ui2;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import app.ui.binding.RatingFormBinding;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.codesrestotherinfo.Photo;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class ReviewDialogFragment extends BottomSheetDialogFragment implements ReviewPhotoListener {
    /**
     * Once loadPhotos has run, index 0 is the placeholder for the add tile and real paths follow.
     */
    public ArrayList photoPaths = new ArrayList();
    private RatingFormBinding binding;
    private MultiTypeAdapter photoAdapter;
    /**
     * Set by onNext and read by onComplete of the same post.
     */
    private Response response;
    private String restaurantId;
    private String orderId;
    /**
     * Rebuilt from scratch on every submit attempt.
     */
    private List encodedImages = new ArrayList();
    /**
     * Held so onDestroyView can cancel a post that is still in flight.
     */
    private Disposable disposable;


    public ReviewDialogFragment() {
    }

    /**
     * The ids also go into the arguments bundle, because a fragment recreated by the system is
     * built with the no-argument constructor and gets them back only in onCreate.
     */
    public ReviewDialogFragment(String restaurantId, String orderId) {
        this.restaurantId = restaurantId;
        this.orderId = orderId;
        Bundle args = new Bundle();
        args.putString("rest_id", restaurantId);
        args.putString("order_id", orderId);
        setArguments(args);
    }

    /**
     * Decodes the file, recompresses it as JPEG at quality 50 and returns a base64 data URI
     * string, or null when the file cannot be decoded.
     */
    private String encodeImage(String imagePath) {

        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 50 on a 0 to 100 scale; the output is JPEG bytes whatever the source format.
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos); //bm is the bitmap object
        byte[] b = baos.toByteArray();

        return "data:image/png;base64," + Base64.encodeToString(b, Base64.DEFAULT);
    }

    private ApiService getApiService() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    private void validateAndSubmit() {
        // Without clearing, a second tap after a failed check would send each photo twice.
        encodedImages.clear();
        // position 0 holds the "add photo" placeholder
        for (int i = 0; i < photoPaths.size(); i++) {
            // Index 0 is the placeholder, so ["", "a.jpg", "b.jpg"] yields at most two images, and
            // a file that fails to decode is dropped.
            if (i != 0) {
                String encodedImage = encodeImage((String) photoPaths.get(i));
                if (encodedImage != null) {
                    encodedImages.add(encodedImage);
                }
            }
        }
        // A rating of 0 means no star was chosen; any nonzero value passes.
        if (binding.ratingBar.getRating() == 0) {
            ErrorDisplay.showSnackbarMessage(requireActivity(), "Select rating to proceed.");
            return;
        }
        if (binding.textInput.getText().toString().isEmpty()) {
            ErrorDisplay.showSnackbarMessage(requireActivity(), "Enter review to proceed.");
            return;
        }
        submitReview();
    }

    @Override
    public void onPhotoRemoved(int position) {
        // The same index is removed from both lists, which loadPhotos built in the same order, so
        // they stay aligned.
        photoPaths.remove(position);
        photoAdapter.removeAt(position);
        // A full refresh rebinds every cell, so each remove button captures its new position.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPhotoClicked() {
        // Request code 100 and at most six picks; the current paths are passed as preselected, so
        // the picker opens with them marked.
        final Options photoPicker = Options.init()
                .setMode(Options.Mode.Picture)
                .setRequestCode(100)
                .setCount(6)
                .setFrontfacing(false)
                .setPreSelectedUrls(photoPaths)
                .setScreenOrientation(1)
                .setPath("/pix/images");
        Pix.start(requireActivity(), photoPicker);
    }

    public void loadPhotos() {

        // Clearing first keeps the adapter from holding stale cells when this runs again.
        photoAdapter.clear();

        // Example: ["a.jpg"] becomes ["", "a.jpg"], giving the add tile at 0 and one photo at 1.
        photoPaths.add(0, "");

        for (int i = 0; i < photoPaths.size(); i++) {
            Photo photo = new Photo();
            photo.setLarge((String) photoPaths.get(i));
            photoAdapter.add(photo);
        }
        photoAdapter.notifyDataSetChanged();
    }

    public void submitReview() {
        try {

            // Empty when no photo was chosen or none could be decoded.
            String[] images = (String[]) encodedImages.toArray(new String[encodedImages.size()]);
            HashMap<String, Object> body = new HashMap<>();
            body.put("api_id", App.getApiManager().getUser().apiId);
            body.put("rest_id", restaurantId);
            body.put("order_id", orderId);
            body.put("description", binding.textInput.getText().toString());
            // When reached through validateAndSubmit, this is never 0.
            body.put("rating", binding.ratingBar.getRating());
            body.put("image_list", images);

            // The request runs on the io scheduler, and its callbacks run on the main thread,
            // where they show messages and dismiss the sheet.
            getApiService().postReview(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Object result) {
                            onResponse((Response) result);
                        }

                        public void onResponse(Response result) {
                            response = result;
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ErrorDisplay.showError(requireActivity(), e);
                        }

                        @Override
                        public void onComplete() {

                            try {
                                // Parsing and checking work on the stored response; any exception
                                // from either is shown instead, and the sheet stays open.
                                JSONObject data = App.getApiManager().parseResponse(response);
                                App.getApiManager().checkApiResponse(data);
                                String message = data.optString("message");
                                ErrorDisplay.showSnackbarMessage(requireActivity(), message);

                                ReviewDialogFragment.this.dismiss();
                            } catch (Exception e) {
                                ErrorDisplay.showError(requireActivity(), e);
                            }
                        }

                    });
        } catch (Exception ex) {
            // Failures while building the body or starting the request are logged, and no message
            // is shown.
            LogUtils.logError("Exception occurred while calling api", ex);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are null, as after the no-argument constructor with none set, both ids
        // keep their current values.
        if (getArguments() != null) {
            restaurantId = getArguments().getString("rest_id");
            orderId = getArguments().getString("order_id");
        }

    }

    @Override
    public void onDestroyView() {
        // The answer to a post still under way is no longer delivered once the view is gone, so
        // its callbacks never reach a closed form.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = RatingFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        photoAdapter = new MultiTypeAdapter(getContext(), this);
        // Every item is a Photo, so PhotoViewBinder draws both the add tile and the photo cells.
        photoAdapter.register(Photo.class, new PhotoViewBinder());
        binding.reviewList.setLayoutManager(
                new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));

        binding.reviewList.setAdapter(photoAdapter);
        // Runs after the adapter is set, since loadPhotos writes into it.
        loadPhotos();

        binding.actionButton.setOnClickListener(v -> onSubmitClicked(v));
    }

    private void onSubmitClicked(View view) {
        validateAndSubmit();
    }
}
