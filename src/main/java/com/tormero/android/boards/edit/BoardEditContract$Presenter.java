/*
 * Presenter operations for the edit screen, covering state load and save, user actions and
 * teardown.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.utils.BundleWrapper;

public interface BoardEditContract$Presenter {
    void load(BundleWrapper bundleWrapper);

    void save(BundleWrapper bundleWrapper);

    void appendCollaborators();

    void saveChanges(String boardName);

    void launchCollaboratorScreen();

    void confirmBoardDeletion();

    void deleteBoard();

    void cleanup();
}
