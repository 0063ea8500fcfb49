/*
 * Declares the per-screen graph for enabling shipping on an item. It combines the base activity
 * module and the screen module, draws shared objects from ApplicationComponent, and fills the
 * fields of the activity and its presenter.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.shipping.activities.EnableShippingItemActivity;
import com.tormero.android.shipping.presenters.EnableShippingItemPresenter;

import dagger.Component;

@ActivityScope
@Component(
    modules = {
        BaseTormeRoActivityModule.class,
        EnableShippingItemModule.class
    },
    dependencies = ApplicationComponent.class
)
public interface EnableShippingItemComponent {

  void inject(EnableShippingItemActivity activity);

  void inject(EnableShippingItemPresenter presenter);
}
