/*
 * A component that injects MessageIntentService from ApplicationComponent bindings, under
 * ServiceScope.
 */
package com.tormero.android.dagger;

import com.tormero.android.chat.services.MessageIntentService;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class)
@ServiceScope
public interface MessageIntentServiceComponent {
  void inject(MessageIntentService messageIntentService);
}
