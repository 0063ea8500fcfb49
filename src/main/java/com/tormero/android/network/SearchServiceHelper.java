/*
 * Builds the string query map for a search feed request from location, query text, ids, paging
 * cursor, experiment ids and caller-supplied options, and offers a helper that collects the names
 * of enabled search features. Values that are empty, zero or marked off are left out, except
 * experiment_id, which is always put.
 */
package com.tormero.android.network;

import com.tormero.android.search.SearchConstants;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchServiceHelper
{
    public static final String EXPERIMENT_ID = "experiment_id";

    /**
     * Item parameters go in first and optionKeyValues afterwards, so an option with the same key
     * replaces them; for example an option q=shoes overrides searchQuery.
     */
    public static Map<String, String> getSearchParams(TormeRoLocation location,
            String searchQuery,
            long locationId,
            long categoryId,
            Map<String, String> optionKeyValues,
            String experimentId,
            String cursor,
            String deliveryParam,
            String searchShippingExperimentId,
            String vehicleExperimentId,
            String vehicleAdrExperimentId,
            boolean vehicleAstfEnabled)
    {
        Map<String, String> params = new HashMap<>();
        addFeedItemParams(params, location, searchQuery, locationId, categoryId,
                experimentId, cursor, deliveryParam, searchShippingExperimentId,
                vehicleExperimentId, vehicleAdrExperimentId, vehicleAstfEnabled);
        addFeedOptionParams(params, optionKeyValues);
        return params;
    }

    private static Map<String, String> addFeedItemParams(Map<String, String> params, TormeRoLocation location,
            String searchQuery, long locationId, long categoryId, String experimentId, String cursor,
            String deliveryParam, String searchShippingExperimentId, String vehicleExperimentId,
            String vehicleAdrExperimentId, boolean vehicleAstfEnabled)
    {
        if (location != null)
        {
            // A zipcode is sent only when the location came from manual entry; other sources rely
            // on coordinates.
            if ("manual_zipcode_entry".equals(location.getSource()))
            {
                params.put("zipcode", location.getZip());
            }

            // Coordinates are sent only when both are nonzero, so a point with latitude or
            // longitude of exactly 0 sends no lat, lon or accuracy.
            if (location.getLatitude() != 0 && location.getLongitude() != 0)
            {
                params.put("lon", String.valueOf(location.getLongitude()));
                params.put("lat", String.valueOf(location.getLatitude()));
                params.put("accuracy", String.valueOf(location.getAccuracy()));
            }
        }
        if (StringUtils.isNotEmpty(searchShippingExperimentId))
        {
            params.put("shipping_experiment_id", searchShippingExperimentId);
        }
        if (StringUtils.isNotEmpty(searchQuery))
        {
            params.put("q", searchQuery);
        }
        // Ids of 0 or below count as unset and are omitted.
        if (locationId > 0)
        {
            params.put("lid", String.valueOf(locationId));
        }
        if (categoryId > 0)
        {
            params.put("cid", String.valueOf(categoryId));
        }

        if (StringUtils.isNotBlank(deliveryParam) && !"".equals(deliveryParam))
        {
            params.put("delivery_param", deliveryParam);
        }

        // Put unconditionally, so a null experimentId is stored as a null value in the HashMap.
        params.put(EXPERIMENT_ID, experimentId);
        // A cursor of UNINITIALIZED is treated like an empty one and is not sent as page_cursor.
        if (!StringUtils.isEmpty(cursor) && !cursor.equals("UNINITIALIZED"))
        {
            params.put("page_cursor", cursor);
        }
        addVehicleExperimentIds(params, vehicleExperimentId, vehicleAdrExperimentId, vehicleAstfEnabled);
        return params;
    }

    private static Map<String, String> addFeedOptionParams(Map<String, String> params, Map<String, String> optionKeyValues)
    {
        if (optionKeyValues != null)
        {
            params.putAll(optionKeyValues);
        }

        return params;
    }

    /**
     * Combines up to three vehicle experiment markers into one comma-joined value; for example
     * "v3", "7" and true give vehicle_experiment_id=v3,ADR:7,ASTF:1, while blank or "off" ids with
     * false add no key at all.
     */
    private static void addVehicleExperimentIds(Map<String, String> params,
            String vehicleExperimentId,
            String vehicleAdrExperimentId,
            boolean vehicleAstfEnabled)
    {
        List<String> experiments = new LinkedList<>();

        if (StringUtils.isNotBlank(vehicleExperimentId) && !"off".equals(vehicleExperimentId))
        {
            experiments.add(vehicleExperimentId);
        }

        if (StringUtils.isNotBlank(vehicleAdrExperimentId) && !"off".equals(vehicleAdrExperimentId))
        {
            experiments.add("ADR:" + vehicleAdrExperimentId);
        }

        if (vehicleAstfEnabled)
        {
            experiments.add("ASTF:1");
        }

        if (!experiments.isEmpty())
        {
            params.put("vehicle_experiment_id", StringUtils.join(experiments, ","));
        }
    }

    /**
     * Appends the feature's name to the caller's list only when conditionToCheck is true; the list
     * is changed in place and duplicates are not filtered.
     */
    public static void addEnabledFeature(final List<String> featuresEnabled,
            final SearchConstants.SearchFeature feature,
            final boolean conditionToCheck)
    {
        if (conditionToCheck)
        {
            featuresEnabled.add(feature.getName());
        }
    }

}
