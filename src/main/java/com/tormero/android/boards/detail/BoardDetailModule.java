/*
 * Supplies the board-detail screen's per-activity objects from the one activity given to the
 * constructor: a new boards service wrapper, an ActivityController around that activity, and a
 * ScreenNameProvider seeded with the activity's analytics screen name. Every provider method is
 * marked @ActivityScope, so a component using this module keeps one instance of each per scope.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.boards.service.BoardsServiceWrapper.BoardServiceWrapperImpl;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.tracker.ScreenNameProvider;

import dagger.Module;
import dagger.Provides;

@ActivityScope
@Module
public class BoardDetailModule {

    /**
     * Shared by the controller and screen-name providers; it must be non-null before either is
     * called.
     */
    private BaseTormeRoActivity activity;

    public BoardDetailModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    BoardsServiceWrapper boardsServiceWrapperProvider() {
        return new BoardServiceWrapperImpl();
    }

    @ActivityScope
    @Provides
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }

    @ActivityScope
    @Provides
    ScreenNameProvider screenNameProvider() {
        // The screen name is read from the activity when this method runs, not when the module is
        // built.
        return new ScreenNameProvider(activity.getAnalyticsScreenName());
    }
}
