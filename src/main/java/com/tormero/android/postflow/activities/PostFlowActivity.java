package com.tormero.android.postflow.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.PostFlowCallback;
import com.tormero.android.postflow.PostFlowContract;
import com.tormero.android.postflow.dagger.DaggerPostFlowComponent;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.PostFlowDisplayer;
import com.tormero.android.postflow.presenter.PostFlowPresenter;

/**
 * Hosts the post flow. Lifecycle, save state, menu, back/home and activity results are all
 * forwarded to the presenter, and the displayer gets first refusal on back and home.
 */
public class PostFlowActivity extends BaseTormeRoActivity {
  public static final String EXTRA_START_SCREEN = "PostFlowActivity::EXTRA_START_SCREEN";
  public static final String EXTRA_ITEM_POST = "PostFlowActivity::EXTRA_ITEM_POST";

  private PostFlowContract.Presenter postFlowPresenter;
  private PostFlowContract.Display postFlowDisplay;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Prevent the base activity from logging screen views here.
    reportScreenViewsInBaseActivity = false;

    PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

    // Instantiate the presenter with the navigator, then the displayer.
    postFlowPresenter = new PostFlowPresenter(postFlowComponent, getNavigator());
    // The presenter reads the saved state and the intent before any display exists. The display is
    // only attached afterwards through setDisplay, so presenter onCreate work must not rely on it.
    postFlowPresenter.onCreate(savedInstanceState, getIntent());
    postFlowDisplay = new PostFlowDisplayer(this, postFlowComponent, postFlowPresenter);

    // Let the presenter know about the display impl.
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
    // The presenter stops before super.onStop, the reverse of the resume order.
    postFlowPresenter.onStop();
    super.onStop();
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState) {
    // The presenter writes into the bundle before super saves it, so its state comes back in the
    // same bundle passed to onCreate and setDisplay.
    postFlowPresenter.onSaveState(savedInstanceState);
    super.onSaveInstanceState(savedInstanceState);
  }

  /**
   * Create and return a new PostFlowComponent to be used for supplying dependency injection.
   */
  private PostFlowComponent createPostFlowDependencyComponent() {
    return DaggerPostFlowComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
        .baseTormeRoActivityModule(getBaseModule())
        .build();
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_post_flow;
  }

  /**
   * Delegate to the {@link #postFlowPresenter} for the current screen's action menu id.
   *
   * {@inheritDoc}
   */
  @Override
  public int getBaseActionMenuId() {
    // postFlowPresenter is assigned only in onCreate, after super.onCreate, so this is valid only
    // once that assignment has run.
    return postFlowPresenter.getCurrentScreenActionMenuId();
  }

  /**
   * Let the {@link #postFlowPresenter} handle the selected {@link MenuItem}.
   *
   * {@inheritDoc}
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The presenter's handling does not stop propagation; the item always also reaches the base
    // activity.
    postFlowPresenter.onOptionsItemSelected(item);

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Check if the displayer has handled the event
    if (postFlowDisplay.onBackClicked()) {
      // The displayer ate the back press, so don't propagate it up
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onHomePressed() {
    // Check if the displayer has handled the event
    if (postFlowDisplay.onBackClicked()) {
      // The displayer ate the back press, so don't propagate it up
      return;
    }
    super.onHomePressed();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    postFlowPresenter.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The presenter itself serves as the PostFlowCallback, so callers share the same instance that
   * drives the flow.
   */
  public PostFlowCallback getPostFlowCallback() {
    return postFlowPresenter;
  }
}
