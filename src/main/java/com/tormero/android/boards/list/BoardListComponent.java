/*
 * Declares an activity-scoped Dagger component that draws on ApplicationComponent and
 * BoardListModule to fill the injected fields of the board list and expanded board list
 * presenters.
 */
package com.tormero.android.boards.list;

import com.tormero.android.boards.list.expanded.BoardExpandedListPresenter;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;

import dagger.Component;

/**
 * One instance of this component holds one copy of each activity-scoped binding.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class,
        modules = BoardListModule.class)
public interface BoardListComponent {
    void inject(BoardListPresenter boardListPresenter);
    void inject(BoardExpandedListPresenter boardExpandedListPresenter);
}
