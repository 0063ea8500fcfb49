/*
 * Drives the shipping section of a posting form: it caches the views once, builds the weight-range
 * selector and the auto-accept row from view stubs, and keeps the shipping switch, its icon, hint
 * card, disclaimers and inline error popup in step with a ShippingItemPost that collects the
 * user's choices. The owner constructs it, calls setupUI with the shipping info, and later calls
 * onServiceUpdated when service data arrives; error popups are shown or hidden on request through
 * the public methods. The switch is the shared state: updateShippingDeliveryUI copies its checked
 * value into shippingItemPost and shows or hides the dependent views, while disableShipping forces
 * it off and greys the icon. Views inflated from stubs stay null until their stub is shown, so the
 * show and hide helpers check them for null first.
 */
package com.tormero.android.postflow.shipping.displayers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflow.shipping.presenters.PostDeliveryShippingPresenter;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoInfoCard;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PostDeliveryShippingDisplay {

    @Inject
    Picasso picasso;
    @Inject
    Context appContext;
    @Inject
    BaseTormeRoActivity activity;
    @Inject
    ActivityController activityController;
    @Inject
    GateHelper gateHelper;
    @Inject
    EventFactory eventFactory;
    @Inject
    ResourceProvider resourceProvider;
    /**
     * Not injected: set only by the constructor and passed to every analytics call made from the
     * click and switch listeners.
     */
    Navigator navigator;

    private PostDeliveryShippingPresenter presenter;

    private View contentView;

    /**
     * A single popup is reused for every error; its tag holds the name of the error it currently
     * shows, so hideErrorPopupIfVisible can hide only a matching one.
     */
    private View errorPopup;
    private TextView errorPopupText;
    private View errorBorder;

    private ScrollView postDeliveryScrollView;
    private SwitchCompat shippingDeliverySwitch;

    private TextView shippingDeliverySubTitleText;
    private TextView termsOfServiceDisclaimerTextView;
    private TormeRoInfoCard shippingHintContainer;
    private TextView chooseShippingOptionsTitleText;
    private TextView chooseShippingOptionsResultText;
    private TextView chooseShippingOptionsEditLabel;

    private View selectShippingOptionsLayout;
    private RecyclerView itemWeightRecyclerView;

    private View autoAcceptFirstFullPriceLayout;
    private View buyNowHelpView;

    /**
     * Set when a tap on the highlighted policy link in the subtitle has already been handled, so
     * the subtitle's own click handler skips toggling the switch for that same tap.
     */
    private boolean wasShippingCheckboxClickConsumed;
    /**
     * Becomes true once the switch's change listener has run; after that,
     * enableShippingToggleBasedOnShippabilityLevel no longer forces the switch on.
     */
    private boolean userHasChangedShippingToggle;

    public PostDeliveryShippingDisplay(final PostFlowComponent component, final PostDeliveryShippingPresenter presenter,
            Navigator navigator, View view) {
        this.presenter = presenter;
        this.navigator = navigator;

        // Injection fills only the @Inject fields, so the navigator assigned above is left as
        // passed in. initViews must run after this because every later method reads the cached
        // views.
        component.inject(this);

        initViews(view);
    }

    public void setupUI(PostingShippingInfo shippingModel, ShippingItemPost shippingItemPost,
            ItemPost itemPost, boolean showFeature, boolean shippingItemPostFlow,
            boolean shouldDisableShippingShippabilityTableModelIsUsed, PostingModel model) {

        // The shippingItemPostFlow flag is passed in the slot that decides whether the weight
        // selector and switch section are built, and showFeature in the slot that decides whether
        // the auto-accept row is inflated.
        if (shippingModel != null) {
            setupShippingUI(shippingItemPostFlow, shippingModel, shippingItemPost, itemPost,
                    showFeature, shouldDisableShippingShippabilityTableModelIsUsed, model);
        } else {
            // Disabling before updateShippingDeliveryUI matters: that method shows the hint card
            // only while the switch is enabled, so the hint stays hidden here, and the item is
            // marked as not shipped.
            shippingDeliverySwitch.setEnabled(false);
            updateShippingDeliveryUI(false, shippingItemPost);
            setUpShippingDeliveryIcon();
        }
    }

    public void showNeedWayToSellError() {
        // The popup is anchored below divider2, and the red border spans from the top of divider0
        // to the bottom of divider2.
        replaceErrorPopup("NeedAtLeastOneWayToSellError", contentView.findViewById(R.id.divider0),
                contentView.findViewById(R.id.divider2));
    }

    public void showShippingRangeNotSetError() {
        // itemWeightRecyclerView is non-null only once the weight-selector stub has inflated. In
        // that case the popup sits under the selector with no border. Otherwise a border runs from
        // divider2 down to the options layout.
        if (itemWeightRecyclerView != null) {
            replaceErrorPopup("NeedToSetShippingWeightRangeError", null, selectShippingOptionsLayout);
        } else {
            replaceErrorPopup("NeedToSetShippingMethodsError", contentView.findViewById(R.id.divider2),
                    selectShippingOptionsLayout);
        }
    }

    public void onServiceUpdated(boolean shouldDisableShippingShippabilityTableModelIsUsed,
            boolean shouldShowSellingBlockedUX, boolean shippingModelBundleNotNull, ShippingItemPost shippingItemPost,
            boolean hasItemPhotoChanged, PostingModel model) {
        // Runs only while the switch is still enabled, so repeated service updates do not disable
        // it again.
        if (shouldDisableShippingShippabilityTableModelIsUsed && shippingDeliverySwitch.isEnabled()) {
            String shippingPolicyText = resourceProvider.getString(R.string.shipping_policy);
            // If the switch was checked and the switch section's change listener is attached, the
            // setChecked(false) inside disableShipping runs that listener, which hides the
            // shipping views and marks the toggle as changed.
            disableShipping(shippingItemPost, resourceProvider
                    .getString(R.string.shipping_posting_disabled_due_to_shippability_model_text,
                            shippingPolicyText), shippingPolicyText);

            final View shippingBorderToggle = contentView.findViewById(R.id.shipping_delivery_touch_target);
            // Detaching both click listeners keeps taps on the row and on the switch from trying
            // to toggle a disabled switch.
            shippingBorderToggle.setOnClickListener(null);
            shippingDeliverySwitch.setOnClickListener(null);

        }

        if (!shouldShowSellingBlockedUX && shippingModelBundleNotNull) {
            // Inflated with a fade-in, since this path runs after the screen is already visible.
            inflateAutoAcceptFirstFullPriceUI(true, shippingItemPost);
        }
        // When shipping was just disabled above, the switch is no longer enabled, so this cannot
        // turn it back on.
        enableShippingToggleBasedOnShippabilityLevel(shippingItemPost, hasItemPhotoChanged, model);
    }

    public boolean isShippingDeliverySwitchEnabled() {
        return shippingDeliverySwitch.isEnabled();
    }

    public void hideErrorPopupIfVisible(@Nullable String popupName) {
        // A popup that has never been shown has no tag, and comparing that null against a specific
        // name does not match.
        String currentPopupName = errorPopup.getTag() instanceof String ? (String) errorPopup.getTag() : null;
        // "AllErrorPopups" hides whatever is showing. Any other name hides the popup only if it is
        // the one currently shown. INVISIBLE keeps the popup's layout space, and the tag is left
        // in place.
        if (StringUtils.equals(popupName, "AllErrorPopups") ||
                StringUtils.equals(popupName, currentPopupName)) {
            errorBorder.setVisibility(View.INVISIBLE);
            errorPopup.setVisibility(View.INVISIBLE);
        }
    }

    public void scrollToBottomErrorPopup() {
        // ScrollView.scrollTo clamps the offset to the scrollable range, so passing the view's
        // bottom coordinate scrolls as far down as that allows.
        postDeliveryScrollView.scrollTo(0, postDeliveryScrollView.getBottom());
    }

    private void replaceErrorPopup(String popupName, @Nullable View borderViewTopView,
            @NonNull View borderViewBottomView) {
        Animation animation = AnimationUtils.loadAnimation(errorPopup.getContext(), R.anim.edit_text_error_dialog);

        ConstraintLayout.LayoutParams popupParams = (ConstraintLayout.LayoutParams) errorPopup.getLayoutParams();
        // The popup's top is re-pinned below the bottom view every time, so one popup can move
        // between sections.
        popupParams.topToBottom = borderViewBottomView.getId();
        errorPopup.setLayoutParams(popupParams);
        errorPopup.setAnimation(animation);

        // The presenter maps the popup name to its message text.
        errorPopupText.setText(presenter.getErrorPopupText(popupName));
        errorPopup.setVisibility(View.VISIBLE);

        // Tagging after showing records which error is visible, for later hideErrorPopupIfVisible
        // calls.
        errorPopup.setTag(popupName);

        // With no top anchor there is nothing for the border to span, so it is removed entirely
        // instead of keeping a stale position.
        if (borderViewTopView == null) {
            errorBorder.setVisibility(View.GONE);
            return;
        }

        ConstraintLayout.LayoutParams borderViewParams = (ConstraintLayout.LayoutParams) errorBorder.getLayoutParams();
        // The border is stretched from the top of the upper view to the bottom of the lower view,
        // framing the section in error.
        borderViewParams.topToTop = borderViewTopView.getId();
        borderViewParams.bottomToBottom = borderViewBottomView.getId();
        errorBorder.setLayoutParams(borderViewParams);
        errorBorder.setVisibility(View.VISIBLE);
    }

    private void disableShipping(ShippingItemPost shippingItemPost, String shippingGatePhrase,
            String highlightText) {
        // Unchecking happens before disabling so the switch ends in a consistent off state. The
        // model is also set to not selected further down, so disabled shipping is never submitted
        // as chosen.
        shippingDeliverySwitch.setChecked(false);
        shippingDeliverySwitch.setEnabled(false);
        // Only the highlighted part of the phrase opens the seller shipping page.
        new TormeRoSpannableStringBuilder()
                .text(shippingGatePhrase)
                .highlightText(highlightText)
                .highlightClickListener((View v) -> activityController.gotoSellerShippingWebview())
                .into(shippingDeliverySubTitleText);

        // A tap elsewhere on the subtitle is forwarded to the row's touch target. Once
        // onServiceUpdated has cleared that target's listener, the forwarded click does nothing.
        shippingDeliverySubTitleText.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View v) {
                final View shippingBorderToggle = contentView.findViewById(R.id.shipping_delivery_touch_target);
                shippingBorderToggle.performClick();
            }
        });
        shippingItemPost.setShippingDeliverySelected(false);
        // The switch is now disabled, so the icon is redrawn grey.
        setUpShippingDeliveryIcon();
    }

    private void setUpShippingDeliveryIcon() {
        // The drawable is fetched again on every call, and the tint follows the switch: grey while
        // disabled, green while enabled.
        ImageView imageView = (ImageView) contentView.findViewById(R.id.shipping_icon);
        Drawable drawable = AppCompatResources.getDrawable(this.activity, R.drawable.icn_shipping_truck);
        if (!shippingDeliverySwitch.isEnabled()) {
            drawable.setColorFilter(
                    ContextCompat.getColor(appContext, R.color.grey),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.setColorFilter(
                    ContextCompat.getColor(appContext, R.color.green),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
        }
        imageView.setImageDrawable(drawable);
    }

    private void enableShippingToggleBasedOnShippabilityLevel(ShippingItemPost shippingItemPost,
            boolean hasItemPhotoChanged, PostingModel model) {
        // The default applies only behind the gate and when the photo-changed flag is false. The
        // switch section passes itemPost.isEdit() here, so edited posts skip it.
        if (gateHelper.shouldUseShippingPostflowShippabilityModel() && !hasItemPhotoChanged) {
            // A null default counts as off.
            boolean defaultOnGate = model.shippingToggleDefaultValue() != null && model.shippingToggleDefaultValue();
            // The switch is forced on only when it is enabled and the user has not touched it. If
            // the change listener is attached, this setChecked runs it, which sets
            // userHasChangedShippingToggle, so the default is applied at most once.
            if (shippingDeliverySwitch.isEnabled() && !userHasChangedShippingToggle && defaultOnGate) {
                shippingDeliverySwitch.setChecked(true);
                shippingItemPost.setShippingDeliverySelected(true);
            }
        }
    }

    private boolean isShowingShippingUI() {
        return shippingDeliverySwitch.isChecked();
    }

    /**
     * The inflate listener must be registered before setVisibility below, because showing a
     * ViewStub inflates it right away and fires the listener during that call.
     */
    private void inflateAutoAcceptFirstFullPriceUI(boolean requiresAnimation, ShippingItemPost shippingItemPost) {
        ViewStub autoAcceptStub = (ViewStub) contentView.findViewById(R.id.accept_first_full_price);
        autoAcceptStub.setOnInflateListener((viewStub, inflated) -> {
            boolean showingShippingUI = isShowingShippingUI();

            autoAcceptFirstFullPriceLayout = contentView.findViewById(R.id.accept_first_full_price);
            // The row's visibility follows the shipping switch at the moment of inflation. Later
            // changes go through show/hideShippingRelatedUI.
            autoAcceptFirstFullPriceLayout.setVisibility(showingShippingUI ? View.VISIBLE : View.GONE);

            // A 350 ms fade from transparent runs only when requested and the row is actually
            // visible.
            if (requiresAnimation && showingShippingUI) {
                autoAcceptFirstFullPriceLayout.setAlpha(0f);
                autoAcceptFirstFullPriceLayout.animate().alpha(1).setDuration(350);
            }

            TextView acceptFirstFullPriceTitle = (TextView) contentView
                    .findViewById(R.id.shipping_accept_first_full_price_title);
            acceptFirstFullPriceTitle.setText(R.string.shipping_accept_first_full_price_title_text);

            SwitchCompat checkboxAutoAcceptFullPrice = (SwitchCompat) contentView
                    .findViewById(R.id.shipping_accept_first_full_price_checkbox);
            // Starts from the value already stored in the model, so a restored post shows its
            // earlier choice.
            checkboxAutoAcceptFullPrice.setChecked(shippingItemPost.autoAcceptFirstFullPrice());
            autoAcceptFirstFullPriceLayout.setOnClickListener(new ThrottleClickListener() {
                @Override public void onClicked(View v) {
                    // Tapping anywhere on the row flips the switch, which then runs the change
                    // listener below.
                    checkboxAutoAcceptFullPrice.setChecked(!checkboxAutoAcceptFullPrice.isChecked());
                }
            });

            checkboxAutoAcceptFullPrice.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Every change, from the row tap or the switch itself, is written back into the
                // model and logged.
                shippingItemPost.setAutoAcceptFirstFullPrice(checkboxAutoAcceptFullPrice.isChecked());

                eventFactory.onSwitchSelectPostFlowUIEvent(navigator, "BuyItNowSwitch",
                        checkboxAutoAcceptFullPrice.isChecked());
            });
            buyNowHelpView = contentView.findViewById(R.id.shipping_buy_now_help);

            buyNowHelpView.setOnClickListener(new ThrottleClickListener() {
                @Override public void onClicked(View v) {
                    activityController.gotoSellerBuyNowHelpWebview();
                }
            });
        });
        autoAcceptStub.setVisibility(View.VISIBLE);
    }

    private void initViews(View contentView) {
        // Only views present in the layout from the start are cached here. Stub-inflated views and
        // the subtitle are looked up later, when their sections are set up.
        this.contentView = contentView;

        termsOfServiceDisclaimerTextView = (TextView) contentView
                .findViewById(R.id.shipping_terms_of_service_disclaimer);
        shippingHintContainer = (TormeRoInfoCard) contentView.findViewById(R.id.shipping_hint_container);
        shippingDeliverySwitch = (SwitchCompat) contentView.findViewById(R.id.shipping_checkbox);
        errorPopup = contentView.findViewById(R.id.error_popup);
        errorPopupText = (TextView) contentView.findViewById(R.id.error_popup_text);
        errorBorder = contentView.findViewById(R.id.error_view_border);
        postDeliveryScrollView = contentView.findViewById(R.id.scroll_container);
    }

    private void setupShippingUI(boolean showFeature, PostingShippingInfo shippingInfo,
            ShippingItemPost shippingItemPost,
            ItemPost itemPost, boolean showAutoAcceptUI, boolean shouldDisableShippingShippabilityTableModelIsUsed,
            PostingModel model) {

        // When false, no weight selector or switch section is built, and the whole shipping group
        // is hidden.
        if (showFeature) {
            ViewStub stub = (ViewStub) contentView.findViewById(R.id.select_shipping_options);
            // The stub's layout is chosen before it is shown, so the weight-range selector is what
            // gets inflated.
            stub.setLayoutResource(R.layout.postflow_delivery_item_weight_selector);
            stub.setOnInflateListener((viewStub, inflated) -> {
                itemWeightRecyclerView = (RecyclerView) contentView
                        .findViewById(R.id.item_shipping_weight_recycler_view);
                selectShippingOptionsLayout = contentView.findViewById(R.id.select_shipping_options);

                // The adapter callbacks keep the model in step with the list. For example,
                // choosing a range stores its id and image display text, logs the click, and
                // clears the "range not set" error. Deselecting clears both fields again.
                ShippingSizeAdapter shippingSizeAdapter = new ShippingSizeAdapter(
                        shippingInfo.getRanges(),
                        new ShippingSizeAdapter.ShippingSizeCallback() {
                            @Override
                            public void onItemSelected(ItemWeightRange selectedWeightRange) {
                                shippingItemPost.setWeightRange(selectedWeightRange.getId());
                                shippingItemPost
                                        .setItemDimensionCategory(selectedWeightRange
                                                .getImageDisplayText());
                                eventFactory.onPostFlowUIEvent(navigator, "ShippingParcelListItem",
                                        ElementType.ListItem, ActionType.Click);
                                hideErrorPopupIfVisible("NeedToSetShippingWeightRangeError");
                            }

                            @Override
                            public void onItemDeselected(String displayTextOfWeightRange) {
                                shippingItemPost.setWeightRange(null);
                                shippingItemPost
                                        .setItemDimensionCategory(null);
                            }
                        }, true, picasso);
                itemWeightRecyclerView.setAdapter(shippingSizeAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                        LinearLayoutManager.HORIZONTAL, false);
                itemWeightRecyclerView.setLayoutManager(layoutManager);
                // Restores an earlier choice, so the same range appears selected after the
                // selector is rebuilt.
                if (shippingItemPost.getWeightRange() != null) {
                    shippingSizeAdapter.setSelectedWeightRange(shippingItemPost.getWeightRange());
                }
            });
            // Showing the stub inflates it and runs the listener above right away.
            stub.setVisibility(View.VISIBLE);

            setUpShippingDeliverySwitchSection(shippingInfo, itemPost, shippingItemPost,
                    shouldDisableShippingShippabilityTableModelIsUsed, model);

            if (showAutoAcceptUI) {
                // No fade here, since this runs during the first screen setup.
                inflateAutoAcceptFirstFullPriceUI(false, shippingItemPost);
            }
        } else {
            // Disabling first makes updateShippingDeliveryUI keep the hint card hidden, and that
            // call also marks the model as not shipped.
            shippingDeliverySwitch.setEnabled(false);
            updateShippingDeliveryUI(false, shippingItemPost);
            ((Group) contentView.findViewById(R.id.shipping_group)).setVisibility(View.GONE);
        }
    }

    private void updateShippingDeliveryUI(boolean isChecked, ShippingItemPost shippingItemPost) {
        // A checked switch clears the "need a way to sell" error, since shipping now counts as
        // one.
        if (isChecked) {
            //Hide shipping hint container since checkbox is selected
            shippingHintContainer.setVisibility(View.GONE);

            hideErrorPopupIfVisible("NeedAtLeastOneWayToSellError");

            showShippingRelatedUI();
        } else {
            // Unchecking clears both shipping-specific errors, because the views they point at are
            // about to be hidden.
            hideErrorPopupIfVisible("NeedToSetShippingMethodsError");
            hideErrorPopupIfVisible("NeedToSetShippingWeightRangeError");
            //Show shipping hint container only when the switch is enabled
            shippingHintContainer.setVisibility(shippingDeliverySwitch.isEnabled()
                    ? View.VISIBLE : View.GONE);
            hideShippingRelatedUI();
        }

        // The model is updated on every call, so it always mirrors the state last passed in.
        shippingItemPost.setShippingDeliverySelected(isChecked);
    }

    private void setUpShippingDeliverySwitchSection(final PostingShippingInfo shippingInfo, ItemPost itemPost,
            ShippingItemPost shippingItemPost, boolean shippabilityEnabled, PostingModel model) {

        TextView shippingDeliveryTitle = ((TextView) contentView.findViewById(R.id.sell_and_ship_text_view));
        shippingDeliverySubTitleText = ((TextView) contentView.findViewById(R.id.shipping_delivery_subtitle));

        shippingDeliveryTitle.setText(R.string.shipping_sell_and_ship_nationwide);

        String shipEnabledText = resourceProvider
                .getString(R.string.shipping_policy);

        // The three disable reasons are tried in order, and only the first that applies is shown.
        // For example, with a shipping maximum of 500 and a price of 600 in a shippable category,
        // the price message is shown, naming the formatted maximum.
        if (ShippingUtils.isItemCategoryNotShippable(shippingInfo, itemPost)) {
            disableShipping(shippingItemPost,
                    resourceProvider
                            .getString(R.string.shipping_posting_disabled_due_to_category_text,
                                    itemPost.getCategory()
                                            .getName(), shipEnabledText),
                    shipEnabledText
            );
        } else if (itemPost.getPrice() > shippingInfo.getShippingSellerMaxItemPrice()) {
            disableShipping(shippingItemPost,
                    resourceProvider
                            .getString(R.string.shipping_posting_disabled_due_to_price_text,
                                    PriceFormatterUtil
                                            .priceForDisplay(shippingInfo
                                                    .getShippingSellerMaxItemPrice()), shipEnabledText),
                    shipEnabledText
            );
        } else if (shippabilityEnabled) {
            disableShipping(shippingItemPost,
                    resourceProvider
                            .getString(R.string.shipping_posting_disabled_due_to_shippability_model_text,
                                    shipEnabledText), shipEnabledText);
        } else {
            // This branch is the only one that attaches the switch listeners, so a disabled switch
            // never logs or writes changes through them.
            setUpShippingPolicyDisclaimers(shippingInfo.getShippingSellerCommissionRate());
            // The saved choice is restored before the change listener is attached, so restoring
            // does not log an event or count as a user change.
            shippingDeliverySwitch.setChecked(shippingItemPost.isShippingDeliverySelected());

            // The larger row area toggles the switch, and the switch's change listener does the
            // rest.
            final View shippingBorderToggle = contentView.findViewById(R.id.shipping_delivery_touch_target);
            shippingBorderToggle.setOnClickListener(new ThrottleClickListener() {
                @Override public void onClicked(View v) {
                    shippingDeliverySwitch.setChecked(!shippingDeliverySwitch.isChecked());
                }
            });

            shippingDeliverySwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // Any change that reaches this listener, including programmatic setChecked calls,
                // marks the toggle as changed.
                userHasChangedShippingToggle = true;
                eventFactory.onSwitchSelectPostFlowUIEvent(navigator, "ShippingSwitch",
                        shippingDeliverySwitch.isChecked());
                // isShowingShippingUI reads the switch's current checked state, which equals
                // isChecked here.
                updateShippingDeliveryUI(isShowingShippingUI(), shippingItemPost);
            });
            setUpShippingDeliveryIcon();
        }

        ThrottleClickListener freeShippingListener =
                new ThrottleClickListener() {
                    @Override public void onClicked(View v) {
                        activityController.launchShippingPostflowFtueActivity();
                    }
                };
        // Both the card's link and the card itself open the shipping introduction screen.
        shippingHintContainer.setLinkClickListener(freeShippingListener);
        shippingHintContainer.setOnClickListener(freeShippingListener);

        // Redrawn after the branches above, so the tint matches the final enabled state whichever
        // branch ran.
        setUpShippingDeliveryIcon();

        enableShippingToggleBasedOnShippabilityLevel(shippingItemPost, itemPost.isEdit(), model);

        // A final sync with the switch's state. The disabled branches have no change listener, so
        // this is what hides the shipping views and writes the state to the model for them.
        updateShippingDeliveryUI(shippingDeliverySwitch.isChecked(), shippingItemPost);
    }

    private void showShippingRelatedUI() {
        // The terms disclaimer is always present. The other two views exist only after their stubs
        // inflate, hence the null checks.
        if (termsOfServiceDisclaimerTextView.getVisibility() != View.VISIBLE) {
            termsOfServiceDisclaimerTextView.setVisibility(View.VISIBLE);
        }
        if (autoAcceptFirstFullPriceLayout != null &&
                autoAcceptFirstFullPriceLayout.getVisibility() == View.GONE) {
            autoAcceptFirstFullPriceLayout.setVisibility(View.VISIBLE);
        }
        if (selectShippingOptionsLayout != null &&
                selectShippingOptionsLayout.getVisibility() == View.GONE) {
            selectShippingOptionsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideShippingRelatedUI() {
        // The terms disclaimer is made INVISIBLE, so it keeps its space, while the optional
        // sections are collapsed with GONE.
        termsOfServiceDisclaimerTextView.setVisibility(View.INVISIBLE);
        if (autoAcceptFirstFullPriceLayout != null) {
            autoAcceptFirstFullPriceLayout.setVisibility(View.GONE);
        }
        if (selectShippingOptionsLayout != null) {
            selectShippingOptionsLayout.setVisibility(View.GONE);
        }
    }

    private void setUpShippingPolicyDisclaimers(String sellerCommission) {
        // Reset on each setup so a leftover flag cannot swallow the next subtitle tap.
        wasShippingCheckboxClickConsumed = false;

        String shipEnabledText = resourceProvider.getString(R.string.shipping_policy);
        // The disclaimer text is filled with the seller commission and the policy phrase, and the
        // phrase is then highlighted as a link.
        String disclaimerText = resourceProvider.getString(
                R.string.shipping_postflow_disclaimer_V2, sellerCommission,
                shipEnabledText);

        new TormeRoSpannableStringBuilder()
                .text(disclaimerText)
                .highlightText(shipEnabledText)
                .highlightClickListener((View v) -> {
                    // The flag is set before opening the policy page so the subtitle's click
                    // handler below skips toggling for this same tap.
                    wasShippingCheckboxClickConsumed = true;
                    activityController.gotoSellerShippingWebview();
                })
                .into(shippingDeliverySubTitleText);

        shippingDeliverySubTitleText.setOnClickListener(new ThrottleClickListener() {
            @Override public void onClicked(View v) {
                // Toggles the switch only when the tap was not already taken by the link, then
                // clears the flag either way.
                if (!wasShippingCheckboxClickConsumed) {
                    final View shippingBorderToggle = contentView.findViewById(R.id.shipping_delivery_touch_target);
                    shippingBorderToggle.performClick();
                }
                wasShippingCheckboxClickConsumed = false;
            }
        });

        String termsOfServiceText = resourceProvider.getString(R.string.shipping_terms_of_service);
        String termsOfServiceDisclaimerText = resourceProvider.getString(
                R.string.shipping_terms_of_service_disclaimer,
                termsOfServiceText);

        // Only the terms phrase inside the disclaimer is clickable, and it opens the terms screen.
        new TormeRoSpannableStringBuilder()
                .text(termsOfServiceDisclaimerText)
                .highlightText(termsOfServiceText)
                .highlightClickListener((View v) -> activityController.goToTerms(false))
                .into(termsOfServiceDisclaimerTextView);
    }
}
