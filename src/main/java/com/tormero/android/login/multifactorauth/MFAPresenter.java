/*
 * Connects the multi-factor screen to the model. User actions log a click event and then ask the
 * model to send or check a code. The model's callbacks then drive the progress dialog, the error
 * dialogs, the page title and the final login steps. Each progress dialog is shown and dismissed
 * with the class simple name as its tag, so a callback closes the dialog the matching request
 * opened. The displayer must be attached before the model reports back, because the success
 * callbacks write to it.
 */
package com.tormero.android.login.multifactorauth;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.events.EventsRxBus;
import com.tormero.android.events.LoginEvent;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.business.api.UserCompletedLoginEvent;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.login.AuthenticationComponent;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

import javax.inject.Inject;

public class MFAPresenter implements MFAContract.Presenter, MFAContract.Model.Observer {

	private MFAContract.Displayer displayer;

	@Inject
	MFAContract.Model mfaModel;

	@Inject
	EventRouter eventRouter;

	@Inject
	EventFactory eventFactory;

	@Inject
	Navigator navigator;

	@Inject
	ActivityController activityController;

	@Inject
	GenericDialogDisplayer genericDialogDisplayer;

	@Inject
	ResourceProvider resourceProvider;

	@Inject
	UserUtilProvider userUtilProvider;

	@Inject
	UnseenNotificationCountManager unseenNotificationCountManager;

	private boolean shouldUseAuthEndpointsForLoginSignup;

	@Inject
	GateHelper gateHelper;

	/**
	 * Injection must run first because every later line reads injected fields. A model with no
	 * reference id has not received a code yet, so one is requested at once; a model restored
	 * after a successful request skips the resend.
	 */
	MFAPresenter(AuthenticationComponent authenticationComponent) {

		authenticationComponent.inject(this);
		mfaModel.subscribe(this);

		if (mfaModel.getMfaReferenceId() == null) {
			sendCodeInternal();
		}

		// Read once here; onSubmitClicked uses it to pick the auth-service payload path when true
		// and the user-service multipart path when false.
		shouldUseAuthEndpointsForLoginSignup = gateHelper.shouldUseAuthEndpointsForSignupAndLogin();
	}

	@Override
	public void attachDisplayer(MFAContract.Displayer displayer) {
		this.displayer = displayer;
	}

	@Override
	public void save(BundleWrapper outState) {
		// Stores the model itself, including its reference id, so a rebuilt screen can restore it
		// without requesting a new code.
		outState.put("modelPersistenceKey", mfaModel);
	}

	@Override
	public void launchHelpCenter() {
		eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Help", ElementType.Button,
				ActionType.Click);
		activityController.gotoMfaHelpWebview();
	}

	@Override
	public void onSubmitClicked(String mfaCode) {
		eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Done", ElementType.Button,
				ActionType.Click);
		genericDialogDisplayer.showProgressDialog(MFAPresenter.class.getSimpleName(), R.string.please_wait);
		if(shouldUseAuthEndpointsForLoginSignup) {
			mfaModel.submitEmailLoginMFACode(mfaCode);
		} else {
			mfaModel.submitEmailLoginMFACodeWithUserService(mfaCode);
		}
	}

	@Override
	public void sendCode() {
		eventFactory.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Resend", ElementType.Button,
				ActionType.Click);
		sendCodeInternal();
	}

	@Override
	public void trackBackUiEvent() {
		eventFactory
				.onUIEvent("Auth_UI_Event", navigator.getAnalyticsIdentifier(), "Back", ElementType.Button,
						ActionType.Click);
	}

	private void sendCodeInternal() {
		genericDialogDisplayer.showProgressDialog(MFAPresenter.class.getSimpleName(), R.string.please_wait);
		mfaModel.requestMFACode();
	}

	@Override
	public void onUserLoginSuccessful(final UserResponse userResponse, final String authSource) {
		// Announces the login on the event bus, logs the tracking events, stores the user with its
		// flag set and refreshes the unseen notification count, all before closing the screen.
		EventsRxBus.getInstance().send(new LoginEvent(true));

		EngineeringEventTracker.getInstance().logLoginWithEmail(true, "");
		eventRouter.onEvent(new UserCompletedLoginEvent.Builder().setRegistrationType("Email")
		                                                         .setSourceType(authSource)
		                                                         .build());
		userUtilProvider.updateUserData(userResponse.getUser(), true);
		unseenNotificationCountManager.fetchUnseenNotificationCountFromServer();

		displayer.finishActivity();
	}

	@Override
	public void onMfaRequestSuccessful(MFAResponse response) {
		genericDialogDisplayer.dismissProgressDialog(MFAPresenter.class.getSimpleName());

		// An empty or missing description leaves the displayer's current text in place.
		if (StringUtils.isNotEmpty(response.getDescription())) {
			displayer.setDescription(response.getDescription());
		}

		// Starts as the generic title; for example, a type of PHONE_BASED_MFA selects the phone
		// title, while null or any unlisted type keeps the generic one.
		int titleId = R.string.multi_factor_auth_generic_page_title;

		if (response.getMfaType() != null) {
			switch (response.getMfaType()) {
				case MFAModel.MFAType.PHONE_BASED_MFA:
					titleId = R.string.multi_factor_auth_phone_page_title;
					break;
				case MFAModel.MFAType.EMAIL_BASED_MFA:
					titleId = R.string.multi_factor_auth_email_page_title;
					break;
			}
		}

		navigator.setTitle(titleId);
	}

	@Override
	public void onRequestFailed(Throwable throwable) {
		genericDialogDisplayer.dismissProgressDialog(MFAPresenter.class.getSimpleName());
		genericDialogDisplayer.showGenericErrorMessage();
	}

	@Override
	public void onRequestFailed(ErrorResponse errorResponse) {
		genericDialogDisplayer.dismissProgressDialog(MFAPresenter.class.getSimpleName());
		genericDialogDisplayer.showErrorResponseDialog(errorResponse);
	}

	@Override
	public void onSubmitFailed(ErrorResponse errorResponse) {
		genericDialogDisplayer.dismissProgressDialog(MFAPresenter.class.getSimpleName());
		genericDialogDisplayer.showErrorResponseDialog(errorResponse);
	}

	@Override
	public void onSubmitFailed(Throwable throwable) {
		genericDialogDisplayer.dismissProgressDialog(MFAPresenter.class.getSimpleName());
		genericDialogDisplayer.showGenericErrorMessage();
	}
}
