/*
 * Supplies EventManager by asking ApplicationComponent on every get(), without caching. A null
 * result throws NullPointerException with the message given. get reads only applicationComponent,
 * although the component and the builder are also kept.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.events.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

class EventManagerFactory implements Factory<EventManager> {
    private final ApplicationComponent applicationComponent;

    final DaggerBoardEditComponent.Builder builder;
    final DaggerBoardEditComponent component;

    EventManagerFactory(DaggerBoardEditComponent component, DaggerBoardEditComponent.Builder builder) {
        this.component = component;
        this.builder = builder;
        // The application component is captured once, here. Because build checks it first, it is
        // non-null by this point.
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public EventManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.eventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
}
