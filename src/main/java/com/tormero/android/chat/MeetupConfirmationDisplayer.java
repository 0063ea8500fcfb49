/*
 * Shows the meetup confirmation state as one of two banners: an expanded one with the date, an
 * optional location and accept/decline choices, and a collapsed one-line banner with date,
 * location and a going count. The constructor looks up every view once from the activity and wires
 * throttled click listeners that forward taps to the presenter. The presenter then drives the
 * display through the update methods, each of which leaves at most one banner visible. A tap on
 * accept or decline locks out the other choice until an unselect call or a reset clears it.
 */
package com.tormero.android.chat;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tormero.R;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.meetup.MeetupContract;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;

import hirondelle.date4j.DateTime;

import java.util.Locale;

public class MeetupConfirmationDisplayer implements MeetupContract.Displayer {

    /**
     * date4j pattern: abbreviated weekday, abbreviated month, day without leading zero, 12-hour
     * hour, minutes and AM/PM marker.
     */
    private static final String MEETUP_DATE_FORMAT = "WWW, MMM D h12:mm a";
    /**
     * Joins the formatted date and the location in the collapsed banner text.
     */
    private static final String MEETUP_DATE_LOCATION_FORMAT = "%s / %s";

    /**
     * Receives every tap action from the banners.
     */
    private MeetupContract.Presenter meetupStatusPresenter;

    private TextView expandedMeetupBannerDateTime, expandedMeetupBannerLocation;
    private View expandedMeetupSchedulerBanner, expandedMeetupSchedulerDetails,
            expandedMeetupBannerPositive, expandedMeetupBannerNegative;

    private TextView collapsedMeetupSchedulerDateTimeLocation, collapsedMeetupSchedulerRsvp;
    private View collapsedMeetupSchedulerBanner;

    /**
     * Used for string resources and the toast; it is stored only after all listeners are wired,
     * but the listeners do not read it.
     */
    private final AppCompatActivity activity;

    /**
     * The views must already exist in the activity's layout when this runs. findViewById returns
     * null for a missing id, and the setOnClickListener calls below would then throw.
     */
    public MeetupConfirmationDisplayer(MeetupContract.Presenter presenter, AppCompatActivity activity) {
        this.meetupStatusPresenter = presenter;

        // Expanded banner.
        expandedMeetupSchedulerBanner = activity.findViewById(R.id.meetup_scheduler_expanded_banner);
        expandedMeetupSchedulerDetails = activity.findViewById(R.id.expanded_meetup_scheduler_container);
        expandedMeetupBannerDateTime = activity.findViewById(R.id.expanded_meetup_scheduler_date_time);
        expandedMeetupBannerLocation = activity.findViewById(R.id.expanded_meetup_scheduler_banner_location);
        expandedMeetupBannerPositive = activity.findViewById(R.id.expanded_meetup_scheduler_positive_choice);
        expandedMeetupBannerNegative = activity.findViewById(R.id.expanded_meetup_scheduler_negative_choice);

        // Collapsed banner.
        collapsedMeetupSchedulerBanner = activity.findViewById(R.id.meetup_scheduler_collapsed_container);
        collapsedMeetupSchedulerDateTimeLocation = activity.findViewById(R.id.collapsed_meetup_scheduler_date_time_location);
        collapsedMeetupSchedulerRsvp = activity.findViewById(R.id.collapsed_meetup_scheduler_rsvp);

        // A tap on the expanded details area or on the collapsed banner makes the same request:
        // open the draft confirmation with ElementType.View.
        expandedMeetupSchedulerDetails.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                meetupStatusPresenter.launchDraftConfirmation(ElementType.View);
            }
        });

        collapsedMeetupSchedulerBanner.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                meetupStatusPresenter.launchDraftConfirmation(ElementType.View);
            }
        });

        // Selecting decline and making accept unclickable stops a second, conflicting answer while
        // the presenter handles it. unselectDeclineButton reverses exactly these two changes.
        expandedMeetupBannerNegative.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Mark this choice and disable the other one
                expandedMeetupBannerNegative.setSelected(true);
                expandedMeetupBannerPositive.setClickable(false);
                meetupStatusPresenter.declineMeetupConfirmation();
            }
        });

        // Mirror of the decline handler. unselectAcceptButton reverses these two changes.
        expandedMeetupBannerPositive.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Mark this choice and disable the other one
                expandedMeetupBannerPositive.setSelected(true);
                expandedMeetupBannerNegative.setClickable(false);
                meetupStatusPresenter.acceptMeetupConfirmation();
            }
        });

        this.activity = activity;
    }

    @Override
    public void hideMeetupConfirmationBanner() {
        // Hides both banners and does the same button reset as resetMeetupConfirmationButtons,
        // written inline.
        expandedMeetupSchedulerBanner.setVisibility(View.GONE);
        collapsedMeetupSchedulerBanner.setVisibility(View.GONE);
        expandedMeetupBannerPositive.setSelected(false);
        expandedMeetupBannerNegative.setSelected(false);
        expandedMeetupBannerPositive.setClickable(true);
        expandedMeetupBannerNegative.setClickable(true);
    }

    @Override
    public void updateMeetupBannerToPendingRequest(final DateTime previousScheduledMeetup, String location) {
        // Resets first so a choice left over from an earlier request does not appear already made
        // when the banner shows again.
        resetMeetupConfirmationButtons();
        expandedMeetupSchedulerBanner.setVisibility(View.VISIBLE);
        // Locale.US keeps weekday and month names in English whatever the device locale is. A null
        // previousScheduledMeetup throws here.
        expandedMeetupBannerDateTime.setText(previousScheduledMeetup.format(MEETUP_DATE_FORMAT, Locale.US));
        // A blank location hides the location row instead of leaving an empty line.
        if (StringUtils.isNotBlank(location)) {
            expandedMeetupBannerLocation.setText(location);
            expandedMeetupBannerLocation.setVisibility(View.VISIBLE);
        } else {
            expandedMeetupBannerLocation.setVisibility(View.GONE);
        }
        collapsedMeetupSchedulerBanner.setVisibility(View.GONE);
    }

    @Override
    public void updateMeetupBannerToPendingResponse(DateTime previousScheduledMeetup, String location, int acceptedBuyers) {
        collapsedMeetupSchedulerBanner.setVisibility(View.VISIBLE);
        collapsedMeetupSchedulerBanner.setBackgroundResource(R.drawable.meetup_confirmation_banner_pending);
        // The location is inserted without a blank check. For example, location "Cafe" gives
        // "<formatted date> / Cafe", and an empty location leaves the text ending in " / ".
        collapsedMeetupSchedulerDateTimeLocation.setText(String.format(MEETUP_DATE_LOCATION_FORMAT, previousScheduledMeetup.format(MEETUP_DATE_FORMAT, Locale.US), location));
        // acceptedBuyers fills the numeric argument of the num_going string resource.
        collapsedMeetupSchedulerRsvp.setText(activity.getString(R.string.collapsed_meetup_scheduler_num_going, acceptedBuyers));
        expandedMeetupSchedulerBanner.setVisibility(View.GONE);
    }

    /**
     * Same as updateMeetupBannerToPendingResponse except for the accepted background drawable.
     */
    @Override
    public void updateMeetupBannerToAcceptedStatus(DateTime previousScheduledMeetup, String location, int acceptedBuyers) {
        collapsedMeetupSchedulerBanner.setVisibility(View.VISIBLE);
        collapsedMeetupSchedulerBanner.setBackgroundResource(R.drawable.meetup_confirmation_banner_accepted);
        collapsedMeetupSchedulerDateTimeLocation.setText(String.format(MEETUP_DATE_LOCATION_FORMAT, previousScheduledMeetup.format(MEETUP_DATE_FORMAT, Locale.US), location));
        collapsedMeetupSchedulerRsvp.setText(activity.getString(R.string.collapsed_meetup_scheduler_num_going, acceptedBuyers));
        expandedMeetupSchedulerBanner.setVisibility(View.GONE);
    }

    @Override
    public void updateMeetupBannerToSucceededStatus() {
        // Hides both banners and resets the choices, so the next pending request starts with
        // neither choice selected.
        expandedMeetupSchedulerBanner.setVisibility(View.GONE);
        collapsedMeetupSchedulerBanner.setVisibility(View.GONE);
        resetMeetupConfirmationButtons();
    }

    @Override
    public void unselectAcceptButton() {
        // Undoes the accept tap. Accept itself was never made unclickable, so only decline needs
        // enabling again.
        expandedMeetupBannerPositive.setSelected(false);
        expandedMeetupBannerNegative.setClickable(true);
    }

    @Override
    public void unselectDeclineButton() {
        // Undoes the decline tap by clearing its mark and enabling accept again.
        expandedMeetupBannerNegative.setSelected(false);
        expandedMeetupBannerPositive.setClickable(true);
    }

    @Override
    public void showNetworkErrorMessage() {
        // A long toast that uses the activity as its context.
        Toast.makeText(activity, activity.getString(R.string.cant_load_page_because_of_network_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns both choices to unselected and clickable. It runs before a pending request is shown
     * and after success.
     */
    private void resetMeetupConfirmationButtons() {
        expandedMeetupBannerPositive.setSelected(false);
        expandedMeetupBannerNegative.setSelected(false);
        expandedMeetupBannerPositive.setClickable(true);
        expandedMeetupBannerNegative.setClickable(true);
    }
}
