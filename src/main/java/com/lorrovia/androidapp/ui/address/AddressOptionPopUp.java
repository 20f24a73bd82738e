/*
 * Shows a small floating menu with edit and delete actions beside an address row's option icon.
 * showPopupWindow stores the address, its position and the context, which must be an Activity
 * implementing AddressOptionClickListener. It then inflates the menu, opens it as focusable and
 * dismissable by an outside touch, and wires the actions. Each action passes the stored position
 * and address to the listener and then closes the window. AddressItemViewManager creates a new
 * instance for each tap on the option icon.
 */
package com.lorrovia.androidapp.ui.address;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.cardview.widget.CardView;

import com.lorrovia.androidapp.databinding.UiEditAddressPopUpBinding;
import com.lorrovia.androidapp.models.useraddress.UserAddress;

public class AddressOptionPopUp {

    private PopupWindow popupWindow;
    private Context mContext;
    private UserAddress userAddress;
    private int pos;
    private AddressOptionClickListener listener;
    private UiEditAddressPopUpBinding binding;

    public void showPopupWindow(View view, Context context, UserAddress data, int position) {

        mContext = context;
        // The cast throws ClassCastException when the context does not implement
        // AddressOptionClickListener.
        listener = (AddressOptionClickListener) mContext;
        pos = position;
        userAddress = data;

        // Create a View object yourself through inflater
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        binding = UiEditAddressPopUpBinding.inflate(inflater);
        CardView root = binding.getRoot();

        // Specify the length and width through constants
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;

        //Make Inactive Items Outside Of PopupWindow
        boolean focusable = true;

        // Create a window with our parameters
        popupWindow = new PopupWindow(root,width,height,focusable);

        // Set the location of the window on the screen
        popupWindow.setElevation(10.0f);
        popupWindow.setOutsideTouchable(true);
        // The window's top-left corner is placed at the left and bottom of the rectangle that
        // locateView computes.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT,locateView(view).left,locateView(view).bottom);

        // Initialize the elements of our window, install the handler
        initUi();
    }

    // Location of the current view on the screen
    private Rect locateView(View v)
    {
        int[] loc_int = new int[2];
        if (v == null)
            return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe)
        {
            return null;
        }

        // Screen size comes from the default display of the Activity that the stored context is
        // cast to.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenH = metrics.heightPixels;
        int screenW = metrics.widthPixels;

        Rect location = new Rect();
        // Shifts the view's screen position left by a quarter of the screen width and up by 40
        // pixels. For example, a view at (900, 600) on a 1080 px wide screen gives left 630 and
        // top 560.
        location.left = loc_int[0] - (screenW / 4);
        location.top  = loc_int[1] - 40;

        // Right and bottom add the view's own size, so bottom sits 40 pixels above the view's real
        // bottom edge.
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    private void initUi(){
        binding.txvEdit.setOnClickListener(view -> {
            listener.onEditAddressClick(pos,userAddress);
            popupWindow.dismiss();
        });

        binding.txvDelete.setOnClickListener(view -> {
            listener.onDeleteAddressClick(pos,userAddress);
            popupWindow.dismiss();
        });
    }

    /**
     * Implemented by the Activity passed to showPopupWindow. Both methods receive the list
     * position and the address the popup was opened for.
     */
    interface AddressOptionClickListener{
        void onDeleteAddressClick(int pos, UserAddress userAddress);
        void onEditAddressClick(int pos, UserAddress userAddress);
    }
}
