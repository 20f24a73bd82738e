/*
 * Lists the quick-link items passed in through the fragment arguments and lets the user check one
 * row. It then opens a bottom sheet of six color swatches and posts the checked item with the
 * chosen light and dark colors to the server. onDataClick holds the checked item, and the list's
 * submit opens the sheet, whose own submit calls saveCustomizer. onColorSelect is shared with the
 * swatch rows: it moves the selected flag in customizeIconList and sets mColorLight and
 * mColorDark, which saveCustomizer reads.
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
import com.lorrovia.androidapp.models.customize.QuickLinkData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CodesQuickLinkFragment extends Fragment implements ColorSelectListener {

    /**
     * Row adapter for the item list; it gets this fragment as its state object.
     */
    private BaseAdapter<CodesQuickLinkFragment> mAdapter;
    private RecyclerView mRcvRestList;
    public List<QuickLinkData> mSearchDataList;
    private QuickLinkData mSearchData;
    private boolean isLocation;
    private TextView mTxvSubmit;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Hex strings with a leading "#", set only by onColorSelect, so they stay null until the sheet
     * has been opened once.
     */
    private String mColorLight;
    private String mColorDark;
    private BaseAdapter<ColorSelectListener> mColorAdapter;
    /**
     * Backing list for the swatch grid; it holds six entries once loadBottomSheetCustomize has
     * run.
     */
    private List<CustomizeIcon> customizeIconList = new ArrayList<>();
    private LoaderLayout mLoaderLayout;
    /**
     * Set by onNext and read by onComplete, which runs after it on the main thread.
     */
    private Response<ResponseBody> mResponse;
    /**
     * Kept so onDestroyView can cancel a save that is still in flight.
     */
    private Disposable mSaveDisposable;

    public CodesQuickLinkFragment() {
    }

    /**
     * The list and flag travel in the arguments so they survive recreation. The list is cast to
     * Serializable, so the caller must pass a Serializable list such as an ArrayList, or the cast
     * throws ClassCastException.
     */
    public static CodesQuickLinkFragment newInstance(List<QuickLinkData> searchDataList, boolean isLocation) {
        CodesQuickLinkFragment fragment = new CodesQuickLinkFragment();
        Bundle args = new Bundle();
        args.putSerializable("search_data", (Serializable) searchDataList);
        args.putBoolean("is_location", isLocation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the save callbacks, which touch mLoaderLayout, the dialog and the
        // activity, from running after the view is gone.
        if (mSaveDisposable != null) {
            mSaveDisposable.dispose();
            mSaveDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mRootView = inflater.inflate(R.layout.fragment_codes_quick_link, container, false);
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        mSearchDataList = (List<QuickLinkData>) getArguments().getSerializable("search_data");
        isLocation = getArguments().getBoolean("is_location");

        mRcvRestList = mRootView.findViewById(R.id.rcv_rest_list);
        mTxvSubmit = mRootView.findViewById(R.id.txv_submit);
        mLoaderLayout = mRootView.findViewById(R.id.loader_quick_list);
        mAdapter = new BaseAdapter<>(getActivity(), this);
        mRcvRestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.register(QuickLinkData.class, new CodesListViewManager());
        mRcvRestList.setAdapter(mAdapter);
        mAdapter.addAll(mSearchDataList);
        mAdapter.notifyDataSetChanged();

        // Each tap builds a fresh sheet, so the color choice starts again at the first swatch
        // every time.
        mTxvSubmit.setOnClickListener(view -> {
            loadBottomSheetCustomize();
        });

        return mRootView;
    }

    /**
     * The submit button is only made visible here, and hidden when the item is unchecked (null).
     * While it shows after a tap, mSearchData holds the checked item.
     */
    public void onDataClick(QuickLinkData searchData) {
        mSearchData = searchData;
        mTxvSubmit.setVisibility(searchData != null ? View.VISIBLE : View.GONE);
    }

    public boolean getIsLocation() {
        return isLocation;
    }

    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    /**
     * Sends the checked item, the "codes-dine" module name and both colors without their "#"; for
     * example "#E41836" goes out as "E41836". An exception thrown while the map is built or the
     * call is subscribed is only printed, so no request is sent and the sheet stays open.
     */
    private void saveCustomizer() {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("api_id", App.getDataManager().ensureLogin().apiId);
            param.put("parameter", mSearchData.getMainType());
            param.put("name", mSearchData.getLabel());
            param.put("parameter_id", mSearchData.getValue());
            param.put("branch_id", mSearchData.getBranchId());
            param.put("module", "codes-dine");
            param.put("image_name", mSearchData.getImage());
            param.put("color_light", mColorLight.replaceAll("#", ""));
            param.put("color_dark", mColorDark.replaceAll("#", ""));
            getApiService().saveCustomizer(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The progress overlay covers the content while the request runs.
                            mSaveDisposable = d;
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            mResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onComplete does not run after a failure, so the sheet stays open and
                            // the error is shown on the loader layout.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // The sheet is dismissed before the body is checked, so an error
                            // reported in the body appears after the sheet has closed. Only a body
                            // that passes ensureNoError leads to onBackPressed.
                            mLoaderLayout.showContents();
                            bottomSheetDialog.dismiss();
                            try {
                                JSONObject responseJson = App.getDataManager().getResponseJson(mResponse);
                                App.getDataManager().ensureNoError(responseJson);
                                getActivity().onBackPressed();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(getActivity(), e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBottomSheetCustomize() {
        // Inflated with a null parent because setContentView places it in the dialog's own
        // container.
        View bottomSheet = getLayoutInflater().inflate(R.layout.ui_bottom_sheet_select_color, null);
        bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(bottomSheet);
        View parent = (View) bottomSheet.getParent();
        // The dialog's container is made transparent, so only the inflated layout's own background
        // shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent, null));

        // Only applied on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetDialog);
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Opens the sheet fully instead of at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        RecyclerView rcvColor = bottomSheet.findViewById(R.id.rcv_color);
        TextView txvSubmit = bottomSheet.findViewById(R.id.txv_submit);

        // Must be created before the onColorSelect(0) call below, which calls notifyDataSetChanged
        // on it.
        mColorAdapter = new BaseAdapter<>(requireContext(), this);
        // Six columns, so the six swatches fill one row.
        rcvColor.setLayoutManager(new GridLayoutManager(requireContext(), 6, LinearLayoutManager.VERTICAL, false));
        mColorAdapter.register(CustomizeIcon.class, new ColorsViewManager());
        rcvColor.setAdapter(mColorAdapter);
        txvSubmit.setOnClickListener(v -> {
            saveCustomizer();
        });

        // Cleared first, so reopening the sheet rebuilds six entries instead of adding six more.
        customizeIconList.clear();
        for (int pos = 0; pos < 6; pos++) {
            CustomizeIcon customizeIcon = new CustomizeIcon();
            if (pos == 0) {
                customizeIcon.setSelected(true);
            } else {
                customizeIcon.setSelected(false);
            }
            customizeIconList.add(customizeIcon);
        }
        // Overwrites the flags set in the loop and also loads the first color pair into
        // mColorLight and mColorDark.
        onColorSelect(0);
        mColorAdapter.clear();
        mColorAdapter.addAll(customizeIconList);
        mColorAdapter.notifyDataSetChanged();
        bottomSheetDialog.show();
    }

    /**
     * Clears every flag and sets only the one at position, then picks the matching pair. The pairs
     * must match the ones ColorsViewManager draws at the same position. A position outside 0 to 5
     * clears every flag and leaves the previous colors in place.
     */
    @Override
    public void onColorSelect(int position) {
        for (int pos = 0; pos < customizeIconList.size(); pos++) {
            customizeIconList.get(pos).setSelected(false);
            if (pos == position) {
                customizeIconList.get(pos).setSelected(true);
            }
        }
        mColorAdapter.notifyDataSetChanged();

        switch (position) {
            case 0: {
                mColorLight = "#E41836";
                mColorDark = "#80262A";
                break;
            }
            case 1: {
                mColorLight = "#EC008B";
                mColorDark = "#760046";
                break;
            }
            case 2: {
                mColorLight = "#00ADEE";
                mColorDark = "#005777";
                break;
            }
            case 3: {
                mColorLight = "#11B6BC";
                mColorDark = "#095B5E";
                break;
            }
            case 4: {
                mColorLight = "#86C440";
                mColorDark = "#436220";
                break;
            }
            case 5: {
                mColorLight = "#40AD48";
                mColorDark = "#205724";
                break;
            }
        }
    }

    /**
     * Builds a top-to-bottom gradient from colorLight to colorDark with square corners.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a hex
     * value missing its "#".
     */
    @Override
    public Drawable getDrawable(String colorLight, String colorDark) {
        int[] colors = {Color.parseColor(colorLight), Color.parseColor(colorDark)};
        GradientDrawable mHolder = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mHolder.setCornerRadius(0f);
        return mHolder;
    }
}
