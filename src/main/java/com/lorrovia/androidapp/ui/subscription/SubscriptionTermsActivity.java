/*
 * Displays the subscription terms fetched from the server and only lets the user continue to
 * payment after accepting them. loadTerms requests the terms for the current user, shows the
 * loader while waiting, and renders the returned HTML into the title view. The button starts
 * disabled and follows the checkbox. Tapping it forwards the subscription and is_renew extras
 * unchanged to SubscriptionPaymentActivity and finishes this screen. The request's Disposable is
 * kept so that onDestroy can cancel it.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.ButtonCheckBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.subscription.SubscriptionResponse;

import io.reactivex.Observer;

import app.ui.base.DrawerBaseActivity;

import app.error.ErrorDisplay;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

import retrofit2.Response;

public class SubscriptionTermsActivity extends DrawerBaseActivity {

    private ButtonCheckBinding binding;

    /**
     * Holds the single emission from onNext until onComplete parses it.
     */
    private Response termsResponse;
    /**
     * The subscription and isRenew are read from the launching intent only to be passed on to the
     * payment screen.
     */
    private SubscriptionResponse subscription;

    private boolean isRenew;
    private Disposable termsDisposable;

    private void loadTerms() {
        try {
            createApiService().getSubscriptionTerms(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {
                        @Override
                        public void onNext(Response response) {
                            termsResponse = response;
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Kept so that onDestroy can dispose a request still in flight.
                            termsDisposable = disposable;
                            binding.loaderLayout.show();
                        }

                        @Override
                        public void onError(Throwable t) {
                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, t);
                        }

                        @Override
                        public void onComplete() {
                            binding.loaderLayout.hide();

                            try {
                                JSONObject response = getUserSession().parseResponse(termsResponse);
                                getUserSession().checkApiResponse(response);

                                // optString returns an empty string when the key is missing, so
                                // the view is then cleared instead of failing.
                                String terms = response.optString("termsAndConditions");

                                // FROM_HTML_MODE_LEGACY is available from API 24; older devices
                                // use the one-argument fromHtml.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.titleView.setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY));

                                } else {
                                    binding.titleView.setText(Html.fromHtml(terms));
                                }

                            } catch (Exception ex) {
                                ErrorDisplay.showError(SubscriptionTermsActivity.this, ex);
                            }
                        }
                    });

        } catch (Exception ex) {
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    /**
     * Checking enables the button and unchecking disables it again, so payment is reachable only
     * while the terms are accepted.
     */
    private void onAcceptChanged(CompoundButton buttonView, boolean isChecked) {
        binding.button.setEnabled(isChecked);
    }

    /**
     * Finishes after starting payment, so back from the payment screen skips the terms.
     */
    private void openChat(View view) {
        Intent intent = new Intent(this, SubscriptionPaymentActivity.class);
        intent.putExtra("subscription", subscription);
        intent.putExtra("is_renew", isRenew);
        startActivity(intent);
        finish();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ButtonCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getTopBar().setShowNavCart(false);
        getTopBar().setTitle(getString(R.string.caption_terms));

        subscription = (SubscriptionResponse) getIntent()
                .getSerializableExtra("subscription");
        isRenew = getIntent().getBooleanExtra("is_renew", false);

        // Disabled until the checkbox is checked.
        binding.button.setEnabled(false);

        binding.checkBox.setOnCheckedChangeListener(this::onAcceptChanged);
        binding.button.setOnClickListener(this::openChat);

        // Started after the binding is set, because onSubscribe shows the binding's loader.
        loadTerms();
    }

    @Override
    protected void onDestroy() {
        // Stays null if the request never subscribed, for example when building it threw inside
        // loadTerms.
        if (termsDisposable != null) {
            termsDisposable.dispose();
        }
        super.onDestroy();
    }
}
