/*
 * View-side operations the edit presenter calls to show board data, collaborators, results and
 * errors.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.boards.data.Board;
import com.tormero.android.dto.UserProfile;

import java.util.List;

public interface BoardEditContract$Displayer {
    void updateBoardInfo(Board board);

    void showCollaborators(int collaboratorCount, List<UserProfile> collaborators);

    /**
     * Adds a summary item for collaborators beyond those shown individually.
     */
    void appendCollapsedCollaboratorView(int extra);

    void showEditBoardSuccess();

    void showBoardDeletedIndicator();

    void displayDeleteConfirmationDialog();

    void hideBoardMembersSection();

    void showBoardMembersSection();

    void showEmptyBoardError();
}
