/*
 * Times UI flows in server-clock milliseconds: start puts a builder under a unique id, pause and
 * resume update its latency bookkeeping, and stop stamps the end time and network type, builds the
 * metric and sends it to the event router. Open timings live in one shared synchronized map, so
 * every later call must pass the id that start stored or returned. When asked, start also
 * registers a foreground listener under the same id, and both stop and destroyEvent remove it.
 */
package com.tormero.android.events;

import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.application.AppForeground;
import com.tormero.android.application.listeners.UIMetricsListener;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.metric.UiMetricData;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.ServerTimeHelper;
import com.dalrevo.android.utils.LogHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UIMetricsProfiler {
  /**
   * An annotation type used as a namespace for metric-name strings; its fields are implicitly
   * public static final, and it marks the eventType parameters of start.
   */
  public @interface UIProfileMetricsEventName {
    String APP_INIT_TIME = "application_initialization_time";
    String SPLASH_SCREEN_TIME = "splash_screen_initialization_time";
    String DEEPLINK_SCREEN_TIME = "deeplink_screen_initialization_time";
    String LEANPLUM_START_UP_DURATION = "LeanplumStartTime";
    String POST_FLOW = "post_flow";
    String POST_CREATION_TIME = "post_creation_time";
  }

  /**
   * Collections.synchronizedMap makes each single put, get and remove atomic across threads; each
   * key is a timing that has been started and not yet stopped or destroyed.
   */
  private final Map<String, UiMetricData.Builder> metricDataMap = Collections.synchronizedMap(new HashMap<String, UiMetricData.Builder>());
  private EventRouter eventRouter;
  private NetworkUtils networkUtils;
  private AppForeground appForeground;
  private CurrentUserRepository currentUserRepository;
  private ServerTimeHelper serverTimeHelper;

  public UIMetricsProfiler(
      EventRouter eventRouter,
      NetworkUtils networkUtils,
      AppForeground appForeground,
      CurrentUserRepository currentUserRepository,
      ServerTimeHelper serverTimeHelper) {

    this.eventRouter = eventRouter;
    this.networkUtils = networkUtils;
    this.appForeground = appForeground;
    this.currentUserRepository = currentUserRepository;
    this.serverTimeHelper = serverTimeHelper;
  }

  public String start(@UIProfileMetricsEventName String eventType, boolean listenForForeground) {
    // A random UUID with its four dashes removed, which gives a 32-character hex id.
    String uniqueId = UUID.randomUUID().toString().replace("-", "");
    start(eventType, uniqueId, listenForForeground);
    return uniqueId;
  }

  public void start(
      @UIProfileMetricsEventName String eventType,
      String specifiedUniqueId,
      boolean listenForForeground) {
    long notificationStartTime = serverTimeHelper.getServerTimeMillis();

    UiMetricData.Builder uiMetricsBuilder = new UiMetricData.Builder();
    uiMetricsBuilder.setActorId(currentUserRepository.getUserId());
    uiMetricsBuilder.setEventName(eventType);
    uiMetricsBuilder.setStartTimestamp(notificationStartTime);

    // Starting again with an id already in use replaces the earlier builder, so that earlier
    // timing is lost.
    metricDataMap.put(specifiedUniqueId, uiMetricsBuilder);

    if (listenForForeground) {
      appForeground.addListener(specifiedUniqueId, new UIMetricsListener(this, specifiedUniqueId));
    }
  }

  public UiMetricData stop(String uniqueId) {
    long notificationStopTime = serverTimeHelper.getServerTimeMillis();

    // The builder is removed before it is built, so a second stop for the same id finds nothing,
    // reports a non-fatal error and returns null.
    UiMetricData.Builder builder = metricDataMap.remove(uniqueId);
    UiMetricData uiMetricData = null;

    if (builder != null) {
      builder.setEndTimestamp(notificationStopTime);
      builder.setLatencyMsUsingCurrentTimeMs(notificationStopTime);
      builder.setNetworkType(NetworkType.findByValue(networkUtils.getNetworkType()));
      uiMetricData = builder.build();

      eventRouter.onMetric(uiMetricData);
      appForeground.removeListener(uniqueId);
    } else {
      LogHelper.eReportNonFatal(
        UIMetricsProfiler.class,
        new Throwable("stop called for undefined uniqueId"));
    }
    return uiMetricData;
  }

  public void pause(String uniqueId) {
    long notificationPauseTime = serverTimeHelper.getServerTimeMillis();
    UiMetricData.Builder builder = metricDataMap.get(uniqueId);
    if (builder != null) {
      // Only an id still in the map is updated; pausing an id that was already stopped or
      // destroyed just reports an error.
      builder.setLatencyMsUsingCurrentTimeMs(notificationPauseTime);
    } else {
      LogHelper.eReportNonFatal(
        UIMetricsProfiler.class,
        new Throwable("Error calling pause due to undefined uniqueId"));
    }
  }

  public void resume(String uniqueId) {
    UiMetricData.Builder builder = metricDataMap.get(uniqueId);

    if (builder != null) {
      builder.setLastStartTimeMs(serverTimeHelper.getServerTimeMillis());
    } else {
      LogHelper.eReportNonFatal(
        UIMetricsProfiler.class,
        new Throwable("Error calling resume due to undefined uniqueId"));
    }
  }

  /**
   * Drops a timing without building or routing a metric, and unlike stop it reports no error when
   * the name is unknown.
   */
  public void destroyEvent(String keyName) {
    metricDataMap.remove(keyName);
    appForeground.removeListener(keyName);
  }
}
