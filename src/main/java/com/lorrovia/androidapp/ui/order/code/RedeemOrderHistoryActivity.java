/*
 * Shows a redeem history list in a RecyclerView backed by MultiTypeAdapter, which draws MyCodes
 * items through MyCodeBinder. onCreate fills the adapter with five default-constructed MyCodes
 * entries. No data is fetched, and refreshContent does nothing.
 */
package com.lorrovia.androidapp.ui.order.code;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mycodes.MyCodeBinder;
import app.ui.base.DrawerBaseActivity;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.MyCodes;

public class RedeemOrderHistoryActivity extends DrawerBaseActivity {
	
	private com.lorrovia.androidapp.core.MultiTypeAdapter adapter;
	
	private RecyclerView historyList;

	@Override
	protected void refreshContent() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_codes);
		getTopBar().setMenuNavEnabled(false);
		getTopBar().setShowNavCart(false);
		getTopBar().setTitle("");
		
		historyList = findViewById(R.id.list_redeem_history);
		adapter = new com.lorrovia.androidapp.core.MultiTypeAdapter(this, this);
		historyList.setLayoutManager(new LinearLayoutManager(this));
		historyList.setAdapter(adapter);
		// The binder is registered before any item is added, so every MyCodes entry has a binder
		// when the list binds its rows.
		adapter.register(MyCodes.class, new MyCodeBinder());
		adapter.add(new MyCodes());
		adapter.add(new MyCodes());
		adapter.add(new MyCodes());
		adapter.add(new MyCodes());
		adapter.add(new MyCodes());
		// A single notifyDataSetChanged after all five adds makes the list draw the rows together.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected LoaderLayout getLoaderLayout() {
		return new LoaderLayout(this);
	}
}
