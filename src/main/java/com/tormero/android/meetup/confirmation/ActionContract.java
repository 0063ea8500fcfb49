/*
 * Declares the presenter/displayer contract for the meetup confirmation dialog, plus the argument
 * and extra key strings it shares. ActionDialog gives the presenter a meetup and a Displayer and
 * forwards taps to it (accept, decline, submit, cancel, directions). The Displayer methods,
 * implemented inside ActionDialog, swap the dialog's content, show progress or report errors.
 */
package com.tormero.android.meetup.confirmation;

import androidx.annotation.StringRes;

import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupSpot;

import retrofit.RetrofitError;

public interface ActionContract {

  String EXTRA_MEETUP_ID = "ActionContract::MeetupId";
  String EXTRA_STATE_HASH = "ActionContract::StateHash";
  String EXTRA_DATE_AS_STRING = "ActionContract::DateAsString";
  String EXTRA_PLACE = "ActionContract::Place";

  String EXTRA_ITEM_LATITUDE_AS_DOUBLE = "ActionContract::ItemLatitudeAsDouble";
  String EXTRA_ITEM_LONGITUDE_AS_DOUBLE = "ActionContract::ItemLongitudeAsDouble";

  String EXTRA_SPOT_ID = "ActionContract::SpotId";

  /**
   * These must stay equal to the literal keys "meetup" and "profilePicUri" that
   * ActionDialog.newInstance writes, since onCreateView reads the arguments back through these
   * constants.
   */
  String MEETUP_EXTRA = "meetup";
  String PROFILE_PIC_EXTRA = "profilePicUri";

  void refresh();

  interface Displayer {

    void dismiss();

    void submitted();

    void showConfirmationPendingDialog();

    void showConfirmationPendingOtherPartyDialog();

    void showAcceptedDialog();

    /**
     * Both ints are string resource IDs, body first and title second; ActionDialog passes them on
     * to DialogHelper in the reverse order.
     */
    void showTransitionInvalid(@StringRes int messageBody, @StringRes int title);

    void showHashInvalid();

    void showActionNotSelectedError();

    void showCancellationDialog(Meetup meetupResponse);

    void showProgressBar();

    void dismissProgressBar();

    void showError(Throwable t);

    void showError(RetrofitError error);
  }

  interface Presenter {


    void launchDirectionToMeetupSpot();

    void launchMeetupLocation();

    void setMeetup(Meetup meetup);

    void cancel();

    void onDismiss();

    void toggleAccepted(boolean checked);

    void toggleDeclined(boolean checked);

    void submit();

    void viewSpot(MeetupSpot spot);

    /**
     * ActionDialog.onCreateView calls setMeetup, then setDisplayer, and only later
     * viewConfirmationDialogActionSection.
     */
    void setDisplayer(Displayer displayer);

    void viewConfirmationDialogActionSection();

    /**
     * This is called by ActionDialog.dismiss() just before the fragment itself is dismissed.
     */
    void cleanup();
  }
}
