/*
 * Presenter for a meetup confirmation screen. It reads and writes the meetup place, the time and
 * each user's acceptance status on an injected ProposeModel, and pushes the results to a
 * Displayer. start() registers it as the model's observer and fills the address, date/time and
 * decision-button sections; cleanup() unregisters it. The displayer must be set before start(),
 * because every refresh calls it. Time is kept in UTC on the model, converted to the device's
 * default time zone for display, and converted back on every edit. send() checks the place and
 * time, opens a progress dialog and asks the model to send; the model answers through
 * notifyProposeSuccess or notifyProposeError, and both close that dialog.
 */
package com.tormero.android.meetup.confirmation;

import android.net.Uri;
import android.text.SpannableString;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.Place;
import com.tormero.android.meetup.data.UserAcceptanceStatus;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.TormeRoFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class ProposePresenter implements ProposeContract.Presenter, ProposeContract.ModelObserver{

	/**
	 * Fields are package-private so the same-package members injector can assign them; they are
	 * filled during construction through component.inject.
	 */
	@Inject
	ActivityController activityController;
	@Inject
	CurrentUserRepository currentUserRepository;
	@Inject
	EventFactory eventFactory;
	@Inject
	GateHelper gateHelper;
	@Inject
	GenericDialogDisplayer genericDialogDisplayer;
	@Inject
	MeetupService meetupService;
	@Inject
	ProposeModel model;
	@Inject
	Navigator navigator;
	@Inject
	ResourceProvider resourceProvider;

	/**
	 * Set by setDraftMeetupDisplayer and null until then, so any UI refresh before that call
	 * throws a NullPointerException.
	 */
	private ProposeContract.Displayer displayer;

	public ProposePresenter(ProposeComponent component) {
		// Injection runs in the constructor, so every @Inject field is usable as soon as the
		// object exists, but the displayer is not.
		component.inject(this);
	}

	@Override
	public void setDraftMeetupDisplayer(ProposeContract.Displayer displayer) {
		this.displayer = displayer;
	}

	@Override
	public void start() {
		// Registering first means later model callbacks reach notifyProposeSuccess and
		// notifyProposeError; the three refreshes then redraw everything from the model's current
		// values.
		model.registerProposeObserver(this);
		updateLocation(model.getSpotId(), model.getMeetupSpot());
		updateUIForMeetUpTime();
		setDecisionButtons();
	}

	@Override
	public void cleanup() {
		model.unregisterProposeObserver(this);
	}

	@Override
	public void changeLocation() {
		eventFactory.onUIEvent("Meetups_UI_Event", navigator.getAnalyticsIdentifier(),
				"EditLocation", ElementType.Button, ActionType.Click);
		//FIXME Presenter layer shouldn't know anything about search query
		if (StringUtils.isNotBlank(model.getQuery())) {
			// A non-blank query opens the deeplink launcher with that query; otherwise the spot
			// editor opens with the current spot. Both receive the item's coordinates.
			activityController.launchMeetupDeeplink(model.getQuery(), model.getMeetupId(),
					model.getItemLatitude(), model.getItemLongitude());
		} else {
			activityController.editMeetupSpot(model.getMeetupId(), model.getMeetupSpot(),
					model.getItemLatitude(), model.getItemLongitude());
		}
	}

	@Override
	public void changeTime() {
		eventFactory.onMeetupProposerUIEvent(navigator.getAnalyticsIdentifier(), "TimeEntry", ElementType.Button,
				ActionType.Click, "Numbers");
		// The picker gets the meetup time already converted to the device zone, so it opens on
		// local clock values.
		displayer.changeTime(getMeetupDateTimeForUsersTimezone());
	}

	@Override
	public void changeDate() {
		eventFactory.onMeetupProposerUIEvent(navigator.getAnalyticsIdentifier(), "DateEntry", ElementType.Button,
				ActionType.Click, "Numbers");
		// The lower bound comes from getMinimumDateAllowed, which is the current moment in the
		// device zone.
		displayer.changeDate(getMeetupDateTimeForUsersTimezone(), getMinimumDateAllowed());
	}

	@Override
	public void changeAcceptanceStatus(String status) {
	    // Changes the matching entry in place and writes the whole list back to the model. Other
	    // users' entries are left alone, and if no entry matches the current user nothing is
	    // written.
	    List<UserAcceptanceStatus> userAcceptanceStatuses = model.getUserAcceptanceStatuses();
	    for (int i=0; i<userAcceptanceStatuses.size(); i++ ) {
	        if (currentUserRepository.getUserId() == userAcceptanceStatuses.get(i).getUserId()){
	            userAcceptanceStatuses.get(i).setAcceptanceStatus(status);
                model.setUserAcceptanceStatuses(userAcceptanceStatuses);
	        }
	    }
    }

	@Override
	public void updateLocation(String spotId, MeetupSpot meetupSpot) {
		// The model is updated before drawing, so later reads of getMeetupSpot in send,
		// getDirections and viewOnMap see this spot, even when it is null.
		model.setSpotId(spotId);
		model.setMeetupSpot(meetupSpot);

		// A spot with no Place counts as empty: the empty section with the suggestion text is
		// shown, just as for a null spot.
		if (meetupSpot != null && meetupSpot.getPlace() != null) {
			Place place = meetupSpot.getPlace();
			Uri staticMapUrl = UriUtil.createGoogleMapsUri(place.getLat(),
					place.getLon(), resourceProvider.getUserDetailDealerStoreMapSize(),
					resourceProvider.getString(R.string.google_maps_api_key));
			displayer.showFilledAddressSection(place.getName(), place.getFormattedAddress(), staticMapUrl);
			displayer.hideEmptyAddressSection();

			// Only the exact type string "COMMUNITY_MEETUP_SPOT" shows the confirmed badge; a null
			// or any other type hides it.
			if (StringUtils.equals("COMMUNITY_MEETUP_SPOT", meetupSpot.getMeetupSpotType())) {
				displayer.showCMSConfirmed();
			} else {
				displayer.hideCMSConfirmed();
			}

		} else {
			displayer.showEmptyAddressSection(getCMSSugguestion());
			displayer.hideFilledAddressSection();
		}
	}

	@Override
	public void getDirections() {
		activityController.getDirections(model.getMeetupSpot());
	}

	@Override
	public void viewOnMap() {
		activityController.viewMeetup(model.getMeetupSpot(), model.getItemLatitude(), model.getItemLongitude(),
				navigator.getAnalyticsIdentifier());
	}

	@Override
	public void setDate(int year, int month, int day) {
		// Keeps the current local hour and minute and zeroes the seconds. For example, an existing
		// local 18:30 and setDate(y, m, d) give 18:30:00 on that day, which is then stored in UTC.
		DateTime existingDateTime =  getMeetupDateTimeForUsersTimezone();
		convertFromUsersTimeZoneToUTCAndSetMeetupTime(new DateTime(year, month, day, existingDateTime.getHour(), existingDateTime.getMinute(), 0, 0));
		updateUIForMeetUpTime();
	}

	@Override
	public void setTime(int hour, int minute) {
		DateTime existingDateTime =  getMeetupDateTimeForUsersTimezone();
		// Keeps the current local day, builds the picked time and passes it through
		// DateUtils.getDateTimeRoundedToNearest15Min before converting it to UTC and storing it.
		convertFromUsersTimeZoneToUTCAndSetMeetupTime(DateUtils.getDateTimeRoundedToNearest15Min(new DateTime(existingDateTime.getYear(), existingDateTime.getMonth(), existingDateTime.getDay(), hour, minute, 0, 0)));
		updateUIForMeetUpTime();
	}

	/**
	 * Updates the UI with the date and time meetup taking place
	 */
	private void updateUIForMeetUpTime() {
		DateTime dateWithUsersTimeZone = getMeetupDateTimeForUsersTimezone();
		// The pattern "h12:mm a" with the US locale gives a 12-hour label such as "3:45 PM".
		displayer.updateTime(dateWithUsersTimeZone.format("h12:mm a", Locale.US));

		// Counts the days from now to the meetup, both in the device zone. A result of 0 picks the
		// today text, 1 picks the tomorrow text, and any other value, including a negative one,
		// picks the full weekday name from "WWWW".
		int daysFromNow = DateTime.now(TimeZone.getDefault()).numDaysFrom(dateWithUsersTimeZone);
		String formatString;
		switch (daysFromNow) {
			case 0:
				formatString = resourceProvider.getString(R.string.meetup_date_today_format);
				break;
			case 1:
				formatString = resourceProvider.getString(R.string.meetup_date_tomorrow_format);
				break;
			default:
				formatString = dateWithUsersTimeZone.format("WWWW", Locale.US);
		}

		String date = dateWithUsersTimeZone.format("MMM D", Locale.US);
		// The month_date resource is a format string that receives the day label and then the "MMM
		// D" short date.
		displayer.updateDate(daysFromNow, String.format(resourceProvider.getString(R.string.month_date), formatString, date));
	}

	@Override
	public void send() {
		eventFactory.onUIEvent("Meetups_UI_Event", navigator.getAnalyticsIdentifier(),
				"SendConfirmation", ElementType.Button, ActionType.Click);
		// The current user is marked accepted only when the first two entries are both pending.
		// This happens before the checks below, so the status stays changed even if they fail.
		if (isProposeRequest()) {
            changeAcceptanceStatus("accepted");
        }

		// Any earlier progress dialog is closed before a new one may open, so repeated taps do not
		// stack dialogs.
		genericDialogDisplayer.dismissProgressDialog();
		MeetupSpot meetupSpot = model.getMeetupSpot();
		boolean isPlaceError = (meetupSpot == null);
		// The time counts as invalid when it is unset or already in the past in UTC.
		boolean isTimeError = (model.getMeetupTimeInUTC() == null ||
				model.getMeetupTimeInUTC().isInThePast(DateUtils.TIME_ZONE_UTC));

		// Sending happens only when both checks pass. The two error messages are independent, so a
		// missing place and a past time show both.
		if (!(isPlaceError || isTimeError)) {
			genericDialogDisplayer.showProgressDialog(R.string.please_wait);
			model.sendMeetupConfirmation();
		}

		if (isPlaceError) {
			displayer.showPlaceError();
		}

		if (isTimeError) {
			displayer.showTimeError();
		}
	}

	@Override
	public void notifyProposeError(Throwable throwable) {
		genericDialogDisplayer.dismissProgressDialog();
		// Retrofit errors that match the invalid-hash or invalid-transition codes get their own
		// messages and are not logged. Other Retrofit errors and all other throwables are logged
		// and shown in an error dialog.
		if (throwable instanceof RetrofitException) {
			if (ErrorHelper.isError(throwable, Meetup.OU_ERROR_HASH_INVALID)) {
				displayer.showHashInvalid();
			} else if (ErrorHelper.isError(throwable, Meetup.OU_ERROR_TRANSITION_INVALID)) {
				displayer.showTransitionInvalid();
			} else {
				LogHelper.e(this.getClass(), throwable);
				genericDialogDisplayer.showRetrofitError((RetrofitException) throwable);
			}
		} else {
			LogHelper.e(this.getClass(), throwable);
			genericDialogDisplayer.showAppStyleError(R.string.network_generic_error_title,
					R.string.network_generic_error_message);
		}
	}

	@Override
	public void notifyProposeSuccess() {
		genericDialogDisplayer.dismissProgressDialog();
		displayer.showProposedSuccess();
	}

	/**
	 * Builds the styled suggestion for the empty address section from two string resources.
	 */
	SpannableString getCMSSugguestion() {
		return TormeRoFormatterUtil.getFormattedCMSSuggestion(
				resourceProvider.getString(R.string.meetup_scheduler_cms_suggestion),
				resourceProvider.getString(R.string.meetup_community_meetup_spot),
				resourceProvider);
	}

	void setDecisionButtons() {
		// While both leading statuses are pending, the going and not-going buttons are hidden.
		// Otherwise "declined" selects not going, and any other value selects going, including
		// null when the current user has no entry.
		if (isProposeRequest()) {
			displayer.hideDecisionButtonsSection();
		} else {
			displayer.showDecisionButtonsSection();
			if ("declined".equals(getUserAcceptanceStatus())) {
				displayer.setNotGoingButtonSelected();
			} else {
				displayer.setGoingButtonSelected();
			}
		}
	}

	private DateTime getMeetupDateTimeForUsersTimezone() {
		// Converts the stored UTC time to the device's default zone; for example, 12:00 UTC
		// becomes 14:00 on a device set to UTC+2. Requires the model's time to be non-null.
		return model.getMeetupTimeInUTC().changeTimeZone(DateUtils.TIME_ZONE_UTC, TimeZone.getDefault());
	}

	private DateTime getMinimumDateAllowed() {
		//Currently the minimum time is from now so the minimum date is the same as today
		return DateTime.now(TimeZone.getDefault());
	}

	private void convertFromUsersTimeZoneToUTCAndSetMeetupTime(DateTime meetupDateTime) {
		// The reverse of getMeetupDateTimeForUsersTimezone: a local 14:00 on a UTC+2 device is
		// stored as 12:00 UTC.
		model.setMeetupTimeInUTC(meetupDateTime.changeTimeZone(TimeZone.getDefault(), DateUtils.TIME_ZONE_UTC));
	}

	private boolean isProposeRequest() {
	    List<UserAcceptanceStatus> userAcceptanceStatuses = model.getUserAcceptanceStatuses();
        // Reads only indices 0 and 1, so the list must hold at least two statuses; which users
        // those entries belong to is not checked.
        return "pending".equals(userAcceptanceStatuses.get(0).getAcceptanceStatus()) &&
                "pending".equals(userAcceptanceStatuses.get(1).getAcceptanceStatus());

    }

    private String getUserAcceptanceStatus() {
        List<UserAcceptanceStatus> userAcceptanceStatuses = model.getUserAcceptanceStatuses();
        // Returns the status of the first entry whose id matches the current user's, or null when
        // none matches.
        for (int i = 0; i < userAcceptanceStatuses.size(); i++) {
            if (currentUserRepository.getUserId() == userAcceptanceStatuses.get(i).getUserId()) {
                return userAcceptanceStatuses.get(i).getAcceptanceStatus();
            }
        }

        return null;
    }
}
