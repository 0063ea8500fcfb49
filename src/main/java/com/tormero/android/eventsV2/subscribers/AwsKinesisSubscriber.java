/*
 * Turns item-view and profile-view business events, and UI and API metrics, into events built by
 * AbiEventFactory and writes them to Kinesis streams looked up by name. Every write is queued as a
 * task on an executor, so the stream lookup happens when the task runs, not when the event
 * arrives. When the executor is a PauseableExecutorService, it is paused at construction and in
 * clearKinesisWrappers, and resumed by initKinesisWrapper and reloadKinesisWrapperConfigs. Writes
 * that arrive before setup therefore wait in the queue.
 */
package com.tormero.android.eventsV2.subscribers;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.tormero.abi.AbiEventFactory;
import com.tormero.abi.BaseEvent;
import com.tormero.abi.MobileApiCallMetricsEvent;
import com.tormero.abi.MobileUiProfileMetricsEvent;
import com.tormero.android.aws.kinesis.KinesisWrapper;
import com.tormero.android.eventsV2.EventsLoggingHelper;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.MetricData;
import com.tormero.android.eventsV2.data.event.business.ItemViewedEventData;
import com.tormero.android.eventsV2.data.event.business.UserProfileViewedEventData;
import com.tormero.android.eventsV2.data.metric.ApiMetricData;
import com.tormero.android.eventsV2.data.metric.UiMetricData;
import com.tormero.android.eventsV2.subscribers.interfaces.EventSubscriber;
import com.tormero.android.eventsV2.subscribers.interfaces.MetricSubscriber;
import com.tormero.android.utils.PauseableExecutorService;
import com.dalrevo.android.utils.LogHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class AwsKinesisSubscriber implements EventSubscriber, MetricSubscriber {
    private final ExecutorService executorService;
    /**
     * Single put and get calls are synchronized by the wrapper. Iterating over it requires holding
     * its lock, as clearKinesisWrappers and reloadKinesisWrapperConfigs do.
     */
    private final Map<String, KinesisWrapper> kinesisWrapperMap = Collections.synchronizedMap(new HashMap<>());
    private final AbiEventFactory abiEventFactory;

    public AwsKinesisSubscriber(AbiEventFactory abiEventFactory, ExecutorService executorService) {
        this.abiEventFactory = abiEventFactory;
        // A null argument selects a default PauseableExecutorService whose threads are named after
        // this class.
        this.executorService =
                executorService != null ? executorService : new PauseableExecutorService(1,
                        new NamedThreadFactory(AwsKinesisSubscriber.class.getSimpleName()));
        if (this.executorService instanceof PauseableExecutorService) {
            ((PauseableExecutorService) this.executorService).pause();
        }
    }

    /**
     * Registers and starts the wrapper for one stream, then resumes the queue so that waiting
     * writes can find it.
     */
    public void initKinesisWrapper(String streamName, KinesisWrapper kinesisWrapper) {
        kinesisWrapperMap.put(streamName, kinesisWrapper);
        kinesisWrapper.start();
        // events queued while paused are processed once kinesis is initialized
        if (executorService instanceof PauseableExecutorService) {
            ((PauseableExecutorService) executorService).resume();
        }
    }

    public void clearKinesisWrappers() {
        // The queue is paused before the wrappers are stopped and removed, so queued tasks do not
        // run during teardown.
        if (executorService instanceof PauseableExecutorService) {
            ((PauseableExecutorService) executorService).pause();
        }
        synchronized (kinesisWrapperMap) {
            for (KinesisWrapper kinesisWrapper : kinesisWrapperMap.values()) {
                kinesisWrapper.stop();
            }
            kinesisWrapperMap.clear();
        }
    }

    /**
     * Each wrapper reloads using its own stream name while the map lock is held, and queued writes
     * resume afterwards.
     */
    public void reloadKinesisWrapperConfigs() {
        synchronized (kinesisWrapperMap) {
            for (String streamName : kinesisWrapperMap.keySet()) {
                kinesisWrapperMap.get(streamName).reloadConfiguration(streamName);
            }
        }
        if (executorService instanceof PauseableExecutorService) {
            ((PauseableExecutorService) executorService).resume();
        }
    }

    @Override
    public void onEvent(EventData eventData) {
        switch (eventData.getType()) {
            case EventData.EventType.BUSINESS_EVENT:
                // Only these two business event classes are written; every other event is ignored.
                if (eventData instanceof ItemViewedEventData) {
                    logItemViewedEvent((ItemViewedEventData) eventData);
                } else if (eventData instanceof UserProfileViewedEventData) {
                    logUserProfileViewedEvent((UserProfileViewedEventData) eventData);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMetric(MetricData metricData) {
        // The metric type decides the cast, so the type must agree with the metric's class.
        switch (metricData.getType()) {
            case MetricData.MetricType.UI_METRICS:
                logUiMetric((UiMetricData) metricData);
                break;
            case MetricData.MetricType.API_METRICS:
                logApiMetric((ApiMetricData) metricData);
                break;
            default:
                break;
        }
    }

    private void logItemViewedEvent(final ItemViewedEventData eventData) {
        // Both view events go to the "item_views" stream, and both metric kinds go to
        // "client_metrics".
        writeToKinesis(abiEventFactory.createItemViewedEvent(eventData), "item_views");
    }

    private void logUserProfileViewedEvent(UserProfileViewedEventData eventData) {
        writeToKinesis(abiEventFactory.createUserProfileViewedEvent(eventData), "item_views");
    }

    private void logUiMetric(UiMetricData metricData) {
        writeToKinesis(abiEventFactory.createMobileUiProfileMetricsEvent(metricData), "client_metrics");
    }

    private void logApiMetric(ApiMetricData metricData) {
        writeToKinesis(abiEventFactory.createMobileApiCallMetricsEvent(metricData), "client_metrics");
    }

    private void writeToKinesis(final BaseEvent event, final String streamName) {

        // The wrapper is looked up when the task runs, so a wrapper registered after submission
        // but before execution is still used.
        executorService.submit(() -> {
            KinesisWrapper kinesisWrapper = kinesisWrapperMap.get(streamName);
            // An event counts as a metric when its header name equals the class name of one of the
            // two metric event types.
            boolean isMetricEvent = event.getHeader().getEventName().equals(MobileApiCallMetricsEvent.class
                    .getName()) ||
                    event.getHeader().getEventName().equals(MobileUiProfileMetricsEvent.class.getName());

            // A missing wrapper is reported as a non-fatal error only for non-metric events.
            if (kinesisWrapper == null && !isMetricEvent) {
                LogHelper.eReportNonFatal(AwsKinesisSubscriber.class, new Exception("Trying to write a non-metric " +
                        "kinesis event before kinesis has been initialized."));
            }

            // A write happens only with a wrapper and valid data. Otherwise non-metric events are
            // logged as errors and metrics are dropped silently. A non-metric event with no
            // wrapper therefore gets both the report above and this error log.
            if (kinesisWrapper != null && event.isDataValid()) {
                kinesisWrapper.log(event);
            } else if (!isMetricEvent) {
                EventsLoggingHelper.logKinesisEventError(getClass(), event.getHeader().getEventName());
            }
        });
    }
}
