/*
 * Loading ad for a client-filled tile that carries the ids, experiment data and type shared by
 * loading ads, plus a network name and an ErrorDrawable. Its fields are package-private and have
 * no setters, so the values come from outside these getters.
 */
package com.tormero.android.ads.service.dto;

public class ClientTileAd implements LoadingAd {

  String adRequestId;
  String type;
  String ouAdId;
  String experimentDataHash;
  String adExperimentId;
  String adMediationId;
  String adNetwork;
  ErrorDrawable errorDrawable;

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

  public String getAdNetwork() {
    return adNetwork;
  }
}
