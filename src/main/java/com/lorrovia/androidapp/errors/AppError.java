/*
 * Lists the error categories that AppException carries and that ErrorHandler turns into statuses,
 * messages and events.
 */
package com.lorrovia.androidapp.errors;

public enum AppError {
    NO_INTERNET,
    HTTP_REQUEST_FAILED,
    API_REQUEST_FAILED,
    LOGIN_REQUIRED,
    DELIVERY_LOCATION_REQUIRED,
    EMAIL_NOT_VERIFIED,
    MAX_FAVORITE_LIMIT,
    REQUIRE_LOCATION_SERVICES,
    UNABLE_TO_LOCATE
}
