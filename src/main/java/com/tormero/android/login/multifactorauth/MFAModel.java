/*
 * Runs the multi-factor login flow against the network and reports results to registered
 * observers. A code request posts the stored credentials and keeps the reference id and type the
 * server returns. A later submit sends those back with the user's code, through either the auth
 * service or the user service. Success and failure reach every observer after observeOn moves
 * delivery to the Android main thread. The model can be written to and rebuilt from a parcel,
 * which keeps credentials and the reference id but not services, observers or subscriptions, so
 * initialize must run on a restored instance before any request.
 */
package com.tormero.android.login.multifactorauth;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.tormero.android.dto.login.LoginWithEmailPayload;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.login.network.LoginRequest;
import com.tormero.android.login.network.MFARequest;
import com.tormero.android.network.AuthService;
import com.tormero.android.network.UserService;
import com.tormero.android.network.handler.INetworkErrorPolicy;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MFAModel implements MFAContract.Model {
	private static final String PASSWORD_NAME = "password";
	private static final String USERNAME_NAME = "username";
	private static final String CONTEXT_NAME_VALUE = "mfa";
	private static final String GET_IMAGE_QUALITY_NAME = "getImageQuality";
	private final String email;
	private final String password;
	private final String authSource;
	private final String providerForLogin;
	/**
	 * Null until a code request succeeds; both submit paths send it back so the server can match
	 * the code to that request.
	 */
	private String mfaReferenceId;
	private String mfaType;

	public @interface MFAType {
		String EMAIL_BASED_MFA = "EMAIL_BASED_MFA";
		String PHONE_BASED_MFA = "PHONE_BASED_MFA";
	}

	/**
	 * Not written to the parcel, so a restored instance starts with an empty list and its
	 * observers must subscribe again.
	 */
	private List<MFAContract.Model.Observer> observers = new ArrayList<>();

	private UserService userService;
	private AuthService authService;
	private ResourceProvider resourceProvider;

	private TormeRoNetworkErrorPolicy requestFailedPolicy;
	private TormeRoNetworkErrorPolicy submitFailedPolicy;

	private Subscription mfaSubscription;
	private Subscription mfaLoginSubscription;

	/**
	 * Reads fields in the same order writeToParcel writes them; changing one order without the
	 * other shifts every value. The three services stay null here until initialize is called.
	 */
	protected MFAModel(Parcel in) {
		mfaReferenceId = in.readString();
		mfaType = in.readString();
		email = in.readString();
		password = in.readString();
		authSource = in.readString();
		providerForLogin = in.readString();
		initializeNetworkPolicy();
	}

	/**
	 * Bundle.getString returns null for a missing key, so an absent argument leaves that
	 * credential null and it is sent that way.
	 */
	public MFAModel(UserService userService, AuthService authService, ResourceProvider resourceProvider, Bundle args) {
		this.userService = userService;
		this.authService = authService;
		this.resourceProvider = resourceProvider;
		this.email = args.getString("email");
		this.password = args.getString("password");
		this.authSource = args.getString("authSource");
		this.providerForLogin = args.getString("providerForLogin");
		initializeNetworkPolicy();
	}

	@Override
	public void initialize(UserService userService, AuthService authService, ResourceProvider resourceProvider) {
		this.userService = userService;
		this.authService = authService;
		this.resourceProvider = resourceProvider;
	}

	/**
	 * Builds two policies so each failure reaches the callback for its step: code-request failures
	 * go to onRequestFailed and code-submit failures go to onSubmitFailed. Each policy splits
	 * failures into server error responses and thrown errors.
	 */
	private void initializeNetworkPolicy() {
		this.requestFailedPolicy = new TormeRoNetworkErrorPolicy.Builder()
				.setDefaultResponseErrorHandler(errorResponse -> {
					for (MFAContract.Model.Observer observer : observers) {
						observer.onRequestFailed(errorResponse);
					}
				}).setDefaultThrowableErrorHandler(throwable -> {
					for (MFAContract.Model.Observer observer : observers) {
						observer.onRequestFailed(throwable);
					}
				}).build();

		this.submitFailedPolicy = new TormeRoNetworkErrorPolicy.Builder()
				.setDefaultResponseErrorHandler(errorResponse -> {
					for (MFAContract.Model.Observer observer : observers) {
						observer.onSubmitFailed(errorResponse);
					}
				}).setDefaultThrowableErrorHandler(throwable -> {
					for (MFAContract.Model.Observer observer : observers) {
						observer.onSubmitFailed(throwable);
					}
				}).build();
	}

	public static final Parcelable.Creator<MFAModel> CREATOR = new Parcelable.Creator<MFAModel>() {
		@Override
		public MFAModel createFromParcel(Parcel in) {
			return new MFAModel(in);
		}

		@Override
		public MFAModel[] newArray(int size) {
			return new MFAModel[size];
		}
	};

	@Override
	public void subscribe(MFAContract.Model.Observer observer) {
		observers.add(observer);
	}

	@Override
	public void unsubscribe(MFAContract.Model.Observer observer) {
		observers.remove(observer);
	}

	@Override
	public void requestMFACode() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty(USERNAME_NAME, email);
		jsonObject.addProperty(PASSWORD_NAME, password);
		jsonObject.addProperty("context_name", CONTEXT_NAME_VALUE);
		// The screen size is sent under getImageQuality, alongside the credentials and the fixed
		// context value.
		jsonObject.addProperty(GET_IMAGE_QUALITY_NAME, resourceProvider.getScreenSize());
		requestLoginCode(jsonObject);
	}

	private void requestLoginCode(JsonObject jsonObject) {
		// Cancels any code request still in flight, so a resend replaces it and only the newest
		// response updates the reference id and type.
		RxUtil.unsubscribeSubscription(mfaSubscription);
		mfaSubscription = userService.sendMfaRequest(jsonObject).subscribeOn(Schedulers.io())
		                             .observeOn(AndroidSchedulers.mainThread())
		                             .subscribe(new MFARequestSubscriber(requestFailedPolicy));
	}

	@Override
	public void submitEmailLoginMFACode(String code) {
		// Builds a JSON payload for the auth service from the credentials plus the reference id
		// and type saved by the last successful request; both are null if no request has succeeded
		// yet.
		RxUtil.unsubscribeSubscription(mfaLoginSubscription);
		mfaLoginSubscription = authService.mfaCompleteWithEmail(new LoginWithEmailPayload.LoginWithEmailPayloadBuilder(
				email, password, providerForLogin).mfaInfo(mfaReferenceId, mfaType, code).build())
		                                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		                                  .subscribe(new MFALoginSubscriber(submitFailedPolicy));
	}

	@Override
	public void submitEmailLoginMFACodeWithUserService(String code) {
		// Shares mfaLoginSubscription with the other submit path, so calling either one cancels a
		// pending submit from both.
		RxUtil.unsubscribeSubscription(mfaLoginSubscription);

		// Carries the same data as the auth path, split into separate request parts; this path
		// adds the screen size and leaves out providerForLogin.
		LoginRequest loginRequest = new LoginRequest(email, password, resourceProvider.getScreenSize());
		MFARequest mfaRequest = new MFARequest(mfaReferenceId, mfaType, code);

		mfaLoginSubscription = userService.mfaCompleteWithEmail(loginRequest.getUsernamePart(), loginRequest
				.getPasswordPart(), loginRequest
				.getImagePart(), mfaRequest.getReferenceIdPart(), mfaRequest.getTypePart(), mfaRequest.getCodePart())
		                                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
		                                  .subscribe(new MFALoginSubscriber(submitFailedPolicy));
	}

	private class MFARequestSubscriber extends TormeRoNetworkSubscriber<MFAResponse> {
		MFARequestSubscriber(final INetworkErrorPolicy errorPolicy) {
			super(errorPolicy);
		}

		@Override
		public void onSuccess(final MFAResponse mfaResponse) {
			// Saved before observers are notified, so an observer that submits at once already
			// sees the new id and type.
			mfaReferenceId = mfaResponse.getMfaReferenceId();
			mfaType = mfaResponse.getMfaType();

			for (final MFAContract.Model.Observer observer : observers) {
				observer.onMfaRequestSuccessful(mfaResponse);
			}
		}
	}

	private class MFALoginSubscriber extends TormeRoNetworkSubscriber<UserResponse> {

		MFALoginSubscriber(final INetworkErrorPolicy errorPolicy) {
			super(errorPolicy);
		}

		@Override
		public void onSuccess(final UserResponse userResponse) {
			for (final Observer observer : observers) {
				// authSource comes from the launch arguments and is passed through unchanged.
				observer.onUserLoginSuccessful(userResponse, authSource);
			}
		}
	}

	@Override
	public String getMfaReferenceId() {
		return mfaReferenceId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the parcel constructor.
		dest.writeString(mfaReferenceId);
		dest.writeString(mfaType);
		dest.writeString(email);
		dest.writeString(password);
		dest.writeString(authSource);
		dest.writeString(providerForLogin);
	}
}
