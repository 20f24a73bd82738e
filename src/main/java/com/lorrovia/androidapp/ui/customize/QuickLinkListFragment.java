/*
 * Lists the search results passed in, lets the user pick one row and then a colour pair in a
 * bottom sheet, and posts that choice to the server. onCreateView fills the list from the
 * arguments set by newInstance, and onDataClick records the picked row and reveals the submit
 * button, whose tap opens the sheet. The sheet rebuilds six colour entries and preselects the
 * first through onColorSelect. Its own submit calls saveCustomizer, which sends the row's fields
 * with the colour strings and, on success, closes the sheet and leaves the screen. Requests are
 * tracked in mDisposables and dropped when the view is destroyed.
 */
package com.lorrovia.androidapp.ui.customize;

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

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.restsearch.SearchData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Passed as the state of both adapters, which gives the row and colour view managers a reference
 * back to this fragment.
 */
public class QuickLinkListFragment extends Fragment implements
        ColorSelectListener {


    /**
     * Rows shown in the list, read back from the fragment arguments on each onCreateView.
     */
    public List<SearchData> mSearchDataList;

    private RecyclerView mRcvRestList;
    private BaseAdapter<QuickLinkListFragment> mAdapter;
    private BaseAdapter<ColorSelectListener> mColorAdapter;

    private TextView mTxvSubmit;

    /**
     * Row picked in the list; saveCustomizer reads its type, label, value and image, so a row must
     * be picked before submitting.
     */
    private SearchData mSearchData;
    /**
     * Backing list for the colour grid; onColorSelect flips the selected flag on these same
     * objects, and the grid shows the change after notifyDataSetChanged.
     */
    private List<CustomizeIcon> customizeIconList = new ArrayList<>();
    /**
     * Strings of the current colour choice with a leading '#'; set only by onColorSelect and sent
     * by saveCustomizer with the '#' removed.
     */
    private String mColorLight, mColorDark;
    private LoaderLayout mLoaderLayout;
    /**
     * Holds the response delivered to onNext until onComplete parses it.
     */
    private Response<ResponseBody> mResponse;
    /**
     * Collects request subscriptions so onDestroyView can dispose of them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Kept as a field so onComplete can dismiss the sheet after the request finishes.
     */
    private BottomSheetDialog bottomSheetDialog;

    public QuickLinkListFragment() {
        // Required empty public constructor
    }

    public static QuickLinkListFragment newInstance(List<SearchData> searchDataList) {

        QuickLinkListFragment fragment = new QuickLinkListFragment();
        Bundle args = new Bundle();
        // The list is cast to Serializable, so a List implementation that is not Serializable
        // fails here with ClassCastException.
        args.putSerializable("search_data", (Serializable) searchDataList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_link_list, container, false);

        // Unchecked cast; getArguments must be non-null, so the fragment is expected to be built
        // through newInstance.
        mSearchDataList = (List<SearchData>) getArguments().getSerializable("search_data");

        mRcvRestList = view.findViewById(R.id.rcv_rest_list);
        mTxvSubmit = view.findViewById(R.id.txv_submit);
        mLoaderLayout = view.findViewById(R.id.loader_quick_list);

        mAdapter = new BaseAdapter<>(getActivity(), this);
        mRcvRestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.register(SearchData.class, new DeliveryListViewManager());
        mRcvRestList.setAdapter(mAdapter);


        mAdapter.addAll(mSearchDataList);
        mAdapter.notifyDataSetChanged();

        // The submit button is wired here but becomes visible only once onDataClick receives a
        // row.
        mTxvSubmit.setOnClickListener(clicked -> loadBottomSheetCustomize());

        return view;
    }

    @Override
    public void onDestroyView() {
        // clear disposes every pending request, so no callback touches the loader or the activity
        // after the view is gone, and the container stays usable if the view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }


    /**
     * Keeps the chosen row for saveCustomizer and shows the submit button only while a row is
     * chosen (searchData is null once it is unchecked).
     */
    public void onDataClick(SearchData searchData) {

        mSearchData = searchData;

        mTxvSubmit.setVisibility(searchData != null ? View.VISIBLE : View.GONE);
    }

    private ApiService apiService() {
        // Builds an ApiService from whatever client ApiClient returns for the current context, on
        // every call.
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    private void saveCustomizer() {

        try {

            final HashMap<String, Object> param = new HashMap<>();

            // ensureLogin supplies the account id; the rest of the body comes from the picked row
            // and the chosen colours.
            param.put("api_id", App.getDataManager().ensureLogin().apiId);
            param.put("parameter", mSearchData.getMainType());
            param.put("name", mSearchData.getLabel());
            param.put("parameter_id", mSearchData.getValue());
            param.put("module", "food-delivery");
            param.put("image_name", mSearchData.getImage());
            // Removes every '#', so a choice stored as "#112233" is sent as "112233".
            param.put("color_light", mColorLight.replaceAll("#", ""));
            param.put("color_dark", mColorDark.replaceAll("#", ""));


            // The request runs on the io scheduler and its callbacks arrive on the main thread,
            // where the loader and the dialog may be touched.
            apiService().saveCustomizer(param)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                            // Covers the content with a progress overlay until onComplete or
                            // onError.
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {

                            mResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // On completion the sheet closes first, then the stored body is
                            // checked for an API error; the screen goes back only when none is
                            // found.
                            mLoaderLayout.showContents();

                            bottomSheetDialog.dismiss();

                            try {

                                JSONObject resp = App.getDataManager().getResponseJson(mResponse);
                                App.getDataManager().ensureNoError(resp);
                                getActivity().onBackPressed();

                            } catch (Exception e) {

                                // A body that reports an error, or cannot be parsed, is shown as a
                                // message and the user stays on this screen.
                                ErrorHandler.handleErrorMessage(getActivity(), e);
                            }

                        }
                    });


        } catch (Exception e) {
            // Exceptions while building the body or subscribing are only printed: no request is
            // sent and no message appears.
            e.printStackTrace();
        }


    }

    private void loadBottomSheetCustomize() {

        View bottomSheetView = getLayoutInflater().inflate(R.layout.ui_bottom_sheet_select_color, null);

        bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(bottomSheetView);
        ((View) bottomSheetView.getParent()).setBackgroundColor(getResources()
                .getColor(android.R.color.transparent, null));

        // The white navigation bar is applied only from API 27 (O_MR1) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetDialog);
        }

        // Opens the sheet fully expanded rather than at its peek height.
        BottomSheetBehavior.from((View) bottomSheetView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

        RecyclerView rcvColor = bottomSheetView.findViewById(R.id.rcv_color);
        TextView txvSubmit = bottomSheetView.findViewById(R.id.txv_submit);

        mColorAdapter = new BaseAdapter<>(requireContext(), this);
        // Six columns, so the six entries built below fill exactly one row.
        rcvColor.setLayoutManager(new GridLayoutManager(requireContext(), 6, RecyclerView.VERTICAL, false));
        mColorAdapter.register(CustomizeIcon.class, new ColorsViewManager());
        rcvColor.setAdapter(mColorAdapter);

        txvSubmit.setOnClickListener(view -> {

            saveCustomizer();
        });

        // Cleared first so that reopening the sheet does not append a second set of six entries.
        customizeIconList.clear();

        for (int i = 0; i < 6; i++) {

            CustomizeIcon customizeIcon = new CustomizeIcon();

            if (i == 0) {

                customizeIcon.setSelected(true);
            } else {
                customizeIcon.setSelected(false);
            }

            customizeIconList.add(customizeIcon);
        }

        // Must run after mColorAdapter exists, since onColorSelect notifies it; it also sets the
        // first colour pair as the default, so saveCustomizer has values even if the user never
        // taps a colour.
        onColorSelect(0);

        mColorAdapter.clear();
        mColorAdapter.addAll(customizeIconList);
        mColorAdapter.notifyDataSetChanged();

        bottomSheetDialog.show();
    }

    /**
     * Marks only the entry at position as selected and loads its light and dark strings. A
     * position outside 0 to 5 leaves no entry selected and keeps the previous colour pair.
     */
    @Override
    public void onColorSelect(int position) {

        for (int i = 0; i < customizeIconList.size(); i++) {

            customizeIconList.get(i).setSelected(false);

            if (i == position) {
                customizeIconList.get(i).setSelected(true);
            }
        }

        mColorAdapter.notifyDataSetChanged();

        switch (position) {
            case 0:
                mColorLight = "#E41836";
                mColorDark = "#80262A";
                break;

            case 1:
                mColorLight = "#EC008B";
                mColorDark = "#760046";
                break;

            case 2:
                mColorLight = "#00ADEE";
                mColorDark = "#005777";
                break;

            case 3:
                mColorLight = "#11B6BC";
                mColorDark = "#095B5E";
                break;

            case 4:
                mColorLight = "#86C440";
                mColorDark = "#436220";
                break;

            case 5:
                mColorLight = "#40AD48";
                mColorDark = "#205724";
                break;
        }
    }

    /**
     * Builds a gradient from colorLight at the top to colorDark at the bottom, with square
     * corners. Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
     * as a hex value without its '#'.
     */
    @Override
    public Drawable getDrawable(String colorLight, String colorDark) {

        int[] colors = new int[]{Color.parseColor(colorLight), Color.parseColor(colorDark)};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(0f);

        return gradientDrawable;
    }

}
