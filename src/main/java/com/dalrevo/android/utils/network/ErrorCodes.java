/*
 * The enum lists outcome codes and maps each code's name back to its constant; the map is filled
 * once when the class loads, and names it lacks resolve to UNKNOWN.
 */
package com.dalrevo.android.utils.network;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ErrorCodes {
	NO_ERROR,
	UNKNOWN,

	FAILURE_GENERAL,
	FAILURE_400,
	FAILURE_402,
	FAILURE_403,
	FAILURE_404,
	FAILURE_401,
	FAILURE_409,
	FAILURE_418,
	FAILURE_422,
	FAILURE_423,
	FAILURE_500,

	ERROR_GENERAL,
	ERROR_UNSUPPORTED_ENCODING,
	ERROR_UNSUPPORTED_PROTOCOL,
	ERROR_BAD_JSON,
	NO_STATUS,
	UPGRADE,


	//Login
	ERROR_BAD_CREDENTIALS,
	ERROR_USER_NOT_FOUND,
	ERROR_USER_NOT_APPROVED,
	ERROR_FAILED_LOGIN,
	ERROR_FAILED_SENDING_PASSWORD,
	ERROR_INVALID_EMAIL,
	ERROR_DUPLICATE_USERNAME,
	ERROR_DUPLICATE_EMAIL,
	ERROR_FAILED_SENDING_REGISTRATION_EMAIL,
	ERROR_REGISTRATION_MISSING_REQUIRED_FIELDS,
	ERROR_USER_LOCKED_OUT;

	/**
	 * Insertion order follows values(), so iterating getList yields codes in declaration order.
	 */
	private static final LinkedHashMap<String, ErrorCodes> valuesMap = new LinkedHashMap<String, ErrorCodes>();

	static {
		for (ErrorCodes e : ErrorCodes.values()) {
			valuesMap.put(e.name(), e);
		}
	}

	public static Map<String, ErrorCodes> getList() {
		// Returns the map instance itself, not a copy.
		return valuesMap;
	}

	@Override
	public final String toString() {
		// Final so the text put into exception messages always equals the map key used by
		// getErrorCode.
		return this.name();
	}

	public static ErrorCodes getErrorCode(String errorCodeName) {
		// Lookup is case-sensitive: "FAILURE_404" finds FAILURE_404, while "failure_404", null or
		// an unlisted name gives UNKNOWN.
		ErrorCodes errorCode = valuesMap.get(errorCodeName);
		if (errorCode == null) {
			errorCode = ErrorCodes.UNKNOWN;
		}
		return errorCode;
	}
}
