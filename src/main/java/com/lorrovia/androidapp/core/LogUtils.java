package com.lorrovia.androidapp.core;

import timber.log.Timber;

public abstract class LogUtils {

    /**
     * Logs at error level through Timber.e, with the throwable first and the message second.
     */
    public static void logError(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }
}
