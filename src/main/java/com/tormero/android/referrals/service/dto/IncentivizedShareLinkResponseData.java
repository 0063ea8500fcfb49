package com.tormero.android.referrals.service.dto;

/**
 * Share-link content. Each field stays null when the response omits it, so callers must handle
 * null strings.
 */
public class IncentivizedShareLinkResponseData {
  private String link;
  private String displayText;
  private String sharedText;
  private String displayTitle;

  /** @return link from the json response */
  public String getLink() {
    return link;
  }

  /** @return display text from the json response */
  public String getDisplayText() {
    return displayText;
  }

  /** @return content to share from the json response */
  public String getSharedText() {
    return sharedText;
  }

  public String getDisplayTitle() {
    return displayTitle;
  }
}
