package com.google.ads.afsn.search;

import java.util.HashMap;
import java.util.Map;

/**
 * The Ad Request object for the Search Ad Controller.
 */
public final class SearchAdRequest {

  /**
   * The query associated with this SearchAdRequest.
   */
  private String query;

  /**
   * The channels associated with this SearchAdRequest.
   */
  private String channels;

  /**
   * The advanced options for this SearchAdRequest.
   */
  private Map advancedOptions;

  /**
   * SearchAdRequest constructor.
   *
   * @param query  The query.
   */
  public SearchAdRequest(String query) {
    // Channels stay null with this constructor.
    this(query, null);
  }

  /**
   * SearchAdRequest constructor.
   *
   * @param query  The query.
   * @param channels  The channels.
   */
  public SearchAdRequest(String query, String channels) {
    this.query = query;
    this.channels = channels;
    // Each request starts with its own empty map, so options never carry over between requests.
    advancedOptions = new HashMap();
  }

  /**
   * Sets an advanced option.
   *
   * @param key  The key for the option.
   * @param value  The value for the option.
   */
  public void setAdvancedOption(String key, String value) {
    // A later call with the same key replaces the earlier value.
    advancedOptions.put(key, value);
  }

  /**
   * Gets the query.
   *
   * @return  The query for this SearchAdRequest.
   */
  public String getQuery() {
    return query;
  }

  /**
   * Gets the channels.
   *
   * @return  The channels for this SearchAdRequest.
   */
  public String getChannels() {
    return channels;
  }

  /**
   * Gets the advanced options map.
   *
   * @return  The advanced options map for this SearchAdRequest.
   */
  public Map getAdvancedOptions() {
    // The live map is returned, so changes made through it alter this request's options.
    return advancedOptions;
  }
}
