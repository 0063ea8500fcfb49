/*
 * Wraps the values of a multi-factor verification step, a reference id, a type and a one-time
 * code, and builds one multipart form-data part per non-null value under the names
 * mfa_reference_id, mfa_type and mfa_otp.
 */
package com.tormero.android.login.network;

import okhttp3.MultipartBody;

public class MFARequest {
  private static final String MFA_REFERENCE_ID = "mfa_reference_id";
  private static final String MFA_TYPE = "mfa_type";
  private static final String MFA_ONE_TIME_PASSWORD = "mfa_otp";

  private final String referenceId;
  private final String type;
  private final String code;

  private MultipartBody.Part referenceIdPart;
  private MultipartBody.Part typePart;
  private MultipartBody.Part codePart;

  /**
   * Parts are created here once; a null argument leaves both its string getter and its part getter
   * returning null.
   */
  public MFARequest(String referenceId, String type, String code) {
    this.referenceId = referenceId;
    this.type = type;
    this.code = code;

    if(referenceId != null) {
      referenceIdPart = MultipartBody.Part.createFormData(MFA_REFERENCE_ID, referenceId);
    }
    if(type != null) {
      typePart = MultipartBody.Part.createFormData(MFA_TYPE, type);
    }
    if(code != null) {
      codePart = MultipartBody.Part.createFormData(MFA_ONE_TIME_PASSWORD, code);
    }
  }

  public String getReferenceId() {
    return referenceId;
  }

  public String getType() {
    return type;
  }

  public MultipartBody.Part getReferenceIdPart() {
    return referenceIdPart;
  }

  public MultipartBody.Part getTypePart() {
    return typePart;
  }

  public String getCode() {
    return code;
  }

  public MultipartBody.Part getCodePart() {
    return codePart;
  }
}
