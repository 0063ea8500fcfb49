/*
 * Carries the timing and outcome of one API call, copied from ApiMetricData. The raw network type
 * value is turned into a NetworkType through findByValue. isDataValid adds this event's own checks
 * to the header checks. Every check runs even after an earlier one fails, so each bad value gets
 * its own non-fatal report.
 */
package com.tormero.abi;

import androidx.core.util.Pair;

import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.abi.network.type.NetworkType;
import com.tormero.android.eventsV2.data.metric.ApiMetricData;
import com.tormero.android.utils.DateUtils;
import com.dalrevo.android.utils.LogHelper;

/**
 * An api metric event.
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class MobileApiCallMetricsEvent extends BaseEvent
{

    private String endpointUrl;

    private String startTimestamp;

    private String httpMethod;

    private NetworkType networkType;

    private long actorId;

    private long responseTimeMs;

    private int statusCode;

    MobileApiCallMetricsEvent(Pair<Header, MobileHeader> headers, ApiMetricData apiMetricData)
    {
        super(headers.first, headers.second);
        this.endpointUrl = apiMetricData.getEndpointUrl();
        this.startTimestamp = apiMetricData.getStartTimeUtc();
        this.httpMethod = apiMetricData.getHttpMethod();
        this.networkType = NetworkType.findByValue(apiMetricData.getNetworkType());
        this.actorId = apiMetricData.getActorId();
        this.responseTimeMs = apiMetricData.getResponseTimeMs();
        this.statusCode = apiMetricData.getStatusCode();
    }

    @Override
    public boolean isDataValid()
    {
        // Super runs first, so header timestamp problems are reported before this event's own.
        boolean isValid = super.isDataValid();

        // check date is valid (super does not check this event's timestamp)
        if (!DateUtils.isValidDateFormat(startTimestamp))
        {
            LogHelper.eReportNonFatal(getClass(), new Throwable("Logging invalid start timestamp: " + startTimestamp));
            isValid = false; // invalid timestamp
        }

        // Zero passes and only negative values fail; for example, -5 is reported and makes the
        // result false.
        if (responseTimeMs < 0)
        {
            LogHelper.eReportNonFatal(getClass(), new Throwable("Logging invalid response time ms: " + responseTimeMs));
            isValid = false;
        }

        return isValid;
    }
}
