/*
 * Injects an EventManager and an AdHelper into an ItemDetailActivity by writing its two fields
 * from two providers. The create method builds an injector that holds both providers,
 * injectMembers fills both fields at once, and the static inject methods each set a single field.
 */
package com.tormero.android.activities;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.events.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemDetailActivity_MembersInjector implements MembersInjector<ItemDetailActivity> {
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<AdHelper> adHelperProvider;

  public ItemDetailActivity_MembersInjector(Provider<EventManager> eventManagerProvider, Provider<AdHelper> adHelperProvider) {  
      // These checks run only when assertions are enabled, so otherwise a null provider is stored
      // and fails only when get() is first called.
      assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;  
      assert adHelperProvider != null;
    this.adHelperProvider = adHelperProvider;  
  }

  @Override
  public final void injectMembers(ItemDetailActivity instance) {  
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Both values are taken from the providers on each injection, not when the injector is built.
    instance.eventManager = eventManagerProvider.get();  
    instance.adHelper = adHelperProvider.get();  
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance for null.
   */
  public static void injectEventManager(ItemDetailActivity instance, Provider<EventManager> eventManagerProvider) {  
    instance.eventManager = eventManagerProvider.get();  
  }

  public static void injectAdHelper(ItemDetailActivity instance, Provider<AdHelper> adHelperProvider) {  
    instance.adHelper = adHelperProvider.get();  
  }

  public static MembersInjector<ItemDetailActivity> create(Provider<EventManager> eventManagerProvider, Provider<AdHelper> adHelperProvider) {  
    return new ItemDetailActivity_MembersInjector(eventManagerProvider, adHelperProvider);
  }
}
