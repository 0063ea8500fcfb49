/*
 * Carries out the UI actions the board edit view model asks for: returning a renamed board to the
 * caller, confirming and reporting deletion, and opening collaborators. Its injected members come
 * from the component passed to the constructor, so it must be built with a component able to
 * inject it.
 */
package com.tormero.android.boards.boardedit;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.dagger.BoardDetailComponent;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

public class BoardEditDisplayer implements UIActionListener {
    @Inject
    ActivityController activityController;

    @Inject
    GenericDialogDisplayer dialogDisplayer;

    @Inject
    ResourceProvider resourceProvider;

    private BoardEditActivity boardEditActivity;
    private BoardEditViewModel viewModel;

    public BoardEditDisplayer(BoardEditActivity boardEditActivity, BoardEditViewModel viewModel, BoardDetailComponent component) {
        this.boardEditActivity = boardEditActivity;
        this.viewModel = viewModel;
        // Fills the @Inject fields that showBoardDeleteConfirmationDialog and launchCollaborators
        // rely on; the other two actions only use the activity.
        component.inject(this);
    }

    @Override
    public void exitWithUpdatedName(String updatedBoardName) {
        Intent result = new Intent();

        // The caller receives the new name under this key together with RESULT_OK.
        result.putExtra("BoardDetailConstants:BoardName", updatedBoardName);
        boardEditActivity.setResult(Activity.RESULT_OK, result);
        boardEditActivity.finish();
    }

    @Override
    public void showBoardDeleteSuccessAndExit(final String boardDeleteMessage, final int toastDuration) {
        // The application context is used so the toast does not depend on the activity that finish
        // is about to close.
        Toast.makeText(boardEditActivity.getApplicationContext(), boardDeleteMessage, toastDuration).show();
        // Unlike the rename path, this result carries no Intent data.
        boardEditActivity.setResult(Activity.RESULT_OK);
        boardEditActivity.finish();
    }

    @Override
    public void showBoardDeleteConfirmationDialog() {
        dialogDisplayer.showPositiveNegativeChoiceDialog(resourceProvider.getString(R.string.board_delete_confirmation_title),
                "",
                resourceProvider.getString(R.string.dialog_yes),
                oudi -> {
                    oudi.dismiss();
                    // Only the positive choice calls deleteBoard; both branches dismiss the dialog
                    // first.
                    viewModel.deleteBoard();
                },
                resourceProvider.getString(R.string.dialog_no),
                oudi -> {
                    oudi.dismiss();
                });
    }

    @Override
    public void launchCollaborators() {
        activityController.gotoBoardCollaborator(true);
    }
}
