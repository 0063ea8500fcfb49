/*
 * Shows the signed-in user's connections with follow and unfollow, profile opening, app invites,
 * Facebook linking and a network-settings shortcut, and logs a click event for each of these
 * actions. initializeComponent must run first, because it injects every lateinit dependency and
 * links the model's LiveData to this view model's MediatorLiveData fields. Each connections update
 * from the model becomes either a list of user rows, a single empty-state row, or a first fetch
 * request.
 */
package com.tormero.android.connections

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.ConnectionsManagementUserBindableData
import com.tormero.android.adapters.bindabledata.EmptyWithProfileIconBindableData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.ConnectionProfile
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.navigation.Navigator
import com.tormero.android.network.UserService
import com.tormero.android.utils.GenericDialogDisplayer
import com.tormero.android.utils.facebook.FacebookLinkSubscriber
import com.tormero.android.utils.facebook.FacebookLoginCallback
import com.tormero.android.utils.facebook.FacebookUtilsProvider
import javax.inject.Inject

class ConnectionsManagementViewModel : ViewModel() {

    @Inject
    internal lateinit var model: ConnectionsManagementModel

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var activityController: ActivityController

    @Inject
    internal lateinit var facebookUtilsProvider: FacebookUtilsProvider

    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository

    @Inject
    internal lateinit var genericDialogDisplayer: GenericDialogDisplayer

    @Inject
    internal lateinit var userService: UserService

    @Inject
    internal lateinit var fbCallbackManager: CallbackManager

    @Inject
    internal lateinit var eventRouter: EventRouter

    /**
     * Passed into each new FacebookLoginCallback and replaced through that callback's setter
     * lambda, so the next linkFacebook call hands over the latest subscriber.
     */
    private var fbSubscriber: FacebookLinkSubscriber? = null

    val isFacebookLinked = MutableLiveData<Boolean?>()
    val header = MediatorLiveData<String?>()
    val connections = MediatorLiveData<List<BindableData>?>()
    val connectionsDataState = MediatorLiveData<DataStatusSnapshot?>()
    val followDataState = MediatorLiveData<DataStatusSnapshot?>()


    /**
     * Stays 0 until initializeComponent reads the current user; rows compare against it to hide
     * the follow control on the user's own entry.
     */
    private var myUserId: Long = 0

    /**
     * The title is observed against lifecycleOwner, while the MediatorLiveData sources are only
     * observed while those mediators have active observers of their own.
     */
    fun initializeComponent(component: ConnectionsManagementComponent, lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        val currentUser = currentUserRepository.getCurrentUserData()
        myUserId = currentUser.userId
        isFacebookLinked.value = currentUser.isFacebookLinked

        model.title.observe(lifecycleOwner, { title -> navigator.setTitle(title) })
        header.addSource(model.description) { header.setValue(it) }
        connections.addSource(
            model.connections
        ) { connectionsStatus -> onConnectionsUpdated(connectionsStatus) }
        followDataState.addSource(model.followUnfollowState) { followDataState.setValue(it.statusSnapshot) }
    }

    /**
     * connectionsDataState is updated before any branch so that the loading and error state shows
     * even when the list is not replaced. For example, null data in state NONE triggers
     * retrieveConnections, and the model's next emission goes through this method again.
     */
    private fun onConnectionsUpdated(connectionsStatus: DataStatusWrapper<ArrayList<ConnectionProfile>>) {
        connectionsDataState.value = connectionsStatus.statusSnapshot
        val connectionsData = connectionsStatus.data

        if (!connectionsData.isNullOrEmpty()) {
            connections.value = connectionsData.mapIndexed { index, connectionProfile -> createConnectionsManagementBindableData(
                connectionProfile,
                index
            ) }
        } else if (model.emptyStateText.value != null && connectionsStatus.statusSnapshot.isReady) {
            // The null check above and this line read the value separately, so an empty string
            // covers the second read.
            val emptyStateText = model.emptyStateText.value ?: ""
            connections.value = listOf(EmptyWithProfileIconBindableData(emptyStateText))
        } else if (connectionsStatus.statusSnapshot.dataState == DataState.NONE) {
            // Request connections while still in the initial data state
            model.retrieveConnections()
        }
    }

    /**
     * Both lambdas call profile.isFollowing() when clicked rather than when the row is built, and
     * they pass the row index so the model can find the item to update. The follow control is
     * enabled only when the profile is not the current user.
     */
    private fun createConnectionsManagementBindableData(
        profile: ConnectionProfile, index: Int
    ): ConnectionsManagementUserBindableData {
        return ConnectionsManagementUserBindableData(
            profile.getProfilePictureUri()?.toString(),
            profile.getName(),
            profile.getLocation(),
            profile.isFollowing(),
            profile.getUserId() != myUserId,
            { switchUserRelationship(profile.isFollowing(), profile.getUserId(), index) },
            { gotoUserProfile(profile.getUserId()) })
    }

    fun launchInviteDialog() {
        logClickEvent("AppInvite", ElementType.Button)
        activityController.launchShareNavigation(navigator.getAnalyticsIdentifier())
    }

    fun gotoUserProfile(userId: Long) {
        logClickEvent("UserProfile", ElementType.Thumbnail)
        activityController.launchFollowActivity(userId, navigator.getAnalyticsIdentifier())
    }

    /**
     * A new callback is registered on the shared LoginManager before each connect request; on
     * success it sets isFacebookLinked to true.
     */
    fun linkFacebook() {
        logClickEvent("ConnectFacebook", ElementType.View)
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(
            fbCallbackManager,
            FacebookLoginCallback(
                genericDialogDisplayer,
                fbSubscriber,
                userService,
                currentUserRepository,
                { isFacebookLinked.value = true },
                { subscriber -> fbSubscriber = subscriber })
        )
        facebookUtilsProvider.connectFacebook()
    }

    /**
     * The current follow state picks the action: a followed user is unfollowed, otherwise
     * followed, and the list position is forwarded to the model with the user id.
     */
    fun switchUserRelationship(isFollowing: Boolean, userId: Long, position: Int) {
        if (isFollowing) {
            logClickEvent("Unfollow")
            model.unfollow(userId, position)

        } else {
            logClickEvent("Follow")
            model.follow(userId, position)
        }
    }

    /**
     * The element type defaults to Button, so follow, unfollow and settings clicks are logged as
     * buttons. The screen name comes from the navigator's analytics identifier.
     */
    private fun logClickEvent(
        elementName: String, elementType: ElementType = ElementType.Button
    ) {
        val data = ClientUIEventData.Builder()
            .setScreenName(navigator.analyticsIdentifier)
            .setElementType(elementType)
            .setElementName(elementName)
            .setActionType(ActionType.Click)
            .build()

        eventRouter.onEvent(data)
    }

    /**
     * Stored as a function value, so a caller holding only this view model can request another
     * page of connections.
     */
    val fetchNewConnectionsListPage: () -> Unit = { model.retrieveConnections() }

    /**
     * Logged under the name "NetworkSettings" before the system wireless settings are opened.
     */
    fun launchWirelessSettings() {
        logClickEvent("NetworkSettings")
        activityController.launchWirelessSettings()
    }
}
