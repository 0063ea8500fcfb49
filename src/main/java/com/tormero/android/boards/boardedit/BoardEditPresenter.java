/*
 * Runs a board-edit screen. It renders the board and its collaborator list from a shared board
 * model, sends rename and delete requests through the boards service, and reports each result with
 * a progress dialog and the displayer. Each request runs on the IO scheduler and delivers its
 * result on the Android main thread. A new request cancels any earlier one of the same kind. The
 * presenter registers itself as a model observer, and cleanup undoes that registration and cancels
 * both requests, so nothing updates the screen once it is gone.
 */
package com.tormero.android.boards.boardedit;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.BoardModel;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.service.BoardRequest;
import com.tormero.android.boards.service.BoardResponse;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.dto.boards.Board;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardEditPresenter implements BoardModel.BoardModelObserver, BoardEditContract.Presenter {
   @Inject BoardsService boardsService;
   @Inject ResourceProvider resourceProvider;
   @Inject ActivityController activityController;
   @Inject Navigator navigator;
   @Inject EventFactory eventFactory;
   @Inject
   BoardModel boardModel;
   private BoardEditContract.Displayer displayer;
   private GenericDialogDisplayer dialogDisplayer;
   private Subscription updateBoardSubscription;
   private Subscription deleteBoardSubscription;
   /**
    * Set only by load. The rename and delete requests use its id, so load must run before
    * saveChanges or deleteBoard.
    */
   private Board board;

   public BoardEditPresenter(BoardEditContract.Displayer displayer, GenericDialogDisplayer dialogDisplayer, BoardComponent boardComponent) {
      this.displayer = displayer;
      this.dialogDisplayer = dialogDisplayer;
      // Fills the @Inject fields, which every other method relies on, so injection has to stay
      // inside the constructor.
      boardComponent.inject(this);
   }

   @Override
   public void load(BundleWrapper bundle) {
      this.board = (Board) bundle.getParcelable(BoardEditContract.EXTRA_BOARD_PARCELABLE);

      // A null collaborator list and an empty one both hide the members section.
      if(boardModel.getCollaborators() == null || boardModel.getCollaborators().isEmpty()) {
         displayer.hideBoardMembersSection();
      }
      else {
         displayer.showBoardMembersSection();
      }
      displayer.updateBoardInfo(board);
   }
   @Override
   public void save(BundleWrapper bundle) {
      bundle.put(BoardEditContract.EXTRA_BOARD_PARCELABLE, board);
      // The model is stored under its own key; load reads back only the board.
      bundle.put("board_model", boardModel);
   }
   @Override
   public void appendCollaborators() {
      int maxNumCollaborators = resourceProvider.getInt(R.integer.max_collaborator_num_in_edit);
      List<UserProfile> collaborators = boardModel.getCollaborators();
      int numCollaboratorsForBoard = collaborators.size();
      // An empty list hides the section and skips both displayer calls below.
      if(numCollaboratorsForBoard == 0) {
         displayer.hideBoardMembersSection();
         return;
      }

      // Limits the list to the configured maximum. With a maximum of 5 and 8 collaborators, 5 are
      // shown and the collapsed view reports 3. With 4 collaborators, all 4 are shown and no
      // collapsed view is added.
      int numCollaboratorsToDisplay = maxNumCollaborators < numCollaboratorsForBoard ? maxNumCollaborators : numCollaboratorsForBoard;
      displayer.showCollaborators(numCollaboratorsToDisplay, collaborators);
      if(maxNumCollaborators < collaborators.size()) {
         int remainingCollaboratorsNotShown = collaborators.size() - maxNumCollaborators;
         displayer.appendCollapsedCollaboratorView(remainingCollaboratorsNotShown);
      }
   }

   @Override
   public void saveChanges(String boardName) {
      // The click is tracked before validation, so submissions with an empty name are recorded
      // too.
      eventFactory.onUIEvent("Boards_UI_Event", navigator.getAnalyticsIdentifier(), "UpdateBoard", ElementType.Button, ActionType.Click);

      if(StringUtils.isEmpty(boardName)) {
         displayer.showEmptyBoardError();
         return;
      }
      // The progress dialog opens only after the name passes the check, and either subscriber
      // callback dismisses it.
      dialogDisplayer.showProgressDialog(R.string.please_wait);
      // Cancels any rename still in flight so that only the latest request's result reaches the
      // screen.
      RxUtil.unsubscribeSubscription(updateBoardSubscription);
      // The request runs on the IO scheduler and its result comes back on the main thread, where
      // the subscriber touches the views.
      updateBoardSubscription = boardsService.editBoard(board.getId(), new BoardRequest(boardName))
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new BoardEditSubscriber());
   }

   @Override
   public void launchCollaboratorScreen() {
      eventFactory.onUIEvent("Boards_UI_Event", navigator.getAnalyticsIdentifier(), "ViewCollaborators", ElementType.Button, ActionType.Click);
      activityController.gotoBoardCollaborator(true);
   }
   @Override
   public void deleteBoard() {
      eventFactory.onUIEvent("Boards_UI_Event", navigator.getAnalyticsIdentifier(), "DeleteBoard", ElementType.Button, ActionType.Click);
      // Sends the delete right away; the confirmation dialog is shown separately by
      // confirmBoardDeletion. This progress dialog is tagged with the presenter's class name.
      dialogDisplayer.showProgressDialog(BoardEditPresenter.class.getSimpleName(), R.string.please_wait);
      // As with rename, a delete that is still pending is cancelled first.
      RxUtil.unsubscribeSubscription(deleteBoardSubscription);
      deleteBoardSubscription = boardsService.deleteBoard(board.getId()).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(new DeleteBoardSubscriber());
   }

   @Override
   public void cleanup() {
      // Unsubscribing both requests stops their subscribers from updating a screen that has been
      // torn down.
      RxUtil.unsubscribeSubscription(updateBoardSubscription);
      RxUtil.unsubscribeSubscription(deleteBoardSubscription);
      deregisterBoardModelObserver();
   }

   @Override
   public void confirmBoardDeletion() {
      displayer.displayDeleteConfirmationDialog();
   }

   @Override
   public void registerBoardModelObserver() {
      // Must be balanced by deregisterBoardModelObserver, which cleanup also calls.
      boardModel.addBoardBoardModelObserver(this);
   }

   @Override
   public void deregisterBoardModelObserver() {
      boardModel.removeBoardModelObserver(this);
   }


   @Override
   public void onBoardAuthenticationStateChanged() {

   }

   @Override
   public void onItemsChanged() {

   }

   @Override
   public void onMoreItemQLAdded() {

   }

   @Override
   public void onBoardQLDataChanged() {

   }

   @Override
   public void onBoardMetaDataChanged() {

   }

   @Override
   public void onBoardShareStateChange() {

   }

   @Override
   public void onBoardLeaveStateChanged() {

   }

   @Override
   public void onCollaboratorsChanged() {
      // Only the AVAILABLE state redraws the collaborators; the error states and any other state
      // leave the current view as it is.
      BoardModel.BoardModelState collaboratorState = boardModel.getCollaboratorsState();
      switch(collaboratorState) {
         case AVAILABLE:
            appendCollaborators();
            break;
         case UNKNOWN_ERROR:
            break;
         case NETWORK_ERROR:
            break;
         default:
            break;
      }
   }


   /**
    * Handles the rename result. Only onNext and onError act, and onCompleted does nothing.
    */
   private class BoardEditSubscriber extends Subscriber<BoardResponse> {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
         LogHelper.e(getClass(), e);
         dialogDisplayer.dismissProgressDialog();
         // A RetrofitException gets the service-specific error display; any other throwable gets
         // the generic network error dialog.
         if(e instanceof RetrofitException) {
            dialogDisplayer.showRetrofitError((RetrofitException) e, BoardEditPresenter.class.getSimpleName());
         }
         else {
            dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
         }
      }

      @Override
      public void onNext(BoardResponse boardResponse) {
         // The dialog is dismissed before the unsubscribe check, so it closes even when the
         // success message is skipped.
         dialogDisplayer.dismissProgressDialog();
         if (isUnsubscribed()) {
            return;
         }
         displayer.showEditBoardSuccess();
      }
   }

   /**
    * Mirrors BoardEditSubscriber for the delete request, but ends with the deleted indicator
    * instead of the edit success message.
    */
   private class DeleteBoardSubscriber extends Subscriber<EmptyResponse> {

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
         LogHelper.e(getClass(), e);
         dialogDisplayer.dismissProgressDialog();
         if(e instanceof RetrofitException) {
            dialogDisplayer.showRetrofitError((RetrofitException) e, BoardEditPresenter.class.getSimpleName());
         }
         else {
            dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_generic_error_message);
         }
      }

      @Override
      public void onNext(EmptyResponse emptyResponse) {
         dialogDisplayer.dismissProgressDialog();
         if (isUnsubscribed()) {
            return;
         }
         displayer.showBoardDeletedIndicator();
      }
   }
}
