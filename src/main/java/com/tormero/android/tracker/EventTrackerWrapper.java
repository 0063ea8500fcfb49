/*
 * Instance form of some EventTracker calls, so that callers can receive it by injection. The
 * nested Dagger module provides it, scoped with ApplicationScope. trackEvent delegates to the
 * static method. The other three methods build the same attribute sets themselves, call
 * LeanplumHelper directly and log failures under the instance's class.
 */
package com.tormero.android.tracker;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.Person;
import com.tormero.android.utils.LeanplumHelper;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import org.json.JSONObject;

@Deprecated
public class EventTrackerWrapper {

    /**
     * Dagger module that provides the wrapper; the ApplicationScope annotation on the method
     * scopes the binding.
     */
    @dagger.Module
    public static class EventTrackerWrapperModule {
        @ApplicationScope
        @Provides
        public EventTrackerWrapper eventTrackerWrapper() {
            return new EventTrackerWrapper();
        }
    }

    public void trackEvent(String eventName) {
        EventTracker.trackEvent(eventName);
    }

    public void inviteContactsSent(
            int emailCanInviteCount, int emailInvitedCount, int contactsInvitedCount) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("email_can_invite_count", emailCanInviteCount);
            attributes.put("email_invited_count", emailInvitedCount);
            attributes.put("contacts_invited_count", contactsInvitedCount);

            LeanplumHelper.track("Contacts_Send-Button_click", attributes);
        } catch (Exception e) {
            // getClass() is used for the log tag, so a subclass instance would log under its own
            // class.
            LogHelper.e(getClass(), e);
        }
    }


    public void logEventWithItemId(String eventName, long id) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("item_id", id);

            LeanplumHelper.track(eventName, attributes);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    public void selectsBuyer(String eventName, long itemId, Person buyer) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("item_id", itemId);
            // A null buyer throws here and is caught and logged; the event is then not sent.
            attributes.put("user_id", buyer.getId());

            LeanplumHelper.track(eventName, attributes);
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

}
