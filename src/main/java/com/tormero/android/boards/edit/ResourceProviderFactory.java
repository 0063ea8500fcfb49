/*
 * Supplies ResourceProvider by calling ApplicationComponent.stringResourceProvider() on every
 * get(), with no caching. A null result throws NullPointerException with the message given. The
 * component and builder fields are stored, but get uses only applicationComponent.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ResourceProviderFactory implements Factory<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    final DaggerBoardEditComponent.Builder builder;
    final DaggerBoardEditComponent component;

    ResourceProviderFactory(DaggerBoardEditComponent component, DaggerBoardEditComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
        // The builder's application component is read once, during initialize. build has already
        // rejected a null value.
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.stringResourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
}
