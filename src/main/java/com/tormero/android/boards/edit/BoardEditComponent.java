/*
 * Dagger component for the board edit screen, built from the application component and
 * BoardEditModule and scoped to one activity.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {BoardEditModule.class})
public interface BoardEditComponent {
    void inject(BoardEditPresenter boardEditPresenter);
}
