/*
 * Builds and updates the shipping and meet-in-person part of a posting screen. It binds switches,
 * subtitle text, either an inline weight-range picker or a shipping-options row, an optional
 * auto-accept row, and one reusable error popup to a ShippingItemPost, and writes the user's
 * choices back into that post. After construction, setupUI must run once to build both sections.
 * Later presenter calls such as onServiceUpdated, updateSelectShippingOptionsSection and the
 * show...Error methods adjust views that setupUI already built. Each error popup carries a string
 * tag, so a hide call clears only the error it names. A flag records when the shipping toggle has
 * changed, and that flag stops the posting model's default from overriding the user.
 */
package com.tormero.android.postflownew.shipping.displayers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.model.PostingModel;
import com.tormero.android.postflownew.shipping.presenters.PostDeliveryShippingPresenter;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.TormeRoSpannableStringBuilder;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ShippingUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoInfoCard;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * View fields filled from ViewStub inflation stay null until their stub inflates, so code that
 * reaches them from outside the inflate listeners checks them for null first.
 */
public class PostDeliveryShippingDisplay {
  @Inject BaseTormeRoActivity activity;
  @Inject ResourceProvider resourceProvider;
  @Inject ActivityController activityController;
  @Inject Context appContext;
  @Inject Picasso picasso;
  @Inject EventFactory eventFactory;
  @Inject GateHelper gateHelper;

  /**
   * Passed to every analytics event call this class makes.
   */
  Navigator navigator;
  private TextView shippingDeliverySubTitleText;
  /**
   * Non-null only after the weight-selector layout has been inflated. showShippingRangeNotSetError
   * uses this to tell which of the two selector layouts is on screen.
   */
  private RecyclerView itemWeightRecyclerView;
  private SwitchCompat shippingDeliverySwitch;
  private SwitchCompat inPersonSwitch;
  private TormeRoInfoCard shippingHintContainer;
  private View contentView;
  /**
   * Null until the auto-accept ViewStub inflates. showShippingRelatedUI and hideShippingRelatedUI
   * check it for null before use.
   */
  private View autoAcceptFirstFullPriceLayout;
  /**
   * Set by whichever selector stub inflated. replaceErrorPopup uses it as a non-null anchor, so
   * the shipping-range error needs that stub inflated first.
   */
  private View selectShippingOptionsLayout;
  private TextView chooseShippingOptionsResultText;
  private TextView chooseShippingOptionsTitleText;
  private TextView chooseShippingOptionsEditLabel;
  private View buyNowHelpView;
  private TextView termsOfServiceDisclaimerTextView;
  /**
   * Set by the policy link's click handler, then read and reset by the subtitle's own click
   * listener.
   */
  private boolean wasShippingCheckboxClickConsumed;
  /**
   * Set to true by the shipping switch's checked-change listener and never set back to false in
   * this class. Once true, enableShippingToggleBasedOnShippabilityLevel no longer forces the
   * switch on.
   */
  private boolean userHasChangedShippingToggle;
  private PostDeliveryShippingPresenter presenter;
  private ImageView inPersonIcon;
  /**
   * One popup view serves every error kind. Its tag holds the string of the error currently shown.
   */
  private View errorPopup;
  private View errorBorder;
  private TextView errorPopupText;

  public PostDeliveryShippingDisplay(
      PostFlowComponent postFlowComponent,
      PostDeliveryShippingPresenter presenter,
      Navigator navigator,
      View contentView) {
    this.presenter = presenter;
    this.navigator = navigator;
    // Fills the @Inject fields, which setupUI and the later methods depend on.
    postFlowComponent.inject(this);
    initViews(contentView);
  }

  public void setupUI(
      PostingShippingInfo postingShippingInfo,
      ShippingItemPost shippingPost,
      ItemPost itemPost,
      boolean shouldShowAutoAccept,
      boolean shouldShowMeetInPerson,
      boolean canSellMeetInPerson,
      boolean shippable,
      PostingModel postingModel) {
    // With no shipping info the switch is disabled, the related UI is hidden and the icon turns
    // grey.
    if (postingShippingInfo != null) {
      // The shippable argument fills the shouldDisableShipping parameter, which reaches
      // setUpShippingDeliverySwitchSection as shippabilityDisabled. When it is true, that method
      // takes its disable branch.
      setupShippingUI(
          canSellMeetInPerson,
          postingShippingInfo,
          shippingPost,
          itemPost,
          shouldShowAutoAccept,
          shippable,
          postingModel);
    } else {
      // Disabling first matters. updateShippingDeliveryUI shows the hint container only while the
      // switch is enabled, and setUpShippingDeliveryIcon picks grey from the same state.
      shippingDeliverySwitch.setEnabled(false);
      updateShippingDeliveryUI(false, shippingPost);
      setUpShippingDeliveryIcon();
    }

    // The meet-in-person section is set up whether or not shipping info exists.
    setUpMeetLocalUI(shouldShowMeetInPerson, shippingPost);
  }

  /**
   * Only works after the choose-shipping-options layout has inflated, because the three text views
   * it sets are found only in that inflate listener.
   */
  public void updateSelectShippingOptionsSection(ShippingItemPost post, ItemWeightRange[] ranges) {
    ItemWeightRange selectedRange = null;
    if (post.getWeightRange() != null) {
      chooseShippingOptionsEditLabel.setText(R.string.edit);
      chooseShippingOptionsResultText.setVisibility(View.VISIBLE);
      if (post.sellerPaysForShipping()) {
        chooseShippingOptionsResultText.setText(R.string.you_pay_shipping);
      } else {
        chooseShippingOptionsResultText.setText(R.string.buyer_pays_shipping);
      }
      // Linear search comparing the post's weight range id with each range's id. The first match
      // wins.
      for (ItemWeightRange weightRange : ranges) {
        if (post.getWeightRange().equals(weightRange.getId())) {
          selectedRange = weightRange;
          break;
        }
      }
      if (selectedRange != null) {
        // The weight-range string is built first and then passed as the second argument of the
        // shipping-method string, after the formatted shipping price.
        chooseShippingOptionsTitleText.setText(
            resourceProvider.getString(
                R.string.shipping_method_info,
                PriceFormatterUtil.priceForDisplay(selectedRange.getShippingPrice()),
                resourceProvider.getString(
                    R.string.shipping_weight_range_text,
                    PriceFormatterUtil.singleDecimalMax(selectedRange.getMinWeight()),
                    PriceFormatterUtil.singleDecimalMax(selectedRange.getMaxWeight()),
                    selectedRange.getWeightUnit())));
      } else {
        // When no range has the post's id, the title keeps its previous text and a non-fatal
        // report is sent.
        LogHelper.eReportNonFatal(getClass(), new Exception("No weight range"));
      }

    } else {
      // With no range chosen, the edit label is cleared, the result text is hidden and the title
      // falls back to the prompt.
      chooseShippingOptionsEditLabel.setText(null);
      chooseShippingOptionsResultText.setVisibility(View.GONE);
      chooseShippingOptionsTitleText.setText(R.string.choose_shipping_options);
    }
  }

  public void showNeedWayToSellError() {
    // The popup is anchored below divider2, and its border spans from the top of divider0 to the
    // bottom of divider2.
    replaceErrorPopup(
        "NeedAtLeastOneWayToSellError",
        contentView.findViewById(R.id.divider0),
        contentView.findViewById(R.id.divider2));
  }

  public void showShippingRangeNotSetError() {
    // The tags differ per layout so that each one's hide call matches. The weight adapter's
    // onItemSelected clears the weight-range error, and a tap on the options row clears the
    // methods error.
    if (itemWeightRecyclerView != null) {
      // Passing a null top means no border is drawn for the inline weight picker.
      replaceErrorPopup("NeedToSetShippingWeightRangeError", null, selectShippingOptionsLayout);
    } else {
      replaceErrorPopup(
          "NeedToSetShippingMethodsError",
          contentView.findViewById(R.id.divider2),
          selectShippingOptionsLayout);
    }
  }

  public void showPriceLowerThanCostError(
      double weightRangeCost, double suggestedPrice, ShippingItemPost shippingPost) {
    // When the fragment manager cannot take a transaction, no dialog is shown and the error is
    // dropped.
    if (!activity.isSafeForFragmentTransaction()) {
      return;
    }
    String priceProblemMsg =
        resourceProvider.getString(
            R.string.shipping_price_lower_than_cost_error,
            PriceFormatterUtil.priceForDisplay(weightRangeCost));
    String updateToSuggestedPriceText =
        resourceProvider.getString(
            R.string.shipping_price_error_update_price,
            PriceFormatterUtil.priceForDisplay(suggestedPrice));
    DialogHelper.show(
        TormeRoDualNeutralButtonsFragment.newInstance()
            .setTitleText(R.string.shipping_price_error_title)
            .setBodyText(priceProblemMsg)
            .setTopButtonText(updateToSuggestedPriceText)
            .setBottomButtonText(R.string.shipping_price_error_buyer_pays)
            .setFragmentClickListener(presenter),
        activity.getSupportFragmentManager());
  }

  public void onServiceUpdated(
      boolean priceIsTooHighForItemShipabilityModel,
      boolean autoAcceptShown,
      boolean shouldShowAutoAcceptFirstFullPrice,
      ShippingItemPost shippingPost,
      boolean shouldDisableShipping,
      PostingModel postingModel) {

    // The enabled check keeps a repeated update from redoing the disable. After disabling, both
    // click listeners are removed so taps no longer toggle, and the subtitle's forwarded
    // performClick then reaches no listener.
    if (priceIsTooHighForItemShipabilityModel && shippingDeliverySwitch.isEnabled()) {
      String shippingHintPolicyText = resourceProvider.getString(R.string.shipping_policy);
      String shippingHintText =
          resourceProvider.getString(
              R.string.shipping_posting_disabled_due_to_shippability_model_text,
              shippingHintPolicyText);
      disableShipping(shippingPost, shippingHintText, shippingHintPolicyText);
      contentView.findViewById(R.id.shipping_delivery_touch_target).setOnClickListener(null);
      shippingDeliverySwitch.setOnClickListener(null);
    }

    // The row is inflated with a fade only when it was not already shown and the update asks for
    // it.
    if (!autoAcceptShown && shouldShowAutoAcceptFirstFullPrice) {
      inflateAutoAcceptFirstFullPriceUI(true, shippingPost);
    }

    // The posting model's default toggle value is checked again after every service update.
    enableShippingToggleBasedOnShippabilityLevel(
        shippingPost, shouldDisableShipping, postingModel);
  }

  public boolean isShippingDeliverySwitchEnabled() {
    return shippingDeliverySwitch.isEnabled();
  }

  /**
   * The tag is read only when it is a String, so a popup that has never been shown matches only
   * the "AllErrorPopups" request.
   */
  public void hideErrorPopupIfVisible(String errorTag) {
    String tag = null;
    if (errorPopup.getTag() instanceof String) {
      tag = (String) errorPopup.getTag();
    }

    if (StringUtils.equals(errorTag, "AllErrorPopups") || StringUtils.equals(errorTag, tag)) {
      // INVISIBLE keeps the popup's and border's layout space, unlike GONE.
      errorBorder.setVisibility(View.INVISIBLE);
      errorPopup.setVisibility(View.INVISIBLE);
    }
  }

  private void replaceErrorPopup(
      String errorTag, @Nullable View top, @NonNull View bottomOfErrorArea) {
    Context mContext = errorPopup.getContext();
    Animation test = AnimationUtils.loadAnimation(mContext, R.anim.edit_text_error_dialog);
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) errorPopup.getLayoutParams();
    // Places the popup just below the bottom area. This requires the popup's parent to be a
    // ConstraintLayout.
    params.topToBottom = bottomOfErrorArea.getId();
    errorPopup.setLayoutParams(params);
    errorPopup.setAnimation(test);

    // The presenter supplies the text for each tag.
    errorPopupText.setText(presenter.getErrorPopupText(errorTag));
    errorPopup.setVisibility(View.VISIBLE);
    // Records which error is showing so hideErrorPopupIfVisible can match it.
    errorPopup.setTag(errorTag);

    // With no top view the border is hidden. Otherwise it spans from the top of the top view to
    // the bottom of the bottom area.
    if (top == null) {
      errorBorder.setVisibility(View.GONE);
    } else {
      ConstraintLayout.LayoutParams borderParams =
          (ConstraintLayout.LayoutParams) errorBorder.getLayoutParams();
      borderParams.topToTop = top.getId();
      borderParams.bottomToBottom = bottomOfErrorArea.getId();
      errorBorder.setLayoutParams(borderParams);
      errorBorder.setVisibility(View.VISIBLE);
    }
  }

  private void disableShipping(ShippingItemPost shippingPost, String hint, String policyText) {
    // If the switch is checked and its listener is already installed, as on the onServiceUpdated
    // path, this uncheck runs that listener. The listener then marks the toggle as user-changed
    // and calls updateShippingDeliveryUI(false) while the switch is still enabled.
    shippingDeliverySwitch.setChecked(false);
    shippingDeliverySwitch.setEnabled(false);

    // The subtitle becomes the disable reason, with the policy phrase made into a link to the
    // seller shipping web page.
    TormeRoSpannableStringBuilder.with(contentView.getContext())
        .text(hint)
        .highlightText(policyText)
        .highlightClickListener(
            view -> {
              activityController.gotoSellerShippingWebview();
            })
        .into(shippingDeliverySubTitleText);
    shippingDeliverySubTitleText.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(final View v) {
            // A tap elsewhere on the subtitle is forwarded to the shipping row's touch target.
            contentView.findViewById(R.id.shipping_delivery_touch_target).performClick();
          }
        });

    // Written directly because on the setup path no switch listener exists yet to update the post.
    shippingPost.setShippingDeliverySelected(false);
    setUpShippingDeliveryIcon();
  }

  /**
   * The colour follows the switch's enabled state: green when enabled, grey when disabled. Call
   * this after any change to that state.
   */
  private void setUpShippingDeliveryIcon() {
    ImageView shippingIcon = contentView.findViewById(R.id.shipping_icon);
    Drawable shippingDrawable =
        AppCompatResources.getDrawable(activity, R.drawable.icn_shipping_truck);

    if (shippingDeliverySwitch.isEnabled()) {
      shippingDrawable.setColorFilter(
          ContextCompat.getColor(appContext, R.color.green), PorterDuff.Mode.SRC_ATOP);
    } else {
      shippingDrawable.setColorFilter(
          ContextCompat.getColor(appContext, R.color.grey), PorterDuff.Mode.SRC_ATOP);
    }
    shippingIcon.setImageDrawable(shippingDrawable);
  }

  private void enableShippingToggleBasedOnShippabilityLevel(
      ShippingItemPost shippingPost, boolean shouldDisableShipping, PostingModel postingModel) {
    // Acts only when the shippability gate is on and shipping is not being disabled. The default
    // counts as true only when the model's Boolean is non-null and true.
    if (gateHelper.shouldUseShippingPostflowShippabilityModel() && !shouldDisableShipping) {
      boolean postingModelDefault =
          postingModel.shippingToggleDefaultValue() != null
              && postingModel.shippingToggleDefaultValue();
      // When the listener is installed and the switch was off, this setChecked runs it, and that
      // sets userHasChangedShippingToggle. After that, this condition fails, so the default is
      // forced on at most once.
      if (shippingDeliverySwitch.isEnabled()
          && !userHasChangedShippingToggle
          && postingModelDefault) {
        shippingDeliverySwitch.setChecked(true);
        // Written explicitly for the case where the switch was already checked and no listener
        // fired.
        shippingPost.setShippingDeliverySelected(true);
      }
    }
  }

  private boolean isShowingShippingUI() {
    return shippingDeliverySwitch.isChecked();
  }

  private void inflateAutoAcceptFirstFullPriceUI(
      boolean withAnimation, ShippingItemPost shippingPost) {
    // Lazily inflates the auto-accept row, and wires the row only inside the inflate callback.
    ViewStub autoAcceptStub = contentView.findViewById(R.id.accept_first_full_price);
    // The listener must be registered before setVisibility at the end of this method, because that
    // call is what inflates the stub and fires the listener.
    autoAcceptStub.setOnInflateListener(
        (viewStub, inflatedView) -> {
          boolean showShippingUI = isShowingShippingUI();
          autoAcceptFirstFullPriceLayout =
              contentView.findViewById(R.id.accept_first_full_price);
          // The row is visible only while shipping is switched on. showShippingRelatedUI and
          // hideShippingRelatedUI toggle it afterwards.
          autoAcceptFirstFullPriceLayout.setVisibility(showShippingUI ? View.VISIBLE : View.GONE);
          // Fades in over 350 ms only when animation was requested and the row is visible. The
          // first setup passes false, and onServiceUpdated passes true.
          boolean animate = (withAnimation && showShippingUI);
          if (animate) {
            autoAcceptFirstFullPriceLayout.setAlpha(0f);
            autoAcceptFirstFullPriceLayout.animate().alpha(1f).setDuration(350);
          }
          TextView sublabel =
              contentView.findViewById(R.id.shipping_accept_first_full_price_subtitle);
          String sublabelText =
              gateHelper.shippingPostflowAcceptFirstFullPriceSublabelText();
          // A gated sublabel. An empty value hides the sublabel.
          if (StringUtils.isNotEmpty(sublabelText)) {
            sublabel.setText(sublabelText);
          } else {
            sublabel.setVisibility(View.GONE);
          }

          TextView toggleLabel =
              contentView.findViewById(R.id.shipping_accept_first_full_price_title);
          toggleLabel.setText(gateHelper.shippingPostflowAcceptFirstFullPriceText());

          final SwitchCompat autoAcceptCheckBox =
              contentView.findViewById(R.id.shipping_accept_first_full_price_checkbox);
          // The initial state is set before the listener is attached, so restoring it logs no
          // event and does not write back to the post.
          autoAcceptCheckBox.setChecked(shippingPost.autoAcceptFirstFullPrice());

          autoAcceptFirstFullPriceLayout.setOnClickListener(
              new ThrottleClickListener() {
                @Override
                public void onClicked(final View v) {
                  // A tap on the row toggles the checkbox, which goes through the listener below.
                  autoAcceptCheckBox.setChecked(!autoAcceptCheckBox.isChecked());
                }
              });
          autoAcceptCheckBox.setOnCheckedChangeListener(
              (buttonView, isChecked) -> {
                // Stores the new value on the post and logs a BuyItNowSwitch event with that
                // value.
                shippingPost.setAutoAcceptFirstFullPrice(autoAcceptCheckBox.isChecked());
                eventFactory.onSwitchSelectPostFlowUIEvent(
                    navigator, "BuyItNowSwitch", autoAcceptCheckBox.isChecked());
              });
          buyNowHelpView = contentView.findViewById(R.id.shipping_buy_now_help);
          buyNowHelpView.setOnClickListener(
              new ThrottleClickListener() {
                @Override
                public void onClicked(final View v) {
                  activityController.gotoSellerBuyNowHelpWebview();
                }
              });
        });

    // Making the stub visible inflates it and runs the listener above.
    autoAcceptStub.setVisibility(View.VISIBLE);
  }

  private void initViews(View contentView) {
    // Only the views present from the start are looked up here. The rest are found in the setup
    // methods or after their stubs inflate.
    this.contentView = contentView;
    termsOfServiceDisclaimerTextView =
        contentView.findViewById(R.id.shipping_terms_of_service_disclaimer);
    shippingHintContainer = contentView.findViewById(R.id.shipping_hint_container);
    shippingDeliverySwitch = contentView.findViewById(R.id.shipping_checkbox);
    errorPopup = contentView.findViewById(R.id.error_popup);
    errorPopupText = contentView.findViewById(R.id.error_popup_text);
    errorBorder = contentView.findViewById(R.id.error_view_border);
  }

  private void setupShippingUI(
      boolean canSellItemInPerson,
      PostingShippingInfo postingInfo,
      ShippingItemPost shippingPost,
      ItemPost itemPost,
      boolean shouldShowAutoAcceptFirstFullPrice,
      boolean shouldDisableShipping,
      PostingModel postingModel) {
    // When this flag is false, the shipping switch is disabled and the whole shipping group is
    // hidden.
    if (canSellItemInPerson) {
      final ViewStub selectShippingOptionsViewStub =
          contentView.findViewById(R.id.select_shipping_options);

      // The gate chooses between an inline horizontal weight picker and a row that opens a
      // separate shipping-method screen.
      if (!gateHelper.isShippingPostflowSelectShippingMethodsScreenEnabled()) {
        selectShippingOptionsViewStub.setLayoutResource(R.layout.postflow_delivery_item_weight_selector);
        selectShippingOptionsViewStub.setOnInflateListener(
                (viewStub, inflatedView) -> {
                  itemWeightRecyclerView =
                          contentView.findViewById(R.id.item_shipping_weight_recycler_view);
                  selectShippingOptionsLayout = contentView.findViewById(R.id.select_shipping_options);
                  final ShippingSizeAdapter adapter =
                          new ShippingSizeAdapter(
                                  postingInfo.getRanges(),
                                  new ShippingSizeAdapter.ShippingSizeCallback() {
                                    @Override
                                    public void onItemSelected(ItemWeightRange selectedWeightRange) {
                                      // Selecting a range stores its id and maximum weight and
                                      // clears the weight-range error. Deselecting clears both
                                      // values.
                                      shippingPost.setWeightRange(selectedWeightRange.getId());
                                      shippingPost.setItemWeightMaxForRange(
                                              selectedWeightRange.getMaxWeight());
                                      eventFactory.onPostFlowUIEvent(
                                              navigator,
                                              "ShippingParcelListItem",
                                              ElementType.ListItem,
                                              ActionType.Click);
                                      hideErrorPopupIfVisible("NeedToSetShippingWeightRangeError");
                                    }

                                    @Override
                                    public void onItemDeselected(String weightRangeId) {
                                      shippingPost.setWeightRange(null);
                                      shippingPost.setItemWeightMaxForRange(null);
                                    }
                                  },
                                  true,
                                  picasso);

                  itemWeightRecyclerView.setAdapter(adapter);
                  final LinearLayoutManager layoutManager =
                          new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                  itemWeightRecyclerView.setLayoutManager(layoutManager);

                  // Preselects a range the post already carries.
                  if (shippingPost.getWeightRange() != null) {
                    adapter.setSelectedWeightRange(shippingPost.getWeightRange());
                  }
                });
      } else {
        selectShippingOptionsViewStub.setLayoutResource(R.layout.postflow_delivery_choose_shipping_options);
        selectShippingOptionsViewStub.setOnInflateListener(
                (viewStub, inflatedView) -> {
                  selectShippingOptionsLayout = contentView.findViewById(R.id.select_shipping_options);
                  chooseShippingOptionsResultText =
                          contentView.findViewById(R.id.choose_shipping_options_result_text);
                  chooseShippingOptionsTitleText =
                          contentView.findViewById(R.id.choose_shipping_options_title);
                  chooseShippingOptionsEditLabel =
                          contentView.findViewById(R.id.choose_shipping_options_edit);
                  selectShippingOptionsLayout.setOnClickListener(
                          new ThrottleClickListener() {
                            @Override
                            public void onClicked(final View v) {
                              hideErrorPopupIfVisible("NeedToSetShippingMethodsError");
                              // Opens the shipping-method screen with the posting info, the item
                              // and whether this is an edit.
                              activityController.gotoPostFlowSelectShippingMethodActivity(
                                  postingInfo, itemPost, itemPost.isEdit());
                            }
                          });
                    // Fills the row from the post's current weight range as soon as it inflates.
                    updateSelectShippingOptionsSection(shippingPost, postingInfo.getRanges());
                });

      }

      // Inflates whichever layout was chosen. Its inflate listener was registered just above.
      selectShippingOptionsViewStub.setVisibility(View.VISIBLE);

      // Runs after the selector exists, so updateShippingDeliveryUI can show or hide
      // selectShippingOptionsLayout.
      setUpShippingDeliverySwitchSection(
          postingInfo, itemPost, shippingPost, shouldDisableShipping, postingModel);

      if (shouldShowAutoAcceptFirstFullPrice) {
        // No fade during the first setup.
        inflateAutoAcceptFirstFullPriceUI(false, shippingPost);
      }
    } else {
      // Disabled before the update so the hint container ends up GONE.
      shippingDeliverySwitch.setEnabled(false);
      updateShippingDeliveryUI(false, shippingPost);
      View shippingGroup = contentView.findViewById(R.id.shipping_group);
      shippingGroup.setVisibility(View.GONE);
    }
  }

  private void updateMeetLocalUI() {
    // Checking meet-in-person satisfies the rule that at least one way to sell must be chosen, so
    // that error is cleared. The event is logged in both states.
    if (inPersonSwitch.isChecked()) {
      hideErrorPopupIfVisible("NeedAtLeastOneWayToSellError");
    }
    eventFactory.onSwitchSelectPostFlowUIEvent(
        navigator, "MeetInPersonSwitch", inPersonSwitch.isChecked());
  }

  private void updateShippingDeliveryUI(boolean isChecked, ShippingItemPost shippingPost) {
    // When on, the hint is hidden, the way-to-sell error is cleared and the shipping extras are
    // shown. When off, both selector errors are cleared, the hint is shown only if the switch is
    // enabled, and the extras are hidden.
    if (isChecked) {
      shippingHintContainer.setVisibility(View.GONE);
      hideErrorPopupIfVisible("NeedAtLeastOneWayToSellError");
      showShippingRelatedUI();
    } else {
      hideErrorPopupIfVisible("NeedToSetShippingMethodsError");
      hideErrorPopupIfVisible("NeedToSetShippingWeightRangeError");
      shippingHintContainer.setVisibility(
          (shippingDeliverySwitch.isEnabled() ? View.VISIBLE : View.GONE));
      hideShippingRelatedUI();
    }

    // The post is updated last, in both branches.
    shippingPost.setShippingDeliverySelected(isChecked);
  }

  private void setUpMeetLocalUI(boolean shouldShowMeetInPerson, ShippingItemPost shippingPost) {
    // These views are looked up even when the section is hidden, so inPersonSwitch is non-null
    // afterwards but has no listener in that case.
    inPersonIcon = contentView.findViewById(R.id.meet_local_icon);
    inPersonSwitch = contentView.findViewById(R.id.meet_local_checkbox);
    final Group meetLocal = contentView.findViewById(R.id.meet_local_group);

    if (!shouldShowMeetInPerson) {
      meetLocal.setVisibility(View.GONE);
    } else {
      meetLocal.setVisibility(View.VISIBLE);

      contentView
          .findViewById(R.id.meet_local_touch_target)
          .setOnClickListener(
              new ThrottleClickListener() {
                @Override
                public void onClicked(final View v) {
                  inPersonSwitch.setChecked(!inPersonSwitch.isChecked());
                }
              });

      // The listener is installed before the initial setChecked. If the switch starts in the
      // opposite state, restoring the post's value runs it once, writing the same value and
      // logging a MeetInPersonSwitch event.
      inPersonSwitch.setOnCheckedChangeListener(
          (buttonView, isChecked) -> {
            boolean localSelected = inPersonSwitch.isChecked();
            shippingPost.setMeetInPersonDeliverySelected(localSelected);
            updateMeetLocalUI();
          });

      inPersonSwitch.setText(gateHelper.shippingPostFlowMeetInPersonText());
      inPersonSwitch.setChecked(shippingPost.isMeetInPersonDeliverySelected());

      // This icon is always green and does not depend on the switch's state.
      Drawable navDrawable = AppCompatResources.getDrawable(activity, R.drawable.location);

      navDrawable.setColorFilter(
          ContextCompat.getColor(appContext, R.color.green), PorterDuff.Mode.SRC_ATOP);
      inPersonIcon.setImageDrawable(navDrawable);
      // Showing the section also clears any pending way-to-sell error.
      hideErrorPopupIfVisible("NeedAtLeastOneWayToSellError");
    }
  }

  private void setUpShippingDeliverySwitchSection(
      PostingShippingInfo postingShippingInfo,
      ItemPost itemPost,
      ShippingItemPost shippingPost,
      boolean shippabilityDisabled,
      PostingModel postingModel) {

    final TextView shippingDeliveryTitleText =
        contentView.findViewById(R.id.sell_and_ship_text_view);
    shippingDeliverySubTitleText = contentView.findViewById(R.id.shipping_delivery_subtitle);

    shippingDeliveryTitleText.setText(gateHelper.shippingPostflowShippingDeliveryText());

    final String shippingHintPolicyText = resourceProvider.getString(R.string.shipping_policy);
    // Three disable reasons are checked in order, and the first match sets the hint: category,
    // then price, then shippability. Example: with a seller maximum of 500, a price of 600 gets
    // the price message showing 500, while a price of exactly 500 stays enabled because the
    // comparison is strict.
    if (ShippingUtils.isItemCategoryNotShippable(postingShippingInfo, itemPost)) {
      String shippingHintText =
          resourceProvider.getString(
              R.string.shipping_posting_disabled_due_to_category_text,
              itemPost.getCategory().getName(),
              shippingHintPolicyText);
      disableShipping(shippingPost, shippingHintText, shippingHintPolicyText);
    } else if (itemPost.getPrice() > postingShippingInfo.getShippingSellerMaxItemPrice()) {
      String shippingHintText =
          resourceProvider.getString(
              R.string.shipping_posting_disabled_due_to_price_text,
              PriceFormatterUtil.priceForDisplay(
                  postingShippingInfo.getShippingSellerMaxItemPrice()),
              shippingHintPolicyText);
      disableShipping(shippingPost, shippingHintText, shippingHintPolicyText);
    } else if (shippabilityDisabled) {
      String shippingHintText =
          resourceProvider.getString(
              R.string.shipping_posting_disabled_due_to_shippability_model_text,
              shippingHintPolicyText);
      disableShipping(shippingPost, shippingHintText, shippingHintPolicyText);
    } else {

      // Enabled path: the disclaimers are set, then the switch is restored from the post before
      // its listener exists, so the restore does not count as a user change.
      setUpShippingPolicyDisclaimers(postingShippingInfo.getShippingSellerCommissionRate());

      shippingDeliverySwitch.setChecked(shippingPost.isShippingDeliverySelected());

      contentView
          .findViewById(R.id.shipping_delivery_touch_target)
          .setOnClickListener(
              new ThrottleClickListener() {
                @Override
                public void onClicked(final View v) {
                  shippingDeliverySwitch.setChecked(
                      !shippingDeliverySwitch.isChecked());
                }
              });

      shippingDeliverySwitch.setOnCheckedChangeListener(
          (buttonView, isChecked) -> {
            boolean checkboxIsChecked = shippingDeliverySwitch.isChecked();
            // Every change from this point on counts as a user change, including programmatic
            // setChecked calls.
            userHasChangedShippingToggle = true;
            eventFactory.onSwitchSelectPostFlowUIEvent(
                navigator, "ShippingSwitch", shippingDeliverySwitch.isChecked());
            updateShippingDeliveryUI(checkboxIsChecked, shippingPost);
          });
      setUpShippingDeliveryIcon();
    }

    // Both the hint container's link and a tap on the container open the same shipping FTUE
    // screen.
    final ThrottleClickListener shippingLinkClickListener =
        new ThrottleClickListener() {
          @Override
          public void onClicked(final View v) {
            activityController.launchShippingPostflowFtueActivity();
          }
        };

    shippingHintContainer.setLinkClickListener(shippingLinkClickListener);
    shippingHintContainer.setOnClickListener(shippingLinkClickListener);
    // The icon is redrawn here because the branches above may have changed the enabled state.
    setUpShippingDeliveryIcon();
    // itemPost.isEdit() is passed as shouldDisableShipping, so an edit never gets the posting
    // model's default applied.
    enableShippingToggleBasedOnShippabilityLevel(
        shippingPost, itemPost.isEdit(), postingModel);
    // Final sync of visibility and the post with the switch. In a disable branch the switch is off
    // and disabled, so the hint container becomes GONE.
    updateShippingDeliveryUI(shippingDeliverySwitch.isChecked(), shippingPost);
  }

  private void showShippingRelatedUI() {
    // Views are changed only when needed. The auto-accept row and the selector are restored only
    // from GONE.
    if (termsOfServiceDisclaimerTextView.getVisibility() != View.VISIBLE) {
      termsOfServiceDisclaimerTextView.setVisibility(View.VISIBLE);
    }
    if ((autoAcceptFirstFullPriceLayout != null)
        && (autoAcceptFirstFullPriceLayout.getVisibility() == View.GONE)) {
      autoAcceptFirstFullPriceLayout.setVisibility(View.VISIBLE);
    }
    if ((selectShippingOptionsLayout != null)
        && (selectShippingOptionsLayout.getVisibility() == View.GONE)) {
      selectShippingOptionsLayout.setVisibility(View.VISIBLE);
    }
  }

  private void hideShippingRelatedUI() {

    // INVISIBLE keeps the terms text's space, while the optional rows collapse with GONE.
    termsOfServiceDisclaimerTextView.setVisibility(View.INVISIBLE);
    if (autoAcceptFirstFullPriceLayout != null) {
      autoAcceptFirstFullPriceLayout.setVisibility(View.GONE);
    }
    if (selectShippingOptionsLayout != null) {
      selectShippingOptionsLayout.setVisibility(View.GONE);
    }
  }

  private void setUpShippingPolicyDisclaimers(String shippingFeeRate) {

    // Cleared at each setup so that a stale true cannot swallow the first tap.
    wasShippingCheckboxClickConsumed = false;
    final String shippingHintPolicyText = resourceProvider.getString(R.string.shipping_policy);

    final String shippingHintText =
        resourceProvider.getString(
            R.string.shipping_postflow_disclaimer_V2, shippingFeeRate, shippingHintPolicyText);

    TormeRoSpannableStringBuilder.with(activity)
        .text(shippingHintText)
        .highlightText(shippingHintPolicyText)
        .highlightClickListener(
            view -> {
              // The subtitle's listener below checks this flag, so this handler has to run before
              // that listener for the same tap.
              wasShippingCheckboxClickConsumed = true;
              activityController.gotoSellerShippingWebview();
            })
        .into(shippingDeliverySubTitleText);

    // a tap on the policy link must not also toggle the shipping switch
    shippingDeliverySubTitleText.setOnClickListener(
        new ThrottleClickListener() {
          @Override
          public void onClicked(final View v) {
            if (!wasShippingCheckboxClickConsumed) {
              contentView.findViewById(R.id.shipping_delivery_touch_target).performClick();
            }

            // Always cleared afterwards, so the next plain tap on the subtitle toggles the switch.
            wasShippingCheckboxClickConsumed = false;
          }
        });

    // The terms phrase is inserted into the disclaimer and made into a link that opens the terms
    // screen.
    final String tosText = resourceProvider.getString(R.string.shipping_terms_of_service);
    final String tosDisclaimerText =
        resourceProvider.getString(R.string.shipping_terms_of_service_disclaimer, tosText);

    TormeRoSpannableStringBuilder.with(activity)
        .text(tosDisclaimerText)
        .highlightText(tosText)
        .highlightClickListener(view -> activityController.goToTerms(false))
        .into(termsOfServiceDisclaimerTextView);
  }
}
