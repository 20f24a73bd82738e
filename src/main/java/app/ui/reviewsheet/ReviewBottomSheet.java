/*
 * Bottom sheet dialog that collects a star rating and a comment for a pending restaurant review,
 * offering frequently used review messages as suggestions. Its arguments supply the pending review
 * and a starting rating. onCreateView reads them and binds the view fields, then onViewCreated
 * runs setupViews, which starts the suggestions request and wires the listeners. The request runs
 * on the io scheduler and is handled on the main thread, where the response is parsed into the
 * messages list and shown through the adapter. Changing the rating expands the sheet, and the
 * submit button runs validateReview.
 */
package app.ui.reviewsheet;

import android.os.Build;
import android.os.Bundle;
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
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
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

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class ReviewBottomSheet extends BottomSheetDialogFragment {

    private EditText commentInput;
    private RatingBar ratingBar;
    private LoaderLayout loader;
    private RelativeLayout sheetContainer;
    private MaterialButton submitButton;
    private TextInputLayout commentLayout;
    private TextView emptyText;
    private TextView reviewPromptText;
    private TextView skipText;

    /**
     * Starting star value from the "rating" argument, 0 when that argument is absent.
     */
    private int rating;
    private RestPendingReview pendingReview;
    private View rootView;
    /**
     * Replaced with the server's list on success; populateSuggestions and onSkipClicked both read
     * it.
     */
    private List<Message> messages = new ArrayList<>();
    private ReviewSuggestionResponse suggestions;
    private RecyclerView suggestionList;
    private MultiTypeAdapter suggestionAdapter;
    private boolean messagesShown;
    /**
     * Holds the latest response from onNext so onComplete can parse it.
     */
    private Response rawResponse;
    private Gson gson = new Gson();
    private ReviewSheetListener listener;
    /**
     * Kept so onDestroyView can cancel a suggestions request that is still running.
     */
    private Disposable suggestionsDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.review_bottom_sheet, container, false);
        // Arguments must be set; the "pending_review" entry is dereferenced later in setupViews.
        pendingReview = (RestPendingReview) getArguments().getSerializable("pending_review");
        rating = getArguments().getInt("rating", 0);
        // The host context must implement ReviewSheetListener, or this cast throws.
        listener = (ReviewSheetListener) getContext();

        suggestionList = rootView.findViewById(R.id.suggestion_list);
        submitButton = rootView.findViewById(R.id.submit_review_button);
        ratingBar = rootView.findViewById(R.id.follow_rating_bar);
        commentInput = rootView.findViewById(R.id.comment_input);
        commentLayout = rootView.findViewById(R.id.review_input_layout);
        loader = rootView.findViewById(R.id.page_loader);
        sheetContainer = rootView.findViewById(R.id.bottom_sheet_container);
        emptyText = rootView.findViewById(R.id.empty_text);
        reviewPromptText = rootView.findViewById(R.id.review_prompt);
        skipText = rootView.findViewById(R.id.skip_text);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound every view field, which setupViews relies on.
        setupViews();
    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished suggestions request so its callbacks don't touch views being torn
        // down.
        if (suggestionsDisposable != null) {
            suggestionsDisposable.dispose();
            suggestionsDisposable = null;
        }
        super.onDestroyView();
    }

    private void expandSheet()
    {
        sheetContainer.setVisibility(View.VISIBLE);
        // The design_bottom_sheet frame inside the BottomSheetDialog is the view that carries the
        // BottomSheetBehavior, so the sheet's state is set through it.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // More than three suggestions: show the first three until the user asks for all.
    private void populateSuggestions() {
        // Clearing first lets this run again without duplicating rows.
        suggestionAdapter.clear();

        // With five messages only indices 0 to 2 go in and the skip text stays visible; with
        // exactly three, all three go in and the skip text is hidden.
        if(messages.size() > 3)
        {
            suggestionAdapter.add(messages.get(0));
            suggestionAdapter.add(messages.get(1));
            suggestionAdapter.add(messages.get(2));
        }
        else
        {
            skipText.setVisibility(View.GONE);
            messagesShown = true;
            suggestionAdapter.addAll(messages);
        }

        suggestionAdapter.notifyDataSetChanged();
    }

    private void fetchSuggestions()
    {
        try {
            // Subscribing on io keeps the network call off the main thread, and observing on the
            // main thread lets the callbacks update views.
            createApi().getFrequentlyUsedReviews()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            rawResponse = response;
                        }

                        @Override
                        public void onComplete() {
                           try
                           {
                               // The response is parsed to JSON, checked by checkApiResponse, and
                               // then mapped onto ReviewSuggestionResponse through its string
                               // form.
                               JSONObject jsonObject = App.getApiManager().parseResponse(rawResponse);
                               App.getApiManager().checkApiResponse(jsonObject);
                               suggestions = gson.fromJson(String.valueOf(jsonObject), ReviewSuggestionResponse.class);
                               // Only a null list shows the empty text; an empty non-null list
                               // goes through populateSuggestions and shows no rows.
                               if(suggestions.getMessages() != null)
                               {
                                   messages = suggestions.getMessages();
                                   populateSuggestions();
                               }
                               else
                               {
                                   emptyText.setVisibility(View.VISIBLE);
                               }

                               loader.hide();
                           }
                           catch (Exception e)
                           {
                               // Any parse or check failure only hides the loader, so neither
                               // suggestions nor the empty text appear.
                               loader.hide();
                           }
                        }

                        @Override
                        public void onError(Throwable e) {
                           // Errors are shown inside the loader layout instead of hiding it.
                           ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            suggestionsDisposable = d;
                        }
                    });
        }
        catch (Exception e)
        {
            // Catches exceptions thrown while building or subscribing to the request; errors
            // raised while it runs reach onError instead.
            LogUtils.logError("Exception occurred while calling api",
                    e);
        }
    }

    private ApiService createApi()
    {
        // A new ApiService is built from the fragment's context on each call.
        return ApiClient.getRetrofit(getContext())
                .create(ApiService.class);
    }

    private void setupViews()
    {
        // The request starts before the adapter below exists; this works because results arrive
        // through a later main-thread post, after setupViews returns.
        fetchSuggestions();
        this.ratingBar.setRating(rating);
        // This plain-text value is replaced right below by the HTML-rendered version.
        reviewPromptText.setText(pendingReview.getRateReviewText());

       // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24, so older versions use
       // the one-argument form.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            reviewPromptText.setText(Html.fromHtml(pendingReview.getRateReviewText(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            reviewPromptText.setText(Html.fromHtml(pendingReview.getRateReviewText()));
        }

        submitButton.setOnClickListener(this::onSubmitClicked);

        suggestionList.setFocusable(false);
        // A one-column vertical grid lays the suggestions out as a vertical list.
        suggestionList.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        suggestionAdapter = new MultiTypeAdapter(getActivity(), this);
        suggestionList.setAdapter(suggestionAdapter);
        // Reset to empty, so a skip tap shows nothing until suggestions arrive.
        messages = new ArrayList<>();
        // Sample message; it is never added to the list.
        Message m = new Message();
        m.setSelected(false);
        m.setTextMessage("This is test message.");
        skipText.setOnClickListener(this::onSkipClicked);
        // Attached after the initial setRating, so the starting rating does not expand the sheet.
        ratingBar.setOnRatingBarChangeListener(this::onRatingChanged);
    }

    private boolean validateReview()
    {
        // A missing rating is reported first; the comment is checked only once at least one star
        // is set.
        if (ratingBar.getRating() == 0) {
            // The snackbar is anchored on the rest_detail_main_content view found in this sheet's
            // own layout.
            Snackbar.make(rootView.findViewById(R.id.rest_detail_main_content), getString(R.string.we_need_rating),
                    Snackbar.LENGTH_LONG).show();
            return false;
        }
        else if (commentInput.getText().toString().equalsIgnoreCase("")) {
            // Turning on the layout's error state shows the message under the input field.
            commentLayout.setErrorEnabled(true);
            commentLayout.setError(getString(R.string.we_need_comment));

            Snackbar.make(rootView.findViewById(R.id.rest_detail_main_content), getString(R.string.could_you_comment),
                    Snackbar.LENGTH_LONG).show();

            return false;
        }
        else
        {
            return true;
        }
    }

    private void onSubmitClicked(View view)
    {
        // Shows the missing-rating or missing-comment prompt when needed; the boolean result is
        // not used further here.
        validateReview();
    }

    private void onSkipClicked(View view)
    {
        // Replaces the three-item preview with every message, ending in the same state as a list
        // of three or fewer.
        suggestionAdapter.clear();
        suggestionAdapter.addAll(messages);
        suggestionAdapter.notifyDataSetChanged();
        skipText.setVisibility(View.GONE);
        messagesShown = true;
    }

    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
    {
        // Any later change expands the sheet, whether it comes from the user or from code, since
        // fromUser is not checked.
        expandSheet();
    }

    /**
     * The host context must implement this, though it declares no methods.
     */
    public interface ReviewSheetListener {
    }
}
