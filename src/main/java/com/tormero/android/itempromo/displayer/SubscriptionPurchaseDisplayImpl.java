/*
 * Connects an activity's subscription purchase screen to its presenter. The constructor looks up
 * the views, sets the restriction text from the presenter and sends clicks on both footer buttons
 * and on "learn more" to the presenter. initTiers fills a wrapping Flexbox RecyclerView with
 * selectable tiers through OUSelectionViewModel and its adapter, and reports each tier click to
 * the presenter by its String tag. The presenter calls back to set the price note and description,
 * show either footer button, show the confirmation dialog or finish the activity.
 */
package com.tormero.android.itempromo.displayer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.itempromo.adapter.OUSelectionViewAdapter;
import com.tormero.android.itempromo.contract.SubscriptionPurchaseContract;
import com.tormero.android.itempromo.datatype.TormeRoSelectionViewData;
import com.tormero.android.itempromo.dto.PromotedItem;
import com.tormero.android.itempromo.viewmodel.OUSelectionViewModel;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSecondaryButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kotlin.Unit;

public class SubscriptionPurchaseDisplayImpl implements SubscriptionPurchaseContract.Displayer {

  private BaseTormeRoActivity activity;
  SubscriptionPurchaseContract.Presenter presenter;
  private String selectedTierSku;
  private Picasso picasso;
  private ResourceProvider resourceProvider;
  private TextView descriptionTextView, restrictionTextView, priceNoteTextView;
  private TormeRoPrimaryButton primaryButton;
  private TormeRoSecondaryButton secondaryButton;
  private final RecyclerView tierGroup;
  private OUSelectionViewModel viewModel;
  private OUSelectionViewAdapter adapter;

  public SubscriptionPurchaseDisplayImpl(
      BaseTormeRoActivity activity,
      SubscriptionPurchaseContract.Presenter presenter,
      Picasso picasso,
      ResourceProvider resourceProvider
  ) {
    this.activity = activity;
    this.presenter = presenter;
    this.picasso = picasso;
    this.resourceProvider = resourceProvider;

    // The views are looked up in the activity, so its layout must already be set. A missing id
    // gives null and the next call on that view throws.
    descriptionTextView = (TextView) activity.findViewById(R.id.promote_plus_type_description);
    restrictionTextView = (TextView) activity.findViewById(R.id.restriction_text);
    // The presenter is asked for the restriction text during construction, so it must be able to
    // answer before any other setup.
    restrictionTextView.setText(presenter.getRestrictionText());
    priceNoteTextView = (TextView) activity.findViewById(R.id.price_note_to_display);

    primaryButton = (TormeRoPrimaryButton) activity.findViewById(
        R.id.footer_button_primary);
    // Both footer buttons call the same presenter method. makeActionButtonPrimary and
    // makeActionButtonSecondary decide which one is visible.
    primaryButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.onActionButtonClicked();
      }
    });

    secondaryButton = (TormeRoSecondaryButton) activity.findViewById(
        R.id.footer_button_secondary);
    secondaryButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.onActionButtonClicked();
      }
    });

    tierGroup = (RecyclerView) activity.findViewById(R.id.promote_plus_tiers);

    // The tiers are laid out in rows that wrap to new lines, with the free space spread around
    // each tile.
    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
    layoutManager.setFlexDirection(FlexDirection.ROW);
    layoutManager.setFlexWrap(FlexWrap.WRAP);
    layoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
    tierGroup.setLayoutManager(layoutManager);

    TormeRoFlatButton learnMoreButton = (TormeRoFlatButton) activity.findViewById(
        R.id.promote_plus_learn_more_button
    );
    // A plain lambda listener, so unlike the footer buttons these clicks are not throttled.
    learnMoreButton.setOnClickListener(v -> presenter.onLearnMoreButtonClick());
  }

  @Override
  public void initTiers(ArrayList<TormeRoSelectionViewData> tiers, int initialSelection) {
    // Every tier's tag must be a String, or the cast throws ClassCastException. After the
    // presenter handles the click, the whole adapter is refreshed so every tile redraws its
    // selection state. The callback returns Unit.INSTANCE because it is a Kotlin function type.
    this.viewModel = new OUSelectionViewModel(tiers, initialSelection, (TormeRoSelectionViewData data) -> {
      presenter.onTierViewClicked((String) data.getTag());
      if(adapter != null) {
        adapter.notifyDataSetChanged();
      }
      return Unit.INSTANCE;
    });

    adapter = new OUSelectionViewAdapter(viewModel, false);
    tierGroup.setAdapter(adapter);

    // Runs after the adapter is attached, so if this triggers the selection callback, the refresh
    // inside it finds a non-null adapter.
    viewModel.onChecked(initialSelection);
  }

  @Override
  public void setPriceToDisplay(String priceToDisplay) {
    // An empty price hides the note entirely, taking no space, rather than showing a blank line.
    if (StringUtils.isEmpty(priceToDisplay)) {
      priceNoteTextView.setVisibility(View.GONE);
    } else {
      priceNoteTextView.setVisibility(View.VISIBLE);
      priceNoteTextView.setText(priceToDisplay);
    }
  }

  @Override
  public void setDescription(String description) {
    descriptionTextView.setText(description);
  }

  @Override
  public void showSuccessDialogFragment(boolean isOneItem,
      ArrayList<PromotedItem> promotedItems,
      ThrottleClickListener onClickListener) {
    // The Builder returns null when the listener or Picasso is null. In that case no dialog is
    // shown.
    SubscriptionPurchaseConfirmationDialogFragment subscribers =
        new SubscriptionPurchaseConfirmationDialogFragment.Builder()
            .setPromotedItems(promotedItems)
            .setIsOneItem(isOneItem)
            .setPicasso(picasso)
            .setResourceProvider(resourceProvider)
            .setOnClickListener(onClickListener)
            .build();
    if (subscribers != null) {
      DialogHelper.show(subscribers, activity.getSupportFragmentManager());
    }
  }

  @Override
  public void makeActionButtonPrimary(String actionButtonText) {
    // Exactly one footer button is visible after either make... call; this one hides the secondary
    // button first.
    secondaryButton.setVisibility(View.GONE);
    primaryButton.setText(actionButtonText);
    primaryButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void makeActionButtonSecondary(String actionButtonText) {
    primaryButton.setVisibility(View.GONE);
    secondaryButton.setText(actionButtonText);
    secondaryButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void finishActivity() {
    activity.finish();
  }
}
