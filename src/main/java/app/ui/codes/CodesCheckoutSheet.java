/*
 * Bottom sheet that checks out a discount code for a restaurant branch in three server steps: load
 * the saved cards, verify the entered discount, then place the order. Loading cards picks the
 * first one as the payment card, or marks no card with an empty cardId and shows the add-card
 * area. Verifying stores discountVoucher and shows the totals; placing the order sends its
 * transaction id and code with the card and, on success, opens the success screen. Each request
 * stores its Retrofit Response in a field during onNext and parses it in onComplete on the main
 * thread.
 */
package app.ui.codes;

import app.api.ApiClient;
import app.api.ApiParser;
import api.ApiService;

import app.error.ErrorDisplay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.ui.binding.FormLoaderBinding;
import binders.SavedCardSelectListener;

import payment.cards.AddCardSheet;
import payment.cards.SavedCardsSheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucher;
import com.lorrovia.androidapp.models.codediscount.VerifyDiscountVoucherResponse;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.coderestaurant.CodeRestaurantDetails;
import com.lorrovia.androidapp.models.coderestaurant.CodesAvailable;
import com.lorrovia.androidapp.models.codesorder.CodesOrderPlacedResponse;
import com.lorrovia.androidapp.ui.codes.success.CodesSuccessActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements onCardSelected for card picks and refreshCards for reloads; both lead to
 * loadSavedCards.
 */
public class CodesCheckoutSheet extends BottomSheetDialogFragment implements
                                                  SavedCardSelectListener,
        AddCardSheet.RefreshListener {

    private FormLoaderBinding binding;
    /**
     * Set to ONLINE when a card is shown and to ALL when the user has no cards; null until the
     * card list arrives.
     */
    private PayMethod payMethod;
    /**
     * Null until cards load, then the chosen card's id, or "" when there are none; onPayClick
     * treats only "" as missing.
     */
    private String cardId;
    private String discountCode;
    /**
     * Raw response of the order request, also written by the discount request in applyDiscount;
     * each onComplete reads it back.
     */
    private Response orderResponse;
    private Response cardsResponse;
    private SavedCardsSheet cardsSheet;
    /**
     * Raw response of the set-default-card request in onCardSelected.
     */
    private Response deleteCardResponse;
    private VerifyDiscountVoucherResponse discountResponse;
    private Gson gson = new Gson();
    private CodeRestaurantDetails restaurantDetails;
    /**
     * Set only by a successful discount check; placeOrder and updateTotals read it.
     */
    private VerifyDiscountVoucher discountVoucher;
    private CodesAvailable codesAvailable;
    private CodeBranch branch;
    /**
     * Cleared in onDestroyView; only the order request's subscription is added to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used when the framework recreates the sheet; onCreate then restores the fields from the
     * arguments.
     */
    public CodesCheckoutSheet() {
    }

    /**
     * The restaurant, branch and code are kept in the arguments too, so a sheet that the framework
     * recreates (rotation, process restore) has them.
     */
    public CodesCheckoutSheet(
            CodeRestaurantDetails restaurantDetails, CodeBranch branch,
            CodesAvailable codesAvailable
    ) {
        // Set directly as well so the values exist before onCreate runs; onCreate then rereads
        // them from the bundle.
        this.restaurantDetails = restaurantDetails;
        this.codesAvailable = codesAvailable;
        this.branch = branch;
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
        args.putSerializable("rest_details", restaurantDetails);
        args.putSerializable("branch", branch);
        args.putSerializable("codes_available", codesAvailable);
        setArguments(args);
    }


    /**
     * Precondition: applyDiscount has succeeded, so discountVoucher is set, and a card is
     * selected. If discountVoucher is still null, the exception is caught below, logged and
     * reported to the user, and no request is sent.
     */
    private void placeOrder() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("api_id", App.getApiManager().getUser().apiId);
            map.put("card_id", cardId);
            // payMethod is null until cards load; the resulting exception reaches the outer catch,
            // and the user sees the message there.
            map.put("payment_type", payMethod.getMethodName());
            map.put("rest_id",restaurantDetails.getId());
            map.put("branch_id",branch.getId());
            map.put("product_type",codesAvailable.getProductType());
            map.put("transaction_id",discountVoucher.getTransactionId());
            map.put("transaction_code",discountVoucher.getTransactionCode());
            map.put("product_id",codesAvailable.getId());

            // subscribeOn runs the call on the io scheduler, and observeOn brings every callback
            // back to the main thread, where views can be touched.
            apiService().confirmDiscountVoucherOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // onSubscribe runs at once on the calling thread, so the loader
                                // shows as soon as the pay click is handled; tracking the
                                // disposable lets onDestroyView cut the request off.
                                disposables.add(d);
                                binding.loaderView.showLoader();
                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                // The single emitted response is only stored; parsing waits for
                                // onComplete.
                                handleResponse((Response) o);
                            }

                            public void handleResponse(Response response) {
                                orderResponse = response;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After onError, onComplete is not called, so no parsing or
                                // navigation happens.
                                ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    JSONObject responseJson = App.getApiManager().parseResponse(orderResponse);
                                    // Any exception from parsing, checking, mapping or starting
                                    // the activity goes to the catch and is shown in the loader
                                    // layout.
                                    App.getApiManager().checkApiResponse(responseJson);
                                    // This local shadows the field: the field keeps the raw
                                    // Response, and the parsed result is what the success screen
                                    // receives.
                                    CodesOrderPlacedResponse orderResponse =
                                    gson.fromJson(
                                            String.valueOf(responseJson),
                                            CodesOrderPlacedResponse.class
                                    );

                                    Intent intent = new Intent(
                                            requireContext(),
                                            CodesSuccessActivity.class
                                    );
                                    intent.putExtra(
                                            CodesSuccessActivity.EXTRA_ORDER_RESPONSE,
                                            orderResponse
                                    );
                                    startActivity(intent);
                                } catch (Exception e) {
                                    ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                                }
                            }
                        });
        } catch (Exception e) {
            // Catches failures while the body is built, such as a null discountVoucher or
            // payMethod, and reports them in a dialog.
            LogUtils.logError("Exception occurred while calling api", e);
            DialogUtils.showMessage(requireContext(), "Unable to place the order. Check the discount code and card, then try again.", null);
        }
    }

    private ApiService apiService() {
        // Builds a fresh service from ApiClient's Retrofit instance on each call.
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only for a sheet made with the no-arg constructor and given none,
        // which leaves the three fields null.
        if (getArguments() != null) {
            restaurantDetails = (CodeRestaurantDetails) getArguments().getSerializable("rest_details");
            branch = (CodeBranch) getArguments().getSerializable("branch");
            codesAvailable = (CodesAvailable) getArguments().getSerializable("codes_available");
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes the tracked subscriptions but, unlike dispose, leaves the container
        // usable for the next view.
        disposables.clear();
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FormLoaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners need the binding, so this runs after onCreateView has inflated it.
        bindListeners();
    }

    private void bindListeners() {
        binding.bodyLayout.setOnClickListener(this::openSuccessScreen);
        // Cards load asynchronously; until the response arrives, cardId and payMethod stay null.
        loadSavedCards();

        binding.inputField.setOnEditorActionListener(this::onDiscountAction);

        binding.bodyLayout.setOnClickListener(this::onPayClick);
        binding.container.setOnClickListener(this::showVoucherDialog);
    }

    private void openSuccessScreen(View view) {
        Intent intent = new Intent(getContext(), CodesSuccessActivity.class);
        requireContext().startActivity(intent);
    }

    private boolean onDiscountAction(TextView view, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this reads as (an Enter key event) or (the Done action); an
        // empty field is hidden instead of being checked.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            // Enter key or Done action pressed
            if (binding.inputField.getText().toString().isEmpty()) {
                binding.inputField.setVisibility(View.GONE);
            } else {
                // Sent by applyDiscount under the "amount" key.
                discountCode = binding.inputField.getText().toString();
                applyDiscount();
            }

        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        return false;
    }

    private void onPayClick(View view) {
        // Only the empty string that loadSavedCards sets for no cards blocks payment here; a null
        // cardId goes on to placeOrder.
        if (Objects.equals(cardId, "")) {
            DialogUtils.showMessage(requireContext(), "Add Card to Continue.", null);
        } else {
            placeOrder();
        }

    }

    private void showVoucherDialog(View view) {
        // This sheet is passed in as the AddCardSheet's RefreshListener.
        AddCardSheet dialog = new AddCardSheet(this);
        dialog.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());

    }

    /**
     * Keeps the sheet in cardsSheet because onCardSelected dismisses it through that reference. A
     * sheet recreated with the screen is found again by its tag.
     */
    private void showCardSheet(List<SavedCard> list, View view) {

        cardsSheet = new SavedCardsSheet(list, this);
        cardsSheet.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // The tag must match the lookup in onCardSelected.
        cardsSheet.show(requireActivity().getSupportFragmentManager(), "saved_cards");

    }

    private void setOpenCardSheet(List<SavedCard> cards) {

        // The listener captures this list, so each successful load rebinds the footer to the
        // latest cards.
        binding.footerLayout.setOnClickListener(view -> showCardSheet(cards, view));
    }

    private void showSelectedCard(SavedCard card) {
        binding.footerLayout.setVisibility(View.VISIBLE);
        // Shows the selected card row and hides the add-card area, the reverse of the no-cards
        // branch in loadSavedCards.
        binding.container.setVisibility(View.GONE);
        // A card with a null cardType changes only visibility: the icon, payMethod, cardId and
        // title stay as they were.
        if (card.cardType != null) {

            // The first two types are matched exactly against the R.string.visa and
            // R.string.master_card resources, and "american" is matched ignoring case; any other
            // type keeps the current icon.
            if (card.cardType.equals(getString(R.string.visa))) {
                binding.avatarImage.setImageResource(R.drawable.ic_visa);

            } else if (card.cardType.equals(getString(R.string.master_card))) {
                binding.avatarImage.setImageResource(R.drawable.ic_master);
            }else if (card.cardType.equalsIgnoreCase("american")){
                binding.avatarImage.setImageResource(R.drawable.ic_amex);

            }

            String last4Digits = card.cardNumber;
            payMethod = PayMethod.ONLINE;
            cardId = card.id;
            // Keeps the last seven characters of cardNumber: for "1111222233334444", substring(9)
            // gives "3334444", so a card named Home reads "Home(3334444)". A cardNumber shorter
            // than seven characters throws StringIndexOutOfBoundsException.
            binding.titleView.setText(card.cardName + "(" + last4Digits.substring(last4Digits.length() - 7) + ")");
        }
    }

    /**
     * Needs discountVoucher to be set, so it is called only after a successful discount check.
     */
    private void updateTotals() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.detailView.setText(requireContext().getString(R.string.price_format, discountVoucher.getTotalAmount()));
        binding.priceView.setText(requireContext().getString(R.string.price_format, discountVoucher.getDiscountAmount()));
        binding.statusView.setText(requireContext().getString(R.string.price_format, discountVoucher.getPayableAmount()));
        // For a code discount of 20 this reads "20% Discount".
        binding.dateView.setText(codesAvailable.getCodesDiscount() + "% Discount");
    }


    private void applyDiscount() {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("api_id", App.getApiManager().getUser().apiId);
            map.put("rest_id", restaurantDetails.getId());
            map.put("amount", discountCode);
            map.put("branch_id", branch.getId());
            map.put("product_id", codesAvailable.getId());
            map.put("product_type", codesAvailable.getProductType());
            apiService().verifyDiscountVoucher(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                                // Unlike placeOrder, this subscription is not tracked in
                                // disposables.
                                binding.loaderView.showLoader();
                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                handleResponse((Response) o);
                            }

                            public void handleResponse(Response response) {
                                // Stores into orderResponse, the same field placeOrder uses.
                                orderResponse = response;
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                            }

                            @Override
                            public void onComplete() {
                                // The loader is hidden before parsing, and a failed parse or check
                                // is then shown in the loader layout by the catch.
                                binding.loaderView.hideLoader();
                                try {
                                    JSONObject responseJson = App.getApiManager().parseResponse(orderResponse);
                                    App.getApiManager().checkApiResponse(responseJson);
                                    discountResponse =
                                    gson.fromJson(
                                            String.valueOf(responseJson),
                                            VerifyDiscountVoucherResponse.class
                                    );

                                    discountVoucher = discountResponse.getVerifyDiscountVoucher();
                                    // discountVoucher is in place before updateTotals reads it.
                                    updateTotals();
                                } catch (Exception e) {
                                    ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                                }
                            }
                        });
        } catch (Exception e) {
            // Failures before the request is sent are only logged; the user sees nothing.
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Runs on view creation, after a default card is set, and after a card is added. Errors and
     * failed checks are shown in the loader layout.
     */
    public void loadSavedCards() {
        try {
            apiService().getSavedCards(App.getApiManager().getUser().apiId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            // No disposable is tracked here, and the loader is not shown for this
                            // request.
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                handleResponse((Response) o);
                            }

                            public void handleResponse(Response response) {
                                cardsResponse = response;
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    JSONObject responseJson = App.getApiManager().parseResponse(cardsResponse);
                                    App.getApiManager().checkApiResponse(responseJson);
                                    List<SavedCard> cards = ApiParser.parseSavedCards(responseJson);

                                    if (cards.size() > 0) {
                                        // The first card becomes the payment card, and the whole
                                        // list opens in the card sheet from the footer.
                                        showSelectedCard(cards.get(0));
                                        setOpenCardSheet(cards);
                                    } else {
                                        // No cards: cardId "" makes onPayClick ask the user to add
                                        // a card, and the add-card area replaces the footer.
                                        payMethod = PayMethod.ALL;
                                        cardId = "";
                                        binding.footerLayout.setVisibility(View.GONE);
                                        binding.container.setVisibility(View.VISIBLE);
                                    }

                                } catch (Exception e) {
                                    ErrorDisplay.showErrorInLayout(binding.loaderView, e);
                                }
                            }
                        });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Requires the sheet opened by showCardSheet, here or before the screen was recreated. The
     * choice is shown locally before the request. The list reloads after the server response; a
     * refusal is shown as well.
     */
    @Override
    public void onCardSelected(SavedCard card) {
        // After recreation the field is empty, so the restored sheet is found by its tag.
        if (cardsSheet == null) {
            cardsSheet = (SavedCardsSheet) requireActivity().getSupportFragmentManager().findFragmentByTag("saved_cards");
        }
        cardsSheet.dismiss();
        showSelectedCard(card);
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("api_id", App.getApiManager().getUser().apiId);
            map.put("card_id", card.id);
            // Tells the server that this card is the default; the subscription is not tracked.
            apiService().setDefaultCard(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull Object o) {
                                handleResponse((Response) o);
                            }

                            public void handleResponse(Response response) {
                                deleteCardResponse = response;
                            }

                            // Transport errors end here with no message and no reload; only
                            // onComplete reloads the list.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                try {
                                    JSONObject responseJson = App.getApiManager().parseResponse(deleteCardResponse);
                                    App.getApiManager().checkApiResponse(responseJson);
                                    // Reloads after success so the list reflects the server's
                                    // state.
                                    loadSavedCards();
                                } catch (Exception e) {
                                    // A refusal is shown over the activity rather than in the
                                    // loader layout, and the list reloads anyway, so the local
                                    // choice gives way to what the server returns.
                                    ErrorDisplay.showError(requireActivity(), e);
                                    loadSavedCards();
                                }
                            }
                        });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }

    }

    @Override
    public void refreshCards() {
        // Reloads the cards by the same path that runs on view creation.
        loadSavedCards();
    }

}
