/*
 * Holds the barcode scanner's torch on/off state and returns a fixed portrait scan frame of 327 by
 * 162 dp.
 */
package com.tormero.android.postflow.model;

import com.tormero.android.postflow.contract.BarcodeScannerContract;

public class BarcodeScannerModel implements BarcodeScannerContract.Model {

  private final int PORTRAIT_FRAME_WIDTH_DP = 327;
  private final int PORTRAIT_FRAME_HEIGHT_DP = 162;
  /**
   * Starts off and changes only through setTorchOn.
   */
  private boolean torchOn = false;

  @Override
  public boolean getTorchOn() {
    return torchOn;
  }

  @Override
  public void setTorchOn(boolean torchOn) {
    this.torchOn = torchOn;
  }

  @Override
  public int getFrameHeight() {
    return PORTRAIT_FRAME_HEIGHT_DP;
  }

  @Override
  public int getFrameWidth() {
    return PORTRAIT_FRAME_WIDTH_DP;
  }
}
