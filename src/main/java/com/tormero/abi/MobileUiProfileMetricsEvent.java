/*
 * Carries one measured UI interval from UiMetricData: its name, start and end times, actor,
 * latency, and a NetworkType resolved through findByValue. isDataValid keeps the header checks
 * from the base class. It adds a start-timestamp format check and a non-negative latency check,
 * reporting each failure separately as a non-fatal.
 */
package com.tormero.abi;

import androidx.core.util.Pair;

import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.eventsV2.data.metric.UiMetricData;
import com.tormero.android.utils.DateUtils;
import com.dalrevo.android.utils.LogHelper;

/**
 * A ui profile metric event.
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class MobileUiProfileMetricsEvent extends BaseEvent
{

    private String name;

    private String startTimestamp;

    private String endTimestamp;

    private long actorId;

    private long latencyMs;

    private NetworkType networkType;

    MobileUiProfileMetricsEvent(Pair<Header, MobileHeader> headers, UiMetricData uiMetricData)
    {
        super(headers.first, headers.second);
        this.name = uiMetricData.getEventName();
        this.startTimestamp = uiMetricData.getStartTimeUtc();
        this.endTimestamp = uiMetricData.getEndTimeUtc();
        this.actorId = uiMetricData.getActorId();
        this.latencyMs = uiMetricData.getLatencyMs();
        this.networkType = NetworkType.findByValue(uiMetricData.getNetworkType());
    }

    @Override
    public boolean isDataValid()
    {
        // This holds the result of the header checks; the later checks can only turn it false,
        // never back to true.
        boolean isValid = super.isDataValid();

        // check date is valid (super does not check this event's timestamp)
        if (!DateUtils.isValidDateFormat(startTimestamp))
        {
            LogHelper.eReportNonFatal(getClass(), new Throwable("Logging invalid start timestamp: " + startTimestamp));
            isValid = false; // invalid timestamp
        }

        // A latency of 0 is accepted, while -1 is reported and fails.
        if (latencyMs < 0)
        {
            LogHelper.eReportNonFatal(getClass(), new Throwable("Logging invalid latency ms: " + latencyMs));
            isValid = false;
        }

        return isValid;
    }
}
