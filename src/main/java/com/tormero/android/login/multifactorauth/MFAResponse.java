/*
 * Holds the body of a code request. The nested data object carries the reference id, delivery type
 * and description, and each top-level getter returns null when data is absent.
 */
package com.tormero.android.login.multifactorauth;

import com.tormero.android.dto.response.BaseResponse;

public class MFAResponse extends BaseResponse {

	Data data;

	String getMfaReferenceId() {
		return data != null ? data.getMfaReferenceId() : null;
	}

	String getMfaType() {
		return data != null ? data.getMfaType() : null;
	}

	String getDescription() {
		return data != null ? data.getDescription() : null;
	}

	protected static class Data {
		String mfaType;
		String description;
		String mfaReferenceId;

		String getMfaReferenceId() {
			return mfaReferenceId;
		}

		String getMfaType() {
			return mfaType;
		}

		String getDescription() {
			return description;
		}
	}
}
