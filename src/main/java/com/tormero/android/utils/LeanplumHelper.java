/*
 * Sends events to Leanplum and sets up the SDK along with app fields that mirror its variables.
 * setupLeanplum builds a map pairing each Leanplum Var with a Field, starts the SDK and copies
 * every Var value into its Field. It then registers two handlers that share that map: one
 * re-copies the values, flags Leanplum as initialized, logs variant ids and updates stored prefs
 * on each variable change, and the other empties the map once changes settle with no downloads
 * pending. The JSON track overload first converts the JSON tree to plain maps and lists through
 * toMap and toList.
 */
package com.tormero.android.utils;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.Var;
import com.leanplum.callbacks.VariablesChangedCallback;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.overlay.DebugMetricManager;
import com.dalrevo.android.utils.ApplicationStatusPrefs;
import com.dalrevo.android.utils.LogHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to facilitate work with Leanplum tracking
 */

public class LeanplumHelper {

    // Leanplum Tracking Helpers
    public static void track(String eventName, JSONObject params) {
        Map<String, Object> paramsMap = null;

        // A JSONObject.NULL argument is dropped here; a plain null passes this check, but toMap
        // then fails inside its own catch and returns null, so that event is dropped below as
        // well.
        if (params != JSONObject.NULL) {
            try {
                paramsMap = toMap(params);
            } catch (JSONException e) {
                LogHelper.e(LeanplumHelper.class, e);
            }
            if (paramsMap != null) {
                Leanplum.track(eventName, paramsMap);
                // Only this overload also mirrors the event to DebugMetricManager, tagged
                // "LEANPLUM".
                DebugMetricManager.putEventValue(eventName, paramsMap, "LEANPLUM");
            }
        }
    }

    public static void track(String eventName) {
        Leanplum.track(eventName);
    }

    public static void track(String eventName, String event) {
        Leanplum.track(eventName, event);
    }

    /**
     * Recursively copies the object into a HashMap, with nested arrays becoming lists and nested
     * objects becoming maps: {"a":1,"b":[2,{"c":3}]} becomes {a=1, b=[2, {c=3}]}. Any failure
     * returns null for this object, which a parent call then stores as a null value under its key.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        try {
            Iterator keysItr = object.keys();
            while (keysItr.hasNext()) {
                String key = (String) keysItr.next();
                Object value = object.get(key);

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        } catch (Exception e) {
            return null;
        }
        return map;
    }

    /**
     * Same recursion for arrays, keeping element order.
     */
    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                list.add(value);
            }
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    /**
     * The ids are set and the Var-to-Field map is built before Leanplum.start, and the handlers
     * below capture that map. Any exception is logged and skips every remaining step, so an early
     * failure registers no handlers.
     */
    public static void setupLeanplum(final Application application) {

        try {
            Leanplum.setApplicationContext(application);
            LeanplumActivityHelper.enableLifecycleCallbacks(application);
            // Setup leanplum keys
            Leanplum.setAppIdForProductionMode(SecurityUtils.base64Decode("YXBwX25UV2xwTm8yWFRycDMyNmZiN3pKWGxRdUd2bG5BYUdWSGZFczY2RUtRYjA"),
                    SecurityUtils.base64Decode("cHJvZF85bEdhdkE5NHNkMmJsb2NPaDhhc21HamdhUVJ6dnV1UGFwTFpoRWVzRFFz")
            );
            // Set the unique identifier of a user in his or her device.
            Leanplum.setDeviceId(AndroidIdHelper.getAndroidId(application));

            // Initialize variables before startup.
            final Map<Var, Field> fieldMap = LeanplumConstants.initializeVariables();

            // Start the Leanplum SDK.
            Leanplum.start(application);
            rationalizeLeanplumAndOuVars(fieldMap);
            OuSessionVariables.init(new GateHelper(application));

            // Register for callbacks to see when variables are updated and
            // update GLOBAL VARS at that time.
            Leanplum.addVariablesChangedHandler(new VariablesChangedCallback() {
                @Override
                public void variablesChanged() {
                    rationalizeLeanplumAndOuVars(fieldMap);
                    // isLeanplumInitialized turns true only here, after a variable change, not
                    // when start returns; the variant ids then go to the crash log as, for
                    // example, "leanplum-variant-ids:5,7".
                    LeanplumConstants.isLeanplumInitialized = true;
                    Crashlytics.log(String.format("leanplum-variant-ids:%s", getABTestIds()));

                    // After the vars change, write stuff to shared preferences too
                    ApplicationStatusPrefs.init(application.getApplicationContext()).updateLeanplumPrefs();
                }
            });

            // Register a callback to wait for the vars to read, and then clear the map
            Leanplum.addVariablesChangedAndNoDownloadsPendingHandler(new VariablesChangedCallback() {
                @Override
                public void variablesChanged() {
                    // Once this clears the shared map, later variable changes still run the
                    // handler above, but it writes no fields because the map is empty.
                    fieldMap.clear();
                }
            });

        } catch (Exception e) {
            LogHelper.e(LeanplumHelper.class, e);
        }
    }

    /**
     * Sets each Field by reflection from its Var; a failure on one field is reported as non-fatal
     * and the loop moves on to the rest.
     */
    private static void rationalizeLeanplumAndOuVars(Map<Var, Field> fieldMap) {

        for (Var var : fieldMap.keySet()) {
            Field field = fieldMap.get(var);
            try {
                field.set(field, var.value());
            } catch (IllegalAccessException e) {
                LogHelper.eReportNonFatal(LeanplumHelper.class, e);
            } catch (IllegalArgumentException e) {
                LogHelper.eReportNonFatal(LeanplumHelper.class, e);
            }
        }
    }

    /**
     * Joins variant ids with commas, with no comma before the first: ids 5, 7 and 9 give "5,7,9",
     * and no variants give an empty string. On an exception it logs and returns whatever was built
     * so far.
     */
    private static String getABTestIds() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Queue<Map<String, Object>> leanplumAbTests =
                    new LinkedList<>(Leanplum.variants());

            Map<String, Object> abTest = leanplumAbTests.poll();
            if (abTest != null) {
                stringBuilder.append(abTest.get("id"));
            }

            while (!leanplumAbTests.isEmpty()) {
                stringBuilder.append(',');
                abTest = leanplumAbTests.poll();
                stringBuilder.append(abTest.get("id"));
            }
        } catch (Exception e) {
            LogHelper.e(LeanplumHelper.class, new Throwable("unable to retrieve ab tests"));
        }

        return stringBuilder.toString();
    }
}
