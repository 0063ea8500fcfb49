/*
 * Declares the two-way contract between the meetup presenter and its view. The view passes itself
 * in through start and then forwards taps and navigation requests. The presenter pushes banner
 * states, button resets and network error feedback back through the displayer methods.
 */
package com.tormero.android.meetup;

import com.tormero.abi.ui.ElementType;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.meetup.data.MeetupSpot;

import hirondelle.date4j.DateTime;

public interface MeetupContract
{

    interface Presenter {

        void start(Displayer displayer);

        void stop();

        void cleanup();

        /**
         * myId is the signed-in user's id, which the presenter compares with the buyer id to pick
         * which party's avatar to keep.
         */
        void init(Person buyer, Person seller, Item item, long myId);

        void launchDraftConfirmation(ElementType elementType);

        void launchDraftConfirmationWithDateTimeAndQuery(ElementType elementType, String queryDateTime, String queryText);

        void gotoDraftLocation();

        void gotoDraftLocationWithQuery(String queryText);

        void viewSpot(MeetupSpot meetupSpot);

        void editSpot(MeetupSpot meetupSpot);

        void launchGetDirections();

        void declineMeetupConfirmation();

        void acceptMeetupConfirmation();
    }

    interface Displayer {
        /**
         * The date and time passed here are already converted from UTC to local time, and the
         * location may be null.
         */
        void updateMeetupBannerToPendingRequest(DateTime meetupDateTime, String meetupLocation);

        void updateMeetupBannerToPendingResponse(DateTime meetupDateTime, String meetupLocation, int numOfAcceptances);

        void updateMeetupBannerToAcceptedStatus(DateTime meetupDateTime, String meetupLocation, int numOfAcceptances);

        void updateMeetupBannerToSucceededStatus();

        void hideMeetupConfirmationBanner();

        void unselectDeclineButton();

        void unselectAcceptButton();

        void showNetworkErrorMessage();
    }
}
