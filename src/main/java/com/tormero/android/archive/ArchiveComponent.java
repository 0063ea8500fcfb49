package com.tormero.android.archive;

import com.tormero.android.activities.MyArchivedOffersActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

/**
 * Activity-scoped. The MyArchivedOffersActivity bindings beyond BaseTormeRoActivityModule must
 * come from what ApplicationComponent exposes.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = {BaseTormeRoActivityModule.class})
public interface ArchiveComponent {
  void inject(MyArchivedOffersActivity activity);
}
