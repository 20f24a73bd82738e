/*
 * Lets the user pick one quick link from a list passed in through newInstance, then pick a color
 * swatch in a bottom sheet before saving the link with an API call. onCreateView reads the
 * arguments and fills a list whose QuickLinkBinder rows call selectLink, which shows the open
 * button. That button opens the sheet, whose IconBinder swatches call back through
 * IconSelectListener. selectIcon keeps the light and dark color pair that saveQuickLink sends with
 * the chosen link, and a successful save dismisses the sheet and goes back.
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
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.customize.QuickLinkData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import retrofit2.Response;

public class CustomizeFragment extends Fragment implements IconSelectListener {
    /**
     * Last value delivered by onNext of the save request; onComplete parses it, relying on Rx
     * calling onNext before onComplete.
     */
    private Response response;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private MultiTypeAdapter iconAdapter;
    private TextView openButton;
    private LoaderLayout loader;
    /**
     * The six swatch models, rebuilt on each showIconSheet call; selectIcon flips their selected
     * flags by index.
     */
    private List<CustomizeIcon> icons = new ArrayList<>();
    public List searchData;
    private boolean isLocation;
    private QuickLinkData selectedLink;
    /**
     * Set by selectIcon to the pair for the tapped swatch and read by saveQuickLink; both stay
     * null until the first sheet is opened.
     */
    private String lightColor, darkColor;
    private BottomSheetDialog bottomSheet;
    /**
     * Handle of the request in flight, kept so onDestroyView can stop its callbacks.
     */
    private Disposable saveDisposable;

    private ApiService createApi() {
      return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    private void onSaveClick(View v) {
        saveQuickLink();
    }


    private void onOpenClick(View v) {
        showIconSheet();
    }

    /**
     * Builds a new dialog and icon adapter on every call, replacing the iconAdapter field that
     * selectIcon notifies.
     */
    private void showIconSheet() {
        View view = getLayoutInflater().inflate(R.layout.iconsheet, null);
        bottomSheet = new BottomSheetDialog(requireContext());
        bottomSheet.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent, null));
        // applyWindowStyle only runs on API 27 (O_MR1) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            DialogUtils.applyWindowStyle(bottomSheet);
        }
        BottomSheetBehavior.from((View) view.getParent()).setState(3);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView saveButton = view.findViewById(R.id.continueButton);
        iconAdapter = new MultiTypeAdapter(requireContext(), this);
        // Six columns match the six swatches built below, so they fill exactly one row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 6, GridLayoutManager.VERTICAL, false));
        iconAdapter.register(CustomizeIcon.class, new IconBinder());
        recyclerView.setAdapter(iconAdapter);
        saveButton.setOnClickListener(v -> onSaveClick(v));
        icons.clear();
        for (int counter = 0; counter < 6; counter++) {
            CustomizeIcon icon = new CustomizeIcon();
            if (counter == 0) {
                icon.setSelected(true);
            } else {
                icon.setSelected(false);
            }
            icons.add(icon);
        }
        // Runs before the icons reach the adapter so lightColor and darkColor hold the first pair
        // even if the user saves without tapping a swatch; its notify on the still-empty adapter
        // is followed by the full refresh below.
        selectIcon(0);
        iconAdapter.clear();
        iconAdapter.addAll(icons);
        iconAdapter.notifyDataSetChanged();
        bottomSheet.show();
    }


    /**
     * The list is cast to Serializable for the Bundle, so a list type that is not Serializable
     * fails here with a ClassCastException.
     */
    public static CustomizeFragment newInstance(List data, boolean isLocation) {
        CustomizeFragment fragment = new CustomizeFragment();
        Bundle args = new Bundle();
        args.putSerializable("search_data", (Serializable) data);
        args.putBoolean("is_location", isLocation);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the selected link with the chosen color pair; any exception while building the params
     * or subscribing is logged and no request is made.
     */
    private void saveQuickLink() {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", App.getApiManager().getUser().apiId);
            params.put("parameter", selectedLink.getMainType());
            params.put("name", selectedLink.getLabel());
            params.put("parameter_id", selectedLink.getValue());
            params.put("branch_id", selectedLink.getBranchId());
            params.put("module", "codes-dine");
            params.put("image_name", selectedLink.getImage());
            // Strips the '#' so only the hex digits are sent, e.g. "#E41836" becomes "E41836".
            params.put("color_light", lightColor.replaceAll("#", ""));
            params.put("color_dark", darkColor.replaceAll("#", ""));

            // The request runs on the io scheduler and its callbacks on the main thread, since
            // they touch views.
            createApi().saveCustomizer(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response>() {

                        @Override
                        public void onComplete() {
                            // The loader hides and the sheet closes before the reply is checked; a
                            // parse or check failure is shown as an error and the fragment stays,
                            // otherwise the activity goes back.
                            loader.hideLoading();
                            bottomSheet.dismiss();
                            try {
                                JSONObject res = App.getApiManager().parseResponse(response);
                                App.getApiManager().checkApiResponse(res);
                                getActivity().onBackPressed();
                            } catch (Exception e) {
                                ErrorDisplay.showError(getActivity(), e);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // The handle is stored before the request runs, and the loader shows
                            // while it is pending.
                            saveDisposable = disposable;
                            loader.showLoading();
                        }

                        @Override
                        public void onNext(Response response) {
                            CustomizeFragment.this.response = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the loader layout shows it and the sheet stays open, so the
                            // user can retry with the same selection.
                            ErrorDisplay.showErrorInLayout(loader, e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Read by QuickLinkBinder to choose between a location drawable and each link's own image.
     */
    public boolean isLocation() {
        return isLocation;
    }

    public void selectLink(QuickLinkData data) {
        // Storing the link and showing the open button lets the user reach the icon sheet; an
        // unpicked link (null) hides it again.
        selectedLink = data;
        openButton.setVisibility(data != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize, container, false);
        // Expects the arguments set by newInstance; a fragment built without them has none to read
        // here.
        searchData = (List) getArguments().getSerializable("search_data");
        isLocation = getArguments().getBoolean("is_location");
        recyclerView = view.findViewById(R.id.quickRecyclerView);
        openButton = view.findViewById(R.id.continueButton);
        loader = view.findViewById(R.id.loaderLayout);
        // The fragment itself is the listener QuickLinkBinder receives, which calls isLocation and
        // selectLink on it.
        adapter = new MultiTypeAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.register(QuickLinkData.class, new QuickLinkBinder());
        recyclerView.setAdapter(adapter);
        adapter.addAll(searchData);
        adapter.notifyDataSetChanged();
        openButton.setOnClickListener(v -> onOpenClick(v));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing stops callbacks of a pending save from touching the loader and sheet after the
        // view is gone.
        if (saveDisposable != null) {
            saveDisposable.dispose();
            saveDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public Drawable createGradient(String firstColor, String secondColor) {
        int[] colors = {Color.parseColor(firstColor), Color.parseColor(secondColor)};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(0f);
        return gradientDrawable;
    }

    @Override
    public void selectIcon(int position) {
        for (int counter = 0; counter < icons.size(); counter++) {
            icons.get(counter).setSelected(false);
            if (counter == position) {
                icons.get(counter).setSelected(true);
            }
        }
        iconAdapter.notifyDataSetChanged();
        // These pairs must stay in step with IconBinder's per-position gradients so the saved
        // colors match the swatch that was tapped.
        switch (position) {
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
        }
    }
}
