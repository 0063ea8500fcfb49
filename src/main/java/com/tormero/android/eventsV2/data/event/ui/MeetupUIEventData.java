package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

/**
 * Meetups_UI_Event data
 */

public class MeetupUIEventData extends ClientUIEventData{

    /**
     * Null and empty strings are skipped, so any key missing from the event was not supplied.
     */
    MeetupUIEventData(Builder builder) {
        super("Meetups_UI_Event", builder);
        if(StringUtils.isNotEmpty(builder.meetupId))
        {
            put("meetup_id", builder.meetupId);
        }
        if(StringUtils.isNotEmpty(builder.type)) {
            put("type", builder.type);
        }
        if(StringUtils.isNotEmpty(builder.query)) {
            put("query", builder.query);
        }
        if(StringUtils.isNotEmpty(builder.spotId)) {
            put("meetup_spot_id", builder.spotId);
        }
    }

    /**
     * String values written to the type key. They are chosen by the int code in setType.
     */
    public @interface MeetupSpotType{
        String DEFAULT = "MeetupSpot";
        String COMMUNITY = "CommunityMeetupSpot";
        String NEARBY = "NearbyMeetupSpot";
        String RECENT = "RecentMeetupSpot";
        String COMMUNITY_SEARCH = "CommunitySearchMeetupSpot";
        String UNKNOWN = "Unknown";
    }

    public static class Builder extends ClientUIEventData.Builder {
        private String type;
        private String meetupId;
        private String spotId;
        private String query;

        /**
         * @param type Enum value having the type of meetup spot associated with the meetup event
         */
        public Builder setType(int type)
        {
            // The int codes map in this order: 1 DEFAULT, 2 COMMUNITY, 3 NEARBY, 4
            // COMMUNITY_SEARCH, 5 RECENT. Codes 4 and 5 do not follow the order the constants are
            // declared in. Any other code, including 0, maps to UNKNOWN. If setType is never
            // called, type stays null and is omitted.
            switch (type)
            {
                case 1:
                    this.type = MeetupSpotType.DEFAULT;
                    break;

                case 2:
                    this.type = MeetupSpotType.COMMUNITY;
                    break;

                case 3:
                    this.type = MeetupSpotType.NEARBY;
                    break;
                case 4:
                    this.type = MeetupSpotType.COMMUNITY_SEARCH;
                    break;
                case 5:
                    this.type = MeetupSpotType.RECENT;
                    break;

                default:
                    this.type = MeetupSpotType.UNKNOWN;
            }

            return this;
        }

        /**
         * @param meetupId Meetupid associated with the meetup event
         * @return Builder object
         */
        public Builder setMeetupId(String meetupId)
        {
            this.meetupId = meetupId;
            return this;
        }

        /**
         *
         * @param spotId Spotid associated with the spot of the meetup event
         * @return Builder object
         */
        public Builder setSpotId(String spotId)
        {
            this.spotId = spotId;
            return this;
        }

        /**
         *
         * @param searchQuery The query having the search string used to search a meetup spot
         * @return Builder object
         */
        public Builder setSearchQuery(String searchQuery)
        {
            this.query = searchQuery;
            return this;
        }

        /**
         * @return An event data object for the ui event
         */
        @Override
        public MeetupUIEventData build()
        {
            return new MeetupUIEventData(this);
        }
    }
}
