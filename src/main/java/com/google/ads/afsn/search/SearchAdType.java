package com.google.ads.afsn.search;

/**
 * Search ad types.
 */
public enum SearchAdType {
  /**
   * A text ad.
   */
  TEXT(0),

  /**
   * A Product Listing Ad (PLA) carousel of multiple items.
   */
  PLA_PACK(1),

  /**
   * A Product Listing Ad (PLA) showing a single item.
   */
  PLA_SINGLE(2),

  /**
   * Integer value 3. Each constant's value matches its position in the declaration.
   */
  SEARCH(3),

  /**
   * A Product Page Ad (PPA) with multiple actions on a single ad (view, purchase, etc.)
   */
  PPA(4);

  /**
   * The value of the type.
   */
  private int value;

  /**
   * The search ad types available.
   */
  private static SearchAdType[] types = {TEXT, PLA_PACK, PLA_SINGLE, SEARCH, PPA};

  /**
   * SearchAdType constructor.
   *
   * @param value  The integer value of the ad type.
   */
  SearchAdType(int value) {
    this.value = value;
  }

  /**
   * Converts the SearchAdType value into an integer.
   *
   * @return  The integer value of the ad type.
   */
  public int intValue() {
    return value;
  }

  /**
   * Returns the string version of the value of the ad type.
   */
  @Override
  public String toString() {
    // Returns the number, so PPA.toString() gives "4". name() still gives "PPA", and valueOf
    // expects the name, not the number.
    return Integer.toString(value);
  }
}
