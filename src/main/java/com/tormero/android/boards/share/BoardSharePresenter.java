/*
 * Holds the board's id and name and the two share links for the share sheet, and turns each
 * channel tap into an analytics event plus a displayer call with the matching string resources,
 * link and Branch tags. State comes in through load and goes out through save under the same keys,
 * and setLinksData replaces the links once they arrive. checkForDataAvailability and setLinksData
 * work as a pair around a wait dialog: the first shows it while a link is missing, and the second
 * dismisses it. The event router is injected in the constructor, so it is set before any share
 * method runs.
 */
package com.tormero.android.boards.share;

import androidx.annotation.IntDef;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.boards.data.Link;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.BoardsUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class BoardSharePresenter implements BoardShareContract.Presenter {

    /**
     * Callbacks into the fragment's inner displayer, which builds and launches each share.
     */
    private BoardShareContract.Displayer displayer;
    private GenericDialogDisplayer dialogDisplayer;

    //data
    private String boardId;
    private String boardName;
    private Link editLink;
    private Link readOnlyLink;

    /**
     * Package-visible rather than private, so the members injector can assign it directly.
     */
    @Inject
    EventRouter eventRouter;

    public BoardSharePresenter(BoardShareContract.Displayer displayer, GenericDialogDisplayer
        dialogDisplayer, BoardShareComponent component) {
        this.displayer = displayer;
        this.dialogDisplayer = dialogDisplayer;
        // Injection happens in the constructor, so eventRouter is ready before load or any share
        // call.
        component.inject(this);
    }

    @Override
    public void load(BundleWrapper bundle) {
        // Reads the same four keys that save writes.
        this.boardId = bundle.getString("BoardShareContract::BoardId");
        this.boardName = bundle.getString("BoardShareContract::BoardName");
        this.editLink = (Link) bundle.getParcelable("BoardShareContract::EditLink");
        this.readOnlyLink = (Link) bundle.getParcelable("BoardShareContract::ReadOnlyLink");
    }

    @Override
    public void save(BundleWrapper bundle) {
        bundle.put("BoardShareContract::BoardId", boardId);
        bundle.put("BoardShareContract::BoardName", boardName);
        bundle.put("BoardShareContract::EditLink", editLink);
        bundle.put("BoardShareContract::ReadOnlyLink", readOnlyLink);
    }

    @Override
    public void checkForDataAvailability() {
        // If either link is missing a wait dialog is shown, and setLinksData dismisses it when the
        // links arrive.
        if (editLink == null || readOnlyLink == null) {
            dialogDisplayer.showProgressDialog(R.string.please_wait);
        }
    }

    @Override
    public void setLinksData(Link editLink, Link readOnlyLink) {
        // Dismissed first, whatever the outcome, so the wait dialog from checkForDataAvailability
        // never outlives this call.
        dialogDisplayer.dismissProgressDialog();
        // A null link is treated as a failed fetch: the user sees a network error, the sheet
        // closes, and the stored links stay as they were.
        if (editLink == null || readOnlyLink == null) {
            dialogDisplayer.showAppStyleError(R.string.network_error_title, R.string
                .network_generic_error_message);
            displayer.dismissShareDialog();
            return;
        }

        this.editLink = editLink;
        this.readOnlyLink = readOnlyLink;
    }

    /**
     * Always shares the read-only link, through the displayer overload that opens the Facebook
     * dialog, and sends the event before the share starts.
     */
    @Override
    public void shareOnFacebook() {
        ClientUIEventData event = new BoardsUIEventData.Builder()
            .setSource("ViewOnly")
            .setBoardId(boardId)
            .setShareChannel("facebook")
            .setScreenName("BoardShare")
            .setElementName("Facebook")
            .setElementType(ElementType.ListItem)
            .setActionType(ActionType.Click).build();

        eventRouter.onEvent(event);

        // The strings map to channel, campaign, feature and tags in that order; every share method
        // here passes a null campaign.
        displayer.showTextMessageShareBoard(readOnlyLink, "Facebook", null,
            "BoardShare", "BoardDetail");
    }

    /**
     * READ_ONLY selects the read-only text and link with source ViewOnly. Any other value,
     * including WRITE, takes the edit text and edit link with source EditEnabled.
     */
    @Override
    public void shareViaTextMessage(@BoardShareType int type) {
        if (type == BoardShareType.READ_ONLY) {
            ClientUIEventData event = new BoardsUIEventData.Builder()
                .setSource("ViewOnly")
                .setBoardId(boardId)
                .setShareChannel("message")
                .setScreenName("BoardShare")
                .setElementName("Message")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click).build();

            eventRouter.onEvent(event);

            displayer.showTextMessageShareBoard(R.string.board_share_read_only_text, boardName,
                readOnlyLink
                    .getLinkUrl(), "Message", null, "BoardShare", "BoardDetail");

        } else {
            ClientUIEventData event = new BoardsUIEventData.Builder()
                .setSource("EditEnabled")
                .setBoardId(boardId)
                .setShareChannel("message")
                .setScreenName("BoardShare")
                .setElementName("Message")
                .setElementType(ElementType.ListItem)
                .setActionType(ActionType.Click).build();

            eventRouter.onEvent(event);

            displayer.showTextMessageShareBoard(R.string.board_share_edit_text, boardName,
                editLink.getLinkUrl(),
                "Message", null, "BoardShare", "BoardDetail");
        }
    }

    @Override
    public void shareViaEmail(@BoardShareType int type) {
        // Unlike the message path, the event here is sent after the displayer call, with its
        // source chosen in the same branch.
        final String source;
        if (type == BoardShareType.READ_ONLY) {
            displayer.showEmailShareBoard(R.string.board_share_read_only_subject_line, R.string
                    .board_share_read_only_text, boardName, readOnlyLink.getLinkUrl(),
                "Email", null, "BoardShare", "BoardDetail");
            source = "ViewOnly";
        } else {
            displayer.showEmailShareBoard(R.string.board_share_edit_subject_line, R.string
                    .board_share_edit_text, boardName, editLink.getLinkUrl(),
                "Email", null, "BoardShare", "BoardDetail");
            source = "EditEnabled";
        }

        ClientUIEventData event = new BoardsUIEventData.Builder()
            .setSource(source)
            .setBoardId(boardId)
            .setShareChannel("email")
            .setScreenName("BoardShare")
            .setElementName("Email")
            .setElementType(ElementType.ListItem)
            .setActionType(ActionType.Click).build();

        eventRouter.onEvent(event);
    }

    /**
     * Same split as shareViaEmail, but through the chooser path, with Branch channel Other and the
     * event labelled other and More.
     */
    @Override
    public void shareViaMoreOptions(@BoardShareType int type) {
        final String source;
        if (type == BoardShareType.READ_ONLY) {
            displayer.showMoreOptionShareBoard(R.string.board_share_read_only_subject_line, R
                    .string.board_share_read_only_text, boardName, readOnlyLink.getLinkUrl(),
                "Other", null, "BoardShare", "BoardDetail");
            source = "ViewOnly";
        } else {
            displayer.showMoreOptionShareBoard(R.string.board_share_edit_subject_line, R.string
                .board_share_edit_text, boardName, editLink.getLinkUrl(), "Other", null,
                "BoardShare", "BoardDetail");
            source = "EditEnabled";
        }

        ClientUIEventData event = new BoardsUIEventData.Builder()
            .setSource(source)
            .setBoardId(boardId)
            .setShareChannel("other")
            .setScreenName("BoardShare")
            .setElementName("More")
            .setElementType(ElementType.ListItem)
            .setActionType(ActionType.Click).build();

        eventRouter.onEvent(event);
    }

    /**
     * Called from the Facebook success callback; this event carries no board id or share channel.
     */
    @Override
    public void logFacebookShareSuccessEvent() {
        ClientUIEventData event = new BoardsUIEventData.Builder()
            .setSource("ViewOnly")
            .setScreenName("BoardShare")
            .setElementName("FacebookShareSuccess")
            .setElementType(ElementType.ListItem)
            .setActionType(ActionType.Click).build();

        eventRouter.onEvent(event);
    }

    /**
     * Source-only annotation: lint accepts only the constants 1 and 2 for parameters marked
     * BoardShareType.
     */
    @IntDef({BoardShareType.READ_ONLY, BoardShareType.WRITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BoardShareType {
        int READ_ONLY = 1;
        int WRITE = 2;
    }

}
