/*
 * Holds the state of a meetup proposal (meetup id, chosen spot, time in UTC, state hash,
 * acceptance statuses, item coordinates and a query) and sends it to MeetupService. The state
 * comes either from bundle extras through the BundleWrapper constructor or from a Parcel. The
 * service and user repository are set through initialize, and that must happen before
 * sendMeetupConfirmation runs. The request runs on the io scheduler, and an inner subscriber
 * reports its result to the registered observers on the main thread: an emitted value is reported
 * as success and an error as failure.
 */
package com.tormero.android.meetup.confirmation;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupProposed;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.UserAcceptanceStatus;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.StringUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProposeModel implements ProposeContract.Model, Parcelable {

  /**
   * Key used to look up a saved instance of this model in the bundle.
   */
  public static final String PARCEABLE_MODEL = "propose_model";

  /**
   * Rebuilds the model from a Parcel; the services are not restored, so initialize has to be
   * called on the result.
   */
  public static final Creator<ProposeModel> CREATOR =
      new Creator<ProposeModel>() {
        @Override
        public ProposeModel createFromParcel(Parcel in) {
          return new ProposeModel(in);
        }

        @Override
        public ProposeModel[] newArray(int size) {
          return new ProposeModel[size];
        }
      };
  private CurrentUserRepository currentUserRepository;
  private MeetupService meetupService;

  /**
   * A set, so registering the same observer twice adds nothing and the order of notices is not
   * fixed. It is not parcelled, so it starts empty after a restore.
   */
  private Set<ProposeContract.ModelObserver> modelObservers = new HashSet<>();
  private String meetupId;
  private Meetup meetup;
  private MeetupSpot meetupSpot;
  private String spotId;
  private String stateHash;
  private DateTime meetupTimeInUTC;
  private List<UserAcceptanceStatus> userAcceptanceStatuses;
  private double itemLatitude;
  private double itemLongitude;
  private String query;
  private Subscriber<MeetupProposed> meetupProposedSubscriber;

  /**
   * Reads fields in exactly the order writeToParcel writes them; a change to one side must be
   * mirrored on the other, or every later value is read from the wrong position.
   */
  protected ProposeModel(Parcel in) {
    meetupId = in.readString();
    meetup = in.readParcelable(Meetup.class.getClassLoader());
    meetupSpot = in.readParcelable(Meetup.class.getClassLoader());
    spotId = in.readString();
    stateHash = in.readString();
    meetupTimeInUTC = (DateTime) in.readSerializable();
    itemLatitude = in.readDouble();
    itemLongitude = in.readDouble();

    // The typed list is read last into this fresh list, after query, which matches the write
    // order.
    userAcceptanceStatuses = new ArrayList<UserAcceptanceStatus>();
    query = in.readString();
    in.readTypedList(userAcceptanceStatuses, UserAcceptanceStatus.CREATOR);
  }

  /**
   * Builds the model from launch extras: the meetup is required, the first suggested spot is
   * preferred over the meetup's own spot, and the time falls back to the present when it is
   * missing or past.
   */
  public ProposeModel(BundleWrapper bundleWrapper, MeetupService meetupService, CurrentUserRepository currentUserRepository) {
    initialize(currentUserRepository, meetupService);

    meetup = (Meetup) bundleWrapper.getParcelable("meetup");
    DeveloperUtil.Assert(meetup != null, "Meetup can not be null.");
    String dateAsString = bundleWrapper.getString("ProposeContract::DateAsString");

    // A non-empty suggestion list wins; when there are no suggestions and no meetup spot, both
    // meetupSpot and spotId stay null.
    if(meetup.getSuggestedMeetupSpots() != null && meetup.getSuggestedMeetupSpots().size() > 0) {
      meetupSpot = meetup.getSuggestedMeetupSpots().get(0).convertToMeetUpSpot();
    } else if (meetup.getMeetupSpot() != null) {
      meetupSpot = meetup.getMeetupSpot();
    }

    if(meetupSpot != null) {
      spotId = meetupSpot.getId();
    }

    stateHash = meetup.getStateHash();
    meetupId = meetup.getId();
    userAcceptanceStatuses = meetup.getUserAcceptanceStatuses();

    // An empty or null date string, or a date already past in UTC, is replaced by the current UTC
    // time passed through the 15-minute rounding helper.
    DateTime dateTime = StringUtils.isEmpty(dateAsString) ? null : new DateTime(dateAsString);
    if(dateTime == null || dateTime.isInThePast(DateUtils.TIME_ZONE_UTC)) {
      dateTime = DateUtils.getDateTimeRoundedToNearest15Min(DateTime.now(DateUtils.TIME_ZONE_UTC));
    }
    query = bundleWrapper.getString("ProposeContract::MeetupQuery");

    meetupTimeInUTC = dateTime;
    itemLatitude = bundleWrapper.getDouble("ProposeContract::ItemLatitudeAsDouble");
    itemLongitude = bundleWrapper.getDouble("ProposeContract::ItemLongitudeAsDouble");
  }

  /**
   * Sets the collaborators that are not parcelled; the bundle constructor calls it, and it is
   * called again after a model is restored from a Parcel.
   */
  @Override
  public void initialize(CurrentUserRepository currentUserRepository, MeetupService meetupService) {
    this.currentUserRepository = currentUserRepository;
    this.meetupService = meetupService;
  }

  @Override
  public void sendMeetupConfirmation() {
    // Sends the spot id, time, state hash and the current user's acceptance status for this
    // meetup; the call runs on the io scheduler and its result is handled on the main thread.
    meetupProposedSubscriber = new MeetupProposedSubscriber();
    meetupService
        .updateMeetupInfoToProposed(meetupId, new MeetupProposed(spotId,
            meetupTimeInUTC, stateHash, getUserAcceptanceStatus()))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(meetupProposedSubscriber);
  }

  @Override
  public String getMeetupId() {
    return meetupId;
  }

  @Override
  public void setMeetupId(String meetupId) {
    this.meetupId = meetupId;
  }

  @Override
  public MeetupSpot getMeetupSpot() {
    return meetupSpot;
  }

  @Override
  public void setMeetupSpot(MeetupSpot meetupSpot) {
    this.meetupSpot = meetupSpot;
  }

  @Override
  public String getSpotId() {
    return spotId;
  }

  @Override
  public void setSpotId(String spotId) {
    this.spotId = spotId;
  }

  @Override
  public String getStateHash() {
    return stateHash;
  }

  @Override
  public void setStateHash(String stateHash) {
    this.stateHash = stateHash;
  }

  @Override
  public DateTime getMeetupTimeInUTC() {
    return meetupTimeInUTC;
  }

  @Override
  public void setMeetupTimeInUTC(DateTime meetupTimeInUTC) {
    this.meetupTimeInUTC = meetupTimeInUTC;
  }

  @Override
  public List<UserAcceptanceStatus> getUserAcceptanceStatuses() {
    return userAcceptanceStatuses;
  }

  @Override
  public void setUserAcceptanceStatuses(List<UserAcceptanceStatus> userAcceptanceStatuses) {
    this.userAcceptanceStatuses = userAcceptanceStatuses;
  }

  @Override
  public double getItemLatitude() {
    return itemLatitude;
  }

  public void setItemLatitude(double itemLatitude) {
    this.itemLatitude = itemLatitude;
  }

  @Override
  public double getItemLongitude() {
    return itemLongitude;
  }

  public void setItemLongitude(double itemLongitude) {
    this.itemLongitude = itemLongitude;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  @Override
  public void registerProposeObserver(ProposeContract.ModelObserver modelObserver) {
    modelObservers.add(modelObserver);
  }

  @Override
  public void unregisterProposeObserver(ProposeContract.ModelObserver modelObserver) {
    modelObservers.remove(modelObserver);
  }

  /**
   * Calls each registered observer once, in the set's iteration order.
   */
  private void notifyProposeSuccess() {
    for (Iterator<ProposeContract.ModelObserver> iterator = modelObservers.iterator(); iterator.hasNext(); ) {
      ProposeContract.ModelObserver next = iterator.next();
      next.notifyProposeSuccess();
    }
  }

  private void notifyProposeError(Throwable error) {
    for (Iterator<ProposeContract.ModelObserver> iterator = modelObservers.iterator(); iterator.hasNext(); ) {
      ProposeContract.ModelObserver next = iterator.next();
      next.notifyProposeError(error);
    }
  }

  /**
   * Bridges the service observable to the observers: each emitted value reports success, an error
   * reports failure, and completion does nothing.
   */
  private class MeetupProposedSubscriber extends Subscriber<MeetupProposed> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      notifyProposeError(e);
    }

    @Override
    public void onNext(MeetupProposed meetupProposed) {
      notifyProposeSuccess();
    }
  }

  /**
   * Returns the acceptance status of the first entry whose user id equals the current user's id by
   * ==, or null when no entry matches or the list is empty.
   */
  private String getUserAcceptanceStatus() {
    for (int x = 0; x < userAcceptanceStatuses.size(); ++x) {
      if (currentUserRepository.getUserId() == userAcceptanceStatuses.get(x).getUserId()) {
        return userAcceptanceStatuses.get(x).getAcceptanceStatus();
      }
    }

    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The services and observers are not written; the order of the writes here fixes what the Parcel
   * constructor must read.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(meetupId);
    dest.writeParcelable(meetup, flags);
    dest.writeParcelable(meetupSpot, flags);
    dest.writeString(spotId);
    dest.writeString(stateHash);
    dest.writeSerializable(meetupTimeInUTC);
    dest.writeDouble(itemLatitude);
    dest.writeDouble(itemLongitude);
    dest.writeString(query);
    dest.writeTypedList(userAcceptanceStatuses);
  }
}
