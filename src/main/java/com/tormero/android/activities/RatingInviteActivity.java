/*
 * Shows a share prompt whose wording is chosen by an isSeller flag, read from saved state or, on
 * first launch, from the intent extras. Four share buttons each log a "Share" event with their
 * channel, hand a message and link to SharingChannelsProvider, and close the screen. "No thanks"
 * logs its own event and closes. The result is set to OK before anything else, so the caller gets
 * RESULT_OK however the screen is left. The flag survives recreation through onSaveInstanceState.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.eventsV2.data.event.ui.RatingUIEventData;
import com.tormero.android.share.SharingChannelsProvider;

public class RatingInviteActivity extends BaseTormeRoActivity {
    private boolean isSeller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any event is built, because both emit methods read this identifier as the
        // screen name.
        navigator.setAnalyticsIdentifier("RateShare");
        setResult(RESULT_OK);

        // Saved state takes priority over the intent, so a recreated screen keeps the flag it had.
        // An absent "isSeller" key reads as false, which selects the buyer wording.
        if (savedInstanceState != null) {
            loadBundle(savedInstanceState);
        } else {
            loadBundle(getIntent().getExtras());
        }

        ImageView checkmarkImage = findViewById(R.id.check_img_header_image);
        Animation checkmarkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R
                .anim.rating_star_animation);
        checkmarkImage.setAnimation(checkmarkAnimation);

        // Declared final because the anonymous click listeners below capture it.
        final SharingChannelsProvider sharingChannelsProvider = new SharingChannelsProvider
                (this, false, currentUserRepository);

        TextView titleText = (TextView) findViewById(R.id.title);
        TextView subtitleText = (TextView) findViewById(R.id.subtext);
        ImageView smsButton = (ImageView) findViewById(R.id.share_sms);
        ImageView fbButton = (ImageView) findViewById(R.id.share_fb);
        ImageView emailButton = (ImageView) findViewById(R.id.share_email);
        ImageView moreButton = (ImageView) findViewById(R.id.share_more);


        if (isSeller) {
            titleText.setText(LeanplumConstants.rateFlowSellerShareTitle);
            subtitleText.setText(LeanplumConstants.rateFlowSellerShareSubtitle);
        } else {
            titleText.setText(LeanplumConstants.rateFlowBuyerShareTitle);
            subtitleText.setText(LeanplumConstants.rateFlowBuyerShareSubtitle);
        }

        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitRatingInviteEvent("message");
                sharingChannelsProvider.startTextMsgIntentChooser(getString(R.string.share_app_message_body), GenericConstants.RATING_SHARE_APP_URI);
                // finish() follows the share call, so the prompt closes once the chosen share flow
                // has been started.
                finish();
            }
        });

        fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitRatingInviteEvent("facebook");
                sharingChannelsProvider.startFacebookAppInvite();
                finish();
            }
        });

        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitRatingInviteEvent("email");
                sharingChannelsProvider.startEmailIntentChooser(getString(R.string.share_app_message_title), getString(R.string.share_app_message_body), GenericConstants.RATING_SHARE_APP_URI);
                finish();
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitRatingInviteEvent("more");
                sharingChannelsProvider.goToAndroidShare(getString(R.string.share_app_dialog_title), getString(R.string.share_app_message_title), getString(R.string.share_app_message_body), GenericConstants.RATING_SHARE_APP_URI);
                finish();
            }
        });

        View noThanksButton = findViewById(R.id.no_thanks);
        noThanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitRatingNoThanksEvent();
                finish();
            }
        });
    }


    /**
     * Reads only the isSeller flag; onSaveInstanceState writes the same key.
     */
    private void loadBundle(final Bundle bundle) {
        isSeller = bundle.getBoolean("isSeller", false);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Stored before super so the flag goes into the same bundle as the state the framework
        // saves.
        savedInstanceState.putBoolean("isSeller", isSeller);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The channel is "message", "facebook", "email" or "more", matching the button pressed.
     */
    private void emitRatingInviteEvent(String channel) {
        eventRouter.onEvent(new RatingUIEventData.Builder()
                .setChannel(channel)
                .setIsSeller(isSeller)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("Share")
                .setElementType(ElementType.Option)
                .setActionType(ActionType.Click)
                .build());
    }

    /**
     * Differs from the share event in carrying no channel, and in tagging the element as a Button
     * named "NoThanks" rather than an Option named "Share".
     */
    private void emitRatingNoThanksEvent() {
        eventRouter.onEvent(new RatingUIEventData.Builder()
                .setIsSeller(isSeller)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .setElementName("NoThanks")
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .build());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_rating_invite;
    }
}
