/*
 * A subtype that passes its arguments straight to the parent's code-based constructors, so it can
 * be caught apart from other ErrorCodeException instances.
 */
package com.dalrevo.android.utils.network;

public class NetworkHttpErrorCodeException extends ErrorCodeException {
	public NetworkHttpErrorCodeException(ErrorCodes errorCodes, String message) {
		super(errorCodes, message);
	}

	public NetworkHttpErrorCodeException(ErrorCodes errorCodes) {
		super(errorCodes);
	}
}
