/*
 * Activity-scoped Dagger component that takes bindings from ApplicationComponent and
 * BoardDetailModule and injects them into BoardDetailPresenter.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = BoardDetailModule.class)
@ActivityScope
public interface BoardDetailComponent {
    void inject(BoardDetailPresenter boardDetailPresenter);
}
