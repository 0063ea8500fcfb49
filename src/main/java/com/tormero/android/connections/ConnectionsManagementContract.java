package com.tormero.android.connections;

import com.tormero.android.dto.ConnectionProfile;
import com.tormero.android.network.exceptions.RetrofitException;

import java.util.List;

/**
 * Contract between the connections screen's displayer, presenter and model. Only the presenter
 * talks to the displayer.
 */
public interface ConnectionsManagementContract {
    /**
     * Format with the user id. For example, 42 gives /user/42/relationships.
     */
    String CONNECTION_MANAGEMENT_URL = "/user/%d/relationships";
    String CONNECTION_MANAGEMENT_QUERY_PARAM_TYPE = "type";
    String CONNECTION_MANAGEMENT_QUERY_PARAM_PAGE_CURSOR = "page_cursor";
    /**
     * Allowed values for the type query parameter are followers and followings.
     */
    String CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWERS_TYPE = "followers";
    String CONNECTION_MANAGEMENT_QUERY_PARAM_FOLLOWINGS_TYPE = "followings";

    /**
     * The show methods replace the whole list. The append and remove methods change only its end,
     * for paging.
     */
    interface Displayer {
        /**
         * Show the loading indicator
         */
        void showLoadingIndicator();

        /**
         * Display an empty state with the given text
         */
        void showEmptyState(String emptyStateText);

        /**
         * Show error state when we are unable to fetch connections
         *
         * @param errorText
         */
        void showErrorState(String errorText);

        /**
         * Show no network connection error and give an option to launch network settings
         */
        void showNoNetworkState();

        /**
         * Display Connections as per the model state
         *
         * @param connections
         */
        void showConnections(List<ConnectionProfile> connections);

        /**
         * Update the header text with the passed in text
         *
         * @param headerText
         */
        void updateHeader(String headerText);

        /**
         * Hide the header view
         */
        void hideHeader();

        /**
         * Launch the invite appShareSheet to allow user to invite friends to tormero.
         *
         * @param source
         */
        void launchAppInviteSheet(String source);

        /**
         * Show the Facebook connect banner asking the current user to connect FB account
         */
        void showFacebookBanner();

        /**
         * Hides the Facebook connect banner.
         */
        void hideFacebookBanner();

        /**
         * Update the connection profile relationship with the updated values.
         *
         * @param position
         */
        void notifyAdapterConnectionProfileRelationshipChanged(int position);

        /**
         * Append additional connections to the list
         *
         * @param connections
         */
        void appendConnections(List<ConnectionProfile> connections);

        /**
         * Append a progress indicator to the end of the list.
         */
        void appendProgressIndicator();

        /**
         * Remove the appended progress indicator from the end of the list.
         */
        void removeProgressIndicator();

        /**
         * Append an error item to the end of the list.
         */
        void appendErrorToEndOfList(String errorText);
    }

    /**
     * Receives user actions and scroll events from the displayer, and decides what the displayer
     * shows.
     */
    interface Presenter {

        /**
         * This method should be called by the displayer to inform the presenter that the
         * displayer has started or is about to start interacting with the user. As a result of this
         * the presenter should inform the displayer to start obtaining and presenting data from the
         * model
         */
        void start();

        /**
         * The method that should be called when the displayer is about to finish interacting with
         * the user
         */
        void stop();

        /**
         * When the list is scrolled by the user, this function is called from the displayer along with
         * information about the currently visible items.
         *
         * @param lastVisibleItemPosition
         * @param totalItemCount
         */
        void onConnectionListScrolled(int lastVisibleItemPosition, int totalItemCount);

        /**
         * Link the current user's Facebook account with their TormeRo account
         */
        void linkFacebook();

        /**
         * Assign an attached displayer that will receive messages from this presenter. The presenter
         * should be the only class that talks to the displayer directly.
         *
         * @param activity
         */
        void attachDisplayer(ConnectionsManagementContract.Displayer activity);

        /**
         * Launch the device's network setting view.
         */
        void launchWirelessSettings();

        /**
         * Launch appShareSheet
         */
        void launchInviteDialog();

        /**
         * Launch the user profile page of the user with userId
         *
         * @param connectionProfileUserId
         */
        void gotoUserProfile(long connectionProfileUserId);

        /**
         * Set the ConnectionProfile user relationship with the passed in target position
         *
         * @param connectionProfile
         * @param position
         */
        void setUserRelationship(ConnectionProfile connectionProfile, int position);
    }

    /**
     * Owns fetching, paging and follow state. Results are delivered to registered observers.
     */
    interface Model {

        /**
         * Tell the model that it is safe to unsubscribe all the listeners/observers that have
         * subscribed to it
         */
        void stop();

        /**
         * Fetch the data from the model
         */
        void getData();

        /**
         * Call the model to fetch the next page of data
         */
        void retrieveNextPageData();

        /**
         * Follow or unfollow the user.
         * @param userId
         */
        void follow(long userId);

        /**
         * Counterpart of follow, for a user who is already followed.
         */
        void unfollow(long userId);

        int getConnectionManagementModelState();

        /**
         * Whether retrieveNextPageData has another page to fetch.
         */
        boolean hasMoreConnectionProfile();

        RetrofitException getError();

        /**
         * Each observer added here should be removed with removeObserver, or it is released when
         * stop is called.
         */
        void addObserver(ConnectionsManagementModel.ConnectionsManagementObserver observer);

        void removeObserver(ConnectionsManagementModel.ConnectionsManagementObserver observer);
    }

}
