/*
 * Dagger component for the share screen that takes its bindings from ApplicationComponent and
 * injects members into BoardSharePresenter.
 */
package com.tormero.android.boards.share;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class)
public interface BoardShareComponent {
    void inject(BoardSharePresenter presenter);
}
