/*
 * An exception that pairs an ErrorCodes value with an optional message and server status code, and
 * builds the standard exception message from those parts.
 */
package com.dalrevo.android.utils.network;

public class ErrorCodeException extends Exception {
	private ErrorCodes errorCodes;
	private String errorMessage;
	private int serverStatusCode;
	private String userMessage;

	public ErrorCodeException(ErrorCodes errorCodes, String message) {
		// Calling toString on a null code throws NullPointerException here, so a non-null code is
		// required; FAILURE_404 with "Not found" gives "FAILURE_404 Not found".
		super(errorCodes.toString() + " " + message);
		this.errorCodes = errorCodes;
		this.errorMessage = message;
	}

	public ErrorCodeException(int serverStatusCode, String message) {
		super(serverStatusCode + " " + message);
		this.errorMessage = message;
		this.serverStatusCode = serverStatusCode;
		// Status-based errors are always tagged ERROR_GENERAL, so callers see the numeric status
		// only in the message, for example "500 Server down".
		this.errorCodes = ErrorCodes.ERROR_GENERAL;
	}

	public ErrorCodeException(ErrorCodes errorCodes) {
		super(errorCodes.toString());
		// The error message stays null and the status code stays zero.
		this.errorCodes = errorCodes;
	}

	public ErrorCodes getErrorCode() {
		return errorCodes;
	}

	public void setErrorCode(ErrorCodes errorCodes) {
		this.errorCodes = errorCodes;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getUserMessage() {
		return userMessage;
	}

	public void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}
}
