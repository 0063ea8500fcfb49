/*
 * Declares the three roles of the multi-factor verification screen and how they talk. The
 * Displayer forwards user actions to the Presenter and is told what to show. The Presenter drives
 * a Model, which reports outcomes back through its Observer callbacks.
 */
package com.tormero.android.login.multifactorauth;

import android.os.Parcelable;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ResourceProvider;

public interface MFAContract {

  String MODEL_PERSISTENCE_KEY = "modelPersistenceKey";

  interface Displayer {

    void setDescription(String text);

    void finishActivity();
  }

  interface Presenter {

    void save(BundleWrapper bundleWrapper);

    void attachDisplayer(MFAContract.Displayer displayer);

    void sendCode();

    void onSubmitClicked(String code);

    void launchHelpCenter();

    void trackBackUiEvent();
  }

  /**
   * Model extends Parcelable so an instance can be placed in a Bundle. subscribe and unsubscribe
   * manage the Observers that receive its results.
   */
  interface Model extends Parcelable {

    void submitEmailLoginMFACode(String uuid);

    void submitEmailLoginMFACodeWithUserService(String uuid);

    void initialize(
        UserService userService, AuthService authService, ResourceProvider resourceProvider);

    void subscribe(Observer observer);

    void unsubscribe(Observer observer);

    void requestMFACode();

    String getMfaReferenceId();

    interface Observer {
      void onMfaRequestSuccessful(MFAResponse mfaResponse);

      /**
       * Request and submit failures each come in two forms: one overload takes an ErrorResponse
       * and the other a Throwable.
       */
      void onRequestFailed(ErrorResponse errorResponse);

      void onRequestFailed(Throwable error);

      void onUserLoginSuccessful(UserResponse userResponse, String authToken);

      void onSubmitFailed(ErrorResponse errorResponse);

      void onSubmitFailed(Throwable error);
    }
  }
}
