/*
 * Shares a URI through WhatsApp, Messenger, Facebook, text message, email or the system share
 * chooser, first turning it into a short Branch link tagged with a channel label plus the
 * campaign, share type and screen source. Each launch method shows a progress dialog, asks Branch
 * for the short link asynchronously, and in the callback hands the inherited provider either the
 * short link or, on error, the original shareUri. It then closes the dialogs. The activity,
 * provider, dialog displayer and tagging values all come from the superclass.
 */
package com.tormero.android.share;

import android.net.Uri;

import com.tormero.R;
import androidx.fragment.app.FragmentActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.uri.BranchUriUtil;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

public class BranchShareSheetPresenter extends ShareSheetPresenter {

    BranchShareSheetPresenter(ShareSheetContract.Displayer shareSheetDisplayer,
                              SharingChannelsProvider sharingChannelsProvider,
                              String campaign,
                              String shareType,
                              Uri shareUri,
                              String screenSource,
                              FragmentActivity activity,
                              Picasso picasso,
                              CurrentUserRepository currentUserRepository) {
        super(shareSheetDisplayer, sharingChannelsProvider, campaign, shareType, shareUri, screenSource, activity, picasso, currentUserRepository);
        // Every launch method reads shareUri twice: once as the long link inside the link
        // properties and once as the fallback when short-link generation fails. It must therefore
        // be non-null before any launch call, or shareUri.toString() throws.
        this.shareUri = shareUri;
    }

    @Override
    public void launchWhatsAppSharing() {
        // The progress dialog is keyed by this class's simple name. It stays up until the Branch
        // callback runs, covering the network round trip.
        dialogDisplayer.showProgressDialog(BranchShareSheetPresenter.class.getSimpleName(), R.string.dialog_fetching_share_url);
        LinkProperties linkProperties = BranchUriUtil.createBranchLinkProperties("Whatsapp", this.campaign,
                this.shareType, this.screenSource, shareUri.toString());
        // generateShortUrl returns at once and runs the lambda later with either a url or a
        // non-null error, so the sharing and the dialog dismissal both happen inside it. An empty
        // BranchUniversalObject is built on each call.
        new BranchUniversalObject().generateShortUrl(activity, linkProperties, (url, error) -> {
            // On success the short URL string is parsed back into a Uri. On failure shareUri is
            // shared unchanged, so the share still goes out, only without the short link.
            if (error == null) provider.shareToWhatsApp(Uri.parse(url));
            else {
                LogHelper.d(BranchShareSheetPresenter.class, error.getMessage());
                provider.shareToWhatsApp(shareUri);
            }
            // Runs on both branches, so the progress dialog is closed whichever way the callback
            // ends.
            dismissProgressAndShareSheetDialogs();
        });

    }

    @Override
    public void launchMessengerSharing() {
        dialogDisplayer.showProgressDialog(BranchShareSheetPresenter.class.getSimpleName(), R.string.dialog_fetching_share_url);
        // Only the channel label, here "Messenger", differs between the launch methods. Campaign,
        // share type and screen source are the same for every channel.
        LinkProperties linkProperties = BranchUriUtil.createBranchLinkProperties("Messenger", this.campaign,
                this.shareType, this.screenSource, shareUri.toString());
        new BranchUniversalObject().generateShortUrl(activity, linkProperties, (url, error) -> {
            if (error == null) provider.shareToMessenger(Uri.parse(url));
            else{
                provider.shareToMessenger(shareUri);
                LogHelper.d(BranchShareSheetPresenter.class, error.getMessage());
            }
            dismissProgressAndShareSheetDialogs();
        });
    }

    @Override
    public void launchFacebookSharing() {
        dialogDisplayer.showProgressDialog(BranchShareSheetPresenter.class.getSimpleName(), R.string.dialog_fetching_share_url);
        LinkProperties linkProperties = BranchUriUtil.createBranchLinkProperties("Facebook", this.campaign,
                this.shareType, this.screenSource, shareUri.toString());
        new BranchUniversalObject().generateShortUrl(activity, linkProperties, (url, error) -> {
            if (error == null) provider.shareOnFacebook(Uri.parse(url));
            else {
                provider.shareOnFacebook(shareUri);
                LogHelper.d(BranchShareSheetPresenter.class, error.getMessage());
            }
            dismissProgressAndShareSheetDialogs();
        });
    }

    @Override
    public void launchTextMessageSharing(String textMessage) {
        dialogDisplayer.showProgressDialog(BranchShareSheetPresenter.class.getSimpleName(), R.string.dialog_fetching_share_url);
        LinkProperties linkProperties = BranchUriUtil.createBranchLinkProperties("Message", this.campaign,
                this.shareType, this.screenSource, shareUri.toString());
        new BranchUniversalObject().generateShortUrl(activity, linkProperties, (url, error) -> {
            // textMessage is passed through untouched; only the link argument changes between the
            // success path and the fallback.
            if (error == null) provider.startTextMsgIntentChooser(textMessage, Uri.parse(url));
            else {
                provider.startTextMsgIntentChooser(textMessage, shareUri);
                LogHelper.d(BranchShareSheetPresenter.class, error.getMessage());
            }
            dismissProgressAndShareSheetDialogs();
        });
    }

    @Override
    protected void launchEmailShare(String title, String message) {
        // Unlike the other launch methods, this one later dismisses only the progress dialog,
        // leaving the share sheet open after the email chooser starts.
        dialogDisplayer.showProgressDialog(BranchShareSheetPresenter.class.getSimpleName(), R.string.dialog_fetching_share_url);

        LinkProperties linkProperties = BranchUriUtil.createBranchLinkProperties("Email", this.campaign,
                this.shareType, this.screenSource, shareUri.toString());
        new BranchUniversalObject().generateShortUrl(activity, linkProperties, (url, error) -> {
            if (error == null) provider.startEmailIntentChooser(title, message, Uri.parse(url));
            else {
                provider.startEmailIntentChooser(title, message, shareUri);
                LogHelper.d(BranchShareSheetPresenter.class, error.getMessage());
            }
            dialogDisplayer.dismissProgressDialog();
        });
    }

    @Override
    public void launchAndroidSharingIntent(String title, String subject, String message) {
        dialogDisplayer.showProgressDialog(BranchShareSheetPresenter.class.getSimpleName(), R.string.dialog_fetching_share_url);
        // The "Other" label tags links shared through the generic system share chooser.
        LinkProperties linkProperties = BranchUriUtil.createBranchLinkProperties("Other", this.campaign,
                this.shareType, this.screenSource, shareUri.toString());
        new BranchUniversalObject().generateShortUrl(activity, linkProperties, (url, error) -> {
            if (error == null) provider.goToAndroidShare(title, subject, message, Uri.parse(url));
            else {
                // On error the original shareUri is shared, without the debug logging the other
                // methods do.
                provider.goToAndroidShare(title, subject, message, shareUri);
            }
            dismissProgressAndShareSheetDialogs();
        });

    }
}
