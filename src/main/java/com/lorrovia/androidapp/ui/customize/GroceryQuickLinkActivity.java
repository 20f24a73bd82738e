/*
 * Lets the user search grocery quick links, pick one, choose one of six color pairs and save it.
 * Debounced typing calls fetchGroceries, and its parsed CodeQuickLinksResponse fills the main list
 * through updateGroceries. onQuickLinkSelected stores a link in quickLinkData and shows the save
 * button, which opens a bottom sheet of six icons. In that sheet, selectIcon marks one icon and
 * sets colorLight and colorDark. The sheet's own save button runs saveSelection, which posts the
 * link with its colors and, on success, dismisses the sheet and leaves the screen.
 */
package com.lorrovia.androidapp.ui.customize;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.DrawerBaseActivity;
import app.error.ErrorDisplay;
import app.ui.search.IconBinder;
import app.ui.search.IconSelectListener;
import app.ui.search.QuickLinkDelegate;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.CodeQuickLinksResponse;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.customize.QuickLinkData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

public class GroceryQuickLinkActivity extends DrawerBaseActivity implements IconSelectListener {
    private RecyclerView recyclerView;
    private LoaderLayout loaderLayout;
    private MultiTypeAdapter adapter;
    private CodeQuickLinksResponse codeQuickLinksResponse;
    /**
     * saveResponse and loadResponse each hold the last onNext value of the save and search calls,
     * read later in the matching onComplete.
     */
    private Response saveResponse;
    private Response loadResponse;
    /**
     * Handle of the current search request, disposed before the next request starts.
     */
    private io.reactivex.disposables.Disposable fetchDisposable;
    private String searchText = "";
    private Gson gson = new Gson();
    /**
     * The six icon entries shown in the sheet, rebuilt each time it opens; selectIcon indexes into
     * this list.
     */
    private List icons = new ArrayList<>();
    private MultiTypeAdapter iconSheetAdapter;
    private BottomSheetDialog bottomSheet;
    private TextView saveButton;
    /**
     * Hex color strings set by selectIcon and sent by saveSelection; showIconSheet selects index 0
     * first, so both are set before the sheet's save button can be used.
     */
    private String colorLight;
    private String colorDark;
    /**
     * Set by onQuickLinkSelected; saveSelection reads its type, label, value and image, so it must
     * be non-null by the time a save runs.
     */
    public QuickLinkData quickLinkData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groceryquicklink);
        getTopBar().setShowNavCart(false);
        getTopBar().setMenuNavEnabled(false);
        getTopBar().setTitle("Choose Grocery Quick Link");
        Space infoContainer = findViewById(R.id.space_top);
        recyclerView = findViewById(R.id.recylerview);
        TextView searchView = findViewById(R.id.editText_search);
        loaderLayout = findViewById(R.id.loaderLayout_grocery);
        saveButton = findViewById(R.id.button_save);
        infoContainer.setVisibility(View.GONE);

        // Debounced to one quiet second and moved to the main thread before onSearchTextChanged
        // touches views.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(searchView)
                .map(v-> v.toString())
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((text) ->{onSearchTextChanged(searchView, text);});
        searchView.requestFocus();
        DialogUtils.setupWindow(this);
        // The main list renders QuickLinkData rows through QuickLinkDelegate, with this activity
        // passed to the adapter in both constructor arguments.
        adapter = new MultiTypeAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.register(QuickLinkData.class, new QuickLinkDelegate());
        recyclerView.setAdapter(adapter);
        // The screen's save button does not save; it opens the color sheet, and that sheet's own
        // save button performs the save.
        saveButton.setOnClickListener(v-> openChat(v));
    }

    private void onSaveClicked(View v) {
        saveSelection();
    }

    private void onSearchTextChanged(TextView searchView, String search) {
        // searchText comes from the field, while the emptiness check uses the debounced value, so
        // an empty field triggers no fetch.
        searchText = searchView.getText().toString();
        if (search.length() > 0){
            fetchGroceries();
        }
    }

    private void showIconSheet() {
        // Inflated with no parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.sheet_iconsscreen, null);
        bottomSheet = new BottomSheetDialog(this);
        bottomSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1){
            DialogUtils.setupDialogWindow(bottomSheet);
        }
        // The sheet opens fully expanded rather than at its peek height.
        BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        RecyclerView itemlist = view.findViewById(R.id.item_list);
        TextView saveButton = view.findViewById(R.id.button_save);
        iconSheetAdapter = new MultiTypeAdapter(this, this);
        // Six columns for the six icons place them all on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6,RecyclerView.VERTICAL, false);
        itemlist.setLayoutManager(layoutManager);
        iconSheetAdapter.register(CustomizeIcon.class, new IconBinder());
        itemlist.setAdapter(iconSheetAdapter);
        saveButton.setOnClickListener(v-> onSaveClicked(v));
        icons.clear();
        // Six fresh icons are created on each open, the first marked selected; selectIcon(0) then
        // sets the matching colors, and it must run after iconSheetAdapter exists because it
        // notifies that adapter.
        for (int i = 0; i < 6; i++){
            CustomizeIcon customizeIcon = new CustomizeIcon();
            if(i == 0){
                customizeIcon.setSelected(true);
            } else {
                customizeIcon.setSelected(false);
            }
            icons.add(customizeIcon);
        }
        selectIcon(0);
        iconSheetAdapter.clear();
        iconSheetAdapter.addAll(icons);
        iconSheetAdapter.notifyDataSetChanged();
        bottomSheet.show();
    }

    private void saveSelection() {
        try {
            HashMap<String, Object> requestBody = new HashMap<>();
            requestBody.put("api_id", getUserSession().getUser().apiId);
            requestBody.put("parameter", quickLinkData.getMainType());
            requestBody.put("name", quickLinkData.getLabel());
            requestBody.put("parameter_id", quickLinkData.getValue());
            requestBody.put("module", "grocery");
            requestBody.put("image_name", quickLinkData.getImage());
            // Colors are sent without '#', so "#E41836" goes out as "E41836".
            requestBody.put("color_light", colorLight.replaceAll("#", ""));
            requestBody.put("color_dark", colorDark.replaceAll("#", ""));
            createApiService().saveQuickLink(requestBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onNext(Response value) {
                    saveResponse = value;
                }

                @Override
                public void onComplete() {
                    // The loader is hidden and the sheet dismissed before the response is checked,
                    // so a failed save still closes the sheet; only a passing check leaves the
                    // screen through onBackPressed.
                    loaderLayout.showContent();
                    bottomSheet.dismiss();
                    try {
                        JSONObject jsonResponse = getUserSession().parseResponse(saveResponse);
                        getUserSession().checkApiResponse(jsonResponse);
                        onBackPressed();
                    } catch (Exception e) {
                        ErrorDisplay.showError(GroceryQuickLinkActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    // The loader covers the screen from subscription until onComplete or onError.
                    loaderLayout.showLoading();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loaderLayout, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void updateGroceries(){
        // Results replace the list contents rather than appending to them.
        adapter.clear();
        adapter.addAll(codeQuickLinksResponse.getCodeQuickLinkResult().getGroceries());
        adapter.notifyDataSetChanged();
    }

    private void openChat(View v) {
        showIconSheet();
    }

    @Override
    protected void refreshContent() {
        // Without a network nothing happens; with one, content is shown even when no search text
        // has been entered.
        if(App.isNetworkAvailable()){
            if(searchText.length() > 0){
                fetchGroceries();
            }
            loaderLayout.showContent();
        }
    }

    public void onQuickLinkSelected(QuickLinkData quickLinkData) {
        this.quickLinkData = quickLinkData;
        // The save button appears once a link is picked, which is also what gives saveSelection
        // its quickLinkData, and goes again when the link is unpicked (null).
        saveButton.setVisibility(quickLinkData != null ? View.VISIBLE : View.GONE);
    }

    public void fetchGroceries() {
        try {
            // Disposing the earlier request before starting a new one stops an older search from
            // overwriting newer results.
            if (fetchDisposable != null) {
                fetchDisposable.dispose();
            }
            createApiService().getGroceryQuickLinks(getUserSession().getDeliveryLocation().value, searchText, getUserSession().getUser().apiId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
                @Override
                public void onNext(Response value) {
                    loadResponse = value;
                }

                @Override
                public void onComplete() {
                    try {
                        loaderLayout.showContent();
                        JSONObject jsonResponse = getUserSession().parseResponse(loadResponse);
                        getUserSession().checkApiResponse(jsonResponse);
                        codeQuickLinksResponse = gson.fromJson(String.valueOf(jsonResponse), CodeQuickLinksResponse.class);
                        updateGroceries();
                    } catch (Exception e) {
                        ErrorDisplay.showError(GroceryQuickLinkActivity.this, e);
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    fetchDisposable = disposable;
                }

                @Override
                public void onError(Throwable e) {
                    ErrorDisplay.showErrorInLayout(loaderLayout, e);
                }
            });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }

    @Override
    public void selectIcon(int position) {
        // Every icon is cleared and only the one at position is marked, so exactly one is selected
        // for positions 0 to 5; any other position clears them all and leaves both colors
        // unchanged.
        for (int i = 0; i < icons.size(); i++){
            ((CustomizeIcon)icons.get(i)).setSelected(false);
            if(i == position){
                ((CustomizeIcon)icons.get(i)).setSelected(true);
            }
        }
        iconSheetAdapter.notifyDataSetChanged();
        // Each position maps to a fixed light and dark pair; position 2, for example, sets
        // "#00ADEE" and "#005777".
        switch (position) {
            case 0:
                colorLight = "#E41836";
                colorDark = "#80262A";
                break;
            case 1:
                colorLight = "#EC008B";
                colorDark = "#760046";
                break;
            case 2:
                colorLight = "#00ADEE";
                colorDark = "#005777";
                break;
            case 3:
                colorLight = "#11B6BC";
                colorDark = "#095B5E";
                break;
            case 4:
                colorLight = "#86C440";
                colorDark = "#436220";
                break;
            case 5:
                colorLight = "#40AD48";
                colorDark = "#205724";
                break;
        }
    }

    @Override
    public Drawable createGradient(String colorStart, String colorEnd) {
        GradientDrawable gradientDrawable;
        // Color.parseColor needs a form such as "#RRGGBB" and throws IllegalArgumentException
        // otherwise, so callers must pass colors that still carry the '#'.
        int[] colors = {Color.parseColor(colorStart), Color.parseColor(colorEnd)};
        GradientDrawable.Orientation or = GradientDrawable.Orientation.TOP_BOTTOM;
        gradientDrawable = new GradientDrawable(or, colors);
        // A zero radius keeps square corners, and the first color sits at the top, blending into
        // the second at the bottom.
        gradientDrawable.setCornerRadius(0.0f);
        return gradientDrawable;
    }


}
