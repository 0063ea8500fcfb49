/*
 * Runs the autos part of the post share step. For a post whose category id is 19, it can show an
 * owner/dealer seller toggle and a paywall section built from purchase options that PaywallHelper
 * returns. Toggle and link callbacks update the shared selectedPaywallPurchaseOption, the post's
 * autos data and the next-button text. After input is validated, an in-app purchase is started if
 * the selected option needs payment; the purchase handlers then ask subPresenterListener to
 * submit. Activity results from the FTUE deck and the dealer-program web pages are routed back
 * through handleActivityResult. setDisplay or setDisplayer must run before any callback that
 * touches the displayer.
 */
package com.tormero.android.postflow.presenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.SpannableString;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.billing.IABHelper;
import com.tormero.android.billing.datatype.IABData;
import com.tormero.android.billing.datatype.OUProductData;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.PaywallOptionAction;
import com.tormero.android.dto.PaywallUpsellDetails;
import com.tormero.android.dto.PaywallUpsellOverview;
import com.tormero.android.dto.PostAutosEvaluateAttribute;
import com.tormero.android.dto.PostEvaluateOverview;
import com.tormero.android.dto.PostPaywallPurchaseOption;
import com.tormero.android.dto.PurchaseBundle;
import com.tormero.android.dto.PurchaseOptionTag;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.AutosUIEventData;
import com.tormero.android.ftue.FtueCard;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.itempromo.dto.PaymentDataAndroid;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.contract.PostShareAutosContract;
import com.tormero.android.postflow.contract.PostShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.PostShareAutosDisplayer;
import com.tormero.android.postflow.utils.PaywallHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.TormeRoFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostShareAutosPresenter
        implements PostShareAutosContract.Presenter, IABHelper.IABResultHandler {
        /**
         * Key for the progress dialog opened when a UI-blocking purchase succeeds; the dismiss
         * calls below pass no key.
         */
        public static final String ITEM_PROMO_KEY = "ITEM_PROMO_PROGRESS_DIALOG";
    @Inject EventFactory eventFactory;
    @Inject EventRouter eventRouter;
    @Inject ActivityController activityController;
    @Inject ResourceProvider resourceProvider;
    /**
     * Used only to query the package manager for telephony support; the purchase itself goes
     * through baseTormeRoActivity.
     */
    @Inject
    BaseTormeRoActivity activity;
    /**
     * Receives next-button text updates and the final submit request once the post may go ahead.
     */
    PostShareContract.SubPresenterListener subPresenterListener;
    @Inject GateHelper gateHelper;
    /**
     * Set when a purchase is started, and read after the post request returns to decide how the
     * repository's free-next-post flag changes.
     */
    private boolean isNextPostChargeable;

    private ItemPost itemPost;
    @Inject CurrentUserRepository currentUserRepository;
    /**
     * Null until setupPaywallSection runs. Index 0 backs the left toggle and index 1 backs the
     * right toggle.
     */
    private List<PostPaywallPurchaseOption> postPaywallPurchaseOptions;
    @Inject
    PostflowService postflowService;
    /**
     * Null until an option is chosen or preselected. shouldPayToPost, validateUserInput and the
     * purchase code all read it.
     */
    public PostPaywallPurchaseOption selectedPaywallPurchaseOption;
    private ItemPostRepository itemPostRepository;
    private PaywallHelper paywallHelper;
    /**
     * Filled by setupPaywallSection; launchDealerProgramSignUpPage reads its dealer program URL,
     * so that setup must have run first.
     */
    private PostAutosEvaluateAttribute autosEvaluateAttribute;

    /**
     * Matched against the type string of a paywall action link to decide between the FTUE or
     * sign-up flow and the plain details page.
     */
    private static final String JOIN_DEALER_PROGRAM = "join_dealer_program";
    /**
     * CONTACT_US and LEARN_MORE are matched against the url type of a description link in
     * onPaywallDescriptionTextClicked.
     */
    private static final String CONTACT_US = "contact_us";
    private static final String LEARN_MORE = "learn_more";
    /**
     * Tag type strings that setupPaidTag maps to a red or yellow background; any other type hides
     * the paid tag.
     */
    private static final String PAYWALL_TAG_ERROR = "error";
    private static final String PAYWALL_TAG_WARNING = "warning";

    private Navigator navigator;
    @Inject IABHelper iabHelper;
    /**
     * Created lazily on the first purchase attempt and reused for every later one.
     */
    private IABHelper.IABResultCallback iabResultCallback;
    @Inject BaseTormeRoActivity baseTormeRoActivity;
    @Inject GenericDialogDisplayer genericDialogDisplayer;
    /**
     * These two gate flags are read once in the constructor. Either one keeps the owner/dealer
     * toggle visible even when there are no paywall options.
     */
    private boolean alwaysShowOwnerDealerToggle;
    private boolean mandatoryOwnerDealerEnabled;
    @Inject Picasso picasso;
    private PostShareAutosContract.Displayer displayer;
    /**
     * Captured at construction; controls whether the upsell overview text may be shown.
     */
    private boolean isPaywallUpsellEnabled;

    public PostShareAutosPresenter(
            final PostFlowComponent component,
            final ItemPostRepository itemPostRepository,
            final ItemPost itemPost,
            final PostShareContract.SubPresenterListener subPresenterListener,
            Navigator navigator) {
        // Must come first, because the lines below read the injected postflowService and
        // gateHelper, which stay null until injection.
        component.inject(this);
        this.itemPostRepository = itemPostRepository;
        this.paywallHelper = new PaywallHelper(itemPostRepository, postflowService);
        this.itemPost = itemPost;
        this.subPresenterListener = subPresenterListener;
        this.navigator = navigator;
        // The gate values are snapshotted here, so a gate change while this presenter lives is not
        // picked up.
        this.alwaysShowOwnerDealerToggle = gateHelper.isAlwaysShowOwnerDealerEnabled();
        this.mandatoryOwnerDealerEnabled = gateHelper.isMandatoryOwnerDealerEnabled();
        this.isPaywallUpsellEnabled = gateHelper.isDealerPaywallUpsellEnabled();
    }

    @Override
    public void setDisplayer(
            final PostShareAutosContract.Displayer displayer, final View subLayout) {
        this.displayer = displayer;
        // Views are initialized before the category check below. Only a post whose category id is
        // 19 gets the toggle or paywall; posts in other categories keep the views as initialized.
        displayer.initializeUIComponents(subLayout);
        // Paywall section
        if (itemPost.getCategory() != null
                && itemPost.getCategory().getId() == 19) {

            // The toggle is shown independently of the paywall gates checked next.
            if (alwaysShowOwnerDealerToggle || mandatoryOwnerDealerEnabled) {
                showOwnerDealerToggle();
            }

            // The paywall is built only if the dealer paywall gate is on, the post is new (null
            // id) or pay-per-post on edit is allowed, and either there is no item yet or the
            // item's category differs from the post's category. For example, an edited post whose
            // item and post both have category 19 skips the paywall.
            if (gateHelper.isDealerPaywallEnabled()
                    && (itemPost.getId() == null || gateHelper.isPayPerPostOnEditEnabled())
                    && (itemPost.getItem() == null
                            || itemPost.getItem().getCategory().getId()
                                    != itemPost.getCategory().getId())) {
                setupPaywallSection();
            }
        }
    }

    @Override
    public void emitPostShareViewedAutosEvent() {
        // Sent with the stored paywall state and post count. setDisplay calls this before any
        // displayer exists, so it must not touch the displayer.
        emitAutosUIEvent(
                navigator.getAnalyticsIdentifier(),
                paywallHelper.readUserPaywallStateFromSharedPrefs(),
                ElementType.View,
                "Post4View",
                ActionType.Show,
                paywallHelper.readPaywallPostCountFromSharedPrefs());
    }

    @Override
    public void onPaywallLeftOptionSelected(boolean trackEvent) {
        // Left side means owner. Example: with two options, this selects options[0], shows its
        // description and action, and sets the next button to the price or the plain post text.
        displayer.setLeftToggleSelected();
        displayer.setRightToggleUnSelected();
        displayer.hidePaywallMakeSelectionError();

        // Sold-by-owner is recorded even when there are no paywall options, so the choice survives
        // a later setupPaywallSection.
        itemPost.getAutosItemPost().setIsSoldByOwner(true);
        if (alwaysShowOwnerDealerToggle || mandatoryOwnerDealerEnabled) {
            // The seller-type event and the seller type value are only written under the toggle
            // gates.
            eventFactory.emitAutosPostflowSelectionEvent(
                    navigator.getAnalyticsIdentifier(),
                    "TapOnSellerType",
                    ElementType.Button,
                    ActionType.Click,
                    PostShareAutosContract.OwnerDealerOptions.OWNER.getServerKey());
            itemPost.getAutosItemPost()
                    .setVehicleSellerType(
                            resourceProvider.getString(PostShareAutosContract.OwnerDealerOptions.OWNER.getDisplayString()),
                            PostShareAutosContract.OwnerDealerOptions.OWNER.getServerKey());
        }

        if (postPaywallPurchaseOptions != null) {
            PostPaywallPurchaseOption option = postPaywallPurchaseOptions.get(0);
            selectedPaywallPurchaseOption = option;
            setupDescriptionSection(
                    option.getDescription(),
                    option.getLinkText(),
                    option.getLinkUrl(),
                    option.getUrlType());
            setupActionSection(option.getPaywallOptionAction());
            // Runs after the selection changes, so the next button reflects whether the newly
            // selected option needs payment.
            updatePostButton();
            // Passed false when setupPaywallSection restores an earlier choice, so the restore is
            // not logged as a click.
            if (trackEvent) {
                emitAutosUIEvent(
                        navigator.getAnalyticsIdentifier(),
                        paywallHelper.readUserPaywallStateFromSharedPrefs(),
                        ElementType.Button,
                        option.getName(),
                        ActionType.Click,
                        paywallHelper.readPaywallPostCountFromSharedPrefs());
            }
        }
    }

    @Override
    public void onPaywallRightOptionSelected(boolean trackEvent) {
        // Mirrors the left handler with the dealer key and options[1].
        displayer.setRightToggleSelected();
        displayer.setLeftToggleUnSelected();
        displayer.hidePaywallMakeSelectionError();

        itemPost.getAutosItemPost().setIsSoldByOwner(false);
        if (alwaysShowOwnerDealerToggle || mandatoryOwnerDealerEnabled) {
            eventFactory.emitAutosPostflowSelectionEvent(
                    navigator.getAnalyticsIdentifier(),
                    "TapOnSellerType",
                    ElementType.Button,
                    ActionType.Click,
                    PostShareAutosContract.OwnerDealerOptions.DEALER.getServerKey());
            itemPost.getAutosItemPost()
                    .setVehicleSellerType(
                            resourceProvider.getString(
                                    PostShareAutosContract.OwnerDealerOptions.DEALER.getDisplayString()),
                            PostShareAutosContract.OwnerDealerOptions.DEALER.getServerKey());
        }

        if (postPaywallPurchaseOptions != null) {
            PostPaywallPurchaseOption option = postPaywallPurchaseOptions.get(1);
            selectedPaywallPurchaseOption = option;
            setupDescriptionSection(
                    option.getDescription(),
                    option.getLinkText(),
                    option.getLinkUrl(),
                    option.getUrlType());
            setupActionSection(option.getPaywallOptionAction());
            updatePostButton();
            if (trackEvent) {
                emitAutosUIEvent(
                        navigator.getAnalyticsIdentifier(),
                        paywallHelper.readUserPaywallStateFromSharedPrefs(),
                        ElementType.Button,
                        option.getName(),
                        ActionType.Click,
                        paywallHelper.readPaywallPostCountFromSharedPrefs());
            }
        }
    }

    @Override
    public void onPaywallDescriptionTextClicked(String url, String type) {
        // learn_more opens the URL in-app and logs an event, contact_us opens it externally
        // without an event, and any other type does nothing.
        if (StringUtils.equals(LEARN_MORE, type)) {
            activityController.goToFullyQualifiedUrl(
                    resourceProvider.getString(
                            R.string.autos_dealer_program_sign_up_sheet_title),
                    Uri.parse(url));
            emitAutosUIEvent(
                    navigator.getAnalyticsIdentifier(),
                    paywallHelper.readUserPaywallStateFromSharedPrefs(),
                    ElementType.Link,
                    "PaywallDescription",
                    ActionType.Click,
                    paywallHelper.readPaywallPostCountFromSharedPrefs());
        } else if (StringUtils.equals(CONTACT_US, type)) {
            activityController.launchExternalWebsite(Uri.parse(url));
        }
    }

    @Override
    public void onPaywallActionLinkClicked(
            String url, String type, boolean postAfterSignUpConfirmed) {
        // The flag is stored before navigating. A later result for request code 515 reads it to
        // decide whether to submit right away.
        itemPost.getAutosItemPost().setShouldPostAfterSignUpDealerProgram(postAfterSignUpConfirmed);

        emitAutosUIEvent(
                navigator.getAnalyticsIdentifier(),
                paywallHelper.readUserPaywallStateFromSharedPrefs(),
                ElementType.Link,
                "PaywallAction",
                ActionType.Click,
                paywallHelper.readPaywallPostCountFromSharedPrefs());
        // The dealer-program flow shows the FTUE deck only until the user has seen it. After that
        // it opens the sign-up page directly with request code 516.
        if (StringUtils.equals(JOIN_DEALER_PROGRAM, type)) {
            // check whether we should show FTUE card
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            boolean shouldShowFtue = !currentUser.getHasSeenDealerProgramFtue();

            if (shouldShowFtue) {
                ArrayList<FtueCard> cardList = buildFtueCardsForPaywall();
                FtueDeck deck = new FtueDeck(cardList);
                deck.setDoneText(R.string.autos_paywall_ftue_done_button_text);
                deck.setShowSkip(true);
                // Request code 39 is matched in handleActivityResult, which marks the FTUE as seen
                // and then opens the sign-up page.
                activityController.launchFtueActivity(deck, 39);
            } else {
                activityController.goToFullyQualifiedUrlWithRequestCode(
                        resourceProvider.getString(
                                R.string.autos_dealer_program_sign_up_sheet_title),
                        Uri.parse(url),
                        516);
            }
        } else {
            // Any other action type also opens its URL with request code 516, so returning with OK
            // still leads to the congrats screen.
            goToPaywallDetailsUrlForResult(url);
        }
    }

    @Override
    public void onPaywallOverviewLinkClicked(Uri paywallInfoUrl) {
        // Titled with the app's default name, unlike the dealer-program pages, which use the
        // sign-up sheet title.
        activityController.goToFullyQualifiedUrl(
                resourceProvider.getString(R.string.app_name_default), paywallInfoUrl);
    }

    private void goToPaywallDetailsUrlForResult(String paywallUrl) {
        activityController.goToFullyQualifiedUrlWithRequestCode(
                resourceProvider.getString(R.string.autos_dealer_program_sign_up_sheet_title),
                Uri.parse(paywallUrl),
                516);
    }

    @Override
    public void onPaywallUpsellOverviewClicked() {
        // Does nothing if the helper has no upsell details.
        PaywallUpsellDetails upsellDetails = paywallHelper.getUpsellDetails();
        if (upsellDetails != null) {
            // The modal's phone number is made clickable only when the device reports the
            // telephony feature; otherwise it is shown as plain text.
            eventFactory.emitAutosUiEvent(
                    navigator.getAnalyticsIdentifier(), "PaywallJoinDP", ElementType.Dialog, ActionType.Show);
            // check if device has telephone
            if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                displayer.showPaywallUpsellModalWithClickablePhoneNumber(
                        upsellDetails.getTitle(),
                        upsellDetails.getDescription(),
                        upsellDetails.getButtonText(),
                        upsellDetails.getPhoneNumber());
            } else {
                displayer.showPaywallUpsellModalWithNonClickablePhoneNumber(
                        upsellDetails.getTitle(),
                        upsellDetails.getDescription(),
                        upsellDetails.getButtonText(),
                        upsellDetails.getPhoneNumber());
            }
        }
    }

    @Override
    public void onPaywallUpsellLinkClicked() {
        PaywallUpsellDetails upsellDetails = paywallHelper.getUpsellDetails();
        // A blank button URL suppresses both the event and the browser launch.
        if (upsellDetails != null && StringUtils.isNotBlank(upsellDetails.getButtonUrl())) {
            eventFactory.emitAutosUiEvent(
                    navigator.getAnalyticsIdentifier(), "JoinToday", ElementType.Button, ActionType.Click);
            activityController.launchExternalWebsite(Uri.parse(upsellDetails.getButtonUrl()));
        }
    }

    @Override
    public void onPaywallUpsellPhoneNumberClicked() {
        PaywallUpsellDetails upsellDetails = paywallHelper.getUpsellDetails();
        // The guard checks the button URL, while the dialer is given the phone number.
        if (upsellDetails != null && StringUtils.isNotBlank(upsellDetails.getButtonUrl())) {
            eventFactory.emitAutosUiEvent(
                    navigator.getAnalyticsIdentifier(), "ClickToCall", ElementType.Button, ActionType.Click);
            activityController.launchDialerIfAvailable(upsellDetails.getPhoneNumber());
        }
    }

    @Override
    public void launchDealerProgramSignUpPage() {
        // Needs autosEvaluateAttribute from setupPaywallSection. The page opens with request code
        // 516, which routes its OK result to the congrats screen.
        String url = autosEvaluateAttribute.getDealerProgramUrl();
        activityController.goToFullyQualifiedUrlWithRequestCode(
                resourceProvider.getString(R.string.autos_dealer_program_sign_up_sheet_title),
                Uri.parse(url),
                516);
    }

    @Override
    public void showOwnerDealerToggle() {
        displayer.showOwnerDealerToggle();
        // Restores the toggle from the stored seller type key. If the key matches neither owner
        // nor dealer, for example null, both toggles are left as they were.
        String vehicleSellerTypeServerKey =
                itemPost.getAutosItemPost().getVehicleSellerTypeServerKey();
        if (PostShareAutosContract.OwnerDealerOptions.OWNER.getServerKey().equals(vehicleSellerTypeServerKey)) {
            displayer.setLeftToggleSelected();
            displayer.setRightToggleUnSelected();

        } else if (PostShareAutosContract.OwnerDealerOptions.DEALER
                .getServerKey()
                .equals(vehicleSellerTypeServerKey)) {
            displayer.setLeftToggleUnSelected();
            displayer.setRightToggleSelected();
        }
    }

    @Override
    public void setupPaywallSection() {
        // Both values are read again on each call, which lets a result for request code 515
        // rebuild the section with fresh data.
        postPaywallPurchaseOptions = paywallHelper.readPaywallDataFromSharedPrefs();
        autosEvaluateAttribute = paywallHelper.readAutosEvaluateAttributeFromSharedPrefs();
        if (postPaywallPurchaseOptions != null && postPaywallPurchaseOptions.size() > 0) {
            PostEvaluateOverview paywallOverview = paywallHelper.getPaywallOverview();
            // Setup paywall overview
            if (paywallOverview != null) {
                // Setup paywall overview title
                if (StringUtils.isNotBlank(paywallOverview.getTitle())) {
                    // The description falls back in order: description with link, description
                    // alone, then link alone. If none of these are present, nothing is shown.
                    displayer.showPaywallOverviewTitle(paywallOverview.getTitle());
                }

                // Setup paywall overview description
                if (StringUtils.isNotBlank(paywallOverview.getDescription())
                        && StringUtils.isNotBlank(paywallOverview.getLinkText())
                        && StringUtils.isNotBlank(paywallOverview.getLinkUrl())) {
                    displayer.showPaywallOverviewDescriptionWithLink(
                            paywallOverview.getDescription(),
                            paywallOverview.getLinkText(),
                            Uri.parse(paywallOverview.getLinkUrl()));
                } else if (StringUtils.isNotBlank(paywallOverview.getDescription())) {
                    displayer.showPaywallOverviewDescriptionWithoutLink(
                            paywallOverview.getDescription());
                } else if (StringUtils.isNotBlank(paywallOverview.getLinkText())
                        && StringUtils.isNotBlank(paywallOverview.getLinkUrl())) {
                    displayer.showPaywallOverviewLink(
                            paywallOverview.getLinkText(),
                            Uri.parse(paywallOverview.getLinkUrl()));
                }

                // Setup paywall upsell overview
                if (isPaywallUpsellEnabled) {
                    // The upsell text needs both the gate and non-blank overview text.
                    PaywallUpsellOverview upsellOverview = paywallOverview.getUpsellOverview();
                    if (upsellOverview != null
                            && StringUtils.isNotBlank(upsellOverview.getOverviewText())) {
                        displayer.showPaywallUpsellOverview(upsellOverview.getOverviewText());
                    }
                }

                // Setup paywall overview tag
                if (paywallOverview.getTag() != null
                        && StringUtils.isNotBlank(paywallOverview.getTag().getText())
                        && StringUtils.isNotBlank(paywallOverview.getTag().getType())) {
                    // A resource id of 0 means the helper has no background for this tag type, so
                    // the tag is not shown.
                    int tagBgResourceId =
                            PaywallHelper.getTagBackgroundResId(paywallOverview.getTag().getType());
                    if (tagBgResourceId != 0) {
                        displayer.showPaywallOverviewTag(
                                paywallOverview.getTag().getText(), tagBgResourceId);
                    }
                }
            }

            // The indicator is shown if at least one option has an action or a non-blank
            // description.
            boolean showPaywallIndicator = false;
            for (PostPaywallPurchaseOption option : postPaywallPurchaseOptions) {
                if (option.getPaywallOptionAction() != null
                        || StringUtils.isNotBlank(option.getDescription())) {
                    showPaywallIndicator = true;
                }
            }
            if (showPaywallIndicator) {
                displayer.showPaywallIndicator();
            }

            if (postPaywallPurchaseOptions.size() == 1) {
                // only one option
                displayer.showPaywallSection();
                // With one option there is no toggle, so that option is selected automatically and
                // shown as the paid section.
                displayer.showPaidSection();
                displayer.hideOptionsSection();
                PostPaywallPurchaseOption option = postPaywallPurchaseOptions.get(0);
                selectedPaywallPurchaseOption = option;
                displayer.updatePaidTitle(option.getName());
                setupPaidTag(option.getTag());
                setupDescriptionSection(
                        option.getDescription(),
                        option.getLinkText(),
                        option.getLinkUrl(),
                        option.getUrlType());
                setupActionSection(option.getPaywallOptionAction());
            } else {
                // With two or more options, only the first two are used. An option marked selected
                // by the server is preselected; if neither is marked, the selection stays as it
                // was.
                displayer.showPaywallSection();
                PostPaywallPurchaseOption option1 = postPaywallPurchaseOptions.get(0);
                PostPaywallPurchaseOption option2 = postPaywallPurchaseOptions.get(1);
                displayer.setLeftOptionText(option1.getName());
                displayer.setRightOptionText(option2.getName());

                if (option1.isSelected()) {
                    selectedPaywallPurchaseOption = option1;
                    displayer.setLeftToggleSelected();
                    displayer.setRightToggleUnSelected();
                    setupDescriptionSection(
                            option1.getDescription(),
                            option1.getLinkText(),
                            option1.getLinkUrl(),
                            option1.getUrlType());
                    setupActionSection(option1.getPaywallOptionAction());
                } else if (option2.isSelected()) {
                    selectedPaywallPurchaseOption = option2;
                    displayer.setRightToggleSelected();
                    displayer.setLeftToggleUnSelected();
                    setupDescriptionSection(
                            option2.getDescription(),
                            option2.getLinkText(),
                            option2.getLinkUrl(),
                            option2.getUrlType());
                    setupActionSection(option2.getPaywallOptionAction());
                }
            }

            // If user has already selected owner or dealer, reselect that option
            if (itemPost.getAutosItemPost().hasUserSelectedDealerOrOwner()) {
                // A seller type the user already picked takes precedence over the server's
                // preselection. Example: if dealer was picked earlier, options[1] is reselected
                // with tracking off.
                if (itemPost.getAutosItemPost().isSoldByOwner()) {
                    onPaywallLeftOptionSelected(false);
                } else {
                    onPaywallRightOptionSelected(false);
                }
            }

        } else {
            if (!alwaysShowOwnerDealerToggle && !mandatoryOwnerDealerEnabled) {
                displayer.hidePaywallSection();
            }
        }
    }

    /**
     * This method will check for next_post_in_autos_for_free flag and if it is true then user can
     * post for free
     */
    @Override
    public boolean shouldPayToPost() {
        // Only the first purchase bundle is considered. Payment is required when that bundle has
        // Android payment data and the repository does not mark the next autos post as free.
        return selectedPaywallPurchaseOption != null
                && selectedPaywallPurchaseOption.getPurchaseBundles() != null
                && selectedPaywallPurchaseOption.getPurchaseBundles().get(0) != null
                && selectedPaywallPurchaseOption.getPurchaseBundles().get(0).getPaymentDataAndroid()
                        != null
                && !itemPostRepository.getIsNextPostInAutosForFree();
    }

    @Override
    public String getPostPrice() {
        // Assumes shouldPayToPost() is true; otherwise the chain of getters may hit a null. The
        // display price is placed into the pay_to_post string.
        String price =
                selectedPaywallPurchaseOption
                        .getPurchaseBundles()
                        .get(0)
                        .getPaymentDataAndroid()
                        .getPriceToDisplay();
        return resourceProvider.getString(R.string.pay_to_post, price);
    }

    @Override
    public void onPostButtonClicked(boolean isNextPostChargeable) {
        // Storing the flag and starting the purchase happen together in
        // setNextPostChargeableAndPurchaseOptions.
        this.setNextPostChargeableAndPurchaseOptions(isNextPostChargeable);
    }

    @Override
    public void initializeInAppPurchaseForPost() {
        emitAutosUIEvent(
                navigator.getAnalyticsIdentifier(),
                paywallHelper.readUserPaywallStateFromSharedPrefs(),
                ElementType.Button,
                "PayPost",
                ActionType.Click,
                paywallHelper.readPaywallPostCountFromSharedPrefs());
        // The product is built from the first bundle's promo type, display price and SKU; the
        // other fields are left null or empty.
        PurchaseBundle purchaseBundle =
                selectedPaywallPurchaseOption.getPurchaseBundles().get(0);
        PaymentDataAndroid paymentDataAndroid = purchaseBundle.getPaymentDataAndroid();
        OUProductData product = new OUProductData(
                null,
                purchaseBundle.getPromoType(),
                "",
                "",
                paymentDataAndroid.getPriceToDisplay(),
                paymentDataAndroid.getSku(),
                "");
        // Reusing one callback keeps all purchase results flowing to this presenter's handler
        // methods.
        if (iabResultCallback == null) {
            iabResultCallback = iabHelper.createIABResultCallback(this);
        }
        iabHelper.attemptPurchaseWithConsume(baseTormeRoActivity, product, iabResultCallback);
    }

    @Override
    public void handleUIBlockingPurchaseFlowSuccess(IABData iabData) {
        // The progress dialog stays up until one of the non-UI-blocking handlers or the failure
        // handler dismisses it.
        genericDialogDisplayer.showProgressDialog(ITEM_PROMO_KEY, R.string.please_wait);
        emitAutosUIEvent(
                navigator.getAnalyticsIdentifier(),
                paywallHelper.readUserPaywallStateFromSharedPrefs(),
                ElementType.Dialog,
                "PostPaid",
                ActionType.Show,
                paywallHelper.readPaywallPostCountFromSharedPrefs());
        // Records the price paid on the post, taken from the same first bundle used for the
        // purchase.
        itemPost.getAutosItemPost()
                .setPaywallPrice(
                        selectedPaywallPurchaseOption
                                .getPurchaseBundles()
                                .get(0)
                                .getPaymentDataAndroid()
                                .getPriceToDisplay());
    }

    @Override
    public void handleUIBlockingPurchaseFlowFailure(
            IABHelper.PurchaseFailureInfo failureInfo) {
        // The dialog is dismissed on every failure. Failure code 7 skips the error dialog; any
        // other code shows its display message.
        genericDialogDisplayer.dismissProgressDialog();
        // No error dialog for failure code 7
        if (failureInfo.getFailureErrorCode() != 7) {
            genericDialogDisplayer.showAppStyleError(
                    R.string.generic_error_title, failureInfo.getFailureDisplayMessage());
        }
    }

    @Override
    public void handleNonUIBlockingPurchaseFlowSuccess(IABData iabData) {
        // Marks the offers list stale, closes the dialog and asks the listener to submit the post.
        EventCoordinator.setMyOffersSellingStale();
        genericDialogDisplayer.dismissProgressDialog();
        onSubmitItemClickedAndValidated();
    }

    @Override
    public void handleNonUIBlockingPurchaseFlowFailure(
            IABHelper.ActivationFailureInfo failureInfo) {
        // An activation failure still submits the post, just as success does, but without marking
        // offers stale.
        genericDialogDisplayer.dismissProgressDialog();
        onSubmitItemClickedAndValidated();
    }

    private void emitAutosUIEvent(String screenName, String state, ElementType elementType,
            String elementName, ActionType actionType, int postCount) {
        // Unlike the eventFactory calls, these events carry the paywall state and post count that
        // the callers read from the helper.
        AutosUIEventData.Builder builder = new AutosUIEventData.Builder();
        builder.setState(state).setPaywallPostCount(postCount).setElementName(elementName)
               .setElementType(elementType).setActionType(actionType).setScreenName(screenName);
        eventRouter.onEvent(builder.build());
    }

    private void setupPaidTag(PurchaseOptionTag tag) {
        // A null tag leaves the paid tag views untouched. For an unknown type the text is still
        // set, but the tag is hidden.
        if (tag != null) {
            displayer.updatePaidTagText(tag.getText());
            if (StringUtils.equals(PAYWALL_TAG_ERROR, tag.getType())) {
                displayer.updatePaidTagBackground(resourceProvider.getColor(R.color.medium_red));
                displayer.showPaidTag();
            } else if (StringUtils.equals(PAYWALL_TAG_WARNING, tag.getType())) {
                displayer.updatePaidTagBackground(
                        resourceProvider.getColor(R.color.medium_yellow));
                displayer.showPaidTag();
            } else {
                displayer.hidePaidTag();
            }
        }
    }

    private void setupDescriptionSection(
            String description, String linkText, String linkUrl, String urlType) {
        // Emptiness is checked here rather than blankness. A description without both link text
        // and URL is shown as plain text.
        if (StringUtils.isNotEmpty(description)) {
            if (StringUtils.isNotEmpty(linkText) && StringUtils.isNotEmpty(linkUrl)) {
                // The formatter builds a styled span from the description and link text. The URL
                // and its type are passed alongside it to the displayer.
                SpannableString clickableDescription =
                        TormeRoFormatterUtil.getFormattedTextWithGreenTextWithoutListener(
                                description, linkText, resourceProvider);
                displayer.setClickablePaywallDescriptionText(
                        clickableDescription, linkUrl, urlType);
            } else {
                displayer.setUnClickablePaywallDescriptionText(description);
            }
            displayer.showPaywallDescriptionSection();
        } else {
            displayer.hidePaywallDescriptionSection();
        }
    }

    private void setupActionSection(PaywallOptionAction paywallOptionAction) {
        // With no action, the action section is hidden, so the previous option's action is not
        // left on screen.
        if (paywallOptionAction != null) {
            displayer.setupActionSection(
                    paywallOptionAction.getIconUrl(),
                    paywallOptionAction.getTitle(),
                    paywallOptionAction.getDescription(),
                    paywallOptionAction.getLinkText(),
                    paywallOptionAction.getLinkUrl(),
                    paywallOptionAction.getUrlType());
        } else {
            displayer.hideActionSection();
        }
    }

    private ArrayList<FtueCard> buildFtueCardsForPaywall() {
        // The three cards are built in a fixed order, each with an image, a title and a body text.
        ArrayList<FtueCard> cardList = new ArrayList<>();
        FtueCard card = new FtueCard();
        card.setImage(R.drawable.dealer_badge_ftue)
                .setTitleText(R.string.autos_paywall_ftue_1_title)
                .setBodyText(R.string.autos_paywall_ftue_1_description);
        cardList.add(card);

        FtueCard card2 = new FtueCard();
        card2.setImage(R.drawable.sync_inventory_ftue)
                .setTitleText(R.string.autos_paywall_ftue_2_title)
                .setBodyText(R.string.autos_paywall_ftue_2_description);
        cardList.add(card2);

        FtueCard card3 = new FtueCard();
        card3.setImage(R.drawable.ad_packages)
                .setTitleText(R.string.autos_paywall_ftue_3_title)
                .setBodyText(R.string.autos_paywall_ftue_3_description);
        cardList.add(card3);

        return cardList;
    }

    private void updatePostButton() {
        // Shows the formatted price when payment is required, otherwise the standard post text.
        String nextText =
                shouldPayToPost() ? getPostPrice() : resourceProvider.getString(R.string.post_item);
        subPresenterListener.updateNextButtonText(nextText);
    }
    /**
     * This method will update selected purchase options.
     * Value of selectedPaywallPurchaseOption updates as a user select an option for autos post.
     * It will help to identify about selected purchase option.
     */
    private void setSelectedPaywallPurchaseOptionTypeToItemPost() {
        // Requires selectedPaywallPurchaseOption to be non-null before this is called.
        itemPost.getAutosItemPost().setPaywallSelectedOptionType(
                selectedPaywallPurchaseOption.getPaywallSelectedOptionType());
    }

    /**
     * Stores whether the next post is chargeable, sets the selected purchase option type
     * in itemPost and starts the in-app purchase.
     */
    private void setNextPostChargeableAndPurchaseOptions(boolean isNextPostChargeable) {
        // The flag is stored before the purchase starts, so the post response handlers see the
        // right value.
        this.isNextPostChargeable = isNextPostChargeable;
        setSelectedPaywallPurchaseOptionTypeToItemPost();
        // start in-app purchase on click of post
        initializeInAppPurchaseForPost();
    }

    private void onSubmitItemClickedAndValidated(){
      // All submit paths in this presenter go through the listener.
      subPresenterListener.onSubmitItemClickedAndValidated();

    }

    @Override
    public void setDisplay(final BaseTormeRoActivity display, final View subLayout) {
        // The view event is emitted before the displayer exists; this presenter is passed to the
        // displayer together with Picasso.
        this.emitPostShareViewedAutosEvent();
        final PostShareAutosContract.Displayer displayer =
                new PostShareAutosDisplayer(display,this,picasso);
        this.setDisplayer(displayer, subLayout);
    }

    @Override
    public String getNextButtonText() {
        // Returns null when no payment is needed and the price text otherwise.
        String autosText = null;
        if (shouldPayToPost()){
            autosText = getPostPrice();
        }
      return autosText;
    }

    @Override
    public boolean handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // -1 is Activity.RESULT_OK; any other result or request code falls through to false. On
        // request code 515, the paywall is rebuilt and the post is submitted only if the user
        // asked to post after signing up.
        if (requestCode == 515 && resultCode == -1) {
            this.setupPaywallSection();
            if(itemPost.getAutosItemPost().isShouldPostAfterSignUpDealerProgram()){
               onSubmitItemClickedAndValidated();
            }
            return true;
        }else if (requestCode == 39 && resultCode == -1) {
            // The FTUE seen flag is saved to the repository before the sign-up page opens, so the
            // deck is not shown again.
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setHasSeenDealerProgramFtue(true);
            currentUserRepository.updateCurrentUserData(currentUser);
            launchDealerProgramSignUpPage();
            return true;
        } else if(requestCode == 516 && resultCode == -1) {
            // Request code 516 is used for every dealer-program page opened here.
            activityController.lauchDealerProgramCongratsActivity();
            return true;
        }
        return false;
    }

    @Override
    public boolean validateUserInput() {
        boolean isValidated = false;
        // When the mandatory gate is on, the seller type key must not be blank. Example: mandatory
        // on with no seller type gives the error and false; with the gate off this check passes.
        if(!mandatoryOwnerDealerEnabled || !StringUtils
                    .isBlank(itemPost.getAutosItemPost().getVehicleSellerTypeServerKey())){
            // If paywall options exist, one must be selected. With null or empty options, the
            // input counts as valid.
            boolean isDealerOrOwnerValidated = (postPaywallPurchaseOptions != null &&!postPaywallPurchaseOptions.isEmpty()) ?
                    (selectedPaywallPurchaseOption!=null):true;
            if(isDealerOrOwnerValidated){
                isValidated = true;
            }else{
                displayer.showPaywallMakeSelectionError();
            }
        }else{
            displayer.showPaywallMakeSelectionError();
        }
        return isValidated;
    }

    @Override
    public boolean handleUserInputValidationSuccess() {
        // Returns true only when a purchase was started; false means the post may go ahead without
        // payment.
        if(gateHelper.isDealerPaywallEnabled()) {
           if(shouldPayToPost()) {
               setNextPostChargeableAndPurchaseOptions(true);
               return true;
           }
        }
        return false;
    }

    @Override
    public void onPostResponseSuccessful() {
        // After a charged post succeeds, the free-next-post flag is cleared.
        if(isNextPostChargeable) {
            itemPostRepository.setIsNextPostInAutosForFree(false);
        }
    }

    @Override
    public void onPostResponseError(boolean isOffline) {
        // After a charged post fails while online, the flag is set to true, so shouldPayToPost
        // returns false and the retry is not charged again.
        if(!isOffline && isNextPostChargeable) {
            itemPostRepository.setIsNextPostInAutosForFree(true);
        }
    }
}
