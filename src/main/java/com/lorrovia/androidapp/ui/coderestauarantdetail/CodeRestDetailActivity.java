/*
 * Shows the detail screen for one restaurant branch. The CodeBranch comes from the intent under
 * KEY_REST_DETAILS, and the starting tab comes from KEY_TAB. onCreate binds the views and requests
 * the branch details using the logged-in user's apiId and the branch's restaurant and branch ids.
 * When the request completes, setData fills the header, the collapsing title and the rating bar,
 * and builds the shared bundle that the overview fragment reads. onTabSelected then swaps the
 * content container: the overview gets that shared bundle, while the photo, menu and review
 * fragments get only "rest_id". The subscription is disposed in onDestroy.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsResponse;
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class CodeRestDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private TabLayout mTabLayout;
    /**
     * Holds the response between onNext and onComplete.
     */
    private Response<ResponseBody> restResponse;
    private Disposable restDisposable;
    private CodesRestaurantDetailsResponse codesRestaurantDetailsResponse;
    /**
     * Shared arguments for every overview fragment. It is empty until setData fills it with the
     * codes list, the overview, and the restaurant and branch details.
     */
    private Bundle bundle = new Bundle();
    private Gson gson = new Gson();
    private LoaderLayout mLoaderLayout;
    private SimpleDraweeView imgResBanner;
    private TextView mRestName;
    private TextView mRestCuisine;
    private TextView mRestServices;
    private TextView mRestFacilities;
    private TextView mRestLocation;
    private ImageView mImgBack;
    /**
     * Required extra in the launching intent; both the details request and the per-tab "rest_id"
     * arguments read their ids from it.
     */
    private CodeBranch codeBranch;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout mLayoutRateOne, mLayoutRateTwo, mLayoutRateThree, mLayoutRateFour, mLayoutRateFive;
    private TextView mRating, mReviewCount;
    private LinearLayout mLayoutRating;
    /**
     * Tab to open once the data arrives; defaults to 0 (the overview) when the intent has no
     * KEY_TAB.
     */
    private int currentTab;
    public static String KEY_TAB = "current_tab";
    /**
     * This key reads the incoming CodeBranch and also stores the fetched CodeRestaurantDetails in
     * the overview bundle.
     */
    public static String KEY_REST_DETAILS = "rest_details";
    public static String KEY_BRANCH_DETAILS = "branch_details";
    public static final String KEY_SEARCH_DATA = "search_data";
    public static String KEY_REST_ID = "rest_id";
    public static String KEY_PRODUCT = "product";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_rest_detail);
        contentOnly();

        // Sets full-screen window flags so the banner can sit under the status bar area.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        codeBranch = (CodeBranch) getIntent().getSerializableExtra(KEY_REST_DETAILS);
        currentTab = getIntent().getIntExtra(KEY_TAB, 0);
        mLoaderLayout = findViewById(R.id.ldl_code_res_detail);


        imgResBanner = findViewById(R.id.imv_item_image);
        mTabLayout = findViewById(R.id.tab_layout_code_detail);
        mRestName = findViewById(R.id.txv_rest_name);
        mRestCuisine = findViewById(R.id.txv_rest_cuisine);
        mRestServices = findViewById(R.id.txv_rest_services);
        mRestFacilities = findViewById(R.id.txv_rest_facilities);
        mRestLocation = findViewById(R.id.txv_rest_location);
        mImgBack = findViewById(R.id.img_back);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.appbar);
        mLayoutRateOne = findViewById(R.id.ll_rate_one);
        mLayoutRateTwo = findViewById(R.id.ll_rate_two);
        mLayoutRateThree = findViewById(R.id.ll_rate_three);
        mLayoutRateFour = findViewById(R.id.ll_rate_four);
        mLayoutRateFive = findViewById(R.id.ll_rate_five);
        mRating = findViewById(R.id.txv_rating);
        mReviewCount = findViewById(R.id.txv_review_count);
        mLayoutRating = findViewById(R.id.layout_rating);
        TextView mInfo = findViewById(R.id.txv_info);
        TextView mReview = findViewById(R.id.txv_review);
        ImageView mImgReview = findViewById(R.id.imv_review);
        // The info and review header items are hidden on this screen.
        mInfo.setVisibility(View.GONE);
        mReview.setVisibility(View.GONE);
        mImgReview.setVisibility(View.GONE);

        mImgBack.setOnClickListener(v -> onBackPressed());

        // The listener is registered before any tab is selected, so the select() call in setData
        // reaches onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);

        // The request starts before Fresco is initialized below; Fresco is only set up at the end
        // of onCreate.
        getRestDetails();


        // Configures the Fresco pipeline with progressive JPEG decoding, plus resizing and
        // downsampling of network images.
        ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, imagePipelineConfig);

    }

    private void getRestDetails() {
        try {
            // ensureLogin supplies the user's apiId; the restaurant id and branch id both come
            // from codeBranch.
            getApiService().getCodesRestDetails(getDataManager().ensureLogin().apiId, codeBranch.getRestId(), codeBranch.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            restDisposable = d;
                            mLoaderLayout.showProgress();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> value) {
                            restResponse = value;

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);

                        }

                        @Override
                        public void onComplete() {
                            try {

                                // Parsing waits for completion so the single stored response is
                                // read once. Any exception here or inside setData, such as an
                                // unparsable rating, becomes an error status on the loader.
                                JSONObject jsonObject = getDataManager().getResponseJson(restResponse);
                                getDataManager().ensureNoError(jsonObject);

                                codesRestaurantDetailsResponse = gson.fromJson(String.valueOf(jsonObject), CodesRestaurantDetailsResponse.class);
                                // Contents are shown before setData fills them, so the views
                                // briefly appear with their layout defaults.
                                mLoaderLayout.showContents();
                                setData();


                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On each offset change, scrollRange + verticalOffset equals 0 only when the bar is fully
     * collapsed. For example, with a range of 400 and an offset of -400, the title and the dark
     * back icon are shown. isShow makes the expanded branch clear the title only once per
     * collapse, not on every scroll step. It starts true, so the first expanded callback clears
     * the title.
     */
    private void setToolbarTitle(String title) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollRange = appBarLayout.getTotalScrollRange();
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(title);
                    collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.START);
                    collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(CodeRestDetailActivity.this, R.color.text_dark));
                    isShow = true;
                    mImgBack.setImageDrawable(AppCompatResources.getDrawable(CodeRestDetailActivity.this, R.drawable.ic_back_light_black));
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle("");

                    isShow = false;
                    mImgBack.setImageDrawable(AppCompatResources.getDrawable(CodeRestDetailActivity.this, R.drawable.ic_codes_back));

                }
            }
        });
    }

    private void setData() {
        CodeRestaurantDetails codeRestaurantDetails = codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails();

        setToolbarTitle(codeRestaurantDetails.getName());
        Glide.with(this)
                .load(codeRestaurantDetails.getImgPath())
                .transform(new GranularRoundedCorners(0, 0, UiUtils.dpToPixels(this, 14), UiUtils.dpToPixels(this, 14)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgResBanner);

        mRestName.setText(codeRestaurantDetails.getName());
        mRestCuisine.setText(codeRestaurantDetails.getCuisines());
        mRestServices.setText(codeRestaurantDetails.getServices());
        mRestFacilities.setText(codeRestaurantDetails.getFacilities());
        mRestLocation.setText(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails().getLocationName());

        List<CodesAvailable> codesAvailableList = codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getCodes();

        // A synthetic entry of type 0 carries the top-up codes and the available balance.
        // Inserting it at index 0 makes it the first item of the codes list that the overview
        // reads. This changes the list held inside the response.
        CodesAvailable codesAvailable = new CodesAvailable();
        codesAvailable.setType(0);
        codesAvailable.setTopupCodes(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getTopupCodes());
        codesAvailable.setAvailableBalance(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getAvailableBalance());

        codesAvailableList.add(0, codesAvailable);
        // The cast works because Gson builds List fields as ArrayList, which is Serializable.
        bundle.putSerializable("codes", (Serializable) codesAvailableList);
        bundle.putSerializable("over_view", codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getOverview());
        bundle.putSerializable(KEY_REST_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails());
        bundle.putSerializable(KEY_BRANCH_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails());
        setRatings(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails());

        // If currentTab is not 0, select() fires onTabSelected, which commits that tab's fragment.
        // If tab 0 is already the selected tab, TabLayout only calls onTabReselected, which is
        // empty, so the overview is committed directly below.
        mTabLayout.getTabAt(currentTab).select();

        if (currentTab == 0) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            CodeOverviewFragment restaurantOverviewFragment = new CodeOverviewFragment();
            restaurantOverviewFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.layout_restaurant_detail_content, restaurantOverviewFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Tints one bar per whole point of rating, each band with its own color: [1,2) one bar, [2,3)
     * two, [3,4) three, [4,4.5) four, and 4.5 or more all five. For example, 3.7 tints three bars
     * with color_rate_three. A rating below 1 hides the whole rating layout.
     */
    private void setRatings(CodeRestaurantDetails restDetails) {
        mRating.setText(restDetails.getRating());
        mReviewCount.setText("(" + restDetails.getReviewCount() + " Votes)");
        // The rating string is parsed as a double; a non-numeric value throws and ends in the
        // error status set in onComplete.
        double rating = Double.parseDouble(restDetails.getRating());
        if (rating < 2 && rating >= 1) {
            mLayoutRateOne.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_one));
        } else if (rating < 3 && rating >= 2) {
            mLayoutRateOne.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_two));
            mLayoutRateTwo.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_two));
        } else if (rating < 4 && rating >= 3) {
            mLayoutRateOne.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_three));
            mLayoutRateTwo.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_three));
            mLayoutRateThree.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_three));
        } else if (rating < 4.5 && rating >= 4) {
            mLayoutRateOne.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_four));
            mLayoutRateTwo.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_four));
            mLayoutRateThree.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_four));
            mLayoutRateFour.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_four));
        } else if (rating >= 4.5) {
            mLayoutRateOne.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_five));
            mLayoutRateTwo.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_five));
            mLayoutRateThree.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_five));
            mLayoutRateFour.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_five));
            mLayoutRateFive.setBackgroundTintList(AppCompatResources.getColorStateList(this, R.color.color_rate_five));
        } else {
            mLayoutRating.setVisibility(View.GONE);
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // This local bundle hides the field; the overview case uses this.bundle to pass the shared
        // details.
        Bundle bundle = new Bundle();
        bundle.putString("Code_Rest_Detail_Screen", "tab_selected");
        bundle.putString("selected_tab", String.valueOf(mTabLayout.getSelectedTabPosition()));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // The photo, menu and review tabs load their own data, so they only receive the restaurant
        // id.
        Bundle restIdArgs = new Bundle();
        restIdArgs.putString("rest_id", codeBranch.getRestId());
        // Switches on the layout's selected position rather than the tab argument: 0 is overview,
        // 1 photos, 2 menu, 3 reviews. Any other position commits nothing.
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                //Code Overview
                CodeOverviewFragment restaurantOverviewFragment = new CodeOverviewFragment();
                // Each new overview fragment gets the same shared bundle, so returning to tab 0
                // shows the details loaded in setData.
                restaurantOverviewFragment.setArguments(this.bundle);
                fragmentTransaction.replace(R.id.layout_restaurant_detail_content, restaurantOverviewFragment);
                fragmentTransaction.commit();
                break;
            case 1:
                //Rest Photos
                CodePhotoFragment restaurantPhotosFragment = new CodePhotoFragment();
                restaurantPhotosFragment.setArguments(restIdArgs);
                fragmentTransaction.replace(R.id.layout_restaurant_detail_content, restaurantPhotosFragment);
                fragmentTransaction.commit();

                break;
            case 2:
                //Rest Menu
                CodeMenuFragment restaurantMenuFragment = new CodeMenuFragment();
                restaurantMenuFragment.setArguments(restIdArgs);
                fragmentTransaction.replace(R.id.layout_restaurant_detail_content, restaurantMenuFragment);
                fragmentTransaction.commit();
                break;
            case 3:
                //Rest Review
                CodeReviewFragment restaurantReviewFragment = new CodeReviewFragment();
                restaurantReviewFragment.setArguments(restIdArgs);
                fragmentTransaction.replace(R.id.layout_restaurant_detail_content, restaurantReviewFragment);
                fragmentTransaction.commit();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The activity is finished and then a slide-right transition is played for the exit.
        finish();
        Animatoo.animateSlideRight(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the details callbacks from touching views after the activity is
        // destroyed.
        if (restDisposable != null) {
            restDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
