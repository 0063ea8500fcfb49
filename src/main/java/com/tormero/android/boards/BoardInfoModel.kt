/*
 * Loads one board's details, items and collaborators, and runs the board actions (join via link,
 * leave, delete, rename, remove a member, fetch share links), publishing each result through
 * LiveData. Every network call runs on the io scheduler and is observed on the Android main
 * thread, so LiveData values are always set from the main thread. boardDataState is the shared
 * status that each action first sets to LOADING and then to its final state. Call initDependency
 * before anything else, because it supplies the injected services and boardId. Item paging relies
 * on nextPageNumber and totalItemCount, which the first full fetch sets and each further page
 * advances.
 */
package com.tormero.android.boards

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.exception.ApolloNetworkException
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.boards.dagger.BoardDetailComponent
import com.tormero.android.boards.data.BoardItem
import com.tormero.android.boards.service.BoardRequest
import com.tormero.android.boards.service.BoardResponse
import com.tormero.android.boards.service.BoardsService
import com.tormero.android.boards.service.JoinBoardRequest
import com.tormero.android.boards.service.LinkResponse
import com.tormero.android.boards.service.newboardresponse.BoardCollaboratorResponse
import com.tormero.android.boards.service.newboardresponse.BoardItemResponse
import com.tormero.android.boards.service.newboardresponse.BoardResponseV2
import com.tormero.android.boards.service.newboardresponse.BoardShareResponse
import com.tormero.android.dto.EmptyResponse
import com.tormero.android.dto.UserProfile
import com.tormero.android.dto.boards.Board
import com.tormero.android.dto.boards.ItemList
import com.tormero.android.dto.translator.BoardTranslator
import com.tormero.android.network.exceptions.RetrofitException
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.StringUtils
import com.dalrevo.android.utils.LogHelper.eReportNonFatal

import javax.inject.Inject

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.functions.Func3
import rx.schedulers.Schedulers

class BoardInfoModel {

    companion object {
        /**
         * Page size used for the first page of items in both the direct fetch and the fetch after
         * joining by link.
         */
        private const val DEFAULT_BOARD_ITEM_LIMIT: Int = 50
    }

    @Inject
    internal lateinit var boardsService: BoardsService
    @Inject
    internal lateinit var userUtilProvider: UserUtilProvider

    /**
     * It is set only from the bundle in initDependency, so calling any fetch or action before a
     * board id has arrived throws UninitializedPropertyAccessException.
     */
    lateinit var boardId: String
    /**
     * When set together with boardId, fetchCombinedBoardData joins the board through this link
     * before loading it.
     */
    private var linkId: String? = null
    /**
     * A 1-based page index for the next items request. fetchBoardData resets it to 1, and each
     * successful page response increments it.
     */
    private var nextPageNumber = 1
    /**
     * The server's item total, taken only from the first page response. hasMoreItems compares the
     * loaded count against it.
     */
    var totalItemCount = 0

    // LiveData
    val board = MutableLiveData<DataStatusWrapper<Board>>()
    val collaborators = MutableLiveData<DataStatusWrapper<List<UserProfile>>>()
    val items = MutableLiveData<DataStatusWrapper<List<BoardItem>>>()

    /**
     * A single status shared by every operation in this class, so observers see the latest
     * action's state and not a per-action one.
     */
    val boardDataState = MutableLiveData<DataStatusWrapper<DataStatusSnapshot>>()
    val leaveBoardDataState = MutableLiveData<DataStatusWrapper<DataStatusSnapshot>>()
    val deleteBoardDataState = MutableLiveData<DataStatusWrapper<DataStatusSnapshot>>()
    val editBoardDataState = MutableLiveData<DataStatusWrapper<DataStatusSnapshot>>()
    val shareDataState = MutableLiveData<DataStatusWrapper<BoardShareResponse>>()

    /**
     * Each of these three lines calls createBoardErrorPolicy on its LiveData during construction,
     * so it must stay below the declaration of that LiveData.
     */
    val leaveBoardErrorPolicy = leaveBoardDataState.createBoardErrorPolicy("Leave Board Error")
    val deleteBoardErrorPolicy = deleteBoardDataState.createBoardErrorPolicy("Delete Board Error")
    val editBoardErrorPolicy = editBoardDataState.createBoardErrorPolicy("Edit Board Error")

    /**
     * Injection happens first so that boardsService and userUtilProvider exist. Existing LiveData
     * is initialised only when boardDataState has no value, so calling this again does not wipe
     * loaded data.
     */
    fun initDependency(component: BoardDetailComponent, bundleWrapper: BundleWrapper) {
        component.inject(this)
        if (boardDataState.value == null) {
            initLiveData()
        }

        if (bundleWrapper.containsKey("BoardDetailConstants::BoardId")) {
            boardId = bundleWrapper.getString("BoardDetailConstants::BoardId")
        }

        if (bundleWrapper.containsKey("BoardDetailConstants::LinkId")) {
            linkId = bundleWrapper.getString("BoardDetailConstants::LinkId")
        }
    }

    /**
     * If both ids are present, the user is added to the board first and the board is then loaded
     * by AddToBoardSubscriber. Otherwise the board is loaded directly.
     */
    fun fetchCombinedBoardData() {
        setBoardDataState(DataState.LOADING)
        if (StringUtils.isNotEmpty(linkId) && StringUtils.isNotEmpty(boardId)) {
            authenticateUserAndFetchBoardData()
        } else {
            fetchBoardData(DEFAULT_BOARD_ITEM_LIMIT)
        }
    }

    /**
     * zip emits a single Triple only after all three requests succeed. If any one of them fails,
     * BoardItemCollaboratorSubscriber.onError handles the whole load, and none of the partial
     * results are published.
     */
    private fun fetchBoardData(pageLimit: Int) {
        nextPageNumber = 1
        Observable.zip(boardsService.getBoardData(boardId),
            boardsService.getBoardItems(boardId, pageLimit, nextPageNumber),
            boardsService.getBoardCollaborators(boardId),
            Func3<BoardResponseV2, BoardItemResponse, BoardCollaboratorResponse, Triple<BoardResponseV2, BoardItemResponse, BoardCollaboratorResponse>> { newBoardResponse, newBoardItemResponse, newBoardCollaboratorResponse -> Triple(newBoardResponse, newBoardItemResponse, newBoardCollaboratorResponse) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BoardItemCollaboratorSubscriber())
    }

    /**
     * It requests nextPageNumber with the caller's limit. It does nothing when every item is
     * already loaded or when the items state equals 1.
     */
    fun fetchMoreBoardItems(pageLimit: Int) {
        if (hasMoreItems() && 1 != items.value?.statusSnapshot?.dataState) {
            // The existing list is kept alongside the LOADING state, so observers can keep showing
            // the items while the next page loads.
            items.value = DataStatusWrapper(DataState.LOADING, items.value?.data)
            boardsService.getBoardItems(boardId, pageLimit, nextPageNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MoreItemsSubscriber())
        }
    }

    /**
     * It posts the link id so the server adds the current user to the board. AddToBoardSubscriber
     * then decides whether to load the board.
     */
    internal fun authenticateUserAndFetchBoardData() {
        setBoardDataState(DataState.LOADING)
        boardsService.addUserToBoard(boardId, JoinBoardRequest(linkId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AddToBoardSubscriber())
    }

    fun leaveBoard() {
        setBoardDataState(DataState.LOADING)
        boardsService.leaveBoard(boardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TormeRoNetworkSubscriber<BoardResponse>(leaveBoardErrorPolicy) {
                override fun onSuccess(boardResponse: BoardResponse?) {
                    val dataState: Int
                    // A null body counts as a failure. Both leaveBoardDataState and the shared
                    // state get UNEXPECTED_ERROR, and the case is reported.
                    if (boardResponse != null) {
                        dataState = DataState.READY
                    } else {
                        dataState = DataState.UNEXPECTED_ERROR
                        eReportNonFatal(BoardInfoModel::class.java, Exception("Board response was null while leaving the board."))
                    }

                    leaveBoardDataState.value = DataStatusWrapper(dataState)
                    setBoardDataState(dataState)
                }
            })
    }

    /**
     * It builds an error policy for the receiver LiveData. The first lambda copies the wrapper's
     * state onto boardDataState and returns the wrapper unchanged. The second lambda reports the
     * error, prefixed with errorMessage.
     */
    fun <T> MutableLiveData<DataStatusWrapper<T>>.createBoardErrorPolicy(errorMessage: String): TormeRoNetworkErrorPolicy {
        return createLiveDataErrorPolicy({ wrapper: DataStatusWrapper<T> ->
            setBoardDataState(wrapper.statusSnapshot.dataState)

            wrapper
        }, { error: Throwable ->
            eReportNonFatal(BoardInfoModel::class.java, Exception("$errorMessage : $error"))
        })
    }

    /**
     * On success, removeUserSubscriber reloads everything through fetchCombinedBoardData. If
     * linkId is set, that reload goes through the join-by-link path again.
     */
    fun removeUserFromBoard(userId: Long) {
        setBoardDataState(DataState.LOADING)
        boardsService.removeUserFromBoard(boardId, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(removeUserSubscriber())
    }

    fun deleteBoard() {
        setBoardDataState(DataState.LOADING)
        boardsService.deleteBoard(boardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TormeRoNetworkSubscriber<EmptyResponse>(deleteBoardErrorPolicy) {
                override fun onSuccess(response: EmptyResponse?) {
                    // The cached list of the user's boards is cleared so that the deleted board no
                    // longer shows there.
                    userUtilProvider.clearMyBoardsList()
                    deleteBoardDataState.value = DataStatusWrapper(DataState.READY)
                    setBoardDataState(DataState.READY)
                }
            })
    }

    fun editBoard(updatedBoardName: String) {
        setBoardDataState(DataState.LOADING)
        boardsService.editBoard(boardId, BoardRequest(updatedBoardName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : TormeRoNetworkSubscriber<BoardResponse>(editBoardErrorPolicy) {
                override fun onSuccess(response: BoardResponse?) {
                    editBoardDataState.value = DataStatusWrapper(DataState.READY)
                    setBoardDataState(DataState.READY)
                }
            })
    }

    /**
     * Both link requests must succeed before a BoardShareResponse is built. If either one fails,
     * onError runs once.
     */
    fun getBoardSharingData() {
        Observable.zip(boardsService.getEditLink(boardId), boardsService.getReadOnlyLink(boardId),
            Func2<LinkResponse, LinkResponse, BoardShareResponse> { linkResponse, readOnlyResponse -> BoardShareResponse(linkResponse, readOnlyResponse) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<BoardShareResponse>() {
                override fun onCompleted() {}

                override fun onError(error: Throwable) {
                    val dataState: Int
                    // Network failures are not reported. Any other error is reported and mapped to
                    // UNEXPECTED_ERROR.
                    if (error is RetrofitException && error.getKind() === RetrofitException.Kind.NETWORK) {
                        dataState = DataState.NETWORK_ERROR
                    } else {
                        eReportNonFatal(BoardInfoModel::class.java, Exception("getBoardSharingData error $error"))
                        dataState = DataState.UNEXPECTED_ERROR
                    }
                    shareDataState.value = DataStatusWrapper(dataState)
                    setBoardDataState(dataState)
                }

                override fun onNext(boardShareResponse: BoardShareResponse?) {
                    if (boardShareResponse != null) {
                        shareDataState.value = DataStatusWrapper(DataState.READY, boardShareResponse)
                        setBoardDataState(DataState.READY)
                    } else {
                        eReportNonFatal(BoardInfoModel::class.java, Exception("getBoardSharingData empty"))
                        shareDataState.value = DataStatusWrapper(DataState.UNEXPECTED_ERROR)
                        setBoardDataState(DataState.UNEXPECTED_ERROR)
                    }
                }
            })
    }

    /**
     * This is the only writer of boardDataState. Each call replaces the value with a fresh wrapper
     * that carries no data.
     */
    private fun setBoardDataState(@DataState state: Int) {
        boardDataState.value = DataStatusWrapper(state)
    }

    /**
     * It builds a new list from the current items plus the translated page and publishes that,
     * leaving the old list untouched. For example, 50 loaded items plus a 50-item page publish a
     * 100-item READY list.
     */
    private fun appendNewBoardItemResults(newResultList: ItemList) {
        val total = ArrayList<BoardItem>()
        items.value?.data?.let { total.addAll(it) }
        val domainList = BoardTranslator().convert(newResultList)
        total.addAll(domainList)
        items.value = DataStatusWrapper(DataState.READY, total)
    }

    // True while the loaded items are fewer than the total, or nothing is loaded yet
    private fun hasMoreItems(): Boolean {
        // Example: with totalItemCount 120, 50 loaded items give true and 120 give false. A null
        // list, such as the one after initLiveData, gives true.
        return items.value?.data?.size?.let { it < totalItemCount } ?: true
    }

    // region helper classes
    private inner class BoardItemCollaboratorSubscriber : Subscriber<Triple<BoardResponseV2, BoardItemResponse, BoardCollaboratorResponse>>() {
        override fun onCompleted() {}

        override fun onError(error: Throwable?) {
            // Every error is reported, and only the RetrofitException of kind NETWORK becomes
            // NETWORK_ERROR.
            eReportNonFatal(BoardInfoModel::class.java, Exception("BoardSubscriber error $error"))
            val dataState: Int
            if (error is RetrofitException && error.getKind() === RetrofitException.Kind.NETWORK) {
                dataState = DataState.NETWORK_ERROR
            } else {
                dataState = DataState.UNEXPECTED_ERROR
            }

            // It replaces items with an error wrapper that carries no data, so any list shown
            // earlier is dropped.
            items.value = DataStatusWrapper(dataState)
            setBoardDataState(dataState)
        }

        override fun onNext(triple: Triple<BoardResponseV2, BoardItemResponse, BoardCollaboratorResponse>) {
            val boardResponse = triple.first
            val itemResponse = triple.second
            val collaboratorResponse = triple.third

            // totalItemCount is taken from this response only. MoreItemsSubscriber does not update
            // it.
            totalItemCount = itemResponse.itemList.total
            val domainList = BoardTranslator()
                .convert(itemResponse.itemList)

            board.value = DataStatusWrapper(DataState.READY, boardResponse.board)
            collaborators.value = DataStatusWrapper(DataState.READY, collaboratorResponse.collaborators.userProfiles)
            items.value = DataStatusWrapper(DataState.READY, domainList)
            setBoardDataState(DataState.READY)
            // After the first page, the next request asks for page 2.
            nextPageNumber++
        }
    }

    private inner class MoreItemsSubscriber : Subscriber<BoardItemResponse>() {
        override fun onCompleted() {}

        override fun onError(error: Throwable?) {
            eReportNonFatal(BoardInfoModel::class.java, Exception("Board MoreItemSubscriber error $error"))
            val dataState: Int
            if (error is RetrofitException && error.getKind() === RetrofitException.Kind.NETWORK) {

                dataState = DataState.NETWORK_ERROR
            } else {
                dataState = DataState.UNEXPECTED_ERROR
            }

            // The error state keeps the loaded items. This path does not touch boardDataState, so
            // a paging failure does not change the screen's overall state.
            items.value = DataStatusWrapper(dataState, items.value?.data)
        }

        override fun onNext(boardItemResponse: BoardItemResponse?) {
            if (boardItemResponse != null) {
                appendNewBoardItemResults(boardItemResponse.itemList)
                // It advances only when a page was actually appended, so a failed page is
                // requested again on the next call.
                nextPageNumber++
            } else {
                eReportNonFatal(BoardInfoModel::class.java, Exception("Item response is null while authenticating user"))
                items.value = DataStatusWrapper(DataState.UNEXPECTED_ERROR, items.value?.data)
            }
        }
    }

    private inner class AddToBoardSubscriber : Subscriber<BoardResponse>() {
        override fun onCompleted() {}

        /**
         * Any failure, including a network one, sets both boardDataState and items to
         * UNEXPECTED_ERROR while keeping the current item data.
         */
        override fun onError(e: Throwable?) {
            eReportNonFatal(BoardInfoModel::class.java, Exception("AddToBoardSubscriber error " + e.toString() + ".toString()"))
            setBoardDataState(DataState.UNEXPECTED_ERROR)
            items.value = DataStatusWrapper(DataState.UNEXPECTED_ERROR, items.value?.data)
        }

        override fun onNext(boardResponse: BoardResponse?) {
            // The cached boards list is cleared even when the body is null.
            userUtilProvider.clearMyBoardsList()
            if (boardResponse != null) {
                // It calls fetchBoardData directly rather than fetchCombinedBoardData, so joining
                // does not run again.
                fetchBoardData(DEFAULT_BOARD_ITEM_LIMIT)
            } else {
                eReportNonFatal(BoardInfoModel::class.java, Exception("Board response is null while authenticating user."))
                setBoardDataState(DataState.SERVER_ERROR)
            }
        }
    }

    /**
     * Every LiveData except shareDataState starts in NONE. shareDataState stays null until
     * getBoardSharingData returns.
     */
    private fun initLiveData() {
        board.value = DataStatusWrapper(DataState.NONE)
        collaborators.value = DataStatusWrapper(DataState.NONE)
        items.value = DataStatusWrapper(DataState.NONE)
        setBoardDataState(DataState.NONE)
        leaveBoardDataState.value = DataStatusWrapper(DataState.NONE)
        deleteBoardDataState.value = DataStatusWrapper(DataState.NONE)
        editBoardDataState.value = DataStatusWrapper(DataState.NONE)
    }

    private inner class removeUserSubscriber : Subscriber<EmptyResponse>() {
        override fun onCompleted() { /* Not used */
        }

        override fun onError(error: Throwable) {
            val dataState: Int
            // Only ApolloNetworkException maps to NETWORK_ERROR here, and only the other errors
            // are reported.
            if (error is ApolloNetworkException) {
                dataState = DataState.NETWORK_ERROR
            } else {
                eReportNonFatal(BoardInfoModel::class.java, Exception("Board RemoveUserFromBoard error $error"))
                dataState = DataState.UNEXPECTED_ERROR
            }

            setBoardDataState(dataState)
        }

        /**
         * A successful removal reloads the board, items and collaborators so that the member list
         * reflects the change.
         */
        override fun onNext(emptyResponse: EmptyResponse) {
            fetchCombinedBoardData()
        }

    }
    // endregion
}
