/*
 * Shows the confirmation for a placed charity order, read from the "order_success" extra that
 * CharityHomeActivity fills, and returns to that screen on back.
 */
package com.lorrovia.androidapp.ui.charity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.base.DrawerBaseActivity;
import transitions.ActivityTransitions;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.charity.CharityOrderPlaceResponse;

public class CharityOrderSuccessActivity extends DrawerBaseActivity {

    private CharityOrderPlaceResponse orderResponse;

    @Override
    protected LoaderLayout getLoaderLayout() {
        // A new loader on each call; this screen loads nothing itself.
        return new LoaderLayout(this);
    }

    /**
     * Empty because all content comes from the intent.
     */
    @Override
    protected void refreshContent() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // CLEAR_TOP returns to an existing CharityHomeActivity in the task, removing screens above
        // it.
        Intent home = new Intent(this, CharityHomeActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        finish();
        ActivityTransitions.animateBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_order_success);

        // The extra must be present: a missing one leaves orderResponse null and the setText calls
        // below throw.
        orderResponse = (CharityOrderPlaceResponse) getIntent().getSerializableExtra(
                "order_success");

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);
        getTopBar().setTitle("");

        TextView text_message = findViewById(R.id.text_message);
        TextView text_transaction_Id = findViewById(R.id.text_transaction_id);
        TextView textTotal = findViewById(R.id.text_total);
        TextView textDate = findViewById(R.id.text_date);

        text_message.setText(orderResponse.getMessages());
        text_transaction_Id.setText(orderResponse.getTransactionId());
        textTotal.setText(getResources().getString(R.string.rs_1d, orderResponse.getTotal()));
        textDate.setText(orderResponse.getDate());
    }
}
