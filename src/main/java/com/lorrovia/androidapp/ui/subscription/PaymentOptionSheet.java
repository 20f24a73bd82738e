/*
 * Shows a bottom sheet where the user picks one string from a dropdown or, by choosing the "other"
 * caption, types a custom value, and hands the result back to the hosting activity. The activity
 * supplies the title and options and receives the answer through PickerCallback, which is fetched
 * in onCreate. Dropdown picks and text changes both write selectedValue and switch the save button
 * on or off, keeping the two in step. Confirm passes that value on and dismisses, while close and
 * skip dismiss without calling back.
 */
package com.lorrovia.androidapp.ui.subscription;

import app.ui.binding.ProfileEditBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrovia.androidapp.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class PaymentOptionSheet extends BottomSheetDialogFragment {

    /**
     * Value reported on confirm. It starts empty and is reset whenever the "other" entry is
     * picked, so a custom value counts only once it has been typed.
     */
    private String selectedValue = "";

    /**
     * Implemented by the hosting activity, which supplies the title and options and receives the
     * confirmed string; the cast in onCreate throws ClassCastException if the activity does not
     * implement it.
     */
    interface PickerCallback {
        void onOptionConfirmed(String optionString);

        String getSheetTitle();

        List getOptions();
    }

    private PickerCallback callback;
    private ProfileEditBinding binding;

    /**
     * Passes whatever selectedValue holds, either a dropdown entry or the typed text, then closes
     * the sheet.
     */
    private void onConfirmClick(View view) {
        callback.onOptionConfirmed(selectedValue);
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSkipClick(View view) {
        dismiss();
    }

    private void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String value = (String) parent.getItemAtPosition(position);
        // Cleared first so that choosing the "other" entry leaves no stale value behind; only the
        // non-other branch sets it again.
        selectedValue = "";

        // Compared case-insensitively with the localized caption, so an entry differing from it
        // only in case also opens the text field.
        if (!value.equalsIgnoreCase(getString(R.string.caption_other))) {
            binding.bioLayout.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);

            selectedValue = value;
            binding.saveButton.setEnabled(true);

        } else {
            // A custom value has to be typed in
            binding.saveButton.setEnabled(false);

            binding.bioLayout.setVisibility(View.VISIBLE);
            binding.hintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = (PickerCallback) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProfileEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts disabled because nothing is selected yet and selectedValue is still empty.
        binding.saveButton.setEnabled(false);
        binding.subtitleText.setText(callback.getSheetTitle());

        binding.saveButton.setOnClickListener(this::onConfirmClick);
        // The avatar image and the cancel button both just dismiss, so the callback hears nothing
        // unless save is tapped.
        binding.avatarImage.setOnClickListener(this::onCloseClick);
        binding.cancelButton.setOnClickListener(this::onSkipClick);

        // Each option must be a String, because onItemSelected casts the picked item and would
        // throw ClassCastException otherwise.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(requireContext(),
                R.layout.layout_spinner_item, callback.getOptions());

        binding.countryDropdown.setAdapter(spinnerAdapter);
        binding.countryDropdown.setOnItemClickListener(this::onItemSelected);

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text disables save and also empties selectedValue; for example, typing
                // "ab" and then deleting both characters leaves save off and the value "".
                binding.saveButton.setEnabled(!s.toString().isEmpty());
                selectedValue = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
