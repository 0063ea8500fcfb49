/*
 * Routes each Event to the tracker for its type. The constructor builds two subscribers and two
 * trackers, maps the trackers by Event$EventType code, and registers one subscriber on each
 * tracker. Item-detail events reach ItemDetailInfoTracker, which has OUEventGeneratorSubscriber;
 * UI events reach UIEventTracker, which has LeanplumSubscriber. onEvent reads the type, fetches
 * that tracker from the map and casts it to its concrete class; other codes, including
 * TYPE_UNKNOWN, are only logged.
 */
package com.tormero.android.events;

import android.app.Application;

import com.tormero.android.events.subscriber.LeanplumSubscriber;
import com.tormero.android.events.subscriber.OUEventGeneratorSubscriber;
import com.tormero.android.events.trackers.ItemDetailInfoTracker;
import com.tormero.android.events.trackers.Tracker;
import com.tormero.android.events.trackers.UIEventTracker;
import com.dalrevo.android.utils.LogHelper;

import java.util.HashMap;

public class EventManager {
    HashMap<Integer, Tracker> trackers;
    private Application app;

    EventManager(Application app) {
        this.app = app;
        OUEventGeneratorSubscriber oUEventGeneratorSubscriber = new OUEventGeneratorSubscriber(app);
        LeanplumSubscriber leanplumSubscriber = new LeanplumSubscriber();
        ItemDetailInfoTracker itemDetailInfoTracker = new ItemDetailInfoTracker();
        UIEventTracker uiEventTracker = new UIEventTracker();
        // Keys are the Event$EventType codes; each map value must match the class that onEvent
        // casts it to, or a ClassCastException follows.
        trackers = new HashMap<>(5);
        trackers.put(Event$EventType.TYPE_ITEM_DETAIL_INFO, itemDetailInfoTracker);
        trackers.put(Event$EventType.TYPE_UI_EVENT, uiEventTracker);
        itemDetailInfoTracker.register(oUEventGeneratorSubscriber);
        uiEventTracker.register(leanplumSubscriber);
    }

    public void onEvent(Event event) {
        // event must not be null, because getType() is called without a check.
        switch (event.getType()) {
            case Event$EventType.TYPE_ITEM_DETAIL_INFO:
                ((ItemDetailInfoTracker) trackers.get(Event$EventType.TYPE_ITEM_DETAIL_INFO)).trackItemDetailInfo(event);
                break;
            case Event$EventType.TYPE_UI_EVENT:
                ((UIEventTracker) trackers.get(Event$EventType.TYPE_UI_EVENT)).trackUIEvent(event);
                break;
            default:
                LogHelper.d(getClass(), "Unknown Event" + event.getType());
                break;
        }
    }
}
