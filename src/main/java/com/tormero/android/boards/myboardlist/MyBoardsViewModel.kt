/*
 * Turns the model's board state into a list of bindable items and mirrors the status into
 * boardState. init must run before anything else, because it injects the model and utilities and
 * starts observing model.boards. The first emission is the model's initial NONE state, which
 * triggers a load instead of building a list. Each later LOADING or READY emission rebuilds the
 * whole list: a header followed by one icon item per board. Taps on the header or on an item are
 * sent as one-off events through uiActionListener.
 */
package com.tormero.android.boards.myboardlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tormero.R
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.BoardHeaderBindableData
import com.tormero.android.adapters.bindabledata.BoardIconBindableData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.boards.data.BoardSummary
import com.tormero.android.itemactions.ItemActionsViewModel
import com.tormero.android.lifecycle.nonnull
import com.tormero.android.myoffers.MyOffersUIActionListener
import com.tormero.android.myoffers.dagger.MyOffersComponent
import com.tormero.android.utils.ImageUtil
import com.tormero.android.utils.livedata.LiveMessageEvent
import javax.inject.Inject

class MyBoardsViewModel : ItemActionsViewModel() {
  @Inject
  internal lateinit var imageUtil: ImageUtil

  @Inject
  internal lateinit var model: MyBoardListModel

  val boards = MutableLiveData<List<BindableData>>()
  val boardState = MutableLiveData(DataStatusSnapshot(DataState.NONE))
  val uiActionListener = LiveMessageEvent<MyOffersUIActionListener>()

  fun init(component: MyOffersComponent, lifecycleOwner: LifecycleOwner) {
    component.inject(this)

    model.boards.nonnull().observe(lifecycleOwner, Observer { boardData ->
      createBoardBindableData(boardData)
    })
  }

  private fun createBoardBindableData(boardData: DataStatusWrapper<List<BoardSummary>>?) {
    boardState.value = boardData?.statusSnapshot

    // Nothing requested yet: start loading instead of building the list
    if (boardData?.statusSnapshot?.dataState == DataState.NONE) {
      refreshBoardsList()
      return
    }

    // For example, LOADING with no data yields only the header, and READY with three boards yields
    // four items.
    val bindableBoards = mutableListOf<BindableData>()
    bindableBoards.add(BoardHeaderBindableData { uiActionListener.sendEvent { goToBoardCreation() } })

    boardData?.data?.let { listBoards ->
      listBoards.forEach { board ->
        val heroTitle = board.name
        // The count is passed twice: once to choose the plural form and once to fill the number
        // into the text.
        val itemCount = resourceProvider.getQuantityString(
          R.plurals.num_of_item,
          board.itemCount,
          board.itemCount
        )
        val imageUri = imageUtil.getDetailImage(board.photos)?.uri?.toString()
        val boardId = board.id
        val isCollaborative = board.collaboratorCount > 0

        bindableBoards.add(
          BoardIconBindableData(
            heroTitle,
            itemCount,
            imageUri,
            boardId,
            isCollaborative
          ) {
            // Each click handler captures the id of its own board.
            uiActionListener.sendEvent { goToBoardDetail(board.id) }
          }
        )
      }
    }

    // The list is replaced on every non-NONE emission, even when the data is null.
    boards.value = bindableBoards
  }

  fun refreshBoardsList() {
    model.retrieveMyBoardList()
  }
}
