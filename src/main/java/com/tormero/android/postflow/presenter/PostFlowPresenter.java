/*
 * Drives a multi-screen item-posting flow. It restores the post, source and start screen from
 * saved state or intent extras, starts the model with them, and then shows one fragment per screen
 * name, but only once the user is logged in. Fragments report their edits through the next, back
 * and update calls, which push the post into both the model and a separate submit presenter.
 * registerPostSubmitListener marks the current screen as able to submit; while that flag is set,
 * resume, pause and Next go to the submit presenter instead of navigating. onCreate must run
 * before setDisplay, because building a fragment switches on currentScreen, which onCreate sets.
 */
package com.tormero.android.postflow.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.postflow.contract.PostItemSubmitContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.fragments.BasePostFragment;
import com.tormero.android.postflow.fragments.PostCategoryFragment;
import com.tormero.android.postflow.fragments.PostConfirmationFragment;
import com.tormero.android.postflow.fragments.PostDeliveryFragment;
import com.tormero.android.postflow.fragments.PostPhotoTitleFragment;
import com.tormero.android.postflow.fragments.PostPreviewAndShareFragment;
import com.tormero.android.postflow.fragments.PostPriceFragment;
import com.tormero.android.postflow.fragments.PostShareFragment;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class PostFlowPresenter implements PostFlowContract.Presenter {
    /**
     * Request code checked in onActivityResult; results with any other code are passed on to the
     * display.
     */
    private static final int AUTHENTICATION_REQUEST = 2;
    /**
     * One of the names matched in addCurrentFragment, such as "PRICE"; it is set from saved state
     * or by moveToScreen.
     */
    private String currentScreen;
    private PostFlowContract.Display postFlowDisplayer;
    private PostItemSubmitContract.Presenter postSubmitPresenter;

    @Inject PostFlowContract.Model postFlowModel;
    @Inject ActivityController activityController;
    @Inject UserUtilProvider userUtilProvider;
    @Inject protected EventFactory eventFactory;
    @Inject CurrentUserRepository currentUserRepository;
    @Inject GateHelper gateHelper;

    private PostFlowComponent postFlowComponent;
    /**
     * True from registerPostSubmitListener until unregisterPostSubmitListener; it gates the submit
     * handling in onResume, onPause, onNextClicked and onSaveState.
     */
    private boolean onSubmitCapableScreen;

    private Navigator navigator;

    public PostFlowPresenter(PostFlowComponent postFlowComponent, Navigator navigator) {
        this.postFlowComponent = postFlowComponent;
        this.navigator = navigator;
        // Injection runs here so that postFlowModel and the other injected fields are set before
        // any lifecycle call reads them.
        inject(postFlowComponent);
        postSubmitPresenter = new PostItemPresenter(postFlowComponent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Intent intent) {
        if (savedInstanceState == null) {
            // On a fresh start there is no saved state, so the launch extras are read under the
            // same keys that onSaveState writes.
            savedInstanceState = intent.getExtras();
        }
        // The submit presenter restores its own state from the same bundle before the model is
        // started.
        postSubmitPresenter.loadFromBundle(savedInstanceState);
        loadBundleAndCreateModel(new BundleWrapper(savedInstanceState));
    }

    @Override
    public void onResume() {
        if (onSubmitCapableScreen){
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
        // The post is saved on every stop, not only on explicit saves.
        postFlowModel.saveItemPost();
    }

    @Override
    public void setDisplay(PostFlowContract.Display displayer, Bundle savedInstanceState) {
        postFlowDisplayer = displayer;
        displayer.initUi();

        // Only a fresh start adds the first fragment here; with saved state, setDisplay adds none.
        if (savedInstanceState == null) {
            addCurrentFragmentIfLoggedIn();
        }
    }

    @Override
    public void moveToScreen(String screenName) {
        // Leaving a submit-capable screen drops the listener, so the next screen cannot submit
        // until it registers again.
        if (onSubmitCapableScreen)
        {
            unregisterPostSubmitListener();
        }

        currentScreen = screenName;
        addCurrentFragmentIfLoggedIn();
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the help-center item is handled; any other item is ignored.
        if (id == R.id.help_center) {
            eventFactory.onUIEvent(postFlowModel.isEdit() ? "EditItem_UI_Event" : "PostFlow_UI_Event", navigator.getAnalyticsIdentifier(), "HelpCenter", ElementType.Button, ActionType.Click);
            activityController.launchContextualHelp(navigator.getAnalyticsIdentifier(), currentUserRepository.getUserId());
            return;
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        if(StringUtils.isNotBlank(postFlowModel.getScreenSource())){
            outState.putString("screenSource", postFlowModel.getScreenSource());
        }
        outState.putParcelable("PostFlowActivity::EXTRA_ITEM_POST",  postFlowModel.getItemPostSnapshot());
        outState.putString("PostFlowActivity::EXTRA_START_SCREEN", currentScreen);

        // Confirmation also needs submit state, because addCurrentFragment passes that state into
        // the confirmation fragment when it is rebuilt.
        if (onSubmitCapableScreen || "CONFIRMATION".equals(currentScreen)) {
            postSubmitPresenter.saveToBundle(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AUTHENTICATION_REQUEST) {
            // After a successful login, the fragment is added without checking login again; a
            // cancelled login leaves no fragment shown.
            if (resultCode == Activity.RESULT_OK) {
                addCurrentFragment();
            }
        } else {
            postFlowDisplayer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getCurrentScreenActionMenuId() {
        return postFlowDisplayer.getCurrentScreenActionMenuId();
    }

    @Override
    public void onItemPosted() {
        postFlowModel.onItemPosted();
    }

    @Override
    public void onNextClicked(ItemPost itemPost, String newScreen) {
        // true marks forward movement for the model, whereas back and plain updates pass false.
        updateItemPostFromSnapshot(itemPost, true);
        if (onSubmitCapableScreen){
            // On a submit-capable screen, Next submits and newScreen is ignored; the two calls run
            // in this order, click first and then validated.
            postSubmitPresenter.onSubmitItemPostClicked();
            postSubmitPresenter.onSubmitItemPostValidated();
        } else {
            boolean isEdit = postFlowModel.isEdit();
            eventFactory.onUIEvent(isEdit ? "EditItem_UI_Event" : "PostFlow_UI_Event", navigator.getAnalyticsIdentifier(), "Next", ElementType.Button, ActionType.Click);
            moveToScreen(newScreen);
        }
    }

    @Override
    public void setupFooterView(ImageView footerImageButton, int photoCount) {
        postFlowDisplayer.setFooterImage(footerImageButton, photoCount);
    }

    /**
     * Updates the post with the fragment's data and moves to the given screen, if any
     *
     * @param post       Post Model will be set with data from the fragment
     * @param screenName Screen to move back to, or null if there is none
     * @return boolean true if moved to another screen
     */
    @Override
    public boolean onBackClicked(ItemPost post, String screenName) {
        updateItemPostFromSnapshot(post, false);
        // With a null screen, nothing moves and false tells the caller to handle back itself, even
        // though the post was already updated.
        if (screenName != null) {
            moveToScreen(screenName);
            return true;
        }

        return false;
    }

    @Override
    public void onItemPostUpdated(ItemPost itemPost) {
        updateItemPostFromSnapshot(itemPost, false);
    }

    @Override
    public void registerPostSubmitListener(PostItemSubmitContract.SubmitListener dataGetter, Bundle data) {
        // The display turns the fragment's dataGetter into the listener, and the model then adds
        // its dependencies from the data bundle.
        postSubmitPresenter.setPostSubmitListener(postFlowDisplayer.getPostSubmitListener(dataGetter));
        postFlowModel.addDependenciesToSubmitPresenter(postSubmitPresenter, data);
        onSubmitCapableScreen = true;
    }

    @Override
    public void unregisterPostSubmitListener() {
        onSubmitCapableScreen = false;
        postSubmitPresenter.setPostSubmitListener(null);
    }

    @Override
    public void afterPostFlowScreenDisplayed() {
        postFlowDisplayer.afterPostFlowScreenDisplayed();
    }

    @Override
    public void onSaveScreenState(Bundle savedInstanceState, ItemPost itemPost) {
        // The fragment's latest post is stored first, so the saved bundle holds its current edits.
        updateItemPostFromSnapshot(itemPost, false);
        onSaveState(savedInstanceState);
    }

    private void addCurrentFragmentIfLoggedIn(){
        // When logged out, a login is launched with this source tag and no fragment is added here.
        if(!userUtilProvider.isLoggedIn()){
            activityController.login("TabPostFlowStart");
        } else {
            addCurrentFragment();
        }
    }

    private void addCurrentFragment() {
        BasePostFragment currentFragment = null;
        Bundle bundle = new Bundle();
        // Every fragment receives the current post snapshot and screen source under these keys.
        bundle.putParcelable("PostFlowActivity::EXTRA_ITEM_POST", postFlowModel.getItemPostSnapshot());
        bundle.putString("screenSource", postFlowModel.getScreenSource());

        // Switching on a null String throws NullPointerException, so currentScreen must already be
        // set; unknown names fall through to default and leave currentFragment null.
        switch (currentScreen) {
            case "PHOTO_TITLE":
                currentFragment = PostPhotoTitleFragment.newInstance(bundle);
                break;
            case "CATEGORY":
                currentFragment = PostCategoryFragment.newInstance(bundle);
                break;
            case "PRICE":
                currentFragment = PostPriceFragment.newInstance(bundle);
                break;
            case "SHARE":
                currentFragment = PostShareFragment.newInstance(bundle);
                break;
            case "DELIVERY":
                currentFragment = PostDeliveryFragment.newInstance(bundle);
                break;
            case "PREVIEW_SHARE":
                currentFragment = PostPreviewAndShareFragment.newInstance(bundle);
                break;
            case "CONFIRMATION":
                // Only confirmation also gets the submit presenter's state in its bundle.
                postSubmitPresenter.saveToBundle(bundle);
                currentFragment = PostConfirmationFragment.newInstance(bundle);
                break;
            default:
                break;
        }
        if (currentFragment == null) {
            // For an unknown screen, for example "SUMMARY", a non-fatal error is reported and
            // nothing is shown.
            LogHelper.eReportNonFatal(getClass(), new Exception("Was trying to add invalid fragment. PostFlowScreen: " + currentScreen));
            return;
        }
        postFlowDisplayer.addFragment(currentFragment);
         // Showing confirmation also tells the model the item was posted, in addition to any
         // direct onItemPosted call.
         if ("CONFIRMATION".equals(currentScreen)) {
             postFlowModel.onItemPosted();
         }
    }

    /**
     * Reads the post and start screen from the saved state and starts the model
     */
    private void loadBundleAndCreateModel(BundleWrapper savedInstanceState) {
        ItemPost post = null;
        String screenSource = null;
        // Used when neither saved state nor extras name a start screen.
        String startScreen = "PHOTO_TITLE";

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("PostFlowActivity::EXTRA_ITEM_POST")) {
                // When the key is absent, post stays null and the model is started with null.
                post = (ItemPost) savedInstanceState.getParcelable("PostFlowActivity::EXTRA_ITEM_POST");
            }

            if(savedInstanceState.containsKey("PostFlowActivity::EXTRA_START_SCREEN")){
                startScreen = savedInstanceState.getString("PostFlowActivity::EXTRA_START_SCREEN");
            }
            // When the key is absent, screenSource is null.
            screenSource = savedInstanceState.getString("screenSource");
        }
        currentScreen = startScreen;
        initModel(postFlowComponent, screenSource,  post);
    }

    private void inject(PostFlowComponent component) {
        component.inject(this);
    }

    private void initModel(PostFlowComponent component, String screenSource, ItemPost post) {
        postFlowModel.start(component, screenSource, post);
    }

    private void updateItemPostFromSnapshot(final ItemPost itemPost, final boolean isGoingNext) {
        // Keeps the model and the submit presenter working on the same post object.
        postFlowModel.updateItemPostFromSnapshot(itemPost, isGoingNext);
        postSubmitPresenter.setItemPost(itemPost);
    }
}
