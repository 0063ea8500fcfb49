/*
 * Connects the P2P payments acknowledgement screen's buttons, links and fee text to a
 * P2PPaymentsAcknowledgementPresenter. Views are looked up and click listeners attached in the
 * constructor, before setPresenter is called. Each listener reads the presenter field only when
 * clicked, so setPresenter must run before the user can tap anything. The presenter then reshapes
 * the screen through the public methods, such as swapping the main button's label and action.
 */
package com.tormero.android.payments.displayers;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.payments.activities.P2PPaymentsAcknowledgementActivity;
import com.tormero.android.payments.presenters.P2PPaymentsAcknowledgementPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.tormero.android.views.buttons.TormeRoFlatButton;

public class P2PPaymentsAcknowledgementDisplayer {
    private P2PPaymentsAcknowledgementPresenter presenter;
    private P2PPaymentsAcknowledgementActivity activity;

    private TormeRoButton setupDepositButton;
    private TormeRoFlatButton doItLaterButton;
    private TextView feeTitle;
    private TextView feeBody;

    public P2PPaymentsAcknowledgementDisplayer(P2PPaymentsAcknowledgementActivity activity) {
        this.activity = activity;
        // Runs before the presenter exists, so nothing here may call into it.
        initialize();
    }

    public void setPresenter(P2PPaymentsAcknowledgementPresenter presenter) {
        this.presenter = presenter;
    }

    public void finish() {
        activity.finish();
    }

    public void showDoItLaterButton() {
        doItLaterButton.setVisibility(View.VISIBLE);
    }

    /**
     * GONE removes the button from layout, not just from view, so neighbouring views may shift.
     */
    public void hideDoItLaterButton() {
        doItLaterButton.setVisibility(View.GONE);
    }

    public void setSetUpDepositButtonText(int resId) {
        setupDepositButton.setText(resId);
    }

    /**
     * Replaces the listener set in setupSetupDepositButton, since a view keeps only one click
     * listener; afterwards a tap calls gotoSetupDepositWizardWithInfoNeeded instead of
     * onSetupDepositClicked.
     */
    public void setSetUpDepositClickListener() {
        setupDepositButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.gotoSetupDepositWizardWithInfoNeeded();
            }
        });
    }

    public void setFeeText(String feeTitle, String feeBody) {
        this.feeTitle.setText(feeTitle);
        this.feeBody.setText(feeBody);
    }

    /**
     * Repurposes the same deposit button with a new label and a listener that overrides any
     * earlier one, so whichever of this and setSetUpDepositClickListener runs last decides the
     * action.
     */
    public void setUpGotItButton(int resId) {
        setupDepositButton.setText(resId);
        setupDepositButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onGotItButtonClicked();
            }
        });
    }

    private void initialize() {
        setupSetupDepositButton();
        setupDoItLaterButton();
        setupTermsAndConditions();
        setupLearnMore();

        // Fee text views are only stored here; their content stays as in the layout until
        // setFeeText is called.
        feeTitle = activity.findViewById(R.id.fee_title);
        feeBody = activity.findViewById(R.id.fee_body);

    }

    private void setupSetupDepositButton() {
        setupDepositButton = activity.findViewById(R.id.setup_deposit_button);
        setupDepositButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onSetupDepositClicked();
            }
        });
    }

    private void setupDoItLaterButton() {
        doItLaterButton = activity.findViewById(R.id.do_it_later);
        doItLaterButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onDoItLaterClicked();
            }
        });
    }

    private void setupTermsAndConditions() {
        // Terms and learn-more views are kept only as locals, since nothing later changes them.
        TextView termsAndConditions = activity.findViewById(R.id.terms_and_conditions);
        termsAndConditions.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onTermsAndConditionsClicked();
            }
        });
    }

    private void setupLearnMore() {
        TormeRoFlatButton learnMore = activity.findViewById(R.id.learn_more);
        learnMore.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onLearnMoreClicked();
            }
        });
    }
}
