/*
 * Declares the activity-scoped injector for the creation presenter, combining BoardCreationModule
 * with bindings from ApplicationComponent.
 */
package com.tormero.android.boards.creation;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@Component(modules = {BoardCreationModule.class}, dependencies = ApplicationComponent.class)
@ActivityScope
public interface BoardCreationComponent {
    void inject(BoardCreationPresenter presenter);
}
