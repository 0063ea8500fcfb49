package com.tormero.android.sortfilter;

import com.tormero.android.providers.ActivityCompatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortAndFilterModule_ActivityCompatProviderFactory
        implements Factory<ActivityCompatProvider> {
    private final SortAndFilterModule module;

    public SortAndFilterModule_ActivityCompatProviderFactory(SortAndFilterModule module) {
        this.module = module;
    }

    @Override
    public ActivityCompatProvider get() {
        return Preconditions.checkNotNull(
                module.activityCompatProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityCompatProvider> create(SortAndFilterModule module) {
        return new SortAndFilterModule_ActivityCompatProviderFactory(module);
    }
}
