/*
 * Carries out the edit screen's display operations by changing the activity's views directly. It
 * fills the collaborator row with inflated avatar items and an optional summary item, and toggles
 * the members section as a group. It ends the screen with a result after an edit or a delete. The
 * delete dialog's positive button calls back into the activity's presenter.
 */
package com.tormero.android.boards.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.android.R;
import com.tormero.android.boards.data.Board;
import com.tormero.android.dto.UserProfile;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment$Builder;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.TormeRoDialogInterface$OnClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

class BoardEditDisplayerImpl implements BoardEditContract$Displayer {

    /**
     * Its view fields must already be set by onCreate before any method here runs.
     */
    final BoardEditActivity activity;

    BoardEditDisplayerImpl(BoardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateBoardInfo(Board board) {
        activity.boardName.setText(board.getName());
    }

    @Override
    public void showCollaborators(int collaboratorCount, List<UserProfile> collaborators) {
        // Reads the first collaboratorCount entries, so the count must not exceed the list size or
        // get() throws.
        for (int i = 0; i < collaboratorCount; i++) {
            UserProfile currentUser = collaborators.get(i);
            // Inflated with attachToRoot false so the layout gets the container's params, then
            // added explicitly below.
            View userView = LayoutInflater.from(activity.getApplicationContext()).inflate(R
                    .layout.item_board_edit_collaborator, activity.collaboratorContainer, false);
            ImageView profilePicture = (ImageView) userView.findViewById(R.id.profile_picture_small);
            // Loads the avatar asynchronously, showing a placeholder until it arrives, and crops
            // it to a circle.
            Picasso.get()
                    .load(currentUser.getAvatarSquare())
                    .fit()
                    .placeholder(R.drawable.pile_blue)
                    .transform(new CircleBorderTransform(activity.getApplicationContext(), false))
                    .into(profilePicture);
            activity.collaboratorContainer.addView(userView);
        }
    }

    @Override
    public void appendCollapsedCollaboratorView(int extra) {
        // Inflated and added after the individual avatars, so it appears at the end of the row.
        View collapsedUserView = LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout
                        .item_board_edit_collaborator_collapsed, activity.collaboratorContainer,
                        false);
        TextView collaboratorCount = (TextView) collapsedUserView.findViewById(R.id.collaborator_count);
        // extra is formatted into the string resource, for example 3 as the count of collaborators
        // not shown.
        collaboratorCount.setText(activity.getString(R.string.more_collaborator, extra));
        activity.collaboratorContainer.addView(collapsedUserView);
    }

    @Override
    public void showEditBoardSuccess() {
        // The trimmed name is read back from the field so the caller receives the saved name under
        // EXTRA_BOARD_NAME_STRING.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(BoardEditContract.EXTRA_BOARD_NAME_STRING, activity.boardName
                .getText().toString().trim());
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    @Override
    public void showBoardDeletedIndicator() {
        Toast.makeText(activity.getApplicationContext(), R.string.board_delete_success, Toast
                .LENGTH_SHORT).show();
        // RESULT_OK is returned with no data, unlike the edit result, so the caller must tell the
        // two apart on its own.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void displayDeleteConfirmationDialog() {
        // Shown through the activity's fragment manager; cancel only closes the dialog.
        DialogHelper.show(
                new TormeRoDialogFragment$Builder(activity.getApplicationContext())
                        .setTitle(R.string.dialog_delete_board_title)
                        .setNegativeButton(R.string.cancel, new TormeRoDialogInterface$OnClickListener() {
                            @Override
                            public void onClick(TormeRoDialogInterface dialog) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(R.string.delete, new TormeRoDialogInterface$OnClickListener() {
                            @Override
                            public void onClick(TormeRoDialogInterface dialog) {
                                dialog.dismiss();
                                // The dialog is dismissed before deletion starts.
                                activity.presenter.deleteBoard();
                            }
                        })
                        .build(),
                activity.getSupportFragmentManager());
    }

    @Override
    public void hideBoardMembersSection() {
        // Header, both separators and the container are hidden together so none is left visible on
        // its own.
        activity.header.setVisibility(View.GONE);
        activity.separator1.setVisibility(View.GONE);
        activity.separator2.setVisibility(View.GONE);
        activity.collaboratorContainer.setVisibility(View.GONE);
    }

    @Override
    public void showBoardMembersSection() {
        activity.header.setVisibility(View.VISIBLE);
        activity.separator1.setVisibility(View.VISIBLE);
        activity.separator2.setVisibility(View.VISIBLE);
        activity.collaboratorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyBoardError() {
        // Shows the error on the name field itself rather than in a dialog.
        activity.boardName.setError(activity.getString(R.string.edit_board_cannot_be_empty));
    }

}
