/*
 * Provides an activity controller, built on the constructor's activity, and a new board service
 * wrapper for the my-board-list screen. Activity scoping lets the component keep one of each.
 */
package com.tormero.android.boards.myboardlist;

import android.app.Activity;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.boards.service.BoardsServiceWrapper.BoardServiceWrapperImpl;
import com.tormero.android.dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class MyBoardListModule {
    /**
     * Unlike the board list module, this takes any Activity, because only ActivityController uses
     * it.
     */
    private Activity activity;

    public MyBoardListModule(Activity activity){
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }

    @Provides
    @ActivityScope
    BoardsServiceWrapper boardServiceWrapperProvider() {
        return new BoardServiceWrapperImpl();
    }

}
