/*
 * Shows a frameless dialog with a title, a body, two stacked buttons and a close icon, configured
 * by chained setters on the instance before it is shown. The four texts are kept in fields,
 * written to the saved state, and read back in onCreateDialog, which runs before onCreateView, so
 * a recreated dialog shows the same texts. Each button calls the listener and then dismisses, but
 * the listener is not saved, so after recreation those buttons do nothing and only the close icon
 * still works.
 */
package com.tormero.android.fragments.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.tormero.R;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public class TormeRoDualNeutralButtonsFragment extends DialogFragment {

    public interface OUNeutralButtonsFragmentClickListener {

        void onTopNeutralButtonClicked();

        void onBottomNeutralButtonClicked();

    }

    /**
     * Keys for the saved state bundle, one per configurable text. Title and bottom button are
     * stored as resource ids, body and top button as strings.
     */
    private static final String SAVED_TITLE_TEXT_ID = "OU_NEUTRAL_BUTTONS_FRAGMENT:TITLE_TEXT_ID";
    private static final String SAVED_BODY_TEXT = "OU_NEUTRAL_BUTTONS_FRAGMENT:BODY_TEXT";
    private static final String SAVED_TOP_BUTTON_TEXT = "OU_NEUTRAL_BUTTONS_FRAGMENT:TOP_BUTTON_TEXT";
    private static final String SAVED_BOTTOM_BUTTON_TEXT_ID = "OU_NEUTRAL_BUTTONS_FRAGMENT:BOTTOM_BUTTON_TEXT_ID";
    /**
     * Marks an unset resource id. Unset string fields use null instead.
     */
    private static final int ID_NOT_SET = -1;

    private int titleTextId = ID_NOT_SET;
    private String bodyText;
    private String topButtonText;
    private int bottomButtonTextId = ID_NOT_SET;
    private OUNeutralButtonsFragmentClickListener listener;

    public TormeRoDualNeutralButtonsFragment() {
    }

    public static TormeRoDualNeutralButtonsFragment newInstance() {
        return new TormeRoDualNeutralButtonsFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A key that onSaveInstanceState skipped comes back as the not-set default, so unset
        // values stay unset across recreation.
        if (savedInstanceState != null) {
            titleTextId = savedInstanceState.getInt(SAVED_TITLE_TEXT_ID, ID_NOT_SET);
            bodyText = savedInstanceState.getString(SAVED_BODY_TEXT, null);
            topButtonText = savedInstanceState.getString(SAVED_TOP_BUTTON_TEXT, null);
            bottomButtonTextId = savedInstanceState.getInt(SAVED_BOTTOM_BUTTON_TEXT_ID, ID_NOT_SET);
        }

        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoDialogTheme);

        return dialog;
    }

    /**
     * Writes only values that were set; restore fills missing keys with the same defaults.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (titleTextId != ID_NOT_SET) outState.putInt(SAVED_TITLE_TEXT_ID, titleTextId);
        if (bodyText != null) outState.putString(SAVED_BODY_TEXT, bodyText);
        if (topButtonText != null) outState.putString(SAVED_TOP_BUTTON_TEXT, topButtonText);
        if (bottomButtonTextId != ID_NOT_SET) outState.putInt(SAVED_BOTTOM_BUTTON_TEXT_ID, bottomButtonTextId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tormero_neutral_buttons_dialog, container, false);

        // When a text is unset, the view keeps whatever the layout defines.
        if (titleTextId != ID_NOT_SET) {
            ((TextView) view.findViewById(R.id.dialog_title)).setText(titleTextId);
        }
        if (bodyText != null) {
            ((TextView) view.findViewById(R.id.dialog_body)).setText(bodyText);
        }

        TormeRoSpecialButton topNeutralButton = (TormeRoSpecialButton) view.findViewById(R.id.dialog_top_neutral_button);
        TormeRoSpecialButton bottomNeutralButton = (TormeRoSpecialButton) view.findViewById(R.id.dialog_bottom_neutral_button);
        if (topButtonText != null) {
            topNeutralButton.setText(topButtonText);
        }
        if (bottomButtonTextId != ID_NOT_SET) {
            bottomNeutralButton.setText(bottomButtonTextId);
        }

        topNeutralButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // The dialog closes only when a listener exists, so with no listener this click
                // neither notifies nor dismisses.
                if (listener != null) {
                    listener.onTopNeutralButtonClicked();
                    dismiss();
                }
            }
        });
        bottomNeutralButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                if (listener != null) {
                    listener.onBottomNeutralButtonClicked();
                    dismiss();
                }
            }
        });

        ImageView closeIcon = (ImageView) view.findViewById(R.id.dialog_close);
        // SRC_IN keeps the icon's shape and alpha and replaces its color with lighter_grey.
        closeIcon.setColorFilter(ContextCompat.getColor(closeIcon.getContext(), R.color.lighter_grey), PorterDuff.Mode.SRC_IN);
        closeIcon.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                dismiss();
            }
        });

        return view;
    }

    /**
     * These setters only store values. Only onCreateView applies them, so they must be called
     * before the view is created.
     */
    public TormeRoDualNeutralButtonsFragment setTitleText(@StringRes int titleTextId) {
        this.titleTextId = titleTextId;
        return this;
    }

    public TormeRoDualNeutralButtonsFragment setBodyText(String bodyText) {
        this.bodyText = bodyText;
        return this;
    }

    public TormeRoDualNeutralButtonsFragment setTopButtonText(String topButtonText) {
        this.topButtonText = topButtonText;
        return this;
    }

    public TormeRoDualNeutralButtonsFragment setBottomButtonText(@StringRes int bottomButtonTextId) {
        this.bottomButtonTextId = bottomButtonTextId;
        return this;
    }

    /**
     * Kept only in a field and never saved, so a recreated fragment has no listener until this is
     * called again.
     */
    public TormeRoDualNeutralButtonsFragment setFragmentClickListener(OUNeutralButtonsFragmentClickListener listener) {
        this.listener = listener;
        return this;
    }
}
