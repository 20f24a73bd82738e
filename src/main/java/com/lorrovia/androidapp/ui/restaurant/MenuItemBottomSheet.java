/*
 * Shows one menu item, read from the "menu_item" argument, with its nutrition values, description
 * and picture, and lets the user choose a quantity and type an instruction before adding it to the
 * cart. The quantity starts at 1 and changes through the increment and decrement images, the
 * decrement one being disabled at 1. The host context must implement CartActions; its login state
 * and the item's availability decide how the submit button looks in bindItem and what a tap on it
 * does in onAddToCartClick, where only a logged-in user with an available item reaches addToCart.
 */
package com.lorrovia.androidapp.ui.restaurant;

import app.ui.binding.FormScreenBinding2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class MenuItemBottomSheet extends BottomSheetDialogFragment {

    /**
     * Starts at 1; the buttons cannot take it below 1 because decrement is disabled whenever it
     * reaches 1.
     */
    private int quantity;
    private MenuItem menuItem;
    private FormScreenBinding2 binding;
    private CartActions listener;

    public MenuItemBottomSheet() {
        quantity = 1;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onIncrementClick(View view) {
        quantity++;
        binding.countText.setText(String.valueOf(quantity));
        // Enables decrement once the count rises above 1; for example 1 becomes 2 and decrement
        // becomes tappable.
        binding.thumbImage.setEnabled(quantity > 1);
    }

    private void onDecrementClick(View view) {
        quantity--;
        binding.countText.setText(String.valueOf(quantity));
        // Going from 2 to 1 disables decrement, so the next tap cannot reach 0.
        if (quantity == 1) {
            binding.thumbImage.setEnabled(false);
        }
    }

    private void onAddToCartClick(View view) {
        // Only three cases are acted on: not logged in, logged in with availability 0, or logged
        // in with availability 1; any other availability value does nothing.
        if (!listener.isLoggedIn()) {
            DialogUtils.showMessage(requireContext(), requireContext().getString(2131952317), null);
        } else if (listener.isLoggedIn() && menuItem.getAvailableNow()==0) {
            DialogUtils.showMessage(requireContext(), requireContext().getString(2131952080), null);
        } else if (listener.isLoggedIn() && menuItem.getAvailableNow() == 1) {
            // The typed instruction is stored on the item itself before it is passed to the host
            // together with the chosen quantity.
            menuItem.setInstruction(binding.inputText.getText().toString());
            listener.addToCart(quantity, menuItem);
            dismiss();
        }
    }

    private void bindItem() {
        binding.valueText.setText(menuItem.getName());
        // The popular badge is shown only when the string is present and parses to a number other
        // than 0; null or "0" hides it.
        if(menuItem.getMostPopular()!=null) {
            if (Integer.parseInt(menuItem.getMostPopular()) == 0)
                binding.titleText.setVisibility(View.GONE);
            else
                binding.titleText.setVisibility(View.VISIBLE);
        }else{
            binding.titleText.setVisibility(View.GONE);
        }
        // Spaces are removed only for the check, so a value made up of spaces hides its row, while
        // the shown text keeps the original value; the next three nutrition values follow the same
        // rule.
        if(!menuItem.getKcal().replaceAll(" ", "").isEmpty()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.dateText.setText(menuItem.getKcal());
        }else{
            binding.footerLayout.setVisibility(View.GONE);
        }
        if(!menuItem.getFat().replaceAll(" ", "").isEmpty()) {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.priceText.setText(menuItem.getFat());
        }else{
            binding.bodyLayout.setVisibility(View.GONE);
        }
        if(!menuItem.getProtein().replaceAll(" ", "").isEmpty()) {
            binding.summaryLayout.setVisibility(View.VISIBLE);
            binding.hintText.setText(menuItem.getProtein());
        }else{
            binding.summaryLayout.setVisibility(View.GONE);
        }
        if(!menuItem.getCarbohydrates().replaceAll(" ", "").isEmpty()) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(menuItem.getCarbohydrates());
        }else{
            binding.headerLayout.setVisibility(View.GONE);
        }
        binding.labelText.setText(menuItem.getDescription());
        binding.countText.setText(String.valueOf(quantity));
        // Decrement starts disabled to match the starting quantity of 1.
        binding.thumbImage.setEnabled(false);
        // The image is loaded only when the URL is non-empty and not "0"; otherwise the image view
        // is hidden instead of left blank.
        if (!TextUtils.isEmpty(menuItem.getBigImage())&&!menuItem.getBigImage().equalsIgnoreCase("0")) {
            Glide.with(requireContext())
                    .load(menuItem.getBigImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.photoImage);
            binding.photoImage.setVisibility(View.VISIBLE);
        } else {
            binding.photoImage.setVisibility(View.GONE);
        }

        binding.avatarImage.setOnClickListener(this::onIncrementClick);
        binding.thumbImage.setOnClickListener(this::onDecrementClick);
        binding.submitButton.setOnClickListener(this::onAddToCartClick);

        // A logged-out user and an unavailable item both get the same disabled label and tint, so
        // the button cannot be tapped in either case; only the last branch enables it.
        if(!listener.isLoggedIn()) {
            binding.submitButton.setText(requireContext().getString(2131952538));
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), 2131099677));
        }else if (listener.isLoggedIn()  && menuItem.getAvailableNow()==0) {
                binding.submitButton.setText(requireContext().getString(2131952538));
                binding.submitButton.setEnabled(false);
                binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), 2131099677));

        }else{
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackgroundTintList(AppCompatResources.getColorStateList(requireContext(), 2131100883));
        }
        // The text color is set after every branch, so it is the same whether the button is
        // enabled or not.
        binding.submitButton.setTextColor(requireContext().getColor(2131100889));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding the item as a Serializable under "menu_item", read before any
        // view exists.
        menuItem = (MenuItem) getArguments().getSerializable("menu_item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FormScreenBinding2.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener must be cast before bindItem, because bindItem asks it for the login state.
        listener = (CartActions) requireContext();

        bindItem();

        binding.closeImage.setOnClickListener(this::onCloseClick);
    }

    public interface CartActions {
        boolean isLoggedIn();
        void addToCart(int quantity, MenuItem menuItem);
    }

}
