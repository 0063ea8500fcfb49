/*
 * Shows an explainer screen before deposit setup and returns the seller's choice to whoever
 * started it. Both buttons finish the screen with RESULT_OK and a boolean "showDepositFlow" extra:
 * true from the set-up button, false from the later button. The learn-more link opens the seller
 * payments help center and leaves this screen open. SellerReviewHoldOfferActivity.onActivityResult
 * reads the same key and treats a missing value as false.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class SellerHoldOfferSetupDepositEducationActivity extends BaseTormeRoActivity {

    private TextView learnMore;
    private TormeRoFlatButton iWillDoItLaterButton;
    private TormeRoPrimaryButton addDepositButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigator and activityController are inherited from BaseTormeRoActivity and are filled
        // through the members injector.
        navigator.setTitle(R.string.activity_deposit_method);
        navigator.setAnalyticsIdentifier("SetupDepositAccount");

        // findViewById returns null when the id is not in the inflated layout, and
        // setOnClickListener would then throw NullPointerException.
        learnMore = findViewById(R.id.learn_more);
        learnMore.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        activityController.gotoSellerPaymentsHelpCenter();
                    }
                });

        addDepositButton = findViewById(R.id.btn_set_up_deposits);
        iWillDoItLaterButton = findViewById(R.id.do_it_later);
        iWillDoItLaterButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        Intent intent = new Intent();
                        // The key must match the one read in SellerReviewHoldOfferActivity, or the
                        // caller would always see its default of false.
                        intent.putExtra("showDepositFlow", false);
                        finishActivity(intent);
                    }
                });
        addDepositButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        Intent intent = new Intent();
                        // true here is what makes the review screen call
                        // checkBeforeLaunchingDepositMethodWizard(true).
                        intent.putExtra("showDepositFlow", true);
                        finishActivity(intent);
                    }
                });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_layout_deposit_method_new;
    }

    /**
     * Sets the result before finish() because the result is handed back when the activity
     * finishes. Both choices use RESULT_OK, so only the extra tells them apart. A back press sets
     * no result, which Android delivers as RESULT_CANCELED.
     */
    private void finishActivity(Intent intent) {
        SellerHoldOfferSetupDepositEducationActivity.this.setResult(Activity.RESULT_OK, intent);
        SellerHoldOfferSetupDepositEducationActivity.this.finish();
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }
}
