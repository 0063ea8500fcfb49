/*
 * Drives a multi-screen item-posting flow. It builds the model from the launch or saved bundle,
 * then on each screen change creates the matching fragment and hands it to the display, starting
 * login first when the user is not logged in. Item changes coming back from fragments go into both
 * the model and a separate submit presenter, which only handles resume, pause and submit while a
 * screen has registered a submit listener. setDisplay must run before any screen is added, because
 * adding fragments and forwarding results both go through the display. Saved state holds the item
 * snapshot, the current screen and the screen source.
 */
package com.tormero.android.postflownew.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.MenuItem;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.presenter.PostItemPresenter;
import com.tormero.android.postflownew.PostFlowContract;
import com.tormero.android.postflownew.PostFlowScreen;
import com.tormero.android.postflownew.fragments.BasePostFragment;
import com.tormero.android.postflownew.fragments.PostCategoryFragment;
import com.tormero.android.postflownew.fragments.PostConfirmationFragment;
import com.tormero.android.postflownew.fragments.PostDeliveryFragment;
import com.tormero.android.postflownew.fragments.PostPhotoTitleFragment;
import com.tormero.android.postflownew.fragments.PostPreviewAndShareFragment;
import com.tormero.android.postflownew.fragments.PostPriceFragment;
import com.tormero.android.postflownew.fragments.PostShareFragment;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import javax.inject.Inject;

public class PostFlowPresenter implements PostFlowContract.Presenter {

  @Inject
  SharedUserPrefs sharedUserPrefs;
  @Inject
  UserUtilProvider userUtilProvider;
  @Inject
  ActivityController activityController;
  @Inject
  GateHelper gateHelper;
  /**
   * Holds the item that is copied into every fragment bundle and saved state; it is started in
   * onCreate through initModel.
   */
  @Inject
  PostFlowContract.Model postFlowModel;


  @Inject
  protected EventFactory eventFactory;

  private Navigator navigator;
  private PostFlowContract.Display postFlowDisplayer;
  /**
   * One of the keys matched in addCurrentFragment; it is PHOTO_TITLE unless the bundle supplies a
   * start screen.
   */
  @PostFlowScreen
  private String currentScreen;
  /**
   * Created in the constructor from the same component, so it already exists when onCreate loads
   * its state from the bundle.
   */
  private PostItemSubmitContract.Presenter postSubmitPresenter;
  /**
   * True only between registerPostSubmitListener and unregisterPostSubmitListener; it gates
   * lifecycle forwarding and makes Next submit instead of navigate.
   */
  private boolean onSubmitCapableScreen;
  private PostFlowComponent postFlowComponent;

  public PostFlowPresenter(PostFlowComponent postFlowComponent, Navigator navigator) {
    this.postFlowComponent = postFlowComponent;
    this.navigator = navigator;
    // Injection must come before the submit presenter is built and before any lifecycle call,
    // since every later step uses the injected fields.
    inject(postFlowComponent);
    postSubmitPresenter = new PostItemPresenter(postFlowComponent);
  }

  @Override
  public void onCreate(Bundle intentExtras, Intent intent) {
    // Saved state wins over intent extras, so a recreated activity resumes from the screen and
    // item it saved rather than from the original launch values.
    Bundle bundle = intentExtras == null ? intent.getExtras() : intentExtras;
    // The submit presenter reads the same bundle before the model is started, so both begin from
    // the same item.
    postSubmitPresenter.loadFromBundle(bundle);
    loadBundleAndCreateModel(new BundleWrapper(bundle));
  }

  @Override
  public void onResume() {
    if (onSubmitCapableScreen) {
      postSubmitPresenter.handlePostStatus();
    }
  }

  @Override
  public void onPause() {
    if (onSubmitCapableScreen) {
      postSubmitPresenter.onPause();
    }
  }

  @Override
  public void onStop() {
    // Writes the current item through the model on every stop, separately from onSaveState.
    postFlowModel.saveItemPostToSharedPrefs();
  }

  @Override
  public void setDisplay(PostFlowContract.Display postFlowDisplayer,
          Bundle bundle) {
    this.postFlowDisplayer = postFlowDisplayer;
    postFlowDisplayer.initUi();
    // The first fragment is added only on a fresh start; with a saved bundle nothing is added
    // here.
    if (bundle == null) {
      addCurrentFragmentIfLoggedIn();
    }
  }

  @Override
  public void moveToScreen(@PostFlowScreen String postFlowScreen) {
    // Leaving a submit-capable screen drops its listener and clears the flag before the next
    // screen is built, so the new screen is non-submitting until it registers its own listener.
    if (onSubmitCapableScreen) {
      unregisterPostSubmitListener();
    }
    currentScreen = postFlowScreen;
    addCurrentFragmentIfLoggedIn();
  }

  @Override
  public void onOptionsItemSelected(MenuItem item) {
    ItemPost itemPostModel = postFlowModel.getItemPostSnapshot();
    // Only the help-center item is handled; the event name switches to the edit variant when the
    // item is an edit.
    if (item.getItemId() == R.id.help_center) {
      eventFactory.onUIEvent(
              itemPostModel.isEdit() ? "EditItem_UI_Event" : "PostFlow_UI_Event",
              navigator.getAnalyticsIdentifier(), "HelpCenter", ElementType.Button, ActionType.Click);
      activityController.launchContextualHelp(
              navigator.getAnalyticsIdentifier(),
              sharedUserPrefs.getUserId(),
              itemPostModel.getUniqueId());
    }
  }

  @Override
  public void onSaveState(Bundle savedState) {
    // The screen source is written only when it is non-blank, so on restore
    // loadBundleAndCreateModel reads null for it.
    if (StringUtils.isNotBlank(postFlowModel.getScreenSource())) {
      savedState.putString("screenSource", postFlowModel.getScreenSource());
    }
    savedState.putParcelable("PostFlowActivity::EXTRA_ITEM_POST", postFlowModel.getItemPostSnapshot());
    savedState.putString("PostFlowActivity::EXTRA_START_SCREEN", currentScreen);
    // Submit state is also saved on the confirmation screen, whose fragment bundle carries that
    // state even though the flag is off there (see addCurrentFragment).
    if (onSubmitCapableScreen || "CONFIRMATION".equals(currentScreen)) {
      postSubmitPresenter.saveToBundle(savedState);
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    switch (requestCode) {
      // login request
      case 2:
        if (resultCode == Activity.RESULT_OK) {
          // After a successful login the current screen is added directly, skipping the login
          // check; any other result code leaves no fragment added.
          addCurrentFragment();
        }
        break;

      default:
        postFlowDisplayer.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public int getCurrentScreenActionMenuId() {
    return postFlowDisplayer.getCurrentScreenActionMenuId();
  }

  @Override
  public void onNextClicked(ItemPost itemPost, @PostFlowScreen String nextPostFlowPage) {
    // Both the model and the submit presenter get the item before either branch, so a submit sends
    // the latest edits.
    updateItemPostFromSnapshot(itemPost);
    if (onSubmitCapableScreen) {
      // The click step and the validated-submit step run back to back, so Next on a submit-capable
      // screen submits and nextPostFlowPage is ignored.
      postSubmitPresenter.onSubmitItemPostClicked();
      postSubmitPresenter.onSubmitItemPostValidated();
    } else {
      boolean edit = postFlowModel.isEdit();
      eventFactory.onUIEvent(
              edit ? "EditItem_UI_Event" : "PostFlow_UI_Event",
              navigator.getAnalyticsIdentifier(), "Next", ElementType.Button, ActionType.Click);
      moveToScreen(nextPostFlowPage);
    }
  }

  @Override
  public void setupFooterView(ImageView footerView, int nextButtonTextId) {
    postFlowDisplayer.setFooterImage(footerView, nextButtonTextId);
  }

  @Override
  public boolean onBackClicked(ItemPost itemPost,
          @Nullable @PostFlowScreen String previousPostFlowPage) {
    updateItemPostFromSnapshot(itemPost);
    // A null previous page means there is nowhere to go back to; false is returned so the caller
    // handles back itself.
    boolean canGoBack = previousPostFlowPage != null;
    if (canGoBack) {
      moveToScreen(previousPostFlowPage);
    }
    return canGoBack;
  }

  @Override
  public void onItemPostUpdated(ItemPost itemPost) {
    updateItemPostFromSnapshot(itemPost);
  }

  @Override
  public void registerPostSubmitListener(
          @Nullable PostItemSubmitContract.SubmitListener submitListener,
          Bundle savedState) {
    postSubmitPresenter.setPostSubmitListener(
            postFlowDisplayer.getPostSubmitListener(submitListener));
    // The model adds its own dependencies to the submit presenter, with savedState for restoring;
    // the flag is set last.
    postFlowModel.addDependenciesToSubmitPresenter(postSubmitPresenter, savedState);
    onSubmitCapableScreen = true;
  }

  @Override
  public void unregisterPostSubmitListener() {
    onSubmitCapableScreen = false;
    // Clearing the listener stops submit results from reaching the screen that was left.
    postSubmitPresenter.setPostSubmitListener(null);
  }

  @Override
  public void afterPostFlowScreenDisplayed() {
    postFlowDisplayer.afterPostFlowScreenDisplayed();
  }

  @Override
  public void onSaveScreenState(Bundle savedInstanceState, ItemPost itemPost) {
    // The item is synced first so that onSaveState writes the fragment's latest edits.
    updateItemPostFromSnapshot(itemPost);
    onSaveState(savedInstanceState);
  }

  ///////////////////////////////////////// Private Helpers ///////////////////////////////////

  private void addCurrentFragmentIfLoggedIn() {
    // When the user is not logged in, the login screen is started instead and no fragment is
    // added; the screen is added later from onActivityResult if login returns OK.
    if (!userUtilProvider.isLoggedIn()) {
      activityController.login("TabPostFlowStart");
    } else {
      addCurrentFragment();
    }
  }

  private void addCurrentFragment() {
    // Every fragment gets the current item snapshot and the screen source as its arguments.
    Bundle fragmentBundle = new Bundle();
    fragmentBundle.putParcelable("PostFlowActivity::EXTRA_ITEM_POST",
            postFlowModel.getItemPostSnapshot());
    fragmentBundle.putString("screenSource",
            postFlowModel.getScreenSource());

    BasePostFragment fragment = null;
    switch (currentScreen) {
      case "PHOTO_TITLE":
        fragment = PostPhotoTitleFragment.newInstance(fragmentBundle);
        break;
      case "CATEGORY":
        fragment = PostCategoryFragment.newInstance(fragmentBundle);
        break;
      case "PRICE":
        fragment = PostPriceFragment.newInstance(fragmentBundle);
        break;
      case "SHARE":
        fragment = PostShareFragment.newInstance(fragmentBundle);
        break;
      case "DELIVERY":
        fragment = PostDeliveryFragment.newInstance(fragmentBundle);
        break;
      case "PREVIEW_SHARE":
        fragment = PostPreviewAndShareFragment.newInstance(fragmentBundle);
        break;
      case "CONFIRMATION":
        // The confirmation screen also receives the submit presenter's state in its bundle.
        postSubmitPresenter.saveToBundle(fragmentBundle);
        fragment = PostConfirmationFragment.newInstance(fragmentBundle);
        break;
    }

    // An unknown screen key is reported as non-fatal and nothing is added, so the display keeps
    // its current fragment.
    if (fragment == null) {
      LogHelper.eReportNonFatal(getClass(),
              new Exception("Was trying to add invalid fragment. PostFlowScreen: "
                      + currentScreen));
      return;
    }

    postFlowDisplayer.addFragment(fragment);
    // The model is told only after the confirmation fragment has been handed to the display.
    if ("CONFIRMATION".equals(currentScreen)) {
      postFlowModel.onConfirmationShown();
    }
  }

  private void loadBundleAndCreateModel(BundleWrapper bundleWrapper) {
    ItemPost itemPost = null;
    // If the bundle lacks these keys, the flow starts on PHOTO_TITLE with a null item and a null
    // source.
    String startScreen = "PHOTO_TITLE";
    String screenSource = null;

    if (bundleWrapper != null) {
      if (bundleWrapper.containsKey("PostFlowActivity::EXTRA_ITEM_POST")) {
        itemPost = (ItemPost) bundleWrapper.getParcelable("PostFlowActivity::EXTRA_ITEM_POST");
      }
      if (bundleWrapper.containsKey("PostFlowActivity::EXTRA_START_SCREEN")) {
        startScreen = bundleWrapper.getString("PostFlowActivity::EXTRA_START_SCREEN");
      }
      screenSource = bundleWrapper.getString("screenSource");
    }

    // currentScreen is set before the model starts, so it is ready when setDisplay adds the first
    // fragment.
    currentScreen = startScreen;
    initModel(postFlowComponent, screenSource, itemPost);
  }

  private void inject(PostFlowComponent postFlowComponent) {
    postFlowComponent.inject(this);
  }

  private void initModel(PostFlowComponent postFlowComponent, String screenSource,
          ItemPost itemPost) {
    postFlowModel.start(postFlowComponent, screenSource, itemPost);
  }

  private void updateItemPostFromSnapshot(ItemPost itemPost) {
    postFlowModel.updateItemPostFromSnapshot(itemPost);
    // The same item instance is given to both the model and the submit presenter.
    postSubmitPresenter.setItemPost(itemPost);
  }
}
