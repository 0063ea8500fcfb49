/*
 * Shows a confirm-cancel dialog for one meetup, with a reason field, a go-back button and a send
 * button. The meetup travels as a parcelable fragment argument. onAttach takes the presenter from
 * the host activity, and onCreateView then gives the presenter a displayer wrapping this fragment
 * and the meetup before wiring the buttons to presenter calls. Results reach the target fragment
 * through the displayer, as RESULT_OK or one of the two custom codes below. Both dismiss() and
 * onDestroy() tell the presenter to drop pending network work.
 */
package com.tormero.android.meetup.confirmation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.utils.TormeRoUtils;
import com.dalrevo.android.utils.SharedUserPrefs;

public class CancellationDialog extends DialogFragment {
    public static final String RESULT_EXTRA_ERROR_MESSAGE = "CancellationDialog::ErrorMessage";
    /**
     * RESULT_FIRST_USER is 1, so this is 2 and RESULT_INVALID_TRANSITION is 3; both stay clear of
     * RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_INVALID_STATE_HASH = Activity.RESULT_FIRST_USER + 1;
    public static final int RESULT_INVALID_TRANSITION =  Activity.RESULT_FIRST_USER + 2;

    /**
     * Comes from the host activity in onAttach, so it is null until then; the fragment never
     * creates it.
     */
    CancellationContract.Presenter presenter;

    private static final String MEETUP_EXTRA = "meetupId";
    private CancellationContract contract;

    public static CancellationDialog newInstance(Meetup meetup) {
        CancellationDialog f = new CancellationDialog();

        Bundle args = new Bundle();
        args.putParcelable(MEETUP_EXTRA, meetup);

        f.setArguments(args);
        return f;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context must implement CancellationContract; any other activity makes this cast
        // throw ClassCastException.
        contract = (CancellationContract) context;
        presenter =  contract.getCancellationPresenter();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MsDialog);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Unsubscribing first stops a pending cancel request from calling back into this dialog
        // once it is going away.
        presenter.cleanup();
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // An in-flight request is dropped only when the dialog is destroyed, so one still pending
        // across a pause reports its outcome and dismisses the progress bar.
        presenter.cleanup();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.ms_dialog_confirm, container, false);
        // The displayer must be set before the buttons can be pressed, because presenter.goBack()
        // calls it without a null check.
        presenter.setDisplayer(new CancellationDialog$MeetupConfirmationCancellationDialogDisplayerImpl(this));

        final Meetup meetup = getArguments().getParcelable(MEETUP_EXTRA);
        TextView message = (TextView) dialogView.findViewById(R.id.message);
        // A null meetup, or any user who is not its seller, gets the buyer wording.
        if (meetup != null && SharedUserPrefs.getInstance().getUserId() == meetup.getSellerId()) {
            message.setText(R.string.ms_are_you_sure_seller);
        } else {
            message.setText(R.string.ms_are_you_sure_buyer);
        }

        // A null meetup is passed through as is; the presenter then stores empty id and hash
        // strings.
        presenter.setMeetup(meetup);

        final EditText input = (EditText) dialogView.findViewById(R.id.input);
        final View sendResponse = dialogView.findViewById(R.id.send_response);
        dialogView.findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goBack();
            }
        });
        sendResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String response = input.getText().toString();
                // getActivity() is null once the fragment is detached, so the keyboard is hidden
                // only while attached; the cancel request is sent either way.
                if (getActivity() != null) {
                    TormeRoUtils.dismissKeyboard(getActivity(), sendResponse);
                }
                presenter.cancel(response);
            }
        });
        return dialogView;
    }
}
