/*
 * Lets the user browse gift card themes grouped into ThemesList sections, filter them by occasion
 * and return one chosen theme id. fetchThemes asks either for all themes of a type ("more") or for
 * one occasion ("more_occasion"). It stores the Response in onNext, then in onComplete parses it
 * into themeMoreResponse and calls bindThemes. Only the first successful load builds the occasion
 * strip, with a synthetic "All" entry at position 0; later loads refresh only the theme list.
 * selectTheme marks a theme and shows Done, onDoneClicked returns that id, and back returns
 * result=false.
 */
package com.lorrovia.androidapp.ui.giftcard.cardcategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.giftcard.GiftOccasion;
import com.lorrovia.androidapp.models.giftcard.GiftTheme;
import com.lorrovia.androidapp.models.giftcard.GiftThemeMoreResponse;
import com.lorrovia.androidapp.models.giftcard.ThemesList;

import app.error.ErrorDisplay;

import app.ui.base.DrawerBaseActivity;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import categorybinders.GiftOccasionBinder;
import categorybinders.ThemesListBinder;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

import retrofit2.Response;

public class GiftCardCategoryActivity extends DrawerBaseActivity {

    /**
     * Key for the type id, which is used for the first query and for the "All" occasion.
     */
    public static String TYPE_ID_EXTRA = "type_id";
    private RecyclerView occasionRecycler;
    private RecyclerView themeRecycler;
    private MultiTypeAdapter occasionAdapter;
    private MultiTypeAdapter themeAdapter;
    private String typeId = "";
    private String occasionId = "";
    private GiftThemeMoreResponse themeMoreResponse;
    private LoaderLayout loaderLayout;
    private Response apiResponse;
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Picks the full-screen or overlay loader and limits building the occasion strip to one time;
     * bindThemes sets it to false after the first successful parse.
     */
    private boolean firstLoad = true;
    private TextView doneButton;
    /**
     * Starts as the "theme_id" intent extra. If that extra is absent it is null, and
     * equalsIgnoreCase(null) returns false, so no theme is highlighted.
     */
    private String selectedThemeId = "";
    /**
     * The same list the occasion adapter shows, so adapter positions map directly to indexes here,
     * with "All" at 0.
     */
    private List occasionList;

    /**
     * theme chooses the query mode and themeId holds the value for it: the type id for "more", or
     * an occasion id for "more_occasion".
     */
    private void fetchThemes(String theme, String themeId) {
        try {
            createApiService()
                    .getGiftThemes(getUserSession().getUser().apiId, theme, themeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Only the first request uses the initial loader; later occasion
                            // switches show the overlay loader over the existing content.
                            if (firstLoad) {
                                loaderLayout.showInitialLoading();
                            } else {
                                loaderLayout.showLoading();
                            }

                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Parses the Response that onNext stored; a failure in parsing, in
                                // the API check or in binding shows in the loader layout instead
                                // of replacing the lists.
                                JSONObject respond = getUserSession().parseResponse(apiResponse);
                                getUserSession().checkApiResponse(respond);

                                themeMoreResponse = gson.fromJson(String.valueOf(respond), GiftThemeMoreResponse.class);
                                bindThemes();
                                // Cleared after every bind. The preselected id from the launching
                                // intent is therefore highlighted on the first load only. After
                                // that, no theme is marked and Done stays hidden until the user
                                // picks one.
                                selectedThemeId = "";
                                doneButton.setVisibility(View.GONE);
                            } catch (Exception e) {
                                ErrorDisplay.showErrorInLayout(loaderLayout, e);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            handleResponse((Response) value);
                        }

                        public void handleResponse(Response response) {
                            apiResponse = response;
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

    /**
     * Done becomes visible only through selectTheme, so theme_id here is always the id the user
     * last picked.
     */
    private void onDoneClicked(View v) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("theme_id", selectedThemeId);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Fills the occasion strip on the first call only, then marks themes against selectedThemeId
     * and replaces the theme list. loaderLayout.hide comes last so the loader covers the adapters
     * until they are refreshed.
     */
    private void bindThemes() {
        if (firstLoad) {
            // The "All" entry has id "00" and starts selected; putting it at index 0 makes
            // onOccasionSelected(0) fall back to the type-wide query.
            GiftOccasion allOccasion = new GiftOccasion();
            allOccasion.setSelected(true);
            allOccasion.setName("All");
            allOccasion.setId("00");

            themeMoreResponse.getOccasionList().add(0, allOccasion);
            occasionAdapter.clear();
            occasionList = themeMoreResponse.getOccasionList();
            occasionAdapter.addAll(occasionList);
            firstLoad = false;
        }

        occasionAdapter.notifyDataSetChanged();

        // Marks only themes whose id matches selectedThemeId, ignoring case. For example, a
        // preselected "T5" highlights a theme with id "t5" and clears the others.
        for (ThemesList themesList : themeMoreResponse.getThemesList()) {
            for (GiftTheme theme : themesList.getThemes()) {
                if (theme.getId().equalsIgnoreCase(selectedThemeId)) {
                    theme.setSelected(true);
                } else {
                    theme.setSelected(false);
                }
            }
        }
        themeAdapter.clear();
        themeAdapter.addAll(themeMoreResponse.getThemesList());
        themeAdapter.notifyDataSetChanged();

        loaderLayout.hide();
    }

    @Override
    protected void refreshContent() {
        fetchThemes("more", typeId);
    }

    /**
     * Marks matching themes in the current response only. For example, picking "t5" sets it
     * selected, clears every other theme and reveals Done. A later fetch clears this selection
     * again.
     */
    public void selectTheme(String id) {
        for (ThemesList themesList : themeMoreResponse.getThemesList()) {
            for (GiftTheme theme : themesList.getThemes()) {
                if (theme.getId().equalsIgnoreCase(id)) {
                    theme.setSelected(true);
                } else {
                    theme.setSelected(false);
                }
            }
        }
        themeAdapter.notifyDataSetChanged();

        this.selectedThemeId = id;
        doneButton.setVisibility(View.VISIBLE);
    }

    /**
     * Position 0 reloads with "more" and the type id; any other position, such as 2, loads
     * "more_occasion" with occasionList[2]'s id. The highlight moves at once, before the fetch
     * completes.
     */
    public void onOccasionSelected(int position) {
        if (position == 0) {
            fetchThemes("more", typeId);
        } else {
            occasionId = "more_occasion";
            fetchThemes("more_occasion", ((GiftOccasion) occasionList.get(position)).getId());
        }

        for (GiftOccasion giftOccasion : (List<GiftOccasion>) occasionList) {
            giftOccasion.setSelected(false);
        }
        ((GiftOccasion) occasionList.get(position)).setSelected(true);

        occasionAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the custom exit animation on every finish, including Done and back.
        overridePendingTransition(2130772055, 2130772012);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also reports RESULT_OK, so the caller tells the two cases apart by the extras:
        // theme_id after Done, result=false after back.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", false);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558486);

        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);


        typeId = getIntent().getStringExtra(TYPE_ID_EXTRA);
        this.selectedThemeId = getIntent().getStringExtra("theme_id");

        themeRecycler = findViewById(R.id.themeRecycler);
        occasionRecycler = findViewById(R.id.occasionRecycler);
        loaderLayout = findViewById(R.id.loaderLayout);
        doneButton = findViewById(R.id.doneButton);

        themeAdapter = new MultiTypeAdapter(this, this);
        occasionAdapter = new MultiTypeAdapter(this, this);

        occasionRecycler.setFocusable(false);
        // A span count of 1 with horizontal orientation gives a single scrolling row of occasions.
        occasionRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        occasionAdapter.register(GiftOccasion.class, new GiftOccasionBinder());
        occasionRecycler.setAdapter(occasionAdapter);

        themeRecycler.setFocusable(false);
        themeRecycler.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        themeAdapter.register(ThemesList.class, new ThemesListBinder());
        themeRecycler.setAdapter(themeAdapter);

        // Hidden until the user picks a theme, because the preselected id alone does not reveal
        // Done.
        doneButton.setVisibility(View.GONE);
        doneButton.setOnClickListener(this::onDoneClicked);

        fetchThemes("more", typeId);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return loaderLayout;
    }
}
