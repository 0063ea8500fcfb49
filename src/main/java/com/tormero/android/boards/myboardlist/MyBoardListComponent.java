/*
 * Declares an activity-scoped component that combines ApplicationComponent with MyBoardListModule
 * to inject a MyBoardListPresenter.
 */
package com.tormero.android.boards.myboardlist;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = MyBoardListModule.class
)
public interface MyBoardListComponent {
    void inject(MyBoardListPresenter myBoardListPresenter);
}
