/*
 * Failure kinds carried by ApiException; the last two describe location failures.
 */
package app.error;

public enum ErrorType {
	NO_INTERNET,
	HTTP_REQUEST_FAILED,
	API_REQUEST_FAILED,
	LOGIN_REQUIRED,
	DELIVERY_LOCATION_REQUIRED,
	EMAIL_NOT_VERIFIED,
	MAX_FAVORITE_LIMIT,

	// GPS error types
	REQUIRE_LOCATION_SERVICES,
	UNABLE_TO_LOCATE
	;
}
