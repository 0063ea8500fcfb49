/*
 * Reports a failed Kinesis send as a non-fatal error, tagged with the requesting class and the
 * event's name.
 */
package com.tormero.android.eventsV2;

import com.dalrevo.android.utils.LogHelper;

public class EventsLoggingHelper {

  public static void logKinesisEventError(Class requestingObject, String eventName) {
    LogHelper.eReportNonFatal(requestingObject, new Exception("Kinesis event could not be sent. " +
        "Event name = " + eventName));
  }
}
