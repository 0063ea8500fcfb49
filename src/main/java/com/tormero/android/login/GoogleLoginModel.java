/*
 * Fetches Google sign-in details from AuthService and tracks the request as a small state machine
 * that observers follow. retrieveAuthInfo sets IN_PROGRESS, notifies, cancels any earlier request
 * and subscribes anew on the io scheduler, with results delivered on the Android main thread. The
 * inner subscriber then records READY with the response's redirect URI and state, or ERRORED with
 * any Retrofit error details, and notifies again. Only the state, the error strings, the endpoint
 * URL and the auth state survive parceling.
 */
package com.tormero.android.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tormero.android.dto.response.GoogleAuthResponse;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleLoginModel implements Parcelable {
  private static final String GOOGLE_PROVIDER = "Google";
  private static final String CLIENT_TYPE = "Android";

  /**
   * Holds one of the GoogleLoginState values and starts at 0, UNKNOWN; notifyObservers dispatches
   * on it.
   */
  private int state;
  private Set<GoogleLoginModelObserver> observers = new HashSet<>();
  private AuthService authService;
  private GoogleAuthResponse googleAuthResponse;
  private Subscription getAuthResponseSubscription;
  private String apiErrorMsg;
  private String apiErrorCode;
  String endpointUrl;
  String googleAuthState;

  @Retention(RetentionPolicy.SOURCE)
  public @interface GoogleLoginState {
    int UNKNOWN = 0;
    int IN_PROGRESS = 1;
    int READY = 2;
    int ERRORED = 3;
  }

  public interface GoogleLoginModelObserver {
    void onFetchInProgress();
    void onGoogleAuthSuccess(GoogleAuthResponse response);
    void onErrorState(String apiErrorCode, String errorMessage);
  }

  private class GoogleAuthResponseSubscriber extends Subscriber<GoogleAuthResponse> {

    @Override
    public void onError(Throwable e) {
      resetApiErrorMessage();
      // Only a RetrofitException yields an error message and code; any other failure reports
      // ERRORED with both still null after the reset.
      if (e instanceof RetrofitException) {
        apiErrorMsg = ErrorHelper.getErrorMessage((RetrofitException) e);
        apiErrorCode = ErrorHelper.getErrorCode((RetrofitException) e);
      }
      state = GoogleLoginState.ERRORED;
      notifyObservers();
      // getClass here returns the inner subscriber class, not GoogleLoginModel.
      LogHelper.eReportNonFatal(getClass(), new Exception(e));
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(GoogleAuthResponse response) {
      // State and fields are set before notifying, so observers reading the getters inside the
      // callback see the new values.
      state = GoogleLoginState.READY;
      googleAuthResponse = response;
      endpointUrl = response.getRedirectUri();
      googleAuthState = response.getState();
      resetApiErrorMessage();
      notifyObservers();
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // createFromParcel must read in exactly this order: one int, then four strings.
    dest.writeInt(state);
    dest.writeString(apiErrorMsg);
    dest.writeString(apiErrorCode);
    dest.writeString(endpointUrl);
    dest.writeString(googleAuthState);
  }

  public static final Parcelable.Creator<GoogleLoginModel> CREATOR = new Parcelable.Creator<GoogleLoginModel>() {
    public GoogleLoginModel createFromParcel(Parcel in) {
      GoogleLoginModel model = new GoogleLoginModel();
      // The authService, response, observers and subscription are not restored, so a restored
      // READY model holds a null googleAuthResponse and needs setAuthService before any fetch.
      model.state = in.readInt();
      model.apiErrorMsg = in.readString();
      model.apiErrorCode = in.readString();
      model.endpointUrl = in.readString();
      model.googleAuthState = in.readString();
      return model;
    }

    @Override
    public GoogleLoginModel[] newArray(int size) {
      return new GoogleLoginModel[size];
    }
  };

  public void setAuthService(AuthService authService) {
    this.authService = authService;
  }

  /**
   * Requires setAuthService first, since authService is dereferenced here. Observers hear
   * IN_PROGRESS synchronously, and any pending earlier request is unsubscribed so its result
   * cannot overwrite the new one.
   */
  public void retrieveAuthInfo() {
    state = GoogleLoginState.IN_PROGRESS;
    resetApiErrorMessage();
    notifyObservers();
    RxUtil.unsubscribeSubscription(getAuthResponseSubscription);
    getAuthResponseSubscription = authService.getAuthResponse(new AuthPayload())
                         .subscribeOn(Schedulers.io())
                         .observeOn(AndroidSchedulers.mainThread())
                         .subscribe(new GoogleAuthResponseSubscriber());
  }

  public int getState() {
    return state;
  }

  @Nullable
  public String getErrorMessage() {
    return apiErrorMsg;
  }

  @Nullable
  public String getApiErrorCode() {
    return apiErrorCode;
  }

  public String getEndpointUrl() {
    return endpointUrl;
  }

  public String getGoogleAuthState() {
    return googleAuthState;
  }

  /**
   * Observers live in a HashSet, so duplicates are ignored and notification order is unspecified;
   * adding or removing inside a callback can throw ConcurrentModificationException.
   */
  public void addObserver(GoogleLoginModelObserver observer) {
    observers.add(observer);
  }

  public void removeObserver(GoogleLoginModelObserver observer) {
    observers.remove(observer);
  }

  /**
   * Cancels the pending request without changing state or notifying, so a model stopped
   * mid-request stays IN_PROGRESS.
   */
  public void stop(){
    resetApiErrorMessage();
    RxUtil.unsubscribeSubscription(getAuthResponseSubscription);
  }

  private void resetApiErrorMessage(){
    apiErrorMsg = null;
    apiErrorCode = null;
  }

  private void notifyObservers() {
    for (GoogleLoginModelObserver observer : observers) {
      switch (state) {
        // UNKNOWN notifies no observer.
        case GoogleLoginState.UNKNOWN:
          break;
        case GoogleLoginState.IN_PROGRESS:
          observer.onFetchInProgress();
          break;
        case GoogleLoginState.READY:
          observer.onGoogleAuthSuccess(googleAuthResponse);
          break;
        case GoogleLoginState.ERRORED:
          observer.onErrorState(apiErrorCode, apiErrorMsg);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Request body for getAuthResponse; both fields are fixed constants with no setters.
   */
  public static class AuthPayload {
    private String provider = GOOGLE_PROVIDER;
    private String clientType = CLIENT_TYPE;

    @VisibleForTesting
    public AuthPayload() {
    }
  }
}
