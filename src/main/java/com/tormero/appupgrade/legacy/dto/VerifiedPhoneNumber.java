package com.tormero.appupgrade.legacy.dto;

/**
 * A verified phone number as the older app stored it: country code and national number apart.
 */
public class VerifiedPhoneNumber {
  private final String countryCode;
  private final String nationalNumber;

  public VerifiedPhoneNumber(String countryCode, String nationalNumber) {
    this.countryCode = countryCode;
    this.nationalNumber = nationalNumber;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getNationalNumber() {
    return nationalNumber;
  }
}
