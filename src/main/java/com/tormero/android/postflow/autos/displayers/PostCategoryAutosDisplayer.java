/*
 * Binds the cars-and-trucks part of the post form to an ItemPost and its AutosItemPost. The
 * constructor stores both objects, runs injection and reads the streamline gate. setupUI must run
 * before any other method, because it looks up every view the rest of the class touches. Field
 * clicks either launch picker screens through ActivityController, passing autosItemPost and, when
 * editing, the item id, or go to the presenter, which calls back into the update and show methods
 * here. VIN text, style and features are written straight into autosItemPost; mileage and
 * description reach the post only through onNextClicked.
 */
package com.tormero.android.postflow.autos.displayers;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflow.contract.YearMakeModelContract;
import com.tormero.android.postflow.dagger.PostCategoryAutosComponent;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.utils.textwatcher.MilesTextWatcher;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.TormeRoInfoCard;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PostCategoryAutosDisplayer implements PostCategoryAutosContract.Displayer {
    @Inject ActivityController activityController;

    /**
     * Required Resources
     */
    @Inject ResourceProvider resourceProvider;
    /**
     * Read once in the constructor to fix useStreamlineAutosFlow.
     */
    @Inject GateHelper gateHelper;
    @Inject Picasso picasso;

    /** Views */
    private ImageView vinCameraButton;
    private TextView vinTitle;
    private EditText mileageEditText;
    /**
     * Every text change, including programmatic setText calls, is copied into autosItemPost's VIN
     * by the watcher added in setupVinInputView.
     */
    private TormeRoEditText vinInput;
    private TormeRoInfoCard vinInfoCard;

    /**
     * Drawables
     */
    private Drawable autosSeekBarPressedThumb;
    private Drawable autosSeekBarDefaultThumb;

    /**
     * Data
     */
    private ItemPost itemPost;
    /**
     * Taken from itemPost in the constructor and null only when itemPost is null. Every setter
     * call in this class writes into this object.
     */
    private AutosItemPost autosItemPost;
    /**
     * Fixed for the life of the displayer. It is passed to each picker launch, and when it is
     * false a change of style id wipes the features.
     */
    private boolean useStreamlineAutosFlow;

    private TextView yearMakeModelTitle;
    private TextView selectYearMakeModelButton;
    private RelativeLayout styleTitleContainer;
    private TextView selectStyleButton;

    private TextView selectFeaturesTitle;
    private TextView selectFeaturesButton;

    private TextView titleStatusTitle;
    private TextView titleStatusButton;
    private TextView colorTitle;
    private TextView colorButton;

    private TextView autosConditionText;

    private TormeRoEditText descriptionView;
    private View autosFields;
    private ScrollView categoryScrollView;
    private View conditionContainer;

    private SeekBar autosConditionSeekBar;
    private PostCategoryAutosContract.Presenter presenter;
    private BaseTormeRoActivity activity;

    private ConstraintLayout vinContainer;

    public PostCategoryAutosDisplayer(
            PostCategoryAutosComponent component,
            BaseTormeRoActivity activity,
            PostCategoryAutosContract.Presenter presenter,
            ItemPost itemPost) {
        this.activity = activity;
        this.presenter = presenter;
        this.itemPost = itemPost;
        // A null itemPost leaves autosItemPost null, so the itemPost checks elsewhere also guard
        // the autos fields.
        this.autosItemPost = itemPost == null ? null : this.itemPost.getAutosItemPost();
        // Must run before the next line, since gateHelper is an injected field and is still null
        // until injection.
        component.inject(this);
        useStreamlineAutosFlow = gateHelper.isAutosPostFlowStreamlineEnabled();
    }

    @Override
    public void setupUI(
            View view,
            boolean movingToDescription,
            boolean descriptionRequired,
            boolean movingToNextStepFromMileage,
            boolean isEditItem,
            boolean isReactify) {

        categoryScrollView = view.findViewById(R.id.category_ScrollView);

        // Cars and Trucks Fields
        autosFields = view.findViewById(R.id.autos_fields);
        yearMakeModelTitle = view.findViewById(R.id.year_make_model_title);
        selectYearMakeModelButton = view.findViewById(R.id.year_make_model);
        styleTitleContainer = view.findViewById(R.id.style_title_container);
        selectStyleButton = view.findViewById(R.id.style);
        selectFeaturesTitle = view.findViewById(R.id.features_title);
        selectFeaturesButton = view.findViewById(R.id.features);
        titleStatusTitle = view.findViewById(R.id.title_status_title);
        titleStatusButton = view.findViewById(R.id.title_status);
        colorTitle = view.findViewById(R.id.color_title);
        colorButton = view.findViewById(R.id.color);
        vinTitle = view.findViewById(R.id.vin_title);
        vinInput = view.findViewById(R.id.vin);
        vinCameraButton = view.findViewById(R.id.vin_camera_button);
        vinContainer = view.findViewById(R.id.vin_container);
        mileageEditText = view.findViewById(R.id.mileage_edit_text);
        descriptionView = view.findViewById(R.id.itemDescription);
        autosConditionSeekBar = view.findViewById(R.id.autos_condition_seek_bar);
        autosConditionText = view.findViewById(R.id.autos_condition_text);
        vinInfoCard = view.findViewById(R.id.vin_info_card);
        conditionContainer = view.findViewById(R.id.condition_SeekBar);

        // Thumbs swapped by the seek bar listener while the user drags it
        autosSeekBarPressedThumb = resourceProvider.getDrawable(
                R.drawable.seekbar_green_thumb_pressed);
        autosSeekBarPressedThumb.setBounds(
                new Rect(0, 0,
                        autosSeekBarPressedThumb.getIntrinsicWidth(),
                        autosSeekBarPressedThumb.getIntrinsicHeight()));
        autosSeekBarDefaultThumb = resourceProvider.getDrawable(
                R.drawable.seekbar_green_thumb_default);
        autosSeekBarDefaultThumb.setBounds(
                new Rect(0, 0,
                        autosSeekBarDefaultThumb.getIntrinsicWidth(),
                        autosSeekBarDefaultThumb.getIntrinsicHeight()));

        // Runs before the progress is set further down, so the listener is already attached. An
        // initial progress that differs from the bar's current value then also fills
        // autosConditionText.
        setupAutosConditionView();

        // Fill fields data
        updateAutosYearMakeModelButton(movingToDescription);
        updateAutosStyleButton();
        updateAutosTitleStatus();
        updateAutosColor();
        updateAutosMileage();
        updateDescriptionText(descriptionRequired);
        // Sets the mileage text again and only then attaches the comma watcher, so the stored
        // mileage is not passed through the watcher at setup.
        setupMileageView(movingToNextStepFromMileage);

        // itemPost and autosItemPost are read when the click happens, not when the listener is
        // set. The item id goes along only for an edit, otherwise null.
        selectYearMakeModelButton.setOnClickListener(
                (v) -> activityController.launchYearMakeModelActivity(
                        YearMakeModelContract.YEAR,
                        autosItemPost,
                        null,
                        null,
                        itemPost.isEdit() ? itemPost.getId() : null,
                        useStreamlineAutosFlow));

        // The style title goes through the presenter, while the style button below launches the
        // style picker directly.
        styleTitleContainer.setOnClickListener(
                (v) -> presenter.onStyleTitleClicked());

        selectStyleButton.setOnClickListener(
                (v) -> activityController.launchVehicleStyleActivity(
                        autosItemPost,
                        itemPost.isEdit() ? itemPost.getId() : null,
                        useStreamlineAutosFlow));

        selectFeaturesButton.setOnClickListener(
                (v) -> activityController.launchVehicleFeaturesActivity(
                        autosItemPost,
                        itemPost.isEdit() ? itemPost.getId() : null,
                        useStreamlineAutosFlow));

        titleStatusButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onSingleSelectFieldClicked(
                        PostCategoryAutosContract.SingleSelectListType.TITLE_STATUS);
            }
        });

        colorButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onSingleSelectFieldClicked(
                        PostCategoryAutosContract.SingleSelectListType.COLOR);
            }
        });

        setupVinInputView();

        // Reactify uses six steps, 0 to 5; otherwise the bar runs from 0 to 200 and values go
        // through the presenter's mapping.
        autosConditionSeekBar.setMax(isReactify ? 5 : 200);
        // The stored condition is divided by 20 with integer division, so 60 gives step 3 and 99
        // gives step 4.
        if (itemPost.getCondition() != null) {
            if (isReactify) {
                autosConditionSeekBar.setProgress(itemPost.getCondition() / 20);
            } else {
                // The same 0-5 step is converted by the presenter into a progress on the 0-200
                // bar.
                int platformConditionValue = itemPost.getCondition() / 20;
                autosConditionSeekBar.setProgress(
                        presenter.mapStandardConditionToAutosCondition(platformConditionValue));
            }
        } else {
            // With no stored condition, both modes start at step 2, mapped by the presenter when
            // not in reactify mode.
            if (isReactify) {
                autosConditionSeekBar.setProgress(2);
            } else {
                autosConditionSeekBar.setProgress(
                        presenter.mapStandardConditionToAutosCondition(2));
            }

        }
        if (isEditItem) {
            vinInfoCard.setVisibility(View.GONE);
        }

        // Title status and color are shown only in reactify mode.
        titleStatusTitle.setVisibility(isReactify ? View.VISIBLE : View.GONE);
        titleStatusButton.setVisibility(isReactify ? View.VISIBLE : View.GONE);
        colorTitle.setVisibility(isReactify ? View.VISIBLE : View.GONE);
        colorButton.setVisibility(isReactify ? View.VISIBLE : View.GONE);

    }

    @Override
    public void launchVinScannerActivity() {
        activityController.startVinScanner(510, activity);
    }

    @Override
    public void launchFtueActivity(FtueDeck ftueDeck) {
        activityController.launchFtueActivity(ftueDeck, 39);
    }

    @Override
    public void updateAutosPostFlowVisibility(
            boolean isCarOrTruck,
            boolean isFlatFileAvailable,
            boolean canHaveVin) {
        // The two visibilities are always opposite: car or truck shows the autos fields and hides
        // the generic condition slider, and any other category does the reverse.
        int carAndTruckVisibility = isCarOrTruck ? View.VISIBLE : View.GONE;
        int conditionVisibility = isCarOrTruck ? View.GONE : View.VISIBLE;

        autosFields.setVisibility(carAndTruckVisibility);
        // The year/make/model row also needs the flat file. If it is missing while a car or truck
        // was chosen, the mismatch is logged and the row stays hidden.
        if (isFlatFileAvailable) {
            yearMakeModelTitle.setVisibility(carAndTruckVisibility);
            selectYearMakeModelButton.setVisibility(carAndTruckVisibility);
        } else {
            if (isCarOrTruck) {
                PostFlowErrorHelper.logUserSelectedCarsAndTrucksButFlatFileWasUnavailable();
            }
            yearMakeModelTitle.setVisibility(View.GONE);
            selectYearMakeModelButton.setVisibility(View.GONE);
        }
        conditionContainer.setVisibility(conditionVisibility);

        // Setting the text fires the VIN watcher, which writes the same value back into
        // autosItemPost.
        vinInput.setText(autosItemPost.getVehicleVin());
        updateAutosVinVisibility(canHaveVin);

        updateDescriptionText(isCarOrTruck);
    }

    /**
     * Title, input, camera button and container always switch together.
     */
    private void updateAutosVinVisibility(boolean canHaveVin) {
        int vinVisibility = canHaveVin ? View.VISIBLE : View.GONE;
        vinTitle.setVisibility(vinVisibility);
        vinInput.setVisibility(vinVisibility);
        vinCameraButton.setVisibility(vinVisibility);
        vinContainer.setVisibility(vinVisibility);
    }

    @Override
    public void updateAutosYearMakeModelButton(boolean isCarsAndTrucks) {
        // Oldest model year for which a style can be selected
        int minStyleYear = 1981;

        if (itemPost != null) {
            String year = autosItemPost.getVehicleYear();
            String make = autosItemPost.getVehicleMake();
            String model = autosItemPost.getVehicleModel();

            // If any of the three parts is empty, the button text is cleared and the style row
            // hidden. That also refreshes the features row through
            // updateStyleTitleAndButtonVisibility.
            if (TextUtils.isEmpty(year) || TextUtils.isEmpty(make) ||
                    TextUtils.isEmpty(model)) {
                selectYearMakeModelButton.setText(null);
                updateStyleTitleAndButtonVisibility(false);
            } else {
                selectYearMakeModelButton.setText(resourceProvider.getString(
                        R.string.year_make_model_format, year, make, model));
                boolean valid = false;
                try {
                    if (Integer.parseInt(year) >= minStyleYear) {
                        valid = true;
                    }
                } catch (NumberFormatException e) {
                    LogHelper.logDebug("Malformed year: " + year);
                    PostFlowErrorHelper.logYearWasNotIntegerFormatException(PostCategoryAutosDisplayer.class, e);
                }

                updateStyleTitleAndButtonVisibility(valid && isCarsAndTrucks);
            }
            // VIN visibility is refreshed from autosItemPost whenever itemPost is present, whether
            // or not the year/make/model is complete.
            updateAutosVinVisibility(autosItemPost.canHaveVin());
        } else {
            selectYearMakeModelButton.setText(null);
            updateStyleTitleAndButtonVisibility(false);
        }
    }

    @Override
    public void updateAutosMileage(String mileage) {
        mileageEditText.setText(mileage);
    }

    @Override
    public void setAutosYearMakeAndModel(String year, String make, String model) {
        autosItemPost.setVehicleYear(year);
        autosItemPost.setVehicleMake(make);
        autosItemPost.setVehicleModel(model);
        // A new year/make/model takes the null branch of updateAutosStyleData, clearing the style
        // name, id and features, so an old style cannot outlive the vehicle it belonged to.
        updateAutosStyleData(null);
    }

    @Override
    public void updateAutosStyleData(Intent data) {
        if (data == null) {
            autosItemPost.setVehicleName(null);
            autosItemPost.setVehicleId(null);
            clearFeaturesData();
        } else {
            // Captured before the setters below overwrite the id, so a style change can be
            // detected.
            String oldStyleId = autosItemPost.getVehicleId();
            // The picker's result is read from the "autosItemKey" parcelable extra.
            AutosItemPost returnedPostPostingData = data.getParcelableExtra("autosItemKey");
            String styleName = returnedPostPostingData.getVehicleName();
            String styleId = returnedPostPostingData.getVehicleId();
            // Outside the streamline flow, picking a different style id drops the previously
            // chosen features.
            if (!useStreamlineAutosFlow &&
                    !StringUtils.equals(oldStyleId, styleId)) {
                clearFeaturesData();
            }
            // A style is kept only if both name and id are non-empty. Otherwise both become null,
            // which hides the features row in the refresh below.
            boolean validStyle = !TextUtils.isEmpty(styleName) && !TextUtils.isEmpty(styleId);

            autosItemPost.setVehicleName(validStyle ? styleName : null);
            autosItemPost.setVehicleId(validStyle ? styleId : null);
        }
        updateAutosStyleButton();
        updateFeaturesTitleAndButtonVisibility();
    }

    @Override
    public void updateAutosFeaturesView(String vehicleFeature) {
        // The argument only decides between empty and filled. The shown text always comes from
        // autosItemPost's features display text.
        if (StringUtils.isEmpty(vehicleFeature)) {
            selectFeaturesButton.setText(null);
        } else {
            selectFeaturesButton.setText(autosItemPost.getVehicleFeaturesDisplayText());
        }
    }

    @Override
    public void updateAutosTitleStatus() {
        String displayText = autosItemPost.getVehicleTitleStatusDisplayText();
        titleStatusButton.setText(displayText);
        // The error is cleared only for non-blank text, so a blank status keeps an error set by
        // showTitleStatusError.
        if (StringUtils.isNotBlank(displayText)) {
            titleStatusButton.setError(null);
        }
    }

    @Override
    public void updateAutosColor() {
        colorButton.setText(autosItemPost.getVehicleColorDisplayText());
    }

    @Override
    public void updateAutosStyleButton() {
        selectStyleButton.setText(itemPost == null ? null : autosItemPost.getVehicleName());
    }

    @Override
    public void showGenericErrorMessage() {
        DialogHelper.showGenericErrorMessage(activity);
    }

    @Override
    public void showVinValidationError() {
        vinInput.setError(resourceProvider.getString(R.string.invalid_vin));

        // Scrolls to the bottom edge of vinTitle, measured in its parent's coordinates, to bring
        // the VIN field into view.
        int scrollTargetY = vinTitle.getBottom();
        categoryScrollView.scrollTo(0, scrollTargetY);
    }

    @Override
    public void showTitleStatusError() {
        // The invalid status is shown both inline on the button and as a long toast.
        titleStatusButton.setError(activity.getString(R.string.invalid_title_status));
        Toast.makeText(activity, R.string.invalid_title_status, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNextClicked(boolean movingToDescription) {
        // True only moves focus from mileage to description. False saves both fields, with commas
        // stripped from mileage, so "12,345" is stored as "12345".
        if (movingToDescription) {
            mileageEditText.clearFocus();
            descriptionView.requestFocus();
        } else {
            autosItemPost.setVehicleMiles(mileageEditText.getText().toString().replaceAll(",", ""));
            itemPost.setDescription(descriptionView.getText().toString());
        }
    }

    @Override
    public void vinInputAnimation(final String vin) {
        // Posts to the main looper so the runnable updates the view on the UI thread.
        final Handler vinHandler = new Handler(Looper.getMainLooper());
        vinInput.setText("");

        Runnable vinRunnable = new Runnable() {
            // Each run moves the first character of vinCopy to the end of the field. For "AB1" the
            // field reads "A" at 250 ms, "AB" at 280 ms and "AB1" at 310 ms, and every step also
            // updates autosItemPost's VIN through the watcher.
            String vinCopy = vin;

            @Override
            public void run() {
                String tempStr = vinInput.getText().toString() + vinCopy.charAt(0);
                vinCopy = vinCopy.substring(1);
                vinInput.setText(tempStr);
                if (vinCopy.length() > 0) {
                    vinHandler.postDelayed(this, 30);
                } else {
                    vinInput.setClickable(true);
                }
            }
        };
        // The input stays unclickable while characters are being typed in, and the runnable
        // re-enables it after the last one.
        vinInput.setClickable(false);
        vinHandler.postDelayed(vinRunnable, 250);
    }

    @Override
    public void showMandatoryVINSection() {
        // Mandatory mode shows a bare card with an alert icon and no close icon, link or title,
        // and changes the VIN title to its required wording.
        vinInfoCard.setHasCloseIcon(false);
        vinInfoCard.setHasLink(false);
        vinInfoCard.setHasTitle(false);
        vinInfoCard.setBodyText(activity.getString(R.string.mandatory_vin_info_card_body));
        vinInfoCard.setIconResource(R.drawable.ic_alert);
        vinTitle.setText(activity.getString(R.string.vin_title_required));
    }

    @Override
    public void showNonMandatoryVINSection() {
        // Adds the link and close listeners each time this runs, then turns on close icon, link
        // and title with the scan-tips icon.
        vinInfoCard.setLinkClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                activityController.goToVinInfoWebview();
            }
        });
        // The presenter must also implement TormeRoInfoCard.OnCloseListener; otherwise this cast
        // throws ClassCastException.
        vinInfoCard.addCloseListener((TormeRoInfoCard.OnCloseListener) presenter);
        vinInfoCard.setHasCloseIcon(true);
        vinInfoCard.setHasLink(true);
        vinInfoCard.setHasTitle(true);
        vinInfoCard.setBodyText(activity.getString(R.string.vin_info_card_body));
        vinInfoCard.setIconResource(R.drawable.icon_vin_scan_tips);
        vinTitle.setText(activity.getString(R.string.vin_title));
    }

    private void setupAutosConditionView() {
        autosConditionSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Runs for every progress change, including the programmatic ones from
                        // setupUI and onStopTrackingTouch.
                        autosConditionText.setText(presenter.getAutosConditionTextResIdByProgress(
                                progress));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // The pressed thumb, offset by 15 dp, is shown only between touch start
                        // and stop.
                        seekBar.setThumb(autosSeekBarPressedThumb);
                        seekBar.setThumbOffset(DeveloperUtil.dpToPx(activity, 15));
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        seekBar.setThumb(autosSeekBarDefaultThumb);
                        // On release, the presenter snaps the raw progress to a condition value.
                        // Setting it refreshes the text through onProgressChanged before the
                        // presenter is told of the final value.
                        int progress = presenter.getAutosConditionsByProgress(
                                seekBar.getProgress());
                        seekBar.setProgress(progress);
                        presenter.onAutosConditionUpdated(progress);
                    }
                });
    }

    /**
     * The features row is refreshed with every style-row change, but its visibility depends only
     * on the vehicle id, not on show.
     */
    private void updateStyleTitleAndButtonVisibility(boolean show) {
        styleTitleContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        selectStyleButton.setVisibility(show ? View.VISIBLE : View.GONE);
        updateFeaturesTitleAndButtonVisibility();
    }

    private void updateFeaturesTitleAndButtonVisibility() {
        // The features row is visible exactly when a vehicle id is set, and its text is refreshed
        // from autosItemPost each time.
        int visibility = autosItemPost.getVehicleId() == null ? View.GONE : View.VISIBLE;
        selectFeaturesTitle.setVisibility(visibility);
        selectFeaturesButton.setVisibility(visibility);
        selectFeaturesButton.setText(autosItemPost.getVehicleFeaturesDisplayText());
    }

    private void updateAutosMileage() {
        mileageEditText.setText(autosItemPost.getVehicleMiles());
    }

    /**
     * True gives the required title and the autos hint. False gives the optional title and an HTML
     * hint from a constant, falling back to the fixed hint if building it throws.
     */
    private void updateDescriptionText(boolean autosMode) {
        descriptionView.setTitle(
                autosMode ? R.string.description : R.string.description_optional);
        if (autosMode) {
            descriptionView.setHint(R.string.autos_description_hint);
        } else {
            try {
                descriptionView.setHint(Html.fromHtml(LeanplumConstants.itemPostDescriptionVariant));
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
                descriptionView.setHint(R.string.itemDescriptionHint);
            }
        }
    }

    private void setupMileageView(boolean movingToNextStepFromMileage) {
        mileageEditText.setText(itemPost == null ? null : autosItemPost.getVehicleMiles());
        mileageEditText.addTextChangedListener(
                new MilesTextWatcher(mileageEditText));
        // Every focus change goes to the presenter with the current text. On focus loss the
        // keyboard is dismissed unless the flow is moving straight to the next step.
        mileageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                presenter.onMileageFocusChanged(hasFocus, mileageEditText.getText().toString());

                if (!hasFocus && !movingToNextStepFromMileage) {
                    TormeRoUtils.dismissKeyboard(activity, mileageEditText);
                }
            }
        });
    }

    private void setupVinInputView() {
        vinInput.addTextChangedListener(
                new TormeRoEditText.TormeRoTextWatcher(vinInput) {
                    @Override
                    public void afterTextChanged(Editable s) {
                        autosItemPost.setVehicleVin(s.toString());
                    }
                });
        vinInput.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onVinInputClicked();
            }
        });
        vinCameraButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.onVinInputCameraButtonClicked();
            }
        });
    }

    /**
     * Clears both the features value and its display text. Callers refresh the features button
     * afterwards.
     */
    private void clearFeaturesData() {
        autosItemPost.setVehicleFeaturesDisplayText(null);
        autosItemPost.setVehicleFeatures(null);
    }
}
