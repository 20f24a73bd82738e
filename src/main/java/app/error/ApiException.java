/*
 * IOException that carries an ErrorType so callers can branch on the kind of failure; without
 * detail text, the message falls back to the type's name.
 */
package app.error;

import android.text.TextUtils;

import java.io.IOException;

public class ApiException extends IOException {

	private final ErrorType errorType;

	private String detailMessage;

	public ApiException(ErrorType type) {
		super(type.name());

		this.errorType = type;
	}

	public ApiException(ErrorType errorType, String detailMessage) {
		super(errorType.name(), null);
		this.errorType = errorType;
		this.detailMessage = detailMessage;
	}

	public ApiException(ErrorType errorType, String detailMessage, Throwable cause) {
		super(TextUtils.isEmpty(detailMessage) ? errorType.name() : detailMessage, cause);
		this.errorType = errorType;
		this.detailMessage = detailMessage;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	@Override
	public String getMessage() {
		// A detailMessage that is set takes priority over the superclass message chosen by the
		// constructors.
		return detailMessage != null ? detailMessage : super.getMessage();
	}
}
