/*
 * Declares intent extra keys, two acceptance index constants and four interfaces that divide the
 * propose screen's work. The presenter receives user actions. The displayer renders state and
 * opens pickers. The model holds the draft meetup's spot, time, state hash and acceptance statuses
 * and sends the confirmation. The observer is told by the model whether that send succeeded or
 * failed.
 */
package com.tormero.android.meetup.confirmation;

import android.net.Uri;
import android.text.SpannableString;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.UserAcceptanceStatus;
import com.tormero.android.meetup.service.MeetupService;

import hirondelle.date4j.DateTime;

import java.util.List;

/**
 * This class is the contract between the ProposeActivity and the ProposePresenter, Displayer, and
 * Model.
 */
public interface ProposeContract {
  /**
   * Each extra key carries a "ProposeContract::" prefix, which keeps it distinct from shorter keys
   * in the same bundle such as MEETUP_EXTRA.
   */
  String EXTRA_DATE_AS_STRING = "ProposeContract::DateAsString";
  String EXTRA_ITEM_LATITUDE_AS_DOUBLE = "ProposeContract::ItemLatitudeAsDouble";
  String EXTRA_ITEM_LONGITUDE_AS_DOUBLE = "ProposeContract::ItemLongitudeAsDouble";
  String EXTRA_MEETUP_QUERY = "ProposeContract::MeetupQuery";

  String MEETUP_EXTRA = "meetup";
  int USER_ACCEPTANCE_1 = 0;
  int USER_ACCEPTNACE_2 = 1;

  /**
   * Receives the outcome of sendMeetupConfirmation; observers are attached and detached through
   * registerProposeObserver and unregisterProposeObserver on the model.
   */
  interface ModelObserver {
    void notifyProposeError(Throwable error);

    void notifyProposeSuccess();
  }

  interface Presenter {

    void viewOnMap();

    void getDirections();

    void send();

    void changeLocation();

    void updateLocation(String spotId, MeetupSpot spot);

    void cleanup();

    void changeDate();

    /**
     * The month is 1-based: ProposeDisplayer adds one to the picker's 0-based month, so a picked
     * March arrives here as 3.
     */
    void setDate(int year, int month, int day);

    void changeTime();

    /**
     * ProposeDisplayer passes the TimePicker's hourOfDay unchanged, so hour runs 0 to 23.
     */
    void setTime(int hour, int minute);

    void start();

    void setDraftMeetupDisplayer(Displayer displayer);

    /**
     * ProposeDisplayer calls this with the literal strings "accepted" or "declined" when the going
     * or not-going button is tapped.
     */
    void changeAcceptanceStatus(String status);
  }

  interface Model {

    void setSpotId(String spotId);

    void setMeetupSpot(MeetupSpot spot);

    void sendMeetupConfirmation();

    String getSpotId();

    MeetupSpot getMeetupSpot();

    String getMeetupId();

    void setMeetupId(String meetupId);

    String getStateHash();

    void setStateHash(String stateHash);

    List<UserAcceptanceStatus> getUserAcceptanceStatuses();

    void setUserAcceptanceStatuses(List<UserAcceptanceStatus> statuses);

    DateTime getMeetupTimeInUTC();

    void setMeetupTimeInUTC(DateTime localTime);

    double getItemLongitude();

    double getItemLatitude();

    void registerProposeObserver(ModelObserver proposeObserver);

    void unregisterProposeObserver(ModelObserver proposeObserver);

    /**
     * Receives the current-user repository and the meetup service to work with, passed in through
     * this call.
     */
    void initialize(CurrentUserRepository currentUserRepository, MeetupService meetupService);
  }

  interface Displayer {

    void changeTime(DateTime meetupDate);

    void changeDate(DateTime meetupDate, DateTime latestAllowedDate);

    void showPlaceError();

    void showTimeError();

    void updateTime(String dateTime);

    void updateDate(int dateMessageId, String dateTime);

    void showProposedSuccess();

    void showFilledAddressSection(String title, String streetAddress, Uri mapUri);

    void hideFilledAddressSection();

    void showEmptyAddressSection(SpannableString suggestion);

    void hideEmptyAddressSection();

    void showDecisionButtonsSection();

    void hideDecisionButtonsSection();

    void setGoingButtonSelected();

    void setNotGoingButtonSelected();

    void showCMSConfirmed();

    void hideCMSConfirmed();

    void showTransitionInvalid();

    void showHashInvalid();
  }
}
