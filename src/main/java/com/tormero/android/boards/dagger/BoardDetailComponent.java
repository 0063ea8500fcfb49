/*
 * Activity-scoped component for the board detail, edit and collaborator screens. Besides the base
 * activity module and ApplicationComponent, it includes BoardDetailModule, so each target here can
 * receive the BoardInfoModel held by that module.
 */
package com.tormero.android.boards.dagger;

import com.tormero.android.boards.BaseBoardInfoViewModel;
import com.tormero.android.boards.BoardInfoModel;
import com.tormero.android.boards.boarddetail.BoardDetailActivity;
import com.tormero.android.boards.boardedit.BoardEditActivity;
import com.tormero.android.boards.boardedit.BoardEditDisplayer;
import com.tormero.android.boards.collaborator.BoardCollaboratorActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;

import dagger.Component;

@Component(modules = {BaseTormeRoActivityModule.class, BoardDetailModule.class}, dependencies = {ApplicationComponent.class})
@ActivityScope
public interface BoardDetailComponent {

    // View models and plain models are injected as well as activities, so they read the same
    // BoardInfoModel directly.
    void inject(BaseBoardInfoViewModel target);
    void inject(BoardInfoModel target);
    void inject(BoardDetailActivity target);
    void inject(BoardEditActivity target);
    void inject(BoardEditDisplayer target);
    void inject(BoardCollaboratorActivity target);
}
