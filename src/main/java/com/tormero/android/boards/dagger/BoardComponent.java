/*
 * Activity-scoped Dagger component for the board list, creation, edit and expanded list targets.
 * It draws shared bindings from ApplicationComponent and BaseTormeRoActivityModule. Each inject
 * method fills the @Inject fields of one target type; BoardCreationPresenter calls it from its own
 * constructor.
 */
package com.tormero.android.boards.dagger;

import com.tormero.android.boards.boardedit.BoardEditActivity;
import com.tormero.android.boards.creation.BoardCreationActivity;
import com.tormero.android.boards.creation.BoardCreationPresenter;
import com.tormero.android.boards.list.BoardListPresenter;
import com.tormero.android.boards.list.expanded.BoardExpandedListActivity;
import com.tormero.android.boards.list.expanded.BoardExpandedListPresenter;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@Component(modules = {BaseTormeRoActivityModule.class}, dependencies = {ApplicationComponent.class})
@ActivityScope
public interface BoardComponent {

    void inject(BoardCreationPresenter target);
    void inject(BoardListPresenter target);
    void inject(BoardCreationActivity target);
    void inject(BoardExpandedListActivity target);
    // BoardEditActivity can also be injected through BoardDetailComponent, which adds the
    // BoardInfoModel binding.
    void inject(BoardEditActivity target);
    void inject(BoardExpandedListPresenter presenter);

}
