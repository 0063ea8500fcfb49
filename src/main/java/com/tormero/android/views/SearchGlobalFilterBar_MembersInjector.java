package com.tormero.android.views;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.search.FilterDisplayerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchGlobalFilterBar's two injected fields: the activity and the filter displayer provider.
 */
public final class SearchGlobalFilterBar_MembersInjector implements MembersInjector<SearchGlobalFilterBar> {
  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<FilterDisplayerProvider> filterDisplayerProvider;

  public SearchGlobalFilterBar_MembersInjector(Provider<BaseTormeRoActivity> activityProvider,
      Provider<FilterDisplayerProvider> filterDisplayerProvider) {
    this.activityProvider = activityProvider;
    this.filterDisplayerProvider = filterDisplayerProvider;
  }

  public static MembersInjector<SearchGlobalFilterBar> create(Provider<BaseTormeRoActivity> activityProvider,
      Provider<FilterDisplayerProvider> filterDisplayerProvider) {
    return new SearchGlobalFilterBar_MembersInjector(activityProvider, filterDisplayerProvider);
  }

  @Override
  public void injectMembers(SearchGlobalFilterBar instance) {
    injectActivity(instance, activityProvider.get());
    injectFilterDisplayerProvider(instance, filterDisplayerProvider.get());
  }

  public static void injectActivity(SearchGlobalFilterBar instance, BaseTormeRoActivity activity) {
    instance.activity = activity;
  }

  public static void injectFilterDisplayerProvider(SearchGlobalFilterBar instance,
      FilterDisplayerProvider filterDisplayerProvider) {
    instance.filterDisplayerProvider = filterDisplayerProvider;
  }
}
