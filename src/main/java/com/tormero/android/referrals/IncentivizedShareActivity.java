/*
 * Fetches a referral share link each time the screen starts, and lets the user share it or copy
 * it. onStart calls fetchShareLink, which cancels any earlier request, shows a progress dialog and
 * subscribes a new FetchLinkSubscriber. The request runs on an IO thread and its result comes back
 * on the main thread. onNext fills the title, text and link views, and stores the parsed link and
 * share text that the share and copy buttons read when tapped. onStop cancels the request. Until a
 * response arrives, incentivizedFullLink and sharedTextBody stay null, and an early tap passes
 * null along.
 */
package com.tormero.android.referrals;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.referrals.dagger.DaggerIncentiveComponent;
import com.tormero.android.referrals.service.IncentiveService;
import com.tormero.android.referrals.service.dto.IncentiveData;
import com.tormero.android.referrals.service.dto.IncentivizedShareLinkResponse;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.share.SharingChannelsProvider;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncentivizedShareActivity extends BaseTormeRoActivity {

    /**
     * Bound in onCreate and written by FetchLinkSubscriber.onNext; branchUrlText shows the link
     * string and also acts as the copy button.
     */
    TextView promotionText;
    TextView promotionTitle;
    TextView branchUrlText;

    /**
     * Both the share sheet and the clipboard copy read this at click time, so they use the most
     * recently fetched link.
     */
    Uri incentivizedFullLink;
    private String sharedTextBody;

    @Inject protected IncentiveService incentiveService;

    /**
     * At most one request is live, because fetchShareLink and onStop both cancel this subscriber
     * before it is replaced or the screen stops.
     */
    private FetchLinkSubscriber subscriber;
    private SharingChannelsProvider sharingProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(getString(R.string.incentivized_share_activity_title));
        navigator.setAnalyticsIdentifier("IncentivizedShare");
        sharingProvider = new SharingChannelsProvider(this, false, currentUserRepository);

        promotionText = findViewById(R.id.promotion_details);
        promotionTitle = findViewById(R.id.promotion_title);
        branchUrlText = findViewById(R.id.branch_url);

        TormeRoButton shareButton = findViewById(R.id.share_button);

        // This button opens a fixed page and needs no fetched data, so it works before the link
        // loads.
        findViewById(R.id.promotion_more_info_button)
                .setOnClickListener(
                        new ThrottleClickListener() {
                            @Override
                            public void onClicked(View v) {
                                activityController.goToFullyQualifiedUrl(
                                        "PromotionDescription",
                                        GenericConstants.HOW_PROMOTIONS_WORK_URI);
                            }
                        });

        shareButton.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        onButtonClickEvent("ShareReferralLink");
                        // The sheet is built on every tap from the current fields, so a newer
                        // response is picked up without rebinding the listener.
                        ShareSheetFragment fragment =
                                ShareSheetFragment.newBranchLinkShareInstance(
                                        getAnalyticsIdentifier(),
                                        "InviteSheet_Option_click",
                                        incentivizedFullLink,
                                        sharedTextBody);
                        DialogHelper.show(fragment, getSupportFragmentManager());
                    }
                });

        branchUrlText.setOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        onButtonClickEvent("CopyReferralLink");
                        sharingProvider.shareAppInviteToClipboard(null, incentivizedFullLink);
                        // Attached to the root content view; the action button only dismisses it,
                        // and LENGTH_LONG otherwise hides it on its own.
                        final Snackbar copiedToClipboardSnackbar =
                                Snackbar.make(
                                        findViewById(android.R.id.content),
                                        getString(R.string.copied_to_clipboard),
                                        Snackbar.LENGTH_LONG);
                        copiedToClipboardSnackbar
                                .setActionTextColor(
                                        ContextCompat.getColor(
                                                IncentivizedShareActivity.this, R.color.text_gr_bk))
                                .setAction(
                                        getString(R.string.snackbar_okay),
                                        v -> copiedToClipboardSnackbar.dismiss())
                                .show();
                    }
                });
    }

    /**
     * Sends one click event tagged with this screen's analytics name and the given element, for
     * example "ShareReferralLink" from the share button.
     */
    private void onButtonClickEvent(String elementName) {
        ClientUIEventData event =
                new ClientUIEventData.Builder()
                        .setScreenName(getAnalyticsIdentifier())
                        .setElementName(elementName)
                        .setElementType(ElementType.Button)
                        .setActionType(ActionType.Click)
                        .build();
        eventRouter.onEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate refreshes the link each time the screen becomes
        // visible again; it pairs with the cancel in onStop.
        fetchShareLink();
    }

    /**
     * Also called again by the retry dialog in onError, so it must stay safe to call while a
     * request is pending.
     */
    public void fetchShareLink() {
        // Cancelling first keeps a late response from an earlier call from overwriting the views
        // after a newer one.
        RxUtil.unsubscribeSubscription(subscriber);
        subscriber = new FetchLinkSubscriber();
        // Both subscriber callbacks dismiss the dialog by this same class-name tag, so the strings
        // must stay in step.
        genericDialogDisplayer.showProgressDialog(
                IncentivizedShareActivity.class.getSimpleName(), R.string.loading);
        // The request key comes from gateHelper; onNext updates views, which needs the main-thread
        // delivery set up here.
        incentiveService
                .getIncentivizedShareLink(
                        new IncentiveData(gateHelper.getIncentivizedReferralKey()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Unsubscribing before super.onStop drops a pending result, so neither callback touches
        // the screen after it stops.
        RxUtil.unsubscribeSubscription(subscriber);
        super.onStop();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Builds the component from the application-wide component and this activity's base
        // module, then fills the @Inject fields, including incentiveService.
        DaggerIncentiveComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build()
                .inject(this);
    }

    /**
     * Matches the identifier given to navigator in onCreate; used for click events and as the
     * share sheet's screen name.
     */
    protected String getAnalyticsIdentifier() {
        return "IncentivizedShare";
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_incentivized_share;
    }

    /**
     * A new instance is made for each request, because an RxJava 1 Subscriber stays unsubscribed
     * once cancelled and cannot be reused.
     */
    private class FetchLinkSubscriber extends Subscriber<IncentivizedShareLinkResponse> {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable error) {
            genericDialogDisplayer.dismissProgressDialog(
                    IncentivizedShareActivity.class.getSimpleName());
            LogHelper.e(IncentivizedShareActivity.class, error);
            // The retry action calls fetchShareLink, which cancels this subscriber and starts a
            // fresh request.
            genericDialogDisplayer.showRetryNetworkCallDialogWithCancelFinishButton(
                    R.string.network_error_title,
                    R.string.network_generic_error_message,
                    dialog -> fetchShareLink());
        }

        @Override
        public void onNext(IncentivizedShareLinkResponse incentiveShareLinkResponse) {
            genericDialogDisplayer.dismissProgressDialog(
                    IncentivizedShareActivity.class.getSimpleName());
            // All four values come from getData(); the link string is shown as text and also
            // parsed into the Uri used by the share and copy actions.
            promotionTitle.setText(incentiveShareLinkResponse.getData().getDisplayTitle());
            promotionText.setText(incentiveShareLinkResponse.getData().getDisplayText());
            branchUrlText.setText(incentiveShareLinkResponse.getData().getLink());
            incentivizedFullLink = Uri.parse(incentiveShareLinkResponse.getData().getLink());
            sharedTextBody = incentiveShareLinkResponse.getData().getSharedText();
        }
    }
}
