/*
 * Shows a bottom sheet listing saved cards in a RecyclerView through a MultiTypeAdapter, starting
 * from the cards given to the constructor. Tapping the top layout opens an AddCardSheet with this
 * sheet as its refresh listener. When that sheet pauses, refreshCards fetches the cards again,
 * parses them, and replaces the list when the result is not empty. Cards and listener travel
 * through arguments and the target fragment, and onCreate reads them back for every instance.
 */
package payment.cards;

import app.ui.binding.ListPanelBinding;

import app.ui.codes.CodesCheckoutSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LogUtils;
import com.lorrovia.androidapp.core.MultiTypeAdapter;
import com.lorrovia.androidapp.models.SavedCard;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiParser;
import api.ApiService;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import binders.SavedCardSelectListener;
import binders.SavedCardBinder;

import org.json.JSONObject;

import retrofit2.Response;

public class SavedCardsSheet extends BottomSheetDialogFragment implements AddCardSheet.RefreshListener {

    /**
     * Holds the most recent list parsed from the saved-cards response.
     */
    private List cards;
    private MultiTypeAdapter adapter;
    private List initialCards;
    /**
     * Stored by onNext and read by onComplete once the stream ends.
     */
    private Response response;
    private ListPanelBinding binding;
    private SavedCardSelectListener binderFactory;
    /**
     * Set by fetchSavedCards and disposed in onDestroyView, so a refetch finishing after the view
     * is gone does not touch the adapter.
     */
    private Disposable disposable;


    public SavedCardsSheet() {
    }

    /**
     * The second argument is stored as the SavedCardSelectListener later passed to the adapter.
     * The cards are kept in the arguments and the listener as the target fragment, so a sheet
     * that the framework recreates (rotation, process restore) has both.
     */
    public SavedCardsSheet(List initialCards, CodesCheckoutSheet binderFactory) {
        this.initialCards = initialCards;
        this.binderFactory = binderFactory;
        Bundle args = new Bundle();
        args.putSerializable("cards", new ArrayList(initialCards));
        setArguments(args);
        setTargetFragment(binderFactory, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialCards = (List) getArguments().getSerializable("cards");
            binderFactory = (SavedCardSelectListener) getTargetFragment();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.binding = ListPanelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        // Cleared after disposing so a later call skips the stale handle.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    private void showAddCardSheet() {
        AddCardSheet addCardSheet = new AddCardSheet(this);
        // The sheet is shown on the activity's fragment manager; getTag is read before the sheet
        // is added, so it is shown with the tag that getTag returns at that point.
        addCardSheet.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet);
        addCardSheet.show(requireActivity().getSupportFragmentManager(), addCardSheet.getTag());
    }

    private ApiService createApi() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }


    /**
     * Called from onViewCreated, after onCreateView has set binding and onCreate has set
     * binderFactory and initialCards. Items of type SavedCard are bound by SavedCardBinder.
     */
    private void setupViews() {
        binding.topLayout.setOnClickListener(this::onAddCardClicked);
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new MultiTypeAdapter(requireContext(), binderFactory);
        adapter.register(SavedCard.class, new SavedCardBinder());
        binding.listView.setAdapter(adapter);
        adapter.addAll(initialCards);
    }

    private void onAddCardClicked(View view) {
        showAddCardSheet();
    }


    /**
     * Fetches the current user's saved cards on an IO thread and handles the result on the main
     * thread. A request failure is only logged and the list keeps its current rows.
     */
    public void fetchSavedCards() {
        try {
            createApi().getSavedCards(
                    App.getApiManager().getUser().apiId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        public void handleResponse(Response response) {
                            SavedCardsSheet.this.response = response;
                        }

                        public void onSubscribe(@NonNull Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                            Response response = (Response) o;
                            handleResponse(response);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.logError("Exception occurred while fetching saved cards", new Exception(e));
                        }

                        @Override
                        public void onComplete() {
                            // Parsing and the response check run together, so a failing check or
                            // parse is logged and the list is left unchanged.
                            try {
                                JSONObject json = App.getApiManager().parseResponse(response);
                                App.getApiManager().checkApiResponse(json);
                                cards = ApiParser.parseSavedCards(json);
                                // An empty result keeps the previous rows: if the API returns no
                                // cards, the list still shows the cards it had.
                                if(cards.size() > 0) {
                                    adapter.clear();
                                    adapter.addAll(cards);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            catch (Exception e) {
                                LogUtils.logError("Exception occurred while parsing saved cards", e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.logError("Exception occurred while calling api", e);
        }
    }

    /**
     * Called by AddCardSheet when it pauses, so the list reloads after the user leaves the
     * add-card page.
     */
    @Override
    public void refreshCards() {
        fetchSavedCards();
    }
}
