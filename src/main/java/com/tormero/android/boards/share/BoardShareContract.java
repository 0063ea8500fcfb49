/*
 * Defines the contract between the board share presenter and the view that opens share channels,
 * along with the bundle keys for the board id, board name and both share links. load and save take
 * a BundleWrapper, and setLinksData hands over the edit and read-only links. The presenter then
 * asks the displayer to open the chosen channel with the board name, both link strings and a share
 * message.
 */
package com.tormero.android.boards.share;

import android.net.Uri;

import com.tormero.android.boards.data.Link;
import com.tormero.android.utils.BundleWrapper;

public interface BoardShareContract {
    /**
     * Each key is prefixed with the contract name so that it does not clash with other extras in
     * the same bundle.
     */
    String EXTRA_BOARD_ID_STRING = "BoardShareContract::BoardId";
    String EXTRA_BOARD_NAME_STRING = "BoardShareContract::BoardName";
    String EXTRA_EDIT_LINK_PARCELABLE = "BoardShareContract::EditLink";
    String EXTRA_READ_ONLY_LINK_PARCELABLE = "BoardShareContract::ReadOnlyLink";

    interface Presenter {
        void load(BundleWrapper bundle);
        void save(BundleWrapper bundle);
        void setLinksData(Link editLink, Link readOnlyLink);
        void checkForDataAvailability();
        void shareOnFacebook();
        void shareViaMoreOptions(int shareDelay);
        void shareViaTextMessage(int shareDelay);
        void shareViaEmail(int shareDelay);
        void logFacebookShareSuccessEvent();
    }

    interface Displayer {
        void showMoreOptionShareBoard(int intentTitleResource, int itemMessagePrefixResource,
                                      String itemMessage, Uri shareImageUri, String boardName,
                                      String editLink, String readOnlyLink, String shareMessage);
        void showTextMessageShareBoard(int itemMessagePrefixResource, String itemMessage,
                                           Uri shareImageUri, String boardName, String editLink,
                                           String readOnlyLink, String shareMessage);
        void showEmailShareBoard(int intentTitleResource, int emailSubjectPrefixResource,
                                    String emailSubject, Uri shareImageUri, String boardName,
                                    String editLink, String readOnlyLink, String shareMessage);
        /**
         * Overload that takes a Link object instead of a message resource, item message and image
         * Uri.
         */
        void showTextMessageShareBoard(Link boardShareLink, String boardName, String editLink,
                                       String readOnlyLink, String shareMessage);
        void dismissShareDialog();
    }

}
