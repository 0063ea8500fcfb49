package com.tormero.android.tracker;

import java.util.Map;

/**
 * Interface for events (specified by event name) and their parameters.
 */
public interface UIEvent {
  String getEventName();

  /**
   * Event parameters as string key/value pairs.
   */
  Map<String, String> toMap();
}
