/*
 * Drives the board edit screen by turning the base class's board and collaborator data into
 * bindable name and avatar state, and by converting user actions into model calls and one-shot
 * view events. initDependency must run first: it attaches the derived sources and the observers
 * for the delete and edit results. Delete and save requests go to the model, and their outcomes
 * come back through those observers. Each ready result sends one UIActionListener event to the
 * view and then resets its state to NONE.
 */
package com.tormero.android.boards.boardedit

import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.extensions.ifTrue
import com.tormero.android.boards.BaseBoardInfoViewModel
import com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorBindableData
import com.tormero.android.boards.boardedit.bindabledata.BoardEditCollaboratorCollapsedBindableData
import com.tormero.android.boards.dagger.BoardDetailComponent
import com.tormero.android.dto.UserProfile
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.StringUtils
import com.tormero.android.utils.livedata.LiveMessageEvent
import kotlin.math.min

class BoardEditViewModel : BaseBoardInfoViewModel() {

    /**
     * Rebuilt from collaborators on every change through convertToBindableCollaborators, so it
     * holds at most the configured number of avatars plus one overflow item.
     */
    val visibleCollaborators: MediatorLiveData<List<BindableData>> = MediatorLiveData()
    val boardName: MediatorLiveData<CharSequence> = MediatorLiveData()
    val boardNameInputError: MediatorLiveData<String> = MediatorLiveData()
    /**
     * Carries single-delivery commands to whichever view implements UIActionListener; the view
     * handles navigation, dialogs and toasts.
     */
    val UIActionListener: LiveMessageEvent<UIActionListener> = LiveMessageEvent()

    private lateinit var analyticsIdentifier: String

    fun initDependency(
        component: BoardDetailComponent,
        lifecycleOwner: LifecycleOwner,
        bundleWrapper: BundleWrapper,
        analyticsIdentifier: String
    ) {
        // The base setup runs before anything below, because the sources and observers below read
        // collaborators, board and model from the base class.
        super.initDependency(component, lifecycleOwner, bundleWrapper)
        this.analyticsIdentifier = analyticsIdentifier

        // MediatorLiveData rejects adding a source a second time with a different observer, so
        // removePreviousObservers must run before this method is called again.
        visibleCollaborators.addSource(collaborators) { collaborators ->
            visibleCollaborators.value = convertToBindableCollaborators(collaborators)
        }

        boardName.addSource(board) { boardDetailInfo ->
            boardName.value = boardDetailInfo?.name
        }

        model.deleteBoardDataState.observe(lifecycleOwner, Observer {
            if (it.statusSnapshot.isReady) {
                UIActionListener.sendEvent {
                    showBoardDeleteSuccessAndExit(
                        resourceProvider.getString(R.string.board_deleted), Toast.LENGTH_SHORT
                    )
                }
                // Resetting to NONE after dispatch means a re-attached observer, which LiveData
                // hands the latest value, cannot replay the exit.
                model.deleteBoardDataState.value = DataStatusWrapper(DataState.NONE)
            }
        })

        model.editBoardDataState.observe(lifecycleOwner, Observer {
            if (it.statusSnapshot.isReady) {
                UIActionListener.sendEvent {
                    // Sends the name from the edited boardName value rather than from the board
                    // data.
                    exitWithUpdatedName(boardName.value.toString())
                }
                model.editBoardDataState.value = DataStatusWrapper(DataState.NONE)
            }
        })

        // Starts with no error shown until validation runs.
        boardNameInputError.value = ""
    }

    public override fun removePreviousObservers() {
        super.removePreviousObservers()

        // Detaches the sources attached in initDependency so a later initDependency call can
        // attach them again.
        visibleCollaborators.removeSource(collaborators)
        boardName.removeSource(board)
    }

    public fun handleOptionItemSelection(itemId: Int): Boolean {
        // Returns true only for the delete_board item, which is the only case that asks the view
        // for a delete confirmation.
        return (itemId == R.id.delete_board).ifTrue {
            UIActionListener.sendEvent { showBoardDeleteConfirmationDialog() }
        }
    }

    fun deleteBoard() {
        eventFactory.onUIEvent(
            "Boards_UI_Event",
            analyticsIdentifier,
            "DeleteBoard",
            ElementType.Button,
            ActionType.Click
        )
        // The result arrives through the deleteBoardDataState observer, not through a return
        // value.
        model.deleteBoard()
    }

    fun saveChanges() {
        // Invalid names stop both the analytics event and the edit request; the error text comes
        // from validateBoardNameInput.
        if (validateBoardNameInput()) {
            eventFactory.onUIEvent(
                "Boards_UI_Event",
                analyticsIdentifier,
                "UpdateBoard",
                ElementType.Button,
                ActionType.Click
            )
            model.editBoard(boardName.value.toString())
        }
    }

    fun onCollaboratorClicked() {
        eventFactory.onUIEvent(
            "Boards_UI_Event",
            analyticsIdentifier,
            "ViewCollaborators",
            ElementType.Button,
            ActionType.Click
        )
        UIActionListener.sendEvent { launchCollaborators() }
    }

    fun convertToBindableCollaborators(collaborators: List<UserProfile>?): List<BindableData> {
        val maxVisibleCollaborators =
            resourceProvider.getInt(R.integer.max_collaborator_num_in_edit)
        val bindableCollaborators = mutableListOf<BindableData>()

        if (collaborators != null && collaborators.isNotEmpty()) {
            // Example: with a maximum of 3 and 5 collaborators, this adds 3 avatar items, and the
            // check below adds one collapsed item built from the count 2.
            val collaboratorsVisibleNum = min(collaborators.size, maxVisibleCollaborators)
            for (i in 0 until collaboratorsVisibleNum) {
                val avatarUrl = collaborators[i].avatarSquare
                bindableCollaborators.add(
                    BoardEditCollaboratorBindableData(avatarUrl) { onCollaboratorClicked() }
                )
            }

            // Equal or smaller sizes get no overflow item, and a null or empty list returns an
            // empty list.
            if (collaborators.size > maxVisibleCollaborators) {
                val collapsedText = resourceProvider.getString(
                    R.string.board_collaborator_indicator, collaborators.size - maxVisibleCollaborators
                )
                bindableCollaborators.add(
                    BoardEditCollaboratorCollapsedBindableData(collapsedText) { onCollaboratorClicked() }
                )
            }
        }

        return bindableCollaborators
    }

    fun validateBoardNameInput(): Boolean {
        // Sets the error text on failure and clears it to an empty string on success, so the shown
        // error always matches the latest check.
        return if (StringUtils.isBlank(boardName.value)) {
            boardNameInputError.value = resourceProvider.getString(
                R.string.board_edit_empty_board_name_error
            )
            false
        } else {
            boardNameInputError.setValue("")
            true
        }
    }
}
