/*
 * Forwards UI events to LeanplumHelper.track, using the UIEventData subtype as the event name and
 * the data map as JSON properties.
 */
package com.tormero.android.events.subscriber;

import com.tormero.android.events.Event;
import com.tormero.android.events.data.UIEventData;
import com.tormero.android.events.interfaces.UIEventSubscriber;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.LeanplumHelper;
import com.dalrevo.android.utils.LogHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LeanplumSubscriber implements UIEventSubscriber {

    @Override
    public void onUIEvent(Event event) {
        JSONObject properties = new JSONObject();
        // Assumes the event data is UIEventData; any other data type makes this cast throw
        // ClassCastException.
        String eventName = ((UIEventData)event.getData()).getSubType();
        Map<String, Object> map = event.getData().getMap();
        for(String key : map.keySet()) {
            // A failed put is printed and skipped, so the remaining keys are still copied.
            try {
                properties.put(key, map.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Tracking failures are logged under the EventTracker class and not rethrown, so a failure
        // never reaches the tracker's loop over subscribers.
        try {
            LeanplumHelper.track(eventName, properties);
        } catch (Exception e) {
            LogHelper.e(EventTracker.class, e);
        }
    }
}
