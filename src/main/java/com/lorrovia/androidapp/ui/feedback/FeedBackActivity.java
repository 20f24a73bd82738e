/*
 * Collects a feedback category, a star rating and free text from a form, and posts them to the
 * feedback API. Listeners set up in onCreate store the chosen category and rating in fields. The
 * submit handler combines those fields with the typed text, the app version and the user's api id,
 * and sends one request on an IO thread. The response is stored in onNext and parsed only in
 * onComplete on the main thread. On success a thank-you dialog appears, and closing it leaves the
 * screen.
 */
package com.lorrovia.androidapp.ui.feedback;

import app.ui.base.DrawerBaseActivity;
import app.ui.binding.RatingFormBinding2;
import app.error.ErrorDisplay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import retrofit2.Response;

public class FeedBackActivity extends DrawerBaseActivity {

    private RatingFormBinding2 binding;
    /**
     * Set in onNext and read in onComplete, so parsing relies on onNext having delivered a value
     * first.
     */
    private Response response;
    /**
     * Stays empty, and is sent empty, if the user never touches the rating bar; otherwise it holds
     * the float's string form, so four stars becomes "4.0".
     */
    private String rating = "";
    /**
     * An empty value means no option is picked, and submitFeedback refuses to send in that case.
     */
    private String category = "";

    @Override
    protected void refreshContent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RatingFormBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle(getString(R.string.feedback));
        binding.optionGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onCategoryChanged(radioGroup, checkedId));
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingBar, rating, fromUser));
        binding.leftContainer.setOnClickListener(view ->onSubmitClicked(view));
    }

    private void onCategoryChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id leaves the previous category in place.
        switch (checkedId){
            case R.id.optionBug: category = "Bug";break;
            case R.id.optionSuggestion: category = "Suggestion";break;
            case R.id.optionCompliment: category = "Compliment";break;
        }
    }
    private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = String.valueOf(ratingBar.getRating());
    }

    private void onSubmitClicked(View view) {
        submitFeedback();
    }

    private void submitFeedback(){
        String text = binding.inputField.getText().toString();
        String appVersion = getUserSession().getAppVersion();
        // This check runs before the request is built, so with no category nothing is sent and the
        // loader never appears.
        if(category.isEmpty()){
            Snackbar.make(binding.getRoot(),R.string.category_select_error, Snackbar.LENGTH_LONG).show();
            return;
        }
        // Exceptions thrown while building the map or subscribing are only logged, so the user
        // sees no message for them.
        try {
            HashMap<String,Object> param = new HashMap<String,Object>();
            param.put("api_id", getUserSession().getUser().apiId);
            param.put("feedback_text", text);
            param.put("rating", rating);
            param.put("app_version", appVersion);
            param.put("category", category);

            createApiService().sendFeedback(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Only onComplete hides the loader; on failure, onError shows the
                            // error inside the same loader view instead.
                            binding.loaderView.showLoading();
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            FeedBackActivity.this.response = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loaderView,e);
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderView.hideLoading();
                            try{
                                // If parsing or the API check throws, the catch below shows the
                                // error and no thank-you dialog appears.
                                JSONObject jsonObject = getUserSession().parseResponse(FeedBackActivity.this.response);
                                getUserSession().checkApiResponse(jsonObject);
                                // Because the dialog can't be cancelled, only OK closes it. OK
                                // dismisses the dialog, the dismiss listener then calls
                                // closeScreen, and closeScreen leaves through onBackPressed.
                                new AlertDialog.Builder(FeedBackActivity.this,R.style.alertError)
                                        .setTitle(getString(R.string.appreciate_message))
                                        .setCancelable(false)
                                        .setMessage(getString(R.string.feedback_successfull))
                                        .setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> dismissDialog(dialogInterface, which))
                                        .setOnDismissListener(dialogInterface -> closeScreen(dialogInterface))
                                        .show();


                            }catch (Exception e){
                                ErrorDisplay.showError(FeedBackActivity.this,e);
                            }
                        }
                    });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }

    private void closeScreen(DialogInterface dialogInterface) {
        onBackPressed();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // A new LoaderLayout is built on every call, so callers don't share one instance.
        return new LoaderLayout(this);
    }
}
