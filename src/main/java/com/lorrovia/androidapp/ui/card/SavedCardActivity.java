/*
 * Runs the saved-cards screen: it loads the user's cards from the API, shows them through
 * CardListAdapter, and handles selecting, deleting and adding a card. The activity and the adapter
 * share one list. Each load clears and refills that list in place on the main thread and then
 * notifies the adapter. Every request runs on the io scheduler, delivers its result on the main
 * thread, and adds its Disposable to one CompositeDisposable that is cleared in onDestroy.
 * Selecting or deleting a card posts to the server and then reloads the list, unless a caller
 * started this screen for a result. Adding a card fetches a URL, opens AddCardActivity, and sets a
 * flag so that onResume reloads once on return.
 */
package com.lorrovia.androidapp.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiParser;
import app.ui.base.DrawerBaseActivity;
import app.ui.binding.SavedCardBinding;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.card.AddCardResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.error.EmptyListState;
import app.error.ErrorDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import org.json.JSONObject;

import retrofit2.Response;

import io.reactivex.schedulers.Schedulers;

public class SavedCardActivity extends DrawerBaseActivity implements View.OnClickListener, CardListAdapter.CardListener {

    /**
     * Assigned in onCreate, so getLoaderLayout and every observer callback depend on onCreate
     * having run first.
     */
    private SavedCardBinding binding;

    private CardListAdapter cardAdapter;
    /**
     * Final and shared with the adapter, so it is only ever cleared and refilled, never replaced.
     * A new list object would not reach the adapter.
     */
    private final List cards = new ArrayList<>();

    /**
     * Each call below keeps its own response in its observer, filled by onNext and read in
     * onComplete, so one request never reads another request's response.
     */
    private Response response;
    /**
     * Written by startAddCard's onNext and read in its onComplete to get the add-card URL.
     */
    private AddCardResponse addCardResponse;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds every request started here, so clearing it in onDestroy stops pending callbacks from
     * touching the binding after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set just before AddCardActivity is started and cleared by the next onResume, so exactly one
     * reload follows each return from adding a card.
     */
    private boolean awaitingAddCardResult = false;

    @Override
    protected void onDestroy() {
        // clear() disposes every subscription but leaves the container usable. This runs before
        // super so no callback arrives in the middle of teardown.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the finish after a card is chosen for a caller, so each
        // way out uses the same transition.
        overridePendingTransition(2130772055, 2130772012);
    }

    @Override
    protected LoaderLayout getLoaderLayout() {
        return binding.loaderLayout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTopBar().setTitle(2131952474);
        getTopBar().setShowNavCart(false);
        setNavigationEnabled(false);

        // The binding must exist before setContentView and before anything calls getLoaderLayout.
        binding = SavedCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.addButton.setOnClickListener(this);

        binding.cardList.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created before the first load, so the load's onComplete always has an
        // adapter to notify.
        initCardList();

        loadCards();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is reset before reloading, so later resumes, for example after the app returns
        // from the background, do not trigger extra loads.
        if(awaitingAddCardResult) {
            awaitingAddCardResult = false;
            loadCards();
        }
    }

    private void initCardList() {
        // Passes the activity as both Context and CardListener, which satisfies the cast in the
        // adapter's constructor.
        cardAdapter = new CardListAdapter(this, cards);
        binding.cardList.setAdapter(cardAdapter);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshContent() {
        // A refresh from the base class repeats the same load as the first start.
        loadCards();
    }

    public void loadCards() {
        try{
            // Anything thrown while building the request, such as by the session or user lookup,
            // is caught below and only logged, so the screen shows no error for it.
            createApiService().fetchCards(getUserSession().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                                    private Response response;

                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        // The loading state starts on subscribe and ends in
                                        // onComplete. RxJava delivers either onComplete or
                                        // onError, never both, so on failure the error view
                                        // replaces the loader instead.
                                        disposables.add(disposable);
                                        binding.loaderLayout.showLoading();
                                    }

                                    @Override
                                    public void onNext(Object value) {
                                        Response response = (Response) value;
                                        // Kept in the observer's own field until onComplete, where
                                        // the whole response is parsed at once.
                                        storeResponse(response);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                                    }

                                    public void storeResponse(Response response) {
                                        this.response = response;
                                    }

                                    @Override
                                    public void onComplete() {
                                        binding.loaderLayout.hideLoading();
                                        try {
                                            JSONObject json = getUserSession().parseResponse(this.response);
                                            // The parsed JSON is saved to the session before the
                                            // card list is read from it.
                                            getUserSession().saveUserData(json);
                                            List cards = ApiParser.parseSavedCards(json);
                                            // A non-empty result replaces the rows. An empty one
                                            // clears them and shows the empty state.
                                            if(cards.size() > 0) {
                                                // Say three rows are shown and the server returns
                                                // two cards: the list is cleared, the two are added,
                                                // and one notify leaves two rows, with the first
                                                // marked as default.
                                                SavedCardActivity.this.cards.clear();
                                                SavedCardActivity.this.cards.addAll(cards);
                                                SavedCardActivity.this.cardAdapter.notifyDataSetChanged();
                                            }
                                            else {
                                                SavedCardActivity.this.cards.clear();
                                                SavedCardActivity.this.cardAdapter.notifyDataSetChanged();
                                                binding.loaderLayout.showEmpty(new EmptyListState(0, 2131951994));
                                            }
                                        }
                                        catch (Exception e) {
                                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                                        }
                                    }
                                }
                    );

        }
        catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onCardSelected(SavedCard card) {
        // As in loadCards, a failure before the request starts is only logged.
        try{
            HashMap<String, Object> params = new HashMap<>();
            // The request names both the user and the card being chosen.
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("card_id", card.id);

            createApiService().selectCard(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                                    private Response response;

                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        disposables.add(disposable);
                                        binding.loaderLayout.showLoading();
                                    }

                                    @Override
                                    public void onNext(Object value) {
                                        Response response = (Response) value;
                                        storeResponse(response);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                                    }

                                    public void storeResponse(Response response) {
                                        this.response = response;
                                    }

                                    @Override
                                    public void onComplete() {
                                        binding.loaderLayout.hideLoading();
                                        try {
                                            JSONObject json = getUserSession().parseResponse(this.response);
                                            getUserSession().saveUserData(json);
                                            // getCallingActivity is non-null only when this screen
                                            // was started for a result. In that case the caller
                                            // gets RESULT_OK with result set to true, and the
                                            // screen closes.
                                            if(getCallingActivity() != null) {
                                                Intent intent = new Intent();
                                                intent.putExtra("result", true);

                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                            else {
                                                // When nobody is waiting for a result, the list is
                                                // reloaded so the rows and the default marker follow
                                                // the server's current data.
                                                loadCards();
                                            }
                                        }
                                        catch (Exception e) {
                                            ErrorDisplay.showErrorInLayout(binding.loaderLayout, e);
                                        }
                                    }
                                }
                    );

        }
        catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onDeleteRequested(int cardIndex, SavedCard card) {
        // The dialog message is the card's name followed by a string resource. The callback
        // receives the user's yes or no answer.
        DialogUtils.showConfirmDialog(this, card.cardName + " " + getString(2131951784),
                (confirmed) -> onDeleteConfirmed(card, confirmed));
    }

    private void onDeleteConfirmed(SavedCard card, boolean confirmed) {
        // A declined dialog does nothing. Only a confirmed one sends the delete request, which
        // uses the card's id and not its row index.
        if(confirmed) {
            deleteCard(card.id);
        }
    }

    public void deleteCard(String cardId) {
        try{
            HashMap<String, Object> params = new HashMap<>();
            params.put("api_id", getUserSession().getUser().apiId);
            params.put("card_id", cardId);

            createApiService().deleteCard(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                                    private Response response;

                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        disposables.add(disposable);
                                        binding.loaderLayout.showLoading();
                                    }

                                    @Override
                                    public void onNext(Object value) {
                                        Response response = (Response) value;
                                        storeResponse(response);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                                    }

                                    public void storeResponse(Response response) {
                                        this.response = response;
                                    }

                                    @Override
                                    public void onComplete() {
                                        binding.loaderLayout.hideLoading();
                                        try {
                                            JSONObject json = getUserSession().parseResponse(this.response);
                                            getUserSession().saveUserData(json);
                                            // A successful delete reloads the list from the server
                                            // instead of removing the row locally, so the rows and
                                            // default marker match server data.
                                            loadCards();
                                        }
                                        catch (Exception e) {
                                            // Unlike the other requests, a failure here is
                                            // reported against the activity instead of inside the
                                            // loader layout.
                                            ErrorDisplay.showError(SavedCardActivity.this, e);
                                        }
                                    }
                                }
                    );

        }
        catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    private void startAddCard() {
        try{
            HashMap<String, Object> params = new HashMap<>();
            // Only the user id is sent; the server's reply supplies the page URL for adding a
            // card.
            params.put("api_id", getUserSession().getUser().apiId);

            createApiService().fetchAddCardData(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                                    @Override
                                    public void onSubscribe(Disposable disposable) {
                                        disposables.add(disposable);
                                        binding.loaderLayout.showLoading();
                                    }

                                    @Override
                                    public void onNext(Object value) {
                                        AddCardResponse addCardResponse = (AddCardResponse) value;
                                        storeAddCardResponse(addCardResponse);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        ErrorDisplay.showErrorInLayout(binding.loaderLayout, throwable);
                                    }

                                    public void storeAddCardResponse(AddCardResponse response) {
                                        SavedCardActivity.this.addCardResponse = response;
                                    }

                                    @Override
                                    public void onComplete() {
                                        binding.loaderLayout.hideLoading();
                                        // When the reply has no add-card data, the loader is
                                        // hidden and nothing else happens, so no screen opens and
                                        // the flag stays false.
                                        if (SavedCardActivity.this.addCardResponse.getAddCardData() != null) {
                                            // The flag is set before the new activity starts, so
                                            // the onResume that follows the return sees it and
                                            // reloads.
                                            awaitingAddCardResult = true;
                                            Intent addCardIntent = new Intent(SavedCardActivity.this, AddCardActivity.class);
                                            addCardIntent.putExtra("add_card_url", addCardResponse.getAddCardData().getUrl());
                                            startActivity(addCardIntent);
                                            overridePendingTransition(2130772013, 2130772055);
                                        }
                                    }
                                }
                    );

        }
        catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button is wired to this listener, so any other view id is ignored.
        if (v.getId() == R.id.add_button) {
            startAddCard();
        }
    }
}
