/*
 * Contract for tile ads that arrive with content, click return and feedback URLs. Each
 * implementation reports its own network and builds its own AdConfig.
 */
package com.tormero.android.ads.service.dto;

import com.tormero.android.ads.config.AdConfig;

import java.util.List;

public interface PreloadedAd {

  AdConfig getAdConfig();

  String getAdMediationId();

  String getOuAdId();

  String getClickReturnUrl();

  String getContentUrl();

  String getAdRequestId();

  List<String> getClientImpressionFeedbackUrls();

  String getClientClickFeedbackUrl();

  String getExperimentDataHash();

  String getAdNetwork();
}
