/*
 * A Dagger component in the lazy-service scope that depends on the application component and
 * injects LazyServiceContainer instances.
 */
package com.tormero.android.network.dagger;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.LazyServiceScope;
import com.tormero.android.network.LazyServiceContainer;

import dagger.Component;

@LazyServiceScope
@Component(
    dependencies = {
      ApplicationComponent.class,
    })
public interface LazyServiceContainerComponent
{
    void inject(LazyServiceContainer service);
}
