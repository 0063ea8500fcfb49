/*
 * Amazon variant of the preloaded tile ad that adds a prime flag and a low price and reports its
 * network as amazon.
 */
package com.tormero.android.ads.service.dto;

public class AmazonTileAd extends BasePreloadedTileAd {

  private boolean isPrime;

  private Double lowPrice;

  public Double getLowPrice() {
    return lowPrice;
  }

  public boolean isPrime() {
    return isPrime;
  }

  @Override
  public String getAdNetwork() {
    return "amazon";
  }
}
