/*
 * Shows a meetup confirmation as a dialog fragment. The meetup and a profile-picture Uri travel in
 * its arguments, and the header shows the place, the local date and time, and a circular avatar. A
 * presenter supplied through setUpDialog decides which action section fills the content area. The
 * inner Displayer rewrites the shared title, button and container fields for each state and routes
 * clicks back to the presenter. Cancellation runs through a CancellationDialog whose result comes
 * back via onActivityResult. dismiss() calls presenter.cleanup() first, and onPause calls
 * dismiss().
 */
package com.tormero.android.meetup.confirmation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.TimeZone;

import retrofit.RetrofitError;

public class ActionDialog extends DialogFragment {

    /**
     * The next four views are looked up in onCreateView and rewritten by the Displayer; they stay
     * null until then.
     */
    FrameLayout actionContainer;

    TextView title;

    TormeRoPrimaryButton confirmationButton;

    View profileCheckmark;

    /**
     * Set by setUpDialog, which has to run before onCreateView or dismiss(), because both use the
     * presenter without a null check.
     */
    ActionContract.Presenter presenter;
    /**
     * A new displayer is created on each onCreateView call.
     */
    ActionContract.Displayer displayer;

    public static ActionDialog newInstance(Meetup meetup, Uri profilePicUri) {
        final ActionDialog fragment = new ActionDialog();
        final Bundle args = new Bundle();
        // These keys match ActionContract.MEETUP_EXTRA and PROFILE_PIC_EXTRA, which onCreateView
        // reads.
        args.putParcelable("meetup", meetup);
        args.putParcelable("profilePicUri", profilePicUri);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUpDialog(ActionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the window gets content, so it is done here on the
        // freshly created dialog. The transparent background leaves only the layout's own drawing
        // visible, and a touch outside cancels the dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Cleanup runs before the fragment is removed; the Displayer's dismiss(), submitted() and
        // invalid-state paths all end here.
        presenter.cleanup();
        super.dismiss();
    }

    @Override
    public void onPause() {
        // Pausing always closes the dialog, so it does not outlive a pause, and the presenter is
        // cleaned up each time.
        dismiss();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 104 is the request code the cancellation dialog reports back with;
        // result 2 means an invalid state hash, 3 an invalid transition
        if (requestCode == 104) {
            // Other result codes under 104 are ignored, and other request codes get the default
            // handling.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    displayer.submitted();
                    break;
                case 2:
                    displayer.showHashInvalid();
                    break;
                case 3:
                    displayer.showTransitionInvalid(R.string.meetup_confirmation_error_body_invalid_transition,
                            R.string.meetup_confirmation_error_invalid_transition);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_meetup_confirmation, container, false);
        // The meetup may be null, yet it still reaches the presenter; the branch further down
        // decides what is shown.
        final Meetup meetup = getArguments().getParcelable(ActionContract.MEETUP_EXTRA);
        // The displayer must exist before setDisplayer, and the presenter gets both the meetup and
        // the displayer before any view is bound.
        displayer = new MeetupConfirmationDialogContractDisplayer(this);
        presenter.setMeetup(meetup);
        presenter.setDisplayer(displayer);
        final Uri profileUri = getArguments().getParcelable(ActionContract.PROFILE_PIC_EXTRA);
        final DateUtils dateUtils = new DateUtils(new ResourceProvider.Impl(getContext()));

        // These four fields must be assigned before viewConfirmationDialogActionSection below,
        // because the Displayer's show methods write to them.
        title = (TextView) view.findViewById(R.id.confirmation_title);
        confirmationButton = (TormeRoPrimaryButton) view.findViewById(R.id.confirmation_button);
        actionContainer = (FrameLayout) view.findViewById(R.id.confirmation_action_container);
        profileCheckmark = view.findViewById(R.id.selected_checkmark);

        final TextView locationTitle = (TextView) view.findViewById(R.id.location_title);
        final TextView locationSubtitle = (TextView) view.findViewById(R.id.location_subtitle);
        final TextView meetupDate = (TextView) view.findViewById(R.id.meetup_date);
        final TextView meetupTime = (TextView) view.findViewById(R.id.meetup_time);
        final ImageView profilePic = (ImageView) view.findViewById(R.id.view_avatar);

        view.findViewById(R.id.meetup_location_directions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.launchDirectionToMeetupSpot();
            }
        });

        view.findViewById(R.id.meetup_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.launchMeetupLocation();
            }
        });

        // The avatar is fitted, center-cropped and then made circular by CircleBorderTransform;
        // the placeholder shows while the image loads.
        CircleBorderTransform transform = new CircleBorderTransform(getActivity().getApplicationContext(), true);
        Picasso.get()
                .load(profileUri)
                .fit()
                .centerCrop()
                .transform(transform)
                .placeholder(R.drawable.tormero_userprofileavatar_48)
                .into(profilePic);

        // Header text is filled only when the meetup, its spot and the spot's place all exist.
        // Otherwise an error dialog appears and no action section is requested, so the content
        // area stays as inflated.
        if (meetup != null && meetup.getMeetupSpot() != null && meetup.getMeetupSpot().getPlace() != null) {
            locationTitle.setText(meetup.getMeetupSpot().getPlace().getName());
            locationSubtitle.setText(meetup.getMeetupSpot().getPlace().getFormattedAddress());

            // The stored time is read as UTC and moved to the device zone. For example, 14:05 UTC
            // on 3 March in a UTC-5 zone becomes 09:05, shown as "Mar 3" plus the DateUtils suffix
            // and as "9:05 AM".
            DateTime localTime = meetup.getMeetupTime().changeTimeZone(TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
            meetupDate.setText(String.format("%s%s", localTime.format("MMM D", Locale.US), dateUtils.getDateSuffix(localTime)));
            meetupTime.setText(localTime.format("h12:mm a", Locale.US));

            // This asks the presenter for the action section; each Displayer method that builds
            // one replaces actionContainer's children.
            presenter.viewConfirmationDialogActionSection();

        } else {
            DialogHelper.showDialog(getActivity(), R.string.service_error_title, R.string.meetup_details_load_error);
        }

        return view;
    }

    /**
     * Displayer bound to one ActionDialog. Each state method (pending, waiting for the other
     * party, accepted) clears actionContainer, inflates a new section into it, retitles the
     * dialog, relabels and rewires confirmationButton, and sets the checkmark.
     */
    class MeetupConfirmationDialogContractDisplayer implements ActionContract.Displayer {
        final ActionDialog actionDialog;

        MeetupConfirmationDialogContractDisplayer(ActionDialog actionDialog) {
            this.actionDialog = actionDialog;
        }

        @Override
        public void showCancellationDialog(Meetup meetupResponse) {
            // With no attached activity there is no fragment manager to show on, so the call does
            // nothing.
            if (actionDialog.getActivity() != null) {
                final CancellationDialog cancelDialog = CancellationDialog.newInstance(meetupResponse);
                // Makes this dialog the target, so the code-104 result reaches onActivityResult
                // above.
                cancelDialog.setTargetFragment(actionDialog, 104);
                cancelDialog.show(actionDialog.getActivity().getSupportFragmentManager(), null);
            }
        }

        @Override
        public void showConfirmationPendingDialog() {
            // Inflated with a null parent, so the layout root's layout params are dropped when it
            // is added to actionContainer. showAcceptedDialog inflates the same layout and differs
            // only in title and checkmark.
            final View waitingOtherPartyView = LayoutInflater.from(actionDialog.getContext()).inflate(R.layout.fragment_view_contents_pending_confirmation_other_party, null);
            actionDialog.title.setText(R.string.meetup_pending_confirmation_another_party_title);
            actionDialog.confirmationButton.setText(R.string.meetup_pending_confirmation_confirmation_button);
            waitingOtherPartyView.findViewById(R.id.meetup_cancel_request_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionDialog.presenter.cancel();
                }
            });
            actionDialog.actionContainer.removeAllViews();
            actionDialog.actionContainer.addView(waitingOtherPartyView);
            actionDialog.confirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionDialog.presenter.onDismiss();
                }
            });
            actionDialog.profileCheckmark.setVisibility(View.GONE);

        }

        @Override
        public void showConfirmationPendingOtherPartyDialog() {
            final View viewConfirmationPendingLayout = LayoutInflater.from(actionDialog.getContext()).inflate(R.layout.fragment_view_contents_pending_confirmation_layout, null);
            actionDialog.title.setText(R.string.meetup_pending_confirmation_title);
            actionDialog.confirmationButton.setText(R.string.meetup_pending_confirmation_send_button);

            final View cbReschedule = viewConfirmationPendingLayout.findViewById(R.id.meetup_reschedule_cb);
            final View cbDecline = viewConfirmationPendingLayout.findViewById(R.id.meetup_decline_cb);
            // The two options behave like radio buttons: a tap selects the tapped view, deselects
            // the other and resends both presenter flags. For example, tapping decline gives
            // toggleAccepted(false) and toggleDeclined(true); tapping an already selected option
            // keeps it selected.
            View.OnClickListener cbClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cbReschedule.setSelected(v == cbReschedule);
                    cbDecline.setSelected(v == cbDecline);
                    actionDialog.presenter.toggleAccepted(cbReschedule.isSelected());
                    actionDialog.presenter.toggleDeclined(cbDecline.isSelected());
                }
            };
            cbReschedule.setOnClickListener(cbClickListener);
            cbDecline.setOnClickListener(cbClickListener);

            // In this state the button submits the chosen option instead of closing the dialog.
            actionDialog.confirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionDialog.presenter.submit();
                }
            });
            actionDialog.actionContainer.removeAllViews();
            actionDialog.actionContainer.addView(viewConfirmationPendingLayout);
            actionDialog.profileCheckmark.setVisibility(View.GONE);
        }

        @Override
        public void showAcceptedDialog() {
            final View viewConfirmationAcceptedLayout = LayoutInflater.from(actionDialog.getContext()).inflate(R.layout.fragment_view_contents_pending_confirmation_other_party, null);
            actionDialog.title.setText(R.string.meetup_accepted_title);
            actionDialog.confirmationButton.setText(R.string.meetup_pending_confirmation_confirmation_button);
            actionDialog.actionContainer.removeAllViews();
            actionDialog.actionContainer.addView(viewConfirmationAcceptedLayout);
            actionDialog.confirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionDialog.presenter.onDismiss();
                }
            });
            viewConfirmationAcceptedLayout.findViewById(R.id.meetup_cancel_request_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionDialog.presenter.cancel();
                }
            });
            // Only the accepted state shows the checkmark on the profile picture; both pending
            // states hide it.
            actionDialog.profileCheckmark.setVisibility(View.VISIBLE);
        }

        /**
         * The host activity must be a BaseTormeRoActivity or the cast throws ClassCastException;
         * the progress UI belongs to the activity, not to this dialog.
         */
        @Override
        public void showProgressBar() {
            ((BaseTormeRoActivity) actionDialog.getActivity()).showProgressDialog(R.string.meetup_loading_bar);
        }

        @Override
        public void dismissProgressBar() {
            ((BaseTormeRoActivity) actionDialog.getActivity()).dismissProgressBar();
        }

        @Override
        public void showError(RetrofitError error) {
            // ErrorHelper builds the message from the Retrofit error and is given the generic
            // load-error string as its default.
            final String message = ErrorHelper.getErrorMessage(error, actionDialog.getString(R.string.meetup_load_error));
            DialogHelper.showDialog(actionDialog.getActivity(), R.string.meetup_load_error_title, message);
        }

        @Override
        public void showError(Throwable t) {
            // The throwable's details are not shown; the message is always the generic load error.
            DialogHelper.showDialog(actionDialog.getActivity(), R.string.meetup_load_error_title, R.string.meetup_load_error);
        }

        @Override
        public void submitted() {
            // Success handling is just closing the dialog, which also runs presenter.cleanup().
            dismiss();
        }

        @Override
        public void showTransitionInvalid(@StringRes int messageBody, @StringRes int title) {
            // The activity is read before dismiss(), and the error dialog is then shown on it;
            // DialogHelper receives the title before the body, the reverse of this method's
            // parameters.
            BaseTormeRoActivity baseTormeRoActivity = (BaseTormeRoActivity) actionDialog.getActivity();
            dismiss();
            DialogHelper.showDialogFragment(baseTormeRoActivity, title, messageBody, R.string.invalid_transition_dialog_title);
        }

        @Override
        public void showHashInvalid() {
            // This closes the dialog first, then shows the refresh-info dialog on the activity.
            dismiss();
            DialogHelper.showDialog(actionDialog.getActivity(),
                    R.string.meetup_refresh_info_dialog_title,
                    R.string.meetup_refresh_info_dialog_body);
        }

        @Override
        public void showActionNotSelectedError() {
            // Unlike the other error paths, this one keeps the dialog open so an option can still
            // be picked.
            DialogHelper.showDialog(actionDialog.getActivity(),
                    R.string.service_error_title,
                    R.string.meetup_action_validation_alert_body);
        }

        @Override
        public void dismiss() {
            // This goes through the fragment's overridden dismiss(), so presenter.cleanup() also
            // runs.
            actionDialog.dismiss();
        }

    }
}
