/*
 * Shows the result of a successful create or renew: SubscriptionPaymentActivity passes a
 * SubscriptionSuccessResponse as the success_response extra, and onCreate reads it and fills the
 * labels once through populateViews.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.LottieDetailBinding;

import android.os.Bundle;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.subscription.SubscriptionSuccessResponse;

import app.ui.base.DrawerBaseActivity;

public class SubscriptionSuccessActivity extends DrawerBaseActivity {

    private LottieDetailBinding binding;

    private SubscriptionSuccessResponse successResponse;

    /**
     * Fills in the name, order date, amount formatted with price_with_currency, online transaction
     * id and validity date. The extra must be present, or this throws NullPointerException.
     */
    private void populateViews() {
        binding.label11.setText(successResponse.getName());
        binding.label3.setText(successResponse.getOrderDate());
        binding.label5.setText(getString(R.string.price_with_currency,
                successResponse.getTotalAmount()));
        binding.label7.setText(successResponse.getOnlineTransid());
        binding.label9.setText(successResponse.getValidTill());
    }

    /**
     * Returns a new LoaderLayout rather than one from the layout; this screen makes no requests.
     */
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
        binding = LottieDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        successResponse = (SubscriptionSuccessResponse) getIntent()
                .getSerializableExtra("success_response");

        getTopBar().setTitle("");
        getTopBar().setShowNavCart(false);

        populateViews();
    }
}
