/*
 * An exception that carries, besides the standard message, an internal error message and a
 * separate message meant for the end user, both read and replaced through plain accessors.
 */
package com.dalrevo.android.utils.network;

public class ClientException extends Exception {
	private String errorMessage;
	private String endUserMessage;

	public ClientException() {
		super();
	}

	public ClientException(String message) {
		super(message);
		setErrorMessage(message);
	}

	public ClientException(Throwable cause) {
		super(cause);
	}

	/**
	 * Only the single-string constructor copies its message into the error message field, so here
	 * that field stays null until set.
	 */
	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getEndUserMessage() {
		return endUserMessage;
	}

	public void setEndUserMessage(String endUserMessage) {
		this.endUserMessage = endUserMessage;
	}
}
