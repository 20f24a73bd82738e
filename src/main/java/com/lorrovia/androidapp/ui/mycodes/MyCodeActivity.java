/*
 * Shows a list of MyCodes rows and can open the redeem screen. onCreate sets the layout and top
 * bar and attaches a MultiTypeAdapter with a MyCodeBinder to the RecyclerView. It then fills the
 * adapter with eight default-constructed MyCodes and redraws it.
 */
package com.lorrovia.androidapp.ui.mycodes;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mycodes.MyCodeBinder;
import app.ui.base.DrawerBaseActivity;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.MyCodes;
import com.lorrovia.androidapp.ui.codecart.RedeemCodeActivity;

public class MyCodeActivity extends DrawerBaseActivity {
    private MultiTypeAdapter adapter;

    /**
     * Leaves the list as onCreate built it, so a refresh request changes nothing on screen.
     */
    @Override
    protected void refreshContent() {

    }

    public void openRedeemCode() {
        Intent intent = new Intent(this, RedeemCodeActivity.class);
        startActivity(intent);
        // Called right after startActivity so that the top_in and top_out animations apply to the
        // transition that was just started.
        overridePendingTransition(R.anim.top_in, R.anim.top_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_codes);
        getTopBar().setShowNavCart(false);

        getTopBar().setTitle(R.string.lbl_my_code);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity itself is passed as the adapter's second argument, the slot that
        // SideMenuView fills with its listener holder.
        adapter = new MultiTypeAdapter(this, this);
        adapter.register(MyCodes.class, new MyCodeBinder());
        recyclerView.setAdapter(adapter);

        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());
        adapter.add(new MyCodes());

        adapter.notifyDataSetChanged();
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return new LoaderLayout(this);
    }

}
