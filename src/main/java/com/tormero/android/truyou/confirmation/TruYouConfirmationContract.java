/*
 * Splits the confirmation screen into a presenter, which decides what to show and handles the two
 * buttons, and a displayer, which only changes views. The presenter needs setDisplayer before it
 * drives any screen change.
 */
package com.tormero.android.truyou.confirmation;

import android.net.Uri;

public interface TruYouConfirmationContract {

    interface Presenter {
        void checkForUserProfile();

        void setDisplayer(Displayer displayer);

        void launchChangeProfileScreen();

        void exitConfirmationScreen();
    }

    interface Displayer {
        void hideTruYouBadge();

        void showTruYouBadge();

        void displayProfilePicture(Uri profilePictureUri);

        void showTruYouBadgeAsProfilePicturePlaceholder();

        void exitConfirmationScreen();

        void hideDisclaimer();

        void showDisclaimer();
    }
}
