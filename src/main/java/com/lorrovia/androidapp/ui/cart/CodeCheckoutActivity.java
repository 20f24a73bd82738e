/*
 * Shows a checkout screen with one default saved card and three empty order rows, and opens the
 * order success screen when the confirm button is pressed. onCreate sets up both lists with a
 * MultiTypeAdapter and one binder per item type, and adds dividers to the order list. It also
 * hides the cart icon and clears the title in the top bar.
 */
package com.lorrovia.androidapp.ui.cart;

import payment.cards.SavedCardViewBinder;

import cart.ui.CodeOrderBinder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DividerItemDecoration;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.CodeOrder;
import com.lorrovia.androidapp.models.card.DefaultCardData;
import com.lorrovia.androidapp.ui.order.code.CodeOrderSuccessActivity;

import payment.cards.CardSelectListener;

public class CodeCheckoutActivity extends DrawerBaseActivity implements View.OnClickListener, CardSelectListener {

    private RecyclerView orderRecycler;
    private RecyclerView cardRecycler;

    private MultiTypeAdapter orderAdapter;
    private MultiTypeAdapter cardAdapter;

    @Override
    protected void refreshContent() {
    }

    @Override
    public void onClick(View v) {
        // Confirm is the only view handled here; it opens the success screen without passing any
        // order data.
        if (v.getId() == R.id.btnConfirm) {
            Intent intent = new Intent(this, CodeOrderSuccessActivity.class);
            startActivity(intent);
            overridePendingTransition(2130772035, 2130772055);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558447);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle("");

        orderRecycler = findViewById(R.id.orderRecycler);
        cardRecycler = findViewById(R.id.cardRecycler);

        Button btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);

        cardRecycler.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new MultiTypeAdapter(this, this);
        cardAdapter.register(DefaultCardData.class, new SavedCardViewBinder());
        cardRecycler.setAdapter(cardAdapter);

        cardAdapter.add(new DefaultCardData());
        cardAdapter.notifyDataSetChanged();

        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Gray dividers between order rows; the card list gets none.
        orderRecycler.addItemDecoration(new DividerItemDecoration(this, Color.GRAY, 0xffffffff));
        orderAdapter = new MultiTypeAdapter(this, this);
        orderAdapter.register(CodeOrder.class, new CodeOrderBinder());
        orderRecycler.setAdapter(orderAdapter);

        orderAdapter.add(new CodeOrder());
        orderAdapter.add(new CodeOrder());
        orderAdapter.add(new CodeOrder());
        orderAdapter.notifyDataSetChanged();

    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        // Returns a new LoaderLayout on each call rather than one found in the inflated layout.
        return new LoaderLayout(this);
    }

    @Override
    public void onCardSelected() {

    }
}
