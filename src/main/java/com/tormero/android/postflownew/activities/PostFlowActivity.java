/*
 * Runs the post flow screen: it builds one dependency component, creates the presenter and
 * displayer from it, and forwards lifecycle, menu, back and activity-result events to them. The
 * presenter is created and given the saved state and intent before the displayer exists, and only
 * then is the displayer attached through setDisplay. Back and home presses go to the displayer
 * first, which hands them down to the page fragments, and the base activity's own handling runs
 * only when nothing there consumes them.
 */
package com.tormero.android.postflownew.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.PostFlowCallback;
import com.tormero.android.postflownew.PostFlowContract;
import com.tormero.android.postflownew.displayers.PostFlowDisplayer;
import com.tormero.android.postflownew.presenters.PostFlowPresenter;

public class PostFlowActivity extends BaseTormeRoActivity {

    public static final String EXTRA_ITEM_POST = "PostFlowActivity::EXTRA_ITEM_POST";
    public static final String EXTRA_START_SCREEN = "PostFlowActivity::EXTRA_START_SCREEN";

    private PostFlowContract.Presenter postFlowPresenter;
    private PostFlowContract.Display postFlowDisplay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the base activity does not report screen views for this flow
        reportScreenViewsInBaseActivity = false;

        // One component instance is handed to both the presenter and the displayer, so both draw
        // their dependencies from the same graph.
        PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

        postFlowPresenter = new PostFlowPresenter(postFlowComponent, getNavigator());
        // The presenter restores its state from savedInstanceState and the intent before any
        // display is attached, so it must not need the display during its own onCreate.
        postFlowPresenter.onCreate(savedInstanceState, getIntent());
        postFlowDisplay = new PostFlowDisplayer(this, postFlowComponent, postFlowPresenter);
        postFlowPresenter.setDisplay(postFlowDisplay, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        postFlowPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        postFlowPresenter.onPause();
    }

    @Override
    public void onStop() {
        // The presenter stops before the base activity's own stop handling runs, the reverse of
        // onResume and onPause, where the base class goes first.
        postFlowPresenter.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its entries into outState before super saves the bundle, so they
        // come back as savedInstanceState in onCreate after a re-creation.
        postFlowPresenter.onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    private PostFlowComponent createPostFlowDependencyComponent() {
        // Chains the application-wide post flow component with this activity's base module;
        // getApplication must return a TormeRoApplication, or the cast throws ClassCastException.
        return DaggerPostFlowComponent.builder()
                .postFlowSingletonComponent(((TormeRoApplication) getApplication()).getPostFlowComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_post_flow;
    }

    @Override
    public int getBaseActionMenuId() {
        // The menu id comes from the presenter, so the action menu follows whichever screen is
        // showing; postFlowPresenter is only set in onCreate.
        return postFlowPresenter.getCurrentScreenActionMenuId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        postFlowPresenter.onOptionsItemSelected(item);
        // The presenter sees every item, but the return value is still the base activity's, so the
        // presenter cannot mark the event as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // True means a page fragment consumed the press, so the base activity's back handling is
        // skipped.
        if (postFlowDisplay.onBackClicked()) return;
        super.onBackPressed();
    }

    @Override
    protected void onHomePressed() {
        if (postFlowDisplay.onBackClicked()) return;
        super.onHomePressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        postFlowPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the presenter typed only as PostFlowCallback, so callers reach navigation and
     * state-saving calls but not the lifecycle ones.
     */
    public PostFlowCallback getPostFlowCallback() {
        return postFlowPresenter;
    }
}
