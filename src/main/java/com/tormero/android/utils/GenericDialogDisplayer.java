/*
 * Shows progress, error and choice dialogs for one activity and keeps running metrics about them.
 * The interface lists the dialog operations. Its nested Impl holds the activity weakly and fetches
 * it through validateAndFetchActivity before each dialog; that method reports a non-fatal error
 * when the activity is gone, finishing, or not ready for fragment transactions. Progress dialogs
 * are reference-counted by request id, so one spinner serves overlapping requests, and the time it
 * stays up is summed. Error dialogs register a key in a set while visible, which
 * isDisplayingErrorDialog reads. Responses carrying a supported exception context go to a separate
 * exception-dialog controller instead of a plain dialog.
 */
package com.tormero.android.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.binding.boundobjects.BasicError;
import com.tormero.android.binding.boundobjects.DialogInfo;
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.exceptions.OUExceptionDialogController;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialog operations for an activity-scoped helper; Impl, nested below, implements them, and the
 * notes on each declaration describe how Impl carries them out.
 */
public interface GenericDialogDisplayer
{


    /**
     * In Impl, true while at least one error or exception dialog key is registered; dialogs shown
     * through the choice, single-button, dual-button and bound-info paths never register a key and
     * so never make this true.
     */
    boolean isDisplayingErrorDialog();


    /**
     * In Impl, shows the spinner directly without touching the request-id set, so any keyed or
     * unkeyed dismiss that finds that set empty closes it.
     */
    @Deprecated
    void showProgressDialog(int messageResource);


    /**
     * In Impl, the spinner is shown only for the first outstanding request id; later ids just join
     * the set until each one is dismissed.
     */
    void showProgressDialog(String requestId, int messageResource);


    /**
     * Same reference counting as the resource overload but with literal text; when no activity is
     * available on the first call, the id is not recorded.
     */
    void showProgressDialog(String requestId, String message);


    /**
     * Same reference counting, with a timeout message and a cancel listener handed to the
     * activity's own progress dialog.
     */
    void showProgressDialog(String requestId, int messageResource, int timeoutMessageResource, DialogInterface.OnCancelListener onCanceledListener);


    /**
     * Forgets every outstanding request id and hides the spinner at once.
     */
    void dismissProgressDialog();

    /**
     * Removes one request id and hides the spinner only when no ids remain.
     */
    void dismissProgressDialog(String requestId);


    /**
     * Message-only error with an OK button; with no activity nothing appears and nothing is
     * counted.
     */
    void showAppStyleError(String message);


    /**
     * Title and message resources with an OK button that has no listener.
     */
    void showAppStyleError(int titleRes, int messageRes);


    /**
     * The listener is attached to the single OK button rather than to dismissal.
     */
    void showAppStyleError(int titleRes, int messageRes, TormeRoDialogInterface.OnClickListener onClickListener);


    /**
     * Lets the single button carry a custom label resource.
     */
    void showAppStyleError(int titleRes, int messageRes, int dialogButtonTextRes);


    /**
     * Adds a header image and a Cancel button beside the action button; Cancel has no listener of
     * its own.
     */
    void showCancelableAppStyleError(int imageRes, int titleRes, int messageRes, int dialogButtonTextRes, TormeRoDialogInterface.OnClickListener onClickListener);


    /**
     * Same as the image form, without the header.
     */
    void showCancelableAppStyleError(int titleRes, int messageRes, int dialogButtonTextRes, TormeRoDialogInterface.OnClickListener onClickListener);


    void showAppStyleError(String title, String message);


    void showAppStyleError(String title, String message, TormeRoDialogInterface.OnDismissListener onDismissListener);


    /**
     * Title from a resource, message as a string, plus a dismiss listener.
     */
    void showAppStyleError(int titleRes, String message, TormeRoDialogInterface.OnDismissListener onDismissListener);


    void showAppStyleError(int titleRes, String message);


    /**
     * Message-only form with the message resolved from a resource through the activity.
     */
    void showAppStyleError(int messageRes);


    /**
     * Finish-button variants end the activity both on the button tap and through the dismiss
     * listener.
     */
    void showAppStyleErrorDialogWithFinishButton(int titleRes, String message);


    void showAppStyleErrorDialogWithFinishButton(int titleRes, int messageRes);


    void showAppStyleErrorDialogWithFinishButton(String title, String message);


    /**
     * Uses the generic network message as fallback text and the same request id for every call.
     */
    @Deprecated
    void showRetrofitError(RetrofitException error);


    void showRetrofitError(RetrofitException error, String requestId);


    /**
     * Lets the caller pick the fallback message; the title falls back to the generic error title
     * resource.
     */
    void showRetrofitError(RetrofitException error, String requestId, int errorMessageRes);


    /**
     * Shows the given title and message as a plain app-style error, with no exception lookup.
     */
    void showRetrofitError(String errorTitle, String errorMessage);


    /**
     * Exception dialogs shown here are counted and keyed by requestId; otherwise a plain dialog
     * uses the title and message found in the exception, or the given resources in their place.
     */
    void showRetrofitError(RetrofitException error, String requestId, int errorTitleRes, int messageRes);


    /**
     * Falls back to generic title and message resources when the response is null, and to a plain
     * dialog when it lacks a supported exception context.
     */
    void showErrorResponseDialog(ErrorResponse errorResponse);


    /**
     * Same as the one-argument form but lets the caller pick the fallback description.
     */
    void showErrorResponseDialog(ErrorResponse errorResponse, int fallbackErrorMessage);


    /**
     * Shows nothing when the wrapped response carries an inline exception context.
     */
    void showErrorResponseWrapper(ErrorResponseWrapper errorResponseWrapper, int fallbackErrorMessage);


    /**
     * Finish-button variant; plain fallbacks end the activity when closed.
     */
    void showErrorResponseDialogWithFinishButton(ErrorResponse errorResponse, int fallbackErrorMessage);


    /**
     * Generic error title with the generic network message and an OK button.
     */
    void showGenericErrorMessage();


    void showGenericErrorMessageWithFinishButton();


    /**
     * Prefers the primary message and uses the alternate one only when the primary is null.
     */
    void showBasicError(BasicError basicError);


    /**
     * Builds a dialog directly from bound data; it is counted but registers no error key.
     */
    void showBoundDialogInfo(DialogInfo dialogInfo);


    /**
     * Offers to open the blocked user's detail screen or cancel.
     */
    void showBlockedUserDialog(long userId);


    <T> void showRetryNetworkCallDialog(Observable<T> observable, Subscriber<T> callback);


    /**
     * The retry button runs the caller's listener; Cancel finishes the activity.
     */
    void showRetryNetworkCallDialogWithCancelFinishButton(int titleRes, int messageRes, TormeRoDialogInterface.OnClickListener onClickListener);


    <T> void showUIThreadRetryNetworkCallDialog(int titleRes, int messageRes, Observable<T> observable, Subscriber<T> callback);


    /**
     * Like the retrofit error overloads, but plain fallback dialogs finish the activity.
     */
    void showRetrofitErrorDialogWithFinishButton(RetrofitException error, String requestId);


    /**
     * Returns true only when a supported exception dialog was actually handed to the controller;
     * on false the caller must show its own error.
     */
    boolean didShowOUExceptionDialog(RetrofitException error, String requestId);


    /**
     * Milliseconds the progress spinner has been visible, summed over completed intervals since
     * the last clear.
     */
    long getTotalDialogTime();


    /**
     * Counts dialogs on the paths that increment it; progress spinners, the dual-button dialog,
     * the close-button dialog and exception dialogs outside the four-argument showRetrofitError
     * are not counted.
     */
    int getTotalDialogCount();


    /**
     * Zeros the count and the summed time but not a running interval's start, so a spinner that is
     * still up adds its full duration when dismissed.
     */
    void clearLoggedMetrics();


    void showPositiveNegativeChoiceDialog(String title, String spannedDescription, String positiveButtonText, TormeRoDialogInterface.OnClickListener positiveOptionsListener, String negativeButtonText, TormeRoDialogInterface.OnClickListener negativeOptionsListener);


    void showPositiveNegativeChoiceDialog(String title, String spannedDescription, String positiveButtonText, TormeRoDialogInterface.OnClickListener positiveOptionsListener, String negativeButtonText, TormeRoDialogInterface.OnClickListener negativeOptionsListener, TormeRoDialogInterface.OnDismissListener dismissListener);


    /**
     * Full form; the two shorter string overloads pass a null dismiss listener and no title
     * truncation.
     */
    void showPositiveNegativeChoiceDialog(String title, String spannedDescription, String positiveButtonText, TormeRoDialogInterface.OnClickListener positiveOptionsListener, String negativeButtonText, TormeRoDialogInterface.OnClickListener negativeOptionsListener, TormeRoDialogInterface.OnDismissListener dismissListener, boolean truncateTitleAfterOneLine);


    /**
     * Resource form; unlike the string forms it takes no dismiss listener or truncation flag.
     */
    void showPositiveNegativeChoiceDialog(int titleRes, int spannedDescription, int positiveButtonText, TormeRoDialogInterface.OnClickListener positiveOptionsListener, int negativeButtonText, TormeRoDialogInterface.OnClickListener negativeOptionsListener);


    /**
     * Title and bottom button come from resources, body and top button text from strings; both
     * buttons report to one listener.
     */
    void showDualNeutralButtonsDialog(int titleRes, String spannedDescription, String topButtonText, int bottomButtonTextRes, TormeRoDualNeutralButtonsFragment.OUNeutralButtonsFragmentClickListener clickListener);


    /**
     * One positive button carrying the caller's listener.
     */
    void showSingleButtonDialog(int titleRes, int spannedDescription, int buttonText, TormeRoDialogInterface.OnClickListener clickListener);


    /**
     * Adds a close icon and uses a neutral button rather than a positive one.
     */
    void showSingleButtonDialogWithCloseButton(int titleRes, int spannedDescription, int buttonText, TormeRoDialogInterface.OnClickListener clickListener);


    /**
     * Image header above the title, the message and one positive button.
     */
    void showSingleButtonDialogWithImageHeader(int headerImage, String title, int description, int buttonText, TormeRoDialogInterface.OnClickListener clickListener);


    void showSingleButtonDialogWithImageHeader(int headerImage, int title, int description, int buttonText, TormeRoDialogInterface.OnClickListener clickListener);


    /**
     * Holds its activity weakly, so a retained helper never keeps a destroyed activity alive; each
     * call fetches it again and returns, or builds nothing, when it is gone. The fields are
     * unsynchronized and fragment transactions belong on the main thread, so calls should come
     * from that thread.
     */
    class Impl implements GenericDialogDisplayer
    {
        /**
         * Request ids of progress requests still running; the spinner is shown when the set goes
         * from empty to non-empty and hidden when it becomes empty again. Because it is a set, a
         * repeated id counts once and one dismiss clears it.
         */
        private final Set<String> progressDialogKeys;
        /**
         * Keys of error dialogs now visible: random UUIDs for app-style dialogs, and request ids
         * or the screen's analytics identifier for exception dialogs. Each key is removed by its
         * dialog's dismiss callback.
         */
        private final Set<String> errorDialogKeys;
        /**
         * Weak so this helper never keeps the activity alive; get() returns null once the activity
         * has been collected.
         */
        private WeakReference<BaseTormeRoActivity> activityRef;
        /**
         * Decides which exception contexts get a dedicated dialog, and shows those dialogs.
         */
        private OUExceptionDialogController ouExceptionDialogController;
        /**
         * Dialogs shown since the last clearLoggedMetrics; rises only where a method increments it
         * explicitly or through verifyAndShowDialogFragment.
         */
        int dialogCount = 0;
        /**
         * Summed milliseconds of completed progress-spinner intervals.
         */
        long totalDialogTime = 0;
        /**
         * Start time of the progress-dialog interval now running, in elapsed-realtime milliseconds. The
         * value 0 means no interval is running, and both the timer start and the dismiss path rely
         * on that.
         */
        long currentDialogStartTime = 0;
        Picasso picasso;

        /**
         * Captures the activity weakly; both key sets start empty and the metrics start at zero.
         */
        public Impl(BaseTormeRoActivity activity, Picasso picasso) {
            progressDialogKeys = new HashSet<>();
            errorDialogKeys = new HashSet<>();
            this.picasso = picasso;
            activityRef = new WeakReference<>(activity);
            ouExceptionDialogController = new OUExceptionDialogController();
        }

        @Override
        public void showProgressDialog(String requestId, int messageResource)
        {
            // Example: id a arriving while the set is empty shows one spinner and leaves {a}; b
            // then only joins, giving {a, b}; dismissing a keeps the spinner, and dismissing b
            // hides it.
            if (progressDialogKeys.isEmpty())
            {
                // Delegates to the unkeyed overload, which also starts the timer.
                showProgressDialog(messageResource);
            }
            // Recorded whether or not the delegate managed to show the spinner.
            progressDialogKeys.add(requestId);
        }

        @Override
        public void showProgressDialog(String requestId, String message)
        {
            if (progressDialogKeys.isEmpty())
            {
                // Fetched only when this request would be the first; later requests reuse the
                // spinner already up.
                BaseTormeRoActivity activity = validateAndFetchActivity();
                if (activity != null)
                {
                    activity.showProgressDialog(message, false);
                    startDialogMetricsTimer();
                }
                else
                {
                    // With no activity, returns before recording the id, so the set stays empty
                    // and the next call tries to show again.
                    return;
                }
            }
            // Duplicates collapse, so the same id shown twice is cleared by one dismiss.
            progressDialogKeys.add(requestId);
        }

        @Override
        public void dismissProgressDialog(String requestId)
        {
            // Removing an absent id changes nothing; if the set is then empty the spinner is still
            // hidden, which also closes one opened by the unkeyed overload.
            progressDialogKeys.remove(requestId);
            if (progressDialogKeys.isEmpty())
            {
                dismissProgressDialogInternal();
            }
        }

        @Override
        public void showProgressDialog(int messageResource)
        {
            // Ignores the request-id set entirely; the keyed resource overload calls it for its
            // first id.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                activity.showProgressDialog(messageResource);
                // The timer starts only after the activity was handed the dialog, so a failed
                // fetch adds no time.
                startDialogMetricsTimer();
            }
        }

        /**
         * Starts the visible-time interval unless one is already running, so repeated show calls
         * keep the earliest start.
         */
        private void startDialogMetricsTimer()
        {
            if (currentDialogStartTime == 0)
            {
                // This clock counts elapsed time since boot, so a dialog up for 3 seconds adds
                // about 3000 ms even while the thread is mostly idle.
                currentDialogStartTime = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void showProgressDialog(String requestId, int messageResource, int timeoutMessageResource, DialogInterface.OnCancelListener onCanceledListener)
        {
            if (progressDialogKeys.isEmpty())
            {
                // Same first-request rule as the other keyed overloads; the timeout message and
                // cancel listener go to the activity unchanged.
                BaseTormeRoActivity activity = validateAndFetchActivity();
                if (activity != null)
                {
                    activity.showProgressDialog(messageResource, timeoutMessageResource, onCanceledListener);
                    startDialogMetricsTimer();
                }
                else
                {
                    return;
                }
            }
            progressDialogKeys.add(requestId);
        }

        @Override
        public void dismissProgressDialog()
        {
            // Every outstanding id is forgotten, so later keyed dismisses of those ids find the
            // set empty and call the hide path again.
            progressDialogKeys.clear();
            dismissProgressDialogInternal();
        }

        /**
         * Hides the spinner and closes the timing interval. Example: shown at elapsed 10000 ms and
         * hidden at 13500 ms adds 3500 ms to totalDialogTime and resets the start to 0.
         */
        private void dismissProgressDialogInternal()
        {
            BaseTormeRoActivity activity = activityRef.get();
            if (activity != null)
            {
                activity.dismissProgressBar();

                // it could be 0 if no dialog was shown since the timer was last reset, no need to update in that case
                if (currentDialogStartTime != 0)
                {
                    totalDialogTime += SystemClock.elapsedRealtime() - currentDialogStartTime;
                    currentDialogStartTime = 0;
                }
            }
            else
            {
                // The interval is discarded rather than added, and the reset lets the next show
                // start a fresh one.
                currentDialogStartTime = 0;
                DeveloperUtil.Assert(false, "Attempting to dismiss a dialog after activity was destroyed!");
            }
        }

        @Override
        public void showAppStyleError(int titleRes, int messageRes)
        {
            // getBasicBuilder returns null without an activity, and verifyAndShowDialogFragment
            // then shows and counts nothing.
            verifyAndShowDialogFragment(getBasicBuilder(titleRes, messageRes, null), null);
        }

        @Override
        public void showAppStyleError(int titleRes, int messageRes, int dialogButtonTextRes)
        {
            verifyAndShowDialogFragment(getBasicBuilder(titleRes, messageRes, dialogButtonTextRes, null), null);
        }

        @Override
        public void showAppStyleError(int titleRes, int messageRes, TormeRoDialogInterface.OnClickListener onClickListener)
        {
            // The listener goes on the OK button; dismissal handling comes from
            // verifyAndShowDialogFragment.
            verifyAndShowDialogFragment(getBasicBuilder(titleRes, messageRes, onClickListener), null);
        }

        @Override
        public void showAppStyleError(String title, String message, TormeRoDialogInterface.OnDismissListener onDismissListener)
        {
            TormeRoDialogFragment.Builder builder = getBasicBuilder(title, message);
            // Guards against getBasicBuilder's null result when the activity is gone; the null
            // then passes on and is ignored.
            if (builder != null)
            {
                builder.setDialogDismissListener(onDismissListener);
            }
            verifyAndShowDialogFragment(builder, null);
        }

        @Override
        public void showAppStyleError(int titleRes, String message, TormeRoDialogInterface.OnDismissListener onDismissListener)
        {
            // The title is passed as null and set from the resource afterwards, since this
            // getBasicBuilder overload takes only string text.
            TormeRoDialogFragment.Builder builder = getBasicBuilder(null, message);
            if (builder != null)
            {
                builder.setTitle(titleRes)
                       .setDialogDismissListener(onDismissListener);
            }
            verifyAndShowDialogFragment(builder, null);
        }

        @Override
        public void showCancelableAppStyleError(int titleRes, int messageRes, int dialogButtonTextRes, TormeRoDialogInterface.OnClickListener onClickListener)
        {
            TormeRoDialogFragment.Builder builder = getBasicBuilder(titleRes, messageRes, dialogButtonTextRes, onClickListener);
            if (builder != null)
            {
                // Cancel has no listener of its own; the dismiss wiring added by
                // verifyAndShowDialogFragment still releases the error key.
                builder.setNegativeButton(R.string.cancel, null);
            }
            verifyAndShowDialogFragment(builder, null);
        }

        @Override
        public void showCancelableAppStyleError(int imageRes, int titleRes, int messageRes, int dialogButtonTextRes, TormeRoDialogInterface.OnClickListener onClickListener)
        {
            TormeRoDialogFragment.Builder builder = getBasicBuilder(titleRes, messageRes, dialogButtonTextRes, onClickListener);
            if (builder != null)
            {
                // Same as the four-argument form, plus an image header set on the builder.
                builder.setImageHeader(imageRes)
                       .setNegativeButton(R.string.cancel, null);
            }
            verifyAndShowDialogFragment(builder, null);
        }

        @Override
        public void showAppStyleError(final int titleRes, final String message)
        {
            // The activity is needed to resolve titleRes into a string; the three-argument
            // verifyAndShowDialogFragment then reuses it instead of fetching again.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                verifyAndShowDialogFragment(activity, getBasicBuilder(activity.getString(titleRes), message), null);
            }
        }

        @Override
        public void showAppStyleError(String message)
        {
            verifyAndShowDialogFragment(getBasicBuilder(null, message), null);
        }

        @Override
        public void showAppStyleError(int messageRes)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                // The message resource is resolved through the activity and the title is left
                // null.
                verifyAndShowDialogFragment(activity, getBasicBuilder(null, activity.getString(messageRes)), null);
            }
        }

        @Override
        public void showAppStyleError(String title, String message)
        {
            verifyAndShowDialogFragment(getBasicBuilder(title, message), null);
        }

        @Override
        public void showAppStyleErrorDialogWithFinishButton(int titleRes, String message)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                // Built directly rather than through getBasicBuilder because the title is a
                // resource while the message is a string. The OK button and the dismiss listener
                // both call finish(), so the activity ends whether the dialog is closed by OK or
                // otherwise dismissed.
                verifyAndShowDialogFragment(activity, new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                                                                               .setTitle(titleRes)
                                                                               .setMessage(message)
                                                                               .setNeutralButton(R.string.dialog_ok,
                                                                                                 (oudi) -> activity.finish()),
                                            (oudi) -> activity.finish());
            }
        }

        @Override
        public void showAppStyleErrorDialogWithFinishButton(int titleRes, int messageRes)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                // The captured activity is used in both lambdas, which run later when the dialog
                // is clicked or dismissed.
                verifyAndShowDialogFragment(activity,
                                            getBasicBuilder(titleRes,
                                                            messageRes,
                                                            (oudi) -> activity.finish()),
                                            (oudi) -> activity.finish());
            }
        }

        @Override
        public void showAppStyleErrorDialogWithFinishButton(String title, String message)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                // Same as the resource-title variant, but with a string title.
                verifyAndShowDialogFragment(activity, new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                                                                               .setTitle(title)
                                                                               .setMessage(message)
                                                                               .setNeutralButton(R.string.dialog_ok,
                                                                                                 (oudi) -> activity.finish()),
                                            (oudi) -> activity.finish());
            }
        }

        @Override
        public void showRetrofitError(RetrofitException error)
        {
            // Every call through this overload uses the same request id, so exception dialogs it
            // shows share one key in errorDialogKeys.
            showRetrofitError(error, "");
        }

        @Override
        public void showRetrofitError(RetrofitException error, String requestId)
        {
            // The fallback message is the generic network error; the three-argument overload
            // supplies the generic title.
            showRetrofitError(error, requestId, R.string.network_generic_error_message);
        }

        @Override
        public void showRetrofitError(String errorTitle, String errorMessage)
        {
            // No exception lookup; equivalent to showAppStyleError with the two strings.
            showAppStyleError(errorTitle, errorMessage);
        }

        @Override
        public void showErrorResponseDialog(ErrorResponse errorResponse)
        {
            showErrorResponseDialog(errorResponse, R.string.network_generic_error_message);
        }

        @Override
        public void showErrorResponseWrapper(ErrorResponseWrapper errorResponseWrapper, int fallbackErrorMessage)
        {
            // Only responses without an inline exception context are shown here; a null response
            // also passes and ends in the chosen method's generic fallback. Responses with an
            // inline context produce no dialog from this method.
            if (errorResponseWrapper.getErrorResponse() == null || errorResponseWrapper.getErrorResponse().getOUExceptionInlineContext() == null)
            {
                // The wrapper's flag chooses between a dialog that finishes the activity and a
                // plain one.
                if (errorResponseWrapper.getFinishAfterErrorDialog())
                {
                    showErrorResponseDialogWithFinishButton(errorResponseWrapper.getErrorResponse(), fallbackErrorMessage);
                }
                else
                {
                    showErrorResponseDialog(errorResponseWrapper.getErrorResponse(), fallbackErrorMessage);
                }
            }
        }

        @Override
        public void showBasicError(BasicError basicError)
        {
            // Example: finish flag true with a null primary message shows the alternate message in
            // a finish-button dialog.
            if (basicError.getFinishAfterErrorDialog())
            {
                if (basicError.getErrorMessage() != null)
                {
                    showAppStyleErrorDialogWithFinishButton(basicError.getErrorTitle(), basicError.getErrorMessage());
                }
                else
                {
                    showAppStyleErrorDialogWithFinishButton(basicError.getErrorTitle(), basicError.getAltErrorMessage());
                }
            }
            else
            {
                if (basicError.getErrorMessage() != null)
                {
                    showAppStyleError(basicError.getErrorTitle(), basicError.getErrorMessage());
                }
                else
                {
                    showAppStyleError(basicError.getErrorTitle(), basicError.getAltErrorMessage());
                }
            }
        }

        @Override
        public void showBoundDialogInfo(DialogInfo dialogInfo)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                // Counted before the dialog is built. This path bypasses
                // verifyAndShowDialogFragment, so no error key is added and
                // isDisplayingErrorDialog is unaffected.
                dialogCount++;
                TormeRoDialogFragment.Builder tormeRoDialogBuilder = new TormeRoDialogFragment.Builder(activity.getApplicationContext());
                // Touch-outside cancelation and title truncation come straight from the bound
                // object.
                tormeRoDialogBuilder.setCancelOnTouchOutside(dialogInfo.getDismissOnTouchOutside())
                                    .setTruncateTitleAfterOneLine(dialogInfo.getTruncateTitle())
                                    .setTitle(dialogInfo.getTitle())
                                    .setMessage(dialogInfo.getMessage());

                // Each button is added only if present; its click action, when not null, runs
                // before the dialog is dismissed.
                if (dialogInfo.getPositiveButton() != null)
                {
                    tormeRoDialogBuilder.setPositiveButton(dialogInfo.getPositiveButton().getTitle(), (oudi) -> {
                        if (dialogInfo.getPositiveButton().getClickAction() != null)
                        {
                            dialogInfo.getPositiveButton().getClickAction().invoke();
                        }
                        oudi.dismiss();
                    });
                }

                if (dialogInfo.getNegativeButton() != null)
                {
                    tormeRoDialogBuilder.setNegativeButton(dialogInfo.getNegativeButton().getTitle(), (oudi) -> {
                        if (dialogInfo.getNegativeButton().getClickAction() != null)
                        {
                            dialogInfo.getNegativeButton().getClickAction().invoke();
                        }
                        oudi.dismiss();
                    });
                }

                if (dialogInfo.getNeutralButton() != null)
                {
                    tormeRoDialogBuilder.setNeutralButton(dialogInfo.getNeutralButton().getTitle(), (oudi) -> {
                        if (dialogInfo.getNeutralButton().getClickAction() != null)
                        {
                            dialogInfo.getNeutralButton().getClickAction().invoke();
                        }
                        oudi.dismiss();
                    });
                }

                if (dialogInfo.getOnDismissListener() != null)
                {
                    // The Kotlin function's Unit result is discarded; the listener only forwards
                    // the dismiss event.
                    tormeRoDialogBuilder.setDialogDismissListener((oudi) -> {
                        Unit unit = dialogInfo.getOnDismissListener().invoke();
                    });
                }
                // Shown through DialogHelper directly, without the UUID key and button wiring that
                // verifyAndShowDialogFragment adds.
                DialogHelper.show(tormeRoDialogBuilder.build(), activity.getSupportFragmentManager());
            }
        }

        @Override
        public void showErrorResponseDialogWithFinishButton(ErrorResponse errorResponse, int fallbackErrorMessage)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            // A null response or a missing activity both lead to the generic finish-button error;
            // with no activity, that fallback fetches again and shows nothing.
            if (errorResponse != null && activity != null)
            {
                // Only a present and supported context goes to the controller; anything else gets
                // a plain finish-button dialog.
                if (errorResponse.getOUExceptionContext() != null
                    && ouExceptionDialogController.isOUExceptionContextSupported(errorResponse.getOUExceptionContext()))
                {
                    // The screen's analytics identifier serves as the key, so two such dialogs on
                    // one screen share a single set entry and the first dismiss removes it.
                    ouExceptionDialogController.showOUExceptionDialog(activity.getSupportFragmentManager(),
                                                                      errorResponse.getOUExceptionContext(),
                                                                      activity.getNavigator().getAnalyticsIdentifier(),
                                                                      (oudi) -> {
                                                                          errorDialogKeys.remove(activity.getNavigator().getAnalyticsIdentifier());
                                                                      });
                    errorDialogKeys.add(activity.getNavigator().getAnalyticsIdentifier());
                }
                else
                {
                    // fall back on just dialog with finish button
                    showAppStyleErrorDialogWithFinishButton(errorResponse.getErrorTitle(activity.getString(R.string.network_generic_error_title)),
                                                            errorResponse.getErrorDescription(activity.getString(fallbackErrorMessage)));
                }
            }
            else
            {
                // Fall back on printing a generic error message
                showGenericErrorMessageWithFinishButton();
            }
        }

        @Override
        public void showErrorResponseDialog(ErrorResponse errorResponse, int fallbackErrorMessage)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            // Same routing as the finish-button variant, but the plain fallbacks leave the
            // activity running.
            if (errorResponse != null && activity != null)
            {
                if (errorResponse.getOUExceptionContext() != null
                    && ouExceptionDialogController.isOUExceptionContextSupported(errorResponse.getOUExceptionContext()))
                {
                    ouExceptionDialogController.showOUExceptionDialog(activity.getSupportFragmentManager(),
                                                                      errorResponse.getOUExceptionContext(),
                                                                      activity.getNavigator().getAnalyticsIdentifier(),
                                                                      (oudi) -> {
                                                                          errorDialogKeys.remove(activity.getNavigator().getAnalyticsIdentifier());
                                                                      });
                    errorDialogKeys.add(activity.getNavigator().getAnalyticsIdentifier());
                }
                else
                {
                    // fall back on just a plain error dialog
                    showAppStyleError(errorResponse.getErrorTitle(activity.getString(R.string.network_generic_error_title)),
                                      errorResponse.getErrorDescription(activity.getString(fallbackErrorMessage)));
                }
            }
            else
            {
                // Fall back on printing a generic error message
                showGenericErrorMessage();
            }
        }

        @Override
        public void showGenericErrorMessageWithFinishButton()
        {
            // Generic resources routed through getBasicBuilder, so the activity check still
            // applies.
            showAppStyleErrorDialogWithFinishButton(R.string.generic_error_title, R.string.network_generic_error_message);
        }

        @Override
        public void showGenericErrorMessage()
        {
            showAppStyleError(R.string.generic_error_title, R.string.network_generic_error_message);
        }

        @Override
        public void showBlockedUserDialog(long userId)
        {
            // Fetched once and captured for the OK action, which builds an intent carrying the
            // user id and the current screen's analytics identifier.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            // The int-resource choice overload runs its own activity check and returns before
            // showing when there is no activity.
            showPositiveNegativeChoiceDialog(R.string.unable_to_send_message,
                                             R.string.recently_blocked_user,
                                             R.string.dialog_ok,
                                             (oudi) -> {
                                                 Intent i = new Intent(activity, UserDetailActivity.class);
                                                 i.putExtra("userId", userId);
                                                 i.putExtra("originScreenViewKey",
                                                            activity.getNavigator().getAnalyticsIdentifier());
                                                 activity.startActivity(i);
                                             },
                                             R.string.cancel,
                                             TormeRoDialogInterface::dismiss);
        }

        @Override
        public <T> void showRetryNetworkCallDialog(Observable<T> observable, Subscriber<T> callback)
        {
            // Uses the private overload so the button shows the retry label rather than the
            // generic try-again one.
            showUIThreadRetryNetworkCallDialog(R.string.network_error_title,
                                               R.string.network_error_message,
                                               R.string.network_error_retry,
                                               observable,
                                               callback);
        }

        @Override
        public void showRetryNetworkCallDialogWithCancelFinishButton(int titleRes,
                                                                     int messageRes,
                                                                     TormeRoDialogInterface.OnClickListener onClickListener)
        {
            // Checked here and again inside getBasicBuilder; with no activity nothing is built or
            // shown.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                TormeRoDialogFragment.Builder builder = getBasicBuilder(titleRes, messageRes, R.string
                        .network_error_retry, onClickListener);
                if (builder != null)
                {
                    // Cancel finishes the captured activity, while the retry button runs the
                    // caller's listener.
                    builder.setNegativeButton(R.string.cancel, (oudi) -> activity.finish());
                }
                verifyAndShowDialogFragment(builder, null);
            }
        }

        @Override
        public <T> void showUIThreadRetryNetworkCallDialog(int titleRes,
                                                           int messageRes,
                                                           Observable<T> observable,
                                                           Subscriber<T> retryCallback)
        {
            // The public form fixes the button label to the generic try-again string.
            showUIThreadRetryNetworkCallDialog(titleRes,
                                               messageRes,
                                               R.string.generic_error_try_again,
                                               observable,
                                               retryCallback);
        }

        /**
         * The retry button resubscribes to the given observable, with work on the IO scheduler and
         * delivery on the main thread, and then dismisses the dialog. Building the dialog
         * subscribes nothing, so no work starts until retry is tapped.
         */
        private <T> void showUIThreadRetryNetworkCallDialog(final int titleRes,
                                                            final int messageRes,
                                                            final int buttonText,
                                                            final Observable<T> observable,
                                                            final Subscriber<T> retryCallback)
        {
            TormeRoDialogFragment.Builder builder = getBasicBuilder(titleRes, messageRes, buttonText, (oudi) -> {
                // subscribeOn moves the subscription onto IO threads and observeOn returns results
                // to the main thread, so the callback may update views.
                observable.subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(retryCallback);
                // Dismissed right after subscribing; the call keeps running without the dialog.
                oudi.dismiss();
            });

            if (builder != null)
            {
                // Cancel has no listener, so declining never subscribes the observable.
                builder.setNegativeButton(R.string.cancel, null);
            }
            verifyAndShowDialogFragment(builder, null);
        }

        /**
         * Defaults the button label to OK.
         */
        private TormeRoDialogFragment.Builder getBasicBuilder(int titleRes,
                                                              int messageRes,
                                                              TormeRoDialogInterface.OnClickListener onClickListener)
        {
            return getBasicBuilder(titleRes, messageRes, R.string.dialog_ok, onClickListener);
        }

        /**
         * Returns null when no activity is available, and every caller has to handle that; the
         * builder gets the application context rather than the activity.
         */
        private TormeRoDialogFragment.Builder getBasicBuilder(int titleRes,
                                                              int messageRes,
                                                              int dialogButtonTextRes,
                                                              TormeRoDialogInterface.OnClickListener onClickListener)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                return new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                        .setTitle(titleRes)
                        .setMessage(messageRes)
                        .setNeutralButton(dialogButtonTextRes, onClickListener);
            }

            return null;
        }

        /**
         * String form; the OK button has no listener.
         */
        private TormeRoDialogFragment.Builder getBasicBuilder(String title, String message)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                return new TormeRoDialogFragment.Builder(activity.getApplicationContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setNeutralButton(R.string.dialog_ok, null);
            }

            return null;
        }

        /**
         * Central path for app-style dialogs. It tags each dialog with a fresh UUID key held in
         * errorDialogKeys until the dismiss callback removes it, runs any caller listener before
         * that removal, and counts the dialog. A null activity or a null builder means nothing is
         * shown or counted.
         */
        private void verifyAndShowDialogFragment(BaseTormeRoActivity activity,
                                                 TormeRoDialogFragment.Builder builder,
                                                 TormeRoDialogInterface.OnDismissListener onDismissListener)
        {
            if (activity != null && builder != null)
            {
                // A random key per dialog keeps dialogs shown at the same time distinct in the
                // set.
                final String key = UUID.randomUUID().toString();

                // Installs a wrapping dismiss listener: the caller's listener runs first, then the
                // key is released.
                builder.dismissOnAnyButtonClick().setDialogDismissListener((oudi) -> {
                    if (onDismissListener != null)
                    {
                        onDismissListener.onDismiss(oudi);
                    }

                    if (key != null)
                    {
                        errorDialogKeys.remove(key);
                    }
                });
                TormeRoDialogFragment tormeRoDialog = builder.build();
                // Registered before showing, so isDisplayingErrorDialog is already true while the
                // fragment transaction is pending.
                errorDialogKeys.add(key);
                DialogHelper.show(tormeRoDialog, activity.getSupportFragmentManager());
                // Counted only after DialogHelper.show returns.
                dialogCount++;
            }
        }

        private void verifyAndShowDialogFragment(TormeRoDialogFragment.Builder builder,
                                                 TormeRoDialogInterface.OnDismissListener onDismissListener)
        {
            // Fetches the activity again; overloads that already hold one call the three-argument
            // form to avoid a second fetch and a second report.
            verifyAndShowDialogFragment(validateAndFetchActivity(), builder, onDismissListener);
        }

        @Override
        public void showRetrofitError(RetrofitException error, String requestId, int messageRes)
        {
            // The generic error title resource fills in the title.
            showRetrofitError(error, requestId, R.string.generic_error_title, messageRes);
        }

        @Override
        public void showRetrofitErrorDialogWithFinishButton(RetrofitException error, String requestId)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                ErrorResponse ouException = ErrorHelper.getOUException(error);
                // ErrorHelper extracts the error response from the exception and then its
                // exception context; an unsupported context gives a plain finish-button dialog.
                OUExceptionContext ouExceptionContext = ErrorHelper.getOUExceptionContext(ouException);

                if (!ouExceptionDialogController.isOUExceptionContextSupported(ouExceptionContext))
                {
                    // fall back on just dialog with finish button
                    showAppStyleErrorDialogWithFinishButton(ErrorHelper.getErrorTitle(ouException,
                                                                                      activity.getString(R.string.generic_error_title)),
                                                            ErrorHelper.getErrorMessage(ouException,
                                                                                        activity.getString(R.string.network_generic_error_message)));
                }
                else
                {
                    // Keyed by the caller's request id rather than the screen identifier; the
                    // dismiss callback releases it.
                    ouExceptionDialogController.showOUExceptionDialog(activity.getSupportFragmentManager(),
                                                                      ouExceptionContext,
                                                                      requestId,
                                                                      (oudi) -> {
                                                                          errorDialogKeys.remove(requestId);
                                                                      });
                    errorDialogKeys.add(requestId);
                }
            }
        }

        @Override
        public void showRetrofitError(RetrofitException error, String requestId, int titleRes, int messageRes)
        {
            // With no activity, nothing is shown or counted.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity != null)
            {
                ErrorResponse ouException = ErrorHelper.getOUException(error);
                OUExceptionContext ouExceptionContext = ErrorHelper.getOUExceptionContext(ouException);

                if (!ouExceptionDialogController.isOUExceptionContextSupported(ouExceptionContext))
                {
                    // Goes through showAppStyleError, which counts the dialog and registers a UUID
                    // key.
                    showRetrofitError(ErrorHelper.getErrorTitle(ouException,
                                                                activity.getString(titleRes)),
                                      ErrorHelper.getErrorMessage(ouException,
                                                                  activity.getString(messageRes)));
                }
                else
                {
                    ouExceptionDialogController.showOUExceptionDialog(activity.getSupportFragmentManager(),
                                                                      ouExceptionContext,
                                                                      requestId,
                                                                      (oudi) -> {
                                                                          errorDialogKeys.remove(requestId);
                                                                      });
                    errorDialogKeys.add(requestId);
                    // Counted here because the controller dialog does not pass through
                    // verifyAndShowDialogFragment.
                    dialogCount++;
                }
            }
        }

        @Override
        public boolean didShowOUExceptionDialog(RetrofitException error, String requestId)
        {
            // Lets a caller try the exception dialog first and fall back to its own handling on
            // false, including when the activity is gone.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return false;
            }
            ErrorResponse ouException = ErrorHelper.getOUException(error);
            OUExceptionContext ouExceptionContext = ErrorHelper.getOUExceptionContext(ouException);
            if (ouExceptionDialogController.isOUExceptionContextSupported(ouExceptionContext))
            {
                ouExceptionDialogController.showOUExceptionDialog(activity.getSupportFragmentManager(),
                                                                  ouExceptionContext,
                                                                  requestId,
                                                                  (oudi) -> {
                                                                      errorDialogKeys.remove(requestId);
                                                                  });
                errorDialogKeys.add(requestId);
                return true;
            }

            return false;
        }

        @Override
        public boolean isDisplayingErrorDialog()
        {
            // True while any key is present; keys are removed only by dismiss callbacks.
            return !errorDialogKeys.isEmpty();
        }

        @Override
        public long getTotalDialogTime()
        {
            return totalDialogTime;
        }

        @Override
        public int getTotalDialogCount()
        {
            return dialogCount;
        }

        @Override
        public void clearLoggedMetrics()
        {
            dialogCount = 0;
            totalDialogTime = 0;
        }

        @Override
        public void showPositiveNegativeChoiceDialog(String title,
                                                     String spannedDescription,
                                                     String positiveButtonText,
                                                     TormeRoDialogInterface.OnClickListener positiveOptionsListener,
                                                     String negativeButtonText,
                                                     TormeRoDialogInterface.OnClickListener negativeOptionsListener)
        {
            // Defaults: no dismiss listener, and the title is not truncated.
            showPositiveNegativeChoiceDialog(title,
                                             spannedDescription,
                                             positiveButtonText,
                                             positiveOptionsListener,
                                             negativeButtonText,
                                             negativeOptionsListener,
                                             null,
                                             false);
        }

        @Override
        public void showPositiveNegativeChoiceDialog(String title, String spannedDescription,
                                                     String positiveButtonText,
                                                     TormeRoDialogInterface.OnClickListener positiveOptionsListener,
                                                     String negativeButtonText,
                                                     TormeRoDialogInterface.OnClickListener negativeOptionsListener,
                                                     TormeRoDialogInterface.OnDismissListener dismissListener)
        {
            // Passes the dismiss listener through; the title is still not truncated.
            showPositiveNegativeChoiceDialog(title,
                                             spannedDescription,
                                             positiveButtonText,
                                             positiveOptionsListener,
                                             negativeButtonText,
                                             negativeOptionsListener,
                                             dismissListener,
                                             false);
        }

        @Override
        public void showPositiveNegativeChoiceDialog(String title,
                                                     String spannedDescription,
                                                     String positiveButtonText,
                                                     TormeRoDialogInterface.OnClickListener positiveOptionsListener,
                                                     String negativeButtonText,
                                                     TormeRoDialogInterface.OnClickListener negativeOptionsListener,
                                                     TormeRoDialogInterface.OnDismissListener dismissListener,
                                                     boolean truncateTitleAfterOneLine)
        {
            // With no activity, returns before counting.
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            // Counted before build and show; no error key is registered on this path.
            dialogCount++;
            TormeRoDialogFragment.Builder tormeRoDialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext());

            tormeRoDialogFragment.setTitle(title)
                                 .setMessage(spannedDescription)
                                 .setPositiveButton(positiveButtonText, positiveOptionsListener)
                                 .setNegativeButton(negativeButtonText, negativeOptionsListener)
                                 .setTruncateTitleAfterOneLine(truncateTitleAfterOneLine);
            // Set only when supplied, otherwise leaving the builder's own default.
            if (dismissListener != null)
            {
                tormeRoDialogFragment.setDialogDismissListener(dismissListener);
            }

            DialogHelper.show(tormeRoDialogFragment.build(), activity.getSupportFragmentManager());
        }

        @Override
        public void showDualNeutralButtonsDialog(int titleRes,
                                                 String spannedDescription,
                                                 String topButtonText,
                                                 int bottomButtonTextRes,
                                                 TormeRoDualNeutralButtonsFragment.OUNeutralButtonsFragmentClickListener clickListener)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            // The dual-button fragment is configured through chained setters and shown without
            // counting and without an error key.
            TormeRoDualNeutralButtonsFragment dialogFragment = TormeRoDualNeutralButtonsFragment.newInstance()
                                                                                                .setTitleText(titleRes)
                                                                                                .setBodyText(spannedDescription)
                                                                                                .setTopButtonText(
                                                                                                        topButtonText)
                                                                                                .setBottomButtonText(
                                                                                                        bottomButtonTextRes)
                                                                                                .setFragmentClickListener(
                                                                                                        clickListener);
            DialogHelper.show(dialogFragment, activity.getSupportFragmentManager());
        }

        @Override
        public void showPositiveNegativeChoiceDialog(int titleRes,
                                                     int spannedDescription,
                                                     int positiveButtonText,
                                                     TormeRoDialogInterface.OnClickListener positiveOptionsListener,
                                                     int negativeButtonText,
                                                     TormeRoDialogInterface.OnClickListener negativeOptionsListener)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            // Counted like the string form; the builder resolves the resources.
            dialogCount++;
            TormeRoDialogFragment.Builder tormeRoDialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext());

            tormeRoDialogFragment.setTitle(titleRes)
                                 .setMessage(spannedDescription)
                                 .setPositiveButton(positiveButtonText, positiveOptionsListener)
                                 .setNegativeButton(negativeButtonText, negativeOptionsListener);

            DialogHelper.show(tormeRoDialogFragment.build(), activity.getSupportFragmentManager());
        }

        @Override
        public void showSingleButtonDialog(int titleRes,
                                           int spannedDescription,
                                           int buttonText,
                                           TormeRoDialogInterface.OnClickListener clickListener)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            dialogCount++;
            TormeRoDialogFragment.Builder tormeRoDialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext());

            // A single positive button and no negative one.
            tormeRoDialogFragment.setTitle(titleRes).setMessage(spannedDescription).setPositiveButton(buttonText, clickListener);

            DialogHelper.show(tormeRoDialogFragment.build(), activity.getSupportFragmentManager());
        }

        @Override
        public void showSingleButtonDialogWithCloseButton(int titleRes,
                                                          int spannedDescription,
                                                          int buttonText,
                                                          TormeRoDialogInterface.OnClickListener clickListener)
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            // Not added to dialogCount, unlike the other single-button forms.
            TormeRoDialogFragment.Builder tormeRoDialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext());
            tormeRoDialogFragment.setTitle(titleRes)
                                 .setMessage(spannedDescription)
                                 .showCloseIcon(true)
                                 .setNeutralButton(buttonText, clickListener);
            DialogHelper.show(tormeRoDialogFragment
                                      .build(), activity.getSupportFragmentManager());
        }

        @Override
        public void showSingleButtonDialogWithImageHeader(
                final int headerImage,
                final String title,
                final int description,
                final int buttonText,
                final TormeRoDialogInterface.OnClickListener clickListener
                                                         )
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            dialogCount++;
            TormeRoDialogFragment.Builder tormeRoDialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext());

            // String title with a resource description.
            tormeRoDialogFragment.setImageHeader(headerImage).setTitle(title).setMessage(description).setPositiveButton(buttonText, clickListener);

            DialogHelper.show(tormeRoDialogFragment.build(), activity.getSupportFragmentManager());
        }

        @Override
        public void showSingleButtonDialogWithImageHeader(
                final int headerImage,
                final int title,
                final int description,
                final int buttonText,
                final TormeRoDialogInterface.OnClickListener clickListener
                                                         )
        {
            BaseTormeRoActivity activity = validateAndFetchActivity();
            if (activity == null)
            {
                return;
            }
            dialogCount++;
            TormeRoDialogFragment.Builder tormeRoDialogFragment = new TormeRoDialogFragment.Builder(activity.getApplicationContext());

            // All-resource form of the overload above.
            tormeRoDialogFragment.setImageHeader(headerImage).setTitle(title).setMessage(description).setPositiveButton(buttonText, clickListener);

            DialogHelper.show(tormeRoDialogFragment.build(), activity.getSupportFragmentManager());
        }

        // Returns the activity held by the weak reference, reporting a non-fatal error if it is missing,
        // finishing, or not safe for a fragment transaction. The activity is returned in every case.
        private BaseTormeRoActivity validateAndFetchActivity()
        {
            // May be null once the activity has been collected.
            BaseTormeRoActivity activity = activityRef.get();
            //@formatter:off
            if (activity == null || !activity.isSafeForFragmentTransaction() || activity.isFinishing())
            {
                // Created only to carry a stack trace for the report; it is never thrown.
                AssertionError assertionError = new AssertionError("Attempting to display dialog after it's safe for fragment transaction.");
                if (activity != null)
                {
                    // Prefixed with the activity's class when there is one, so the report shows
                    // which screen tried to show the dialog.
                    LogHelper.prependStackTraceForCrashlytics(assertionError, activity.getClass());
                }
                // Reported as non-fatal; callers still check the result for null, which is the
                // only case in which they skip the dialog.
                LogHelper.eReportNonFatal(GenericDialogDisplayer.class, assertionError);
            }
            //@formatter:on
            return activity;
        }
    }
}
