package com.tormero.android.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.widget.Toast;

import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.tormero.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.BranchLoggingHelper;
import com.tormero.android.utils.ContactPermissionController;
import com.tormero.android.utils.IntentUtil;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.StringUtils;

import java.lang.ref.WeakReference;

/**
 * Launches the individual sharing channels (clipboard, Facebook, messaging apps, email, SMS)
 * on behalf of the presenter.
 */
public class SharingChannelsProvider {

  /**
   * These package names are used both to detect the app and to target ACTION_SEND at it.
   */
  public static final String MESSENGER_PACKAGE = "com.facebook.orca";
  public static final String WHATSAPP_PACKAGE = "com.whatsapp";

  /**
   * Held weakly so the provider does not keep a finished activity alive. Every method that needs
   * the activity does nothing once it has been collected.
   */
  private WeakReference<Activity> activityWeakReference;
  private CurrentUserRepository currentUserRepository;
  private UriUtil uriUtil;
  private boolean appendTracking;

  public SharingChannelsProvider(Activity activity, boolean appendTracking, CurrentUserRepository currentUserRepository) {
    this.activityWeakReference = new WeakReference<>(activity);
    this.currentUserRepository = currentUserRepository;
    uriUtil = new UriUtil();
    this.appendTracking = appendTracking;
  }

  /**
   * Share requested content to clipboard.
   * Copy provided message to device clipboard.
   *
   * @param message Optional message to include
   * @param shareUri Uri to include
   */
  public void shareAppInviteToClipboard(String message, Uri shareUri) {
    Activity activity = activityWeakReference.get();
    if (activity != null) {
      ClipboardManager clipboard =
          (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText("share_text", createBodyText(message, shareUri));
      // getSystemService may return null for the clipboard, in which case the copy is skipped
      // without notice.
      if (clipboard != null) {
        clipboard.setPrimaryClip(clip);
      }
    }
  }

  /**
   * A standard api for showing a Facebook AppInviteDialog. Should contain no business logic.
   */
  public void startFacebookAppInvite() {
    final Activity activity = activityWeakReference.get();
    // Nothing is shown or logged when the activity is gone or the dialog cannot be shown.
    if (activity != null && AppInviteDialog.canShow()) {
      AppInviteContent content = new AppInviteContent.Builder()
          .setApplinkUrl(activity.getString(R.string.facebook_app_link_url))
          .setPreviewImageUrl(activity.getString(R.string.facebook_preview_image_url))
          .build();
      AppInviteDialog.show(activity, content);

      BranchLoggingHelper.logEventWithValue("Share Completed");
    }
  }

  /**
   * A standard api for showing a Facebook ShareDialog. Should contain no business logic.
   *
   * @param shareUri which we will show the Fb dialog about
   */
  public void shareOnFacebook(Uri shareUri) {
    Activity activity = activityWeakReference.get();
    if (activity != null) {
      ShareLinkContent content = new ShareLinkContent.Builder()
          .setContentUrl(shareUri)
          .build();
      ShareDialog.show(activity, content);

      BranchLoggingHelper.logEventWithValue("Share Completed");
    }
  }

  /**
   * check if any app with the given package name is installed on device
   *
   * @return true the package matching the given name is installed on device, else false
   */
  public boolean isPackageInstalled(String packageName) {
    Activity activity = activityWeakReference.get();
    // Returns false when the activity is gone, which hides the matching option in the share sheet.
    return (activity != null && TormeRoUtils.doesPackageExist(activity
        .getApplicationContext(), packageName));
  }

  /**
   * start WhatsApp sharing action with the share link
   *
   * @param uri to be shared
   */
  public void shareToWhatsApp(Uri uri) {
    shareWithPackageName(uri, WHATSAPP_PACKAGE);
  }

  /**
   * start sharing action for given package (if supported) with the share link
   *
   * @param shareUri to be shared
   * @param packageName of the app to which message will be sent
   */
  public void shareWithPackageName(Uri shareUri, String packageName) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setPackage(packageName);
    intent.putExtra(Intent.EXTRA_TEXT, shareUri.toString());
    intent.setType("text/plain");
    launchIntent(intent);

    // Logged right after the launch attempt, including when launchIntent showed a toast or did
    // nothing.
    BranchLoggingHelper.logEventWithValue("Share Completed");
  }

  /**
   * start Messenger sharing action with the share link
   * @param shareUri to be shared
   */
  public void shareToMessenger(Uri shareUri) {
    shareWithPackageName(shareUri, MESSENGER_PACKAGE);
  }

  /**
   * Invite a contact via email. First we validate if we should request for contact permission
   * and depending on the case show primer dialog or request permission
   * @param contactPermissionCallback is the callback to respond to contact Permission request
   */
  public void startEmailInviteContact(EmailContactPermissionCallback contactPermissionCallback) {
    Activity activity = activityWeakReference.get();

    // With no activity the callback is never called, so the presenter receives no result.
    if (activity == null) {
      return;
    }

    ContactPermissionController permissionController = new ContactPermissionController(currentUserRepository);

    ContactPermissionController.PermissionStatusProvider permissionProvider =
        new ContactPermissionController.PermissionStatusProvider.Impl(activity);

    // There are two modes. The permission flow asks the user: a primer dialog when a rationale
    // should be shown, otherwise the system request. The other mode goes ahead only if the contact
    // permission is already granted and LeanplumConstants.allowInviteContacts is set.
    if (permissionController.tryUseEmailContactsPermissionFlow(permissionProvider)) {

      // we are using the permission contact flow
      // we need to check if we should show dialog to user(user has been asked before)
      // and takes decision accordingly

      if (permissionController.shouldShowRequestPermissionRationale(permissionProvider)) {
        contactPermissionCallback.showPrimerDialog();
      } else {
        contactPermissionCallback.requestPermission();
      }
    } else {
      // not using the permission flow: proceed only if permission is already granted
      if (permissionProvider.isPermissionGranted(ContactPermissionController.READ_CONTACT_PERMISSION)
          && LeanplumConstants.allowInviteContacts) {
        BranchLoggingHelper.logEventWithValue("Share Completed");
        contactPermissionCallback.onPermissionGranted();
      } else {
        contactPermissionCallback.onPermissionDenied();
      }
    }
  }

  /**
   * launch the email action chooser
   *
   * @param annoyingSubjectString the subject of the email
   * @param annoyingBodyString the email body text
   */
  public void startEmailIntentChooser(String annoyingSubjectString, String annoyingBodyString, Uri shareUri) {
    // SENDTO with a bare mailto: limits handlers to email apps and sets no recipient.
    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    emailIntent.setData(Uri.parse("mailto:"));
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, annoyingSubjectString);
    emailIntent.putExtra(Intent.EXTRA_TEXT, createBodyText(annoyingBodyString, shareUri));

    launchIntent(emailIntent);
  }

  /**
   * shows default messaging app or resets message body by launching
   * ACTION_VIEW activity chooser
   *
   * @param annoyingBodyString is message body to display inside text message.
   */
  public void startTextMsgIntentChooser(String annoyingBodyString, Uri shareUri) {
    Activity activity = activityWeakReference.get();
    if (activity != null) {
      String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity);

      Intent sendSmsIntent = new Intent(Intent.ACTION_SEND);
      sendSmsIntent.setType("text/plain");
      sendSmsIntent.putExtra(Intent.EXTRA_TEXT, createBodyText(annoyingBodyString, shareUri));

      // A null default SMS package leaves the intent open to any app that accepts plain-text
      // ACTION_SEND.
      if (defaultSmsPackageName != null) {
        sendSmsIntent.setPackage(defaultSmsPackageName);
      }

      launchIntent(sendSmsIntent);
    } else {
      // this should almost never happen, but if activity is null the
      // default messaging app wont be put in the intent extra
      Intent sendSmsIntent = new Intent(Intent.ACTION_VIEW);
      sendSmsIntent.setType("vnd.android-dir/mms-sms");
      // This fallback uses the MMS-SMS view type and puts the body under the "sms_body" extra
      // rather than EXTRA_TEXT.
      sendSmsIntent.putExtra("sms_body", createBodyText(annoyingBodyString, shareUri));
      launchIntent(sendSmsIntent);
    }

    BranchLoggingHelper.logEventWithValue("Share Completed");
  }

  /**
   * start standard Android sharing intent chooser
   */
  public void goToAndroidShare(String annoyingTitleString, String annoyingSubjectString,
                               String annoyingBodyString, Uri shareUri) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_SUBJECT, annoyingSubjectString);
    share.putExtra(Intent.EXTRA_TEXT, createBodyText(annoyingBodyString, shareUri));

    // The chooser is shown every time, titled with annoyingTitleString, and it is the chooser
    // intent that launchIntent checks.
    launchIntent(Intent.createChooser(share, annoyingTitleString));

    BranchLoggingHelper.logEventWithValue("Share Completed");
  }

  /**
   * Example: message "Look" and link U give "Look U", while an empty message gives just U. With
   * appendTracking set, UriUtil's tracking parameters are added to the link first. shareUri must
   * not be null.
   */
  private String createBodyText(String message, Uri shareUri) {
    if (appendTracking) {
      shareUri = uriUtil.appendTrackingParameters(shareUri.buildUpon()).build();
    }
    if (StringUtils.isNotEmpty(message)) {
      return message + " " + shareUri.toString();
    } else {
      return shareUri.toString();
    }
  }

  /**
   * Checks that some activity can handle the intent, because startActivity would otherwise throw
   * ActivityNotFoundException; if none can, a toast is shown instead. Nothing happens when the
   * activity is gone.
   */
  private void launchIntent(Intent intent) {
    Activity activity = activityWeakReference.get();
    if (activity != null) {
      if (new IntentUtil(activity).isImplicitIntentSupported(intent)) {
        activity.startActivity(intent);
      } else {
        Toast.makeText(activity, R.string.missing_activity_generic_message,
                Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * Abstraction pertaining to asking for and receiving Android contact permissions.
   */
  public interface EmailContactPermissionCallback {
    void showPrimerDialog();
    void requestPermission();
    void onPermissionGranted();
    void onPermissionDenied();
  }
}
