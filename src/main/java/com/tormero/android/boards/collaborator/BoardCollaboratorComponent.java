/*
 * Declares the activity-scoped injector for the collaborator presenter, built from
 * BoardCollaboratorModule plus bindings exposed by ApplicationComponent.
 */
package com.tormero.android.boards.collaborator;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@Component(modules = {BoardCollaboratorModule.class}, dependencies = ApplicationComponent.class)
@ActivityScope
public interface BoardCollaboratorComponent {
    void inject(BoardCollaboratorPresenter presenter);
}
