package com.tormero.billing;

/**
 * Why a purchase on Google Play failed, with text to show the user.
 */
public class PurchaseFailureInfo {
  private final int errorCode;
  private final String title;
  private final String displayMessage;

  public PurchaseFailureInfo(@BillingConstants.OUBillingResponseCode int errorCode, String title, String displayMessage) {
    this.errorCode = errorCode;
    this.title = title;
    this.displayMessage = displayMessage;
  }

  public int getFailureErrorCode() {
    return errorCode;
  }

  public String getTitle() {
    return title;
  }

  public String getFailureDisplayMessage() {
    return displayMessage;
  }
}
