/*
 * Lets the user manage quick-link icons. Each resume or refresh loads the saved icons from the API
 * and shows them in a draggable four-column grid, and it fills a second grid with eight blank
 * placeholders. Drags go through ItemTouchHelper and the reorder adapter, and onOrderChanged
 * stores the new order and reveals the save button, which posts that order and leaves the screen
 * on success. onIconSelected deletes an icon on the server and then from the grid, and iconCount
 * tracks how many icons remain so it can gate the sheet offering delivery, grocery and dine-in
 * links. All three requests share one pattern: onSubscribe registers in disposables and shows a
 * loader, onNext keeps the Response, and onComplete hides the loader, then parses and checks the
 * response.
 */
package com.lorrovia.androidapp.ui.customize;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.error.ErrorDisplay;
import app.ui.base.DrawerBaseActivity;
import app.ui.search.CustomizeIconDelegate;
import dragdrop.ItemMoveCallback;
import com.lorrovia.androidapp.ui.homenew.helper.OnStartDragListener;
import transitions.ActivityTransitions;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.customize.CustomizeIconResponse;
import com.lorrovia.androidapp.models.customize.ReOrderCustomize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class CustomizeActivity extends DrawerBaseActivity implements OnStartDragListener,CustomizeIconAdapter.IconAdapterListener,
        View.OnClickListener {
    /**
     * Shared Gson instance that maps the icon list response onto CustomizeIconResponse.
     */
    private Gson gson;
    /**
     * Not written by the API calls in this screen. Each observer keeps its own response from
     * onNext until onComplete.
     */
    private Response response;
    /**
     * Holds every request subscription so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView reorderRecyclerView;
    private RecyclerView iconsRecyclerView;
    private LoaderLayout loader;
    private TextView saveButton;
    /**
     * Icons in their current drag order, as last passed to onOrderChanged. saveOrder reads
     * positions from this list. It starts as the empty list created in the constructor.
     */
    private List icons;
    private CustomizeIconAdapter reorderAdapter;
    private MultiTypeAdapter iconAdapter;
    private ItemTouchHelper touchHelper;
    private BottomSheetDialog sheet;
    private TextView maxIconsMessage;
    private CustomizeIconResponse iconResponse;
    /**
     * Number of saved icons. populateIcons sets it from the list size, and it drops by one after
     * each successful delete. It is compared with 8 to decide whether the add sheet may open.
     */
    private int iconCount;

    public CustomizeActivity(){
        gson = new Gson();
        icons= new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        setNavigationEnabled(false);
        getTopBar().setShowNavCart(false);
        getTopBar().setTitle("Customize");

        iconsRecyclerView = findViewById(R.id.iconsList);
        reorderRecyclerView = findViewById(R.id.reIcons);
        loader =findViewById(R.id.loaderLayout);
        saveButton=findViewById(R.id.customizeSetButton);
        maxIconsMessage=findViewById(R.id.last_message);

        reorderAdapter = new CustomizeIconAdapter(this,CustomizeActivity.this,this);
        reorderRecyclerView.setAdapter(reorderAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        reorderRecyclerView.setLayoutManager(gridLayoutManager);

        // Only the reorder grid gets drag support. The placeholder grid has no touch helper.
        ItemMoveCallback callback = new ItemMoveCallback(reorderAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(reorderRecyclerView);

        iconAdapter = new MultiTypeAdapter(this, this);
        iconsRecyclerView.setFocusable(false);
        iconsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        iconAdapter.register(CustomizeIcon.class, new CustomizeIconDelegate());
        iconsRecyclerView.setAdapter(iconAdapter);
        saveButton.setOnClickListener(v->{
            onSaveClicked(v);
        });
    }


    @Override
    public void onOrderChanged(List icons) {
        this.icons=icons;
        saveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

    }

    private void onSaveClicked(View v){
        saveOrder();
    }

    @Override
    public void onIconSelected(CustomizeIcon icon, int position) {
        try {
            HashMap<String,Object> params=new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("id", icon.getId());
            createApiService().deleteCustomizeIcon(params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            loader.hideLoading();
                            try {
                                JSONObject response= getUserSession().parseResponse(result);
                                getUserSession().checkApiResponse(response);
                                iconCount-=1;
                                // After a delete, the warning stays visible at 8 or more remaining
                                // icons and is hidden otherwise. For example, going from 9 icons
                                // to 8 keeps it visible, while going from 8 to 7 hides it.
                                if(iconCount>=8) {
                                    maxIconsMessage.setVisibility(View.VISIBLE);
                                }else{
                                    maxIconsMessage.setVisibility(View.GONE);
                                }
                                reorderAdapter.onItemDismiss(position);
                                reorderAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                ErrorDisplay.showError(CustomizeActivity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            loader.showOverlayLoading();
                        }

                        private Response result;

                        @Override
                        public void onNext(Object value) {
                            result=(Response)value;
                        }
                    });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loader;
    }

    @Override
    protected void refreshContent() {
        loadIcons();
    }

    private void loadIcons(){
        // Fetches the user's saved icons. On success it maps the checked JSON onto
        // CustomizeIconResponse and rebuilds both grids through populateIcons. Network errors go
        // to the loader layout, while parse or API check failures go through
        // ErrorDisplay.showError.
        try {
            createApiService().getCustomizeIcons(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loader, e);
                }

                @Override
                public void onComplete() {
                    loader.hideLoading();
                    try {
                        JSONObject response= getUserSession().parseResponse(result);
                        getUserSession().checkApiResponse(response);
                        iconResponse = gson.fromJson(String.valueOf(response),CustomizeIconResponse.class);
                        populateIcons();
                    } catch (Exception e) {
                        ErrorDisplay.showError(CustomizeActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    loader.showLoading();
                }

                private Response result;

                @Override
                public void onNext(Object value) {
                    result=(Response)value;
                }
            });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }

    /**
     * Sends the current order. Each icon becomes a ReOrderCustomize with a one-based order value,
     * so icons with ids "12" and "7", in that order, give order values 1 and 2 with ids 12 and 7.
     * The list is serialized to a JSON array under data_order, and onBackPressed closes the screen
     * once the server accepts it.
     */
    public void saveOrder(){
        try {
            List list= new ArrayList();
            // If no drag has been reported yet, icons is still the empty list and an empty
            // data_order array is sent.
            for(int i=0;i<icons.size();i++){
                ReOrderCustomize reOrderCustomize = new ReOrderCustomize();
                reOrderCustomize.setOrderVal(i+1);
                // Ids arrive as strings and must parse as integers. A non-numeric id throws
                // NumberFormatException, which the outer catch only logs, so no request is sent.
                reOrderCustomize.setId(Integer.parseInt(((CustomizeIcon)icons.get(i)).getId()));
                list.add(reOrderCustomize);
            }

            JsonArray jsonlist= new GsonBuilder().create().toJsonTree(list).getAsJsonArray();
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("data_order", jsonlist);

            createApiService().reorderCustomizeIcons(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }

                        @Override
                        public void onComplete() {
                            loader.hideLoading();
                            try {
                                JSONObject response= getUserSession().parseResponse(result);
                                getUserSession().checkApiResponse(response);
                                onBackPressed();
                            } catch (Exception e) {
                                ErrorDisplay.showError(CustomizeActivity.this, e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                            loader.showOverlayLoading();
                        }

                        private Response result;

                        @Override
                        public void onNext(Object value) {
                            result=(Response)value;
                        }
                    });
        }catch (Exception e){
            LogUtils.logError("Exception occurred while calling api",e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadIcons();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are disposed before the activity goes away, so their callbacks no
        // longer reach the loader or the adapters.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Opens the add sheet only while fewer than 8 icons exist. At 8 or more the call does nothing.
     */
    public void showIconSheetIfRoomLeft(){
        if(iconCount<8){
            showIconSheet();
        }
    }

    /**
     * Builds a new BottomSheetDialog on each call and stores it in sheet, which onClick dismisses
     * after launching the chosen screen.
     */
    private void showIconSheet(){
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        sheet= new BottomSheetDialog(this);
        sheet.setContentView(bottomSheetView);
        ((View) bottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent,null));
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O_MR1){
            DialogUtils.styleNavigationBar(sheet);
        }
        // Opens the sheet fully expanded instead of at its collapsed peek height.
        BottomSheetBehavior.from((View) bottomSheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        LinearLayout deliveryView=bottomSheetView.findViewById(R.id.delivery);
        LinearLayout groceryView=bottomSheetView.findViewById(R.id.grocery);
        LinearLayout dineInView=bottomSheetView.findViewById(R.id.dinein);
        LinearLayout codesView=bottomSheetView.findViewById(R.id.codes);
        // The codes option in the shared layout is hidden. Only delivery, grocery and dine-in get
        // click handlers.
        codesView.setVisibility(View.GONE);
        deliveryView.setOnClickListener(this);
        groceryView.setOnClickListener(this);
        dineInView.setOnClickListener(this);
        sheet.show();
    }

    private void populateIcons(){
        // The placeholder grid always holds exactly eight blank CustomizeIcon items, however many
        // icons the server returned.
        iconAdapter.clear();
        for(int i=0;i<8;i++){
            CustomizeIcon customizeIcon= new CustomizeIcon();
            iconAdapter.add(customizeIcon);
        }
        iconAdapter.notifyDataSetChanged();

        reorderAdapter.clearItems();
        reorderAdapter.addItems(iconResponse.getCustomizeIconList());
        reorderAdapter.notifyDataSetChanged();
        // iconCount follows the server list size. The warning is made visible here at 6 or more
        // icons: a list of 6 shows it, while a list of 5 leaves its visibility as it was.
        iconCount=iconResponse.getCustomizeIconList().size();
        if(iconCount>=6){
            maxIconsMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each option opens its quick-link activity with the open transition and then dismisses
        // the sheet. Other view ids take no action.
        switch(v.getId()){
            case R.id.dinein:
                startActivity(new Intent(this, DineInQuickLinkActivity.class));
                ActivityTransitions.applyOpenTransition(this);
                sheet.dismiss();
                break;
            case R.id.grocery:
                startActivity(new Intent(this, GroceryQuickLinkActivity.class));
                ActivityTransitions.applyOpenTransition(this);
                sheet.dismiss();
                break;
            case R.id.delivery:
                startActivity(new Intent(this, DeliveryQuickLinkActivity.class));
                ActivityTransitions.applyOpenTransition(this);
                sheet.dismiss();
                break;
        }
    }

    @Override
    public Drawable createBackground(String startColor, String endColor) {
        int[] colors = {Color.parseColor("#" + startColor), Color.parseColor("#" + endColor)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadius(0.0F);
        return drawable;
    }
}
