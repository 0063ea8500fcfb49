/*
 * Renders the redemption screen for the presenter. It binds the title, details and buttons once at
 * construction. Each outcome method then dismisses the loading dialog and shows server text, fixed
 * ineligibility text, or a retry dialog. The continue button opens the presenter's action path and
 * closes the activity, whichever outcome was shown.
 */
package com.tormero.android.referrals;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.referrals.service.dto.RedeemRewardResponseData;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;

public class AcceptRewardDisplayer implements AcceptRewardContract.Displayer {


    private final AcceptRewardContract.Presenter presenter;
    private final BaseTormeRoActivity activity;

    private TextView promotionTitleText;
    private TextView promotionDetailsText;
    private TormeRoButton continueButton;
    private View howInvitesWorkButton;
    private final ActivityController activityController;
    private final GenericDialogDisplayer genericDialogDisplayer;

    public AcceptRewardDisplayer(
            BaseTormeRoActivity activity,
            AcceptRewardContract.Presenter presenter,
            ActivityController activityController,
            GenericDialogDisplayer genericDialogDisplayer) {
        this.activity = activity;
        this.presenter = presenter;
        this.activityController = activityController;
        this.genericDialogDisplayer = genericDialogDisplayer;
        // Views are looked up immediately, so the activity's content view must already be set. A
        // missing button id yields null, and setOnClickListener then throws.
        initializeViews();
    }

    private void initializeViews() {
        promotionTitleText = activity.findViewById(R.id.promotion_title);
        promotionDetailsText = activity.findViewById(R.id.promotion_details);
        continueButton = activity.findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                activityController.gotoActionPath(presenter.getActionPath());
                // Finishing removes this screen from the back stack, so pressing back does not
                // return to the reward page.
                activity.finish();
            }
        });
        howInvitesWorkButton = activity.findViewById(R.id.promotion_more_info_button);
        howInvitesWorkButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // Opens a fixed explanation page, independent of the redemption result.
                activityController.goToFullyQualifiedUrl("PromotionDescription", GenericConstants.HOW_PROMOTIONS_WORK_URI);
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // The activity's simple class name is the dialog tag, and every dismiss below uses the
        // same tag so the matching dialog is closed.
        genericDialogDisplayer.showProgressDialog(
                AcceptRewardActivity.class.getSimpleName(),
                R.string.loading
        );
    }

    @Override
    public void displayRewardResult(RedeemRewardResponseData responseData) {
        genericDialogDisplayer.dismissProgressDialog(AcceptRewardActivity.class.getSimpleName());
        // All three texts come straight from the response, so the screen shows whatever the
        // service returned.
        promotionTitleText.setText(responseData.getPageHeader());
        promotionDetailsText.setText(responseData.getPageText());
        continueButton.setText(responseData.getButtonText());

    }

    @Override
    public void rewardConditionsNotMetScreen() {
        genericDialogDisplayer.dismissProgressDialog(AcceptRewardActivity.class.getSimpleName());
        // Fixed local strings are shown when the service refuses the reward; the continue button
        // keeps its same action.
        promotionTitleText.setText(R.string.promotion_ineligible_title);
        promotionDetailsText.setText(R.string.promotion_ineligible_details);
        continueButton.setText(R.string.promotion_ineligible_button_text);
    }

    @Override
    public void showError() {
        genericDialogDisplayer.dismissProgressDialog(AcceptRewardActivity.class.getSimpleName());
        // The retry action calls presenter.redeemReward again, re-entering the whole request flow.
        // The loading dialog is closed first so it does not stay beneath the error dialog.
        genericDialogDisplayer.showRetryNetworkCallDialogWithCancelFinishButton(
                R.string.network_error_title,
                R.string.network_error_message,
                dialogInterface -> presenter.redeemReward()
        );
    }
}
