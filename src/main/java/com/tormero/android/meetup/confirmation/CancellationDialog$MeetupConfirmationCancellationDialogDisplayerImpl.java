/*
 * Turns the cancellation presenter's outcomes into UI on the CancellationDialog it wraps. Success
 * and the two rejection cases send a result code to the dialog's target fragment through
 * onActivityResult and then close the dialog window. Generic errors show an alert on the host
 * activity and leave the dialog open. Progress is shown and hidden through the host activity,
 * which must be a BaseTormeRoActivity.
 */
package com.tormero.android.meetup.confirmation;

import android.app.Activity;
import android.content.Intent;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;

import retrofit.RetrofitError;

class CancellationDialog$MeetupConfirmationCancellationDialogDisplayerImpl implements CancellationContract.Displayer {
    final CancellationDialog dialog;

    CancellationDialog$MeetupConfirmationCancellationDialogDisplayerImpl(CancellationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void cancelled() {
        // A target fragment must be set on this dialog, or getTargetFragment() returns null and
        // this call throws; RESULT_OK with no data signals a completed cancellation.
        dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, null);
        // Closes the window through Dialog.dismiss, which does not run CancellationDialog's
        // dismiss override or its presenter cleanup.
        dialog.getDialog().dismiss();
    }

    /**
     * Throws ClassCastException unless the host activity is a BaseTormeRoActivity.
     */
    @Override
    public void dismissProgressBar() {
        ((BaseTormeRoActivity) dialog.getActivity()).dismissProgressBar();
    }

    @Override
    public void showError(RetrofitError error) {
        String resString = ErrorHelper.getErrorMessage(error, dialog.getString(R.string.cannot_cancel_meetup));
        DialogHelper.showDialog(dialog.getActivity(), R.string.cannot_cancel_title, resString);
    }

    @Override
    public void showError(Throwable error) {
        DialogHelper.showDialog(dialog.getActivity(), R.string.cannot_cancel_title, R.string.cannot_cancel_meetup);
    }

    @Override
    public void showProgressBar() {
        ((BaseTormeRoActivity) dialog.getActivity()).showProgressDialog(R.string.ms_cancelling_meetup);
    }

    @Override
    public void showHashInvalid() {
        dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), CancellationDialog.RESULT_INVALID_STATE_HASH, null);
        dialog.getDialog().dismiss();
    }

    @Override
    public void showTransitionInvalid() {
        Intent data = new Intent();

        // Unlike the hash case, the target receives a non-null Intent, though it carries no
        // extras.
        dialog.getTargetFragment().onActivityResult(dialog.getTargetRequestCode(), CancellationDialog.RESULT_INVALID_TRANSITION, data);
        dialog.getDialog().dismiss();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
