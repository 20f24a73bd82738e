/*
 * Bottom sheet that shows one DiscountCoupon: its offer and description, and its terms in a
 * vertical SubscriptionAdapter list. When the type is "coupon" (any case) it also shows the code
 * and copy actions; for any other type it shows a no-coupon message instead. The coupon comes from
 * the constructor and is read in onViewCreated, after onCreateView has inflated the binding
 * through which every view is reached. Copying puts the code on the system clipboard and relabels
 * the copy button.
 */
package app.restaurant.ui;

import com.lorrovia.androidapp.databinding.CouponSheetBinding;

import app.ui.adapter.SubscriptionAdapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.restaurantmenu.DiscountCoupon;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CouponBottomSheet extends BottomSheetDialogFragment {
    private CouponSheetBinding  binding;
    private DiscountCoupon      coupon;

    public CouponBottomSheet(DiscountCoupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CouponSheetBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.offerText.setText(coupon.getCouponOffer());
        binding.descText.setText(coupon.getCouponDiscountDesc());

        // getType must not return null here; the match ignores case, so "Coupon" and "COUPON" also
        // show the code.
        if(coupon.getType().equalsIgnoreCase("coupon")) {
            binding.codeText.setText(coupon.getCouponCode());
            binding.codeText.setVisibility(View.VISIBLE);
            binding.copyButton.setVisibility(View.VISIBLE);
            binding.noCouponText.setVisibility(View.GONE);
            // Tapping the code text copies it the same way the copy button does; this listener is
            // only attached when the code is shown.
            binding.codeText.setOnClickListener(viewx ->
                    copyCouponOnLabelClick(view, viewx));
        } else {
            binding.codeText.setVisibility(View.GONE);
            binding.copyButton.setVisibility(View.GONE);
            binding.noCouponText.setVisibility(View.VISIBLE);
        }

        // Attached in both branches, but in the non-coupon branch the button is gone, so the user
        // cannot tap it.
        binding.copyButton.setOnClickListener(viewx ->
                copyCouponOnButtonClick(view, viewx));


                // The terms list gets its own vertical layout manager and receives getTerms as its
                // contents.
                SubscriptionAdapter adapter = new SubscriptionAdapter(true);
        binding.termsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.termsList.setAdapter(adapter);
        adapter.contents.submitList(coupon.getTerms());

        binding.closeButton.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Gets the clipboard service through the sheet root's context and stores the code as plain
     * text; after that the button shows the copied message for as long as the sheet stays open.
     */
    private void copyCouponOnLabelClick(View view, View viewx) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", coupon.getCouponCode());
        clipboard.setPrimaryClip(clip);
        binding.copyButton.setText(view.getContext().getResources().getString(R.string.coupon_copied));
    }

    /**
     * Same steps as copyCouponOnLabelClick, here triggered by the copy button.
     */
    private void copyCouponOnButtonClick(View view, View viewx) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", coupon.getCouponCode());
        clipboard.setPrimaryClip(clip);
        binding.copyButton.setText(view.getContext().getResources().getString(R.string.coupon_copied));
    }
}
