/*
 * Presenter for the board edit screen. load takes the Board from a bundle, and every other method
 * reads that board, so load must run first. Each button action first logs a click event through
 * eventManager. Rename and delete requests run on the IO scheduler, and their results arrive on
 * the main thread in BoardEditSubscriber or DeleteBoardSubscriber. Those subscribers report back
 * through this presenter's package-private displayer and dialogDisplayer fields. cleanup ends any
 * request still in flight.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.data.Board;
import com.tormero.android.boards.service.BoardRequest;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.events.Event;
import com.tormero.android.events.EventManager;
import com.tormero.android.events.data.BoardsUIEventData;
import com.tormero.android.events.data.UIEventData;
import com.tormero.android.tracker.ScreenNameProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardEditPresenter implements BoardEditContract.Presenter {

    /**
     * Package-private so the subscribers in this package can reach both displayers through their
     * presenter reference.
     */
    BoardEditContract.Displayer displayer;
    GenericDialogDisplayer dialogDisplayer;

    /**
     * The injected fields are package-private because BoardEditPresenter_MembersInjector assigns
     * them directly. They stay null until component.inject runs in the constructor.
     */
    @Inject
    BoardsServiceWrapper boardsServiceWrapper;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    ActivityController activityController;
    @Inject
    ScreenNameProvider screenNameProvider;
    @Inject
    EventManager eventManager;

    private Subscription updateBoardSubscription;
    private Subscription deleteBoardSubscription;
    private BoardEditSubscriber boardEditSubscriber;
    private DeleteBoardSubscriber deleteBoardSubscriber;
    /**
     * Set by load and written back by save. Every other method dereferences it.
     */
    private Board board;

    public BoardEditPresenter(BoardEditContract.Displayer displayer,
                              GenericDialogDisplayer dialogDisplayer,
                              BoardEditComponent component) {
        this.displayer = displayer;
        this.dialogDisplayer = dialogDisplayer;
        // Injection happens last in the constructor, so no injected field may be used before this
        // line.
        component.inject(this);
    }

    @Override
    public void load(BundleWrapper bundle) {

        // save writes under the same key, so a board saved to a bundle comes back here unchanged.
        board = (Board) bundle.getParcelable("BoardEditContract:Board");
        // The members section is shown only when the collaborator list is both non-null and
        // non-empty.
        if (board.getCollaborators() != null && !board.getCollaborators().isEmpty()) {
            displayer.showBoardMembersSection();
        } else {
            displayer.hideBoardMembersSection();
        }
        displayer.updateBoardInfo(board);
    }

    @Override
    public void save(BundleWrapper bundle) {
        bundle.put("BoardEditContract:Board", board);
    }

    @Override
    public void appendCollaborators() {
        int numOfIcons = resourceProvider.getInt(R.integer.collaborator_list_display_max);
        List<UserProfile> profiles = board.getCollaborators();
        // If we have more items than allowed to display, use the allowed limit. If not, use the list size
        numOfIcons = (numOfIcons < profiles.size()) ? numOfIcons : profiles.size();
        displayer.showCollaborators(numOfIcons, profiles);
        // For example, with a limit of 5 and 8 collaborators, 5 icons are shown and a collapsed
        // view stands for the other 3. With 3 collaborators, all 3 are shown and no collapsed view
        // is added.
        if (numOfIcons < profiles.size()) {
            int numHiddenItems = profiles.size() - numOfIcons;
            displayer.appendCollapsedCollaboratorView(numHiddenItems);
        }
    }

    @Override
    public void saveChanges(String boardName) {
        // The click is logged before validation, so it is recorded even when the name is empty and
        // nothing is sent.
        UIEventData data = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("UpdateBoard")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event.Builder()
                        .setType(2)
                        .setData(data)
                        .build()
        );

        // StringUtils.isEmpty treats both null and "" as empty. A name made only of spaces is not
        // empty and is sent to the service.
        if (StringUtils.isEmpty(boardName)) {
            displayer.showEmptyBoardError();
        } else {
            // Unsubscribing the previous subscriber marks it unsubscribed. Its onNext then skips
            // the success message for the earlier save.
            if (boardEditSubscriber != null) {
                boardEditSubscriber.unsubscribe();
            }
            dialogDisplayer.showProgressDialog(R.string.state_updating_board);
            boardEditSubscriber = new BoardEditSubscriber(this);
            // subscribeOn keeps the network call off the main thread. observeOn delivers the
            // result on the main thread, where the subscriber updates the views.
            updateBoardSubscription = boardsServiceWrapper.editBoard(
                    board.getId(),
                    new BoardRequest(boardName))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(boardEditSubscriber);
        }
    }

    @Override
    public void launchCollaboratorScreen() {
        UIEventData data = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("ViewCollaborators")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event.Builder()
                        .setType(2)
                        .setData(data)
                        .build()
        );

        // Navigation is passed the board id and the current collaborator list. The list is read
        // from the board loaded in load.
        activityController.gotoBoardCollaborator(
                board.getId(),
                board.getCollaborators(),
                true);
    }

    @Override
    public void deleteBoard() {
        UIEventData data = new BoardsUIEventData.Builder()
                .setUiElementType("Button")
                .setUiElementName("DeleteBoard")
                .setScreenName(screenNameProvider.getScreenName())
                .setActionType("Click")
                .build();
        eventManager.onEvent(new Event.Builder()
                        .setType(2)
                        .setData(data)
                        .build()
        );

        // This follows the same pattern as saveChanges: any earlier delete subscriber is dropped
        // before a new request starts.
        if (deleteBoardSubscriber != null) {
            deleteBoardSubscriber.unsubscribe();
        }
        dialogDisplayer.showProgressDialog(R.string.state_updating_board);
        deleteBoardSubscriber = new DeleteBoardSubscriber(this);
        deleteBoardSubscription = boardsServiceWrapper
                .deleteBoard(board.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteBoardSubscriber);
    }

    @Override
    public void cleanup() {
        // Each field is null-checked, so cleanup can run before any request has started. Both the
        // Subscription and the subscriber are unsubscribed.
        if (updateBoardSubscription != null) {
            updateBoardSubscription.unsubscribe();
        }
        if (boardEditSubscriber != null) {
            boardEditSubscriber.unsubscribe();
        }
        if (deleteBoardSubscription != null) {
            deleteBoardSubscription.unsubscribe();
        }
        if (deleteBoardSubscriber != null) {
            deleteBoardSubscriber.unsubscribe();
        }
    }

    @Override
    public void confirmBoardDeletion() {
        // Only the dialog is opened here. The request itself starts in deleteBoard.
        displayer.displayDeleteConfirmationDialog();
    }
}
