/*
 * Binds the screen where a seller enters a reason for declining a return. Each edit of the reason
 * field is passed to the presenter, and the decline button asks the presenter to submit. The
 * presenter then drives the rest through this class: the message text, progress inside the button,
 * enabling and disabling it, and an error on the field. initialize must run first, because every
 * view is looked up there.
 */
package com.tormero.android.shipping.displayers;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.presenters.SellerDeclineReturnReasonPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class SellerDeclineReturnReasonDisplayer implements SelfResolutionContract.Displayer<SellerDeclineReturnReasonPresenter> {

    private final SellerReturnActivity activity;
    private View contentView;

    private TormeRoEditText sellerDeclineReasonText;
    private TextView messageText;
    private TormeRoPrimaryButton declineButton;


    public SellerDeclineReturnReasonDisplayer(SellerReturnActivity sellerReturnActivity, View contentView) {
        activity = sellerReturnActivity;
        this.contentView = contentView;
    }

    @Override
    public void initialize(SellerDeclineReturnReasonPresenter presenter) {
        sellerDeclineReasonText = (TormeRoEditText) contentView.findViewById(R.id.seller_return_decline_reason_text);
        // afterTextChanged runs after every change, including deletions and clearing the field to
        // empty, so the presenter receives the field's content each time. The watcher is built
        // with the field it listens to.
        sellerDeclineReasonText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(sellerDeclineReasonText) {
            @Override
            public void afterTextChanged(Editable s) {
                // presenter here is the initialize parameter captured by the anonymous class; it
                // is not stored on the displayer.
                presenter.updateDeclineReasonText(s);
            }
        });

        messageText = (TextView) contentView.findViewById(R.id.seller_return_decline_reason_message_text);

        declineButton = (TormeRoPrimaryButton) contentView.findViewById(R.id.seller_decline_button);
        declineButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The decline listener also reaches the presenter only through the captured
                // parameter.
                presenter.declineButtonClicked();
            }
        });
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean isRoot) {
        activity.setScreenNameAndTitle(screenName, title, isRoot);
    }

    public void setMessageText(String messageString) {
        messageText.setText(messageString);
    }

    public void showDeclineProgress() {
        declineButton.showProgressBar();
    }

    public void hideDeclineProgress() {
        declineButton.dismissProgressBar();
    }

    public void disableDeclineButton() {
        declineButton.setEnabled(false);
    }

    public void enableDeclineButton() {
        declineButton.setEnabled(true);
    }

    /**
     * Passes the presenter's message to the reason field's own error display.
     */
    public void showNoDescriptionError(String errorString) {
        sellerDeclineReasonText.setError(errorString);
    }
}
