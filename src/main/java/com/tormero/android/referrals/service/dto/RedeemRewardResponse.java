package com.tormero.android.referrals.service.dto;

import com.tormero.android.constants.TormeRoConstants;
import com.tormero.android.dto.Status;

/**
 * Response body of redeemReward(). Its success rule matches IncentivizedShareLinkResponse, so keep
 * the two in step.
 */
public class RedeemRewardResponse {
  private Status status;
  private RedeemRewardResponseData data;
  private boolean authenticationError;

  /** @return status field in json response */
  public Status getStatus() {
    return status;
  }

  /** @return data an instance of RedeemRewardResponseData */
  public RedeemRewardResponseData getData() {
    return data;
  }

  /** @return success as true if status = OK and there is no authentication error */
  public boolean isSuccess() {
    // A null status gives false without dereferencing it. The authentication error wins over an OK
    // status.
    return (getStatus() != null
        && !isAuthenticationError()
        && TormeRoConstants.STATUS_OK.equalsIgnoreCase(getStatus().getStatus()));
  }

  public boolean isAuthenticationError() {
    return this.authenticationError;
  }
}
