/*
 * Builds activity-level objects for Dagger from the BaseTormeRoActivity and referrer passed to the
 * constructor. The activity binding feeds LifecycleOwner, ActivityController, ServiceController
 * and FeedbackHelper. ActivityController in turn feeds both Navigator and ActionPathController, so
 * resolving ActionPathController first builds a BottomNavigator. Every provider carries
 * @ActivityScope, so a component using this module hands out one shared instance per binding.
 */
package com.tormero.android.dagger;

import androidx.lifecycle.LifecycleOwner;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.feedback.FeedbackHelper;
import com.tormero.android.navigation.ActionBarHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.navigation.bottom.BottomNavigator;
import com.tormero.android.network.AttributionProvider;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;
import com.tormero.android.service.ServiceController;
import com.tormero.android.uri.ActionPathController;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseTormeRoActivityModule {
  /**
   * Set once in the constructor and read later by the providers; the activity here is the same
   * object the BaseTormeRoActivity binding returns.
   */
  private BaseTormeRoActivity activity;
  private String referrer;

  public BaseTormeRoActivityModule(BaseTormeRoActivity activity, String referrer) {
    this.activity = activity;
    this.referrer = referrer;
  }

  @ActivityScope
  @Provides
  public BaseTormeRoActivity BaseTormeRoActivity() {
    return activity;
  }

  /**
   * Returns the same activity object, exposed under the LifecycleOwner type.
   */
  @ActivityScope
  @Provides
  public LifecycleOwner lifecycleOwner(BaseTormeRoActivity activity) {
    return activity;
  }

  /**
   * Pairs the activity with the referrer stored at construction.
   */
  @ActivityScope
  @Provides
  public ActivityController activityController(BaseTormeRoActivity activity) {
    return new ActivityController(activity, referrer);
  }

  @ActivityScope
  @Provides
  public ServiceController serviceController(BaseTormeRoActivity activity) {
    return new ServiceController(activity);
  }

  @ActivityScope
  @Provides
  public ActionPathController actionPathController(
      ActivityController activityController,
      Navigator navigator,
      AttributionProvider attributionProvider,
      CurrentUserRepository currentUserRepository) {
    return new ActionPathController(
        activityController, navigator, attributionProvider, currentUserRepository);
  }

  @ActivityScope
  @Provides
  public Navigator navigator(
      ActivityController activityController,
      EventRouter eventRouter,
      UnseenNotificationCountManager unseenNotificationCountManager,
      AttributionProvider attributionProvider,
      CurrentUserRepository currentUserRepository) {
    // One ResourceProvider is shared by the ActionBarHelper and the BottomNavigator; it wraps the
    // activity field, not an injected parameter.
    ResourceProvider.Impl resourceProvider = new ResourceProvider.Impl(activity);
    return new BottomNavigator(
        activity,
        new ActionBarHelper(resourceProvider),
        resourceProvider,
        activityController,
        eventRouter,
        unseenNotificationCountManager,
        attributionProvider,
        currentUserRepository);
  }

  /**
   * Uses the activity field and a Picasso from the graph; GenericDialogDisplayer.Impl is returned
   * under its GenericDialogDisplayer type.
   */
  @ActivityScope
  @Provides
  GenericDialogDisplayer
      genericDialogDisplayerProvider(Picasso picasso) {
    return new GenericDialogDisplayer.Impl(activity, picasso);
  }

  @ActivityScope
  @Provides
  FeedbackHelper feedbackHelperProvider(BaseTormeRoActivity baseTormeRoActivity) {
    return new FeedbackHelper(baseTormeRoActivity);
  }
}
