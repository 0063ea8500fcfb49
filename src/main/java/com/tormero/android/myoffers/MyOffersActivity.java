/*
 * Hosts the my-offers screen. It builds a Dagger component in inject, binds the layout in
 * initializeLayout, and in onCreate wires a MyOffersViewModel to a MyOffersDisplayer that receives
 * the view model's UI actions. The state to show comes from saved state, the launching intent, or
 * a later intent through onNewIntent, each passed to the view model's loadFromBundle. Tab state is
 * saved and restored through the displayer, and item updates arriving on the Otto bus only mark
 * the selling list stale.
 */
package com.tormero.android.myoffers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.events.ItemUpdatedEvent;
import com.tormero.android.myoffers.dagger.DaggerMyOffersComponent;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.dagger.MyOffersModule;
import com.tormero.android.myoffers.displayers.MyOffersDisplayer;
import com.tormero.android.navigation.RootElement;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.databinding.ActivityMyOffersBottomWrapperBinding;
import com.squareup.otto.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyOffersActivity extends BaseTormeRoActivity {

  public static final String SELLING_ACTION_PATH = "selling";
  public static final String BUYING_ACTION_PATH = "buying";
  public static final String BOARDS_ACTION_PATH = "boards";

  public static final String EXTRA_SELECTED_TAB = "MyOffersActivity::SelectedTab";

  private MyOffersComponent myOffersComponent;

  private MyOffersViewModel viewModel;
  private MyOffersDisplayer displayer;
  private ActivityMyOffersBottomWrapperBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    navigator.setTitle(R.string.activity_title_my_offers).setRootElement(RootElement.MY_OFFERS);

    // ViewModelProviders returns the same view model across configuration changes, so init and
    // loadFromBundle below can run again on a view model that already holds state.
    viewModel = ViewModelProviders.of(this).get(MyOffersViewModel.class);

    // myOffersComponent and binding are assigned only in inject and initializeLayout, so both must
    // have run before this line or these calls receive null.
    viewModel.init(myOffersComponent, this);
    binding.setLifecycleOwner(this);
    binding.setViewModel(viewModel);

    displayer = new MyOffersDisplayer(
        this, viewModel, activityController, navigator, eventFactory, eventRouter);
    viewModel.getUiActionListener().setEventReceiver(this, displayer);

    // After recreation the bundle written in onSaveInstanceState is loaded instead of the
    // launching intent's extras.
    if (savedInstanceState != null) {
      viewModel.loadFromBundle(savedInstanceState);
    } else {
      viewModel.loadFromBundle(getIntent().getExtras());
    }

    // Registered here and unregistered in onDestroy, so itemUpdatedAvailable can only be delivered
    // between the two.
    BusProvider.getInstance().register(this);
    reportScreenViewsInBaseActivity = false;
  }

  @Override
  @LayoutRes
  public int getContentViewLayoutId() {
    return R.layout.activity_my_offers_bottom_wrapper;
  }

  @Override
  protected void initializeLayout(@LayoutRes int layoutResId) {
    binding =
        DataBindingUtil.setContentView(this, layoutResId);
  }

  @Override
  protected void inject(final Bundle savedInstanceState) {
    myOffersComponent = DaggerMyOffersComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .myOffersModule(new MyOffersModule())
        .build();

    myOffersComponent.inject(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // A new intent reloads the view model only when it carries extras; one without extras leaves
    // the current state as it is.
    Bundle args = intent.getExtras();
    if (args != null) {
      viewModel.loadFromBundle(args);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    displayer.saveTabState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    // displayer is set in onCreate, which Android runs before onRestoreInstanceState, so it is
    // non-null here.
    displayer.restoreTabState(savedInstanceState);
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only successful results are handled. Request codes 105 and 205 refresh the board list tab, 2
    // refreshes whichever tab is selected, and any other code is ignored.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 105:
        case 205:
          displayer.updateBoardListTab();
          break;
        case 2:
          viewModel.refreshSelectedTab();
          break;
      }
    }
  }

  public MyOffersComponent getMyOffersComponent() {
    return myOffersComponent;
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  protected void onDestroy() {
    BusProvider.getInstance().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void itemUpdatedAvailable(ItemUpdatedEvent event) {
    // Only calls EventCoordinator.setMyOffersSellingStale; the event's contents are not read.
    EventCoordinator.setMyOffersSellingStale();
  }

  /**
   * Path for the given tab of this screen; unknown tabs fall back to selling.
   *
   * @return Uri
   */
  public static Uri createUri(@SelectedTab int selectedTab) {
    // For example, createUri(SelectedTab.BUYING_TAB), which is 1, builds a Uri whose path is
    // buying, while 7 falls to the default and gives selling.
    switch (selectedTab) {
      case SelectedTab.BOARDS_TAB:
        return new Uri.Builder().path(BOARDS_ACTION_PATH).build();
      case SelectedTab.BUYING_TAB:
        return new Uri.Builder().path(BUYING_ACTION_PATH).build();
      case SelectedTab.SELLING_TAB:
        return new Uri.Builder().path(SELLING_ACTION_PATH).build();
      default:
        return new Uri.Builder().path(SELLING_ACTION_PATH).build();
    }
  }

  @IntDef({
      SelectedTab.SELLING_TAB,
      SelectedTab.BUYING_TAB,
      SelectedTab.BOARDS_TAB
  })
  @Retention(RetentionPolicy.RUNTIME)
  public @interface SelectedTab {
    int SELLING_TAB = 0;
    int BUYING_TAB = 1;
    int BOARDS_TAB = 2;
  }
}
