/*
 * Wraps an AppError category in an IOException, with an optional cause and a separate display
 * message. getMessage returns that stored message when one exists. Otherwise it returns the detail
 * passed to the superclass, which is the category name when no message was given.
 */
package com.lorrovia.androidapp.errors;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class AppException extends IOException {
    private final AppError mAppError;
    private String mMessage;

    public AppException(@NonNull AppError error, String message, @Nullable Throwable cause) {
        // A null or empty message falls back to the category name, so the detail for
        // API_REQUEST_FAILED with no text reads "API_REQUEST_FAILED".
        super(TextUtils.isEmpty(message) ? error.name() : message, cause);
        mAppError = error;
        mMessage = message;
    }

    public AppException(@NonNull AppError error, String message) {
        super(error.name(), null);
        mAppError = error;
        mMessage = message;
    }

    public AppException(@NonNull AppError error, @Nullable Throwable cause) {
        super(error.name(), cause);
        mAppError = error;
    }

    public AppException(@NonNull AppError error) {
        super(error.name());
        mAppError = error;
    }

    public AppError getAppError() {
        return mAppError;
    }

    public boolean hasMessage(){
        return !TextUtils.isEmpty(mMessage);
    }

    @Override
    public String getMessage() {
        // Constructors without a message leave mMessage null, so this returns the category name
        // and hasMessage reports false.
        return mMessage == null ? super.getMessage() : mMessage;
    }
}
