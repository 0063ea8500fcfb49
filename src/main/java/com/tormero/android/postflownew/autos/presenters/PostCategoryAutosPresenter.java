/*
 * Runs the vehicle part of a post-listing flow, keeping an ItemPost and its AutosItemPost in step
 * with what the user enters. onViewCreated injects collaborators through a per-activity Dagger
 * component, reads feature gates and user preferences once, then builds a displayer and a model.
 * Picker screens for year/make/model, style, features, title status, color, the VIN scanner and
 * its intro deck report back through onActivityResult, keyed by request code, and each result
 * updates the post before the displayer is refreshed. Auto-categorization data is matched against
 * the vehicle info model through nested asynchronous callbacks. Validation, analytics and an
 * optional paywall lookup run when the user moves past this step.
 */
package com.tormero.android.postflownew.autos.presenters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.autos.AutosYMMNameAndId;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.dto.response.AutocategorizationResponse;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.AutosUIEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.event.ui.PostFlowUIEventData;
import com.tormero.android.ftue.FtueCard;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.postflow.utils.PaywallHelper;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.postflownew.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflownew.autos.displayers.PostCategoryAutosDisplayer;
import com.tormero.android.postflownew.autos.models.PostCategoryAutosModel;
import com.tormero.android.postflownew.dagger.DaggerPostCategoryAutosComponent;
import com.tormero.android.postflownew.dagger.PostCategoryAutosComponent;
import com.tormero.android.postflownew.dagger.PostCategoryAutosModule;
import com.tormero.android.postflownew.dagger.PostCategoryModule;
import com.tormero.android.postflownew.utils.SingleSelectListAndIndex;
import com.tormero.android.postflownew.utils.SingleSelectListData;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.VINUtil;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.TormeRoInfoCard;
import com.dalrevo.android.utils.PostSharedPrefs;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PostCategoryAutosPresenter implements PostCategoryAutosContract.Presenter,
        TormeRoInfoCard.OnCloseListener
{
    /**
     * The post being edited; methods write condition, category-driven shipping and vehicle fields
     * into it directly.
     */
    private final ItemPost itemPost;
    /**
     * Vehicle sub-record of itemPost, taken once in the constructor; it is null when itemPost is
     * null, and most methods dereference it without a check.
     */
    private final AutosItemPost autosItemPost;

    /**
     * The injected fields below are null until onViewCreated calls component.inject(this), so no
     * method that uses them may run before that.
     */
    @Inject
    SharedUserPrefs sharedUserPrefs;
    @Inject
    AutosVehicleInfoModel autosVehicleInfoModel;
    @Inject
    PackageManager packageManager;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    ActivityController activityController;
    @Inject
    GateHelper gateHelper;
    @Inject
    PostflowService postflowService;
    @Inject
    PostSharedPrefs postSharedPrefs;
    @Inject
    protected EventRouter eventRouter;
    @Inject
    protected EventFactory eventFactory;
    
    /**
     * Displayer and model stay null until onViewCreated assigns them; callbacks such as onResume
     * or onActivityResult rely on that having happened.
     */
    private PostCategoryAutosContract.Displayer display;
    private PostCategoryAutosContract.Model model;
    /**
     * Copied from preferences in init only, so a dismissal recorded by onInfoCardClose does not
     * change it until the next init.
     */
    private boolean hasSeenTooltip;
    /**
     * Set when a scanned VIN is accepted in onActivityResult; the next onResume plays the VIN
     * input animation once and clears it.
     */
    private boolean animateVin;

    /**
     * Flags from here to isMandatoryTitleStatusEnabled are filled by init from gates and
     * preferences; isCarOrTruck is instead updated by onCategorySelectionChanged and starts false.
     */
    private boolean areAdditionalPostflowFieldsEnabled;
    private boolean enableVinInput;
    private boolean enableVinScanning;
    private boolean isMandatoryVinEnabled;
    private boolean useStreamlineAutosFlow;
    private boolean hasSeenVinScanningFtue;
    private boolean isCarOrTruck;
    private boolean isMandatoryTitleStatusEnabled;
    /**
     * True while the mileage field has focus; onNextClicked uses it to note that Next was pressed
     * mid-edit via movingToNextStepFromMileage.
     */
    private boolean isEditingMileage;
    private boolean movingToNextStepFromMileage;
    private Navigator navigator;

    public PostCategoryAutosPresenter(ItemPost itemPost, Navigator navigator) {
        this.itemPost = itemPost;
        // The vehicle record is read once here, so a later replacement of the post's AutosItemPost
        // would not be seen by this presenter.
        this.autosItemPost = (itemPost == null) ? null : itemPost.getAutosItemPost();
        this.navigator = navigator;
    }

    // region public

    @Override
    public void onViewCreated(BaseTormeRoActivity parentActivity, View fragmentView) {
        // The component must be built and injected first, because init and everything after it
        // read the injected gate helper and preferences.
        PostCategoryAutosComponent component = createPostCategoryAutosComponent(parentActivity);
        component.inject(this);
        // init runs before setupUI so the gate flags passed to the displayer below hold real
        // values instead of their false defaults.
        init();
        PostCategoryAutosContract.Displayer autosDisplayer = new PostCategoryAutosDisplayer(component, parentActivity,
                this, itemPost);
        setDisplayer(autosDisplayer);
        // The model must be set before the color and title status lookups below, which call into
        // it.
        setModel(new PostCategoryAutosModel(component));
        // A stored color key is kept only if the model can resolve it to a display name; a key
        // with no match, e.g. one no longer offered, clears both name and key.
        String vehicleColorServerKey = autosItemPost.getVehicleColorServerKey();
        String vehicleColorDisplayName = model.getDisplayNameByKey(PostCategoryAutosContract.SingleSelectListType
                .COLOR, vehicleColorServerKey);
        if(StringUtils.isBlank(vehicleColorDisplayName))
        {
            autosItemPost.setVehicleColor(null, null);
        }
        else
        {
            autosItemPost.setVehicleColor(vehicleColorDisplayName, vehicleColorServerKey);
        }
        // Title status is normalized the same way as color: an unresolvable key leaves the field
        // empty rather than showing a stale value.
        String vehicleTitleStatusServerKey = autosItemPost.getVehicleTitleStatusServerKey();
        String vehicleTitleStatusDisplayName = model.getDisplayNameByKey(PostCategoryAutosContract.SingleSelectListType
                .TITLE_STATUS, vehicleTitleStatusServerKey);
        if(StringUtils.isBlank(vehicleTitleStatusDisplayName))
        {
            autosItemPost.setVehicleTitleStatus(null, null);
        }
        else
        {
            autosItemPost.setVehicleTitleStatus(vehicleTitleStatusDisplayName, vehicleTitleStatusServerKey);
        }
        // Scanning is offered only when the device reports a rear camera and both the VIN input
        // gate and the VIN scanning gate are on.
        boolean vinScanningEnabled = rearCameraAvailable() && enableVinInput && enableVinScanning;
        autosDisplayer.setupUI(fragmentView, autosVehicleInfoModel.isFlatFileInfoAvailable(), isCarOrTruck, movingToNextStepFromMileage, vinScanningEnabled, hasSeenTooltip, isMandatoryVinEnabled, areAdditionalPostflowFieldsEnabled);
    }

    @Override
    public void onResume() {
        setupVinInfoCard();
        // animateVin is set by handleBarcodeResult while another screen is on top, so the
        // animation plays when this screen comes back.
        if(animateVin)
        {
            display.vinInputAnimation(autosItemPost.getVehicleVin());
            animateVin = false;
        }
    }

    @Override
    public int getAutosConditionTextResIdByProgress(int conditionValue) {
        // With additional fields enabled the slider has discrete steps 0 to 4, one label each; any
        // other value, such as 5, is labelled new.
        if (areAdditionalPostflowFieldsEnabled) {
            switch (conditionValue) {
                case 0:
                    return R.string.item_condition_for_parts;
                case 1:
                    return R.string.autos_item_condition_fair;
                case 2:
                    return R.string.autos_item_condition_good;
                case 3:
                    return R.string.autos_item_condition_very_good;
                case 4:
                    return R.string.autos_item_condition_excellent;
                default:
                    return R.string.item_condition_new;
            }
        }

        // This legacy path reads the raw slider value. For example, 59 is for parts, 100 is used
        // and 140 is new.
        if(conditionValue < 60) {
            return R.string.item_condition_for_parts;
        } else if (conditionValue < 140) {
            return R.string.item_condition_used;
        } else {
            return R.string.item_condition_new;
        }
    }

    @Override
    public int getAutosConditionsByProgress(int progress) {
        // With additional fields enabled the raw step is returned as is; otherwise progress snaps
        // to 0, 100 or 200, e.g. 59 gives 0, 60 gives 100 and 140 gives 200.
        if (areAdditionalPostflowFieldsEnabled) {
            return progress;
        }

        if(progress < 60) {
            return 0;
        } else if (progress < 140) {
            return 100;
        } else {
            return 200;
        }
    }

    @Override
    public void onAutosConditionUpdated(int progress) {
        // Steps 0 to 4 become a condition of step times 20, so step 3 stores 60 and step 4 stores
        // 80.
        if (areAdditionalPostflowFieldsEnabled) {
            itemPost.setCondition(progress * 20);
            return;
        }

        // Legacy path expects the snapped values from getAutosConditionsByProgress: 0 stores 20,
        // 100 stores 40, and anything else, including 200, stores 100.
        int score;
        switch (progress) {
            case 0:
                score = 1;
                break;
            case 100:
                score = 2;
                break;
            default:
                score = 5;
                break;
        }
        itemPost.setCondition(score * 20);
    }

    @Override
    public void onMileageFocusChanged(boolean hasFocus, String editText) {
        isEditingMileage = hasFocus;
        // Mileage is committed to the post only when the field loses focus, so text typed while
        // focused is not yet in autosItemPost.
        if (!hasFocus) {
            autosItemPost.setVehicleMiles(editText);
            if (!movingToNextStepFromMileage) {
                movingToNextStepFromMileage = false;
            }
        }
    }

    @Override
    public void onStyleTitleClicked() {
        genericDialogDisplayer.showSingleButtonDialog(
                R.string.style_help_dialog_title,
                R.string.style_help_dialog_message,
                R.string.dialog_ok,
                new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    public void onSingleSelectFieldClicked(PostCategoryAutosContract.SingleSelectListType singleSelectListType)
    {
        // The model supplies the display names for the requested list plus the index of the
        // current choice, which the picker uses to preselect a row.
        SingleSelectListAndIndex selectedColorListAndIndex =
                model.getDisplayNameListAndSelectedIndex(singleSelectListType);
        switch(singleSelectListType)
        {
            case COLOR:
                eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "ShowVehicleColor", ElementType.Cell, ActionType.Click);
                // Request code 522 is matched in onActivityResult to route the chosen row to
                // updateAutosColorData.
                activityController.launchSingleSelectActivity(522,
                        resourceProvider.getString(R.string.color_title),
                        selectedColorListAndIndex.getStringList(),
                        selectedColorListAndIndex.getSelectedIndex());
                break;
            case TITLE_STATUS:
                eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "ShowTitleStatus", ElementType.Cell, ActionType.Click);
                // Request code 520 is matched in onActivityResult to route the chosen row to
                // updateAutosTitleStatusData.
                activityController.launchSingleSelectActivity(520,
                        resourceProvider.getString(R.string.title_status_title),
                        selectedColorListAndIndex.getStringList(),
                        selectedColorListAndIndex.getSelectedIndex());
                break;
            default:
                break;
        }
    }

    @Override
    public void onVinInputClicked() {
        eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(),
                "VinInput", ElementType.Field, ActionType.Select);
    }

    @Override
    public void onVinInputCameraButtonClicked() {
        eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(),
                "VinScanner", ElementType.Button, ActionType.Click);
        // The intro deck is shown until its completion is recorded; onActivityResult with request
        // code 39 records it and then opens the scanner.
        if (hasSeenVinScanningFtue) {
            display.launchVinScannerActivity();
        } else {
            display.launchFtueActivity(buildFtueDeck());
        }
    }

    @Override
    public void onInfoCardClose() {
        sharedUserPrefs.setHasDismissedVinTooltip(true);
    }

    @Override
    public void onCategorySelectionChanged(@Nullable Category selectedCategory, boolean isEdited) {
        // The previous value is kept so that the display is refreshed only when the post moves
        // into or out of category id 19, not on every change.
        final boolean wasCarOrTruck = isCarOrTruck;

        // The decision reads the post's own category, not the selectedCategory argument, so the
        // post must already hold the new category when this is called.
        boolean isNowCarOrTruck = itemPost.getCategory() != null && itemPost.getCategory().getId() == 19;
        isCarOrTruck = isNowCarOrTruck;

        if (wasCarOrTruck != isNowCarOrTruck)
        {
            display.updateAutosPostFlowVisibility(isNowCarOrTruck, autosVehicleInfoModel.isFlatFileInfoAvailable(), enableVinInput);
            // Moving into category 19 switches meet-in-person delivery on; moving out of it leaves
            // the shipping choice as it was.
            if(isCarOrTruck)
            {
                itemPost.getShippingItemPost().setMeetInPersonDeliverySelected(true);
            }
        }
    }

    @Override
    public void onAutoCategorizationSuccess(AutocategorizationResponse.AutoCategorizationData.AutosData autosData) {
        handleAutosDataFromAutoCategorization(autosData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Each request code is tested in its own if; for 507, 508 and 509 a result code of 10 is
        // accepted alongside RESULT_OK.
        if (requestCode == 507 &&
                (resultCode == Activity.RESULT_OK || resultCode == 10))
        {
            updateAutosYearMakeModelData(data);
            display.updateAutosYearMakeModelButton(autosVehicleInfoModel.isFlatFileInfoAvailable());
        }
        if (requestCode == 508 &&
                (resultCode == Activity.RESULT_OK || resultCode == 10))
        {
            display.updateAutosStyleData(data);
            // In the streamlined flow the style result also carries feature data, so features are
            // updated from the same intent.
            if(useStreamlineAutosFlow)
            {
                updateAutosFeaturesData(data);
                display.updateAutosFeaturesView(autosItemPost.getVehicleFeaturesDisplayText());
            }
        }

        if (requestCode == 509 &&
                (resultCode == Activity.RESULT_OK || resultCode == 10))
        {
            updateAutosFeaturesData(data);
            display.updateAutosFeaturesView(autosItemPost.getVehicleFeaturesDisplayText());
        }

        // Title status and color accept only RESULT_OK; a cancelled picker leaves the current
        // choice untouched.
        if (requestCode == 520 && resultCode == Activity.RESULT_OK) {
            updateAutosTitleStatusData(data);
            display.updateAutosTitleStatus();
        }

        if (requestCode == 522 && resultCode == Activity.RESULT_OK) {
            updateAutosColorData(data);
            display.updateAutosColor();
        }

        // The scan result is passed on even when cancelled, but handleBarcodeResult acts only on
        // RESULT_OK with content.
        if (requestCode == 510 && (resultCode == Activity.RESULT_OK || resultCode == 10 || resultCode == Activity.RESULT_CANCELED)) {
            handleBarcodeResult(data, resultCode);
        }

        // Finishing the intro deck marks it seen both in preferences and in the field, so later
        // camera taps skip straight to the scanner.
        if (requestCode == 39
                && resultCode == Activity.RESULT_OK) {
            sharedUserPrefs.setHasSeenVinScanningFtue(true);
            hasSeenVinScanningFtue = true;
            display.launchVinScannerActivity();
        }
    }

    @Override
    public void onNextClicked() {
        // The flag is only ever raised here; the displayer gets isEditingMileage so it can account
        // for a mileage edit that has not been committed by a focus change yet.
        if (isEditingMileage) {
            movingToNextStepFromMileage = true;
        }
        display.onNextClicked(isEditingMileage);
    }

    @Override
    public int mapStandardConditionToAutosCondition(int standardCondition) {
        // Maps the general condition scale onto the legacy slider positions: 1 or below gives 0, 5
        // or above gives 200, and 2 to 4 give 100.
        if (standardCondition <= 1) {
            return 0;
        } else if (standardCondition >= 5) {
            return 200;
        } else {
            return 100;
        }
    }

    @Override
    public boolean validateUserInput() {
        // VIN is checked only when the VIN gate is on and the post is in category 19; whether an
        // empty VIN passes depends on VINUtil's mandatory decision.
        if (enableVinInput && isCarOrTruck) {
            if (!ItemPostValidator.isValidVinEntry(autosItemPost, VINUtil.isVINFieldMandatory(isMandatoryVinEnabled, sharedUserPrefs, autosItemPost))) {
                display.showVinValidationError();
                return false;
            }
        }

        // Title status is checked after the VIN, so when both fail only the VIN error is shown.
        if (isCarOrTruck) {
            if (!ItemPostValidator.isValidTitleStatus(areAdditionalPostflowFieldsEnabled, isMandatoryTitleStatusEnabled, itemPost)) {
                display.showTitleStatusError();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onUserInputValidationSuccess() {
        // Analytics and paywall work apply only to category 19; other categories return with no
        // effect.
        if (itemPost.getCategory() != null && itemPost.getCategory().getId() == 19) {
            ClientUIEventData data = new PostFlowUIEventData.Builder()
                    .setEventId(itemPost.getUniqueId())
                    .setVehicleData(autosItemPost.getVehicleYear(), autosItemPost.getVehicleMake(),
                            autosItemPost.getVehicleModel(), autosItemPost.getVehicleName(), autosItemPost.getVehicleId(),
                            autosItemPost.getVehicleMiles())
                    .setElementType(ElementType.Button)
                    .setElementName("Next")
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setActionType(ActionType.Click)
                    .build();
            eventRouter.onEvent(data);

            // The paywall lookup runs only while the post has no id, that is before it has been
            // saved, and only when the dealer paywall gate is on.
            if (gateHelper.isDealerPaywallEnabled() && itemPost.getId() == null) {
                PaywallHelper paywallHelper = new PaywallHelper(sharedUserPrefs, postSharedPrefs, postflowService);
                paywallHelper.getPaywallData(
                        itemPost.getTitle(),
                        itemPost.getCategory().getId(),
                        itemPost.getCondition(),
                        itemPost.getDescription(),
                        StringUtils.isNotEmpty(autosItemPost.getVehicleYear()) ? Integer.valueOf(autosItemPost.getVehicleYear()) : 0,
                        autosItemPost.getVehicleMake(),
                        autosItemPost.getVehicleModel(),
                        StringUtils.isNotEmpty(autosItemPost.getVehicleMiles()) ? Integer.valueOf(autosItemPost.getVehicleMiles()) : 0,
                        autosItemPost.getVehicleVin()
                );
            }
        }
    }

    // endregion

    // region private

    private void init() {
        // All gate and preference reads happen once here; later changes to gates or preferences
        // are not picked up until the view is created again.
        hasSeenTooltip = sharedUserPrefs.hasDismissedVinTooltip();
        hasSeenVinScanningFtue = sharedUserPrefs.hasSeenVinScanningFtue();
        animateVin = false;
        enableVinInput = gateHelper.isVinInPostFLowEnabled();
        enableVinScanning = gateHelper.isVinScanningEnabled();
        isMandatoryVinEnabled = gateHelper.isMandatoryVinEnabled();
        useStreamlineAutosFlow = gateHelper.isAutosPostFlowStreamlineEnabled();
        areAdditionalPostflowFieldsEnabled = gateHelper.areAdditionalAutosFieldsInPostflowEnabled();
        isMandatoryTitleStatusEnabled = gateHelper.isMandatoryTitleStatusEnabled();
    }

    private void setupVinInfoCard() {
        // The same VINUtil decision drives validateUserInput, so the section shown here and the
        // rule enforced there agree.
        final boolean isVinMandatory = VINUtil.isVINFieldMandatory(isMandatoryVinEnabled, sharedUserPrefs, autosItemPost);

        if (isVinMandatory) {
            AutosUIEventData.Builder builder = new AutosUIEventData.Builder();
            builder.setElementName("MandatoryVinShowing")
                    .setElementType(ElementType.View)
                    .setActionType(ActionType.Click)
                    .setScreenName(navigator.getAnalyticsIdentifier());
            // The event fires on every onResume while the VIN is mandatory, not only the first
            // time.
            eventRouter.onEvent(builder.build());

            display.showMandatoryVINSection();
        } else if (!hasSeenTooltip) {
            display.showNonMandatoryVINSection();
        }
    }

    private boolean rearCameraAvailable() {
        // FEATURE_CAMERA is the platform flag for a rear-facing camera, which the barcode scanner
        // needs.
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Both cards link to the same page, built from the vin_info_url resource; the deck shows a
     * skip control and uses start_scanning as its finishing label.
     */
    private FtueDeck buildFtueDeck() {
        List<FtueCard> cards = new ArrayList<>();

        UriUtil uriUtil = new UriUtil();
        FtueCard cardOne = new FtueCard();
        cardOne.setImage(R.drawable.vin_ftue_barcode)
                .setTitleText(R.string.vin_ftue_1_title)
                .setBodyText(R.string.vin_ftue_1_body)
                .setLinkText(R.string.vin_ftue_1_link_text)
                .setLinkUrl(uriUtil.createActionPathUri(resourceProvider.getString(R.string.vin_info_url)).toString());

        cards.add(cardOne);

        FtueCard cardTwo = new FtueCard();
        cardTwo.setCustomLayout(R.layout.ftue_vin_page_2)
                .setLinkUrl(uriUtil.createActionPathUri(resourceProvider.getString(R.string.vin_info_url)).toString());
        cards.add(cardTwo);

        FtueDeck deck = new FtueDeck(cards);
        deck.setDoneText(R.string.start_scanning);
        deck.setShowSkip(true);

        return deck;
    }

    private void handleAutosDataFromAutoCategorization(AutocategorizationResponse.AutoCategorizationData.AutosData autosData) {
        // we can't get year/make/model suggestions if the flat file was not saved or loaded
        if (autosData == null || !autosVehicleInfoModel.isFlatFileInfoAvailable()) {
            return;
        }

        // Year, make and model from auto-categorization are matched level by level against the
        // vehicle info model before anything is written to the post.
        final int year = autosData.getAutoYear();
        final String make = autosData.getAutoMake();
        final String model = autosData.getAutoModel();

        // we need year, make and model data for any of this to work...
        try {
            final String yearString = Integer.toString(year);
            // yearString comes from an int, so the emptiness checks that can fail here are those
            // for make and model.
            if (StringUtils.isNotEmpty(yearString) && StringUtils.isNotEmpty(make) && StringUtils.isNotEmpty(model)) {
                autosVehicleInfoModel.getYears(new AutosVehicleInfoModel.AutosYearsCallback() {
                    @Override
                    public void onYearsAvailable(List<AutosYMMNameAndId> years) {
                        boolean yearMatches = false;
                        // Matching is exact and case-sensitive; the first equal node is used and
                        // the loop stops, and a miss at any level is logged with the token that
                        // failed.
                        for (final AutosYMMNameAndId yearNode : years) {
                            if (yearNode.name.equals(yearString)) {
                                yearMatches = true;
                                // Each level's lookup is asynchronous; makes are requested only
                                // for the matched year id and models only for the matched year and
                                // make ids.
                                autosVehicleInfoModel.getMakesForYear(yearNode.id, new AutosVehicleInfoModel.AutosMakesCallback() {
                                    @Override
                                    public void onMakesAvailable(List<AutosYMMNameAndId> makes, long yearId) {
                                        boolean makeMatches = false;
                                        for (final AutosYMMNameAndId makeNode : makes) {
                                            if (makeNode.name.equals(make)) {
                                                makeMatches = true;
                                                autosVehicleInfoModel.getModelsForYearAndMake(yearId, makeNode.id, new AutosVehicleInfoModel.AutosModelsCallback() {
                                                    @Override
                                                    public void onModelsAvailable(List<AutosYMMNameAndId> models, long yearId, long makeId) {
                                                        boolean modelMatches = false;
                                                        for (final AutosYMMNameAndId modelNode : models) {
                                                            if (modelNode.name.equals(model)) {
                                                                modelMatches = true;
                                                                // OK, if it's the first time, we can update the autos data on the item, and the button
                                                                if (StringUtils.isEmpty(autosItemPost.getVehicleYear()) &&
                                                                        StringUtils.isEmpty(autosItemPost.getVehicleMake()) &&
                                                                        StringUtils.isEmpty(autosItemPost.getVehicleModel())) {
                                                                    autosItemPost.setVehicleYear(yearString);
                                                                    autosItemPost.setVehicleMake(make);
                                                                    autosItemPost.setVehicleModel(model);
                                                                    display.updateAutosYearMakeModelButton(autosVehicleInfoModel.isFlatFileInfoAvailable());
                                                                }
                                                                break;
                                                            }
                                                        }
                                                        if (!modelMatches) {
                                                            PostFlowErrorHelper.logAutosAutoCategorizationTokenHadNoMatch(getClass(), model);
                                                        }
                                                    }
                                                });
                                                break;
                                            }
                                        }
                                        if (!makeMatches) {
                                            PostFlowErrorHelper.logAutosAutoCategorizationTokenHadNoMatch(getClass(), make);
                                        }
                                    }
                                });
                                break;
                            }
                        }
                        if (!yearMatches) {
                            PostFlowErrorHelper.logAutosAutoCategorizationTokenHadNoMatch(getClass(), yearString);
                        }
                    }
                });
            }
        } catch (NumberFormatException nfe) {
            PostFlowErrorHelper.logAutoCategorizationYearWasNotIntegerFormatException(getClass(), nfe);
        }
    }

    private void handleBarcodeResult(Intent data, int resultCode) {
        IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
        // Only a successful scan with content is parsed; a cancelled or empty scan leaves the VIN
        // and the animation flag as they were.
        if (resultCode == Activity.RESULT_OK && result.getContents() != null) {
            String parsedVin = parseVin(result.getContents());

            // parseVin signals failure by returning the vin_error string, so a match here,
            // ignoring case, means the scan had an unusable length.
            if (!StringUtils.equalsIgnoreCase(parsedVin, resourceProvider.getString(R.string.vin_error))) {
                animateVin = true;
                // The VIN is written now but animated later, in onResume, once this screen is
                // visible again.
                autosItemPost.setVehicleVin(parsedVin);
            } else {
                display.showGenericErrorMessage();
            }
        }
    }

    private String parseVin(String scannedVin) {
        // Scans of 17 to 20 characters are trimmed to 17: 20 drops two leading and one trailing
        // character, 19 drops one at each end, 18 drops the first one; anything else yields
        // vin_error.
        if (scannedVin.length() < 17 || scannedVin.length() > 20) {
            return resourceProvider.getString(R.string.vin_error);
        } else if (scannedVin.length() == 17) {
            return scannedVin;
        } else if (scannedVin.length() == 20) {
            return scannedVin.substring(2, scannedVin.length() - 1);
        } else if (scannedVin.length() == 19) {
            return scannedVin.substring(1, scannedVin.length() - 1);
        } else if (scannedVin.length() == 18) {
            return scannedVin.substring(1);
        } else {
            return resourceProvider.getString(R.string.vin_error);
        }
    }

    private void updateAutosYearMakeModelData(Intent data)
    {
        // No result data clears the year, make and model shown by the displayer, while the values
        // stored on autosItemPost stay unchanged.
        if (data == null)
        {
            display.setAutosYearMakeAndModel(null, null, null);
            return;
        }

        // The picker returns a whole AutosItemPost under the "autosItemKey" extra; only its year,
        // make and model are read here.
        AutosItemPost result = data.getParcelableExtra("autosItemKey");
        final String selectedYear = result.getVehicleYear();
        final String selectedMake = result.getVehicleMake();
        final String selectedModel = result.getVehicleModel();

        boolean isValid = !TextUtils.isEmpty(selectedYear) &&
                !TextUtils.isEmpty(selectedMake) &&
                !TextUtils.isEmpty(selectedModel);
        if (isValid)
        {
            // The displayer is told only when at least one of the three differs from what the post
            // holds, but the post is written in either case.
            boolean selectedDataIsNew = ((!selectedYear.equals(autosItemPost.getVehicleYear())) ||
                    (!selectedMake.equals(autosItemPost.getVehicleMake())) ||
                    (!selectedModel.equals(autosItemPost.getVehicleModel())));
            if (selectedDataIsNew)
            {
                display.setAutosYearMakeAndModel(selectedYear, selectedMake, selectedModel);
            }
            autosItemPost.setVehicleYear(selectedYear);
            autosItemPost.setVehicleMake(selectedMake);
            autosItemPost.setVehicleModel(selectedModel);
        }
        else
        {
            display.setAutosYearMakeAndModel(null, null, null);
        }
        // In the streamlined flow the year/make/model result also carries style and features, so
        // both are applied from the same intent.
        if(useStreamlineAutosFlow)
        {
            display.updateAutosStyleData(data);
            updateAutosFeaturesData(data);
        }
    }

    private void updateAutosFeaturesData(Intent data)
    {
        // No data clears both the features and their summary text on the post.
        if (data == null) {
            autosItemPost.setVehicleFeatures(null);
            autosItemPost.setVehicleFeaturesDisplayText(null);
            return;
        }
        AutosItemPost result = data.getParcelableExtra("autosItemKey");
        String [] features = result.getVehicleFeatures();
        // A missing array is treated as empty, which stores an empty array and an empty summary.
        if(features == null) {
            features = new String[0];
        }

        // display text lists at most the first three features
        StringBuilder displayTextBuilder = new StringBuilder();
        // The summary joins at most three features, ending with "..." after the last one written;
        // for A, B the text is "A, B..." and for A, B, C, D it is "A, B, C...".
        for (int i = 0; i < features.length; i++) {
            if(i < 3)
            {
                displayTextBuilder.append(features[i]);
                if(i != (features.length-1) && i != 2) {
                    displayTextBuilder.append(", ");
                }
                else {
                    displayTextBuilder.append("...");
                }
            }
        }
        autosItemPost.setVehicleFeatures(features);
        autosItemPost.setVehicleFeaturesDisplayText(displayTextBuilder.toString());
    }

    private void updateAutosTitleStatusData(Intent data) {
        if (data != null) {
            int selectedItemIndex = data.getIntExtra(
                    "itemListPosition", -1);
            SingleSelectListData.SingleSelectListItem selectedItem = model.setSelectedIndexAndReturnSelectedItem(
                    PostCategoryAutosContract.SingleSelectListType.TITLE_STATUS, selectedItemIndex);
            if (selectedItem != null) {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(),
                        "SelectTitleStatus", ElementType.ListItem,
                        ActionType.Click, selectedItem.getKey());
                // Display name and server key are stored together, so the pair always comes from
                // the same list entry.
                autosItemPost.setVehicleTitleStatus(selectedItem.getDisplayName(), selectedItem.getKey());
            } else {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(),
                        "SelectTitleStatus", ElementType.ListItem,
                        ActionType.Click, null);
                autosItemPost.setVehicleTitleStatus(null, null);
            }
        }
    }

    private void updateAutosColorData(Intent data) {
        if (data != null) {
            int selectedItemIndex = data.getIntExtra(
                    "itemListPosition", -1);
            SingleSelectListData.SingleSelectListItem selectedItem = model.setSelectedIndexAndReturnSelectedItem(
                    PostCategoryAutosContract.SingleSelectListType.COLOR, selectedItemIndex);
            if (selectedItem != null) {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(),
                        "SelectVehicleColor", ElementType.ListItem,
                        ActionType.Click, selectedItem.getKey());
                autosItemPost.setVehicleColor(selectedItem.getDisplayName(), selectedItem.getKey());
            } else {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(),
                        "SelectVehicleColor", ElementType.ListItem,
                        ActionType.Click, null);
                autosItemPost.setVehicleColor(null, null);
            }
        }
    }

    // endregion

    // region setters

    private void setDisplayer(PostCategoryAutosContract.Displayer displayer)
    {
        this.display = displayer;
    }

    private void setModel(PostCategoryAutosContract.Model model)
    {
        this.model = model;
    }

    // endregion

    // region dagger
    private PostCategoryAutosComponent createPostCategoryAutosComponent(BaseTormeRoActivity parentActivity) {
        // Both modules are built from the same activity that supplies the base module, so the
        // component's objects are tied to that activity.
        PostCategoryModule postCategoryModule = new PostCategoryModule(parentActivity);
        PostCategoryAutosModule postCategoryAutosModule = new PostCategoryAutosModule(parentActivity);
        // The application object is cast to TormeRoApplication for the shared post-flow component,
        // while the two modules are built per activity.
        return DaggerPostCategoryAutosComponent.builder()
                .postFlowSingletonComponent(((TormeRoApplication) parentActivity.getApplication()).getPostFlowComponent())
                .postCategoryModule(postCategoryModule)
                .postCategoryAutosModule(postCategoryAutosModule)
                .baseTormeRoActivityModule(parentActivity.getBaseModule())
                .build();
    }
    // endregion
}
