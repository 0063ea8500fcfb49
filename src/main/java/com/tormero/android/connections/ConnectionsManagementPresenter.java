/*
 * Runs the connections list screen. start registers this presenter as the model's observer and
 * asks the model for data, and the model then calls the observer methods here, which pass list,
 * empty, error, follow/unfollow and pagination states on to the displayer and to a keyed progress
 * dialog. A follow or unfollow tap stores the tapped profile and its row position, so the later
 * success callback can flip that profile's flag and refresh only that row. Facebook linking
 * registers a login callback, which sends the token to the link endpoint off the main thread; on
 * success it saves the linked state in shared prefs and hides the banner. stop unregisters the
 * callback and the observer, and keeps the token of an unfinished link request so the next start
 * sends it again.
 */
package com.tormero.android.connections;

import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ConnectionProfile;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.FacebookTokenPayload;
import com.tormero.android.dto.response.ConnectionProfileResponse;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConnectionsManagementPresenter implements ConnectionsManagementContract.Presenter,
        ConnectionsManagementModel.ConnectionsManagementObserver {

    @Inject
    ConnectionsManagementModel model;
    @Inject
    ActivityController activityController;
    @Inject
    Navigator navigator;
    @Inject
    EventRouter eventRouter;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    SharedUserPrefs sharedUserPrefs;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    CallbackManager fbCallbackManager;
    @Inject
    UserService userService;
    /**
     * Set by attachDisplayer and not null-checked, so it must be attached before start. Most model
     * callbacks also call it directly.
     */
    private ConnectionsManagementContract.Displayer displayer;
    /**
     * The current link request, kept so stop can unsubscribe it and a new login can cancel an
     * earlier one.
     */
    private FacebookLinkSubscriber fbSubscriber;
    /**
     * Token of a link request that stop cut off before it ended. start sends it once more and then
     * clears it.
     */
    private String pendingFbToken;
    /**
     * Key for the progress dialog shown by follow, unfollow and Facebook linking. The error and
     * success callbacks dismiss the dialog by this key.
     */
    private static final String CONNECTION_MANAGEMENT_KEY = "CONNECTION_MANAGEMENT_PROGRESS_DIALOG";
    /**
     * Number of rows before the end at which the next page is requested. With 40 items, a first
     * visible row of 26 gives 26 + 15 = 41 > 40 and fetches; 25 gives 40, which is not greater,
     * and does not fetch.
     */
    private static final int PAGINATION_THRESHOLD = 15;

    /**
     * Profile and row of the last follow/unfollow tap, read by the success callbacks. A second tap
     * before the first one finishes overwrites them.
     */
    private ConnectionProfile connectionProfile;
    private int position;

    public ConnectionsManagementPresenter(ConnectionsManagementComponent component) {
        // Fills the @Inject fields; they stay null until this returns, so no other method may run
        // first.
        component.inject(this);
    }

    @Override
    public void attachDisplayer(ConnectionsManagementContract.Displayer displayer) {
        this.displayer = displayer;
    }

    @Override
    public void start() {
        // The observer is added before getData so that the model's first callbacks reach this
        // presenter.
        this.model.addObserver(this);
        this.model.getData();
        // Resends a link request that stop interrupted. The token moves into the new subscriber
        // and the pending field is cleared, so it is sent only once unless stop saves it again.
        if (pendingFbToken != null) {
            fbSubscriber = new FacebookLinkSubscriber(pendingFbToken);
            pendingFbToken = null;
            userService.linkFbAccount(new FacebookTokenPayload(fbSubscriber.fbToken))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fbSubscriber);
        }
        // Reads the flag that FacebookLinkSubscriber.onNext sets, so the banner stays hidden once
        // linking has succeeded.
        if (!sharedUserPrefs.isFacebookLinked()) {
            displayer.showFacebookBanner();
        } else {
            displayer.hideFacebookBanner();
        }
    }

    @Override
    public void stop() {
        // Undoes the registration made in linkFacebook, so login results no longer reach a stopped
        // presenter.
        LoginManager.getInstance().unregisterCallback(fbCallbackManager);
        // The token is saved before unsubscribing, and only while the subscriber is still
        // subscribed, so start can send the request again.
        if (fbSubscriber != null && !fbSubscriber.isUnsubscribed()) {
            pendingFbToken = fbSubscriber.fbToken;
            fbSubscriber.unsubscribe();
        }
        // After this, model callbacks no longer reach this presenter or its displayer.
        this.model.removeObserver(this);
        this.model.stop();
    }

    @Override
    public void launchInviteDialog() {
        // Logs the invite tap under the current screen's analytics name before the sheet opens.
        ClientUIEventData clientUIEvent = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.Button)
                .setElementName("AppInvite")
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEvent);
        displayer.launchAppInviteSheet(navigator.getAnalyticsIdentifier());
    }

    @Override
    public void setUserRelationship(ConnectionProfile connectionProfile, int position) {
        // Stored for onFollowSuccess and onUnfollowSuccess, which update this profile and refresh
        // the row at this position.
        this.connectionProfile = connectionProfile;
        this.position = position;
        final String actionName;
        // The current flag decides the toggle: a followed profile is unfollowed, otherwise it is
        // followed. The matching action name is logged below.
        if (this.connectionProfile.isFollowing()) {
            actionName = "Unfollow";
            model.unfollow(connectionProfile.getUserId());
        } else {
            actionName = "Follow";
            model.follow(connectionProfile.getUserId());
        }
        ClientUIEventData clientUIEvent = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.Button)
                .setElementName(actionName)
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEvent);
    }

    @Override
    public void launchWirelessSettings() {
        ClientUIEventData clientUIEvent = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.Button)
                .setElementName("NetworkSettings")
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEvent);
        activityController.launchWirelessSettings();
    }

    @Override
    public void onConnectionListScrolled(int firstVisibleItem, int totalItemCount) {
        // no next page is requested while the model is in one of these states
        if (this.model.hasMoreConnectionProfile() &&
              (this.model.getConnectionManagementModelState() != 1)
                && (this.model.getConnectionManagementModelState() != 6)
                && (this.model.getConnectionManagementModelState() != 8)
                && (this.model.getConnectionManagementModelState() != 9)
                && (firstVisibleItem + PAGINATION_THRESHOLD > totalItemCount)) {


            // Reached only when more pages exist, the model is in none of the listed states, and
            // the first visible row is within PAGINATION_THRESHOLD of the end.
            this.model.retrieveNextPageData();
        }
    }

    @Override
    public void onFetchInProgress() {
        this.displayer.showLoadingIndicator();
    }

    @Override
    public void onInitialDataSuccess(@Nullable ConnectionProfileResponse response) {
        this.navigator.setTitle(response.getTitle());

        // A blank description hides the header rather than showing an empty one.
        if (StringUtils.isBlank(response.getDescription())) {
            this.displayer.hideHeader();
        } else {
            this.displayer.updateHeader(response.getDescription());
        }
        this.displayer.showConnections(response.getConnections());
    }

    @Override
    public void onError(RetrofitException error) {
        // Closes any open progress dialog first, because errors can arrive during a follow or
        // unfollow.
        genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
        this.displayer.hideHeader();
        final ErrorResponse errorResponse = ErrorHelper.getOUException(error);
        // Uses the server's message if there is one, otherwise the generic network text.
        final String errorMessage =
                ErrorHelper.getErrorMessage(errorResponse, resourceProvider.getString(
                        R.string.network_generic_error_message));
        this.displayer.showErrorState(errorMessage);
        // A dialog is shown in addition to the inline error state only when the parsed error has a
        // context.
        if (ErrorHelper.getOUExceptionContext(errorResponse) != null) {
            genericDialogDisplayer.showRetrofitError(error, navigator.getAnalyticsIdentifier());
        }
    }

    @Override
    public void showErrorDialog(RetrofitException error) {
        // Shows the error as a dialog only and leaves the list and header unchanged.
        genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
        genericDialogDisplayer.showRetrofitError(error, navigator.getAnalyticsIdentifier());
    }

    @Override
    public void onNoNetworkConnectivity() {
        genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
        // With no network the header and Facebook banner are hidden as well, leaving only the
        // no-network state.
        this.displayer.hideHeader();
        this.displayer.hideFacebookBanner();
        this.displayer.showNoNetworkState();
    }

    @Override
    public void linkFacebook() {
        // trigger analytics
        ClientUIEventData clientUIEvent = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.View)
                .setElementName("ConnectFacebook")
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEvent);

        // register the facebook login callback
        LoginManager.getInstance().registerCallback(fbCallbackManager, new LoginFacebookCallback());
    }

    @Override
    public void gotoUserProfile(long userId) {
        // trigger analytics
        ClientUIEventData clientUIEvent = new ClientUIEventData.Builder()
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementType(ElementType.Thumbnail)
                .setElementName("UserProfile")
                .setActionType(ActionType.Click)
                .build();
        eventRouter.onEvent(clientUIEvent);

        // Opens the tapped user's profile and passes the current screen's analytics name as the
        // source.
        activityController.launchFollowActivity(userId,
                navigator.getAnalyticsIdentifier());

    }

    @Override
    public void onNoResults(String title, String headerText, String emptyErrorText) {
        navigator.setTitle(title);
        // A non-blank header is shown above the empty state; otherwise the header is hidden.
        if(StringUtils.isNotBlank(headerText))
            this.displayer.updateHeader(headerText);
        else
            this.displayer.hideHeader();

        this.displayer.showEmptyState(emptyErrorText);
    }

    @Override
    public void onFollowInProgress() {
        // Uses the shared key so whichever callback ends the follow can close this dialog.
        genericDialogDisplayer
                .showProgressDialog(CONNECTION_MANAGEMENT_KEY,
                        R.string.userdetail_following_user);
    }

    @Override
    public void onUnfollowInProgress() {
        genericDialogDisplayer
                .showProgressDialog(CONNECTION_MANAGEMENT_KEY,
                        R.string.userdetail_unfollowing_user);
    }

    @Override
    public void onFollowSuccess() {
        // Changes the stored profile in place and refreshes only its row, without reloading the
        // list.
        connectionProfile.setFollowing(true);
        displayer.notifyAdapterConnectionProfileRelationshipChanged(position);
        genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
    }

    @Override
    public void onUnfollowSuccess() {
        connectionProfile.setFollowing(false);
        displayer.notifyAdapterConnectionProfileRelationshipChanged(position);
        genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
    }

    @Override
    public void onFollowUnfollowNoNetworkConnectivity() {
        // Closes the follow/unfollow progress dialog before showing the network error dialog.
        genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
        genericDialogDisplayer.showAppStyleError(R.string.network_error_title,
                R.string.network_error_message);
    }

    @Override
    public void onPaginationInProgress() {
        this.displayer.appendProgressIndicator();
    }

    @Override
    public void onPaginationRetrieveReady(ConnectionProfileResponse response) {
        // Removes the footer spinner added by onPaginationInProgress before the new page is
        // appended.
        this.displayer.removeProgressIndicator();
        this.displayer.appendConnections(response.getConnections());
    }

    @Override
    public void onPaginationRetrieveError() {
        this.displayer.removeProgressIndicator();

        final String defaultMessage = resourceProvider
                .getString(R.string.network_generic_error_message);
        // Uses the model's stored error message if one exists, otherwise the generic network text.
        final RetrofitException error = this.model.getError();
        final String actionErrorMessage = error != null ?
                ErrorHelper.getErrorMessage(error) : defaultMessage;

        this.displayer.appendErrorToEndOfList(actionErrorMessage);
    }

    @Override
    public void onPaginationRetrieveNoNetwork() {
        this.displayer.removeProgressIndicator();
        // The error is shown at the end of the list, so rows already loaded stay visible.
        this.displayer.appendErrorToEndOfList(
                resourceProvider.getString(R.string.network_error_message));
    }

    /**
     * Handles login results: a success with a token starts the link request, a cancel does
     * nothing, and an error is logged and shown as a dialog.
     */
    private class LoginFacebookCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult loginResult) {
            if (loginResult.getAccessToken() != null) {
                genericDialogDisplayer.showProgressDialog(CONNECTION_MANAGEMENT_KEY,
                        R.string.please_wait);

                // Cancels an earlier link request so that its result cannot arrive after this
                // newer one.
                if (fbSubscriber != null) {
                    fbSubscriber.unsubscribe();
                }

                String fbToken = loginResult.getAccessToken().getToken();
                fbSubscriber =
                        new FacebookLinkSubscriber(fbToken);
                // The request runs on the IO scheduler and results are delivered on the main
                // thread, because the subscriber touches dialogs and views.
                userService.linkFbAccount(new FacebookTokenPayload(fbToken))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fbSubscriber);
            }


        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            LogHelper.e(this.getClass(), error);
            genericDialogDisplayer.showAppStyleError(R.string.generic_error_title,
                    R.string.facebook_login_error_message);
        }
    }

    /**
     * Handles the link response and carries its token, so stop can save the token for a retry.
     */
    private class FacebookLinkSubscriber extends Subscriber<EmptyResponse> {
        private String fbToken;
        FacebookLinkSubscriber(String token) {
            this.fbToken = token;
        }

        @Override
        public void onError(Throwable e) {
            genericDialogDisplayer.dismissProgressDialog(CONNECTION_MANAGEMENT_KEY);
            // Retrofit errors get a dialog built from the server response; any other failure gets
            // the generic network error.
            if (e instanceof RetrofitException) {
                genericDialogDisplayer.showRetrofitError((RetrofitException) e, navigator.getAnalyticsIdentifier());
            } else {
                genericDialogDisplayer
                        .showAppStyleError(R.string.network_generic_error_title,
                                R.string.network_generic_error_message);
            }
            LogHelper.e(this.getClass(), e);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(EmptyResponse emptyResponse) {
            // Linking succeeded, so the linked state and token are saved; this keeps the banner
            // hidden on later starts.
            sharedUserPrefs.setLoginViaFacebook(true);
            sharedUserPrefs.setFacebookLinkedStatus(true);
            sharedUserPrefs.setFbToken(fbToken);
            displayer.hideFacebookBanner();
            genericDialogDisplayer.dismissProgressDialog();
        }
    }
}
