/*
 * Hosts the feedback screen: inject builds a feedback component from saved state or launch extras
 * and fills this activity, onCreate links a new presenter and displayer to each other, and
 * onResume signals the presenter.
 */
package com.tormero.android.feedback;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class FeedbackActivitiy extends BaseTormeRoActivity {
  @Inject FeedbackModel feedbackModel;
  @Inject Picasso picassoInstance;
  private FeedbackContract.Presenter feedbackPresenter;
  private FeedbackContract.Displayer feedbackDisplayer;
  private FeedbackComponent feedbackComponent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // feedbackComponent must already hold the component built in inject when this runs; otherwise
    // the presenter is given null.
    feedbackPresenter = new FeedbackPresenter(feedbackComponent);
    feedbackDisplayer = new FeedbackDisplayerImpl(this, feedbackPresenter, picassoInstance);
    feedbackPresenter.setDisplayer(feedbackDisplayer);
  }

  /**
   * marks this activity as one that can't send feedback
   *
   * @return false
   */
  @Override
  protected boolean isSendFeedbackEnabled() {
    return false;
  }

  @Override
  protected void inject(Bundle savedInstanceState) {
    // With no saved state, as on a first launch, the intent extras stand in, so FeedbackModule
    // gets either restored state or the launch arguments.
    if (savedInstanceState == null) {
      savedInstanceState = getIntent().getExtras();
    }

    feedbackComponent =
        DaggerFeedbackComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .feedbackModule(new FeedbackModule(savedInstanceState))
            .build();
    feedbackComponent.inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Called on every resume, not only the first one.
    feedbackPresenter.onReady();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The injected model is stored as a Parcelable under this key; the restored bundle later
    // reaches FeedbackModule through inject.
    outState.putParcelable("feedback_model", feedbackModel);
    super.onSaveInstanceState(outState);
  }

  @Override
  public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override
  public int getContentViewLayoutId() {
    return R.layout.activity_feedback;
  }
}
