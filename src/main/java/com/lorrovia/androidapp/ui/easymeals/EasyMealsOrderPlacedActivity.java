/*
 * Shows the confirmation screen for a placed order, reading an EasyMealsOrderPlacedResponse passed
 * in the "order_response" intent extra. It fills a success message (rendered from HTML), the order
 * number, the formatted total and the transaction reference. The cart and navigation are turned
 * off in the top bar.
 */
package com.lorrovia.androidapp.ui.easymeals;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.easymealscart.EasyMealsOrderPlacedResponse;

public class EasyMealsOrderPlacedActivity extends DrawerBaseActivity {

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easymeals_order_placed);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("Success");
        // The extra must be present and of this type, because the response is dereferenced below
        // without a null check.
        EasyMealsOrderPlacedResponse response = (EasyMealsOrderPlacedResponse) getIntent().getSerializableExtra("order_response");
        TextView successTitle = findViewById(R.id.success_message);
        TextView orderNumber = findViewById(R.id.order_reference);
        TextView orderTotal = findViewById(R.id.order_total);
        TextView transRef = findViewById(R.id.trans_reference);
        // API 24 and later take an explicit HTML mode, and compact mode is chosen here. Older
        // releases only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            successTitle.setText(Html.fromHtml(response.getSuccessMessage(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            successTitle.setText(Html.fromHtml(response.getSuccessMessage()));
        }
        orderNumber.setText(response.getOrderDetails().getOrderNumber());
        // The total is not shown raw but passed as the format argument of the fmt_currency_code
        // string resource.
        orderTotal.setText(getResources().getString(R.string.fmt_currency_code, response.getOrderDetails().getTotalAmount()));
        transRef.setText(response.getOrderDetails().getTransRefer());
    }
}
