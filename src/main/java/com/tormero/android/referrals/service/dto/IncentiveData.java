package com.tormero.android.referrals.service.dto;

/**
 * Body of the share-link request: the referral promotion key the gate holds for this user.
 */
public class IncentiveData {
  private final String key;

  public IncentiveData(String key) {
    this.key = key;
  }
}
