/*
 * Holds the settings for one ad slot: its type and network, the search query it serves with an
 * optional alternate query, optional client and template ids with a failure callback, and a score.
 * Every constructor chains down to the two-argument one, so type and network are always assigned.
 * Fields that a constructor does not take stay null, or 0 for the score.
 */
package com.tormero.android.ads.config;

import com.tormero.android.utils.StringUtils;

public class AdConfig {

  private String originalQuery;
  private String adRequestQuery;
  private String adType;
  private String adNetwork;
  private GoogleAdListener googleAdListener;
  private String clientId;
  private String templateId;
  /**
   * Stays 0 unless one of the two score-taking constructors sets it.
   */
  private int score;

  public AdConfig(String type, String network) {
    adType = type;
    adNetwork = network;
  }

  public AdConfig(String type, String network, String originalQuery, String alternateQuery) {
    this(type, network);
    this.originalQuery = originalQuery;
    this.adRequestQuery = alternateQuery;
  }

  public AdConfig(String type, String network, String originalQuery, String alternateQuery, String clientId, String templateId, GoogleAdListener googleAdListener) {
    this(type, network, originalQuery, alternateQuery);
    this.clientId = clientId;
    this.templateId = templateId;
    this.googleAdListener = googleAdListener;
  }

  public AdConfig(String type, String network, int score) {
    this(type, network);
    this.score = score;
  }

  public AdConfig(String type, String network, int score, String originalQuery, String alternateQuery) {
    this(type, network, originalQuery, alternateQuery);
    this.score = score;
  }

  public String getType() {
    return adType;
  }

  public String getNetwork() {
    return adNetwork;
  }

  public int getScore() {
    return score;
  }

  public String getOriginalQuery() {
    return originalQuery;
  }

  public String getTemplateId() {
    return templateId;
  }

  public GoogleAdListener getGoogleAdListener() {
    return googleAdListener;
  }

  public interface GoogleAdListener {
    void onGoogleAdFailed();
  }

  /**
   * Prefers the alternate query and falls back to the original one when StringUtils.isNotEmpty
   * rejects it. For example, alternate "" and original "shoes" gives "shoes", and alternate
   * "boots" gives "boots".
   */
  public String getAdRequestQuery() {
    if (StringUtils.isNotEmpty(adRequestQuery)) {
      return adRequestQuery;
    }
    return originalQuery;
  }

  public String getClientId() {
    return clientId;
  }
}
