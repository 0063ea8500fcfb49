/*
 * Frameless first-time-user dialog with two buttons whose clicks are forwarded to a listener set
 * from outside. The host must call setFtueClickListener after creating the fragment. Until then,
 * taps do nothing because both handlers check for null, and the same holds if the system recreates
 * the fragment without the listener. Only the confirm button closes the dialog, and only when a
 * listener is present.
 */
package com.tormero.android.fragments.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tormero.R;
import com.tormero.android.utils.ThrottleClickListener;

public class FirstTimeUserBuyingExperienceFragment extends DialogFragment {

    /**
     * Callbacks the host implements to react to the two buttons.
     */
    public interface OnFTUEDialogClickListener {
        void onConfirmButtonClicked();

        void onLearnMoreClicked();
    }

    private OnFTUEDialogClickListener listener;

    public static FirstTimeUserBuyingExperienceFragment newInstance() {
        return new FirstTimeUserBuyingExperienceFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature has to be requested before the dialog's content is set, which happens
        // later when the view is attached. The transparent background lets the inflated layout
        // supply its own shape.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TormeRoDialogTheme);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_time_user_buying_experience, container, false);
        View letsGoBtn = view.findViewById(R.id.lets_go_btn);
        View learnMoreBtn = view.findViewById(R.id.learn_more);

        // Notifies the listener before dismissing, so the host handles the confirmation while the
        // fragment is still attached.
        letsGoBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                if (listener != null) {
                    listener.onConfirmButtonClicked();
                    dismiss();
                }
            }
        });

        // This handler does not dismiss, so the dialog stays open after learn more is handled.
        learnMoreBtn.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                if (listener != null) {
                    listener.onLearnMoreClicked();
                }
            }
        });

        return view;
    }


    public void setFtueClickListener(OnFTUEDialogClickListener listener) {
        this.listener = listener;
    }
}
