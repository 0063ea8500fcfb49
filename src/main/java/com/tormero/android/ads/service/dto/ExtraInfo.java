/*
 * Plain holder of an ad id, a batch id and a client IP, each read through a getter.
 */
package com.tormero.android.ads.service.dto;

public class ExtraInfo {

  String adId;

  String batchId;

  String clientIp;

  public String getAdId() {
    return adId;
  }

  public String getBatchId() {
    return batchId;
  }

  public String getClientIp() {
    return clientIp;
  }
}
