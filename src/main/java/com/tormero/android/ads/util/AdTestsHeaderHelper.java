/*
 * Turns the experiment id in AdTestData into a JSON header value, and both getters build the same
 * object; for example, id "exp7" gives {"datamodel_id":"exp7"}.
 */
package com.tormero.android.ads.util;

import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTestsHeaderHelper {

    private AdTestData adTestData;

    private static final String DATAMODEL_ID = "datamodel_id";

    private static final String BING_AD_BADGE_LOCATION = "bing_ad_sponsored_label_position";

    public AdTestsHeaderHelper(AdTestData data) {
        adTestData = data;
    }

    /**
     * Returns null in three cases: there is no test data, the id is empty as judged by
     * StringUtils.isEmpty, or the JSON put fails. A failed put is reported as a non-fatal error
     * first.
     */
    public String getSearchHeaderExperimentData() {
        if (adTestData == null || StringUtils.isEmpty(adTestData.getExperimentId())) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(DATAMODEL_ID, adTestData.getExperimentId());

        } catch (JSONException e) {
            LogHelper.eReportNonFatal(getClass(), e);
            return null;
        }
        return json.toString();
    }

    /**
     * Follows the same rules and gives the same output as getSearchHeaderExperimentData.
     */
    public String getAlertsHeaderExperimentData() {
        if (adTestData == null || StringUtils.isEmpty(adTestData.getExperimentId())) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(DATAMODEL_ID, adTestData.getExperimentId());

        } catch (JSONException e) {
            LogHelper.eReportNonFatal(getClass(), e);
            return null;
        }
        return json.toString();
    }

}
