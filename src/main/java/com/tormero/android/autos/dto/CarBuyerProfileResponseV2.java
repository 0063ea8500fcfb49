/*
 * Response wrapper that exposes the returned buyer profile under a data field.
 */
package com.tormero.android.autos.dto;

public class CarBuyerProfileResponseV2 {

  public CarBuyerProfileResponseV2.CarBuyerProfileResponseData data;

  public class CarBuyerProfileResponseData {
    public CarBuyerProfile buyerProfile;
  }
}
