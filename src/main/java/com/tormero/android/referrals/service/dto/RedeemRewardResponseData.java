package com.tormero.android.referrals.service.dto;

/**
 * Texts for the reward page and its button. Any field may be null when absent, and
 * buttonActionPath is not checked here.
 */
public class RedeemRewardResponseData {
  private String buttonText;
  private String buttonActionPath;
  private String pageHeader;
  private String pageText;

  /** @return button text from the json response */
  public String getButtonText() {
    return buttonText;
  }

  /**
   * @return action path at which the clicking the button will navigate it to from the json response
   */
  public String getButtonActionPath() {
    return buttonActionPath;
  }

  /** @return header text displayed within the page from the json response */
  public String getPageHeader() {
    return pageHeader;
  }

  /** @return text which is displayed within the page from the json response */
  public String getPageText() {
    return pageText;
  }
}
