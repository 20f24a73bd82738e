/*
 * Shows the user's referral offer in a bottom sheet. It fetches the referral details for the
 * current user and fills two lists of terms. It then shows either the coupon code with copy and
 * share actions, or a get-started state. onCreateView builds both adapters, onViewCreated starts
 * the request, and showReferralDetails fills the views once the request completes. The buttons
 * that read referralDetails get their listeners in showReferralDetails. The subscription is kept
 * in referralDisposable and disposed in onDestroyView.
 */
package app.list;

import app.api.ApiClient;
import api.ApiService;
import app.error.ErrorDisplay;
import app.ui.binding.ListScreenBinding;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.referral.ReferralDetailsResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ReferralBottomSheet extends BottomSheetDialogFragment {
    private ListScreenBinding binding;
    private ReferralTermsAdapter termsAdapter;
    private ReferralDescAdapter couponAdapter;

    private ReferralDetailsResponse referralDetails;
    /**
     * Held so onDestroyView can stop the request; without disposal a late response would write
     * into a binding whose view is gone.
     */
    private io.reactivex.disposables.Disposable referralDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onShareClick(View view) {

        // Flag 0 is the no-coupon state, where the action button reads get started and a tap only
        // closes the sheet.
        if (referralDetails.getCouponFlag() == 0){
            dismiss();
        }else {
            // Create Whatsapp intent
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // Two intents are built: a general send intent carrying getShareText, and one limited
            // to a single app package carrying getShareTextWhatsApp. The chooser offers the
            // general one and places the limited one first through EXTRA_INITIAL_INTENTS.
            final Intent shareWhatsApp = new Intent(Intent.ACTION_SEND);
            // Target whatsapp:
            shareWhatsApp.setPackage("com.whatsapp");

            sendIntent.setType("text/html");
            shareWhatsApp.setType("text/html");

            shareWhatsApp.putExtra(android.content.Intent.EXTRA_TEXT, referralDetails.getShareTextWhatsApp());
            String msg = referralDetails.getShareText();
            // Logs a Refer_PopUp analytics event with btn_share_click before the chooser opens.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle pushBundle = new Bundle();
            pushBundle.putString("Refer_PopUp", "btn_share_click");
            mFirebaseAnalytics.logEvent("Refer_PopUp", pushBundle);
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            Intent chooser = Intent.createChooser(sendIntent, getString(R.string.text_use_share_via));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{shareWhatsApp});
            startActivity(chooser);
        }


    }


    private void onCopyCodeClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().
                getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the coupon code as plain text and confirms with a short toast.
        ClipData clip = ClipData.newPlainText("label", referralDetails.getCouponCode());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.text_account_copied),
                Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ListScreenBinding.inflate(LayoutInflater.from(getContext()));

        binding.listA.setLayoutManager(new LinearLayoutManager(getContext()));

        termsAdapter = new ReferralTermsAdapter(requireContext());
        // listA shows the referral terms and listB the terms and conditions, each as a vertical
        // list; this manager replaces the one set just above.
        binding.listA.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.listA.setAdapter(termsAdapter);

        couponAdapter = new ReferralDescAdapter();
        binding.listB.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.listB.setAdapter(couponAdapter);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchReferralDetails();
        binding.image.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onDestroyView() {
        if (referralDisposable != null) {
            referralDisposable.dispose();
        }
        super.onDestroyView();
    }

    private ApiService createReferralService() {
        return ApiClient.getRetrofit(getContext()).create(ApiService.class);
    }


    private void fetchReferralDetails() {
        try {
            // The user's apiId comes from the app's API manager. Any exception thrown while
            // building or subscribing the request is caught and shown in the loader layout.
            createReferralService().getReferralCoupon(App.getApiManager().getUser().apiId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer() {

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            // Storing the disposable here lets onDestroyView cancel the request.
                            // The loader then shows progress until showContent or an error
                            // replaces it.
                            referralDisposable = disposable;
                            binding.loader.showProgress();
                        }

                        @Override
                        public void onNext(Object response) {
                            // The raw Observer receives an Object, which is cast here to the
                            // response type; each response overwrites referralDetails.
                            onResponse((ReferralDetailsResponse) response);
                        }

                        public void onResponse(@NonNull ReferralDetailsResponse successModel) {
                            referralDetails = successModel;
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorDisplay.showErrorInLayout(binding.loader, e);
                        }

                        @Override
                        public void onComplete() {
                            // Views are filled on completion, not on each response, using the last
                            // response stored.
                            showReferralDetails();
                        }
                    });
        } catch (Exception e) {
            ErrorDisplay.showErrorInLayout(binding.loader, e);
        }
    }

    private void showReferralDetails() {
        // The referral terms go to listA and getTermsCondition goes to listB, each through its
        // adapter's differ.
        termsAdapter.differ.submitList(referralDetails.getReferralTerms());
        couponAdapter.differ.submitList(referralDetails.getTermsCondition());
        binding.textE.setText(referralDetails.getMainHeading());

        // CouponFlag 1 = yes, 0 = No

        if (referralDetails.getCouponFlag() == 0) {
            binding.layoutC.setVisibility(View.VISIBLE);
            binding.textA.setVisibility(View.GONE);
            binding.layoutB.setVisibility(View.GONE);
            binding.textC.setText(referralDetails.getMainTitle());
            binding.textD.setText(referralDetails.getSubTitle());
            binding.actionButton.setText(getString(R.string.text_get_started));
        } else {
            binding.layoutC.setVisibility(View.GONE);
            binding.textA.setVisibility(View.VISIBLE);
            binding.layoutB.setVisibility(View.VISIBLE);
            binding.textB.setText(referralDetails.getCouponCode());
            binding.actionButton.setText(R.string.text_invite_friends);
        }
        binding.actionButton.setOnClickListener(this::onShareClick);

        // The root's parent is the sheet container; setting its state to expanded shows the whole
        // sheet rather than the collapsed height.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.layoutB.setOnClickListener(this::onCopyCodeClick);



        // Switching the loader to content last keeps progress visible until every view above is
        // filled.
        binding.loader.showContent();
    }
}
