/*
 * Bottom sheet that lets a user rate and review a pending restaurant order. onCreateView reads the
 * RestPendingReview argument and binds the views. initUi then starts loading review suggestions,
 * wires the submit button and rating bar, and sets up a horizontal suggestion list whose rows call
 * onSuggestionClick back on this fragment. Moving the rating bar reveals the second content block
 * and expands the sheet. Submit runs isValidated before submitReview posts the rating and text. A
 * successful submit shows the server message, asks the host to refresh pending orders and
 * dismisses the sheet half a second later.
 */
package com.lorrovia.androidapp.ui.restaurant.reviews;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.restaurantlist.RestPendingReview;
import com.lorrovia.androidapp.models.restaurantreview.Message;
import com.lorrovia.androidapp.models.restaurantreview.ReviewSuggestionResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class BottomSheetRestRate extends BottomSheetDialogFragment {

    private View view;
    private MaterialButton btnSubmit;
    private RecyclerView mRcvSuggestion;
    private RatingBar mRatingBar;
    private ReviewSuggestionResponse reviewSuggestionResponse;
    private Gson gson = new Gson();
    /**
     * onSuggestionClick walks this list to set selection flags before asking the adapter to
     * redraw.
     */
    private List<Message> messages = new ArrayList<>();
    private BaseAdapter<BottomSheetRestRate> mSuggestionAdapter;
    /**
     * Argument key under which the caller stores the RestPendingReview; onCreateView casts it back
     * without a null check, so the fragment must be created with it.
     */
    public final static String KEY_PENDING_REVIEW = "pending_review";
    private RestPendingReview restPendingReview;
    private EditText etReview;
    /**
     * Holds the submit response between onNext and onComplete, where it is parsed.
     */
    private Response<ResponseBody> mReviewResponse;
    private LoaderLayout mLoaderLayout;
    private BottomSheetRestRateListener mBottomSheetRestRateListener;
    private TextInputLayout txtInputReview;
    private RelativeLayout mSecondContent;
    private TextView mUsedReview;
    private TextView mTxvReviewText;
    /**
     * Collects the suggestions request subscription so onDestroyView can cancel it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_rest_rate, container, false);

        // getArguments() must carry KEY_PENDING_REVIEW; with no arguments at all this call throws
        // a NullPointerException.
        restPendingReview = (RestPendingReview) getArguments().getSerializable(KEY_PENDING_REVIEW);
        // The hosting context must implement BottomSheetRestRateListener, or this cast throws
        // ClassCastException when the sheet is created.
        mBottomSheetRestRateListener = (BottomSheetRestRateListener) getContext();

        mRcvSuggestion = view.findViewById(R.id.rcv_suggestion);
        btnSubmit = view.findViewById(R.id.btn_submit);
        mRatingBar = view.findViewById(R.id.rating_bar);
        etReview = view.findViewById(R.id.et_review);
        txtInputReview = view.findViewById(R.id.txt_input_review);
        mLoaderLayout = view.findViewById(R.id.loader_review);
        mSecondContent = view.findViewById(R.id.second_content);
        mUsedReview = view.findViewById(R.id.txv_used_review);
        mTxvReviewText = view.findViewById(R.id.txv_review);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }

    @Override
    public void onDestroyView() {
        // Disposes the suggestions subscription so its callbacks do not touch views of a destroyed
        // view hierarchy.
        mDisposables.clear();
        super.onDestroyView();
    }

    private void initUi() {
        // The fetch starts before the adapter exists; results reach the main thread through a
        // posted message, which runs only after initUi has returned and the adapter is set.
        getSuggestions();
        mTxvReviewText.setText(restPendingReview.getRateReviewText());
        // Html.fromHtml with a flags argument exists only from API 24 (Android N); older versions
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTxvReviewText.setText(Html.fromHtml(restPendingReview.getRateReviewText(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            mTxvReviewText.setText(Html.fromHtml(restPendingReview.getRateReviewText()));
        }

        btnSubmit.setOnClickListener((v) -> {
            if (isValidated()) {
                submitReview();
            }
        });
        mRcvSuggestion.setFocusable(false);
        // A one-span horizontal grid gives a single scrolling row of suggestions.
        mRcvSuggestion.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
        // The fragment itself is the adapter state, so ReviewSuggestionViewManager can read its
        // resources and call onSuggestionClick.
        mSuggestionAdapter = new BaseAdapter<BottomSheetRestRate>(getActivity(), this);
        mSuggestionAdapter.register(Message.class, new ReviewSuggestionViewManager());
        mRcvSuggestion.setAdapter(mSuggestionAdapter);
        // Any rating change, including the first star, reveals the review block and expands the
        // sheet; later changes repeat this.
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            setBottomSheetExpanded();
        });

    }

    private void setBottomSheetExpanded() {
        mSecondContent.setVisibility(View.VISIBLE);
        // Looks up the Material frame with id design_bottom_sheet inside the BottomSheetDialog and
        // forces it to the expanded state, so the newly shown content is on screen.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout)((BottomSheetDialog)getDialog()).findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    private void getSuggestions() {
        try {
            getApiService().getReviewSuggestions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        // Holds the single response from onNext until onComplete parses it.
                        private Response<ResponseBody> suggestionsResponse;

                        @Override public void onSubscribe(Disposable d) { mDisposables.add(d); }

                        @Override public void onNext(Response<ResponseBody> reviewResponse) {
                            suggestionsResponse = reviewResponse;
                        }

                        @Override
                        public void onError(Throwable error) {
                            // On a network error the loader shows the error status and no
                            // suggestions are added.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Any exception from parsing or from ensureNoError falls to the
                                // catch below, which shows the contents without adding
                                // suggestions.
                                JSONObject jsonObject = App.getDataManager().getResponseJson(suggestionsResponse);

                                App.getDataManager().ensureNoError(jsonObject);

                                reviewSuggestionResponse = gson.fromJson(String.valueOf(jsonObject), ReviewSuggestionResponse.class);
                                // A response without a messages list hides mUsedReview instead of
                                // filling the adapter.
                                if (reviewSuggestionResponse.getMessages() != null) {
                                    messages = reviewSuggestionResponse.getMessages();
                                    mSuggestionAdapter.clear();
                                    mSuggestionAdapter.addAll(messages);
                                    mSuggestionAdapter.notifyDataSetChanged();
                                } else {
                                    mUsedReview.setVisibility(View.GONE);
                                }
                                mLoaderLayout.showContents();

                            } catch (Exception e) {
                                mLoaderLayout.showContents();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitReview() {
        try {
            // The rating goes as the string of a float, so four stars is sent as "4.0". The review
            // text and the pending review's restaurant id follow it.
            getApiService().addRestaurantReview(App.getDataManager().ensureLogin().apiId, restPendingReview.getId(),
                    String.valueOf(mRatingBar.getRating()), etReview.getText().toString(),
                    restPendingReview.getRestId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        // Puts a progress overlay over the form once the request is subscribed;
                        // every onComplete path turns it back into contents.
                        @Override public void onSubscribe(Disposable d) {
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override public void onNext(Response<ResponseBody> reviewResponse) {
                            mReviewResponse = reviewResponse;
                        }

                        @Override
                        public void onError(Throwable error) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, error);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject jsonObject = App.getDataManager().getResponseJson(mReviewResponse);

                                App.getDataManager().ensureNoError(jsonObject);
                                String s = jsonObject.optString("message");
                                Snackbar.make(view.findViewById(R.id.cordinate_layout),
                                        s,
                                        Snackbar.LENGTH_LONG)
                                        .show();

                                // Tells the host to reload its pending orders now that this review
                                // is stored.
                                mBottomSheetRestRateListener.getPendingOrders();

                                // The sheet closes 500 ms later instead of at once, which leaves
                                // the Snackbar visible on it for that half second.
                                new Handler().postDelayed(
                                        BottomSheetRestRate.this::dismiss, 500);

                                mLoaderLayout.showContents();
                            } catch (Exception e) {
                                // Any exception here is reported through ErrorHandler and keeps
                                // the sheet open, since dismiss is only scheduled after the steps
                                // above succeed.
                                ErrorHandler.handleErrorMessage(getActivity(), e);
                                mLoaderLayout.showContents();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValidated() {
        // A rating of zero means no star was chosen. It is checked first, so only one message
        // shows at a time.
        if (mRatingBar.getRating() == 0) {
            Snackbar.make(view.findViewById(R.id.cordinate_layout),
                    getString(R.string.add_rating_to_continue),
                    Snackbar.LENGTH_LONG)
                    .show();
            return false;
        } else if (etReview.getText().toString().equalsIgnoreCase("")) {
            txtInputReview.setErrorEnabled(true);
            txtInputReview.setError(getString(R.string.enter_review));
            Snackbar.make(view.findViewById(R.id.cordinate_layout),
                    getString(R.string.enter_review_to_continue),
                    Snackbar.LENGTH_LONG)
                    .show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Marks exactly the suggestion whose id matches the clicked one, ignoring case. It then
     * redraws every row so old highlights clear, and replaces any typed review text with the
     * suggestion text.
     */
    public void onSuggestionClick(Message data) {
        for (Message message : messages) {
            message.setSelected(data.getId().equalsIgnoreCase(message.getId()));
        }
        mSuggestionAdapter.notifyDataSetChanged();
        etReview.setText(data.getTextMessage());
    }

    /**
     * Implemented by the hosting context, which onCreateView casts to this type; called once a
     * review is submitted successfully.
     */
    public interface BottomSheetRestRateListener {
        void getPendingOrders();
    }
}
