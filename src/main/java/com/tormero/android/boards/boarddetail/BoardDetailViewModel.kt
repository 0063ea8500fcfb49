/*
 * Turns the board, collaborator and item data inherited from BaseBoardInfoViewModel into LiveData
 * for a board detail screen: lists of bindable rows, visibility flags, an item count and load
 * states. initDependency must be called once before any of this is used. It calls the base setup
 * first and then connects each MediatorLiveData to its source and observes the model's load, leave
 * and share states. User actions and data changes reach the view as lambdas sent through
 * UIActionListener, and most click paths log a UI event before sending. removePreviousObservers
 * detaches the mediator sources so that setup can be run again.
 */
package com.tormero.android.boards.boarddetail

import androidx.annotation.ColorRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.boards.BaseBoardInfoViewModel
import com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorCollapsedBindableData
import com.tormero.android.boards.boarddetail.bindabledata.BoardCollaboratorThumbnailBindableData
import com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData
import com.tormero.android.boards.dagger.BoardDetailComponent
import com.tormero.android.boards.data.BoardItem
import com.tormero.android.boards.data.Link
import com.tormero.android.dto.Item
import com.tormero.android.dto.UserProfile
import com.tormero.android.dto.boards.Board
import com.tormero.android.dto.boards.BoardItemContributor
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.GridBackgroundHelper
import com.tormero.android.utils.livedata.LiveMessageEvent

class BoardDetailViewModel : BaseBoardInfoViewModel() {

    /**
     * Rebuilt in full each time its source emits: bindableItems from model.items, and
     * visibleCollaborators from collaborators.
     */
    val bindableItems = MediatorLiveData<List<BindableData>>()
    val visibleCollaborators = MediatorLiveData<List<BindableData>>()

    val editBoardOptionMenuVisible = MediatorLiveData<Boolean>()
    val leaveBoardOptionMenuVisible = MediatorLiveData<Boolean>()

    val emptyStateVisible = MediatorLiveData<Boolean>()
    /**
     * Starts at -1, and goes back to -1 whenever boardDataState reports 0. The empty state needs a
     * count of exactly 0, so -1 never shows it.
     */
    val boardItemCount = MediatorLiveData<Int>()

    val shareVisible = MediatorLiveData<Boolean>()
    val itemsState = MediatorLiveData<DataStatusSnapshot>()
    /**
     * Plain MutableLiveData that copies the status snapshot of model.shareDataState.
     */
    val shareDataState = MutableLiveData<DataStatusSnapshot>()

    /**
     * Each sendEvent call carries a lambda whose receiver is the view's UIActionListener.
     */
    val UIActionListener = LiveMessageEvent<UIActionListener>()

    /**
     * Assigned only in initDependency. Logging a click before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsIdentifier: String

    /**
     * Cached from the latest board emission. updateActionBarMenuOptionState and
     * convertToBindableCollaborators read it, so its value depends on when the board last emitted.
     */
    var isQuickSave: Boolean = false
    /**
     * Cached from share data. onShareClicked fetches new links only while either of these is null.
     */
    var editLink: Link? = null
    var readOnlyLink: Link? = null

    /**
     * Gives these values defaults so observers see something before initDependency runs.
     */
    init {
        boardItemCount.value = -1
        emptyStateVisible.value = false
        shareVisible.value = false
    }

    fun initDependency(component: BoardDetailComponent, lifecycleOwner: LifecycleOwner,
                       bundleWrapper: BundleWrapper, analyticsIdentifier: String) {
        // Must run first, because collaborators, board, model and navigator are used below.
        super.initDependency(component, lifecycleOwner, bundleWrapper)
        this.analyticsIdentifier = analyticsIdentifier
        // Resets the share state each time setup runs.
        shareDataState.value = DataStatusSnapshot(DataState.NONE)

        // The conversion reads isQuickSave and board.value as they are when collaborators emits.
        // It does not run again when only the board changes.
        visibleCollaborators.addSource(collaborators) {
            visibleCollaborators.value = convertToBindableCollaborators(it)
        }

        shareVisible.addSource(board) { board ->
            if (board == null) {
                isQuickSave = false
                shareVisible.value = false
            } else {
                // Set before updateActionBarMenuOptionState, which reads this field.
                isQuickSave = board.isQuickSave
                // Only the owner of a board that is not quick save shares it.
                shareVisible.value = !isQuickSave && board.accessLevel == 3
                updateActionBarMenuOptionState(board)
                navigator.setTitle(board.name)
            }
        }

        bindableItems.addSource(model.items) {
            bindableItems.setValue(convertToBindableBoardItems(it.data))
            // The item list and its status snapshot are updated together from the same emission.
            itemsState.value = it.statusSnapshot
        }

        // Example: a dataState of 2 with totalItemCount 0 shows the empty state. A dataState of 1
        // with count 0 does not, and 0 resets the count to -1.
        boardDataState.observe(lifecycleOwner, Observer {
            if (0 == it.dataState) {
                boardItemCount.value = -1
            } else {
                boardItemCount.value = model.totalItemCount
            }

            emptyStateVisible.value = 2 == it.dataState && boardItemCount.value == 0
        })

        model.leaveBoardDataState.observe(lifecycleOwner, Observer {
            if (it.statusSnapshot.isReady) {
                UIActionListener.sendEvent { showLeaveBoardConfirmationAndExit() }
                // Reset to NONE after handling so the same result is not acted on a second time.
                model.leaveBoardDataState.value = DataStatusWrapper(DataState.NONE)
            }
        })

        model.shareDataState.observe(lifecycleOwner, Observer {
            shareDataState.value = it.statusSnapshot
            // Any state other than 2 dismisses the progress dialog and the share dialog. State 2
            // with data caches both links and refreshes the sheet. State 2 with null data does
            // nothing.
            if (2 != it.statusSnapshot.dataState) {
                UIActionListener.sendEvent { dismissProgressDialogAndCloseShareDialog() }
            } else if (null != it.data) {
                editLink = it.data.editLink
                readOnlyLink = it.data.readOnlyLink

                UIActionListener.sendEvent {
                    updateBoardShareSheetData(editLink, readOnlyLink)
                }
            }
        })
    }

    /**
     * Removes the mediator sources added in initDependency. Without this, running setup again
     * would add the same source with a new observer, which MediatorLiveData rejects with
     * IllegalArgumentException.
     */
    override fun removePreviousObservers() {
        super.removePreviousObservers()

        visibleCollaborators.removeSource(collaborators)
        shareVisible.removeSource(board)
        bindableItems.removeSource(model.items)
        boardDataState.removeSource(boardDataState)
    }

    fun onSwipeToRefresh() {
        model.fetchCombinedBoardData()
    }

    /**
     * With no board, a quick save board, or access level 1, both options are hidden. Level 3 shows
     * edit only. Any other level, such as 2, shows leave only.
     */
    internal fun updateActionBarMenuOptionState(board: Board?) {
        if (board == null || isQuickSave || board.accessLevel == 1) {
            editBoardOptionMenuVisible.value = false
            leaveBoardOptionMenuVisible.value = false
        } else if (board.accessLevel == 3) {
            editBoardOptionMenuVisible.value = true
            leaveBoardOptionMenuVisible.value = false
        } else {
            leaveBoardOptionMenuVisible.value = true
            editBoardOptionMenuVisible.value = false
        }
    }

    /**
     * Returns true only for the two handled ids, so the menu host deals with all other items.
     */
    fun onActionBarMenuOptionSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.edit -> {
                eventFactory.onUIEvent("Boards_UI_Event",
                        analyticsIdentifier,
                        "EditBoard",
                        ElementType.Button,
                        ActionType.Click)
                UIActionListener.sendEvent { launchEditBoardScreen() }
                return true
            }
            R.id.leave_board -> {
                UIActionListener.sendEvent { showLeaveBoardConfirmationDialog() }
                return true
            }
            else -> return false
        }
    }

    /**
     * Does nothing while the board is null. The board name is copied into a local before the
     * lambda captures it.
     */
    fun onFindItemClicked() {
        board.value?.let {
            if (it.isQuickSave) {
                eventFactory.onUIEvent("Boards_UI_Event",
                        analyticsIdentifier,
                        "FindItem",
                        ElementType.Button,
                        ActionType.Click)
                UIActionListener.sendEvent { launchSearch() }
            } else {
                eventFactory.onUIEvent("Boards_UI_Event",
                        analyticsIdentifier,
                        "FindItem",
                        ElementType.Button,
                        ActionType.Click)
                val name = it.name
                UIActionListener.sendEvent { launchSearchByBoardName(name) }
            }
        }
    }

    fun onShareClicked() {
        eventFactory.onUIEvent("Boards_UI_Event",
                analyticsIdentifier,
                "ShareBoard",
                ElementType.Button,
                ActionType.Click)
        // The sheet opens at once with the cached links, which may be null. board.value is read
        // only when the view handles the event, so the board must be set by then.
        UIActionListener.sendEvent {
            launchBoardShareSheet(board.value!!.name, editLink, readOnlyLink)
        }

        // Links fetched here come back through the model.shareDataState observer, which calls
        // updateBoardShareSheetData.
        if (editLink == null || readOnlyLink == null) {
            // if we don't have the links, get them
            model.getBoardSharingData()
        }
    }

    /**
     * The owner comes first and is not counted against the maximum. Example: with a maximum of 5,
     * 7 collaborators and a board that is not quick save, the result is the owner, 5 thumbnails
     * and an indicator for 2. A null or empty list gives only the owner, or nothing for quick
     * save.
     */
    fun convertToBindableCollaborators(collaborators: List<UserProfile>?): List<BindableData> {
        val maxCollaboratorCount = resourceProvider.getInt(R.integer.max_collaborator_num)

        val bindableData = ArrayList<BindableData>()

        if (!isQuickSave) {
            board.value?.owner?.let {
                bindableData.add(createBoardCollaboratorThumbnailBindableData(it))
            }
        }

        if (collaborators?.isNotEmpty() == true) {
            val maxNum = Math.min(collaborators.size, maxCollaboratorCount)
            for (i in 0 until maxNum) {
                bindableData.add(createBoardCollaboratorThumbnailBindableData(collaborators[i]))
            }

            if (collaborators.size > maxCollaboratorCount) {
                val collapsedNum = collaborators.size - maxCollaboratorCount
                val collaboratorIndicator = resourceProvider.getString(
                        R.string.board_collaborator_indicator, collapsedNum)
                bindableData.add(BoardCollaboratorCollapsedBindableData(collaboratorIndicator) {
                    eventFactory.onUIEvent("Boards_UI_Event",
                            analyticsIdentifier,
                            "ViewCollaborators",
                            ElementType.Button,
                            ActionType.Click)
                    UIActionListener.sendEvent { launchCollaborators() }
                })
            }
        }

        return bindableData
    }

    /**
     * Tapping the thumbnail logs the click and opens that collaborator's user detail.
     */
    private fun createBoardCollaboratorThumbnailBindableData(collaborator: UserProfile)
            : BoardCollaboratorThumbnailBindableData {
        return BoardCollaboratorThumbnailBindableData(collaborator.avatarSquare, {
            eventFactory.onUIEvent("Boards_UI_Event",
                    analyticsIdentifier,
                    "UserProfile",
                    ElementType.ListItem,
                    ActionType.Click)
            UIActionListener.sendEvent { launchUserDetail(collaborator.userId) }
        })
    }

    fun convertToBindableBoardItems(boardItems: List<BoardItem>?): List<BindableData> {
        val bindableData = ArrayList<BindableData>()
        // Read once per conversion, so contributor info does not update when collaborators change
        // later.
        val hasCollaborators = !collaborators.value.isNullOrEmpty()

        boardItems?.forEachIndexed { index, boardItem ->
            val detailImage = imageUtil.getDetailImage(boardItem.item)
            // The position index picks the placeholder background, and the ratio is null when
            // there is no detail image.
            val boardItemBindableData =
                    BoardItemBindableData(boardItem.item.id, detailImage?.uri?.toString(),
                            detailImage?.let { imageUtil.getRatio(it) },
                            GridBackgroundHelper.getBackgroundDrawable(index),
                            getBannerText(boardItem.item),
                            getBannerBackgroundColorResId(boardItem.item)) {
                        eventFactory.onUIEvent("Boards_UI_Event",
                                analyticsIdentifier,
                                "BoardItem",
                                ElementType.Button,
                                ActionType.Click)
                        UIActionListener.sendEvent { launchItemDetail(boardItem.item) }
                    }

            boardItemBindableData.contributorInfoVisible = hasCollaborators
            if (hasCollaborators) {
                boardItemBindableData.contributorIcon = boardItem.contributor?.avatarSquare
                boardItemBindableData.contributorNameFormatted =
                        getFormattedContributorName(boardItem.contributor)
            }

            bindableData.add(boardItemBindableData)
        }

        return bindableData
    }

    /**
     * Item state 2 gives the unlisted banner. State 4 gives paid or sold, depending on isPaid. Any
     * other state gives null, meaning no banner.
     */
    private fun getBannerText(item: Item) = when {
        2 == item.state -> resourceProvider.getString(R.string.unlisted)
        4 == item.state -> {
            if (item.isPaid) {
                resourceProvider.getString(R.string.paid)
            } else {
                resourceProvider.getString(R.string.sold)
            }
        }
        else -> null
    }

    /**
     * State 2 gets yellow. Every other state gets the green overlay, including states that have no
     * banner text.
     */
    @ColorRes
    private fun getBannerBackgroundColorResId(item: Item): Int {
        return if (2 == item.state) {
            R.color.yellow
        } else {
            R.color.app_green_overlay
        }
    }

    /**
     * A null contributor gets the generic collaborator wording, and the current user gets the
     * "you" wording. The chosen text is then placed into the added-by format string.
     */
    private fun getFormattedContributorName(contributor: BoardItemContributor?): String {
        val formattedName = when {
            contributor != null -> when {
                contributor.id == currentUserRepository.getUserId() -> resourceProvider.getString(
                        R.string.board_detail_item_added_by_you)
                else -> contributor.name
            }

            else -> resourceProvider.getString(R.string.board_detail_item_added_by_collaborator)
        }

        return resourceProvider.getString(R.string.board_detail_item_added_by, formattedName)
    }
}
