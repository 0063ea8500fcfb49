package com.google.ads.afsn.search;

/**
 * The type for advanced refinement of ad retrieval.
 */
public final class SearchAdOptions {

  /**
   * The default number of ads to request.
   */
  public static final int DEFAULT_NUM_ADS = 8;

  /**
   * Whether or not the request is cached and returned for future usage.
   */
  public boolean prefetch = false;

  /**
   * The maximum number of ads requested from the Ad Server.
   */
  public int numAdsRequested = DEFAULT_NUM_ADS;

  /**
   * The type of ads requested. Specifies the display format of the ads requested.
   */
  public SearchAdType adType = SearchAdType.TEXT;

  /**
   * Whether or not to send the request to the Ad Server in test mode.
   */
  public boolean test = false;

  /**
   * Default SearchAdOptions constructor.
   */
  public SearchAdOptions() {
    // Do nothing.
  }

  /**
   * SearchAdOptions constructor that takes an existing options object.
   *
   * @param options  The existing options to be replicated.
   */
  public SearchAdOptions(SearchAdOptions options) {
    // A null source leaves every field at its default: no prefetch, 8 ads, TEXT and no test mode.
    if (options == null) {
      return;
    }

    prefetch = options.prefetch;
    // Copied with no range check, so a zero or negative count passes through.
    numAdsRequested = options.numAdsRequested;
    test = options.test;

    // Each constant maps to itself. A constant without a case falls to the default branch and
    // keeps TEXT.
    switch (options.adType) {
      case PLA_PACK:
        this.adType = SearchAdType.PLA_PACK;
        break;
      case PLA_SINGLE:
        this.adType = SearchAdType.PLA_SINGLE;
        break;
      case SEARCH:
        this.adType = SearchAdType.SEARCH;
        break;
      case PPA:
        this.adType = SearchAdType.PPA;
        break;
      case TEXT:
        this.adType = SearchAdType.TEXT;
        break;
      default:
        break;
    }
  }
}
