package com.tormero.android.myaccount;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.content.res.AppCompatResources;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.tormero.R;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.utils.CircleWithWhiteBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.ProfileProgressBar;
import com.squareup.picasso.Picasso;

import org.jetbrains.annotations.NotNull;

class MyAccountDisplayerImpl implements MyAccountContract.Displayer {
    private final BaseTormeRoActivity activity;
    private final MyAccountPresenter presenter;

    private Picasso picassoInstance;

    private ImageView backgroundImage;
    private View backgroundImageEdit;
    private ImageView profilePic;
    private View gradient;
    private ImageView userIdentityLogo;
    private TextView userIdentityText;
    private TextView profileName;
    private TextView joinedDate;
    private View locationDivider;
    private TextView userLocation;
    private RatingBar ratingBar;
    private TextView ratingCount;
    private View pushNotification;
    private TextView responseTime;
    private View bannerContainer;
    private View systemMessage;
    private TextView systemMessageDescription;
    private View systemMessageClose;
    private ImageView systemMessagePrimaryTileIcon;
    private ImageView systemMessageSecondaryTileIcon;
    private ImageView systemMessageTertiaryTileIcon;

    private View identitySectionLegacy;
    private ViewStub footerViewStub;
    private View profileProgressBarContainer;
    private TextView profileProgressBarDescriptionText;
    private ProfileProgressBar profileProgressBar;
    private TextView profileProgressBarPercentageText;
    private ImageView profileProgressBarCheckMark;
    private View truyouContainer;
    private View truyouIcon;
    private TextView truyou;
    private View truyouHelp;
    private View addProfilePicContainer;
    private View addProfilePicIcon;
    private TextView addProfilePicText;
    private View addProfilePicEdit;
    private View phoneContainer;
    private View phoneIcon;
    private TextView phone;
    private View phoneEdit;
    private View emailContainer;
    private View emailIcon;
    private TextView email;
    private View emailEdit;
    private View facebookContainer;
    private View facebookIcon;
    private TextView facebook;
    private View communityForumsContainer;
    private View paymentsContainer;
    private View manageSubscriptionContainer;
    private View paymentsIcon;
    private TextView payments;
    private View paymentsEdit;
    private View paymentDividerLegacy;

    /**
     * Every view is looked up here, so the activity's content view must already be set. Otherwise
     * findViewById returns null and the listener setup in initializeComponents throws.
     */
    MyAccountDisplayerImpl(BaseTormeRoActivity activity, MyAccountPresenter presenter,
                           @NotNull Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        initializeComponents();
    }

    private void initializeComponents() {
        backgroundImage = (ImageView) activity.findViewById(R.id.profile_background);
        backgroundImageEdit = activity.findViewById(R.id.profile_background_edit);
        profilePic = (ImageView) activity.findViewById(R.id.profile_picture);
        gradient = activity.findViewById(R.id.profile_picture_gradient);
        userIdentityLogo = (ImageView) activity.findViewById(R.id.user_identity_attr_icon);
        userIdentityText = (TextView) activity.findViewById(R.id.user_identity_attr_text);
        profileName = (TextView) activity.findViewById(R.id.profile_name);
        joinedDate = (TextView) activity.findViewById(R.id.joined_date);
        locationDivider = activity.findViewById(R.id.divider_dot);
        userLocation = (TextView) activity.findViewById(R.id.user_location);
        ratingBar = (RatingBar) activity.findViewById(R.id.profile_rating_bar);
        ratingCount = (TextView) activity.findViewById(R.id.profile_rating_count);
        pushNotification = activity.findViewById(R.id.push_notification);
        responseTime = (TextView) activity.findViewById(R.id.response_time);
        bannerContainer = activity.findViewById(R.id.banner_container);
        systemMessage = activity.findViewById(R.id.system_message);
        systemMessageDescription = systemMessage.findViewById(R.id.system_message_description);
        systemMessageClose = systemMessage.findViewById(R.id.system_message_close);
        systemMessagePrimaryTileIcon = (ImageView) systemMessage.findViewById(R.id.primary_icon);
        systemMessageSecondaryTileIcon = (ImageView) systemMessage.findViewById(R.id.secondary_icon);
        systemMessageTertiaryTileIcon = (ImageView) systemMessage.findViewById(R.id.tertiary_icon);

        identitySectionLegacy = activity.findViewById(R.id.my_account_legacy_identity_section);
        footerViewStub = (ViewStub) activity.findViewById(R.id.my_account_footer);

        // The header image and its edit control both open the background image picker.
        backgroundImage.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeProfileBackgroundImage();
            }
        });

        backgroundImageEdit.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeProfileBackgroundImage();
            }
        });

        // Closing the system message goes through the presenter rather than hiding the banner
        // here.
        systemMessageClose.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.dismissSystemMessage();
            }
        });
    }

    @Override
    public void setHeaderBackground(Uri url) {
        // The app green colour fills the header until the image loads or if it fails.
        picassoInstance.load(url)
                .placeholder(R.color.app_green)
                .into(backgroundImage);
    }

    @Override
    public void showEditBackgroundImage() {
        backgroundImageEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserProfilePic(String url) {
        // Picasso requires resize or fit for centerCrop. fit() waits until the view is measured,
        // and the circular border transform is applied to the cropped bitmap.
        picassoInstance.load(url)
                .centerCrop()
                .fit()
                .transform(new CircleWithWhiteBorderTransform(activity.getApplicationContext()))
                .into(profilePic);
        // The gradient and the picture both open the change-picture screen with
        // ElementType.Button, so a tap on either behaves the same.
        gradient.setVisibility(View.VISIBLE);
        gradient.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeProfilePicScreen(ElementType.Button);
            }
        });
        profilePic.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeProfilePicScreen(ElementType.Button);
            }
        });
    }

    @Override
    public void showDefaultProfilePic() {
        // The gradient is hidden here but keeps any listener set by showUserProfilePic. Only the
        // picture's listener is set again.
        gradient.setVisibility(View.GONE);
        profilePic.setImageDrawable(ContextCompat
                .getDrawable(activity.getApplicationContext(),
                        R.drawable.new_profile_header_circle));

        profilePic.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeProfilePicScreen(ElementType.Button);
            }
        });
    }

    @Override
    public void showIdentityAttribute(int stringResId, int colorResId, int logoResId, int backgroundResId) {
        userIdentityText.setVisibility(View.VISIBLE);
        // The colour, text, logo and background are all resource ids and are resolved against the
        // views' own context.
        userIdentityText.setTextColor(ContextCompat.getColor(userIdentityText.getContext(), colorResId));
        userIdentityText.setText(stringResId);
        userIdentityLogo.setVisibility(View.VISIBLE);
        userIdentityLogo.setImageResource(logoResId);
        userIdentityLogo.setBackground(ContextCompat.getDrawable(userIdentityLogo.getContext(),
                backgroundResId));
    }

    @Override
    public void hideIdentityAttribute() {
        userIdentityText.setVisibility(View.GONE);
        userIdentityLogo.setVisibility(View.GONE);
    }

    @Override
    public void updateName(String name) {
        profileName.setText(name);
    }

    @Override
    public void updateJoinedDate(String date) {
        joinedDate.setText(date);
    }

    @Override
    public void initializeLegacyComponents() {
        // Binds the legacy identity section views. This must come before any method that updates
        // the identity rows or the progress bar.
        inflateLegacyIdentityComponents(identitySectionLegacy);
    }

    @Override
    public void inflateFooterLayout() {
        // The layout resource and the listener must be set before inflate(). Otherwise the footer
        // fields are never filled.
        footerViewStub.setLayoutResource(R.layout.my_account_footer);
        footerViewStub.setOnInflateListener(
                (viewStub, view) -> inflateFooterSection(view));
        // A ViewStub detaches itself from its parent once inflated, and inflating it a second time
        // throws. The parent check makes repeat calls do nothing, so the inflate listener and
        // inflateFooterSection run at most once per stub.
        if (footerViewStub.getParent() != null) {
            footerViewStub.inflate();
        }
    }

    @Override
    public void updateUserLocation(String location) {
        userLocation.setText(location);
        userLocation.setVisibility(View.VISIBLE);
        locationDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUserLocationSection() {
        userLocation.setVisibility(View.GONE);
        locationDivider.setVisibility(View.GONE);
    }

    @Override
    public void updateRating(float rating) {
        ratingBar.setRating(rating);
    }

    @Override
    public void updateNumOfRatings(int ratingNum) {
        // The count is passed as a format argument to a string resource rather than set as raw
        // text.
        ratingCount.setText(activity.getString(R.string.my_account_num_of_ratings, ratingNum));
    }

    @Override
    public void hideJoinedDate() {
        joinedDate.setVisibility(View.GONE);
    }

    @Override
    public void updateProfileProgressBar(int totalSegments, int currentSegments, SpannableString spannableString, String percentageText, Drawable checkMark) {
        profileProgressBarContainer.setVisibility(View.VISIBLE);
        profileProgressBarCheckMark.setBackground(checkMark);

        profileProgressBar.setTotalSegments(totalSegments);
        profileProgressBar.setCurrentSegements(currentSegments);
        // Forces a redraw so the new segment counts appear even if no other property changed.
        profileProgressBar.invalidate();

        profileProgressBarPercentageText.setText(percentageText);

        profileProgressBarDescriptionText.setText(spannableString);
        // Without a movement method, clickable spans in the description text would not respond to
        // taps.
        profileProgressBarDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void hideProfileProgressBar() {
        profileProgressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void enableTruYou() {
        // Only clickability is cleared. A listener set earlier by disableTruYou stays attached,
        // and a later setOnClickListener would make the view clickable again.
        truyouContainer.setClickable(false);
        truyouIcon.setBackgroundResource(R.drawable.blue_circle);
        truyou.setText(R.string.my_account_truyou_activated);
        truyou.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
        truyouHelp.setVisibility(View.GONE);
        truyouHelp.setClickable(false);
    }

    @Override
    public void disableTruYou() {
        truyouContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchTruYouScreen(ElementType.ListItem);
            }
        });
        // setOnClickListener already makes the view clickable. This also undoes the
        // setClickable(false) from enableTruYou or showTruYouPending.
        truyouContainer.setClickable(true);
        truyouIcon.setBackgroundResource(R.drawable.light_grey_circle);
        truyou.setText(R.string.my_account_default_join_truyou);
        truyou.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_text_color));
        truyouHelp.setVisibility(View.VISIBLE);
        truyouHelp.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchTruyouLearnMore();
            }
        });
        truyouHelp.setClickable(true);
    }

    @Override
    public void showTruYouPending() {
        truyouContainer.setClickable(false);
        truyouIcon.setBackgroundResource(R.drawable.blue_circle);
        truyou.setText(R.string.my_account_truyou_pending);
        truyou.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
        truyouHelp.setVisibility(View.GONE);
        truyouHelp.setClickable(false);
    }

    @Override
    public void showAddProfilePic() {
        addProfilePicContainer.setVisibility(View.VISIBLE);
        addProfilePicIcon.setBackgroundResource(R.drawable.light_grey_circle);
        addProfilePicText.setText(R.string.my_account_default_add_profile_picture);
        addProfilePicText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_text_color));
        // INVISIBLE rather than GONE keeps the edit icon's space, so the row does not shift
        // between the add and added states.
        addProfilePicEdit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProfilePicAdded() {
        addProfilePicContainer.setVisibility(View.VISIBLE);
        addProfilePicIcon.setBackgroundResource(R.drawable.green_circle);
        addProfilePicText.setText(R.string.my_account_profile_picture_added);
        addProfilePicText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
        addProfilePicEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVerifiedPhoneNumber(String number) {
        phoneContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchPhoneVerificationScreen(ElementType.ListItem);
            }
        });
        phoneIcon.setBackgroundResource(R.drawable.green_circle);
        phone.setText(number);
        phone.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
        phoneEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmPhoneNumber() {
        phoneContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchPhoneVerificationScreen(ElementType.ListItem);
            }
        });
        phoneIcon.setBackgroundResource(R.drawable.light_grey_circle);
        phone.setText(R.string.my_account_default_confirm_phone);
        phone.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_text_color));
        // The container keeps the same verification target in both phone states. Only the icon,
        // text, colour and edit visibility differ.
        phoneEdit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVerifiedEmail(String address) {
        emailIcon.setBackgroundResource(R.drawable.green_circle);
        email.setText(address);
        email.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
        emailEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConfirmEmail() {
        emailIcon.setBackgroundResource(R.drawable.light_grey_circle);
        email.setText(R.string.my_account_default_confirm_email);
        email.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_text_color));
        emailEdit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFacebookVerified() {
        // Blocks taps without removing the listener that showConnectFacebook may have attached.
        facebookContainer.setClickable(false);
        facebookIcon.setBackgroundResource(R.drawable.facebook_blue_circle);
        facebook.setText(R.string.my_account_facebook_connected);
        facebook.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
    }

    @Override
    public void showConnectFacebook() {
        facebookIcon.setBackgroundResource(R.drawable.light_grey_circle);
        facebook.setText(R.string.my_account_default_connect_facebook);
        facebook.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_text_color));
        facebookContainer.setClickable(true);
        facebookContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.linkFacebookAccount(ElementType.ListItem);
            }
        });
    }

    @Override
    public void enablePaymentsSection() {
        paymentsIcon.setBackgroundResource(R.drawable.orange_circle);
        payments.setText(R.string.my_account_payments_verified);
        payments.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.dark_grey_text));
        paymentsEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSetupPayments() {
        paymentsIcon.setBackgroundResource(R.drawable.light_grey_circle);
        payments.setText(R.string.my_account_default_setup_payments);
        payments.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.green_text_color));
        // GONE collapses the edit icon's space, unlike the INVISIBLE used for the phone, email and
        // profile picture rows.
        paymentsEdit.setVisibility(View.GONE);
    }

    @Override
    public void showCommunityForums() {
        communityForumsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showManageSubscription() {
        manageSubscriptionContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideManageSubscription() {
        manageSubscriptionContainer.setVisibility(View.GONE);
    }

    @Override
    public void enablePushNotificationButton() {
        pushNotification.setVisibility(View.VISIBLE);
        pushNotification.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.gotoApplicationSettingsPage();
            }
        });
    }

    @Override
    public void disablePushNotificationButton() {
        pushNotification.setVisibility(View.GONE);
        // Clears the listener, which holds the presenter, so the hidden button keeps no callback
        // into it.
        pushNotification.setOnClickListener(null);
    }

    @Override
    public void showPaymentsSection() {
        // The footer may not contain divider_payment, so the field is checked as in
        // hidePaymentsSection.
        if (paymentDividerLegacy != null) {
            paymentDividerLegacy.setVisibility(View.VISIBLE);
        }
        paymentsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePaymentsSection() {
        // The footer may not contain divider_payment, and this may also run before the footer is
        // inflated. Either way the field stays null, so it is checked.
        if (paymentDividerLegacy != null) {
            paymentDividerLegacy.setVisibility(View.GONE);
        }
        paymentsContainer.setVisibility(View.GONE);
    }

    @Override
    public void showResponseTime(String responseTimeString) {
        responseTime.setVisibility(View.VISIBLE);
        responseTime.setText(responseTimeString);
        Drawable icon = AppCompatResources.getDrawable(responseTime.getContext(), R.drawable.ic_clock);
        // Drawables loaded from the same resource share state. mutate() keeps this green tint from
        // spreading to other uses of ic_clock.
        DrawableCompat.setTint(icon.mutate(),
                ContextCompat.getColor(responseTime.getContext(), R.color.green));
        responseTime.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public void hideResponseTime() {
        responseTime.setVisibility(View.GONE);
    }

    @Override
    public void showSnackbar() {
        // The snackbar is anchored to the window's content frame. It is final so the action
        // listener below can capture it and dismiss it.
        final Snackbar snackBar = Snackbar
                .make(
                        activity.getWindow().getDecorView().findViewById(android.R.id.content),
                        activity.getString(R.string.edit_email_snackbar),
                        Snackbar.LENGTH_LONG);

        snackBar.setActionTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.text_gr_bk))
                .setAction(activity.getString(R.string.snackbar_okay), new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                       snackBar.dismiss();
                    }
                });
        snackBar.show();
    }


    @Override
    public void updateAndShowSystemMessage(SpannableString message, boolean dismissable) {
        bannerContainer.setVisibility(View.VISIBLE);
        systemMessage.setVisibility(View.VISIBLE);
        // The close button is shown only for dismissable messages. The tile icons are left as they
        // are, so callers set or hide them separately.
        systemMessageClose.setVisibility(dismissable? View.VISIBLE : View.GONE);
        systemMessageDescription.setText(message);
        // Each call replaces the banner's single click listener. Whichever of the two update
        // methods ran last decides what a tap does.
        systemMessage.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onSystemMessageClick();
            }
        });
    }

    @Override
    public void updateAndShowIncentivizedReferralMessage(String message) {
        bannerContainer.setVisibility(View.VISIBLE);
        systemMessage.setVisibility(View.VISIBLE);
        // Referral banners can never be closed. The primary tile always gets the fixed share icon,
        // replacing any icon loaded through displaySystemMessagePrimaryIcon.
        systemMessageClose.setVisibility(View.GONE);
        systemMessageDescription.setText(message);
        systemMessage.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchIncentivizedReferral();
            }
        });
        systemMessagePrimaryTileIcon.setVisibility(View.VISIBLE);
        systemMessagePrimaryTileIcon.setImageResource(R.drawable.ic_share_user_button);
    }

    @Override
    public void hideBannerContainer() {
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void displaySystemMessagePrimaryIcon(@NonNull Uri iconUri) {
        systemMessagePrimaryTileIcon.setVisibility(View.VISIBLE);
        loadImage(systemMessagePrimaryTileIcon, iconUri);
    }

    @Override
    public void displaySystemMessageSecondaryIcon(@NonNull Uri iconUri) {
        systemMessageSecondaryTileIcon.setVisibility(View.VISIBLE);
        loadImage(systemMessageSecondaryTileIcon, iconUri);
    }

    @Override
    public void displaySystemMessageTertiaryIcon(@NonNull Uri iconUri) {
        systemMessageTertiaryTileIcon.setVisibility(View.VISIBLE);
        loadImage(systemMessageTertiaryTileIcon, iconUri);
    }

    @Override
    public void hideSystemMessagePrimaryIcon() {
        systemMessagePrimaryTileIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideSystemMessageSecondaryIcon() {
        systemMessageSecondaryTileIcon.setVisibility(View.GONE);
    }

    @Override
    public void hideSystemMessageTertiaryIcon() {
        systemMessageTertiaryTileIcon.setVisibility(View.GONE);
    }

    @Override
    public void connectFacebook() {
        // Starts the Facebook read-permission login from this activity using the permission set in
        // GenericConstants.
        LoginManager.getInstance().logInWithReadPermissions(
                this.activity,
                GenericConstants.FB_SHARE_BASED_READ_PERMISSIONS);
    }

    @Override
    public void hideSystemMessageBottomDivider() {
        // Scoped to bannerContainer so only the banner's own divider is hidden, not another view
        // with the same id.
        bannerContainer.findViewById(R.id.divider).setVisibility(View.GONE);
    }

    /**
     * Loads a circular, white-bordered icon into a system message tile and shows the loading
     * placeholder until the image arrives.
     */
    private void loadImage(ImageView iconImageView, @NonNull Uri iconUri) {
        picassoInstance.load(iconUri)
                .transform(new CircleWithWhiteBorderTransform(iconImageView.getContext()))
                .placeholder(AppCompatResources.getDrawable(iconImageView.getContext(),
                        R.drawable.default_placeholder_loading_icon)).into(iconImageView);
    }

    /**
     * Fills the legacy identity fields. The progress bar, TruYou, profile picture, phone, email
     * and Facebook methods read these fields, so they must run only after
     * initializeLegacyComponents.
     */
    private void inflateLegacyIdentityComponents(View identitySectionLegacy) {
        profileProgressBarContainer = identitySectionLegacy.findViewById(R.id.profile_progress_bar_container);
        profileProgressBarDescriptionText = identitySectionLegacy.findViewById(R.id.profile_progress_bar_description_text);
        profileProgressBar = (ProfileProgressBar) identitySectionLegacy.findViewById(R.id.profile_progress_bar);
        profileProgressBarCheckMark = (ImageView) identitySectionLegacy.findViewById(R.id.check_mark);
        profileProgressBarPercentageText = identitySectionLegacy.findViewById(R.id.profile_progress_bar_percentage_text);

        truyouContainer = identitySectionLegacy.findViewById(R.id.truyou_container);
        truyouIcon = identitySectionLegacy.findViewById(R.id.join_truyou_icon);
        truyou = (TextView) identitySectionLegacy.findViewById(R.id.join_truyou);
        truyouHelp = identitySectionLegacy.findViewById(R.id.truyou_help);

        addProfilePicContainer = identitySectionLegacy.findViewById(R.id.add_profile_picture_container);
        addProfilePicIcon = identitySectionLegacy.findViewById(R.id.add_profile_picture_icon);
        addProfilePicText = (TextView) identitySectionLegacy.findViewById(R.id.add_profile_picture_text);
        addProfilePicEdit = identitySectionLegacy.findViewById(R.id.add_profile_picture_edit);

        phoneContainer = identitySectionLegacy.findViewById(R.id.phone_container);
        phoneIcon = identitySectionLegacy.findViewById(R.id.phone_icon);
        phone = (TextView) identitySectionLegacy.findViewById(R.id.confirm_phone);
        phoneEdit = identitySectionLegacy.findViewById(R.id.phone_edit);

        emailContainer = identitySectionLegacy.findViewById(R.id.email_container);
        emailIcon = identitySectionLegacy.findViewById(R.id.email_icon);
        email = (TextView) identitySectionLegacy.findViewById(R.id.confirm_email);
        emailEdit = identitySectionLegacy.findViewById(R.id.email_edit);

        facebookContainer = identitySectionLegacy.findViewById(R.id.facebook_container);
        facebookIcon = identitySectionLegacy.findViewById(R.id.facebook_icon);
        facebook = (TextView) identitySectionLegacy.findViewById(R.id.connect_facebook);

        initializeClickListenerForCommonComponents();
    }

    /**
     * Only the profile picture and email rows get fixed listeners here. The phone, TruYou and
     * Facebook listeners are set by their state methods.
     */
    private void initializeClickListenerForCommonComponents() {
        addProfilePicContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeProfilePicScreen(ElementType.ListItem);
            }
        });

        emailContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchChangeEmailScreen(ElementType.ListItem);
            }
        });
    }

    /**
     * Called from the stub's inflate listener after the stub has been replaced by the footer.
     * Activity-wide lookups can therefore find footer views too. The payments, community forums
     * and manage subscription methods need this to have run first.
     */
    private void inflateFooterSection(View footerSection) {
        paymentsContainer = footerSection.findViewById(R.id.payments_container);
        paymentsIcon = footerSection.findViewById(R.id.payments_icon);
        payments = (TextView) footerSection.findViewById(R.id.setup_payments);
        paymentsEdit = footerSection.findViewById(R.id.payments_edit);
        paymentDividerLegacy = footerSection.findViewById(R.id.divider_payment);
        View vanityUrlContainer = footerSection.findViewById(R.id.vanity_url_container);
        communityForumsContainer = activity.findViewById(R.id.community_container);
        View boardsContainer = activity.findViewById(R.id.boards_container);
        View helpNSupport = activity.findViewById(R.id.help_center_container);
        View publicProfile = activity.findViewById(R.id.public_profile_container);
        manageSubscriptionContainer = activity.findViewById(R.id.manage_subscription_container);

        vanityUrlContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchVanityUrlEditPage();
            }
        });

        communityForumsContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchCommunityForums();
            }
        });

        boardsContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchBoards();
            }
        });

        // This row's view is not stored in a field because only its listener is needed.
        activity.findViewById(R.id.manage_search_alerts_container)
                .setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.launchManageSearchAlertsScreen();
            }
        });

        helpNSupport.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchHelpCenter();
            }
        });

        publicProfile.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchPublicProfile();
            }
        });

        manageSubscriptionContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchManageSubscription();
            }
        });

        paymentsContainer.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.launchSetupPaymentsScreen();
            }
        });
    }
}
