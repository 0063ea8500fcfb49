/*
 * Keys for passing the spot screen's state hash, meetup id, location-primer flag and chosen spot
 * through extras, plus callbacks for when a spot is sent or submitted.
 */
package com.tormero.android.meetup.spot;

import com.tormero.android.meetup.data.MeetupSpot;

public interface MeetupSpotMapContract {

  /**
   * Each key starts with the contract name, which keeps it distinct from other extras in the same
   * bundle.
   */
  public static final String EXTRA_STATE_HASH_STRING =
      "MeetupSpotMapContract::StateHash";
  public static final String EXTRA_MEETUP_ID_STRING =
      "MeetupSpotMapContract::MeetupId";
  public static final String EXTRA_SHOW_LOCATION_PRIMER_BOOLEAN =
      "MeetupSpotMapContract::ShowLocationPrimer";
  public static final String EXTRA_RETURNED_SPOT_PARCELABLE =
      "MeetupSpotMapContract::MeetupSpot";

  public void sentSpot();

  public void onSpotSubmitted(MeetupSpot spot);
}
