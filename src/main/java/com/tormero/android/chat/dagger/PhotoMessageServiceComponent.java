/*
 * Declares a service-scoped injector that fills a PhotoMessageService from objects the application
 * component exposes.
 */
package com.tormero.android.chat.dagger;

import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = {ApplicationComponent.class})
public interface PhotoMessageServiceComponent {
  void inject(PhotoMessageService service);
}
