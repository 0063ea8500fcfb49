/*
 * Hosts the item detail screen. inject builds a Dagger component from saved state, intent extras
 * or an empty Bundle, then creates the presenter and the board component. onCreate builds a
 * displayer and links it to that presenter. Lifecycle callbacks, new intents and activity results
 * are then forwarded to the presenter. onSaveInstanceState writes the values that inject hands to
 * ItemDetailModule on recreation. A flag makes finish followed by onStop stop the presenter only
 * once.
 */
package com.tormero.android.item.itemdetail;

import android.content.Intent;
import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.autos.AutoServiceModel;
import com.tormero.android.boards.dagger.BoardComponent;
import com.tormero.android.boards.dagger.DaggerBoardComponent;
import com.tormero.android.boards.list.BoardListPresenter;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.data.ItemDetailModel;
import com.tormero.android.item.data.PromotedTileData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.squareup.picasso.Picasso;

import io.branch.indexing.BranchUniversalObject;

import javax.inject.Inject;
import javax.inject.Named;

public class ItemDetailActivity extends BaseTormeRoActivity {
  /**
   * The named "ads" and "amazon" Picasso instances and the default one are all passed into the
   * displayer's ad adapter.
   */
  @Inject @Named("ads") Picasso adsPicasso;
  @Inject @Named("amazon") Picasso amazonPicasso;
  @Inject Picasso picassoInstance;
  @Inject GenericDialogDisplayer dialogDisplayer;
  @Inject ItemDetailModel itemDetailModel;
  @Inject AutoServiceModel autoServiceModel;
  @Inject UserUtilProvider userUtilProvider;
  @Inject protected ActivityController activityController;
  @Inject protected GateHelper gateHelper;
  @Inject protected EventRouter eventRouter;
  @Inject protected AdHelper adHelper;
  @Inject protected SearchContinuationHelper continuationHelper;
  @Inject protected ResourceProvider resourceProvider;
  @Inject protected Navigator navigator;
  @Inject ImageUtil imageUtil;

  private ItemDetailContract.Presenter itemDetailPresenter;
  private PromotedTileData promotedTileData;
  private String tileType;

  /**
   * Set by handleItemDetailStopping and cleared in onResume, so each pause/stop cycle stops the
   * presenter once even when finish and onStop both run.
   */
  private boolean isPresenterStopped;
  /**
   * Built in inject and used in onCreate to make the board list presenter.
   */
  private BoardComponent boardComponent;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navigator.setAnalyticsIdentifier("ItemDetails");
    reportScreenViewsInBaseActivity = false;
    // Relies on inject having already set itemDetailPresenter and the injected fields. The
    // displayer gets the presenter here and is then handed back to it through setDisplayer, so
    // each holds the other.
    ItemDetailDisplayer displayer = new ItemDetailDisplayer(this, itemDetailPresenter, imageUtil, picassoInstance, adHelper);
    displayer.initializeAdAdapter(imageUtil,
        adHelper, eventRouter, continuationHelper, picassoInstance,
        amazonPicasso, adsPicasso, resourceProvider, gateHelper);
    itemDetailPresenter.setDisplayer(displayer);

    // The referrer is reported only on a fresh launch, so recreation after rotation does not
    // report it again. EXTRA_REFERRER is used only when StringUtils.isEmpty rejects
    // EXTRA_REFERRER_NAME.
    if (savedInstanceState == null) {
      String referrerName = getIntent().getStringExtra(Intent.EXTRA_REFERRER_NAME);
      if (StringUtils.isEmpty(referrerName)) {
        referrerName = getIntent().getStringExtra(Intent.EXTRA_REFERRER);
      }

      this.itemDetailPresenter.reportReferrer(referrerName);
    }

    // Read from the intent on every create, including recreation. When absent it stays null and
    // the presenter is not told. onSaveInstanceState still writes that null value.
    promotedTileData = getIntent().getParcelableExtra("promotedTileData");
    if (promotedTileData != null) {
      itemDetailPresenter.setPromotedTileData(promotedTileData);
    }

    itemDetailPresenter.setBoardListPresenter(new BoardListPresenter(displayer.getBoardDisplayer(), dialogDisplayer,
        boardComponent));

    // A new object is made on every create, so recreation also records a view.
    BranchUniversalObject contentObject = new BranchUniversalObject();

    // Record 1 view of the content
    contentObject.userCompletedAction("View");
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // Saved state takes priority over intent extras. An empty Bundle is the fallback, so
    // ItemDetailModule and the tile_type lookup always get a Bundle.
    final Bundle injectedBundle;
    if (savedInstanceState != null) {
      injectedBundle = savedInstanceState;
    } else if (getIntent().getExtras() != null) {
      injectedBundle = getIntent().getExtras();
    } else {
      injectedBundle = new Bundle();
    }

    ItemDetailComponent component = DaggerItemDetailComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .adHelperModule(new AdHelper.AdHelperModule(this))
        .module(new ClickToCallModel.Module())
        .baseTormeRoActivityModule(getBaseModule())
        .itemDetailModule(new ItemDetailModule(injectedBundle))
        .build();
    component.inject(this);

    // Null when the key is absent. The same key is written in onSaveInstanceState so the value
    // survives recreation.
    tileType = injectedBundle.getString("tile_type", null);

    // The presenter gets the whole component plus a payment helper initialised for this activity.
    itemDetailPresenter = new ItemDetailPresenter(
        component,
        PaymentHelper.init(this, userUtilProvider),
      tileType
    );

    boardComponent = DaggerBoardComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .build();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // Replacing the stored intent makes later getIntent calls see the new extras.
    setIntent(intent);
    itemDetailPresenter.handleOnNewIntent(new BundleWrapper(intent.getExtras()));
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    // These keys form the bundle that inject passes to ItemDetailModule when the activity is
    // recreated.
    savedInstanceState.putLong("itemId", itemDetailModel.getItemId());
    savedInstanceState.putParcelable("autoService_model", autoServiceModel);
    savedInstanceState.putParcelable("promotedTileData", promotedTileData);
    savedInstanceState.putInt("shippingState", itemDetailModel.getShippingUIState());
    savedInstanceState.putString("tile_type", tileType);
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    itemDetailPresenter.start();
  }

  @Override
  protected void onResume() {
    super.onResume();
    itemDetailPresenter.resume();
    // Clearing the flag after resume lets the next onStop or finish stop the presenter again.
    isPresenterStopped = false;
  }

  @Override
  public void onPause() {
    itemDetailPresenter.pause();
    super.onPause();
  }

  @Override
  public void onStop() {
    handleItemDetailStopping();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    itemDetailPresenter.cleanup();
    super.onDestroy();
  }

  @Override
  public void finish() {
    // finish can run before onStop; the shared helper keeps the presenter from being stopped
    // twice.
    handleItemDetailStopping();
    super.finish();
  }

  private void handleItemDetailStopping() {
    if (!isPresenterStopped) {
      itemDetailPresenter.stop();
    }
    isPresenterStopped = true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Each branch matches a request code, and most also need RESULT_OK. For example, code 206 with
    // result 10 completes the offer, while 206 with RESULT_CANCELED reaches super. Code 17
    // forwards photo_index whatever the result code.
    if (requestCode == 201 && resultCode == RESULT_OK) {
      if (data != null && data.hasExtra("BoardExpandedListContract::IsAddedToBoard")) {
        // A matched 201 result without this extra does nothing and does not reach super.
        itemDetailPresenter.handleBoardExpandedListRequest(data.getBooleanExtra("BoardExpandedListContract::IsAddedToBoard", false));
      }
    } else if (requestCode == 105 && resultCode == RESULT_OK) {
      itemDetailPresenter.handleBoardCreationRequest();
    } else if (requestCode == 17) {
      if (data != null && data.hasExtra("photo_index")) {
        // The default 0 is never used, because hasExtra was checked first.
        itemDetailPresenter.setSelectedPhotoIndex(data.getIntExtra("photo_index", 0), true);
      }
    } else if (requestCode == 2 && resultCode == RESULT_OK) {
      itemDetailPresenter.onUserLogin();
    } else if ((requestCode == 206 ||
        requestCode == 511 ||
        requestCode == 208 ||
        requestCode == 207 ||
        requestCode == 514)
        && (resultCode == RESULT_OK || resultCode == 10)) {
      // These request codes complete the offer when their result succeeds
      activityController.completeOfferFromItemDetail(itemDetailModel.getItem(),
          "main", itemDetailModel.getSearchKey());
    } else {
      // Only combinations no branch above matched reach the base class.
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public int getContentViewLayoutId() {

    // The gate flag selects the autos redesign layout; otherwise the standard layout is used.
    if (gateHelper.isItemDetailRedesignForAutosEnabled()) {
      return R.layout.activity_item_detail_new_autos_redesign;
    }
    return R.layout.activity_item_detail;
  }

  @Override
  public void onHomePressed() {
    // RESULT_OK with an empty intent is set only when the presenter reports that the item changed.
    // Otherwise no result is set here before finishing.
    if (itemDetailPresenter.isItemUpdated()) {
      setResult(RESULT_OK, new Intent());
    }
    finish();
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }
}
