/*
 * Shows an error context as a dialog with a header icon, a title, a message and up to two action
 * buttons, all taken from a parcelable OUExceptionContext. The static show method puts the context
 * and origin screen name into the arguments Bundle and replaces any dialog already under the same
 * tag. onAttach injects the collaborators, onCreate reads the arguments, and onCreateView lays out
 * the buttons according to whether the context is dismissible and how many actions it holds. An
 * action click either dismisses the dialog or passes its action path URI to ActionPathController,
 * while icons load asynchronously through Picasso.
 */
package com.tormero.android.exceptions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.exceptions.OUExceptionAction;
import com.tormero.android.dto.exceptions.OUExceptionContext;
import com.tormero.android.dto.exceptions.OUExceptionIcon;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

import javax.inject.Inject;

public class OUExceptionDialogFragment extends DialogFragment {

    private static final String KEY_ORIGIN_SCREEN_NAME = "screen_name";
    private static final String KEY_OUEXCEPTION_CONTEXT = "ou_exception_context";
    private static final String SCREEN_SOURCE_DELIMITER = "_";
    /**
     * Used both to look up an existing instance and to show the new one, so each fragment manager
     * holds at most one of these dialogs.
     */
    private static final String TAG = OUExceptionDialogFragment.class.getSimpleName();

    private OUExceptionContext ouExceptionContext;
    /**
     * With origin "Home" this becomes "ContextualOUException_Home"; a blank origin leaves the
     * plain prefix.
     */
    private String screenSource = "ContextualOUException";
    private DialogInterface.OnDismissListener onDismissListener;

    @Inject ActionPathController actionPathController;
    @Inject ActivityController activityController;
    @Inject Picasso picasso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through show, which always sets both
        // keys.
        ouExceptionContext = getArguments().getParcelable(KEY_OUEXCEPTION_CONTEXT);
        String originScreenName = getArguments().getString(KEY_ORIGIN_SCREEN_NAME, "");
        if (StringUtils.isNotBlank(originScreenName)) {
            screenSource = screenSource + SCREEN_SOURCE_DELIMITER + originScreenName;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only BaseTormeRoActivity hosts inject; other hosts leave picasso and
        // actionPathController null.
        if (context instanceof BaseTormeRoActivity) {
            ((BaseTormeRoActivity) (context)).getBaseComponent().inject(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content view is set, which happens later
        // with the view returned by onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoDialogTheme);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tormero_dialog, container, false);

        final ImageView headerImageView = (ImageView) view.findViewById(R.id.dialog_header_image);
        final OUExceptionIcon ouExceptionIcon = ouExceptionContext.getIcon();
        // A null icon still shows the header with the default image. Only an icon that is present
        // but marked invisible hides it.
        if (ouExceptionIcon != null && !ouExceptionIcon.isVisible()) {
            headerImageView.setVisibility(View.GONE);
        } else {
            headerImageView.setVisibility(View.VISIBLE);
            // Uri.EMPTY means no remote image was supplied, so the bundled default icon is used
            // instead of a Picasso load.
            if (ouExceptionIcon != null && !Uri.EMPTY.equals(ouExceptionIcon.getUri())) {
                picasso.load(ouExceptionIcon.getUri())
                        .fit()
                        .centerCrop()
                        .placeholder(AppCompatResources.getDrawable(getContext(), R.drawable.default_placeholder_loading_icon))
                        .into(headerImageView);
            } else {
                headerImageView.setImageResource(R.drawable.default_ouexception_icon);
            }
        }

        final TextView dialogTitleView = (TextView) view.findViewById(R.id.dialog_title);
        setUpTextView(dialogTitleView, ouExceptionContext.getTitle());

        final TextView dialogMessageView = (TextView) view.findViewById(R.id.dialog_body);
        setUpTextView(dialogMessageView, ouExceptionContext.getMessage());

        final TormeRoButton negButton = (TormeRoButton) view.findViewById(R.id.dialog_neg_button);
        final View buttonDivider = view.findViewById(R.id.dialog_button_divider);
        final TormeRoButton posButton = (TormeRoButton) view.findViewById(R.id.dialog_pos_button);
        final TormeRoButton neutralButton = (TormeRoButton) view.findViewById(R.id.dialog_neutral_button);
        // All buttons and the divider start hidden, so each branch below only has to reveal what
        // it uses.
        negButton.setVisibility(View.GONE);
        posButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);

        final List<OUExceptionAction> actions = ouExceptionContext.getActions();
        // Dismissible contexts get a Cancel or Close button and can be closed by back or an
        // outside touch. Non-dismissible ones show only their own actions.
        if (ouExceptionContext.isDismissible()) {
            setCancelable(true);
            // Only the first action is used here; any further actions get no button.
            if (actions.size() >= 1) {
                negButton.setText(R.string.cancel);
                negButton.setVisibility(View.VISIBLE);
                negButton.setOnClickListener(new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        OUExceptionDialogFragment.this.dismiss();
                    }
                });
                buttonDivider.setVisibility(View.VISIBLE);
                setUpDialogActionButton(posButton, actions.get(0));
            } else {
                buttonDivider.setVisibility(View.GONE);
                posButton.setText(R.string.close);
                posButton.setVisibility(View.VISIBLE);
                posButton.setOnClickListener(new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        OUExceptionDialogFragment.this.dismiss();
                    }
                });
            }
        } else {
            // With zero actions no button is shown and back cannot cancel, so the dialog stays
            // until it is dismissed in code.
            setCancelable(false);
            if (actions.size() >= 2) {
                // The second action goes on the neutral button and the first on the positive
                // button; actions beyond two are ignored.
                setUpDialogActionButton(neutralButton, actions.get(1));
                buttonDivider.setVisibility(View.VISIBLE);
                setUpDialogActionButton(posButton, actions.get(0));
            } else if (actions.size() == 1) {
                buttonDivider.setVisibility(View.GONE);
                setUpDialogActionButton(posButton, actions.get(0));
            }
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is null when show was given none, or when the fragment was created without
        // show.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private void setUpTextView(TextView textView, String text) {
        // Null, empty and whitespace-only text all hide the view instead of leaving an empty gap.
        if (StringUtils.isBlank(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    private void setUpDialogActionButton(TormeRoButton button, final OUExceptionAction ouExceptionAction) {
        button.setVisibility(View.VISIBLE);
        button.setText(ouExceptionAction.getLabel());
        button.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // An action with Uri.EMPTY acts as a plain close; any other URI navigates without
                // dismissing the dialog.
                if (Uri.EMPTY.equals(ouExceptionAction.getActionPathUri())) {
                    dismiss();
                } else {
                    actionPathController.loadActionPath(ouExceptionAction.getActionPathUri());
                }
            }
        });
        final OUExceptionIcon ouExceptionActionIcon = ouExceptionAction.getIcon();
        // Unlike the header, a missing, invisible or empty-URI action icon means no icon at all
        // rather than a default one.
        if (ouExceptionActionIcon != null
                && ouExceptionActionIcon.isVisible()
                && !Uri.EMPTY.equals(ouExceptionActionIcon.getUri())) {
            final ActionButtonTarget actionButtonTarget = new ActionButtonTarget(button);
            // The tag keeps a strong reference to the target, because Picasso holds Target objects
            // only weakly and would otherwise let it be collected before the image arrives.
            button.setTag(actionButtonTarget);
            picasso.load(ouExceptionActionIcon.getUri())
                    .resizeDimen(R.dimen.contextual_ou_exception_dialog_action_button_image_size,
                            R.dimen.contextual_ou_exception_dialog_action_button_image_size)
                    .placeholder(AppCompatResources.getDrawable(getContext(), R.drawable.default_placeholder_loading_icon))
                    .into(actionButtonTarget);
        }
    }

    /**
     * Entry point used by OUExceptionDialogController. The context and screen name travel in the
     * arguments Bundle, while the dismiss listener is assigned directly to a field.
     */
    public static void show(FragmentManager fragmentManager, OUExceptionContext ouExceptionContext, String originScreenName,
            DialogInterface.OnDismissListener onDismissListener) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev != null) {
            // Removing the previous instance in the same transaction swaps the old dialog for the
            // new one in a single step.
            ft.remove(prev);
        }
        // Being on the back stack means a back press pops this transaction and with it the dialog.
        ft.addToBackStack(null);
        OUExceptionDialogFragment newFragment = new OUExceptionDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_OUEXCEPTION_CONTEXT, ouExceptionContext);
        args.putString(KEY_ORIGIN_SCREEN_NAME, originScreenName);
        newFragment.setArguments(args);
        newFragment.onDismissListener = onDismissListener;
        newFragment.show(ft, TAG);
    }

    /**
     * Puts a Picasso image on an action button's start drawable. It shows the placeholder first
     * and then the loaded bitmap.
     */
    private class ActionButtonTarget implements Target {
        private TormeRoButton actionButtonView;

        public ActionButtonTarget(TormeRoButton actionButtonView) {
            this.actionButtonView = actionButtonView;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            actionButtonView.setStartDrawable(new BitmapDrawable(getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // On failure the placeholder set by onPrepareLoad stays on the button; only the error
            // is logged.
            ErrorHelper.logPicassoBitmapTargetError(this.getClass(), getContext(), e);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            actionButtonView.setStartDrawable(placeHolderDrawable);
        }
    }
}
