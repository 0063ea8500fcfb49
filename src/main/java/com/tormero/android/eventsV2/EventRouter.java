/*
 * Fans out analytics events and metrics to whichever subscribers were registered, delivering each
 * one on RxJava's IO scheduler so that callers of onEvent and onMetric return without waiting for
 * delivery. The nested Dagger module builds one application-scoped router, registers its event
 * subscribers up front and wraps the router in an EventFactory. Field injection happens only in
 * start, so realtimeAuthenticationContext stays null until start has run.
 */
package com.tormero.android.eventsV2;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.aws.dagger.DaggerAwsComponent;
import com.tormero.android.aws.kinesis.AwsKinesisModule;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.events.AppboyEventTracker;
import com.tormero.android.events.RealtimeAuthenticationContext;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.MetricData;
import com.tormero.android.eventsV2.subscribers.AppboySubscriberV2;
import com.tormero.android.eventsV2.subscribers.AppsFlyerSubscriber;
import com.tormero.android.eventsV2.subscribers.InstabugSubscriber;
import com.tormero.android.eventsV2.subscribers.LeanplumSubscriberV2;
import com.tormero.android.eventsV2.subscribers.interfaces.BranchSubscriberV2;
import com.tormero.android.eventsV2.subscribers.interfaces.EventSubscriber;
import com.tormero.android.eventsV2.subscribers.interfaces.MetricSubscriber;
import com.tormero.android.gating.GateHelper;

import dagger.Provides;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EventRouter {
  /**
   * Filled by the AWS component inside start, not by the Module that constructs the router.
   */
  @Inject
  RealtimeAuthenticationContext realtimeAuthenticationContext;

  /**
   * These are sets, so registering an equal subscriber twice still delivers only once, and HashSet
   * iteration order, not registration order, decides who receives first.
   */
  private Set<EventSubscriber> eventSubscribers = new HashSet<>();
  private Set<MetricSubscriber> metricSubscribers = new HashSet<>();

  public void start(ApplicationComponent applicationComponent) {
    DaggerAwsComponent.builder()
        .applicationComponent(applicationComponent)
        .awsKinesisModule(new AwsKinesisModule())
        .build()
        .inject(this);

    // Must follow inject(this), because the field is null before it.
    realtimeAuthenticationContext.start();
  }

  public void registerEventSubscriber(EventSubscriber eventSubscriber) {
    eventSubscribers.add(eventSubscriber);
  }

  public void registerMetricSubscriber(MetricSubscriber metricSubscriber) {
    metricSubscribers.add(metricSubscriber);
  }

  /**
   * Wraps the event in a one-item Observable; with subscribeOn, the loop below runs later on a
   * worker thread, and every subscriber gets the same instance in turn on that thread.
   */
  public void onEvent(EventData event) {
    // Deliver the event to all subscribers on the IO scheduler.
    Observable.just(event).subscribeOn(Schedulers.io()).subscribe(eventData -> {
          for (EventSubscriber eventSubscriber : eventSubscribers) {
            eventSubscriber.onEvent(eventData);
          }
        }
    );
  }

  /**
   * Follows the same pattern as onEvent, but the Module registers no metric subscriber, so this
   * reaches nobody until someone calls registerMetricSubscriber.
   */
  public void onMetric(MetricData metric) {
    // Deliver the metric to all subscribers on the IO scheduler.
    Observable.just(metric)
        .subscribeOn(Schedulers.io())
        .subscribe(metricData -> {
          for (MetricSubscriber metricSubscriber : metricSubscribers) {
            metricSubscriber.onMetric(metricData);
          }
        });
  }

  @dagger.Module
  public static class Module {

    @ApplicationScope
    @Provides
    public EventRouter eventRouter(LeanplumSubscriberV2 leanplumSubscriber,
                                   AppboySubscriberV2 appboySubscriber,
                                   AppsFlyerSubscriber appsFlyerSubscriber,
                                   BranchSubscriberV2 branchSubscriber,
                                   GateHelper gateHelper) {
      EventRouter eventRouter = new EventRouter();
      eventRouter.registerEventSubscriber(leanplumSubscriber);
      eventRouter.registerEventSubscriber(appboySubscriber);
      eventRouter.registerEventSubscriber(appsFlyerSubscriber);
      eventRouter.registerEventSubscriber(branchSubscriber);
      // The gate is read once here, and because the router is application-scoped, changing the
      // gate later neither adds nor removes the InstabugSubscriber.
      if (gateHelper.isSendFeedbackEnabled()) {
        eventRouter.registerEventSubscriber(new InstabugSubscriber());
      }

      return eventRouter;
    }

    @ApplicationScope
    @Provides
    public EventFactory eventFactory(EventRouter eventRouter) {
      // Receives the same scoped router, so the factory holds the one router instance.
      return new EventFactory(eventRouter);
    }

    @ApplicationScope
    @Provides
    public LeanplumSubscriberV2 leanplumSubscriber() {
      return new LeanplumSubscriberV2();
    }

    @ApplicationScope
    @Provides
    public AppboySubscriberV2 appboySubscriberV2(TormeRoApplication application) {
      // Each call builds a fresh AppboyEventTracker over the application, and scoping keeps this
      // to one per component.
      return new AppboySubscriberV2(new AppboyEventTracker(application));
    }

    @ApplicationScope
    @Provides
    public AppsFlyerSubscriber appsFlyerSubscriber(TormeRoApplication application) {
      return new AppsFlyerSubscriber(application);
    }

    @ApplicationScope
    @Provides
    public BranchSubscriberV2 branchSubscriberV2() {
      return new BranchSubscriberV2();
    }
  }
}
