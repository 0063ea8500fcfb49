/*
 * Decides which share channels the sheet offers and runs the one the user picks by delegating to
 * SharingChannelsProvider. The WhatsApp and Messenger options are shown or hidden depending on
 * whether their packages are installed. Most launch methods pass the Uri fixed at construction to
 * the provider and then close the sheet, the progress dialog or both. The invite-contact email
 * path checks login state and relays the provider's permission callbacks back to the displayer.
 */
package com.tormero.android.share;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

/**
 * Presenter that manages any data received and passes it off to
 * the provider for sharing
 */

public class ShareSheetPresenter implements ShareSheetContract.Presenter {

  protected String screenSource;
  protected FragmentActivity activity;
  protected ShareSheetContract.Displayer displayer;
  protected SharingChannelsProvider provider;
  String shareType;
  /**
   * Used by the WhatsApp, Messenger, Facebook, text, email and system-share launches;
   * copyToClipboard uses its own argument instead.
   */
  Uri shareUri;
  String campaign;
  protected GenericDialogDisplayer dialogDisplayer;
  private CurrentUserRepository currentUserRepository;

  ShareSheetPresenter(ShareSheetContract.Displayer displayer, SharingChannelsProvider provider,
                      String screenSource, String shareType, Uri uri, String campaign, FragmentActivity activity,
                      Picasso picasso, CurrentUserRepository currentUserRepository) {
    this.displayer = displayer;
    this.provider = provider;
    this.screenSource = screenSource;
    this.shareType = shareType;
    this.shareUri = uri;
    this.campaign = campaign;
    this.activity = activity;
    this.currentUserRepository = currentUserRepository;
    // a link's share sheet sits on the link router, which shows no progress dialogs
    dialogDisplayer = new GenericDialogDisplayer.Impl(activity instanceof BaseTormeRoActivity ? (BaseTormeRoActivity) activity : null, picasso);
  }

  /**
   * initialize WhatsApp option
   */
  @Override
  public void checkIfWhatsAppIsInstalled() {
    // isPackageInstalled also returns false when the provider's activity reference has been
    // cleared, so in that case the option is hidden even if the app is installed.
    if (provider.isPackageInstalled(SharingChannelsProvider.WHATSAPP_PACKAGE)) {
      displayer.showAndInitializeWhatsAppOption(screenSource);
    } else {
      displayer.hideWhatsAppOption();
    }
  }


  /**
   * initialize Facebook Messenger option
   */
  @Override
  public void checkIfMessengerIsInstalled() {
    if (provider.isPackageInstalled(SharingChannelsProvider.MESSENGER_PACKAGE)) {
      displayer.showAndInitializeMessengerOption(screenSource);
    } else {
      displayer.hideMessengerOption();
    }
  }

  @Override
  public void launchWhatsAppSharing() {
    // The share intent is started first, and only then are both the sheet and any progress dialog
    // closed.
    provider.shareToWhatsApp(shareUri);
    dismissProgressAndShareSheetDialogs();
  }

  @Override
  public void launchMessengerSharing() {
    provider.shareToMessenger(shareUri);
    dismissProgressAndShareSheetDialogs();
  }

  @Override
  public void launchFacebookAppInvite() {
    // Only the share sheet is closed here; the progress dialog is left alone, unlike the other
    // launches.
    provider.startFacebookAppInvite();
    displayer.dismissDialog();
  }

  @Override
  public void launchFacebookSharing() {
    provider.shareOnFacebook(shareUri);
    dismissProgressAndShareSheetDialogs();
  }

  @Override
  /**
   * @param message Message body that should appear before the url to send with text
   */
  public void launchTextMessageSharing(String message) {
    provider.startTextMsgIntentChooser(message, shareUri);
    dismissProgressAndShareSheetDialogs();
  }
  @Override
  public void launchInviteContactEmailSharing() {
    // Logged-out users skip the contacts permission flow and go straight to plain email sharing.
    if (currentUserRepository.isLoggedIn()) {
      // The provider returns without calling any callback if its activity is gone, so the sheet
      // then stays open.
      provider.startEmailInviteContact(new SharingChannelsProvider.EmailContactPermissionCallback() {
        @Override
        public void showPrimerDialog() {
          displayer.showPrimerDialog();
        }

        @Override
        public void requestPermission() {
          displayer.requestContactPermission();
        }

        @Override
        public void onPermissionGranted() {
          // Only the granted path closes the sheet; the primer, request and denied paths leave it
          // open for the next step.
          displayer.launchInviteContact();
          displayer.dismissDialog();
        }

        @Override
        public void onPermissionDenied() {
          displayer.launchStandardEmailSharing();
        }
      });
    } else {
      displayer.launchStandardEmailSharing();
    }
  }

  @Override
  public void launchEmailSharing(String subject, String body) {
    // Both email variants close the progress dialog inside launchEmailShare; this one also closes
    // the share sheet.
    launchEmailShare(subject, body);
    displayer.dismissDialog();
  }

  @Override
  public void launchEmailSharingWithoutDismissingShareSheet(String subject, String body) {
    launchEmailShare(subject,body);
  }

  protected void launchEmailShare(String subject,String body) {
    provider.startEmailIntentChooser(subject, body, shareUri);
    dialogDisplayer.dismissProgressDialog();
  }

  /**
   * The order is sheet first, then progress dialog; every launch that uses the stored shareUri
   * goes through here except email.
   */
  void dismissProgressAndShareSheetDialogs() {
    displayer.dismissDialog();
    dialogDisplayer.dismissProgressDialog();
  }

  @Override
  public void launchAndroidSharingIntent(String title, String subJect, String body) {
    // subJect is passed through as the email subject, and title is passed as the title for the
    // system chooser.
    provider.goToAndroidShare(title, subJect, body, shareUri);
    dismissProgressAndShareSheetDialogs();
  }

  @Override
  public void copyToClipboard(Uri uri) {
    // No message is passed, so the copied text is built only from the given uri, not from the
    // stored shareUri.
    provider.shareAppInviteToClipboard(null, uri);
    displayer.displayCopyToClipboardSnackbar();
    displayer.dismissDialog();
  }
}
