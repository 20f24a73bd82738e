/*
 * Shows a small popup beside a tapped address item with edit and delete actions. show() stores the
 * address, its list position and the listener in fields, inflates the card layout and wires its
 * texts. Each click handler then reports that same position and address to the listener and
 * dismisses the popup.
 */
package com.lorrovia.androidapp.ui.address;

import app.ui.binding.CardSummaryBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import com.lorrovia.androidapp.models.useraddress.UserAddress;

public class AddressOptionsPopup {

    private PopupWindow popupWindow;
    private UserAddress address;
    private AddressOptionsListener listener;
    private CardSummaryBinding binding;
    private int position;
    private Context context;

    /**
     * Must run before either click handler fires, since both read the fields set here. Context
     * must be an Activity, because computeAnchorRect casts it to read the screen width.
     */
    public void show(View anchor,
                     Context context,
                     UserAddress address,
                     int position,
                     AddressOptionsListener listener)
    {

        this.context = context;
        this.listener = listener;
        this.position = position;
        this.address = address;
        binding = CardSummaryBinding.inflate(LayoutInflater.from(anchor.getContext()));
        CardView view = binding.getRoot();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(10);
        popupWindow.setOutsideTouchable(true);
        // Places the popup's top-left corner at the shifted rectangle's left and bottom. For
        // example, with a screen width of 1080 and an anchor at x 900, y 500 with height 48, this
        // gives x 630 and y 508.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, computeAnchorRect(anchor).left, computeAnchorRect(anchor).bottom);
        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.subtitleText.setOnClickListener(this::onEditClicked);
        binding.titleText.setOnClickListener(this::onDeleteClicked);
    }

    private void onEditClicked(View view) {
        listener.onEditAddress(position, address);
        popupWindow.dismiss();
    }

    private void onDeleteClicked(View view) {
        listener.onDeleteAddress(position, address);
        popupWindow.dismiss();
    }

    /**
     * Returns null when the anchor is null or its screen location cannot be read. Otherwise it
     * returns a rectangle the size of the anchor, moved left by screenWidth / 4 and up by 40px.
     */
    private Rect computeAnchorRect(View anchor) {
        int[] location = new int[2];
        if (anchor == null) {
            return null;
        }

        try {
            anchor.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return null;
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        // Shift left by a quarter of the screen width and 40px up from the anchor
        Rect r = new Rect(location[0] - (screenWidth / 4), location[1] - 40, location[0] + anchor.getWidth() - (screenWidth / 4),
                location[1] - 40 + anchor.getHeight());

        return r;
    }

    public interface AddressOptionsListener {
        void onEditAddress(int position, UserAddress address);
        void onDeleteAddress(int position, UserAddress address);
    }
}
