/*
 * Base view model for board detail screens that republishes a BoardInfoModel's board,
 * collaborators and load state through its own MediatorLiveData fields. initDependency must be
 * called before anything else: it injects the fields, hands the component and bundle to the model,
 * then rewires the mediators to the model's sources. The other methods forward refresh, paging and
 * leave requests to the model, whose results come back through those same sources.
 */
package com.tormero.android.boards

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.boards.dagger.BoardDetailComponent
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.UserProfile
import com.tormero.android.dto.boards.Board
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.navigation.Navigator
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.ImageUtil
import com.tormero.android.utils.ResourceProvider

import javax.inject.Inject

abstract class BaseBoardInfoViewModel : ViewModel() {

    @Inject
    internal lateinit var model: BoardInfoModel

    @Inject
    internal lateinit var resourceProvider: ResourceProvider

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var eventFactory: EventFactory

    @Inject
    internal lateinit var imageUtil: ImageUtil

    @Inject
    internal lateinit var currentUserRepository: CurrentUserRepository

    val board = MediatorLiveData<Board?>()
    val collaborators = MediatorLiveData<List<UserProfile>>()
    val boardDataState = MediatorLiveData<DataStatusSnapshot>()

    open fun initDependency(component: BoardDetailComponent,
                            lifecycleOwner: LifecycleOwner,
                            bundleWrapper: BundleWrapper) {
        component.inject(this)
        model.initDependency(component, bundleWrapper)
        // Detaching before re-adding matters on repeat calls, since addSource rejects a source
        // already added with a different observer and each call creates new lambdas; on the first
        // call the removals do nothing.
        removePreviousObservers()

        // A board whose snapshot is not ready is published as null, so observers see no board
        // while loading or after an error.
        board.addSource(model.board, Observer { boardWrapper ->
            if (boardWrapper.statusSnapshot.isReady)
                board.value = boardWrapper.data
            else board.value = null
        })
        collaborators.addSource(model.collaborators, Observer { userProfiles ->
            collaborators.value = userProfiles.data
        })
        boardDataState.addSource(model.boardDataState, Observer { boardWrapper ->
            (boardWrapper.statusSnapshot.stateInfo as? BasicError)?.retryAction = { model.fetchCombinedBoardData() }

            boardDataState.value = boardWrapper.statusSnapshot
        })
    }

    open fun removePreviousObservers() {
        board.removeSource(model.board)
        collaborators.removeSource(model.collaborators)
        boardDataState.removeSource(model.boardDataState)
    }

    fun fetchCombinedBoardData() {
        model.fetchCombinedBoardData()
    }

    fun fetchMoreBoardItems() {
        // Page size is fixed at NUM_ITEMS_PER_PAGE, which is 50.
        model.fetchMoreBoardItems(BoardDetailConstants.NUM_ITEMS_PER_PAGE)
    }

    fun leaveBoard() {
        model.leaveBoard()
    }

}
