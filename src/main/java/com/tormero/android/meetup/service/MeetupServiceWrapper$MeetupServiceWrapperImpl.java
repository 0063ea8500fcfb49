/*
 * Implements the meetup service calls by building a remote service through RetrofitFactory on
 * every call and returning its Observable unchanged. Nothing is cached or shared between calls.
 * Each method creates its own single-thread executor, hands it to the client adapter, gets the
 * service and forwards its arguments. The four update methods first wrap their arguments into the
 * matching status object, which is passed to the service together with the meetup id that selects
 * the meetup to change.
 */
package com.tormero.android.meetup.service;

import com.tormero.android.meetup.data.MeetupStatusAccepted;
import com.tormero.android.meetup.data.MeetupStatusCancelled;
import com.tormero.android.meetup.data.MeetupStatusProposed;
import com.tormero.android.meetup.data.MeetupStatusSuggested;
import com.tormero.android.network.RetrofitFactory;

import hirondelle.date4j.DateTime;

import java.util.concurrent.Executors;

import rx.Observable;

public class MeetupServiceWrapper$MeetupServiceWrapperImpl implements MeetupServiceWrapper {
  /**
   * Looks up a meetup's status by numeric meetup id and sku id, passing both through unchanged.
   */
  @Override
  public Observable<MeetupResponse> getMeetupStatus(long meetupId, long skuId) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter
        (Executors.newSingleThreadExecutor()))
        .getMeetupStatus(meetupId, skuId);
  }

  /**
   * Looks up the same status response by a string id instead of the numeric pair.
   */
  @Override
  public Observable<MeetupResponse> getMeetupStatus(String id) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter
        (Executors.newSingleThreadExecutor()))
        .getMeetupStatus(id);
  }

  @Override
  public Observable<MeetupSpotResponse> getMeetupSpotByPlaceId(String placeid) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter
        (Executors.newSingleThreadExecutor()))
        .getMeetupSpotByPlaceId(placeid);
  }

  /**
   * The interface calls this search, but it maps to the service's query-term spot lookup; the
   * position, radius and query are passed through as given.
   */
  @Override
  public Observable<MeetupSpotsResponse> search(double latitude, double longitude, int radius,
      String query) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter
        (Executors.newSingleThreadExecutor()))
        .getMeetupSpotsWithQueryTerm(latitude, longitude, radius, query);
  }

  /**
   * Builds a suggested status from the spot and user ids, so a suggestion names a place but no
   * time.
   */
  @Override
  public Observable<MeetupStatusSuggested> suggestMeetupSpot(String meetupId, String
      meetupSpotId, String userId) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter(Executors
        .newSingleThreadExecutor()))
        .updateMeetupInfoToSuggested(meetupId, new MeetupStatusSuggested(meetupSpotId,
            userId));
  }

  /**
   * Same pattern as suggesting, but the status also carries the meetup time, so a proposal fixes
   * both the place and the time.
   */
  @Override
  public Observable<MeetupStatusProposed> proposeMeetupSpot(String meetupId, String meetupSpotId,
      DateTime meetupTime, String userId) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter(Executors
        .newSingleThreadExecutor()))
        .updateMeetupInfoToProposed(meetupId, new MeetupStatusProposed(meetupSpotId,
            meetupTime, userId));
  }

  /**
   * Acceptance needs only the user id, because the meetup being accepted is chosen by meetupId.
   */
  @Override
  public Observable<MeetupStatusAccepted> acceptMeetup(String meetupId, String userId) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter(Executors
        .newSingleThreadExecutor()))
        .updateMeetupInfoToAccepted(meetupId, new MeetupStatusAccepted(userId));
  }

  /**
   * The cancelled-status constructor takes the message before the user id, which is the reverse of
   * this method's parameter order, so keep the arguments matched when editing.
   */
  @Override
  public Observable<MeetupStatusCancelled> cancelMeetup(String meetupId, String userId, String
      message) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter(Executors
        .newSingleThreadExecutor()))
        .updateMeetupInfoToCancelled(meetupId, new MeetupStatusCancelled(message,
            userId));
  }

  @Override
  public Observable<MeetupSpotResponse> getMeetupSpot(String id) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter
        (Executors.newSingleThreadExecutor()))
        .getMeetupSpot(id);
  }

  /**
   * Like search but with no query term, asking for recent spots around the given position and
   * radius.
   */
  @Override
  public Observable<MeetupSpotsResponse> getRecentSpots(double latitude, double longitude, int
      radius) {
    return RetrofitFactory.getMeetupService(RetrofitFactory.getServiceClientAdapter
        (Executors.newSingleThreadExecutor()))
        .getRecentMeetupSpotsNearCurrentLocation(latitude, longitude, radius);
  }
}
