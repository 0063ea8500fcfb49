/*
 * Pairs a Displayer, which the view implements to show a name error, report success or change the
 * header image, with a Presenter that loads and saves state, creates boards and has a cleanup
 * hook.
 */
package com.tormero.android.boards.creation;

import android.net.Uri;

import com.tormero.android.utils.BundleWrapper;

public interface BoardCreationContract {

    interface Displayer {

        void showBoardNameErrorValidation();

        void showBoardCreationSuccessIndicator();

        void updateHeader(Uri imageUri);
    }

    interface Presenter {

        void load(BundleWrapper data);

        void save(BundleWrapper data);

        void cleanup();

        void createBoard(String boardName);

        void addItemToBoard(String boardName, long itemId);
    }
}
