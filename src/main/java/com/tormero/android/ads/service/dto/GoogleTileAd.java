/*
 * Loading ad describing a Google tile. Besides the ids and experiment data shared by loading ads,
 * it carries the search query, an alternate query, and client and template ids. These are the same
 * values that the seven-argument AdConfig constructor takes.
 */
package com.tormero.android.ads.service.dto;

public class GoogleTileAd implements LoadingAd {

    String adRequestId;
    String searchQuery;
    String alternateQuery;
    String type;
    String ouAdId;
    String experimentDataHash;
    String adExperimentId;
    String adMediationId;
    String clientId;
    String templateId;
    LoadingAd.ErrorDrawable errorDrawable;

    @Override
    public ErrorDrawable getErrorDrawable() {
        return errorDrawable;
    }

    @Override
    public String getAdMediationId() {
        return adMediationId;
    }

    @Override
    public String getAdExperimentId() {
        return adExperimentId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getAdRequestId() {
        return adRequestId;
    }

    @Override
    public String getOuAdId() {
        return ouAdId;
    }

    @Override
    public String getExperimentDataHash() {
        return experimentDataHash;
    }

    public String getOriginalQuery() {
        return searchQuery;
    }

    /**
     * Returns the alternate query as stored, with no fallback. AdConfig.getAdRequestQuery differs:
     * it falls back to the original query when the alternate one is empty.
     */
    public String getAdRequestQuery() {
        return alternateQuery;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTemplateId() {
        return templateId;
    }
}
