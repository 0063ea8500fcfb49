/*
 * Assembles the object graph for ItemDetailActivity. The Builder collects an AdHelperModule and a
 * MonolithNetworkComponent, build checks that both are present, and initialize wires the providers
 * in dependency order. EventManager, GateHelper and Gson are fetched from the network component on
 * each request. The four ad-related objects are wrapped in DoubleCheck, so each is created once
 * per component and then shared. inject passes the activity to a members injector holding the
 * event manager and ad helper providers.
 */
package com.tormero.android.dagger;

import com.google.gson.Gson;
import com.tormero.android.activities.ItemDetailActivity;
import com.tormero.android.activities.ItemDetailActivity_MembersInjector;
import com.tormero.android.ads.AdAdapterProvider;
import com.tormero.android.ads.AdConfigurationHelper;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.AdHelper.AdHelperModule;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdAdapterProviderFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdConfigurationHelperFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_AdLocalAssetProviderFactory;
import com.tormero.android.ads.AdHelper_AdHelperModule_GetAdHelperFactory;
import com.tormero.android.ads.config.LocalAssetsAdConfigProvider;
import com.tormero.android.events.EventManager;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.dagger.MonolithNetworkComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerItemDetailComponent implements ItemDetailComponent {
  private Provider<EventManager> eventManagerProvider;

  private Provider<GateHelper> gateHelperProvider;

  private Provider<Gson> exposeGsonProvider;

  private Provider<LocalAssetsAdConfigProvider> adLocalAssetProvider;

  private Provider<AdConfigurationHelper> adConfigurationHelperProvider;

  private Provider<AdAdapterProvider> adAdapterProvider;

  private Provider<AdHelper> getAdHelperProvider;

  private MembersInjector<ItemDetailActivity> itemDetailActivityMembersInjector;

  /**
   * Callers reach this through builder().build(), which is where missing parts are reported.
   */
  DaggerItemDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after every provider it takes as an argument. Reordering would pass a
   * still-null field; for example, adConfigurationHelperProvider needs gateHelperProvider and
   * adLocalAssetProvider already assigned.
   */
  private void initialize(final Builder builder) {
    // These three factories read builder.monolithNetworkComponent in their constructors, so it
    // must be set before initialize runs, which build guarantees.
    this.eventManagerProvider = new ItemDetailEventManagerFactory(this, builder);
    this.gateHelperProvider = new ItemDetailGateHelperFactory(this, builder);
    this.exposeGsonProvider = new ItemDetailGsonFactory(this, builder);
    // DoubleCheck keeps the first value created, so every later get on this component returns the
    // same LocalAssetsAdConfigProvider.
    this.adLocalAssetProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdLocalAssetProviderFactory.create(
                builder.adHelperModule, exposeGsonProvider));
    this.adConfigurationHelperProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdConfigurationHelperFactory.create(
                builder.adHelperModule, gateHelperProvider, adLocalAssetProvider));
    this.adAdapterProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_AdAdapterProviderFactory.create(
                builder.adHelperModule, gateHelperProvider));
    // The AdHelper is built from the same cached config and adapter providers, so it sees the same
    // objects as any other consumer in this component.
    this.getAdHelperProvider =
        DoubleCheck.provider(
            AdHelper_AdHelperModule_GetAdHelperFactory.create(
                builder.adHelperModule,
                gateHelperProvider,
                adConfigurationHelperProvider,
                adAdapterProvider));
    // The injector holds providers, not values, so nothing ad-related is built until inject runs.
    this.itemDetailActivityMembersInjector =
        ItemDetailActivity_MembersInjector.create(eventManagerProvider, getAdHelperProvider);
  }

  @Override
  public void inject(ItemDetailActivity activity) {
    // Calling inject on several activities from one component reuses the cached AdHelper but asks
    // the network component for an EventManager again.
    itemDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    AdHelperModule adHelperModule;

    MonolithNetworkComponent monolithNetworkComponent;

    Builder() {}

    /**
     * The setters reject null at once, so these checks only catch a setter that was never called.
     */
    public ItemDetailComponent build() {
      if (adHelperModule == null) {
        throw new IllegalStateException(AdHelperModule.class.getCanonicalName() + " must be set");
      }
      if (monolithNetworkComponent == null) {
        throw new IllegalStateException(
            MonolithNetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemDetailComponent(this);
    }

    public Builder adHelperModule(AdHelperModule adHelperModule) {
      this.adHelperModule = Preconditions.checkNotNull(adHelperModule);
      return this;
    }

    public Builder monolithNetworkComponent(
        MonolithNetworkComponent monolithNetworkComponent) {
      this.monolithNetworkComponent = Preconditions.checkNotNull(monolithNetworkComponent);
      return this;
    }
  }
}
