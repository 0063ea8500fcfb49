package com.tormero.billing;

/**
 * Why a paid purchase could not be consumed or acknowledged.
 */
public class ActivationFailureInfo {
  private final int errorCode;
  private final String displayMessage;

  public ActivationFailureInfo(@BillingConstants.OUBillingResponseCode int errorCode, String displayMessage) {
    this.errorCode = errorCode;
    this.displayMessage = displayMessage;
  }

  public int getFailureErrorCode() {
    return errorCode;
  }

  public String getActivationDisplayMessage() {
    return displayMessage;
  }
}
