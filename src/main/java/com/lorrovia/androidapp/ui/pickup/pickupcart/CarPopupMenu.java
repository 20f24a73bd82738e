/*
 * Small popup with edit and delete entries for one car, placed near an anchor view. show stores
 * the car, its position and the listener, inflates the card layout, opens a focusable PopupWindow
 * and only then wires the clicks, so the click handlers can run only after show. Each entry calls
 * the listener with the stored position and car, then closes the popup.
 */
package com.lorrovia.androidapp.ui.pickup.pickupcart;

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

import com.lorrovia.androidapp.models.drivethru.CarList;

public class CarPopupMenu {

    public interface CarPopupListener {
        void onEdit(int position, CarList car);

        void onDelete(int position, CarList car);
    }

    private PopupWindow popup;
    /**
     * Cast to Activity when measuring the screen, so show must receive an Activity context.
     */
    private Context context;

    private CarPopupListener listener;

    private CardSummaryBinding binding;

    private int position;
    private CarList car;

    public CarPopupMenu() {
    }


    private void setupClickListeners() {
        // subtitleText serves as the edit entry and titleText as the delete entry.
        binding.subtitleText.setOnClickListener(this::onEditClicked);
        binding.titleText.setOnClickListener(this::onDeleteClicked);
    }

    private void onEditClicked(View view) {
        listener.onEdit(position, car);
        popup.dismiss();
    }

    private void onDeleteClicked(View view) {
        listener.onDelete(position, car);
        popup.dismiss();
    }

    /**
     * Shifts the anchor's box a quarter of the screen width to the left and 40 pixels up: a
     * 48-pixel-tall anchor at (900, 500) on a 1080-pixel-wide screen gives left 630, top 460 and
     * bottom 508.
     */
    private Rect computeAnchorRect(View anchor) {
        int[] location = new int[2];
        // Returns null for a missing anchor, or when reading its screen location throws
        // NullPointerException.
        if (anchor == null) {
            return null;
        }
        try {
            anchor.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return null;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        Rect anchorRect = new Rect();
        anchorRect.left = location[0] - screenWidth / 4;
        anchorRect.top = location[1] - 40; // Slightly above the anchor view
        anchorRect.right = anchorRect.left + anchor.getWidth();
        anchorRect.bottom = anchorRect.top + anchor.getHeight();

        return anchorRect;
    }


    public void show(View anchor, Context context, CarList car, int position, CarPopupListener listener) {
        this.context = context;
        this.listener = listener;
        this.position = position;
        this.car = car;

        binding = CardSummaryBinding.inflate(LayoutInflater.from(anchor.getContext()));
        CardView contentView = binding.getRoot();

        // The final true makes the window focusable.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setElevation(10.0f);
        popup.setOutsideTouchable(true);

        // The popup's top-left corner goes to the shifted box's left edge and bottom edge.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, computeAnchorRect(anchor).left, computeAnchorRect(anchor).bottom);

        setupClickListeners();
    }

}
