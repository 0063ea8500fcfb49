/*
 * Shows the item promotion screen. inject builds an ItemPromoComponent from the application
 * component, the launching intent's extras and the base activity module, then injects the
 * activity. initializeLayout obtains the view model, injects it through that same component, binds
 * it to the layout and registers a SellFasterDisplayer as its action receiver. Start and stop are
 * forwarded to the view model, and results from child screens either finish this screen with the
 * child's result code or notify the view model.
 */
package com.tormero.android.sellfaster;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.itempromo.dagger.DaggerItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.dagger.ItemPromoModule;
import com.tormero.databinding.ActivitySellFasterBinding;

public class SellFasterActivity extends BaseTormeRoActivity {
  /**
   * Assigned in inject and reused in initializeLayout. If initializeLayout ran first,
   * component.inject(viewModel) would throw a NullPointerException.
   */
  ItemPromoComponent component;
  SellFasterViewModel viewModel;

  @Override
  protected void initializeLayout(int layoutRes) {
    navigator.setTitle(R.string.promote_screen_name);
    navigator.setAnalyticsIdentifier("ItemPromoSelection");

    // ViewModelProviders returns the same view model across configuration changes, so after a
    // rotation that instance is injected and onInit is called on it again.
    viewModel = ViewModelProviders.of(this).get(SellFasterViewModel.class);
    component.inject(viewModel);
    viewModel.onInit(this);

    ConstructedBindingAdapters bindingAdapters = new ConstructedBindingAdapters(
        picassoInstance,
        eventRouter,
        genericDialogDisplayer);

    ActivitySellFasterBinding binding = DataBindingUtil.setContentView(
        this,
        layoutRes,
        bindingAdapters);
    binding.setLifecycleOwner(this);
    binding.setViewModel(viewModel);

    SellFasterDisplayer actionsReceiver = new SellFasterDisplayer(
        this,
        picassoInstance,
        viewModel,
        bindingAdapters);
    viewModel.getUiActionListener().setEventReceiver(this, actionsReceiver);
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    component = DaggerItemPromoComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .itemPromoModule(new ItemPromoModule(this.getIntent().getExtras()))
        .baseTormeRoActivityModule(getBaseModule())
        .build();
    component.inject(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // viewModel is assigned only in initializeLayout, so this relies on that method having run
    // before onStart.
    viewModel.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    viewModel.onStop();
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish so the fade-in and slide-out-down pair replaces the default exit
    // transition.
    overridePendingTransition(R.anim.item_promo_fade_in, R.anim.item_promo_slide_out_down);
  }

  @Override
  protected void onActivityResult(
      int requestCode,
      int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // For 527 or 528, the child's result code becomes this activity's own. Only RESULT_OK also
      // finishes. For example, 528 with RESULT_OK gives setResult(RESULT_OK) followed by finish
      // with the promo exit animation, while RESULT_CANCELED records the cancel as the pending
      // result but leaves the screen open.
      case 527:
      case 528:
        setResult(resultCode);
        if (resultCode == RESULT_OK) {
          finish();
        }
        break;
      // 531 acts only on RESULT_OK and never sets a result. Any other request code gets nothing
      // beyond the superclass handling.
      case 531:
        if (resultCode == RESULT_OK) {
          viewModel.onFreeTrialPromotePlusSelected();
        }
        break;
    }
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_sell_faster;
  }

  @Override
  public boolean shouldScreenViewEventIncludeDisplayMetrics() {
    return true;
  }
}
