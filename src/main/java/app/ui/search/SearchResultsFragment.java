/*
 * Shows a list of search results passed in as fragment arguments, lets the user pick one, then
 * saves a customization built from that pick and a color pair chosen in a bottom sheet.
 * newInstance stores the list in a Bundle, and onCreateView reads it back and binds it with
 * SearchResultDelegate, which calls selectData to store the pick and show or hide the sheet
 * button. The sheet offers six icons, and selectIcon sets lightColor and darkColor from the tapped
 * position. Its save button sends the user id, image and colors through saveCustomization on an IO
 * thread, handles the reply on the main thread, and the call is disposed when the view is
 * destroyed.
 */
package app.ui.search;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import retrofit2.Response;

public class SearchResultsFragment extends Fragment implements IconSelectListener {

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Raw list read from the arguments each time onCreateView runs.
     */
    public List searchResults;
    private TextView sheetButton;
    private SearchData selectedData;

    private LoaderLayout loader;
    /**
     * Written by onNext and read by onComplete, so it holds the reply of the most recent save.
     */
    private Response response;

    private BottomSheetDialog sheetDialog;
    private MultiTypeAdapter sheetAdapter;

    /**
     * Rebuilt with six entries on each sheet open; an entry's index is both its grid position and
     * the case it picks in selectIcon.
     */
    private List<CustomizeIcon> sheetIcons = new ArrayList<>();

    /**
     * Hex strings that start with #, set only by selectIcon.
     */
    private String lightColor, darkColor;

    /**
     * Kept so onDestroyView can cancel a save that is still running.
     */
    private Disposable saveDisposable;

    /**
     * The list must be Serializable at runtime, otherwise the cast throws ClassCastException.
     */
    public static SearchResultsFragment newInstance(List data) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        args.putSerializable("search_data", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_results, container, false);
        searchResults = (List) getArguments().getSerializable("search_data");
        recyclerView = root.findViewById(R.id.search_results);
        sheetButton = root.findViewById(R.id.save_customize_search);
        loader = root.findViewById(R.id.loaderlayout);
        // The fragment itself is the adapter's model, which is how SearchResultDelegate receives
        // it in bindItem and can call selectData.
        adapter = new MultiTypeAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.register(SearchData.class, new SearchResultDelegate());
        recyclerView.setAdapter(adapter);
        adapter.addAll(searchResults);
        adapter.notifyDataSetChanged();
        sheetButton.setOnClickListener(view -> {
            onOpenSheetClick(view);
        });
        return root;
    }

    private void onOpenSheetClick(View view) {
        showCustomizeSheet();
    }

    private void showCustomizeSheet(){
        View v = getLayoutInflater().inflate(R.layout.customize_bottom_sheet_layout,
                null);
        // A new dialog is built on every open; sheetDialog always points at the latest one, which
        // onComplete dismisses.
        sheetDialog = new BottomSheetDialog(requireContext());
        sheetDialog.setContentView(v);
        ((View)v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.styleNavigationBar(sheetDialog);
        }
        BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.from((View)v.getParent());
        // The sheet opens fully expanded instead of peeking.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        RecyclerView iconList = v.findViewById(R.id.customize_icon_list);
        TextView buttonSave = v.findViewById(R.id.save_customize_search);

        sheetAdapter = new MultiTypeAdapter(requireContext(),
                SearchResultsFragment.this);
        // Six columns, so the six icons fit in one row.
        iconList.setLayoutManager(new GridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false));
        sheetAdapter.register(CustomizeIcon.class, new IconBinder());
        iconList.setAdapter(sheetAdapter);
        buttonSave.setOnClickListener(view -> {
            onSheetButtonClick(view);
        });

        sheetIcons.clear();
        for(int i = 0 ; i< 6; i++){
            CustomizeIcon icon = new CustomizeIcon();
            if(i == 0){
                icon.setSelected(true);
            }else
                icon.setSelected(false);
            sheetIcons.add(icon);
        }

        // Sets the colors to pair 0, so a save made without tapping an icon uses the first pair;
        // the adapter is still empty here, so its refresh inside selectIcon draws nothing.
        selectIcon(0);

        sheetAdapter.clear();
        sheetAdapter.addAll(sheetIcons);
        sheetAdapter.notifyDataSetChanged();

        sheetDialog.show();
    }

    private void onSheetButtonClick(View view){
        saveCustomization();
    }

    private void saveCustomization(){
        try {
            // Built fresh for each save from the picked result and the current colors.
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("api_id", App.getApiManager().getUser().apiId);
            parameters.put("module", "food-delivery");
            parameters.put("image_name", selectedData.getImage());
            // The # is stripped before sending: "#E41836" goes out as "E41836".
            parameters.put("color_light", lightColor.replaceAll("#",""));
            parameters.put("color_dark", darkColor.replaceAll("#",""));
            // subscribeOn runs the request on an IO thread, and observeOn delivers every callback
            // on the main thread so they can touch views.
            createApiService().saveCustomizer(parameters).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            loader.hideLoader();
                            sheetDialog.dismiss();
                            try {
                                // The stored response is parsed and checked before going back; any
                                // exception from these steps is shown through ErrorDisplay and the
                                // screen stays.
                                JSONObject object = App.getApiManager().parseResponse(response);
                                App.getApiManager().checkApiResponse(object);
                                getActivity().onBackPressed();
                            }catch (Exception ex){
                                ErrorDisplay.showError(getActivity(), ex);
                            }
                        }

                        @Override
                        public void onNext(Object value) {
                            response = (Response) value;
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loader appears as soon as the subscription starts, and only
                            // onComplete or onError change it again.
                            saveDisposable = d;
                            loader.showLoader();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the loader shows the error and the sheet is left open.
                            ErrorDisplay.showLoaderError(loader, e);
                        }
                    });
        }catch (Exception ex){
            LogUtils.logError("Exception occurred while calling api", ex);
        }
    }

    private ApiService createApiService(){
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels a running save so its callbacks do not touch views that are gone.
        if (saveDisposable != null) {
            saveDisposable.dispose();
            saveDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Called by SearchResultDelegate on every toggle; null hides the sheet button, and a pick
     * shows it.
     */
    public void selectData(SearchData searchData){
        this.selectedData = searchData;
        sheetButton.setVisibility(searchData != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public Drawable createGradient(String startColor, String endcolor) {
        // Color.parseColor accepts strings like "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        int[] gradientColors = {Color.parseColor(startColor), Color.parseColor(endcolor)};

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

        // Zero radius keeps square corners on the vertical two-color gradient.
        gd.setCornerRadius(0f);

        return gd;
    }

    @Override
    public void selectIcon(int position) {
        // Clears every icon and sets only the one at position; a position past the end leaves none
        // selected.
        for(int i = 0; i < sheetIcons.size(); i++){
            sheetIcons.get(i).setSelected(false);
            if(i == position)
                sheetIcons.get(i).setSelected(true);
        }
        sheetAdapter.notifyDataSetChanged();
        // Each icon position picks a light/dark color pair
        switch (position){
            case 0:
                lightColor = "#E41836";
                darkColor = "#80262A";
                break;
            case 1:
                lightColor = "#EC008B";
                darkColor = "#760046";
                break;
            case 2:
                lightColor = "#00ADEE";
                darkColor = "#005777";
                break;
            case 3:
                lightColor = "#11B6BC";
                darkColor = "#095B5E";
                break;
            case 4:
                lightColor = "#86C440";
                darkColor = "#436220";
                break;
            case 5:
                lightColor = "#40AD48";
                darkColor = "#205724";
                break;
            // Any other position keeps the previous pair, for example a position of 6 leaves the
            // colors unchanged.
            default:
                break;
        }
    }
}
