package com.tormero.android.views;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.search.FilterDisplayerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SearchContextFilterBar's two injected fields: the activity and the filter displayer provider.
 */
public final class SearchContextFilterBar_MembersInjector implements MembersInjector<SearchContextFilterBar> {
  private final Provider<BaseTormeRoActivity> activityProvider;

  private final Provider<FilterDisplayerProvider> filterDisplayerProvider;

  public SearchContextFilterBar_MembersInjector(Provider<BaseTormeRoActivity> activityProvider,
      Provider<FilterDisplayerProvider> filterDisplayerProvider) {
    this.activityProvider = activityProvider;
    this.filterDisplayerProvider = filterDisplayerProvider;
  }

  public static MembersInjector<SearchContextFilterBar> create(Provider<BaseTormeRoActivity> activityProvider,
      Provider<FilterDisplayerProvider> filterDisplayerProvider) {
    return new SearchContextFilterBar_MembersInjector(activityProvider, filterDisplayerProvider);
  }

  @Override
  public void injectMembers(SearchContextFilterBar instance) {
    injectActivity(instance, activityProvider.get());
    injectFilterDisplayerProvider(instance, filterDisplayerProvider.get());
  }

  public static void injectActivity(SearchContextFilterBar instance, BaseTormeRoActivity activity) {
    instance.activity = activity;
  }

  public static void injectFilterDisplayerProvider(SearchContextFilterBar instance,
      FilterDisplayerProvider filterDisplayerProvider) {
    instance.filterDisplayerProvider = filterDisplayerProvider;
  }
}
