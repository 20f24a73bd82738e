package com.lorrovia.androidapp.core;

import app.log.Logger;

public abstract class LogUtils {

    /**
     * Logs at debug level through Logger.d, with the throwable first and the message second.
     */
    public static void logError(String message, Throwable throwable) {
        Logger.d(throwable, message);
    }
}
