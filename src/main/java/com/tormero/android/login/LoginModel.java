/*
 * Holds the state of email account verification, email login, email sign-up and Facebook login,
 * and runs each as an RxJava request that subscribes on the io scheduler and delivers on the
 * Android main thread. The email flows share loginModelState and notifyObservers. The Facebook
 * flows use facebookLoginState and notifyFbObservers. Each request clears the error fields, marks
 * itself IN_PROGRESS and notifies, then unsubscribes the earlier request of its kind before
 * subscribing again. Result and error handlers write the state first and notify last. init must
 * run before any request, because it is the only place the services and the email error policy are
 * set.
 */
package com.tormero.android.login;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.AccountVerificationPayload;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.User;
import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.dto.response.AccountVerificationResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.login.network.FbLoginRequest;
import com.tormero.android.login.network.LoginRequest;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.dalrevo.android.utils.LogHelper;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing INetworkErrorPolicy lets FacebookLoginSubscriber hand Facebook request failures
 * straight back to this instance's on*Error methods. Email login and sign-up failures go through
 * the separate policy built in init.
 */
public class LoginModel implements Parcelable, LoginModelContract, INetworkErrorPolicy {

  /**
   * There is one handle per request kind, and each is passed to RxUtil.unsubscribeSubscription
   * before a new request of the same kind replaces it.
   */
  private Subscription accountVerificationSubscription;
  private Subscription loginWithEmailSubscription;
  private Subscription loginWithFbSubscription;
  private Subscription signUpSubscription;

  /**
   * Only the email error handlers set this. The Facebook error handler fills errorMsg and
   * errorCode but leaves this null.
   */
  private ErrorResponse errorResponse;
  /**
   * Holds the last successful response from login, sign-up or Facebook login. resetApiErrorMessage
   * does not clear it, so it can outlive a later failure. notifyObservers reads it for
   * LOGIN_SUCCESS.
   */
  private UserResponse userResponse;
  /**
   * Being a HashSet, a second add of the same observer has no effect and the notify order is
   * unspecified. Adding or removing an observer from inside a callback changes the set while it is
   * being iterated.
   */
  private Set<LoginModelObserver> observers = new HashSet<>();

  private String email;
  private String name;
  /**
   * Only loginWithEmail stores this. signUpWithEmail passes its argument to the service without
   * keeping it.
   */
  private String password;
  private String phoneNumber;
  private String errorMsg;
  private String errorCode;

  /**
   * Drives notifyObservers for verification, email login and sign-up. Facebook login has its own
   * field, so the two flows never overwrite each other's state.
   */
  @LoginModelState
  private int loginModelState;

  @FacebookLoginState
  private int facebookLoginState;

  /**
   * Comes only from the Bundle or the Parcel, and nothing in this class changes it afterwards.
   */
  private int loginFlowState;

  private UserService userService;
  private UserUtilProvider userUtilProvider;
  private ResourceProvider resourceProvider;

  private TormeRoNetworkErrorPolicy signupLoginWithEmailErrorPolicy;

  /**
   * SOURCE retention keeps these annotations out of the compiled class. They serve only to mark
   * which ints are valid values for the annotated fields and getters.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface LoginModelState {
    int UNKNOWN = 0;
    int IN_PROGRESS = 1;
    int GENERIC_ERROR = 2;
    int NETWORK_UNAVAILABLE = 3;
    int ON_ACCOUNT_AVAILABLE = 4;
    int NO_ACCOUNT_FOUND = 5;
    int ERROR_RESPONSE = 6;
    int SIGNUP_SUCCESS = 7;
    int LOGIN_SUCCESS = 8;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface FacebookLoginState {
    int UNKNOWN = 0;
    int IN_PROGRESS = 1;
    int READY = 2;
    int ERRORED = 3;
    int NETWORK_UNAVAILABLE = 4;
    int ERROR_NO_EMAIL = 5;
    int ERROR_EMAIL_ALREADY_REGISTERED = 6;
  }

  /**
   * A callback fires only after the matching state has been set, and a state of UNKNOWN fires
   * none. onFetchInProgress is shared by the email and Facebook flows.
   */
  public interface LoginModelObserver {
    void onFetchInProgress();

    void onError();

    void onNoNetworkConnectivity();

    void onErrorResponseReceived();

    void onAccountAvailable();

    void onAccountNotAvailable();

    void onSignupWithEmailSuccess();

    void onLoginWithEmailSuccess(User user);

    void onFacebookLoginSuccess(UserResponse userResponse);

    void onFacebookLoginFailed();

    void onFacebookLoginFailedNoEmail();

    void onFacebookLoginFailedEmailAlreadyRegistered();
  }

  public void addObserver(LoginModelObserver observer) {
    observers.add(observer);
  }

  public void removeObserver(LoginModelObserver observer) {
    observers.remove(observer);
  }

  /**
   * The parcel CREATOR uses this constructor, so the services and the error policy stay null until
   * init is called.
   */
  private LoginModel() {
  }

  /**
   * A missing "email" or "errorMessage" key leaves that field null, and a missing "loginFlowState"
   * falls back to LoginFlowState.UNKNOWN.
   */
  public LoginModel(Bundle bundle, UserService userService, UserUtilProvider userUtilProvider, ResourceProvider resourceProvider) {
    this();

    init(userService, userUtilProvider, resourceProvider);

    email = bundle.getString("email");
    errorMsg = bundle.getString("errorMessage");
    loginFlowState = bundle.getInt("loginFlowState", LoginFlowState.UNKNOWN);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the read order in createFromParcel exactly. Responses, services,
   * observers and subscriptions are not written, so a restored model starts without them.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(email);
    out.writeString(password);
    out.writeString(name);
    out.writeString(phoneNumber);
    out.writeString(errorMsg);
    out.writeString(errorCode);
    out.writeInt(loginModelState);
    out.writeInt(facebookLoginState);
    out.writeInt(loginFlowState);
  }

  public static final Parcelable.Creator<LoginModel> CREATOR
          = new Parcelable.Creator<LoginModel>() {
    public LoginModel createFromParcel(Parcel in) {
      // A model built here has no userService, so init must be called before any request method,
      // which would otherwise dereference null.
      final LoginModel model = new LoginModel();
      model.email = in.readString();
      model.password = in.readString();
      model.name = in.readString();
      model.phoneNumber = in.readString();
      model.errorMsg = in.readString();
      model.errorCode = in.readString();
      model.loginModelState = in.readInt();
      model.facebookLoginState = in.readInt();
      model.loginFlowState = in.readInt();
      return model;
    }

    public LoginModel[] newArray(int size) {
      return new LoginModel[size];
    }
  };

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String getErrorMessage() {
    return errorMsg;
  }

  @Override
  public String getErrorCode() {
    return errorCode;
  }

  @LoginModelState
  @Override
  public int getLoginModelState() {
    return loginModelState;
  }

  @FacebookLoginState
  @Override
  public int getFacebookLoginState() {
    return facebookLoginState;
  }

  @Override
  public void stop() {
    // Only the Facebook subscription is dropped here. The verification, email login and sign-up
    // subscriptions keep running, and their results still reach observers.
    this.resetApiErrorMessage();
    RxUtil.unsubscribeSubscription(loginWithFbSubscription);
  }

  @Override
  public void init(UserService userService, UserUtilProvider userUtilProvider, ResourceProvider resourceProvider) {
    this.userService = userService;
    this.userUtilProvider = userUtilProvider;
    this.resourceProvider = resourceProvider;

    // signupLoginWithEmailErrorPolicy covers sign up with email and login with email
    signupLoginWithEmailErrorPolicy = new TormeRoNetworkErrorPolicy.Builder()
            .setNetworkErrorHandler(this::reportNetworkError)
            .setDefaultResponseErrorHandler(this::reportClientServerErrorOnSignupLoginWithEmail)
            .setDefaultThrowableErrorHandler(this::reportExceptionOnSignupLogin).build();
  }

  public UserResponse getUserResponse() {
    return userResponse;
  }

  public ErrorResponse getErrorResponse() {
    return errorResponse;
  }

  public int getLoginFlowState() {
    return loginFlowState;
  }

  //setters

  @Override
  public void setEmail(String email) {
    this.email = email;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  //observable methods

  private void notifyObservers() {
    // Dispatch reads only the current loginModelState, so each caller sets the state before
    // calling. For LOGIN_SUCCESS, userResponse must already be set, or getUser is called on null.
    for (LoginModelObserver observer : observers) {
      switch (loginModelState) {
        case LoginModelState.IN_PROGRESS:
          observer.onFetchInProgress();
          break;
        case LoginModelState.GENERIC_ERROR:
          observer.onError();
          break;
        case LoginModelState.NETWORK_UNAVAILABLE:
          observer.onNoNetworkConnectivity();
          break;
        case LoginModelState.ERROR_RESPONSE:
          observer.onErrorResponseReceived();
          break;
        case LoginModelState.ON_ACCOUNT_AVAILABLE:
          observer.onAccountAvailable();
          break;
        case LoginModelState.NO_ACCOUNT_FOUND:
          observer.onAccountNotAvailable();
          break;
        case LoginModelState.SIGNUP_SUCCESS:
          observer.onSignupWithEmailSuccess();
          break;
        case LoginModelState.LOGIN_SUCCESS:
          observer.onLoginWithEmailSuccess(userResponse.getUser());
          break;
      }
    }
  }

  private void notifyFbObservers() {
    // IN_PROGRESS here calls the same onFetchInProgress as the email flows, so observers cannot
    // tell from that callback which flow started.
    for (LoginModelObserver observer : observers) {
      switch (facebookLoginState) {
        case FacebookLoginState.IN_PROGRESS:
          observer.onFetchInProgress();
          break;
        case FacebookLoginState.READY:
          observer.onFacebookLoginSuccess(userResponse);
          break;
        case FacebookLoginState.ERRORED:
          observer.onFacebookLoginFailed();
          break;
        case FacebookLoginState.NETWORK_UNAVAILABLE:
          observer.onNoNetworkConnectivity();
          break;
        case FacebookLoginState.ERROR_NO_EMAIL:
          observer.onFacebookLoginFailedNoEmail();
          break;
        case FacebookLoginState.ERROR_EMAIL_ALREADY_REGISTERED:
          observer.onFacebookLoginFailedEmailAlreadyRegistered();
          break;
      }
    }
  }

  private void resetApiErrorMessage() {
    // Only the error details are cleared. Both states and userResponse are left as they are.
    errorResponse = null;
    errorMsg = null;
    errorCode = null;
  }

  //ModelContract methods

  @Override
  public void verifyEmail() {
    // For example, a verification that reports an available account calls onFetchInProgress now,
    // and later onAccountAvailable once onNext sets ON_ACCOUNT_AVAILABLE.
    resetApiErrorMessage();
    loginModelState = LoginModelState.IN_PROGRESS;
    notifyObservers();

    RxUtil.unsubscribeSubscription(accountVerificationSubscription);
    // The payload uses the stored email, so setEmail or the Bundle constructor must have supplied
    // it first.
    accountVerificationSubscription = userService.verifyAccount(new AccountVerificationPayload(email))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AccountVerificationSubscriber());
  }

  @Override
  public void loginWithEmail(String password) {
    loginModelState = LoginModelState.IN_PROGRESS;
    resetApiErrorMessage();
    notifyObservers();

    RxUtil.unsubscribeSubscription(loginWithEmailSubscription);
    // The password is kept before the request is built, so getPassword returns it even if the
    // request fails.
    this.password = password;

    // The screen size is sent along with the credentials as the image part of the request.
    LoginRequest loginRequest = new LoginRequest(email, password, resourceProvider.getScreenSize());
    loginWithEmailSubscription = userService.loginWithEmail(loginRequest.getUsernamePart(),
            loginRequest.getPasswordPart(), loginRequest.getImagePart())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoginWithEmailSubscriber(signupLoginWithEmailErrorPolicy));
  }

  @Override
  public void signUpWithEmail(String password) {
    loginModelState = LoginModelState.IN_PROGRESS;
    resetApiErrorMessage();
    notifyObservers();

    RxUtil.unsubscribeSubscription(signUpSubscription);
    // Name and email come from the stored fields, so setName and setEmail must be called before
    // this.
    signUpSubscription =
        userService.createUser(name, email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SignUpSubscriber(signupLoginWithEmailErrorPolicy));
  }

  @Override
  public void loginWithFacebook() {
    facebookLoginState = FacebookLoginState.IN_PROGRESS;
    resetApiErrorMessage();
    notifyFbObservers();

    RxUtil.unsubscribeSubscription(loginWithFbSubscription);

    // The Facebook token is read from userUtilProvider at call time, not cached in the model.
    FbLoginRequest fbLoginRequest = new FbLoginRequest.Builder()
            .setFbToken(userUtilProvider.getFacebookToken())
            .setImageQuality(resourceProvider.getScreenSize())
            .build();

    // Passing this as the error policy routes failures to the on*Error methods below, which change
    // only facebookLoginState.
    loginWithFbSubscription = userService.loginWithFb(fbLoginRequest.getFbTokenPart(), fbLoginRequest.getImageQualityPart())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FacebookLoginSubscriber(this));
  }

  @Override
  public void loginWithFacebookAndEmail() {
    facebookLoginState = FacebookLoginState.IN_PROGRESS;
    resetApiErrorMessage();
    notifyFbObservers();

    RxUtil.unsubscribeSubscription(loginWithFbSubscription);

    FbLoginRequest fbLoginRequest = new FbLoginRequest.Builder()
            .setFbToken(userUtilProvider.getFacebookToken())
            .setUserEmail(email)
            .setImageQuality(resourceProvider.getScreenSize())
            .build();

    loginWithFbSubscription = userService.loginWithFbAndEmail(fbLoginRequest.getFbTokenPart(), fbLoginRequest.getUserEmailPart(), fbLoginRequest.getImageQualityPart())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new FacebookLoginSubscriber(this));
  }

  //network error policy
  @Override
  public void onAuthenticationError(ErrorResponse errorResponse) {
    // Authentication, client and server errors all take this same path.
    reportClientServerErrorOnFacebookLogin(errorResponse);
  }

  @Override
  public void onClientError(ErrorResponse errorResponse) {
    reportClientServerErrorOnFacebookLogin(errorResponse);
  }

  @Override
  public void onServerError(ErrorResponse errorResponse) {
    reportClientServerErrorOnFacebookLogin(errorResponse);
  }

  @Override
  public void onNetworkError(IOException networkException) {
    // The state is set before the helper runs because the helper notifies from whatever
    // facebookLoginState currently holds.
    facebookLoginState = FacebookLoginState.NETWORK_UNAVAILABLE;
    reportNetworkErrorOnFacebookLogin(networkException);
  }

  @Override
  public void onUnexpectedError(Throwable throwable) {
    facebookLoginState = FacebookLoginState.ERRORED;
    reportNetworkErrorOnFacebookLogin(throwable);
  }

  /**
   * Inner subscriber classes.
   */

  private class AccountVerificationSubscriber
          extends Subscriber<AccountVerificationResponse> {
    @Override
    public void onError(Throwable throwable) {
      // GENERIC_ERROR is the default. A Retrofit NETWORK failure switches the state to
      // NETWORK_UNAVAILABLE with no message. Any other Retrofit kind keeps GENERIC_ERROR but fills
      // errorMsg and errorCode. A non-Retrofit throwable keeps GENERIC_ERROR with null details.
      loginModelState = LoginModelState.GENERIC_ERROR;
      resetApiErrorMessage();
      if (throwable instanceof RetrofitException) {
        RetrofitException exception = (RetrofitException) throwable;
        if (exception.getKind() == RetrofitException.Kind.NETWORK) {
          loginModelState = LoginModelState.NETWORK_UNAVAILABLE;
        } else {
          errorMsg = ErrorHelper.getErrorMessage(exception);
          errorCode = ErrorHelper.getErrorCode(exception);

        }
      }
      notifyObservers();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(AccountVerificationResponse accountVerificationResponse) {
      resetApiErrorMessage();
      // For example, a response whose isAccountAvailable is false sets NO_ACCOUNT_FOUND, and
      // observers receive onAccountNotAvailable.
      if (accountVerificationResponse.isAccountAvailable()) {
        loginModelState = LoginModelState.ON_ACCOUNT_AVAILABLE;
      } else {
        loginModelState = LoginModelState.NO_ACCOUNT_FOUND;
      }
      notifyObservers();
    }
  }

  /**
   * Failures go through the policy passed in, which in practice is
   * signupLoginWithEmailErrorPolicy. Only success is handled here.
   */
  private class LoginWithEmailSubscriber extends TormeRoNetworkSubscriber<UserResponse> {
    private LoginWithEmailSubscriber (INetworkErrorPolicy networkErrorPolicy) {
      super(networkErrorPolicy);
    }

    @Override
    public void onSuccess(UserResponse userResponse) {
      resetApiErrorMessage();
      loginModelState = LoginModelState.LOGIN_SUCCESS;
      LoginModel.this.userResponse = userResponse;
      // The login event and the success tracking are sent before observers are notified, with an
      // empty code for the success case.
      EventsRxBus.getInstance().send(new LoginEvent(true));
      EngineeringEventTracker tracker = EngineeringEventTracker.getInstance();
      tracker.logLoginWithEmail(true, "");
      notifyObservers();
    }

    @Override
    public void onCompleted() {
    }
  }

  /**
   * Unlike email login, a successful sign-up posts no bus event and logs no tracking.
   */
  private class SignUpSubscriber extends TormeRoNetworkSubscriber<UserResponse> {
    private SignUpSubscriber(INetworkErrorPolicy networkErrorPolicy) {
      super(networkErrorPolicy);
    }

    @Override
    public void onSuccess(UserResponse userResponse) {
      resetApiErrorMessage();
      loginModelState = LoginModelState.SIGNUP_SUCCESS;
      LoginModel.this.userResponse = userResponse;
      notifyObservers();
    }

    @Override
    public void onCompleted() {
    }
  }

  /**
   * The policy passed in is the model itself, so failures end in the Facebook error handlers.
   */
  private class FacebookLoginSubscriber extends TormeRoNetworkSubscriber<UserResponse> {
    private FacebookLoginSubscriber(INetworkErrorPolicy networkErrorPolicy) {
      super(networkErrorPolicy);
    }

    @Override
    public void onSuccess(UserResponse userResponse) {
      facebookLoginState = FacebookLoginState.READY;
      resetApiErrorMessage();
      LoginModel.this.userResponse = userResponse;
      notifyFbObservers();
    }

    @Override
    public void onCompleted() {
    }
  }

  //error handlers

  private void reportNetworkError(Throwable throwable) {
    // This handles network failures for both email login and sign-up. It reports the throwable as
    // non-fatal after notifying.
    resetApiErrorMessage();
    loginModelState = LoginModelState.NETWORK_UNAVAILABLE;
    notifyObservers();

    LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
  }

  private void reportClientServerErrorOnSignupLoginWithEmail(ErrorResponse errorResponse) {
    // The state is set first, so observers receive onErrorResponseReceived even when the response
    // or its status is null, in which case the error details stay null. When a status is present,
    // its getError() is assumed to be non-null.
    loginModelState = LoginModelState.ERROR_RESPONSE;

    resetApiErrorMessage();
    if (errorResponse != null && errorResponse.getStatus() != null) {
      this.errorResponse = errorResponse;
      errorMsg = errorResponse.getStatus().getError().getDescription();
      errorCode = errorResponse.getStatus().getError().getErrorCode();
      LogHelper.eReportNonFatal(getClass(), new Exception(errorResponse.getErrorTitle()));
      EngineeringEventTracker tracker = EngineeringEventTracker.getInstance();
      tracker.logLoginWithEmail(false, errorResponse.getStatus().getCode());
    }
    notifyObservers();
  }

  private void reportExceptionOnSignupLogin(Throwable throwable) {
    ErrorResponse errorResponse;
    // A Retrofit failure is turned into an ErrorResponse, and its context decides the path. With a
    // context, the state becomes ERROR_RESPONSE here. Without one, the request is handed to the
    // client and server handler, which resets and refills the fields set above only from a status.
    if (throwable instanceof RetrofitException) {
      RetrofitException retrofitException = (RetrofitException) throwable;
      errorResponse = ErrorHelper.getOUException(retrofitException);
      OUExceptionContext context = ErrorHelper.getOUExceptionContext(errorResponse);
      this.errorResponse = errorResponse;
      errorMsg = ErrorHelper.getErrorMessage(retrofitException);
      errorCode = ErrorHelper.getErrorCode(retrofitException);

      if (context != null) {
        loginModelState = LoginModelState.ERROR_RESPONSE;
        notifyObservers();
        LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
      } else {
        reportClientServerErrorOnSignupLoginWithEmail(errorResponse);
      }
      // Failure is tracked once per path. With a context it is logged here. Without a context, the
      // handler above logs only when a status exists, so this logs the case without one, using an
      // empty code.
      if (context != null || errorResponse == null || errorResponse.getStatus() == null) {
        EngineeringEventTracker tracker = EngineeringEventTracker.getInstance();
        tracker.logLoginWithEmail(false, errorResponse != null && errorResponse.getStatus() != null ? errorResponse.getStatus().getCode() : "");
      }
    } else {
      // A throwable that is not a RetrofitException carries no error details, so observers get
      // onError with null message and code.
      loginModelState = LoginModelState.GENERIC_ERROR;
      notifyObservers();

      LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
    }
  }

  private void reportClientServerErrorOnFacebookLogin(ErrorResponse errorResponse) {
    // Observers are always notified; without a status the state stays ERRORED. The two codes
    // checked below map to dedicated states and are not reported
    // as non-fatal.
    facebookLoginState = FacebookLoginState.ERRORED;

    resetApiErrorMessage();
    if (errorResponse != null && errorResponse.getStatus() != null) {
      errorMsg = errorResponse.getStatus().getError().getDescription();
      errorCode = errorResponse.getStatus().getError().getErrorCode();
      // The codes are compared as literal strings taken from the response's error object.
      if ("4MNM75W4".equals(errorCode)) {
        facebookLoginState = FacebookLoginState.ERROR_NO_EMAIL;
      } else if ("OOX0MRGW".equals(errorCode)) {
        facebookLoginState = FacebookLoginState.ERROR_EMAIL_ALREADY_REGISTERED;
      } else {
        LogHelper.eReportNonFatal(getClass(), new Exception(errorResponse.getErrorTitle()));
      }

      // Every response with a status is tracked, including the two mapped codes. A response
      // without a status is neither tracked nor given error details.
      EngineeringEventTracker.getInstance().logLoginWithFb(false, errorResponse.getStatus().getCode());
    }
    notifyFbObservers();
  }

  private void reportNetworkErrorOnFacebookLogin(Throwable throwable) {
    // This shared tail serves both network and unexpected errors. The caller has already set the
    // state, and tracking uses an empty code because no response exists.
    resetApiErrorMessage();

    EngineeringEventTracker.getInstance().logLoginWithFb(false, "");
    notifyFbObservers();

    LogHelper.eReportNonFatal(getClass(), throwable);
  }
}
