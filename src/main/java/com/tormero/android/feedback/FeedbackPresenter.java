/*
 * Drives the feedback screen. The form state lives in an injected FeedbackModel, and each change
 * is mirrored onto a Displayer. On submit, the presenter builds an email and hands it to
 * ActivityController: the recipient is chosen by feedback type, and the subject and body are put
 * together from the model, device data and the current user. The constructor runs injection, and
 * setDisplayer must come before onReady, toggleScreenshotEnabled, setType or submit, because each
 * of these calls the displayer without a null check.
 */
package com.tormero.android.feedback;

import android.net.Uri;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class FeedbackPresenter implements FeedbackContract.Presenter {

  private static final String TITLE_DELIMITER = " : ";

  // Injected
  @Inject
  FeedbackModel feedbackModel;
  @Inject
  Navigator navigator;
  @Inject
  DeviceDataHelper deviceDataHelper;
  @Inject
  ResourceProvider resourceProvider;
  @Inject
  ActivityController activityController;
  @Inject
  CurrentUserRepository currentUserRepository;

  private FeedbackContract.Displayer feedbackDisplayer;

  public FeedbackPresenter(FeedbackComponent feedbackComponent) {
    feedbackComponent.inject(this);
  }

  @Override
  public void setDisplayer(FeedbackContract.Displayer feedbackDisplayer) {
    this.feedbackDisplayer = feedbackDisplayer;
  }

  @Override
  public void onReady() {
    navigator.setTitle(R.string.feedback_screen_title);
    navigator.setAnalyticsIdentifier("SendFeedback");
    feedbackDisplayer.updateType(feedbackModel.getType());
    feedbackDisplayer.updateTitle(feedbackModel.getTitle());
    feedbackDisplayer.updateDescription(feedbackModel.getDescription());

    if (feedbackModel.isScreenshotEnabled()) {
      feedbackDisplayer.updateScreenshotVisibility(true);
      feedbackDisplayer.updateScreenshotSkipMemory(feedbackModel.getImageUri());
    } else {
      feedbackDisplayer.updateScreenshotVisibility(false);
    }
  }

  @Override
  public void setTitle(String title) {
    feedbackModel.setTitle(title);
  }

  @Override
  public void setDescription(String description) {
    feedbackModel.setDescription(description);
  }

  @Override
  public void toggleScreenshotEnabled() {
    // Flips the model flag first, then the view. The image URI is pushed to the displayer only
    // when the screenshot is turned on.
    if (feedbackModel.isScreenshotEnabled()) {
      feedbackModel.setScreenshotEnabled(false);
      feedbackDisplayer.updateScreenshotVisibility(false);
    } else {
      feedbackModel.setScreenshotEnabled(true);
      feedbackDisplayer.updateScreenshotVisibility(true);
      feedbackDisplayer.updateScreenshot(feedbackModel.getImageUri());
    }
  }

  @Override
  public void setType(@FeedbackContract.FeedbackType int type) {
    // Picking the type that is already selected returns early, so the displayer is not updated
    // again.
    if (feedbackModel.getType() == type) {
      return;
    }

    feedbackModel.setType(type);
    feedbackDisplayer.updateType(type);
  }

  @Override
  public void submit() {
    String[] emails = new String[] { getSendToEmail() };
    Uri image = null;
    // The screenshot is attached only while enabled; otherwise launchEmail receives a null image.
    if (feedbackModel.isScreenshotEnabled()) {
      image = feedbackModel.getImageUri();
    }

    activityController.launchEmail(emails, getFormattedTitle(), getFormattedDescription(), image);
    // Reports the submission as a non-fatal with the numeric type, for example "User sent feedback
    // of type: 1". The Exception is only logged and never thrown.
    LogHelper.eReportNonFatal(FeedbackPresenter.class,
        new Exception(String.format("User sent feedback of type: %s", feedbackModel.getType())));
    feedbackDisplayer.onSubmit();
  }

  /**
   * technically this is the subject line
   * but it is clearer displayed this way
   */
  private String getFormattedTitle() {
    // Builds the subject as "Android " plus the type label, then optional parts joined by " : ".
    // For example, BUG with screen "Settings" and title "Crash" gives "Android <bug label> :
    // Settings : Crash". A blank screen source or title is left out along with its delimiter. A
    // type outside the three cases adds nothing after "Android ".
    StringBuilder result = new StringBuilder();

    //platform
    result.append("Android ");

    //type: 0 = bug, 1 = idea, 2 = story
    switch (feedbackModel.getType()) {
      case FeedbackContract.FeedbackType.BUG:
        result.append(resourceProvider.getString(R.string.feedback_type_bug));
        break;
      case FeedbackContract.FeedbackType.IDEA:
        result.append(resourceProvider.getString(R.string.feedback_type_idea));
        break;
      case FeedbackContract.FeedbackType.STORY:
        result.append(resourceProvider.getString(R.string.feedback_type_story));
        break;
    }

    //screen name
    if (StringUtils.isNotBlank(feedbackModel.getScreenSource())) {
      result.append(TITLE_DELIMITER);
      result.append(feedbackModel.getScreenSource());
    }

    //title
    if (StringUtils.isNotBlank(feedbackModel.getTitle())) {
      result.append(TITLE_DELIMITER);
      result.append(feedbackModel.getTitle());
    }

    return result.toString();
  }

  /**
   * The user's text comes first, then three newlines and a block of "Label : value" lines. Unlike
   * the subject, the screen name is written here even when it is blank.
   */
  private String getFormattedDescription() {
    //feedback text
    String formatted = feedbackModel.getDescription();

    //device
    formatted += "\n\n\nDevice : " + deviceDataHelper.getDeviceVersion() + "\n";

    //app version
    formatted += "App version : " + deviceDataHelper.getAppVersion() + "\n";

    //screen process (source)
    formatted += "Screen name : " + feedbackModel.getScreenSource() + "\n";

    //user ID
    formatted += "User id : " + currentUserRepository.getUserId() + "\n";

    return formatted;
  }

  /**
   * Any type outside the three known values falls back to the bug address, so submit always
   * receives one recipient.
   */
  private String getSendToEmail() {
    String type;
    switch (feedbackModel.getType()) {
      case FeedbackContract.FeedbackType.BUG:
        type = "bugs@feedback.example";
        break;
      case FeedbackContract.FeedbackType.IDEA:
        type = "ideas@feedback.example";
        break;
      case FeedbackContract.FeedbackType.STORY:
        type = "truestory@feedback.example";
        break;
      default:
        type = "bugs@feedback.example";
        break;
    }
    return type;
  }
}
