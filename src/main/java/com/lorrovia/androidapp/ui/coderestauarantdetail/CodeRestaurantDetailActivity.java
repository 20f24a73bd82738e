/*
 * Shows one restaurant branch: its purchasable codes, its rating, the user's available balance and
 * a prompt to review a past visit. onCreate reads a CodeBranch from the launching intent, binds
 * the views and starts two independent requests, one for restaurant details and one for pending
 * reviews. Each observer keeps the response from onNext and parses it on the main thread in
 * onComplete, then fills the views through setData or setPendingReviews. Tapping a code's
 * add-to-cart action routes by product type to one of three cart screens, passing along objects
 * taken from the details response.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.coderestaurant.CodesRestaurantDetailsResponse;
import com.lorrovia.androidapp.models.coderestaurant.TopupCode;
import com.lorrovia.androidapp.models.codeshome.CodePendingReview;
import com.lorrovia.androidapp.models.codeshome.CodePendingReviewResponse;
import com.lorrovia.androidapp.ui.base.BaseActivity;
import com.lorrovia.androidapp.ui.codecart.CodeBuy1Get1Activity;
import com.lorrovia.androidapp.ui.codecart.CodeDiscountActivity;
import com.lorrovia.androidapp.ui.codecart.CodeToCartActivity;
import com.lorrovia.androidapp.ui.codecart.SavedCardListener;
import com.lorrovia.androidapp.ui.coderestauarantdetail.codereview.AddReviewActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * The activity serves as its own row-click callback for the codes list and as a saved-card
 * listener, so the interface methods near the end are how list actions reach this screen.
 */
public class CodeRestaurantDetailActivity extends BaseActivity implements CodeRestaurantClick, View.OnClickListener, SavedCardListener {

    private ConstraintLayout mLayoutAvailBal;

    private SimpleDraweeView imgResBanner;
    private TextView mRestName, mTxvAvailBal;
    private TextView mRestCuisine;
    private TextView mRestLocation;
    private TextView mRating, mTxvReviewText;
    private TextView mReviewCount, mTxvReviewSubText;

    private LinearLayout mLayoutRating, mLayoutRateOne, mLayoutRateTwo, mLayoutRateThree, mLayoutRateFour, mLayoutRateFive;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * These intent extra keys are shared with the screens opened from here. KEY_REST_DETAILS
     * carries a CodeBranch into this screen and CodeRestDetailActivity, but a
     * CodeRestaurantDetails into the cart screens.
     */
    public static String KEY_REST_ID = "rest_id";
    public static String KEY_REST_DETAILS = "rest_details";
    public static String KEY_BRANCH_DETAILS = "branch_details";
    public static String KEY_PRODUCT = "product";
    public static String KEY_TAB = "current_tab";

    private ImageView mImgBack;
    private FrameLayout mFrameLayout;

    private LoaderLayout mLoaderLayout;
    private ShimmerFrameLayout mShimmerLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private Gson gson = new Gson();
    private Response<ResponseBody> restResponse;
    private Bundle bundle = new Bundle();
    private CodeBranch codeBranch;

    /**
     * Renders the CodesAvailable rows from the details response. It is filled once, in setData.
     */
    private BaseAdapter<CodeRestaurantDetailActivity> codeItemAdapter;
    /**
     * Stays null until the details request completes successfully. onAddCartClick reads restaurant
     * and branch details from it.
     */
    private CodesRestaurantDetailsResponse codesRestaurantDetailsResponse;

    private MaterialCardView mCardPendingReview;
    private ImageView imvClose;
    private TextView mTxvRate;

    /**
     * Holds the parsed pending-review list. Only its first entry is ever shown.
     */
    private CodePendingReviewResponse codePendingReviewResponse;

    /**
     * The two load requests add their subscriptions here so onDestroy can dispose them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_restaurant_detail);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        contentOnly();
        // Hides the status bar so the banner image can reach the top edge of the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Both requests build their query from this object's restaurant id, and the details
        // request also uses its branch id, so the caller must supply it under KEY_REST_DETAILS.
        codeBranch = (CodeBranch) getIntent().getSerializableExtra(KEY_REST_DETAILS);

        mLoaderLayout = findViewById(R.id.ldl_code_res_detail);
        imgResBanner = findViewById(R.id.imv_item_image);
        mRestName = findViewById(R.id.txv_rest_name);
        mRestCuisine = findViewById(R.id.txv_rest_cuisine);
        mRestLocation = findViewById(R.id.txv_rest_location);
        mImgBack = findViewById(R.id.img_back);
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        appBarLayout = findViewById(R.id.appbar);
        mShimmerLayout = findViewById(R.id.shimmer_layout);
        mFrameLayout = findViewById(R.id.layout_restaurant_detail_content);
        mLayoutRating = findViewById(R.id.layout_rating);
        RecyclerView recyclerCodes = findViewById(R.id.rcv_codes);
        mLayoutRateOne = findViewById(R.id.ll_rate_one);
        mLayoutRateTwo = findViewById(R.id.ll_rate_two);
        mLayoutRateThree = findViewById(R.id.ll_rate_three);
        mLayoutRateFour = findViewById(R.id.ll_rate_four);
        mLayoutRateFive = findViewById(R.id.ll_rate_five);
        mRating = findViewById(R.id.txv_rating);
        mReviewCount = findViewById(R.id.txv_review_count);
        mLayoutAvailBal = findViewById(R.id.layout_avail_codes);
        mTxvAvailBal = findViewById(R.id.txv_avail_balance);
        mCardPendingReview = findViewById(R.id.card_pending_review);
        imvClose = findViewById(R.id.imv_close);
        mTxvReviewText = findViewById(R.id.txv_review_text);
        mTxvReviewSubText = findViewById(R.id.txv_review_sub_text);
        mTxvRate = findViewById(R.id.txv_rate);
        TextView txvInfo = findViewById(R.id.txv_info);
        TextView txvReview = findViewById(R.id.txv_review);
        // Goes through onBackPressed so the back arrow and the system back button play the same
        // slide-right animation.
        mImgBack.setOnClickListener(v -> onBackPressed());

        recyclerCodes.setLayoutManager(new LinearLayoutManager(this));
        codeItemAdapter = new BaseAdapter<>(this, this);
        // Each CodesAvailable item in the adapter is drawn by CodeItemViewManager. Items of any
        // other class have no registered view manager here.
        codeItemAdapter.register(CodesAvailable.class, new CodeItemViewManager());
        recyclerCodes.setAdapter(codeItemAdapter);

        // The info and review labels open the same detail screen with the same branch. Only the
        // KEY_TAB value differs: 0 here, 3 for reviews.
        txvInfo.setOnClickListener(v -> {
            Intent i = new Intent(CodeRestaurantDetailActivity.this, CodeRestDetailActivity.class);
            i.putExtra(KEY_REST_DETAILS, codeBranch);
            i.putExtra(KEY_TAB, 0);
            startActivity(i);
        });

        txvReview.setOnClickListener(v -> {
            Intent i = new Intent(CodeRestaurantDetailActivity.this, CodeRestDetailActivity.class);
            i.putExtra(KEY_REST_DETAILS, codeBranch);
            i.putExtra(KEY_TAB, 3);
            startActivity(i);
        });


        // The two requests run concurrently and may finish in either order. They write to separate
        // views and separate fields, so neither depends on the other.
        getRestDetails();
        getPendingReview();

        // Sets up Fresco's image pipeline with progressive JPEG decoding, resizing and rotation
        // for network images, and downsampling to reduce decoded bitmap size.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();

        Fresco.initialize(this, config);
    }

    /**
     * Fetches the user's pending reviews for this restaurant and hands the parsed result to
     * setPendingReviews. An exception thrown while the request is being built or subscribed is
     * only printed; failures during the request go to ErrorHandler.
     */
    private void getPendingReview() {
        try {
            getApiService().getPendingReviews(getDataManager().ensureLogin().apiId, codeBranch.getRestId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        // Each observer keeps its own copy of the latest response, so onComplete
                        // parses the response of this request only.
                        private Response<ResponseBody> restResponse;

                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            restResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // onComplete runs only after a response has arrived without error.
                            // ensureNoError throws on an error payload, so the catch reports the
                            // problem instead of parsing it.
                            try {
                                JSONObject json = getDataManager().getResponseJson(restResponse);
                                getDataManager().ensureNoError(json);

                                // The JSONObject is turned back into JSON text so Gson can map it
                                // onto the response model.
                                codePendingReviewResponse = gson.fromJson(String.valueOf(json), CodePendingReviewResponse.class);

                                setPendingReviews();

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
     * Loads the restaurant and branch details, the available balance and the list of codes for
     * this branch. A shimmer placeholder covers the screen while the request is running.
     */
    private void getRestDetails() {
        try {
            getApiService().getCodesRestDetails(getDataManager().ensureLogin().apiId, codeBranch.getRestId(), codeBranch.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        private Response<ResponseBody> restResponse;

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Before the request runs, the shimmer is shown and the app bar and
                            // content are hidden. onComplete reverses these steps.
                            mDisposables.add(d);
                            mShimmerLayout.setVisibility(View.VISIBLE);
                            mShimmerLayout.startShimmer();
                            appBarLayout.setVisibility(View.GONE);
                            mFrameLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            restResponse = response;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject json = getDataManager().getResponseJson(restResponse);
                                getDataManager().ensureNoError(json);

                                codesRestaurantDetailsResponse = gson.fromJson(String.valueOf(json), CodesRestaurantDetailsResponse.class);

                                // The order matters here: the contents are shown and the views are
                                // filled by setData before the shimmer is swapped out. If setData
                                // throws, the catch below handles it.
                                mLoaderLayout.showContents();

                                setData();

                                mShimmerLayout.setVisibility(View.GONE);
                                mShimmerLayout.stopShimmer();
                                appBarLayout.setVisibility(View.VISIBLE);
                                mFrameLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                            }

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPendingReviews() {
        // An empty list hides the card. Otherwise only entry 0 is shown, and the listeners below
        // capture that entry.
        if (codePendingReviewResponse.getCodePendingReviewList().size() < 1) {
            mCardPendingReview.setVisibility(View.GONE);
        } else {

            CodePendingReview codePendingReview = codePendingReviewResponse.getCodePendingReviewList().get(0);
            mTxvReviewText.setText(codePendingReview.getReviewText());
            mTxvReviewSubText.setText(codePendingReview.getReviewSubText());

            mCardPendingReview.setVisibility(View.VISIBLE);
            // The card is hidden immediately, without waiting for the server. The dismissal is
            // then reported through cancelPendingReview.
            imvClose.setOnClickListener(v -> {
                mCardPendingReview.setVisibility(View.GONE);
                cancelPendingReview(codePendingReview.getId());
            });


            // Logs an analytics event, then opens AddReviewActivity. The restaurant id is passed
            // under the literal key "rest_id", the same string as KEY_REST_ID.
            mTxvRate.setOnClickListener(v -> {

                Bundle bundle = new Bundle();
                bundle.putString("Code_Rest_Detail_Screen", "btn_rate_click");
                mFirebaseAnalytics.logEvent("btn_rate_click", bundle);

                Intent i = new Intent(CodeRestaurantDetailActivity.this, AddReviewActivity.class);
                i.putExtra("rest_id", codePendingReview.getRestId());
                startActivity(i);
            });
        }
    }

    /**
     * Logs the dismissal to analytics, then posts the review id with the user's api_id to the
     * cancel endpoint. The response body is ignored, and only a request error is reported through
     * ErrorHandler.
     */
    private void cancelPendingReview(String id) {

        Bundle bundle = new Bundle();
        bundle.putString("Code_Rest_Detail_Screen", "cancel_pending_review");
        mFirebaseAnalytics.logEvent("cancel_pending_review", bundle);

        try {
            HashMap<String, Object> body = new HashMap<>();
            body.put("api_id", getDataManager().ensureLogin().apiId);
            body.put("id", id);

            getApiService().cancelReview(body).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the header, balance, rating and codes list from codesRestaurantDetailsResponse, so it
     * must only run after that field is parsed. If a numeric field cannot be parsed, the
     * NumberFormatException reaches the catch in the details onComplete.
     */
    private void setData() {

        CodeRestaurantDetails data = codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails();

        // The balance string is parsed only to decide visibility, and the raw string is what gets
        // displayed. For example, "25.5" shows "25.5 AED", while "0" or a negative value hides the
        // row.
        if (Double.parseDouble(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getAvailableBalance()) > 0) {
            mLayoutAvailBal.setVisibility(View.VISIBLE);
            mTxvAvailBal.setText(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getAvailableBalance() + " AED");
        } else {
            mLayoutAvailBal.setVisibility(View.GONE);
        }

        setToolbarTitle(data.getName());
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // only the banner's two bottom corners are rounded, by 14dp each.
        Glide.with(this).load(data.getImgPath())
                .centerCrop().transform(new GranularRoundedCorners(0, 0, UiUtils.dpToPixels(this, 14), UiUtils.dpToPixels(this, 14))).into(imgResBanner);

        mRestName.setText(data.getName());
        mRestCuisine.setText(data.getCuisines());
        mRestLocation.setText(codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails().getLocationName());

        setRatings(data);

        // Rows are appended to whatever the adapter already holds. A full refresh then redraws the
        // list.
        List<CodesAvailable> codeItemList = codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getCodes();

        codeItemAdapter.addAll(codeItemList);
        codeItemAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the rating text and vote count, then colours the first N rating pills according to the
     * band the numeric rating falls in.
     */
    private void setRatings(CodeRestaurantDetails data) {
        mRating.setText(data.getRating());
        mReviewCount.setText("(" + data.getReviewCount() + " Votes)");

        double rating = Double.parseDouble(data.getRating());

        // Bands are half-open: [1,2) tints one pill, [2,3) two, [3,4) three, [4,4.5) four, and 4.5
        // or more all five, each band with its own colour. For example, 3.7 falls in [3,4) and
        // tints pills one to three with color_rate_three.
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
            // A rating below 1, or NaN (which fails every comparison), hides the whole rating row.
            // INVISIBLE keeps its space in the layout, so nothing below it shifts.
            mLayoutRating.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Shows the restaurant name only when the app bar is fully collapsed, and swaps the back-arrow
     * icon so it stays visible against either background.
     */
    private void setToolbarTitle(String title) {

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow starts true, so the first callback that is not fully collapsed clears the
            // title and sets the expanded-state icon.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 (expanded) to minus the total scroll range
                // (collapsed). For example, with a range of 400, an offset of -400 gives 0 and
                // counts as collapsed.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(title);
                    collapsingToolbarLayout.setCollapsedTitleGravity(GravityCompat.START);
                    collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(CodeRestaurantDetailActivity.this, R.color.text_dark));
                    isShow = true;
                    mImgBack.setImageDrawable(AppCompatResources.getDrawable(CodeRestaurantDetailActivity.this, R.drawable.ic_back_light_black));
                } else if (isShow) {
                    mImgBack.setImageDrawable(AppCompatResources.getDrawable(CodeRestaurantDetailActivity.this, R.drawable.ic_codes_back));
                    collapsingToolbarLayout.setTitle("");
                    isShow = false;
                }
            }
        });
    }


    /**
     * Logs the click with its product type, then opens the cart screen for that type: "1" standard
     * cart, "2" discount, "3" buy-one-get-one, compared case-insensitively. Each screen receives
     * the product plus restaurant and branch details from the loaded response.
     */
    @Override
    public void onAddCartClick(CodesAvailable data) {

        Bundle bundle = new Bundle();
        bundle.putString("Code_Rest_Detail_Screen", "add_cart_click");
        bundle.putString("product_type", data.getProductType());
        mFirebaseAnalytics.logEvent("add_cart_click", bundle);

        if (data.getProductType().equalsIgnoreCase("2")) {
            Intent i = new Intent(this, CodeDiscountActivity.class);
            i.putExtra(KEY_PRODUCT, data);
            i.putExtra(KEY_REST_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails());
            i.putExtra(KEY_BRANCH_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails());
            startActivity(i);
        } else if (data.getProductType().equalsIgnoreCase("3")) {
            Intent i = new Intent(this, CodeBuy1Get1Activity.class);
            i.putExtra(KEY_PRODUCT, data);
            i.putExtra(KEY_REST_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails());
            i.putExtra(KEY_BRANCH_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails());
            startActivity(i);
        } else if (data.getProductType().equalsIgnoreCase("1")) {
            Intent i = new Intent(this, CodeToCartActivity.class);
            i.putExtra(KEY_PRODUCT, data);
            i.putExtra(KEY_REST_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getRestaurantDetails());
            i.putExtra(KEY_BRANCH_DETAILS, codesRestaurantDetailsResponse.getCodesRestaurantDetailsData().getBranchDetails());
            startActivity(i);
        }

        // Runs for every product type. With any other type, no screen opens but the slide-left
        // transition is still applied.
        Animatoo.animateSlideLeft(this);
    }

    /**
     * Required by the click interface. This screen does nothing with balance redemption, card,
     * top-up or generic view clicks, so these bodies stay empty.
     */
    @Override
    public void redeemBalance(CodesAvailable data) {
    }

    @Override
    public void onCardClick(SavedCard data) {

    }

    @Override
    public void onTopUpClick(TopupCode data) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Disposes the tracked load requests before the activity is torn down, so their callbacks stop
     * touching this activity's views.
     */
    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * Plays the slide-right transition, which matches the slide-left transition used when opening
     * cart screens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateSlideRight(this);
    }
}
