/*
 * Turns the board's collaborator profiles into bindable list rows and sends their clicks and long
 * presses to analytics, user-detail navigation or removal from the board. initDependency must run
 * first: it sets up the base class, stores the analytics identifier, makes bindableCollaborators
 * follow collaborators, then reads the remove permission from the bundle.
 */
package com.tormero.android.boards.collaborator

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData

import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.boards.BaseBoardInfoViewModel
import com.tormero.android.boards.collaborator.bindabledata.BoardCollaboratorBindableData
import com.tormero.android.boards.dagger.BoardDetailComponent
import com.tormero.android.dto.UserProfile
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.livedata.LiveMessageEvent

class BoardCollaboratorViewModel : BaseBoardInfoViewModel() {

    /**
     * Fully qualified because this property has the same name as the interface it carries events
     * for.
     */
    val UIActionListener = LiveMessageEvent<com.tormero.android.boards.collaborator.UIActionListener>()

    /**
     * Read inside each row's callbacks when they fire, so a tap before initDependency would throw.
     */
    lateinit var analyticsIdentifier: String
    /**
     * Copied into each row as it is built, so changing it later leaves existing rows as they are.
     */
    var canRemoveCollaborators: Boolean = false
    val bindableCollaborators: MediatorLiveData<List<BindableData>> = MediatorLiveData()

    fun initDependency(component: BoardDetailComponent,
                       lifecycleOwner: LifecycleOwner,
                       bundleWrapper: BundleWrapper,
                       analyticsIdentifier: String) {
        super.initDependency(component, lifecycleOwner, bundleWrapper)

        this.analyticsIdentifier = analyticsIdentifier

        // Each new collaborator list rebuilds the whole row list rather than patching it.
        bindableCollaborators.addSource(collaborators) { boardCollaborators ->
            bindableCollaborators.value = convertToBindableCollaborators(boardCollaborators)
        }

        load(bundleWrapper)
    }

    override fun removePreviousObservers() {
        super.removePreviousObservers()
        // MediatorLiveData rejects adding the same source again with a different observer, so the
        // source is detached here.
        bindableCollaborators.removeSource(collaborators)
    }

    fun onSwipeToRefresh() {
        model.fetchCombinedBoardData()
    }

    /**
     * A null list yields an empty row list; two profiles yield two rows, each capturing its own
     * userId for both callbacks.
     */
    fun convertToBindableCollaborators(collaborators: List<UserProfile>?): List<BindableData> {
        return collaborators?.map { collaborator -> BoardCollaboratorBindableData(
                collaborator.avatarSquare,
                collaborator.name,
                {
                    eventFactory.onUIEvent("Boards_UI_Event", analyticsIdentifier, "UserProfile", ElementType.ListItem, ActionType.Click)
                    // Analytics is logged first, then navigation is queued as an event for
                    // whichever listener consumes it.
                    UIActionListener.sendEvent { launchUserDetailActivity(collaborator.userId) }
                },
                {
                    eventFactory.onUIEvent("Boards_UI_Event", analyticsIdentifier, "RemoveUser", ElementType.Button, ActionType.LongPress)
                    // A long press removes the user from the board directly, after logging.
                    model.removeUserFromBoard(collaborator.userId)
                },
                canRemoveCollaborators
        )} ?: ArrayList()
    }

    private fun load(bundleWrapper: BundleWrapper) {
        this.canRemoveCollaborators = bundleWrapper.getBoolean("BoardDetailConstants::CanRemoveCollaborators")
    }
}
