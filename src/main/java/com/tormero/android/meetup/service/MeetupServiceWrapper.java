/*
 * Contract for the remote meetup operations. It covers status lookups, spot lookups and searches,
 * and four status changes: suggest, propose, accept and cancel. Every method returns an rx
 * Observable of its response type.
 */
package com.tormero.android.meetup.service;

import com.tormero.android.meetup.data.MeetupStatusAccepted;
import com.tormero.android.meetup.data.MeetupStatusCancelled;
import com.tormero.android.meetup.data.MeetupStatusProposed;
import com.tormero.android.meetup.data.MeetupStatusSuggested;

import hirondelle.date4j.DateTime;

import rx.Observable;

public interface MeetupServiceWrapper {
  /**
   * Two overloads fetch the same response type, one keyed by numeric meetup and sku ids and one by
   * a string id.
   */
  Observable<MeetupResponse> getMeetupStatus(long meetupId, long skuId);

  Observable<MeetupResponse> getMeetupStatus(String meetupId);

  Observable<MeetupSpotResponse> getMeetupSpotByPlaceId(String placeid);
  Observable<MeetupSpotsResponse> search(double latitude, double longitude, int radius,
      String query);

  /**
   * Each status change returns an Observable typed to the status kind it sends, so callers get
   * back the matching status class.
   */
  Observable<MeetupStatusSuggested> suggestMeetupSpot(String meetupId, String meetupSpotId,
      String userId);

  Observable<MeetupStatusProposed> proposeMeetupSpot(String meetupId, String meetupSpotId,
      DateTime meetupTime, String userId);

  Observable<MeetupStatusAccepted> acceptMeetup(String meetupId, String userId);

  Observable<MeetupStatusCancelled> cancelMeetup(String meetupId, String userId, String message);

  Observable<MeetupSpotResponse> getMeetupSpot(String meetupSpotId);

  Observable<MeetupSpotsResponse> getRecentSpots(double latitude, double longitude, int radius);
}
