/*
 * Shows the screen that ends this part of the post flow. On creation it clears stored paywall data
 * and asks for fresh paywall data for the item being posted, and it closes with RESULT_OK when the
 * done button is pressed.
 */
package com.tormero.android.postflow.activities;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.network.PostflowService;
import com.tormero.android.postflow.ItemPostRepository;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.utils.PaywallHelper;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

import javax.inject.Inject;

public class DealerProgramCongratsActivity extends BaseTormeRoActivity {

  @Inject
  ItemPostRepository itemPostRepository;

  @Inject
  PostflowService postflowService;

  PaywallHelper paywallHelper;
  ItemPost itemPost;

  TormeRoPrimaryButton doneButton;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dealer_program_congrats);

    // Built from the two injected fields, so injection must have filled them before this line
    // runs.
    paywallHelper = new PaywallHelper(itemPostRepository, postflowService);
    // Runs every time the activity is created, including recreation from savedInstanceState, and
    // always before the request below.
    paywallHelper.clearPaywallDataInSharedPrefs();

    doneButton = (TormeRoPrimaryButton) findViewById(R.id.done_button);
    doneButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(final View view) {
        setResult(RESULT_OK);
        finish();
      }
    });

    // request paywall data for the item being posted, if there is one
    itemPost = itemPostRepository.getItemPost();
    // With no item in the repository, no request is made and the screen only waits for the done
    // button.
    if (itemPost != null) {
      AutosItemPost autosItemPost = itemPost.getAutosItemPost();
      // An empty vehicle year or mileage is sent as 0, and any other value is parsed as an
      // integer. For example, a year of "2015" with empty mileage sends 2015 and 0.
      paywallHelper.getPaywallData(
        itemPost.getTitle(),
        itemPost.getCategory().getId(),
        itemPost.getCondition(),
        itemPost.getDescription(),
        StringUtils.isNotEmpty(autosItemPost.getVehicleYear()) ? Integer.valueOf(autosItemPost.getVehicleYear()) : 0,
        autosItemPost.getVehicleMake(),
        autosItemPost.getVehicleModel(),
        StringUtils.isNotEmpty(autosItemPost.getVehicleMiles()) ?
          Integer.valueOf(autosItemPost.getVehicleMiles()) : 0,
        autosItemPost.getVehicleVin()
      );
    }
  }

  /**
   * Builds a post-flow component from the application's component and this activity's base module,
   * then fills this activity's injected fields.
   */
  @Override
  protected void inject(final Bundle savedInstanceState) {
    DaggerPostFlowComponent
      .builder()
      .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
      .baseTormeRoActivityModule(getBaseModule())
      .build()
      .inject(this);
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_dealer_program_congrats;
  }

}
