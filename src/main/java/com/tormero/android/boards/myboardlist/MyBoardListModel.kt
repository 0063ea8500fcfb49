/*
 * Fetches the board list from boardsService.myBoards on an IO thread and publishes each stage into
 * the boards LiveData as a DataStatusWrapper: NONE at first, LOADING while a request runs, then
 * READY with the received list. Errors go to a policy built from the same LiveData, which also
 * logs them. Only one request is active at a time.
 */
package com.tormero.android.boards.myboardlist

import androidx.lifecycle.MutableLiveData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.boards.data.BoardSummary
import com.tormero.android.boards.service.BoardListResponse
import com.tormero.android.boards.service.BoardsService
import com.tormero.android.dagger.ActivityScope
import com.tormero.android.network.handler.INetworkErrorPolicy
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.utils.RxUtil
import com.dalrevo.android.utils.LogHelper
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ActivityScope
class MyBoardListModel @Inject constructor(var boardsService: BoardsService) {
  val boards: MutableLiveData<DataStatusWrapper<List<BoardSummary>>> =
    MutableLiveData(DataStatusWrapper(DataState.NONE))

  private var myBoardsSubscription: Subscription? = null

  private val boardsErrorHandler: TormeRoNetworkErrorPolicy =
    boards.createLiveDataErrorPolicy { error -> LogHelper.e(MyBoardListModel::class.java, error) }

  fun retrieveMyBoardList() {
    // A call made while a request is still loading does nothing; a null value or any other state
    // lets a new request start.
    if (boards.value?.statusSnapshot?.isLoading == true) return

    // State 1 marks the request as running, keeping the current data
    boards.value = DataStatusWrapper(DataState.LOADING, boards.value?.data)
    // Drops any earlier subscription so that no older subscriber can still write into boards.
    RxUtil.unsubscribeSubscription(myBoardsSubscription)
    myBoardsSubscription =
      boardsService.myBoards
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(MyBoardListSubscriber(boardsErrorHandler))
  }

  private inner class MyBoardListSubscriber(
    tormeRoNetworkErrorHandler: INetworkErrorPolicy
  ) : TormeRoNetworkSubscriber<BoardListResponse>(tormeRoNetworkErrorHandler) {

    override fun onSuccess(response: BoardListResponse?) {
      // State 2 carries the received boards
      boards.value = DataStatusWrapper(DataState.READY, response?.boards)
    }
  }
}
