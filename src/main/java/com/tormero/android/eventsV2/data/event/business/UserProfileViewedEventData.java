/*
 * Records a viewed user profile as a business event named UserProfileViewedEvent, with the profile
 * and actor ids, origin screen, identity badge, active tab and an optional map of configuration
 * flags. The Builder collects the values, build writes them under fixed keys, and typed getters
 * read them back through BaseData.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.EventData;

import java.util.HashMap;

public class UserProfileViewedEventData extends EventData {

    public static class Builder {
        long profileUserId;
        long actorId;
        String originScreen;
        String identityBadge;
        String activeTab;
        /**
         * Starts empty and is reused; setLeanplumConfigurationValues replaces the map's content
         * rather than the map itself.
         */
        HashMap<String, Boolean> configurationValues = new HashMap<>();

        public Builder setProfileUserId(long profileUserId) {
            this.profileUserId = profileUserId;
            return this;
        }

        public Builder setActorId(long actorId) {
            this.actorId = actorId;
            return this;
        }

        public Builder setOriginScreenView(String originScreen) {
            this.originScreen = originScreen;
            return this;
        }

        public Builder setIdentityBadge(String identityBadge) {
            this.identityBadge = identityBadge;
            return this;
        }

        public Builder setActiveTab(String activeTab) {
            this.activeTab = activeTab;
            return this;
        }

        /**
         * Clears any existing map before adding the provided map
         * @param configurationValues map containing the LeanPlum user facing configurations
         * @return this builder
         */
        public Builder setLeanplumConfigurationValues(HashMap<String, Boolean> configurationValues) {
            // A null argument makes putAll throw NullPointerException after the old entries are
            // already cleared.
            this.configurationValues.clear();
            this.configurationValues.putAll(configurationValues);
            return this;
        }

        public UserProfileViewedEventData build() {
            UserProfileViewedEventData data = new UserProfileViewedEventData();
            // The primitive ids are always stored and are 0 when unset; null origin, badge or tab
            // strings are left out by the String put.
            data.put(USER_PROFILE_ID, profileUserId);
            data.put(ACTOR_ID, actorId);
            data.put(ORIGIN_SCREEN_VIEW, originScreen);
            data.put(IDENTITY_BADGE, identityBadge);
            data.put(ACTIVE_TAB, activeTab);
            // An empty map leaves ConfigurationValues out. A copy of the builder's map is stored,
            // so calling setLeanplumConfigurationValues again on this builder does not change the
            // map inside events already built.
            if (!configurationValues.isEmpty()) {
                data.put(CONFIGURATION_VALUES, new HashMap<String, Boolean>(configurationValues));
            }
            return data;
        }
    }

    private static final String USER_PROFILE_ID = "UserProfileId";
    private static final String ACTOR_ID = "ActorId";
    private static final String ORIGIN_SCREEN_VIEW = "OriginScreen";
    private static final String IDENTITY_BADGE = "IdentityBadge";
    private static final String ACTIVE_TAB = "ActiveTab";
    public static final String CONFIGURATION_VALUES = "ConfigurationValues";

    /**
     * Public, so data can be made without the Builder; the id keys are then absent until they are
     * put.
     */
    public UserProfileViewedEventData() {
        super(EventType.BUSINESS_EVENT);
    }

    public long getProfileUserId() {
        // Unboxes the stored Long, which works for builder-made data; data from the public
        // constructor that has no UserProfileId throws NullPointerException here.
        return getAsLong(USER_PROFILE_ID);
    }

    public long getActorId() {
        return getAsLong(ACTOR_ID);
    }

    public String getOriginScreenView() {
        return getAsString(ORIGIN_SCREEN_VIEW);
    }

    public String getIdentityBadge() {
        return getAsString(IDENTITY_BADGE);
    }

    public String getActiveTab() {
        return getAsString(ACTIVE_TAB);
    }

    public HashMap<String, Boolean> getLpConfigValuesMap() {
        // Returns the event's stored copy itself, not a new map, or null when build left the key
        // out because the flags were empty. The cast is unchecked, so it relies on the entry being
        // the HashMap<String, Boolean> that build stores.
        return (HashMap<String, Boolean>) getAsMap(CONFIGURATION_VALUES);
    }

    @Override
    public String getEventName() {
        return "UserProfileViewedEvent";
    }
}
