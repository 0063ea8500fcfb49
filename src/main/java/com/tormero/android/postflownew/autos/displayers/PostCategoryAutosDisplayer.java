/*
 * Drives the vehicle-specific part of a post-creation screen: it binds the category views, fills
 * them from the AutosItemPost taken from the ItemPost, and writes user edits back into that
 * object. User actions that need a decision go to the presenter, and picker screens are opened
 * through the injected ActivityController. The presenter calls back the public update and show
 * methods to refresh single fields. setupUI must run before any other view method, because it is
 * the only place the view fields are looked up. The constructor needs the Dagger component to
 * inject before it reads the streamline gate.
 */
package com.tormero.android.postflownew.autos.displayers;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.ftue.FtueDeck;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.postflownew.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflownew.dagger.PostCategoryAutosComponent;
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

    /**
     * Filled by component.inject in the constructor; the fields are package-visible so the
     * generated members injector can assign them directly.
     */
    @Inject ActivityController activityController;
    @Inject ResourceProvider   resourceProvider;
    @Inject GateHelper         gateHelper;
    @Inject Picasso            picasso;

    private BaseTormeRoActivity             activity;
    private PostCategoryAutosContract.Presenter presenter;
    private ItemPost                        itemPost;
    /**
     * Taken from itemPost once at construction; this class writes VIN, year, make, model, style,
     * features and miles into this object.
     */
    private AutosItemPost                   autosItemPost;
    /**
     * Read once from the gate at construction; it decides whether a style change clears the chosen
     * features, and it is forwarded to each picker screen launched below.
     */
    private boolean                         useStreamlineAutosFlow;

    private ScrollView                categoryScrollView;
    private View                      autosFields,
            conditionContainer;
    private TextView                  yearMakeModelTitle,
            selectYearMakeModelButton,
            selectStyleButton,
            selectFeaturesTitle,
            selectFeaturesButton,
            titleStatusTitle,
            titleStatusButton,
            colorTitle,
            colorButton,
            vinTitle;
    private ImageView                 vinCameraButton;
    private RelativeLayout            styleTitleContainer;
    private ConstraintLayout          vinContainer;
    private TormeRoEditText           vinInput,
            descriptionView;
    private EditText                  mileageEditText;
    private SeekBar                   autosConditionSeekBar;
    private TextView                  autosConditionText;
    /**
     * Two thumb drawables, swapped in while the seek bar is touched and restored on release.
     */
    private Drawable                  autosSeekBarPressedThumb,
            autosSeekBarDefaultThumb;
    private TormeRoInfoCard           vinInfoCard;

    public PostCategoryAutosDisplayer(PostCategoryAutosComponent component, BaseTormeRoActivity
            activity, PostCategoryAutosContract.Presenter presenter, ItemPost itemPost) {
        this.activity = activity;
        this.presenter = presenter;
        this.itemPost = itemPost;
        // A null itemPost yields a null autosItemPost rather than a call on null.
        this.autosItemPost = itemPost == null ? null : itemPost.getAutosItemPost();
        // Injection must happen before the next line, because gateHelper stays null until then.
        component.inject(this);
        this.useStreamlineAutosFlow = gateHelper.isAutosPostFlowStreamlineEnabled();
    }

    @Override
    public void setupUI(View root,
                        boolean showStyle,
                        boolean shouldRequireDescription,
                        boolean isFromMiles,
                        boolean hasCameraPermission,
                        boolean hideVinInfoCard,
                        boolean hasFlatfile,
                        boolean isCarsAndTrucksSelected) {
        // Every view field is looked up here and nowhere else, so the other view methods rely on
        // setupUI having run on a root that contains these ids.
        categoryScrollView = root.findViewById(R.id.category_ScrollView);
        autosFields = root.findViewById(R.id.autos_fields);
        yearMakeModelTitle = root.findViewById(R.id.year_make_model_title);
        selectYearMakeModelButton = root.findViewById(R.id.year_make_model);
        styleTitleContainer = root.findViewById(R.id.style_title_container);
        selectStyleButton = root.findViewById(R.id.style);
        selectFeaturesTitle = root.findViewById(R.id.features_title);
        selectFeaturesButton = root.findViewById(R.id.features);
        titleStatusTitle = root.findViewById(R.id.title_status_title);
        titleStatusButton = root.findViewById(R.id.title_status);
        colorTitle = root.findViewById(R.id.color_title);
        colorButton = root.findViewById(R.id.color);
        vinTitle = root.findViewById(R.id.vin_title);
        vinInput = root.findViewById(R.id.vin);
        vinCameraButton = root.findViewById(R.id.vin_camera_button);
        vinContainer = root.findViewById(R.id.vin_container);
        mileageEditText = root.findViewById(R.id.mileage_edit_text);
        descriptionView = root.findViewById(R.id.itemDescription);
        autosConditionSeekBar = root.findViewById(R.id.autos_condition_seek_bar);
        autosConditionText = root.findViewById(R.id.autos_condition_text);
        vinInfoCard = root.findViewById(R.id.vin_info_card);

        conditionContainer = root.findViewById(R.id.condition_SeekBar);

        // Each thumb's bounds are set to its intrinsic size, so the drawable has an area when the
        // seek bar listener later passes it to setThumb.
        autosSeekBarPressedThumb = resourceProvider.getDrawable(R.drawable
                .seekbar_green_thumb_pressed);
        autosSeekBarPressedThumb.setBounds(new Rect(0,
                0,
                autosSeekBarPressedThumb.getIntrinsicWidth(),
                autosSeekBarPressedThumb.getIntrinsicHeight()));
        autosSeekBarDefaultThumb = resourceProvider.getDrawable(R.drawable
                .seekbar_green_thumb_default);
        autosSeekBarDefaultThumb.setBounds(new Rect(0,
                0,
                autosSeekBarDefaultThumb.getIntrinsicWidth(),
                autosSeekBarDefaultThumb.getIntrinsicHeight()));

        // The fill-in calls come after all lookups because they write to the bound views.
        // setupAutosConditionView runs first so its listener is in place when setProgress below
        // updates the condition label.
        setupAutosConditionView();
        updateAutosYearMakeModelButton(showStyle);
        updateAutosStyleButton();
        updateAutosTitleStatus();
        updateAutosColor();
        updateAutosMileage();
        updateDescriptionText(shouldRequireDescription);
        setupMileageView(isFromMiles);

        // Each picker launch passes the post id only when editing an existing post, and null for a
        // new one, together with the streamline flag.
        selectYearMakeModelButton.setOnClickListener(view -> activityController
                .launchYearMakeModelActivity(0,
                autosItemPost,
                null,
                null,
                itemPost.isEdit() ? itemPost.getId() : null,
                useStreamlineAutosFlow));
        styleTitleContainer.setOnClickListener(view -> presenter.onStyleTitleClicked());
        selectStyleButton.setOnClickListener(view -> activityController
                .launchVehicleStyleActivity(autosItemPost,
                itemPost.isEdit() ? itemPost.getId() : null,
                useStreamlineAutosFlow));
        selectFeaturesButton.setOnClickListener(view -> activityController
                .launchVehicleFeaturesActivity(autosItemPost,
                itemPost.isEdit() ? itemPost.getId() : null,
                useStreamlineAutosFlow));
        // Title status and color do not open screens directly; they tell the presenter which
        // single-select list type was tapped.
        titleStatusButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onSingleSelectFieldClicked(PostCategoryAutosContract.SingleSelectListType.TITLE_STATUS);
            }
        });
        colorButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onSingleSelectFieldClicked(PostCategoryAutosContract.SingleSelectListType.COLOR);
            }
        });
        setupVinInputView(hasCameraPermission);

        // The maximum is set before the progress so the progress is clamped against the right
        // range. Cars and trucks use 0 to 5, and other categories use 0 to 200.
        autosConditionSeekBar.setMax(isCarsAndTrucksSelected ? 5 : 200);
        // The stored condition is divided by 20 into a step. For cars and trucks, a condition of
        // 60 gives progress 3, and integer division also turns 70 into 3. For other categories the
        // step is first converted by the presenter.
        if (itemPost.getCondition() != null) {
            if (isCarsAndTrucksSelected) {
                autosConditionSeekBar.setProgress(itemPost.getCondition() / 20);
            } else {
                int standardConditionProgress = itemPost.getCondition() / 20;
                autosConditionSeekBar.setProgress(presenter.mapStandardConditionToAutosCondition
                        (standardConditionProgress));
            }
        } else {
            // With no stored condition, step 2 is used, mapped through the presenter for
            // categories other than cars and trucks.
            if (isCarsAndTrucksSelected) {
                autosConditionSeekBar.setProgress(2);
            } else {
                autosConditionSeekBar.setProgress(presenter.mapStandardConditionToAutosCondition
                        (2));
            }
        }

        // This only hides the card; setupVinInputView above also hides it when the camera
        // permission is missing.
        if (hideVinInfoCard) {
            vinInfoCard.setVisibility(View.GONE);
        }

        // The title status and color rows are shown only for cars and trucks.
        titleStatusTitle.setVisibility(isCarsAndTrucksSelected ? View.VISIBLE : View.GONE);
        titleStatusButton.setVisibility(isCarsAndTrucksSelected ? View.VISIBLE : View.GONE);
        colorTitle.setVisibility(isCarsAndTrucksSelected ? View.VISIBLE : View.GONE);
        colorButton.setVisibility(isCarsAndTrucksSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public void launchVinScannerActivity() {
        activityController.startVinScanner(510, activity);
    }

    @Override
    public void launchFtueActivity(FtueDeck deck) {
        activityController.launchFtueActivity(deck, 39);
    }

    /**
     * The vehicle fields and the plain condition container are always given opposite visibility:
     * showAutosFields true shows the fields and hides the condition container.
     */
    @Override
    public void updateAutosPostFlowVisibility(boolean showAutosFields, boolean hasFlatfile, boolean showVINCard) {
        int autosVisibility = showAutosFields ? View.VISIBLE : View.GONE;
        int conditionVisibility = showAutosFields ? View.GONE : View.VISIBLE;
        autosFields.setVisibility(autosVisibility);
        // The year/make/model row is shown only when the flat file is available. Without it the
        // row stays hidden, and choosing cars and trucks anyway is logged as an error.
        if (hasFlatfile) {
            yearMakeModelTitle.setVisibility(autosVisibility);
            selectYearMakeModelButton.setVisibility(autosVisibility);
        } else {
            if (showAutosFields) {
                PostFlowErrorHelper.logUserSelectedCarsAndTrucksButFlatFileWasUnavailable();
            }
            yearMakeModelTitle.setVisibility(View.GONE);
            selectYearMakeModelButton.setVisibility(View.GONE);
        }
        conditionContainer.setVisibility(conditionVisibility);

        // The VIN title, input, camera button and container share one visibility, and the input is
        // refilled from the model on every call.
        int testVisibility = showVINCard ? View.VISIBLE : View.GONE;
        vinTitle.setVisibility(testVisibility);
        vinInput.setVisibility(testVisibility);
        vinCameraButton.setVisibility(testVisibility);
        vinInput.setText(autosItemPost.getVehicleVin());
        vinContainer.setVisibility(testVisibility);

        // The description is labelled required together with the vehicle fields, and optional
        // otherwise.
        updateDescriptionText(showAutosFields);
    }

    @Override
    public void updateAutosYearMakeModelButton(boolean showStyle) {
        // With no itemPost, or with any of year, make or model empty, the button text is cleared
        // and the style row is hidden; the empty case returns early.
        if (itemPost != null) {
            String vehicleYear = autosItemPost.getVehicleYear();
            String vehicleMake = autosItemPost.getVehicleMake();
            String vehicleModel = autosItemPost.getVehicleModel();
            if (TextUtils.isEmpty(vehicleYear) || TextUtils.isEmpty(vehicleMake) || TextUtils
                    .isEmpty(vehicleModel)) {
                selectYearMakeModelButton.setText(null);
                updateStyleTitleAndButtonVisibility(false);
                return;
            }
            selectYearMakeModelButton.setText(resourceProvider
                    .getString(R.string.year_make_model_format, vehicleYear, vehicleMake,
                            vehicleModel));
            // Style is offered only for a numeric year of 1981 or later and only when showStyle is
            // true. For example, "2015" shows it, "1975" hides it, and a non-numeric year is
            // logged and treated as false.
            boolean isYearAfter1981 = false;
            try {
                isYearAfter1981 = Integer.parseInt(vehicleYear) >= 1981;
            } catch (NumberFormatException e) {
                LogHelper.logDebug("Malformed year: " + vehicleYear);
                PostFlowErrorHelper.logYearWasNotIntegerFormatException(PostCategoryAutosDisplayer.class, e);
            }
            updateStyleTitleAndButtonVisibility(isYearAfter1981 && showStyle);
        } else {
            selectYearMakeModelButton.setText(null);
            updateStyleTitleAndButtonVisibility(false);
        }
    }

    @Override
    public void setAutosYearMakeAndModel(String year, String make, String model) {
        autosItemPost.setVehicleYear(year);
        autosItemPost.setVehicleMake(make);
        autosItemPost.setVehicleModel(model);

        // cleanup style and feature data, since it relies
        // on year and make
        updateAutosStyleData(null);
    }

    @Override
    public void updateAutosStyleData(Intent data) {
        if (data == null) {
            autosItemPost.setVehicleName(null);
            autosItemPost.setVehicleId(null);
            clearFeaturesData();
        } else {
            String previousId = autosItemPost.getVehicleId();
            AutosItemPost updatedAutosItem = data
                    .getParcelableExtra("autosItemKey");
            String vehicleName = updatedAutosItem.getVehicleName();
            String vehicleId = updatedAutosItem.getVehicleId();
            if (!useStreamlineAutosFlow && !StringUtils.equals(previousId, vehicleId)) {
                // Clear features any time style changes and streamline flow is NOT enabled.
                clearFeaturesData();
            }
            // Name and id are kept only as a pair: if either is empty, both become null, which
            // also hides the features row. The feature-clearing check above compares the incoming
            // id before this pair check.
            boolean validVehicle = !TextUtils.isEmpty(vehicleName) && !TextUtils.isEmpty
                    (vehicleId);
            autosItemPost.setVehicleName(validVehicle ? vehicleName : null);
            autosItemPost.setVehicleId(validVehicle ? vehicleId : null);
        }
        // Button text and features visibility are refreshed after the model change in both
        // branches.
        updateAutosStyleButton();
        updateFeaturesTitleAndButtonVisibility();
    }

    @Override
    public void updateAutosFeaturesView(String vehicleId) {
        if (StringUtils.isEmpty(vehicleId)) {
            selectFeaturesButton.setText(null);
        } else {
            selectFeaturesButton.setText(autosItemPost.getVehicleFeaturesDisplayText());
        }
    }

    @Override
    public void updateAutosTitleStatus() {
        String displayText = autosItemPost.getVehicleTitleStatusDisplayText();
        titleStatusButton.setText(displayText);
        // A previous title-status error is cleared once a non-blank value is chosen; a blank value
        // leaves any error in place.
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
        // Scrolls vertically to the VIN title's bottom coordinate, so the input showing the error
        // is brought toward view.
        categoryScrollView.scrollTo(0, vinTitle.getBottom());
    }

    @Override
    public void showTitleStatusError() {
        // The error is shown both on the field and as a long toast.
        titleStatusButton.setError(activity.getString(R.string.invalid_title_status));
        Toast.makeText(activity, R.string.invalid_title_status, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNextClicked(boolean moveFocusToDescription) {
        // True only moves focus from mileage to the description; false commits mileage and
        // description into the post.
        if (moveFocusToDescription) {
            mileageEditText.clearFocus();
            descriptionView.requestFocus();
        } else {
            //Ensure mileage is correct format
            String miles = mileageEditText.getText().toString().replaceAll(",", "");
            // Commas are stripped before storing, so "12,345" is saved as "12345".
            autosItemPost.setVehicleMiles(miles);
            itemPost.setDescription(descriptionView.getText().toString());
        }
    }

    @Override
    public void vinInputAnimation(String fullVin) {
        // Types fullVin into the VIN field one character at a time on the main thread. The field
        // is cleared, the first character appears after 250 ms and each next one 30 ms later, so a
        // 17-character value finishes after 250 + 16 × 30 = 730 ms. Each setText also goes through
        // the VIN watcher, so the model ends up holding fullVin. fullVin must be non-empty, since
        // run reads charAt(0) before checking the length.
        Handler handler = new Handler(Looper.getMainLooper());
        vinInput.setText("");
        Runnable inputAnimation = new Runnable() {
            // A mutable copy that loses one leading character per run, which is how the runnable
            // knows when to stop.
            String vCopy = fullVin;

            @Override
            public void run() {
                String newText = vinInput.getText().toString() + vCopy.charAt(0);
                vCopy = vCopy.substring(1);
                vinInput.setText(newText);
                if (vCopy.length() > 0) {
                    handler.postDelayed(this, 30);
                } else {
                    vinInput.setClickable(true);
                }
            }
        };
        // The field stays unclickable until the last character is written in run.
        vinInput.setClickable(false);
        handler.postDelayed(inputAnimation, 250);
    }

    @Override
    public void showMandatoryVINSection() {
        // Mandatory mode strips the card down to body text and an alert icon, and relabels the VIN
        // title as required.
        vinInfoCard.setHasCloseIcon(false);
        vinInfoCard.setHasLink(false);
        vinInfoCard.setHasTitle(false);
        vinInfoCard.setBodyText(activity.getString(R.string.mandatory_vin_info_card_body));
        vinInfoCard.setIconResource(R.drawable.ic_alert);
        vinTitle.setText(activity.getString(R.string.vin_title_required));
    }

    @Override
    public void showNonMandatoryVINSection() {
        // Non-mandatory mode restores the close icon, link and title, with the link opening the
        // VIN info web page.
        vinInfoCard.setLinkClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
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
        autosConditionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every progress change, including the snapped value set on
                // release and the initial value set in setupUI.
                autosConditionText.setText(presenter.getAutosConditionTextResIdByProgress
                        (progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(autosSeekBarPressedThumb);
                // The pressed thumb's offset of 15 dp is converted to pixels for the device's
                // density.
                seekBar.setThumbOffset(DeveloperUtil.dpToPx(activity, 15));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(autosSeekBarDefaultThumb);
                // On release the default thumb returns and the presenter snaps the raw position,
                // so the bar shows and reports the adjusted value rather than the dragged one.
                int adjustedProgress = presenter.getAutosConditionsByProgress(seekBar
                        .getProgress());
                seekBar.setProgress(adjustedProgress);
                presenter.onAutosConditionUpdated(adjustedProgress);
            }
        });
    }

    /**
     * The parameter is just a show flag; callers pass the year check combined with showStyle. Each
     * change to the style row also re-evaluates the features row.
     */
    private void updateStyleTitleAndButtonVisibility(boolean isYearAfter1981) {
        styleTitleContainer.setVisibility(isYearAfter1981 ? View.VISIBLE : View.GONE);
        selectStyleButton.setVisibility(isYearAfter1981 ? View.VISIBLE : View.GONE);
        updateFeaturesTitleAndButtonVisibility();
    }

    private void updateFeaturesTitleAndButtonVisibility() {
        // Features are shown only when a vehicle id is set. An empty string would still count as
        // set here, but updateAutosStyleData stores null instead of an empty id.
        int visibility = autosItemPost.getVehicleId() == null ? View.GONE : View.VISIBLE;
        selectFeaturesTitle.setVisibility(visibility);
        selectFeaturesButton.setVisibility(visibility);
        selectFeaturesButton.setText(autosItemPost.getVehicleFeaturesDisplayText());
    }

    private void updateAutosMileage() {
        // setupMileageView writes the same text again right after this call in setupUI.
        mileageEditText.setText(autosItemPost.getVehicleMiles());
    }

    private void updateDescriptionText(boolean showAutosFields) {
        int textId = showAutosFields ? R.string.description : R.string.description_optional;
        descriptionView.setTitle(textId);

        if (showAutosFields) {
            descriptionView.setHint(R.string.autos_description_hint);
        } else {
            // The optional-state hint is HTML from LeanplumConstants; any exception while parsing
            // or setting it falls back to the plain string resource.
            try {
                descriptionView.setHint(Html.fromHtml(LeanplumConstants.itemPostDescriptionVariant));
            } catch (Exception e) {
                LogHelper.e(getClass(), e);
                descriptionView.setHint(R.string.itemDescriptionHint);
            }
        }
    }

    private void setupMileageView(final boolean isFromMiles) {
        // The text is set before MilesTextWatcher is added, so the initial value does not pass
        // through that watcher.
        mileageEditText.setText(itemPost == null ? null : autosItemPost.getVehicleMiles());
        mileageEditText.addTextChangedListener(new MilesTextWatcher(mileageEditText));
        mileageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus change, gained or lost, is reported with the current text. The
                // keyboard is dismissed on loss of focus unless the screen was opened from miles.
                presenter.onMileageFocusChanged(hasFocus, mileageEditText.getText()
                        .toString());
                if (!hasFocus && !isFromMiles) {
                    TormeRoUtils.dismissKeyboard(activity, mileageEditText);
                }
            }
        });
    }

    private void setupVinInputView(boolean hasCameraPermission) {
        // Each edit, including those made through setText, is copied into the model's VIN, keeping
        // the field and the model in step.
        vinInput.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(vinInput) {
            @Override
            public void afterTextChanged(Editable s) {
                autosItemPost.setVehicleVin(s.toString());
            }
        });

        vinInput.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onVinInputClicked();
            }
        });

        // Without camera permission, the camera button and the info card are hidden and no camera
        // listener is set.
        if (hasCameraPermission) {
            vinCameraButton.setOnClickListener(view -> presenter
                    .onVinInputCameraButtonClicked());
        } else {
            vinCameraButton.setVisibility(View.GONE);
            vinInfoCard.setVisibility(View.GONE);
        }
    }

    /**
     * The features list and its display text are always cleared together.
     */
    private void clearFeaturesData() {
        autosItemPost.setVehicleFeaturesDisplayText(null);
        autosItemPost.setVehicleFeatures(null);
    }

}
