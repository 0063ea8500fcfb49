/*
 * Reads and writes per-user values through SharedUserPrefs: tooltip-shown markers, and the
 * signed-in user's id, which it compares against profile ids and meetup proposer ids.
 */
package com.tormero.android.utils;

import android.content.Context;

import com.tormero.android.eventsV2.data.event.ui.MeetupManagementUIEventData;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.tooltips.TooltipHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

public class SharedUserPrefsHelper {

  SharedUserPrefs sharedUserPrefs;

  public SharedUserPrefsHelper() {
    this.sharedUserPrefs = SharedUserPrefs.getInstance();
  }

  /**
   * Takes its SharedUserPrefs from init with the given context, whereas the no-argument
   * constructor uses the object returned by getInstance.
   */
  public SharedUserPrefsHelper(Context context) {
    this.sharedUserPrefs = SharedUserPrefs.init(context);
  }

  public boolean hasShownTooltip(@TooltipHelper.TooltipType String tooltipKey) {
    return sharedUserPrefs.hasShownTooltip(tooltipKey);
  }

  public void setTooltipShown(@TooltipHelper.TooltipType String tooltipKey) {
    sharedUserPrefs.setHasShownTooltip(tooltipKey);
  }

  /**
   * A plain equality check of the two ids; for example, profile 42 with signed-in id 42 returns
   * true.
   */
  public boolean isSignedInUsersId(long profileId) {
    long signedInUser = sharedUserPrefs.getUserId();
    return profileId == signedInUser;
  }

  public long getLoggedInUsersId() {
    return sharedUserPrefs.getUserId();
  }

  /**
   * Labels the signed-in user by role: "Sender" when their id matches the meetup's proposer id,
   * "Receiver" in every other case.
   */
  @MeetupManagementUIEventData.UserType
  public String getMeetupUserTypeForSignedInUser(Meetup meetup) {
    if (isSignedInUsersId(meetup.getProposerId())) {
      return "Sender";
    } else {
      return "Receiver";
    }
  }
}
