/*
 * Shows one restaurant branch's overview (services, facilities, cuisines, hours, address and a map
 * pin) beside a list of codes, and runs the payment flows those codes lead to. Discount and
 * buy-one-get-one list items start their own activities, while the top-up sheet, and the discount,
 * buy-one-get-one and redeem sheets built here, share fields for the chosen card, loaders and
 * card-row views, so each new sheet rebinds them. Saved cards are fetched when the view is
 * created; that result fills savedCards, rebuilds the card-picker sheet and lets each sheet
 * preselect the first card as cardId. Every server call is an RxJava Observable run on the io
 * scheduler and observed on the main thread, where onNext parks the response in a field and
 * onComplete parses it. Discount and buy-one-get-one confirmation takes two steps: a verify call
 * fills verifyDiscountVoucherResponse, any amount edit clears it, and the confirm button verifies
 * again while it is null.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdflynn.android.library.checkview.CheckView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.BaseAdapter;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.UiUtils;
import com.lorrovia.androidapp.data.api.ApiClient;
import com.lorrovia.androidapp.data.api.ApiService;
import com.lorrovia.androidapp.data.api.JSONParse;
import com.lorrovia.androidapp.errors.ErrorHandler;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucher;
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucherResponse;
import com.lorrovia.androidapp.models.codeproductdetails.CodeProductDetails;
import com.lorrovia.androidapp.models.codeproductdetails.CodeProductDetailsResponse;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranchDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.coderestaurant.Overview;
import com.lorrovia.androidapp.models.coderestaurant.TopupCode;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.models.codesorder.VerifyCodesBalance;
import com.lorrovia.androidapp.models.codesorder.VerifyCodesBalanceResponse;
import com.lorrovia.androidapp.ui.card.AddCardActivity;
import com.lorrovia.androidapp.ui.codecart.CodeBuy1Get1Activity;
import com.lorrovia.androidapp.ui.codecart.CodeDiscountActivity;
import com.lorrovia.androidapp.ui.codecart.RedeemCodeActivity;
import com.lorrovia.androidapp.ui.codecart.SavedCardListView;
import com.lorrovia.androidapp.ui.codecart.SavedCardListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Serves as the code list's click handler, the shared OnClickListener for every sheet's rows and
 * buttons, the card picker's listener and the map's ready callback, so all four kinds of event end
 * in methods of this one instance.
 */
public class CodeOverviewFragment extends Fragment implements CodeRestaurantClick, View.OnClickListener, SavedCardListener, OnMapReadyCallback {

    private TextView mResServices;
    private TextView mResFacilities;
    private TextView mResCuisines;
    private TextView mResTimings;
    private TextView mResAddress;
    private RecyclerView mCodeList;
    /**
     * Adapter for mCodeList; it is given this fragment as its CodeRestaurantClick, whose
     * onAddCartClick, redeemBalance and onTopUpClick methods below handle the list's clicks.
     */
    private CodeItemAdapter codeItemAdapter;
    private CodeRestaurantDetails codeRestaurantDetails;
    private CodeBranchDetails codeBranchDetails;
    /**
     * Loader wrapping the page; the page-level network handlers switch it between progress and
     * content and hand it to ErrorHandler on failure.
     */
    private LoaderLayout mLoaderLayout;
    /**
     * Codes passed in under the "codes" argument; after a redeem or top-up, item 0 also takes the
     * remaining balance returned by the server.
     */
    private List<CodesAvailable> codesAvailableList;
    private Gson gson = new Gson();
    /**
     * Holds the raw response between onNext and onComplete for the product-details,
     * discount-verify and buy-one-get-one-verify calls, which all share it.
     */
    private Response<ResponseBody> discountResponse;
    private CodeProductDetailsResponse codeProductDetailsResponse;
    /**
     * Product sold in the open discount or buy-one-get-one sheet; taken from
     * codeProductDetailsResponse when that sheet is filled and read by the verify and confirm
     * requests.
     */
    private CodeProductDetails codeProductDetails;
    /**
     * The current purchase sheet (discount, buy-one-get-one, top-up or redeem); each loader method
     * replaces it, and addNewCard and loadOrderPlaced dismiss it.
     */
    private BottomSheetDialog bottomSheetRedeemDialog;
    private TextView txvDiscountRestName;
    private TextView txvDiscountSave;
    private TextView txvDiscountTerms;
    private TextView txvDiscountLocation;
    private EditText etDiscountAmount;
    /**
     * Amount typed in the discount sheet with spaces and the " AED" suffix stripped; "" means
     * nothing entered and blocks verification.
     */
    private String enteredDiscountAmount = "";
    private LoaderLayout mLoaderCodeDiscount;
    /**
     * Result of the last discount or buy-one-get-one verify; null means the current amounts are
     * unverified, so the confirm button verifies instead of ordering. Reset to null whenever a
     * sheet is filled or an amount changes.
     */
    private VerifyDiscountVoucherResponse verifyDiscountVoucherResponse;
    private TextView txvDiscountVoucherName;
    private LinearLayout layoutDiscount;
    private TextView txvDiscountTotalAmount;
    private TextView txvDiscountText;
    private TextView txvDiscountPayableAmount;
    /**
     * Raw response shared by the three confirm calls for discount, buy-one-get-one and top-up.
     */
    private Response<ResponseBody> confirmResponse;
    private CodesOrderPlacedResponse codesOrderPlacedResponse;
    private EditText etBuy1Get1Amount;
    private LoaderLayout mLoaderCodeBuy1Get1;
    /**
     * Bill total typed in the buy-one-get-one sheet, stripped of the suffix; "" blocks
     * verification and confirmation.
     */
    private String buy1Get1TotalAmt = "";
    private LinearLayout layoutBuy1Get1;
    private TextView txvBuy1Get1TotalAmount;
    private TextView txvBuy1Get1SaveText;
    private TextView txvBuy1Get1Terms;
    private TextView txvBuy1Get1SavedText;
    private TextInputLayout txtInputBuy1Get1Amount;
    private EditText etBuy1Get1FreeDishtAmount;
    /**
     * Free-dish amount typed in the buy-one-get-one sheet, stripped the same way as the total.
     */
    private String buy1Get1FreeDishAmt = "";
    private TextInputLayout txtInputBuy1Get1FreeDish;
    private TextView txvBuy1Get1VoucherName;
    private TextView txvTotalAmountBuy1Get1;
    private LinearLayout layoutPayableBuy1Get1;
    /**
     * Card image and label views of whichever sheet was built last; setCard writes to these, so it
     * must run after that sheet's findViewById calls.
     */
    private SimpleDraweeView mImvCard;
    private TextView txvCardName;
    private TextView txvCardNumber;
    private TextView txvExpiryDate;
    private TextInputLayout txvInputDiscountAmountRedeem;
    private LinearLayout layoutPayableDiscount;
    private TextView txvPayableAmountDiscount;
    /**
     * Add-card and chosen-card rows of the current sheet; each loader shows exactly one of them,
     * picked by whether savedCards is empty.
     */
    private LinearLayout layoutAddCard;
    private LinearLayout mLayoutPayment;
    /**
     * Card-picker sheet listing savedCards; rebuilt by loadPaymentView after each successful card
     * fetch and opened from a sheet's chosen-card row.
     */
    private BottomSheetDialog bottomSheetPaymentDialog;
    /**
     * "" means no card is chosen. It starts as "" and is changed only by setCard or by a sheet
     * opened with no saved cards.
     */
    private String cardId = "";
    /**
     * ONLINE once setCard chooses a card, ALL when a sheet opens with no saved cards; sent as
     * payment_type by the discount and buy-one-get-one confirms.
     */
    private PayMethod paymentMethod;
    /**
     * Starts empty and is replaced only when a card fetch passes its checks; every sheet reads its
     * size and first element to decide which card row to show.
     */
    private List<SavedCard> savedCards = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Request code for AddCardActivity; onActivityResult matches it to reload the card list.
     */
    public static final int REQUEST_ADD_CARD = 1111;
    private LinearLayout layoutCard;
    private LinearLayout layoutAddNewCard;
    private RecyclerView mRcvCards;
    private BaseAdapter<SavedCardListener> mCardAdapter;
    /**
     * Raw response shared by the card-list fetch and the set-default call in onCardClick.
     */
    private Response<ResponseBody> cardResponse;
    private TextView mTxvCardName;
    private TextView mTxvManageCard;
    private GoogleMap map;
    private EditText etRedeemAmount;
    private TextView mCodeAvailableBalance;
    /**
     * Id of the top-up product in the open top-up sheet, sent as product_id by confirmTopUp.
     */
    private String mTopUpId;
    private LoaderLayout mLoaderTopUp;
    /**
     * Verified redeem breakdown read by setRedeemBalanceData to fill the redeem sheet.
     */
    private VerifyCodesBalanceResponse verifyRedeemBalanceResponse;
    private TextView mCodeDeductedBalance;
    private TextView mCodeRemainingBalance;
    private TextView mCodeCardDeduction;
    private LinearLayout mLayoutRedeemVerified;
    /**
     * Amount typed in the redeem sheet, stripped of the suffix; "" blocks verification and
     * confirmation.
     */
    private String redeemAmount = "";
    /**
     * Raw response shared by the redeem verify and redeem confirm calls.
     */
    private Response<ResponseBody> redeemResponse;
    private LoaderLayout mLoaderRedeemCodes;
    private TextInputLayout txtInputRedeem;
    private TextView txvTotalBalance;
    private TextView txvTotalBalanceRedeem;
    private LinearLayout layoutPayableRedeem;
    private AddCardResponse addCardResponse;
    private MapView mMapView;
    private TextView mDiscountedAmount;
    private NestedScrollView nestedScrollView;
    /**
     * Keys for the extras put on the intents started here; onCreateView also reads its own
     * arguments under the first two.
     */
    public static String KEY_REST_DETAILS = "rest_details";
    public static String KEY_BRANCH_DETAILS = "branch_details";
    public static String KEY_PRODUCT = "product";
    private String discountAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads four Serializable arguments; getArguments() must be non-null and hold "over_view"
        // and the branch details, since both are dereferenced below without checks.
        View v = inflater.inflate(R.layout.fragment_code_overview, container, false);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        codesAvailableList = (List<CodesAvailable>) getArguments().getSerializable("codes");
        Overview overview = (Overview) getArguments().getSerializable("over_view");
        codeRestaurantDetails = (CodeRestaurantDetails) getArguments().getSerializable(KEY_REST_DETAILS);
        codeBranchDetails = (CodeBranchDetails) getArguments().getSerializable(KEY_BRANCH_DETAILS);
        mResServices = v.findViewById(R.id.txv_res_services);
        mResFacilities = v.findViewById(R.id.txv_res_facilities);
        mResCuisines = v.findViewById(R.id.txv_res_cuisine);
        mResTimings = v.findViewById(R.id.txv_res_timings);
        mResAddress = v.findViewById(R.id.txv_res_address);
        mCodeList = v.findViewById(R.id.rcv_codes);
        mLoaderLayout = v.findViewById(R.id.ll_code_over_view);
        nestedScrollView = v.findViewById(R.id.scroll_view);
        TextView txvDirection = v.findViewById(R.id.txv_direction);
        mMapView = v.findViewById(R.id.map_view);
        // MapView needs its host to forward lifecycle calls; this onCreate pairs with the
        // onResume, onPause, onDestroy and onLowMemory overrides further down, and getMapAsync
        // later calls onMapReady on this fragment.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
        txvDirection.setOnClickListener(this);


        codeItemAdapter = new CodeItemAdapter(getContext(), this);
        mCodeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is disabled here and again through ViewCompat, so the list does not
        // take part in nested scrolling with the page's scroll view.
        mCodeList.setNestedScrollingEnabled(false);
        mCodeList.setAdapter(codeItemAdapter);
        ViewCompat.setNestedScrollingEnabled(mCodeList, false);


        mResServices.setText(overview.getServices());
        mResFacilities.setText(overview.getFacilities());
        mResCuisines.setText(overview.getCusines());
        // Hours are joined as "open to close"; for example "10:00" and "23:00" give "10:00 to
        // 23:00".
        mResTimings.setText(codeBranchDetails.getOpenTime() + " to " + codeBranchDetails.getCloseTime());
        mResAddress.setText(codeBranchDetails.getAddress());

        // The adapter is filled once from the argument list; later, redeem and top-up update an
        // item of codesAvailableList and call notifyDataSetChanged to redraw it.
        codeItemAdapter.addAll(codesAvailableList);
        codeItemAdapter.notifyDataSetChanged();

        // Cards are requested as soon as the view exists, so the card-picker sheet and the
        // first-card preselection are ready before a sheet needs them.
        getSavedCard();
        return v;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onAddCartClick(CodesAvailable data) {
        Bundle bundle = new Bundle();
        bundle.putString("code_overview", "on_add_cart_click");
        bundle.putString("product_type", data.getProductType());
        mFirebaseAnalytics.logEvent("btn_rate_click", bundle);
        Intent intent = new Intent();
        if (data.getProductType().equalsIgnoreCase("2")) {
            intent = new Intent(getActivity(), CodeDiscountActivity.class);
            intent.putExtra(KEY_PRODUCT, data);
            intent.putExtra(KEY_REST_DETAILS, codeRestaurantDetails);
            intent.putExtra(KEY_BRANCH_DETAILS, codeBranchDetails);
            startActivity(intent);
        } else if (data.getProductType().equalsIgnoreCase("3")) {
            intent = new Intent(getActivity(), CodeBuy1Get1Activity.class);
            intent.putExtra(KEY_PRODUCT, data);
            intent.putExtra(KEY_REST_DETAILS, codeRestaurantDetails);
            intent.putExtra(KEY_BRANCH_DETAILS, codeBranchDetails);
            startActivity(intent);
        } else if (data.getProductType().equalsIgnoreCase("1")) {

        }
        Animatoo.animateSlideLeft(getActivity());
    }

    /**
     * Fetches the user's saved cards. onComplete parses them into savedCards and rebuilds the
     * card-picker sheet; any failure while reading the response is swallowed, leaving the previous
     * list and picker in place. Called on view creation, after a card is added and after a new
     * default card is set.
     */
    private void getSavedCard() {
        try {

            // ensureLogin() runs on the calling thread before subscribing, so a failure there, or
            // while building the request, is only printed by the outer catch.
            final Observable<Response<ResponseBody>> observable = getApiService().getUserCards(App.getDataManager().ensureLogin().apiId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            cardResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error leaves savedCards and the picker unchanged and
                            // lets ErrorHandler update the page loader.
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            // Called before parsing, so the page leaves its loader even when the
                            // parse below throws.
                            mLoaderLayout.showContents();
                            try {
                                final JSONObject resp = App.getDataManager().getResponseJson(cardResponse);
                                App.getDataManager().ensureNoError(resp);
                                savedCards = JSONParse.parseSavedCards(resp);
                                // Each successful fetch builds a new picker and replaces
                                // bottomSheetPaymentDialog, so the picker lists the cards from the
                                // latest fetch.
                                loadPaymentView();
                            } catch (Exception ignored) {
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads details of a discount ("2") or buy-one-get-one ("3") product and opens the matching
     * sheet built in this class; other types are parsed but open no sheet. The page loader shows
     * progress while the request runs.
     */
    private void getProductDetails(CodesAvailable data) {

        try {
            final Observable<Response<ResponseBody>> observable = getApiService().getCodesRestProductDetails(App.getDataManager().ensureLogin().apiId,
                    codeRestaurantDetails.getId(), data.getId(), data.getProductType());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderLayout.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            discountResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                JSONObject response = App.getDataManager().getResponseJson(discountResponse);
                                App.getDataManager().ensureNoError(response);
                                // The checked JSON is turned back into a string so Gson can map it
                                // onto the response model.
                                codeProductDetailsResponse = gson.fromJson(String.valueOf(response), CodeProductDetailsResponse.class);
                                if (data.getProductType().equalsIgnoreCase("2")) {
                                    loadCodeDiscountView();
                                } else if (data.getProductType().equalsIgnoreCase("3")) {
                                    loadCodeBuy1Get1View();
                                }
                                // Content is shown after the sheet opens; an exception from
                                // parsing or from building the sheet goes to ErrorHandler with the
                                // page loader instead.
                                mLoaderLayout.showContents();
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
     * Fills the discount sheet and wires its amount field. The sheet is shown first, then the
     * typed amount and verification are cleared so a reopened sheet starts unverified. Enter or
     * Done with no amount marks the field in error and hides the result block; with an amount it
     * verifies. The text watcher keeps the field as the number followed by " AED".
     */
    private void setDiscountData() {
        bottomSheetRedeemDialog.show();
        enteredDiscountAmount = "";
        verifyDiscountVoucherResponse = null;
        // Needs codeProductDetailsResponse from getProductDetails; the product kept here is later
        // read by verifyDiscountVoucher and confirmDiscountOrder.
        codeProductDetails = codeProductDetailsResponse.getCodeProductDetails();
        txvDiscountTerms.setText(codeProductDetails.getTerms());
        txvDiscountSave.setText(codeProductDetails.getSaveText());
        txvDiscountLocation.setText(codeBranchDetails.getLocationName());
        txvDiscountVoucherName.setText(codeProductDetails.getName());
        etDiscountAmount.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter key arrives with a KeyEvent, a soft-keyboard Done only with the
            // action id, so both are checked.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                if (enteredDiscountAmount.equalsIgnoreCase("")) {
                    // A single space marks the TextInputLayout in error with no visible message;
                    // the watcher's empty string clears that mark once an amount is typed.
                    txvInputDiscountAmountRedeem.setError(" ");
                    etDiscountAmount.requestFocus();
                    layoutDiscount.setVisibility(View.INVISIBLE);
                } else {
                    verifyDiscountVoucher();
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(enteredDiscountAmount)) {
                    // The watcher is removed around setText because setText fires onTextChanged
                    // again and would re-enter this method; it is added back right after.
                    etDiscountAmount.removeTextChangedListener(this);

                    // Only spaces and capital A, E and D are removed. With "50 AED" shown, typing
                    // 0 before the suffix gives "500 AED", which cleans to "500", differs from the
                    // stored "50" and clears verification. Deleting the final D instead gives "50
                    // AE", which cleans back to "50", so verification is kept and the suffix is
                    // written back.
                    String cleanString = s.toString().replaceAll(" ", "");
                    cleanString = cleanString.replaceAll("A", "");
                    cleanString = cleanString.replaceAll("E", "");
                    cleanString = cleanString.replaceAll("D", "");

                    if (!cleanString.equals(enteredDiscountAmount)) {
                        // A changed amount voids the last verification, so the confirm button must
                        // verify again before ordering.
                        verifyDiscountVoucherResponse = null;
                    }
                    enteredDiscountAmount = cleanString;

                    etDiscountAmount.setText(cleanString + " " + "AED");
                    // Places the cursor at the end of the number, just before " AED", so further
                    // typing extends the number.
                    etDiscountAmount.setSelection(cleanString.length());
                    etDiscountAmount.addTextChangedListener(this);
                    if (!enteredDiscountAmount.equalsIgnoreCase("")) {
                        // An empty string clears the error mark set by the Done handler or the
                        // confirm button.
                        txvInputDiscountAmountRedeem.setError("");
                        etDiscountAmount.requestFocus();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the entered amount with the restaurant, branch and product to be priced. On success
     * the result is stored in verifyDiscountVoucherResponse, which lets the next confirm tap call
     * confirmDiscountOrder, and setDiscountCalculation shows the totals. The discount sheet's
     * loader shows progress; a failure in reading or checking the response shows an error message
     * through the activity instead.
     */
    private void verifyDiscountVoucher() {
        try {
            HashMap<String, Object> verifyDiscount = new HashMap<>();
            verifyDiscount.put("api_id", App.getDataManager().ensureLogin().apiId);
            // rest_id is taken from the product details here, while the redeem and top-up calls
            // use codeRestaurantDetails.
            verifyDiscount.put("rest_id", codeProductDetails.getRestaurantId());
            // The amount is sent as the stripped string kept by the watcher, for example "50".
            verifyDiscount.put("amount", enteredDiscountAmount);
            verifyDiscount.put("branch_id", codeBranchDetails.getId());
            verifyDiscount.put("product_id", codeProductDetails.getId());
            verifyDiscount.put("product_type", codeProductDetails.getProductType());
            final Observable<Response<ResponseBody>> observable = getApiService().verifyDiscountVoucher(verifyDiscount);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderCodeDiscount.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            discountResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderCodeDiscount, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderCodeDiscount.showContents();
                            try {
                                JSONObject resp = App.getDataManager().getResponseJson(discountResponse);
                                App.getDataManager().ensureNoError(resp);
                                verifyDiscountVoucherResponse = gson.fromJson(String.valueOf(resp), VerifyDiscountVoucherResponse.class);
                                setDiscountCalculation();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(getActivity(), e);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the server how a typed redeem amount splits between the code balance and the card, and
     * shows that split through setRedeemBalanceData. The four values are passed as separate
     * arguments, and the redeem sheet's loader takes the progress and any error.
     */
    private void verifyRedeemBalance() {

        try {
            final Observable<Response<ResponseBody>> observable = getApiService().verifyRedeemBalance(App.getDataManager().ensureLogin().apiId, codeRestaurantDetails.getId(), codeBranchDetails.getId(), redeemAmount);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderRedeemCodes.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            redeemResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderRedeemCodes, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderRedeemCodes.showContents();
                            try {
                                JSONObject resp = App.getDataManager().getResponseJson(redeemResponse);
                                App.getDataManager().ensureNoError(resp);
                                verifyRedeemBalanceResponse = gson.fromJson(String.valueOf(resp), VerifyCodesBalanceResponse.class);
                                setRedeemBalanceData();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderRedeemCodes, e);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms a redeem for redeemAmount with the chosen cardId; onClick calls it only when both
     * are non-empty. On success the list redraws with the new balance and the order-placed sheet
     * replaces the redeem sheet.
     */
    private void redeemBalance() {
        try {
            HashMap<String, Object> redeemConfirm = new HashMap<>();
            redeemConfirm.put("api_id", App.getDataManager().ensureLogin().apiId);
            redeemConfirm.put("rest_id", codeRestaurantDetails.getId());
            redeemConfirm.put("branch_id", codeBranchDetails.getId());
            redeemConfirm.put("redeem_amount", redeemAmount);
            redeemConfirm.put("card_id", cardId);
            final Observable<Response<ResponseBody>> observable = getApiService().confirmCodesRedeem(redeemConfirm);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderRedeemCodes.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            redeemResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderRedeemCodes, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderRedeemCodes.showContents();
                            try {
                                JSONObject resp = App.getDataManager().getResponseJson(redeemResponse);
                                App.getDataManager().ensureNoError(resp);
                                codesOrderPlacedResponse = gson.fromJson(String.valueOf(resp), CodesOrderPlacedResponse.class);
                                // Only the first code in the list takes the returned remaining
                                // balance; with an empty list get(0) throws into the catch, which
                                // shows an error message.
                                codesAvailableList.get(0).setAvailableBalance(codesOrderPlacedResponse.getCodesOrderDetails().getRemainingBalance());
                                codeItemAdapter.notifyDataSetChanged();
                                loadOrderPlaced(codesOrderPlacedResponse);
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(getActivity(), e);

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the discount order with the transaction id and code from the last verify; onClick
     * calls it only with a non-null verifyDiscountVoucherResponse and a non-empty cardId. A
     * non-empty cardId can only come from setCard, which also sets paymentMethod to ONLINE, so
     * getMethodName has a value here.
     */
    private void confirmDiscountOrder() {
        try {
            HashMap<String, Object> discountConfirm = new HashMap<>();
            discountConfirm.put("api_id", App.getDataManager().ensureLogin().apiId);
            discountConfirm.put("card_id", cardId);
            discountConfirm.put("payment_type", paymentMethod.getMethodName());
            discountConfirm.put("rest_id", codeRestaurantDetails.getId());
            discountConfirm.put("branch_id", codeBranchDetails.getId());
            discountConfirm.put("product_type", codeProductDetails.getProductType());
            discountConfirm.put("transaction_id", verifyDiscountVoucherResponse.getVerifyDiscountVoucher().getTransactionId());
            discountConfirm.put("transaction_code", verifyDiscountVoucherResponse.getVerifyDiscountVoucher().getTransactionCode());
            final Observable<Response<ResponseBody>> observable = getApiService().discountVoucherConfirmOrder(discountConfirm);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderCodeDiscount.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            confirmResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderCodeDiscount, e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Content is shown before the response is read, so the loader
                                // clears even when the read or check throws.
                                mLoaderCodeDiscount.showContents();
                                JSONObject response = App.getDataManager().getResponseJson(confirmResponse);
                                App.getDataManager().ensureNoError(response);
                                codesOrderPlacedResponse = gson.fromJson(String.valueOf(response), CodesOrderPlacedResponse.class);
                                loadOrderPlaced(codesOrderPlacedResponse);
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderCodeDiscount, e.getCause());

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the buy-one-get-one order with the transaction id and code from the last
     * verifyBuyOneGetOne, which stores its result in the same verifyDiscountVoucherResponse field
     * as the discount flow. onClick calls it only once both amounts, a card and a verification are
     * present.
     */
    private void confirmBuyOneGetOne() {
        try {
            HashMap<String, Object> buy1Get1Confirm = new HashMap<>();
            buy1Get1Confirm.put("api_id", App.getDataManager().ensureLogin().apiId);
            buy1Get1Confirm.put("rest_id", codeProductDetails.getRestaurantId());
            buy1Get1Confirm.put("branch_id", codeBranchDetails.getId());
            buy1Get1Confirm.put("transaction_id", verifyDiscountVoucherResponse.getVerifyDiscountVoucher().getTransactionId());
            buy1Get1Confirm.put("transaction_code", verifyDiscountVoucherResponse.getVerifyDiscountVoucher().getTransactionCode());
            buy1Get1Confirm.put("card_id", cardId);
            buy1Get1Confirm.put("payment_type", paymentMethod.getMethodName());
            final Observable<Response<ResponseBody>> observable = getApiService().confirmBuyOneGetOne(buy1Get1Confirm);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderCodeBuy1Get1.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            confirmResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderCodeBuy1Get1, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderCodeBuy1Get1.showContents();
                            try {
                                JSONObject response = App.getDataManager().getResponseJson(confirmResponse);
                                App.getDataManager().ensureNoError(response);
                                codesOrderPlacedResponse = gson.fromJson(String.valueOf(response), CodesOrderPlacedResponse.class);
                                loadOrderPlaced(codesOrderPlacedResponse);
                            } catch (Exception e) {
                                ErrorHandler.handleErrorStatus(mLoaderCodeBuy1Get1, e);

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Buys the top-up product in mTopUpId with the chosen card; onClick calls it only when cardId
     * is non-empty. On success the first listed code takes the new balance, the list redraws and
     * the order-placed sheet opens.
     */
    private void confirmTopUp() {
        try {
            HashMap<String, Object> topUpConfirm = new HashMap<>();
            topUpConfirm.put("api_id", App.getDataManager().ensureLogin().apiId);
            topUpConfirm.put("rest_id", codeRestaurantDetails.getId());
            topUpConfirm.put("branch_id", codeBranchDetails.getId());
            topUpConfirm.put("product_id", mTopUpId);
            topUpConfirm.put("card_id", cardId);
            final Observable<Response<ResponseBody>> observable = getApiService().confirmTopUpCode(topUpConfirm);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderTopUp.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            confirmResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderTopUp, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderTopUp.showContents();
                            try {
                                JSONObject response = App.getDataManager().getResponseJson(confirmResponse);
                                App.getDataManager().ensureNoError(response);
                                // Dismissed here on the success path and in the catch on the
                                // failure path, so the sheet closes either way; the dismiss inside
                                // loadOrderPlaced then has no effect on the already closed dialog.
                                bottomSheetRedeemDialog.dismiss();
                                codesOrderPlacedResponse = gson.fromJson(String.valueOf(response), CodesOrderPlacedResponse.class);
                                codesAvailableList.get(0).setAvailableBalance(codesOrderPlacedResponse.getCodesOrderDetails().getRemainingBalance());
                                codeItemAdapter.notifyDataSetChanged();
                                loadOrderPlaced(codesOrderPlacedResponse);
                            } catch (Exception e) {
                                bottomSheetRedeemDialog.dismiss();
                                ErrorHandler.handleErrorMessage(getActivity(), e);

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the verified redeem split: deducted, remaining and total amounts each formatted
     * through the aed string, and the card-deduction line only when that amount is above zero. For
     * example "12.50" shows the line while "0" hides it. The amount must parse as a double, or
     * NumberFormatException reaches the catch in verifyRedeemBalance.
     */
    private void setRedeemBalanceData() {
        VerifyCodesBalance verifyCodesBalance = verifyRedeemBalanceResponse.getVerifyCodesBalance();
        mLayoutRedeemVerified.setVisibility(View.VISIBLE);
        mCodeDeductedBalance.setText(getString(R.string.aed, verifyCodesBalance.getDeductedBalance()));
        mCodeRemainingBalance.setText(getString(R.string.aed, verifyCodesBalance.getAvailableBalance()));
        txvTotalBalance.setText(getString(R.string.aed, verifyCodesBalance.getRedeemAmount()));
        txvTotalBalanceRedeem.setText(getString(R.string.aed, verifyCodesBalance.getRedeemAmount()));
        layoutPayableRedeem.setVisibility(View.VISIBLE);
        if (Double.parseDouble(verifyCodesBalance.getCardDeductionAmount()) > 0) {
            mCodeCardDeduction.setVisibility(View.VISIBLE);
            mCodeCardDeduction.setText(getString(R.string.card_deduction, verifyCodesBalance.getCardDeductionAmount()));
        } else {
            mCodeCardDeduction.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the verified discount: total, discount and payable amounts through the aed string, the
     * payable amount in both the result block and the footer, and the discount text through
     * discount_text. All values come from the server; nothing is computed here.
     */
    private void setDiscountCalculation() {
        VerifyDiscountVoucher verifyDiscountVoucher = verifyDiscountVoucherResponse.getVerifyDiscountVoucher();
        layoutDiscount.setVisibility(View.VISIBLE);
        layoutDiscount.setVisibility(View.VISIBLE);
        txvDiscountTotalAmount.setText(getString(R.string.aed, verifyDiscountVoucher.getTotalAmount()));
        mDiscountedAmount.setText(getString(R.string.aed, verifyDiscountVoucher.getDiscountAmount()));
        txvDiscountPayableAmount.setText(getString(R.string.aed, verifyDiscountVoucher.getPayableAmount()));
        txvPayableAmountDiscount.setText(getString(R.string.aed, verifyDiscountVoucher.getPayableAmount()));
        layoutPayableDiscount.setVisibility(View.VISIBLE);
        txvDiscountText.setText(getString(R.string.discount_text, verifyDiscountVoucher.getVoucherDiscount()));

    }

    /**
     * Builds a new discount sheet, binds its views to the shared fields, fills and shows it
     * through setDiscountData and then picks the card row. Needs codeProductDetailsResponse from
     * getProductDetails.
     */
    private void loadCodeDiscountView() {
        // Inflated with a null parent because the BottomSheetDialog supplies the container when
        // setContentView is called.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_code_discount, null);

        bottomSheetRedeemDialog = new BottomSheetDialog(getActivity());
        bottomSheetRedeemDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        // setWhiteNavigationBar is called only on API 27 (O_MR1) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetRedeemDialog);
        }
        mLoaderCodeDiscount = view.findViewById(R.id.ll_bottom_sheet_code_discount);
        etDiscountAmount = view.findViewById(R.id.et_discount_amount_to_redeem);
        txvDiscountVoucherName = view.findViewById(R.id.txv_discount_voucher_name);
        txvDiscountLocation = view.findViewById(R.id.txv_discount_location);
        txvDiscountTerms = view.findViewById(R.id.txv_discount_terms);
        layoutDiscount = view.findViewById(R.id.layout_discount);
        txvDiscountTotalAmount = view.findViewById(R.id.txv_discount_total_amount);
        txvDiscountText = view.findViewById(R.id.txv_discount_text);
        txvDiscountPayableAmount = view.findViewById(R.id.txv_discount_payable_amount);
        mDiscountedAmount = view.findViewById(R.id.txv_discounted_amount);
        layoutAddCard = view.findViewById(R.id.layout_discount_add_card);
        mLayoutPayment = view.findViewById(R.id.layout_discount_payment);
        txvDiscountSave = view.findViewById(R.id.txv_discount_save_text);
        txvInputDiscountAmountRedeem = view.findViewById(R.id.txt_input_discount_amount_to_redeem);
        LinearLayout btnConfirm = view.findViewById(R.id.layout_discount_confirm);
        txvPayableAmountDiscount = view.findViewById(R.id.txv_total_amount_discount);
        layoutPayableDiscount = view.findViewById(R.id.layout_payable_discount);
        layoutPayableDiscount.setVisibility(View.INVISIBLE);
        mImvCard = view.findViewById(R.id.imv_discount_card_image);
        txvCardName = view.findViewById(R.id.tv_discount_card_name);
        txvCardNumber = view.findViewById(R.id.txv_card_number);
        txvExpiryDate = view.findViewById(R.id.txv_expiry_date);

        // Runs before the card block below, so the amount and verification are already reset when
        // the card row is chosen.
        setDiscountData();


        // With saved cards the chosen-card row shows and the first card is preselected if it has a
        // type; with none, cardId becomes "" and paymentMethod ALL, so confirm asks for a card,
        // and the add-card row shows.
        if (savedCards.size() > 0) {
            mLayoutPayment.setVisibility(View.VISIBLE);
            layoutAddCard.setVisibility(View.GONE);
            // A first card with a null cardType is not preselected, leaving cardId and
            // paymentMethod as they were before this sheet opened.
            if (savedCards.get(0).cardType != null) {
                setCard(savedCards.get(0));
            }
        } else {
            paymentMethod = PayMethod.ALL;
            cardId = "";
            mLayoutPayment.setVisibility(View.GONE);
            layoutAddCard.setVisibility(View.VISIBLE);
        }
        // All three listeners go to onClick, which tells them apart by view id.
        layoutAddCard.setOnClickListener(this);
        mLayoutPayment.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * Builds the buy-one-get-one sheet in the same way as the discount sheet, but opens it
     * expanded and binds two amount fields. setBuy1Get1Data shows and fills it before the card row
     * is chosen.
     */
    private void loadCodeBuy1Get1View() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_code_buy1_get1, null);

        bottomSheetRedeemDialog = new BottomSheetDialog(getActivity());
        bottomSheetRedeemDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetRedeemDialog);
        }
        // The behavior is read from the sheet container and set to expanded, so the sheet opens
        // fully rather than at its peek height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mLoaderCodeBuy1Get1 = view.findViewById(R.id.ll_bottom_sheet_code_buy1_get1);
        etBuy1Get1Amount = view.findViewById(R.id.edt_buy1_get1_total_amount);
        etBuy1Get1FreeDishtAmount = view.findViewById(R.id.edt_buy1_get1_free_dish_amount);
        txvBuy1Get1VoucherName = view.findViewById(R.id.txv_buy1_get1_voucher_name);
        txvBuy1Get1SaveText = view.findViewById(R.id.txv_buy1_get1_save_text);
        txvBuy1Get1Terms = view.findViewById(R.id.txv_buy1_get1_terms);
        layoutBuy1Get1 = view.findViewById(R.id.layout_payable);
        txvBuy1Get1TotalAmount = view.findViewById(R.id.txv_buy1_get1_payable_amount);
        txvBuy1Get1SavedText = view.findViewById(R.id.buy1_get1_saved_text);
        layoutAddCard = view.findViewById(R.id.layout_buy1_get1_add_card);
        mLayoutPayment = view.findViewById(R.id.layout_buy1_get1_payment);
        txtInputBuy1Get1Amount = view.findViewById(R.id.txt_input_buy1_get1_total_amount);
        txtInputBuy1Get1FreeDish = view.findViewById(R.id.txt_input_buy1_get1_free_dish_amount);
        LinearLayout btnConfirm = view.findViewById(R.id.layout_buy1_get1_confirm);
        txvTotalAmountBuy1Get1 = view.findViewById(R.id.txv_total_amount_buy1_get1);
        layoutPayableBuy1Get1 = view.findViewById(R.id.layout_payable_buy1_get1);
        layoutPayableBuy1Get1.setVisibility(View.INVISIBLE);
        // setCard writes only to the card image and label, so only these two card views are
        // rebound for this sheet.
        mImvCard = view.findViewById(R.id.imv_card_image);
        txvCardName = view.findViewById(R.id.tv_card_name);
        setBuy1Get1Data();
        if (savedCards.size() > 0) {
            mLayoutPayment.setVisibility(View.VISIBLE);
            layoutAddCard.setVisibility(View.GONE);
            if (savedCards.get(0).cardType != null) {
                setCard(savedCards.get(0));
            }
        } else {
            paymentMethod = PayMethod.ALL;
            cardId = "";
            mLayoutPayment.setVisibility(View.GONE);
            layoutAddCard.setVisibility(View.VISIBLE);
        }
        layoutAddCard.setOnClickListener(this);
        mLayoutPayment.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

    }

    /**
     * Builds and shows the top-up sheet from the clicked TopupCode: name, save text, terms and the
     * discounted price through the aed string. It keeps the product id for confirmTopUp, chooses
     * the card row like the other sheets, and shows the sheet last, after all listeners are set.
     */
    private void loadCodeTopUpView(TopupCode data) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_code_topup, null);

        bottomSheetRedeemDialog = new BottomSheetDialog(getActivity());
        bottomSheetRedeemDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetRedeemDialog);
        }
        TextView txvTopUpVoucherName = view.findViewById(R.id.txv_top_up_voucher_name);
        TextView txvTopUpSaveText = view.findViewById(R.id.txv_top_up_save_text);
        TextView txvTopUpTerms = view.findViewById(R.id.txv_top_up_terms);
        TextView txvTotalAmount = view.findViewById(R.id.txv_total_amount);
        LinearLayout btnConfirm = view.findViewById(R.id.layout_top_up_confirm);
        mLoaderTopUp = view.findViewById(R.id.loader_layout);
        layoutAddCard = view.findViewById(R.id.layout_top_up_add_card);
        mLayoutPayment = view.findViewById(R.id.layout_top_up_payment);
        mImvCard = view.findViewById(R.id.imv_card_image);
        txvCardName = view.findViewById(R.id.tv_card_name);
        txvTopUpVoucherName.setText(data.getName());
        txvTopUpSaveText.setText(data.getSaveText());
        txvTopUpTerms.setText(data.getTerms());
        txvTotalAmount.setText(getString(R.string.aed, data.getCodesDiscountPrice()));
        // confirmTopUp reads this later, so opening another top-up sheet replaces the id that will
        // be bought.
        mTopUpId = data.getId();


        if (savedCards.size() > 0) {
            mLayoutPayment.setVisibility(View.VISIBLE);
            layoutAddCard.setVisibility(View.GONE);
            if (savedCards.get(0).cardType != null) {
                setCard(savedCards.get(0));
            }
        } else {
            paymentMethod = PayMethod.ALL;
            cardId = "";
            mLayoutPayment.setVisibility(View.GONE);
            layoutAddCard.setVisibility(View.VISIBLE);
        }
        layoutAddCard.setOnClickListener(this);
        mLayoutPayment.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        bottomSheetRedeemDialog.show();
    }

    /**
     * Makes savedCard the payment card: sets cardId and PayMethod.ONLINE, and draws its brand
     * image and masked label into the current sheet's card views. The brand is found by comparing
     * cardType with the visa and master string resources; any other type leaves the image as it
     * was. cardType must be non-null, which the sheet loaders check before calling.
     */
    private void setCard(SavedCard savedCard) {

        if (savedCard.cardType.equals(getString(R.string.visa))) {
            mImvCard.setImageResource(R.drawable.visa);
        } else if (savedCard.cardType.equals(getString(R.string.master))) {
            mImvCard.setImageResource(R.drawable.master);
        }
        String cardNum = savedCard.cardNumber;
        paymentMethod = PayMethod.ONLINE;
        cardId = savedCard.id;
        // The label is the card name followed by the last 7 characters of cardNumber in brackets;
        // for example name "Work" with number "1234567890123456" gives "Work(0123456)". A number
        // shorter than 7 characters makes substring throw.
        txvCardName.setText(savedCard.cardName + "(" + cardNum.substring(cardNum.length() - 7) + ")");
    }

    /**
     * Shows the buy-one-get-one sheet, clears both amounts and the last verification, fills the
     * product texts and wires both amount fields. Each field has a watcher that strips and re-adds
     * the " AED" suffix as in the discount sheet; Done on the free-dish field checks both amounts
     * in order and verifies only when both are set.
     */
    private void setBuy1Get1Data() {
        bottomSheetRedeemDialog.show();
        buy1Get1TotalAmt = "";
        buy1Get1FreeDishAmt = "";
        verifyDiscountVoucherResponse = null;
        codeProductDetails = codeProductDetailsResponse.getCodeProductDetails();
        txvBuy1Get1SaveText.setText(codeProductDetails.getSaveText());
        txvBuy1Get1Terms.setText(codeProductDetails.getTerms());
        // The saved-text view first shows the product's save text; setBuy1Get1VerifiedData later
        // replaces it with the verified discount amount.
        txvBuy1Get1SavedText.setText(codeProductDetails.getSaveText());
        txvBuy1Get1VoucherName.setText(codeProductDetails.getName());

        etBuy1Get1Amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same cleaning as the discount watcher: with "120 AED" shown, the stored total is
                // "120", and deleting part of the suffix cleans back to the same number.
                if (!s.toString().equals(buy1Get1TotalAmt)) {
                    // Removed during setText so the programmatic change does not re-enter this
                    // watcher; added back right after.
                    etBuy1Get1Amount.removeTextChangedListener(this);
                    String cleanString = s.toString().replaceAll(" ", "");
                    cleanString = cleanString.replaceAll("A", "");
                    cleanString = cleanString.replaceAll("E", "");
                    cleanString = cleanString.replaceAll("D", "");

                    // Editing either amount voids the previous verification, which was made for
                    // the old pair of amounts.
                    if (!cleanString.equals(buy1Get1TotalAmt)) {
                        verifyDiscountVoucherResponse = null;
                    }
                    buy1Get1TotalAmt = cleanString;

                    etBuy1Get1Amount.setText(cleanString + " " + "AED");
                    etBuy1Get1Amount.setSelection(cleanString.length());
                    etBuy1Get1Amount.addTextChangedListener(this);
                    if (!buy1Get1TotalAmt.equalsIgnoreCase("")) {
                        txtInputBuy1Get1Amount.setError("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        etBuy1Get1FreeDishtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(buy1Get1FreeDishAmt)) {
                    etBuy1Get1FreeDishtAmount.removeTextChangedListener(this);
                    String cleanString = s.toString().replaceAll(" ", "");
                    cleanString = cleanString.replaceAll("A", "");
                    cleanString = cleanString.replaceAll("E", "");
                    cleanString = cleanString.replaceAll("D", "");

                    if (!cleanString.equals(buy1Get1FreeDishAmt)) {
                        verifyDiscountVoucherResponse = null;
                    }
                    buy1Get1FreeDishAmt = cleanString;

                    etBuy1Get1FreeDishtAmount.setText(cleanString + " " + "AED");
                    etBuy1Get1FreeDishtAmount.setSelection(cleanString.length());
                    etBuy1Get1FreeDishtAmount.addTextChangedListener(this);
                    if (!buy1Get1FreeDishAmt.equalsIgnoreCase("")) {
                        txtInputBuy1Get1FreeDish.setError("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        // Only the free-dish field has a Done action here; the total field has none.
        etBuy1Get1FreeDishtAmount.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // The total is checked before the free-dish amount, so focus moves to the first
                // empty field.
                if (buy1Get1TotalAmt.equalsIgnoreCase("")) {
                    txtInputBuy1Get1Amount.setError(" ");
                    etBuy1Get1Amount.requestFocus();
                } else if (buy1Get1FreeDishAmt.equalsIgnoreCase("")) {
                    txtInputBuy1Get1FreeDish.setError(" ");
                    etBuy1Get1FreeDishtAmount.requestFocus();
                } else {
                    verifyBuyOneGetOne();
                }
            }
            return false;
        });

    }

    /**
     * Sends both typed amounts with the restaurant, branch and product to be priced, stores the
     * result in verifyDiscountVoucherResponse, the field the discount flow also uses, and shows it
     * through setBuy1Get1VerifiedData. Its raw response shares discountResponse with the discount
     * verify.
     */
    private void verifyBuyOneGetOne() {
        try {
            HashMap<String, Object> verifyBuy1Get1 = new HashMap<>();
            verifyBuy1Get1.put("api_id", App.getDataManager().ensureLogin().apiId);
            verifyBuy1Get1.put("rest_id", codeProductDetails.getRestaurantId());
            verifyBuy1Get1.put("branch_id", codeBranchDetails.getId());
            verifyBuy1Get1.put("product_id", codeProductDetails.getId());
            // Both amounts go as the stripped strings kept by the watchers, for example "120" and
            // "40".
            verifyBuy1Get1.put("total_amount", buy1Get1TotalAmt);
            verifyBuy1Get1.put("free_dish_amount", buy1Get1FreeDishAmt);
            final Observable<Response<ResponseBody>> observable = getApiService().verifyBuyOneGetOne(verifyBuy1Get1);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mLoaderCodeBuy1Get1.showProgressOverContent();
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            discountResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderCodeBuy1Get1, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderCodeBuy1Get1.showContents();
                            try {
                                JSONObject resp = App.getDataManager().getResponseJson(discountResponse);
                                App.getDataManager().ensureNoError(resp);
                                verifyDiscountVoucherResponse = gson.fromJson(String.valueOf(resp), VerifyDiscountVoucherResponse.class);
                                setBuy1Get1VerifiedData();
                            } catch (Exception e) {
                                ErrorHandler.handleErrorMessage(getActivity(), e);

                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's payable amount in the result block and the footer, and replaces the saved
     * text with the discount amount through the saved_text string.
     */
    private void setBuy1Get1VerifiedData() {
        VerifyDiscountVoucher verifyDiscountVoucher = verifyDiscountVoucherResponse.getVerifyDiscountVoucher();
        layoutBuy1Get1.setVisibility(View.VISIBLE);
        txvBuy1Get1TotalAmount.setText(getString(R.string.aed, verifyDiscountVoucher.getPayableAmount()));
        txvTotalAmountBuy1Get1.setText(getString(R.string.aed, verifyDiscountVoucher.getPayableAmount()));
        layoutPayableBuy1Get1.setVisibility(View.VISIBLE);
        txvBuy1Get1SavedText.setText(getString(R.string.saved_text, verifyDiscountVoucher.getDiscountAmount()));
    }

    @Override
    public void redeemBalance(CodesAvailable codesAvailable) {
        Intent intent = new Intent();
        intent = new Intent(getActivity(), RedeemCodeActivity.class);
        intent.putExtra(KEY_PRODUCT, codesAvailable);
        intent.putExtra(KEY_REST_DETAILS, codeRestaurantDetails);
        intent.putExtra(KEY_BRANCH_DETAILS, codeBranchDetails);
        startActivity(intent);
    }

    @Override
    public void onTopUpClick(TopupCode data) {
        Bundle bundle = new Bundle();
        bundle.putString("code_overview", "on_top_up_click");
        bundle.putString("product_name", data.getName());
        mFirebaseAnalytics.logEvent("on_top_up_click", bundle);
        loadCodeTopUpView(data);
    }

    /**
     * Builds and shows a redeem sheet for one code: it shows the code's available balance, hides
     * the verified breakdown and footer until verifyRedeemBalance succeeds, and chooses the card
     * row as the other sheets do. Enter or Done with an amount verifies; the confirm button calls
     * redeemBalance once an amount and a card are set.
     */
    private void loadRedeemView(CodesAvailable codesAvailable) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_redeem_balance, null);

        bottomSheetRedeemDialog = new BottomSheetDialog(getActivity());
        bottomSheetRedeemDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetRedeemDialog);
        }
        mLayoutPayment = view.findViewById(R.id.layout_redeem_payment);
        layoutAddCard = view.findViewById(R.id.layout_redeem_add_card);
        etRedeemAmount = view.findViewById(R.id.edit_amount_to_redeem);
        mImvCard = view.findViewById(R.id.imv_card_image);
        txvCardName = view.findViewById(R.id.tv_card_name);
        mCodeAvailableBalance = view.findViewById(R.id.txv_available_balance);
        mCodeDeductedBalance = view.findViewById(R.id.txv_deducted_balance);
        mCodeCardDeduction = view.findViewById(R.id.txv_card_deduction);
        mCodeRemainingBalance = view.findViewById(R.id.txv_remaining_balance);
        mLayoutRedeemVerified = view.findViewById(R.id.layout_redeem_verified);
        mLoaderRedeemCodes = view.findViewById(R.id.ldl_redeem_codes);
        LinearLayout btnConfirm = view.findViewById(R.id.layout_confirm_redeem);
        txtInputRedeem = view.findViewById(R.id.txt_input_redeem);
        txvTotalBalance = view.findViewById(R.id.txv_total_balance);
        txvTotalBalanceRedeem = view.findViewById(R.id.txv_total_amount_redeem);
        layoutPayableRedeem = view.findViewById(R.id.layout_payable_redeem);
        // INVISIBLE keeps the space of these blocks in the layout, so the sheet keeps its height
        // when they appear.
        mLayoutRedeemVerified.setVisibility(View.INVISIBLE);
        layoutPayableRedeem.setVisibility(View.INVISIBLE);

        mCodeAvailableBalance.setText(getString(R.string.aed, codesAvailable.getAvailableBalance()));


        if (savedCards.size() > 0) {
            mLayoutPayment.setVisibility(View.VISIBLE);
            layoutAddCard.setVisibility(View.GONE);
            if (savedCards.get(0).cardType != null) {
                setCard(savedCards.get(0));
            }
        } else {
            paymentMethod = PayMethod.ALL;
            cardId = "";
            mLayoutPayment.setVisibility(View.GONE);
            layoutAddCard.setVisibility(View.VISIBLE);
        }
        etRedeemAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This watcher only stores the stripped amount; redeem confirmation does not
                // depend on a stored verification, so nothing is cleared here.
                if (!s.toString().equals(redeemAmount)) {
                    etRedeemAmount.removeTextChangedListener(this);

                    String cleanString = s.toString().replaceAll(" ", "");
                    cleanString = cleanString.replaceAll("A", "");
                    cleanString = cleanString.replaceAll("E", "");
                    cleanString = cleanString.replaceAll("D", "");

                    redeemAmount = cleanString;

                    etRedeemAmount.setText(cleanString + " " + "AED");
                    etRedeemAmount.setSelection(cleanString.length());
                    etRedeemAmount.addTextChangedListener(this);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRedeemAmount.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                if (redeemAmount.equalsIgnoreCase("")) {
                    txtInputRedeem.setError(" ");
                    etRedeemAmount.requestFocus();
                } else {
                    verifyRedeemBalance();
                }
            }
            return false;
        });
        mLayoutPayment.setOnClickListener(this);
        layoutAddCard.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        bottomSheetRedeemDialog.show();
    }

    /**
     * Builds the card-picker sheet without showing it; onClick shows it from a sheet's chosen-card
     * row. The list uses BaseAdapter with SavedCardListView registered for SavedCard, and this
     * fragment is passed as the SavedCardListener, whose onCardClick handles a chosen card.
     */
    private void loadPaymentView() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_payment, null);

        bottomSheetPaymentDialog = new BottomSheetDialog(getActivity());
        bottomSheetPaymentDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            UiUtils.setWhiteNavigationBar(bottomSheetPaymentDialog);
        }
        layoutCard = view.findViewById(R.id.ll_card_layout);
        layoutAddNewCard = view.findViewById(R.id.ll_add_card);
        mRcvCards = view.findViewById(R.id.rcv_saved_cards);
        mRcvCards.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCardAdapter = new BaseAdapter<>(getActivity(), this);
        mCardAdapter.register(SavedCard.class, new SavedCardListView());
        mRcvCards.setAdapter(mCardAdapter);
        mCardAdapter.clear();
        mCardAdapter.addAll(savedCards);
        mCardAdapter.notifyDataSetChanged();
        layoutAddNewCard.setOnClickListener(this);
    }

    /**
     * Shows a confirmation sheet with the transaction reference and the total paid through the aed
     * string, closes the purchase sheet, and runs the check animation 800 ms after showing. Each
     * call makes a new dialog held only in a local.
     */
    private void loadOrderPlaced(CodesOrderPlacedResponse orderPlacedResponse) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_codes_order_placed, null);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
            UiUtils.setWhiteNavigationBar(bottomSheetDialog);
        CheckView checkView = view.findViewById(R.id.check);
        TextView txvTransId = view.findViewById(R.id.txv_trans_id);
        TextView txvAmountPaid = view.findViewById(R.id.txv_amount_paid);
        txvTransId.setText(orderPlacedResponse.getCodesOrderDetails().getTransRefer());
        txvAmountPaid.setText(getString(R.string.aed, orderPlacedResponse.getCodesOrderDetails().getTotalAmount()));
        bottomSheetDialog.show();
        bottomSheetRedeemDialog.dismiss();
        // Handler() without arguments binds to the calling thread's looper, here the main thread,
        // since every caller runs inside an onComplete observed on the main thread.
        new Handler().postDelayed(() -> checkView.check(), 800);
    }

    /**
     * Routes clicks from all sheets by view id. Each sheet's chosen-card row opens the picker, and
     * each add-card row, the picker's included, goes to addNewCard. Confirm buttons check their
     * inputs in order and stop at the first one missing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_redeem_payment:
            case R.id.layout_discount_payment:
            case R.id.layout_buy1_get1_payment:
            case R.id.layout_top_up_payment:
                // The payment rows are visible only when savedCards is non-empty, which happens
                // only in the fetch that goes on to build this picker.
                bottomSheetPaymentDialog.show();
                break;
            case R.id.layout_redeem_add_card:
            case R.id.layout_discount_add_card:
            case R.id.layout_buy1_get1_add_card:
            case R.id.layout_top_up_add_card:
            case R.id.ll_add_card:
                addNewCard();
                break;
            case R.id.layout_confirm_redeem:

                if (redeemAmount.equalsIgnoreCase("")) {
                    txtInputRedeem.setError(" ");
                    etRedeemAmount.requestFocus();
                } else if (cardId.equalsIgnoreCase("")) {
                    UiUtils.showAlertDialog(getActivity(), "Add card to continue", null);
                } else {
                    redeemBalance();
                }
                break;
            case R.id.layout_discount_confirm:
                if (enteredDiscountAmount.equalsIgnoreCase("")) {
                    txvInputDiscountAmountRedeem.setError(" ");
                    etDiscountAmount.requestFocus();
                } else if (cardId.equalsIgnoreCase("")) {
                    UiUtils.showAlertDialog(getActivity(), "Add card to continue", null);
                } else if (verifyDiscountVoucherResponse == null) {
                    verifyDiscountVoucher();
                } else {
                    confirmDiscountOrder();
                }
                break;
            case R.id.layout_buy1_get1_confirm:
                if (buy1Get1TotalAmt.equalsIgnoreCase("")) {
                    txtInputBuy1Get1Amount.setError(" ");
                    etBuy1Get1Amount.requestFocus();
                } else if (buy1Get1FreeDishAmt.equalsIgnoreCase("")) {
                    txtInputBuy1Get1FreeDish.setError(" ");
                    etBuy1Get1FreeDishtAmount.requestFocus();
                } else if (cardId.equalsIgnoreCase("")) {
                    UiUtils.showAlertDialog(getActivity(), "Add card to continue", null);
                } else if (verifyDiscountVoucherResponse == null) {
                    verifyBuyOneGetOne();
                } else {
                    confirmBuyOneGetOne();
                }
                break;

            case R.id.layout_top_up_confirm:

                // Top-up has no amount to check; with no card it offers the add-card dialog
                // instead of an alert.
                if (cardId.equalsIgnoreCase("")) {
                  addCardPopUp();
                } else {
                    confirmTopUp();
                }
                break;
            case R.id.txv_direction:
                Bundle bundle = new Bundle();
                bundle.putString("code_overview", "on_direction_click");
                mFirebaseAnalytics.logEvent("on_direction_click", bundle);
                // Builds an ACTION_VIEW intent to a maps directions URL whose destination is the
                // branch latitude and longitude, for the system to hand to an app that handles it.
                final Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps" +
                                "?daddr=" + codeBranchDetails.getGeoLatitude() + "," + codeBranchDetails.getGeoLongitude()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a titleless dialog whose add-card text starts addNewCard and then closes the dialog.
     */
    private void addCardPopUp() {

        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ui_add_card_popup);
        TextView mTxvAddCard = dialog.findViewById(R.id.txv_add_card);
        mTxvAddCard.setOnClickListener(v -> {
            addNewCard();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Toggles the soft keyboard through InputMethodManager; needs an attached activity to reach
     * the service.
     */
    private void showKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds an ApiService from ApiClient's client each time it is called; every request in this
     * class goes through it.
     */
    private ApiService getApiService() {
        return ApiClient.getClient(getContext()).create(ApiService.class);
    }

    @Override
    public void onCardClick(SavedCard savedCard) {
        bottomSheetPaymentDialog.dismiss();
        // setCard runs before the request, so the open sheet shows the new card at once, whatever
        // the server answers.
        setCard(savedCard);
        try {
            HashMap<String, Object> paymentParams = new HashMap<>();
            paymentParams.put("api_id", App.getDataManager().ensureLogin().apiId);
            paymentParams.put("card_id", savedCard.id);
            final Observable<Response<ResponseBody>> observable = getApiService().setAsDefault(paymentParams);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<ResponseBody> responseBodyResponse) {
                            cardResponse = responseBodyResponse;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.handleErrorStatus(mLoaderLayout, e);
                        }

                        @Override
                        public void onComplete() {
                            mLoaderLayout.showContents();
                            try {
                                final JSONObject resp = App.getDataManager().getResponseJson(cardResponse);
                                App.getDataManager().ensureNoError(resp);
                                getSavedCard();
                            } catch (Exception ignored) {
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts AddCardActivity for a result with REQUEST_ADD_CARD and a bottom-up transition, and
     * closes the picker if built and the purchase sheet, so after a card is added the user opens a
     * fresh sheet.
     */
    private void addNewCard() {
        startActivityForResult(new Intent(getActivity(), AddCardActivity.class), REQUEST_ADD_CARD);
        getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
        if (bottomSheetPaymentDialog != null)
            bottomSheetPaymentDialog.dismiss();
        // Every path here starts from a purchase sheet or from the picker opened from one, so this
        // field is set by the time it is dismissed.
        bottomSheetRedeemDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADD_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                getSavedCard();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setMyLocationButtonEnabled(false);
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            // Zoom 14 on the branch's parsed latitude and longitude, applied as an animated camera
            // move.
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(codeBranchDetails.getGeoLatitude()),
                            Double.parseDouble(codeBranchDetails.getGeoLongitude())), 14);
            map.animateCamera(center);

            MarkerOptions marker = new MarkerOptions().position(new LatLng(Double.parseDouble(codeBranchDetails.getGeoLatitude()),
                    Double.parseDouble(codeBranchDetails.getGeoLongitude()))).title("");
            map.addMarker(marker);

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips forwarding when the view was never created; otherwise MapView gets
        // the resume it needs from its host.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        // The MapView pauses before the fragment's own pause, the reverse of the order in
        // onResume.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // A NullPointerException from the MapView's destroy is logged and ignored, so
        // super.onDestroy() still runs.
        if (mMapView != null) {
            try {
                mMapView.onDestroy();
            } catch (NullPointerException e) {
                Log.e(TAG, "Error while attempting MapView.onDestroy(), ignoring exception", e);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded to the MapView as well, completing the set of lifecycle calls it receives from
        // this fragment.
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

}
