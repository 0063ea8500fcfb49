/*
 * Declares the activity-scoped component for the prompted item actions screen, built from the
 * application component and two modules, with one inject method each for the screen's activity and
 * its presenter.
 */
package com.tormero.android.promptedactions.prompteditemactions.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsActivity;
import com.tormero.android.promptedactions.prompteditemactions.PromptedItemActionsPresenter;

import dagger.Component;

@ActivityScope
@Component(dependencies = { ApplicationComponent.class },
    modules = { BaseTormeRoActivityModule.class, PromptedItemActionsModule.class })
public interface PromptedItemActionsComponent {
  void inject(PromptedItemActionsActivity promptedItemActionsActivity);

  void inject(PromptedItemActionsPresenter promptedItemActionsPresenter);
}
