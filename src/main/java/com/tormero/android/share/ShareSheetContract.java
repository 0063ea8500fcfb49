/*
 * Defines the two sides of the share sheet. Displayer is what the view implements to show or hide
 * app options, ask for contact permission, show snackbars and close itself. Presenter holds the
 * actions the view triggers: sharing on each channel, copying a link and checking whether WhatsApp
 * or Messenger is installed.
 */
package com.tormero.android.share;

import android.net.Uri;

public interface ShareSheetContract {

        interface Displayer {

            void requestContactPermission();

            void showPrimerDialog();

            void launchInviteContact();

            void displayCopyToClipboardSnackbar();

            void launchStandardEmailSharing();

            /**
             * Takes the share URL as a String, so the option is set up with the link it will
             * share.
             */
            void showAndInitializeWhatsAppOption(String shareUrl);

            void hideWhatsAppOption();

            void showAndInitializeMessengerOption(String shareUrl);

            void hideMessengerOption();

            void dismissDialog();
        }

        interface Presenter {
            void launchInviteContactEmailSharing();

            void launchTextMessageSharing(String message);

            void launchWhatsAppSharing();

            void launchMessengerSharing();

            void launchFacebookSharing();

            void launchFacebookAppInvite();

            void launchEmailSharing(String to, String body);

            void launchEmailSharingWithoutDismissingShareSheet(String header, String message);

            void launchAndroidSharingIntent(String title, String subject, String message);

            void copyToClipboard(Uri uri);

            void checkIfWhatsAppIsInstalled();

            void checkIfMessengerIsInstalled();
        }
}
