package com.tormero.android.referrals.service.dto;

import com.tormero.android.constants.TormeRoConstants;
import com.tormero.android.dto.Status;

/**
 * Response body of getIncentivizedShareLink. There are no setters, so fields stay null or false
 * unless deserialization fills them.
 */
public class IncentivizedShareLinkResponse {
  private Status status;
  private IncentivizedShareLinkResponseData data;
  private boolean authenticationError;

  /** @return status field in json response */
  public Status getStatus() {
    return status;
  }

  /** @return data an instance of IncentivizedShareLinkResponseData */
  public IncentivizedShareLinkResponseData getData() {
    return data;
  }

  /** @return success as true if status = OK and there is no authentication error */
  public boolean isSuccess() {
    // A null status yields false before getStatus().getStatus() is read. The match ignores case,
    // so "ok" also counts.
    return (getStatus() != null
        && !isAuthenticationError()
        && TormeRoConstants.STATUS_OK.equalsIgnoreCase(getStatus().getStatus()));
  }

  /**
   * False unless the payload sets it.
   */
  public boolean isAuthenticationError() {
    return this.authenticationError;
  }
}
