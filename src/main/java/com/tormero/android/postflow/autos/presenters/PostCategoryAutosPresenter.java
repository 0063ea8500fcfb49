/*
 * Drives the autos part of a listing post flow: it keeps the post being edited and its autos
 * sub-post, turns UI events and activity results into changes on them, and tells a displayer what
 * to redraw. The constructor only stores the post and navigator. onViewCreated must run before any
 * other callback, because it injects the fields, reads the gate flags, and creates the displayer
 * and model the other methods use. The main paths are the condition slider mapping, VIN entry and
 * scanning with a one-time intro, year/make/model prefill from auto-categorization through chained
 * lookups, title status and color pickers, and validation followed by analytics and a paywall
 * lookup on Next.
 */
package com.tormero.android.postflow.autos.presenters;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.dto.response.ItemCategorizationResponse;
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
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflow.autos.displayers.PostCategoryAutosDisplayer;
import com.tormero.android.postflow.autos.models.PostCategoryAutosModel;
import com.tormero.android.postflow.dagger.DaggerPostCategoryAutosComponent;
import com.tormero.android.postflow.dagger.PostCategoryAutosComponent;
import com.tormero.android.postflow.dagger.PostCategoryAutosModule;
import com.tormero.android.postflow.dagger.PostCategoryModule;
import com.tormero.android.postflow.utils.ItemPostValidator;
import com.tormero.android.postflow.utils.PaywallHelper;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.postflow.utils.SingleSelectListAndIndex;
import com.tormero.android.postflow.utils.SingleSelectListData;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.VINUtil;
import com.tormero.android.views.TormeRoDialogInterface;
import com.tormero.android.views.TormeRoInfoCard;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the autos section of the post flow; also receives the VIN info card's close event.
 * The display and model fields stay null until onViewCreated assigns them.
 */
public class PostCategoryAutosPresenter implements PostCategoryAutosContract.Presenter, TormeRoInfoCard.OnCloseListener {

    /**
     * Upper bounds (exclusive) on the raw slider value in three-step mode: 0–59 is for parts,
     * 60–139 is used, and 140 and above is new.
     */
    private static final int CONDITION_FOR_PARTS_MAX = 60;
    private static final int CONDITION_USED_MAX = 140;

    /**
     * Snapped slider positions for the three-step mode; getAutosConditionsByProgress returns them
     * and onAutosConditionUpdated maps them to a stored condition.
     */
    private static final int CONDITION_FOR_PARTS_PROGRESS = 0;
    private static final int CONDITION_USED_PROGRESS = 100;
    private static final int CONDITION_NEW_PROGRESS = 200;
    /**
     * Request codes given to launched activities; onActivityResult picks a branch by these values,
     * so they must stay distinct from each other.
     */
    private static final int TITLE_STATUS_LIST_REQUEST_CODE = 520;
    private static final int VEHICLE_COLOR_LIST_REQUEST_CODE = 522;
    private static final int YEAR_MAKE_MODEL_REQUEST_CODE = 507;
    private static final int AUTOS_STYLE_TRIM_REQUEST_CODE = 508;
    private static final int AUTOS_FEATURES_REQUEST_CODE = 509;
    private static final int AUTOS_VIN_CODE_SCAN_REQUEST_CODE = 510;
    private static final int VIN_FTUE_REQUEST_CODE = 39;
    /**
     * Result code that the year/make/model screens return on back; the YMM, style, features and
     * VIN-scan branches accept it as well as RESULT_OK.
     */
    private static final int YMM_BACK_PRESSED_RESULT = 10;
    /**
     * Category id that counts as cars and trucks; it switches on the autos fields, VIN and
     * title-status validation, and the paywall lookup.
     */
    private static final int CARS_AND_TRUCKS_CATEGORY_ID = 19;
    /**
     * Intent extra key under which result activities return a parcelable AutosItemPost.
     */
    private static final String AUTOS_ITEM_KEY = "autosItemKey";
    /**
     * Intent extra key for the row a single-select list returned; -1 is used when it is absent.
     */
    private static final String ITEM_LIST_POSITION_KEY = "itemListPosition";

    /**
     * Set by onNextClicked when Next is pressed while the mileage field has focus, and passed on
     * to setupUI.
     */
    private boolean movingToNextStepFromMileage;
    private PostCategoryAutosContract.Displayer display;
    /**
     * Mirrors the mileage field's focus, so onNextClicked knows whether the mileage is still being
     * edited.
     */
    private boolean isEditingMileage;
    /**
     * Cached car/truck status of the post's category. It changes only in
     * onCategorySelectionChanged. Because it starts false, the first call with a car category
     * redraws the visibility.
     */
    private boolean isCarOrTruck;

    /**
     * Read once in init from the current user's dismissed-VIN-tooltip flag; setupVinInfoCard uses
     * it to decide whether to show the non-mandatory VIN section.
     */
    private boolean hasSeenTooltip;
    /**
     * Set after a successful scan stores a VIN, and cleared by onResume once it has played the VIN
     * input animation, so the animation plays once per scan.
     */
    private boolean animateVin;

    /**
     * Starts false and becomes true only when the VIN intro activity returns RESULT_OK; while
     * false, the camera button shows the intro instead of the scanner.
     */
    private boolean hasSeenVinScanningFtue;
    /**
     * The injected fields below are null until postCategoryAutosComponent.inject(this) runs in
     * onViewCreated.
     */
    @Inject
    CurrentUserRepository currentUserRepository;
    @Inject
    PackageManager packageManager;
    @Inject
    ItemPostRepository itemPostRepository;
    @Inject
    GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    protected EventFactory eventFactory;
    @Inject
    protected EventRouter eventRouter;
    @Inject
    ActivityController activityController;
    @Inject
    AutosVehicleInfoModel autosVehicleInfoModel;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    PostflowService postflowService;
    @Inject
    GateHelper gateHelper;

    /**
     * Built in onViewCreated on first use unless setPostCategoryAutosComponent supplied one
     * earlier; later calls reuse the same instance.
     */
    private PostCategoryAutosComponent postCategoryAutosComponent;
    /**
     * Feature gate flags, filled by init from gateHelper at view creation and not read again
     * afterwards.
     */
    private boolean enableVinInput;
    private boolean enableVinScanning;
    private boolean isMandatoryVinEnabled;
    private boolean useStreamlineAutosFlow;
    private boolean areAdditionalPostflowFieldsEnabled;
    private boolean isMandatoryTitleStatusEnabled;

    private PostCategoryAutosContract.Model model;
    /**
     * The post under edit. The autos sub-post is taken from it once, in the constructor, and both
     * are mutated in place.
     */
    private final ItemPost itemPost;
    private final AutosItemPost autosItemPost;
    private Navigator navigator;
    /**
     * autosItemPost is null when itemPost is null; most methods below dereference both, so callers
     * pass a post.
     */
    public PostCategoryAutosPresenter(ItemPost itemPost, Navigator navigator) {
        this.itemPost = itemPost;
        this.autosItemPost = (itemPost == null) ? null : itemPost.getAutosItemPost();
        this.navigator = navigator;
    }

    /**
     * Returns the label resource for a slider position. The thresholds match
     * getAutosConditionsByProgress, so the label and the snapped value agree.
     */
    @Override
    public int getAutosConditionTextResIdByProgress(int progress) {
        // With additional fields on, progress is a step index from 0 to 4, and anything higher
        // reads as "new". Otherwise progress is a raw slider value: below 60 is "for parts", below
        // 140 is "used", and the rest is "new".
        if(areAdditionalPostflowFieldsEnabled) {
            switch(progress) {
                case PostCategoryAutosContract.NewAutosConditions.FOR_PARTS:
                    return R.string.item_condition_for_parts;
                case PostCategoryAutosContract.NewAutosConditions.FAIR:
                    return R.string.autos_item_condition_fair;
                case PostCategoryAutosContract.NewAutosConditions.GOOD:
                    return R.string.autos_item_condition_good;
                case PostCategoryAutosContract.NewAutosConditions.VERY_GOOD:
                    return R.string.autos_item_condition_very_good;
                case PostCategoryAutosContract.NewAutosConditions.EXCELLENT:
                    return R.string.autos_item_condition_excellent;
                default:
                    return R.string.item_condition_new;
            }
        } else {
            // Examples: 59 gives for parts, 60 gives used, 139 gives used, 140 gives new.
            if (progress < CONDITION_FOR_PARTS_MAX) {
                return R.string.item_condition_for_parts;
            } else if (progress < CONDITION_USED_MAX) {
                return R.string.item_condition_used;
            } else {
                return R.string.item_condition_new;
            }
        }
    }

    /**
     * Stores the chosen condition on itemPost. In three-step mode the input should be a snapped
     * value from getAutosConditionsByProgress.
     */
    @Override
    public void onAutosConditionUpdated(int progress) {
        if(areAdditionalPostflowFieldsEnabled) {
            // Step index times 20; for example, step 3 stores 60.
            itemPost.setCondition(progress * 20);
        } else { // map the three-step progress onto the standard condition scale
            // 0 stores 20, 100 stores 40, and any other value, including 200, stores 100.
            switch (progress) {
                case CONDITION_FOR_PARTS_PROGRESS:
                    itemPost.setCondition(20);
                    break;
                case CONDITION_USED_PROGRESS:
                    itemPost.setCondition(40);
                    break;
                default:
                    itemPost.setCondition(100);
            }
        }
    }

    /**
     * Records focus for onNextClicked. Only when focus is lost is the typed mileage copied into
     * the autos post, so text being typed is not saved yet.
     */
    @Override
    public void onMileageFocusChanged(boolean hasFocus, String mileage) {
        isEditingMileage = hasFocus;
        if (!hasFocus) {
            autosItemPost.setVehicleMiles(mileage);
            if (!movingToNextStepFromMileage) {
                movingToNextStepFromMileage = false;
            }
        }
    }

    /**
     * Shows a one-button help dialog about style; the button only dismisses it.
     */
    @Override
    public void onStyleTitleClicked() {
        genericDialogDisplayer.showSingleButtonDialog(
                R.string.style_help_dialog_title, R.string.style_help_dialog_message,
                R.string.dialog_ok, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Gets the display names and current selection from the model, then opens a single-select
     * screen whose result comes back to onActivityResult under the matching request code. List
     * types other than these two launch nothing.
     */
    @Override
    public void onSingleSelectFieldClicked(PostCategoryAutosContract.SingleSelectListType listType) {
        SingleSelectListAndIndex data = model.getDisplayNameListAndSelectedIndex(listType);
        switch (listType) {
            case TITLE_STATUS:
                eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "ShowTitleStatus", ElementType.Cell, ActionType.Click);

                activityController.launchSingleSelectActivity(
                        TITLE_STATUS_LIST_REQUEST_CODE,
                        resourceProvider.getString(R.string.title_status_title),
                        data.getStringList(),
                        data.getSelectedIndex());
                break;
            case COLOR:
                eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "ShowVehicleColor", ElementType.Cell, ActionType.Click);

                activityController.launchSingleSelectActivity(
                        VEHICLE_COLOR_LIST_REQUEST_CODE,
                        resourceProvider.getString(R.string.color_title),
                        data.getStringList(),
                        data.getSelectedIndex());
                break;
        }
    }

    /**
     * Only logs an analytics event; the VIN text itself is stored elsewhere.
     */
    @Override
    public void onVinInputClicked() {
        eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "VinInput", ElementType.Field, ActionType.Select);

    }

    /**
     * The first time, shows the VIN intro deck; when that returns RESULT_OK, onActivityResult
     * marks it seen and then launches the scanner.
     */
    @Override
    public void onVinInputCameraButtonClicked() {
        eventFactory.onUIEvent("Autos_UI_Event", navigator.getAnalyticsIdentifier(), "VinScanner", ElementType.Button, ActionType.Click);

        if (hasSeenVinScanningFtue) {
            display.launchVinScannerActivity();
        } else {
            display.launchFtueActivity(buildFtueDeck());
        }
    }

    /**
     * Snaps a raw slider value to 0, 100 or 200 using the same thresholds as the label lookup; for
     * example, 75 becomes 100. In additional-fields mode the step index passes through unchanged.
     */
    @Override
    public int getAutosConditionsByProgress(int progress) {
        if(areAdditionalPostflowFieldsEnabled) {
            return progress;
        }
        else {
            if (progress < CONDITION_FOR_PARTS_MAX) {
                return CONDITION_FOR_PARTS_PROGRESS;
            } else if (progress < CONDITION_USED_MAX) {
                return CONDITION_USED_PROGRESS;
            } else {
                return CONDITION_NEW_PROGRESS;
            }
        }
    }

    /**
     * Persists the tooltip dismissal on the current user record. The in-memory hasSeenTooltip is
     * not touched here; init reads the stored flag at the next view creation.
     */
    @Override
    public void onInfoCardClose() {
        CurrentUser user = currentUserRepository.getCurrentUserData();
        user.setHasDismissedVinTooltip(true);
        currentUserRepository.updateCurrentUserData(user);
    }

    /**
     * Takes car/truck status from itemPost's own category rather than from the arguments. It
     * redraws only when that status flips, and shows the VIN section only if the VIN gate is on
     * and the autos post can have a VIN. Switching into cars and trucks also turns on
     * meet-in-person delivery.
     */
    @Override
    public void onCategorySelectionChanged(Category category, boolean visibility) {
        boolean previousCarTruck = isCarOrTruck;
        if (itemPost.getCategory() == null) {
            isCarOrTruck = false;
        } else {
            isCarOrTruck = itemPost.getCategory().getId() == CARS_AND_TRUCKS_CATEGORY_ID;
        }
        if (previousCarTruck != isCarOrTruck) {
            display.updateAutosPostFlowVisibility(isCarOrTruck, autosVehicleInfoModel.isFlatFileInfoAvailable(),
                    enableVinInput && autosItemPost.canHaveVin());

            if (isCarOrTruck) {
                itemPost.getShippingItemPost().setMeetInPersonDeliverySelected(true);
            }
        }
    }

    /**
     * Prefills autos fields from the categorization result; see
     * handleAutosDataFromAutoCategorization.
     */
    @Override
    public void onItemCategorizationSuccess(ItemCategorizationResponse.ItemData data) {
        handleAutosDataFromAutoCategorization(data);
    }

    /**
     * The request codes are distinct, so at most one of the independent branches below runs for a
     * given result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The back-pressed code also commits the year/make/model selection; the button is then
        // redrawn according to whether flat-file vehicle data is available.
        if (requestCode == YEAR_MAKE_MODEL_REQUEST_CODE
                && (resultCode == Activity.RESULT_OK || resultCode == YMM_BACK_PRESSED_RESULT)) {
            updateAutosYearMakeModelData(data);
            display.updateAutosYearMakeModelButton(autosVehicleInfoModel.isFlatFileInfoAvailable());
        }

        // In streamline mode the style result intent also carries features, so the features
        // summary is refreshed from the same intent.
        if (requestCode == AUTOS_STYLE_TRIM_REQUEST_CODE
                && (resultCode == Activity.RESULT_OK || resultCode == YMM_BACK_PRESSED_RESULT)) {
            display.updateAutosStyleData(data);
            if (useStreamlineAutosFlow) {
                updateAutosFeaturesData(data);
                display.updateAutosFeaturesView(autosItemPost.getVehicleFeaturesDisplayText());
            }
        }

        if (requestCode == AUTOS_FEATURES_REQUEST_CODE
                && (resultCode == Activity.RESULT_OK || resultCode == YMM_BACK_PRESSED_RESULT)) {
            updateAutosFeaturesData(data);
            display.updateAutosFeaturesView(autosItemPost.getVehicleFeaturesDisplayText());
        }

        // Title status and color update only on RESULT_OK; a cancelled picker leaves the current
        // selection as it is.
        if (requestCode == TITLE_STATUS_LIST_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            updateAutosTitleStatusData(data);
            display.updateAutosTitleStatus();
        }

        if (requestCode == VEHICLE_COLOR_LIST_REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            updateAutosColorData(data);
            display.updateAutosColor();
        }

        // RESULT_CANCELED is let through here too, but handleBarcodeResult only acts on RESULT_OK.
        if (requestCode == AUTOS_VIN_CODE_SCAN_REQUEST_CODE
                && (resultCode == Activity.RESULT_OK || resultCode == YMM_BACK_PRESSED_RESULT
                || resultCode == Activity.RESULT_CANCELED)) {
            handleBarcodeResult(data, resultCode);
        }

        // Marks the intro as seen both on the stored user and in memory, so the next camera tap
        // goes straight to the scanner; the scanner is launched now as well.
        if (requestCode == VIN_FTUE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setHasSeenVinScanningFTUE(true);
            currentUserRepository.updateCurrentUserData(currentUser);
            hasSeenVinScanningFtue = true;
            display.launchVinScannerActivity();
        }
    }

    /**
     * When Next is pressed while mileage is being edited, the flag is kept so later setup knows
     * the step was left from the mileage field.
     */
    @Override
    public void onNextClicked() {
        if (isEditingMileage) {
            movingToNextStepFromMileage = true;
        }
        display.onNextClicked(isEditingMileage);
    }

    /**
     * Checks the VIN first, but only when the VIN gate is on and the post is a car or truck;
     * VINUtil decides whether the VIN is mandatory. Title status is checked next. The first
     * failure shows its error and returns false.
     */
    @Override
    public boolean validateUserInput() {
        if (enableVinInput && isCarOrTruck) {
            if (!ItemPostValidator.isValidVinEntry(autosItemPost,
                    VINUtil.isVINFieldMandatory(isMandatoryVinEnabled, currentUserRepository, autosItemPost))) {
                display.showVinValidationError();
                return false;
            }
        }
        if (isCarOrTruck && !ItemPostValidator.isValidTitleStatus(areAdditionalPostflowFieldsEnabled,
                isMandatoryTitleStatusEnabled, itemPost)) {
            display.showTitleStatusError();
            return false;
        }
        return true;
    }

    /**
     * Two independent steps for cars and trucks: a Next-click analytics event carrying the vehicle
     * data, and then a paywall lookup.
     */
    @Override
    public void onUserInputValidationSuccess() {
        if (itemPost.getCategory() != null &&
                itemPost.getCategory().getId() == CARS_AND_TRUCKS_CATEGORY_ID) {
            ClientUIEventData eventData = new PostFlowUIEventData.Builder()
                    .setEventId(itemPost.getUniqueId())
                    .setVehicleData(autosItemPost.getVehicleYear(), autosItemPost.getVehicleMake(),
                            autosItemPost.getVehicleModel(), autosItemPost.getVehicleName(),
                            autosItemPost.getVehicleId(),
                            autosItemPost.getVehicleMiles())
                    .setElementType(ElementType.Button)
                    .setElementName("Next")
                    .setScreenName(navigator.getAnalyticsIdentifier())
                    .setActionType(ActionType.Click).build();
            eventRouter.onEvent(eventData);
        }
        // The paywall lookup runs only with the dealer paywall gate on, and either for a new post
        // (no id yet) or when the pay-per-post-on-edit gate is on.
        if (itemPost.getCategory() != null &&
                itemPost.getCategory().getId() == CARS_AND_TRUCKS_CATEGORY_ID &&
                gateHelper.isDealerPaywallEnabled() &&
                (itemPost.getId() == null || gateHelper.isPayPerPostOnEditEnabled())) {
            // An empty year or mileage is sent as 0. Non-empty text goes through Integer.valueOf,
            // which throws NumberFormatException if the text is not a whole number.
            new PaywallHelper(itemPostRepository, postflowService).getPaywallData(itemPost.getTitle(),
                    itemPost.getCategory().getId(), itemPost.getCondition(),
                    itemPost.getDescription(), StringUtils.isNotEmpty(autosItemPost.getVehicleYear())
                            ? Integer.valueOf(autosItemPost.getVehicleYear()) : 0,
                    autosItemPost.getVehicleMake(), autosItemPost.getVehicleModel(),
                    StringUtils.isNotEmpty(autosItemPost.getVehicleMiles())
                            ? Integer.valueOf(autosItemPost.getVehicleMiles()) : 0,
                    autosItemPost.getVehicleVin());
        }
    }

    /**
     * Order matters: the component must exist before inject. init needs the injected repository
     * and gateHelper. The model must exist before the stored color and title status keys are
     * resolved, and setupUI comes last so it sees the final flags and values.
     */
    @Override
    public void onViewCreated(BaseTormeRoActivity activity, View view) {

        if(postCategoryAutosComponent == null) {
            postCategoryAutosComponent = createPostCategoryAutosComponent(activity);
            setPostCategoryAutosComponent(postCategoryAutosComponent);
        }

        postCategoryAutosComponent.inject(this);
        init();
        PostCategoryAutosContract.Displayer displayer =
                new PostCategoryAutosDisplayer(postCategoryAutosComponent, activity, this, itemPost);
        setDisplayer(displayer);
        PostCategoryAutosModel model = new PostCategoryAutosModel(postCategoryAutosComponent);
        setModel(model);

        // Normalizes the stored color: if the model has no display name for the saved key, both
        // name and key are cleared; otherwise the name is refreshed from the model's list. Title
        // status is handled the same way below.
        String vehicleColorKey = autosItemPost.getVehicleColorServerKey();
        String colorDisplayName = model.getDisplayNameByKey(
                PostCategoryAutosContract.SingleSelectListType.COLOR, vehicleColorKey);
        if (StringUtils.isBlank(colorDisplayName)) {
            autosItemPost.setVehicleColor(null, null);
        } else {
            autosItemPost.setVehicleColor(colorDisplayName, vehicleColorKey);
        }

        String vehicleTitleStatusKey = autosItemPost.getVehicleTitleStatusServerKey();
        String titleStatusDisplayName = model.getDisplayNameByKey(
                PostCategoryAutosContract.SingleSelectListType.TITLE_STATUS, vehicleTitleStatusKey);
        if (StringUtils.isBlank(titleStatusDisplayName)) {
            autosItemPost.setVehicleTitleStatus(null, null);
        } else {
            autosItemPost.setVehicleTitleStatus(titleStatusDisplayName, vehicleTitleStatusKey);
        }

        displayer.setupUI(view, autosVehicleInfoModel.isFlatFileInfoAvailable(), isCarOrTruck,
                movingToNextStepFromMileage, hasSeenTooltip, areAdditionalPostflowFieldsEnabled);

    }

    /**
     * Shows the right VIN section on every resume, and plays the VIN animation once after a scan
     * stored a new VIN while the scanner was in front.
     */
    @Override
    public void onResume() {
        setupVinInfoCard();
        if (animateVin) {
            display.vinInputAnimation(autosItemPost.getVehicleVin());
            animateVin = false;
        }
    }

    /**
     * Loads per-view state from the current user and gateHelper; it runs on every onViewCreated,
     * so each recreation picks up fresh gate values.
     */
    private void init() {
        hasSeenTooltip = currentUserRepository.getCurrentUserData().getHasDismissedVinTooltip();
        animateVin = false;
        enableVinInput = gateHelper.isVinInPostFLowEnabled();
        enableVinScanning = gateHelper.isVinScanningEnabled();
        isMandatoryVinEnabled = gateHelper.isMandatoryVinEnabled();
        useStreamlineAutosFlow = gateHelper.isAutosPostFlowStreamlineEnabled();
        areAdditionalPostflowFieldsEnabled = gateHelper.areAdditionalAutosFieldsInPostflowEnabled();
        isMandatoryTitleStatusEnabled = gateHelper.isMandatoryTitleStatusEnabled();
    }

    /**
     * A mandatory VIN logs a view event and shows the mandatory section. Otherwise the optional
     * section is shown only while the tooltip has not been dismissed, and nothing is shown after
     * that.
     */
    private void setupVinInfoCard() {
        if (VINUtil.isVINFieldMandatory(isMandatoryVinEnabled, currentUserRepository, autosItemPost)) {
            AutosUIEventData.Builder builder = new AutosUIEventData.Builder();
            builder.setElementName("MandatoryVinShowing")
                    .setElementType(ElementType.View)
                    .setActionType(ActionType.Click)
                    .setScreenName(navigator.getAnalyticsIdentifier());
            eventRouter.onEvent(builder.build());
            display.showMandatoryVINSection();
        } else if (!hasSeenTooltip) {
            display.showNonMandatoryVINSection();
        }
    }

    private boolean rearCameraAvailable() {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Builds the two-card VIN intro. Both cards link to the VIN info page through an action-path
     * URI. The deck ends with a start-scanning button and allows skipping.
     */
    private FtueDeck buildFtueDeck() {
        ArrayList<FtueCard> cards = new ArrayList<>();
        UriUtil uriUtil = new UriUtil();
        FtueCard card1 = new FtueCard();
        card1.setImage(R.drawable.vin_ftue_barcode)
                .setTitleText(R.string.vin_ftue_1_title)
                .setBodyText(R.string.vin_ftue_1_body)
                .setLinkText(R.string.vin_ftue_1_link_text)
                .setLinkUrl(uriUtil.createActionPathUri(resourceProvider.getString(R.string.vin_info_url)).toString());
        cards.add(card1);

        FtueCard card2 = new FtueCard();
        card2.setCustomLayout(R.layout.ftue_vin_page_2)
                .setLinkUrl(uriUtil.createActionPathUri(resourceProvider.getString(R.string.vin_info_url)).toString());
        cards.add(card2);

        FtueDeck ftueDeck = new FtueDeck(cards);
        ftueDeck.setDoneText(R.string.start_scanning);
        ftueDeck.setShowSkip(true);
        return ftueDeck;
    }

    /**
     * Runs only when categorization data exists and flat-file vehicle data is available. The
     * year/make/model lookup is a chain of callbacks: the first name match at each level supplies
     * the id for the next lookup, and a level with no match logs the unmatched text and stops the
     * chain.
     */
    private void handleAutosDataFromAutoCategorization(ItemCategorizationResponse.ItemData autoData) {
        if (autoData != null && autosVehicleInfoModel.isFlatFileInfoAvailable()) {
            // "year" comes as an integer in the AutoCategorization response
            int yearInt = autoData.getAutoYear();
            // Matching is done on text, so a year of 2015 is compared as "2015" against the names
            // of the year entries.
            final String yearString = Integer.toString(yearInt);
            final String makeString = autoData.getAutoMake();
            final String modelString = autoData.getAutoModel();

            try {
                if (StringUtils.isNotEmpty(yearString) && StringUtils.isNotEmpty(makeString) && StringUtils.isNotEmpty(modelString)) {
                    AutosVehicleInfoModel.AutosYearsCallback yearsCallback = new AutosVehicleInfoModel.AutosYearsCallback() {
                        @Override
                        public void onYearsAvailable(List<AutosYMMNameAndId> data) {
                            boolean isAutoYearMatch = false;
                            for (final AutosYMMNameAndId autosYMMNameAndId : data) {
                                if (autosYMMNameAndId.name.equals(yearString)) {
                                    isAutoYearMatch = true;
                                    final long yearId = autosYMMNameAndId.id;
                                    // Look up the makes available for the matched year
                                    AutosVehicleInfoModel.AutosMakesCallback makesCallback = new AutosVehicleInfoModel.AutosMakesCallback() {
                                        @Override
                                        public void onMakesAvailable(List<AutosYMMNameAndId> data, final long yearId) {
                                            boolean isAutoMakeMatch = false;
                                            for (final AutosYMMNameAndId autosYMMNameAndId : data) {
                                                if (autosYMMNameAndId.name.equals(makeString)) {
                                                    isAutoMakeMatch = true;
                                                    final long makeId = autosYMMNameAndId.id;
                                                    // Look up the models available for yearId and the matched make
                                                    AutosVehicleInfoModel.AutosModelsCallback modelsCallback = new AutosVehicleInfoModel.AutosModelsCallback() {
                                                        @Override
                                                        public void onModelsAvailable(List<AutosYMMNameAndId> data, final long makeId, long modelId) {
                                                            boolean isAutoModelMatch = false;
                                                            for (AutosYMMNameAndId autosYMMNameAndId : data) {
                                                                if (autosYMMNameAndId.name.equals(modelString)) {
                                                                    // Year, make and model all matched
                                                                    isAutoModelMatch = true;
                                                                    // Only names are assigned, not ids
                                                                    if (StringUtils.isEmpty(autosItemPost.getVehicleYear()) &&
                                                                            StringUtils.isEmpty(autosItemPost.getVehicleMake()) &&
                                                                            StringUtils.isEmpty(autosItemPost.getVehicleModel())) {
                                                                        // Only do this when current autosItemPost year, make and model are empty
                                                                        autosItemPost.setVehicleYear(yearString);
                                                                        autosItemPost.setVehicleMake(makeString);
                                                                        autosItemPost.setVehicleModel(modelString);
                                                                        display.updateAutosYearMakeModelButton(autosVehicleInfoModel.isFlatFileInfoAvailable());
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                            if (!isAutoModelMatch) {
                                                                // Inside the anonymous callback, this.getClass() is
                                                                // the callback's own class, not the presenter's; the
                                                                // same holds for the make and year logs below.
                                                                PostFlowErrorHelper.logAutosAutoCategorizationTokenHadNoMatch(this.getClass(), modelString);
                                                            }
                                                        }
                                                    };
                                                    autosVehicleInfoModel.getModelsForYearAndMake(yearId, makeId, modelsCallback);
                                                    break;
                                                }
                                            }
                                            if (!isAutoMakeMatch) {
                                                PostFlowErrorHelper.logAutosAutoCategorizationTokenHadNoMatch(this.getClass(), makeString);
                                            }
                                        }
                                    };
                                    autosVehicleInfoModel.getMakesForYear(yearId, makesCallback);
                                    break;
                                }
                            }

                            if (!isAutoYearMatch) {
                                PostFlowErrorHelper.logAutosAutoCategorizationTokenHadNoMatch(this.getClass(), yearString);
                            }
                        }
                    };
                    autosVehicleInfoModel.getYears(yearsCallback);
                }
               // Prefill open text field for mileage attribute only if user has not already entered into it
                if (StringUtils.isEmpty(autosItemPost.getVehicleMiles())) {
                    // The mileage is filled even when the year/make/model chain fails, because it
                    // runs right after the lookup is started and does not wait for the callbacks.
                    // String.valueOf always yields non-empty text, so later prefills skip this
                    // field.
                    autosItemPost.setVehicleMiles(String.valueOf(autoData.getAutoMileage()));
                    display.updateAutosMileage(autosItemPost.getVehicleMiles());
                }
            } catch (NumberFormatException ex) {
                PostFlowErrorHelper.logAutoCategorizationYearWasNotIntegerFormatException(this.getClass(), ex);
            }
        }
    }

    /**
     * Acts only on RESULT_OK with scanned contents. A valid VIN is stored and animateVin is set,
     * so the field updates in onResume rather than here; a bad length shows a generic error.
     */
    private void handleBarcodeResult(Intent data, final int resultCode) {
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(resultCode, data);
        if (resultCode == Activity.RESULT_OK && scanningResult.getContents() != null) {
            String vinString = parseVin(scanningResult.getContents());

            if (!StringUtils.equalsIgnoreCase(vinString, resourceProvider.getString(R.string.vin_error))) {
                animateVin = true;
                autosItemPost.setVehicleVin(vinString);
            } else {
                display.showGenericErrorMessage();
            }
        }
    }

    /**
     * Reduces a scanned code to 17 characters or returns the error string. Length 17 is kept as
     * is, 18 drops the first character, 19 drops the first and last, and 20 drops the first two
     * and the last; for example, 20 characters become characters 3 to 19. Any other length gives
     * the error string, which the caller compares ignoring case.
     */
    private String parseVin(String input) {
        if (input.length() < 17 || input.length() > 20) {
            return resourceProvider.getString(R.string.vin_error);
        }
        if (input.length() == 17) {
            return input;
        } else if (input.length() == 20) {
            return input.substring(2, (input.length() - 1));
        } else if (input.length() == 19) {
            return input.substring(1, (input.length() - 1));
        } else if (input.length() == 18) {
            return input.substring(1);
        }
        return resourceProvider.getString(R.string.vin_error);
    }

    /**
     * A null intent clears the display. Otherwise the returned values are stored only when year,
     * make and model are all non-empty, and the display is redrawn only if one of them changed; a
     * partial result clears the display.
     */
    private void updateAutosYearMakeModelData(Intent data) {
        if (data == null) {
            display.setAutosYearMakeAndModel(null, null, null);
        } else {
            // This local shadows the field: it is the copy from the result intent, while
            // this.autosItemPost is the post under edit.
            AutosItemPost autosItemPost = data.getParcelableExtra(AUTOS_ITEM_KEY);
            String vehicleYear = autosItemPost.getVehicleYear();
            String vehicleMake = autosItemPost.getVehicleMake();
            String vehicleModel = autosItemPost.getVehicleModel();
            boolean yearMakeModelAllPresent = (!TextUtils.isEmpty(vehicleYear) &&
                    !TextUtils.isEmpty(vehicleMake) && !TextUtils.isEmpty(vehicleModel));
            if (yearMakeModelAllPresent) {
                boolean change = !(vehicleYear.equals(this.autosItemPost.getVehicleYear())
                        && vehicleMake.equals(this.autosItemPost.getVehicleMake())
                        && vehicleModel.equals(this.autosItemPost.getVehicleModel()));
                if (change) {
                    display.setAutosYearMakeAndModel(vehicleYear, vehicleMake, vehicleModel);
                }
                this.autosItemPost.setVehicleYear(vehicleYear);
                this.autosItemPost.setVehicleMake(vehicleMake);
                this.autosItemPost.setVehicleModel(vehicleModel);
            } else {
                display.setAutosYearMakeAndModel(null, null, null);
            }
            // In streamline mode the same intent also carries style and features, so both are
            // taken from it.
            if (useStreamlineAutosFlow) {
                display.updateAutosStyleData(data);
                updateAutosFeaturesData(data);
            }
        }
    }

    /**
     * Copies the features from the result intent and builds a short summary from at most the first
     * three, joined by ", ", with "..." added when there are more. For example, [A,B,C,D] gives
     * "A, B, C..." and [A,B] gives "A, B". A null features array is stored as an empty array with
     * an empty summary.
     */
    private void updateAutosFeaturesData(Intent data) {
        if (data == null) {
            autosItemPost.setVehicleFeatures(null);
            autosItemPost.setVehicleFeaturesDisplayText(null);
        } else {
            AutosItemPost autosItemPost = data.getParcelableExtra(AUTOS_ITEM_KEY);
            String[] features = autosItemPost.getVehicleFeatures();
            if (features == null) {
                features = new String[0];
            }
            StringBuilder featureText = new StringBuilder();
            for (int i = 0; i < features.length && i < 3; i++) {
                featureText.append(features[i]);
                // The separator is skipped after the last element and after the third, the point
                // where the "..." check happens instead.
                if (i == features.length - 1 || i == 2) {
                    if (features.length > 3) {
                        featureText.append("...");
                    }
                } else {
                    featureText.append(", ");
                }
            }
            this.autosItemPost.setVehicleFeatures(features);
            this.autosItemPost.setVehicleFeaturesDisplayText(featureText.toString());
        }
    }

    /**
     * The model turns the returned row into an item, with -1 when the extra is absent. A null item
     * logs the selection event with a null key and clears both the title status name and key.
     */
    private void updateAutosTitleStatusData(Intent data) {
        if (data != null) {
            int selectedIndex = data.getIntExtra(ITEM_LIST_POSITION_KEY, -1);
            SingleSelectListData.SingleSelectListItem selected = model.setSelectedIndexAndReturnSelectedItem(
                    PostCategoryAutosContract.SingleSelectListType.TITLE_STATUS, selectedIndex);
            if (selected != null) {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(), "SelectTitleStatus", ElementType.ListItem, ActionType.Click, selected.getKey());
                autosItemPost.setVehicleTitleStatus(selected.getDisplayName(), selected.getKey());
            } else {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(), "SelectTitleStatus", ElementType.ListItem, ActionType.Click, null);
                autosItemPost.setVehicleTitleStatus(null, null);
            }
        }
    }

    /**
     * Same handling as title status, for the vehicle color list and its own analytics name.
     */
    private void updateAutosColorData(Intent data) {
        if (data != null) {
            int selectedIndex = data.getIntExtra(ITEM_LIST_POSITION_KEY, -1);
            SingleSelectListData.SingleSelectListItem selected = model.setSelectedIndexAndReturnSelectedItem(
                    PostCategoryAutosContract.SingleSelectListType.COLOR, selectedIndex);
            if (selected != null) {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(), "SelectVehicleColor", ElementType.ListItem, ActionType.Click, selected.getKey());
                autosItemPost.setVehicleColor(selected.getDisplayName(), selected.getKey());
            } else {
                eventFactory.emitAutosPostflowSelectionEvent(navigator.getAnalyticsIdentifier(), "SelectVehicleColor", ElementType.ListItem, ActionType.Click, null);
                autosItemPost.setVehicleColor(null, null);
            }
        }
    }

    private void setDisplayer(PostCategoryAutosContract.Displayer displayer) {
        this.display = displayer;
    }

    private void setModel(PostCategoryAutosContract.Model model) {
        this.model = model;
    }

    /**
     * Lets a caller provide a component before onViewCreated, which then skips building its own.
     */
    public void setPostCategoryAutosComponent(PostCategoryAutosComponent postCategoryAutosComponent) {
        this.postCategoryAutosComponent = postCategoryAutosComponent;
    }

    /**
     * Builds the Dagger component from the application component, which requires the application
     * to be a TormeRoApplication, plus two activity-scoped modules and the activity's base module.
     */
    private PostCategoryAutosComponent createPostCategoryAutosComponent(BaseTormeRoActivity baseTormeRoActivity) {
        return DaggerPostCategoryAutosComponent.builder()
                .applicationComponent(((TormeRoApplication) (baseTormeRoActivity.getApplication())).getAppComponent())
                .postCategoryModule(new PostCategoryModule(baseTormeRoActivity))
                .postCategoryAutosModule(new PostCategoryAutosModule(baseTormeRoActivity))
                .baseTormeRoActivityModule(baseTormeRoActivity.getBaseModule())
                .build();
    }

    /**
     * Maps a standard condition value onto the three-step slider: 1 or less gives for parts (0), 5
     * or more gives new (200), and 2 to 4 gives used (100). For example, 3 maps to 100.
     */
    @Override
    public int mapStandardConditionToAutosCondition(int standardCondition) {
        if (standardCondition <= 1) {
            return CONDITION_FOR_PARTS_PROGRESS;
        } else if (standardCondition >= 5) {
            return CONDITION_NEW_PROGRESS;
        } else {
            return CONDITION_USED_PROGRESS;
        }
    }
}
