/*
 * Defines the dialogs a bump flow can ask its screen to show: confirmation, success, a countdown
 * timer, "not allowed", and several error cases. The nested Impl builds each dialog as a
 * TormeRoDialogFragment subclass and hands it to DialogHelper.show with the host activity's
 * support fragment manager. Impl keeps two pieces of shared state, the host activity and a
 * Callback. Through the Callback it reaches back into the host to reset bump clickability,
 * refresh, or consume a purchase and resubmit. One error dialog also starts BumpSubmitRetryService
 * when its button is tapped.
 */
package com.tormero.android.bump.utils;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;

import com.tormero.android.R;
import com.tormero.android.bump.service.BumpSubmitRetryService;
import com.tormero.android.fragments.dialog.BumpConfirmationDialogFragment;
import com.tormero.android.fragments.dialog.BumpTimerDialogFragment;
import com.tormero.android.fragments.dialog.CheckMarkOverlayIconDialogFragment;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.iab.util.Purchase;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.views.TormeRoDialogInterface;

import org.apache.commons.lang3.StringUtils;

/**
 * Callers pass an image Uri where a dialog shows the listing image, and a server or billing
 * message where a dialog can show one.
 */
public interface BumpDialogCallback
{
    void showBumpConfirmation(String confirmationText, Uri imagePath);
    void showBumpSuccessDialog(Uri imagePath);
    void showGenericBumpError();
    void showGenericContactSupportError();
    void showBumpSubmitFailedWithOUException(String message);
    void showBumpSubmitFailedSupportError(Uri imagePath);
    void showBumpTimer(long millisToRefresh, Uri imagePath);
    void showBumpNotAllowed();
    void showPurchaseFailedBumpError(String message);
    void showPendingConsumeError(Purchase purchase);
    void showConsumeFailedBumpError(String message);

    /**
     * Each method builds a fresh dialog on every call and shows it at once, with no check for a
     * dialog already on screen.
     */
    public static class Impl implements BumpDialogCallback
    {
        /**
         * Builders get this activity's application context, but fallback strings come from
         * getString on the activity, and dialogs attach to its support fragment manager.
         */
        FragmentActivity activity;
        Callback callback;

        /**
         * Host-side hooks that dialogs trigger, either right after showing or from a button tap.
         */
        public interface Callback
        {
            /**
             * Called directly after showBumpConfirmation, showGenericContactSupportError,
             * showBumpNotAllowed and showBumpTimer show their dialogs, not when those dialogs
             * close.
             */
            void resetBumpClickable();
            /**
             * Called only from the timer dialog's button, before that dialog is dismissed.
             */
            void refresh();
            /**
             * Called only from the pending-consume dialog's button, with the Purchase given to
             * showPendingConsumeError.
             */
            void consumeAndSubmitBump(Purchase purchase);
        }

        /**
         * Neither argument is checked for null; a null activity fails on the first dialog, and a
         * null callback fails only in methods that use it.
         */
        public Impl(FragmentActivity activity, Callback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void showBumpSuccessDialog(Uri imagePath) {
            // Display a dialog telling the user about their success.
            TormeRoDialogFragment dialogFragment = new CheckMarkOverlayIconDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.bump_success_dialog_title)
                    .setMessage(R.string.bump_success_dialog_message)
                    .setIcon(imagePath)
                    .setAnalyticScreenViewEvent("BumpSuccessConfirmation")
                    .setButton(R.string.ok, new TormeRoDialogInterface.OnClickListener() {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi) {
                            oudi.dismiss();
                        }
                    }).build();
            // The success dialog calls no Callback method, so the host's bump state is left
            // unchanged here.
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showBumpConfirmation(String confirmationText, Uri imagePath)
        {
            // Unlike the other dialogs, this one comes from a newInstance factory rather than a
            // builder, taking the image first and the text second.
            BumpConfirmationDialogFragment dialogFragment = BumpConfirmationDialogFragment.newInstance(imagePath, confirmationText);
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
            // Clickability is reset as soon as the confirmation is shown, before the user answers
            // it.
            callback.resetBumpClickable();
        }

        @Override
        public void showGenericBumpError()
        {
            // The generic error dialogs reuse the listing_not_found_title resource as their title
            // and differ only in message and button behaviour.
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.listing_not_found_title)
                    .setMessage(R.string.bump_generic_error_message)
                    .setNeutralButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            oudi.dismiss();
                        }
                    })
                    .build();

            // This error does not call resetBumpClickable, unlike showGenericContactSupportError
            // below.
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showGenericContactSupportError()
        {
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.listing_not_found_title)
                    .setMessage(R.string.bump_contact_support)
                    .setNeutralButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            oudi.dismiss();
                        }
                    })
                    .build();

            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
            // Reset happens right after show, so the host can take another tap while this dialog
            // is still open.
            callback.resetBumpClickable();
        }

        @Override
        public void showBumpSubmitFailedWithOUException(String message) {
            // Set a default message if we didn't get one somehow.
            message = StringUtils.isEmpty(message) ? activity.getString(R.string.bump_submit_error_dialog_ou_exception) : message;
            // StringUtils.isEmpty treats both null and "" as empty, so by here message is either
            // the caller's non-empty text or the fallback resource string.
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.listing_not_found_title)
                    .setMessage(message)
                    .setNeutralButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            oudi.dismiss();
                        }
                    })
                    .build();

            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showBumpSubmitFailedSupportError(Uri imagePath)
        {
            // Uses the check-mark overlay builder, which takes the listing image as its icon.
            TormeRoDialogFragment dialogFragment = new CheckMarkOverlayIconDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.bump_submit_error_dialog_title)
                    .setMessage(R.string.bump_submit_error_dialog_message)
                    .setIcon(imagePath)
                    .setButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            // Retry the bump submission in the background.
                            Intent intent = new Intent(activity.getApplicationContext(), BumpSubmitRetryService.class);
                            // Tapping the single button, labelled dismiss, always starts the retry
                            // service before closing. The button therefore means "dismiss and
                            // retry in the background", not a plain close.
                            activity.getApplicationContext().startService(intent);

                            oudi.dismiss();
                        }
                    })
                    .build();

            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showPurchaseFailedBumpError(String message)
        {
            // Set a default message if we didn't get one somehow.
            message = StringUtils.isEmpty(message) ? activity.getString(R.string.bump_submit_error_dialog_purchase_failed) : message;
            // Same fallback as above: a null or empty billing message becomes the purchase-failed
            // resource string.
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.listing_not_found_title)
                    .setMessage(message)
                    .setNeutralButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            oudi.dismiss();
                        }
                    })
                    .build();

            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showPendingConsumeError(final Purchase purchase) {
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.listing_not_found_title)
                    .setMessage(R.string.bump_pending_consume_message)
                    .setNeutralButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi) {
                            oudi.dismiss();
                            // The dialog closes first, then the consume and resubmit runs. Nothing
                            // is consumed unless the user taps this button.
                            callback.consumeAndSubmitBump(purchase);
                        }
                    })
                    .build();

            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showConsumeFailedBumpError(String message) {
            // Set a default message if we didn't get one somehow.
            message = StringUtils.isEmpty(message) ? activity.getString(R.string.bump_contact_support) : message;
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.listing_not_found_title)
                    .setMessage(message)
                    .setNeutralButton(R.string.dismiss, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            oudi.dismiss();
                        }
                    })
                    .build();

            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showBumpNotAllowed()
        {
            // The neutral button's label, bump_not_allowed_button, is also used by the timer
            // dialog, whose button additionally refreshes.
            TormeRoDialogFragment dialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                    .setTitle(R.string.bump_not_allowed_title)
                    .setMessage(R.string.bump_not_allowed_message)
                    .setNeutralButton(R.string.bump_not_allowed_button, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            oudi.dismiss();
                        }
                    })
                    .build();
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
            // Reset follows show, as in showBumpTimer, which is the other case where a bump is
            // refused for now.
            callback.resetBumpClickable();
        }

        /**
         * Displays the bump timer dialog until the next bump is possible.
         */
        @Override
        public void showBumpTimer(long millisToRefresh, Uri imagePath)
        {
            // millisToRefresh is passed to setSystemMillisToRefresh unchanged; how it is read is
            // up to BumpTimerDialogFragment.
            TormeRoDialogFragment dialogFragment = new BumpTimerDialogFragment.Builder(activity.getApplicationContext())
                    .setSystemMillisToRefresh(millisToRefresh)
                    .setImageHeader(imagePath)
                    .setTitle(R.string.bump_timer_dialog_title)
                    .setNeutralButton(R.string.bump_not_allowed_button, new TormeRoDialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(TormeRoDialogInterface oudi)
                        {
                            // Refresh runs before dismiss, so the host reloads while the timer
                            // dialog is still attached.
                            callback.refresh();
                            oudi.dismiss();
                        }
                    })
                    .build();
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
            // Clickability is reset immediately after showing the timer, not when it runs out or
            // is dismissed.
            callback.resetBumpClickable();
        }
    }
}
