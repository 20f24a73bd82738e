/*
 * Shows the outcome of a finished gift card purchase. onCreate reads a serialized
 * GiftCardSuccessResponse from the launching intent and sets up a one-column vertical list that
 * draws ConfirmOrderList items through ConfirmOrderBinder. updateViews then fills in the message,
 * the transaction id, the formatted total and that list. Going back opens GiftCardHomeActivity
 * rather than returning to the payment screens.
 */
package com.lorrovia.androidapp.ui.giftcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.giftcard.ConfirmOrderList;
import com.lorrovia.androidapp.models.giftcard.GiftCardSuccessResponse;

import app.ui.base.DrawerBaseActivity;

import successbinders.ConfirmOrderBinder;

import transitions.ActivityTransitions;

public class GiftCardSuccessActivity extends DrawerBaseActivity {

    /**
     * Intent extra key that the launcher must fill with a Serializable GiftCardSuccessResponse;
     * onCreate casts whatever it finds here to that type.
     */
    public static String SUCCESS_DATA_EXTRA = "success_data";

    private TextView messageView;
    private TextView transIdView;
    private TextView amountView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private GiftCardSuccessResponse response;

    /**
     * Must run only after onCreate has found every view and registered the ConfirmOrderList
     * binder, because addAll hands those items straight to the adapter.
     */
    private void updateViews() {
        messageView.setText(response.getMessages());
        transIdView.setText(response.getTransId());
        amountView.setText(getResources().getString(2131951677, response.getTotalAmount()));

        adapter.addAll(response.getConfirmOrderList());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, GiftCardHomeActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing GiftCardHomeActivity, so the
        // user does not step back through the purchase flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        ActivityTransitions.slideBack(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558491);

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);

        response = (GiftCardSuccessResponse) getIntent().getSerializableExtra(SUCCESS_DATA_EXTRA);

        recyclerView = findViewById(R.id.recyclerView);
        messageView = findViewById(R.id.message);
        amountView = findViewById(R.id.amount);
        transIdView = findViewById(R.id.transId);

        adapter = new MultiTypeAdapter(this, this);

        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        adapter.register(ConfirmOrderList.class, new ConfirmOrderBinder());
        recyclerView.setAdapter(adapter);

        // Runs last, because it needs response, all four views and the adapter to be set.
        updateViews();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }
}
