/*
 * Presents a user's profile item list and follow controls by reacting to two observed models and
 * driving a displayer. A session flag picks the item source: the older offers model, or the
 * user-detail model with threshold-based paging. Both models call back into inner observers, which
 * show items, empty states, errors and paging rows. Those observers also restart loading through
 * populateData once the network returns. Call order is construction (injection), then start to
 * register the observers, then cleanup to unregister them and stop both models.
 */
package com.tormero.android.user.detail.myoffers;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.NetworkState;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.detail.UserDetailComponent;
import com.tormero.android.user.detail.UserDetailModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.NetworkConnectivityHelper;
import com.tormero.android.utils.NetworkConnectivityListener;
import com.tormero.android.utils.OuSessionVariables;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.List;

import javax.inject.Inject;

public class UserDetailMyOffersPresenter
    implements UserDetailMyOffersContract.Presenter, NetworkConnectivityListener
{

  @Inject UserDetailMyOffersModel myOffersModel;
  @Inject ActivityController activityController;
  @Inject SharedUserPrefs sharedUserPrefs;
  @Inject UserDetailModel userDetailModel;
  @Inject EventRouter eventRouter;
  @Inject Navigator navigator;
  @Inject NetworkConnectivityHelper networkConnectivityHelper;
  @Inject GateHelper gateHelper;
  @Inject UserUtilProvider userUtilProvider;
  @Inject GenericDialogDisplayer genericDialogDisplayer;
  @Inject ResourceProvider resourceProvider;

  /**
   * Observers are kept in fields so that cleanup can remove the same instances that start added.
   */
  private UserDetailMyOffersModel.UserDetailMyOffersObserver myOffersObserver;
  private UserDetailMyOffersContract.Displayer displayer;
  private UserDetailObserverImpl userDetailObserver;

  /**
   * Number of items left before the end of the list at which the next page is requested on the
   * user-detail path.
   */
  private static final int PAGINATION_THRESHOLD = 15;

  public UserDetailMyOffersPresenter(UserDetailComponent component,
      UserDetailMyOffersContract.Displayer displayer) {
    // Must run before anything else, because the next lines read injected fields such as
    // navigator, myOffersModel and sharedUserPrefs.
    component.inject(this);
    this.displayer = displayer;

    myOffersObserver = new UserDetailMyOffersObserverImpl();
    userDetailObserver = new UserDetailObserverImpl();
    // The screen name tags later analytics events; it is recomputed in onUserDataStateChanged once
    // the viewed user's id is known.
    navigator.setAnalyticsIdentifier(myOffersModel.getUserId() == sharedUserPrefs.getUserId() ?
        "MyUserProfile" : "UserProfile");
  }

  @Override public void start() {
    // Nothing is loaded here; data arrives only through these observers' callbacks, so both must
    // be registered before the models report.
    myOffersModel.addObserver(myOffersObserver);
    userDetailModel.addObserver(userDetailObserver);
  }

  @Override public void refreshUserRelationStatus() {
    if (userDetailModel.isFollowing()) {
      displayer.showFollowingButton();
    } else {
      displayer.showFollowButton();
    }
  }

  @Override public void launchItemDetail(Item item) {
    activityController.gotoNewItemDetailActivity(item,
        "UserProfile");
  }

  @Override public void launchWirelessSettings() {

    // The click event is sent before navigating, with the screen name set in the constructor or by
    // the last user-data update.
    ClientUIEventData networkSettingClick = new ClientUIEventData.Builder()
        .setElementName("NetworkSettings")
        .setElementType(ElementType.Button)
        .setActionType(ActionType.Click)
        .setScreenName(navigator.getAnalyticsIdentifier())
        .build();
    eventRouter.onEvent(networkSettingClick);

    activityController.launchWirelessSettings();
  }

  @Override public void launchItemPost() {
    ClientUIEventData postItemClick = new ClientUIEventData.Builder()
        .setElementName("PostItem")
        .setElementType(ElementType.Button)
        .setActionType(ActionType.Click)
        .setScreenName(navigator.getAnalyticsIdentifier())
        .build();
    eventRouter.onEvent(postItemClick);

    activityController.gotoPostItem(navigator.getAnalyticsIdentifier());
  }

  @Override public void onItemListScrolled(int lastVisibleItem, int totalItemCount) {
    // The session flag selects which model pages the list; each branch uses its own trigger rule.
    if (OuSessionVariables.enableGraphQLOnUserProfile()) {
      // no further page is requested while the model is in one of these states
      if (userDetailModel.hasMoreItems()
          && userDetailModel.getUserDetailState() != 1
          && userDetailModel.getUserDetailState() != 9
          && userDetailModel.getUserDetailState() != 11
          && userDetailModel.getUserDetailState() != 12
          && lastVisibleItem + PAGINATION_THRESHOLD > totalItemCount) {
        userDetailModel.retrieveUserItems();
      }
    } else {
      // Legacy paging loads only when the final index is visible, for example index 19 of 20
      // items.
      if (lastVisibleItem == totalItemCount - 1) {
        myOffersModel.loadMoreUserItems();
      }
    }
  }

  @Override public void cleanup() {
    // Observers are removed before the models stop, so that stopping produces no further display
    // calls into a screen being torn down.
    networkConnectivityHelper.stopListeningToNetworkState(this);
    myOffersModel.removeObserver(myOffersObserver);
    userDetailModel.removeObserver(userDetailObserver);
    myOffersModel.stop();
    userDetailModel.stop();
  }

  @Override public void followUser() {
    ClientUIEventData followClick = new ClientUIEventData.Builder()
        .setElementName("Follow")
        .setElementType(ElementType.Button)
        .setActionType(ActionType.Click)
        .setScreenName(navigator.getAnalyticsIdentifier())
        .build();
    eventRouter.onEvent(followClick);

    userDetailModel.followUser();
  }

  @Override public void unfollowUser() {
    ClientUIEventData unfollowClick = new ClientUIEventData.Builder()
        .setElementName("Unfollow")
        .setElementType(ElementType.Button)
        .setActionType(ActionType.Click)
        .setScreenName(navigator.getAnalyticsIdentifier())
        .build();
    eventRouter.onEvent(unfollowClick);

    userDetailModel.unfollowUser();
  }

  @Override public void onNetworkStateChanged(NetworkState state) {
    // Other network states are ignored; listening starts from the no-connectivity callbacks.
    if (state == NetworkState.ACTIVE) {
      populateData();
    }
  }

  private void populateData() {
    if (!OuSessionVariables.enableGraphQLOnUserProfile()) {
      myOffersModel.retrieveUserItems();
    } else {
      // A null collection means no fetch has completed, so one is started and onItemAvailable
      // calls back here to display it. An empty collection instead shows the empty state.
      if (userDetailModel.getItemCollection() == null) {
        userDetailModel.retrieveUserItems();
      } else {
        if (userDetailModel.getItemCollection().getItems().size() == 0) {
          if (isMyItem()) {
            displayer.displayNoItemsEmptyStateWithAction();
          } else {
            displayer.displayNoItemsEmptyState();
          }
        } else {
          displayer.displayItem(userDetailModel.getItems(),
              userDetailModel.getItemCollection().getTotal());
        }
      }
    }

    // The follow controls appear only for a logged-in viewer on another user's profile. The
    // relation check is requested and the button is set from the current isFollowing value until
    // onUserRelationStateChanged refreshes it.
    if (!isMyItem() && userUtilProvider.isLoggedIn()) {
      userDetailModel.checkUserRelation();

      displayer.showFollowButtonSection();
      refreshUserRelationStatus();
    } else {
      displayer.hideFollowButtonSection();
    }
  }

  private boolean isMyItem() {
    // Reads the id held by myOffersModel, which onUserDataStateChanged copies from userDetailModel
    // before repopulating.
    return myOffersModel.getUserId() == sharedUserPrefs.getUserId();
  }

  private class UserDetailMyOffersObserverImpl
      implements UserDetailMyOffersModel.UserDetailMyOffersObserver {
    @Override public void onItemsAvailable() {
      // Owners of the profile get the empty state with an action, and other viewers get the plain
      // one.
      if (myOffersModel.getItems().size() == 0) {
        if (isMyItem()) {
          displayer.displayNoItemsEmptyStateWithAction();
        } else {
          displayer.displayNoItemsEmptyState();
        }
      } else {
        displayer.displayItem(myOffersModel.getItems(), myOffersModel.getTotal());
      }
    }

    @Override public void onFetchInProgress() {
      displayer.showLoadingProgressBar();
    }

    @Override public void onFetchItemsFailed(int errorCode) {
      displayer.displayNetworkError(R.string.user_detail_my_offer_network_error);
    }

    /**
     * After showing the offline view, the presenter waits for onNetworkStateChanged with ACTIVE to
     * reload through populateData.
     */
    @Override public void onNoNetworkConnectivity() {
      displayer.displayNoNetworkConnectivity();
      networkConnectivityHelper.startListeningToNetworkState(UserDetailMyOffersPresenter.this);
    }
  }

  private class UserDetailObserverImpl implements UserDetailModel.UserDetailObserver {

    @Override
    public void onUserDataStateChanged() {
      // The id is copied first because populateData and isMyItem read it from myOffersModel.
      myOffersModel.setUserId(userDetailModel.getUserId());
      populateData();
      navigator.setAnalyticsIdentifier(myOffersModel.getUserId() == sharedUserPrefs.getUserId() ?
          "MyUserProfile" : "UserProfile");
    }

    @Override
    public void onFollowFollowingStateChanged() {
      // Closes the dialog opened in onFollowUnfollowInProgress before updating the button.
      genericDialogDisplayer.dismissProgressDialog();
      refreshUserRelationStatus();
    }

    @Override
    public void onUserRelationStateChanged() {
      refreshUserRelationStatus();
    }

    @Override
    public void onReportUserStateChanged() {
    }

    @Override
    public void onGetUserDataFailed() {
      displayer.displayNetworkError(R.string.user_detail_my_offer_network_error);
    }

    @Override
    public void onNoNetworkConnectivity() {
      displayer.displayNetworkError(R.string.user_detail_my_offer_network_error);
    }

    @Override
    public void onItemAvailable() {
      populateData();
    }

    @Override
    public void onFetchItemInProgress() {
      displayer.showLoadingProgressBar();
    }

    @Override
    public void onFetchItemsFailed() {
      displayer.displayNetworkError(R.string.user_detail_my_offer_network_error);
    }

    @Override
    public void onFetchItemNoNetworkConnectivity() {
      displayer.displayNoNetworkConnectivity();
      networkConnectivityHelper.startListeningToNetworkState(UserDetailMyOffersPresenter.this);
    }

    @Override
    public void onNewPaginatedItem(List<Item> items) {
      // The loading row is removed before the new items are appended, so it never sits in the
      // middle of the list.
      displayer.removePaginatedLoading();
      displayer.displayAdditionalItem(items);
    }

    @Override
    public void onNewPaginatedError() {
      displayer.removePaginatedLoading();
      displayer.appendPaginatedError(userDetailModel.getApiErrorMsg());
    }

    @Override
    public void onNewPaginatedNoNetworkError() {
      displayer.removePaginatedLoading();
      displayer.appendPaginatedError(resourceProvider.getString(R.string.network_error_message));
    }

    @Override
    public void onFetchPaginatedItemsInProgress() {
      displayer.appendPaginatedLoading();
    }

    @Override
    public void onFetchInProgress() {
    }

    @Override public void onErrorState() {
      displayer.displayNetworkError(R.string.user_detail_my_offer_network_error);
    }

    @Override public void launchShareUserId(long userId) {
    }

    @Override
    public void onFollowUnfollowInProgress() {
      // If the user is not yet followed, the pending request is a follow, so the "following"
      // message is shown; otherwise the "unfollowing" message is shown.
      if (!userDetailModel.isFollowing()) {
        genericDialogDisplayer.showProgressDialog(R.string.userdetail_following_user);
      } else {
        genericDialogDisplayer.showProgressDialog(R.string.userdetail_unfollowing_user);
      }
    }

    @Override
    public void launchShareVanityLink(@NonNull String vanityLink) {
    }
  }

}
