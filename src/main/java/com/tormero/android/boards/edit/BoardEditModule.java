/*
 * Dagger module that supplies the edit screen's service wrapper, activity controller and screen
 * name provider, all built around the activity passed in. The first two are activity-scoped and
 * shared within one component.
 */
package com.tormero.android.boards.edit;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.boards.service.BoardsServiceWrapper$BoardServiceWrapperImpl;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.tracker.ScreenNameProvider;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class BoardEditModule {
    private BaseTormeRoActivity activity;

    public BoardEditModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    BoardsServiceWrapper boardsServiceWrapperProvider() {
        // Creates a new implementation each time the module is asked, though the scope caches one
        // per component.
        return new BoardsServiceWrapper$BoardServiceWrapperImpl();
    }

    @Provides
    @ActivityScope
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }

    /**
     * Not scoped, so each request builds a new provider using the activity's analytics name.
     */
    @Provides
    ScreenNameProvider screenNameProvider() {
        return new ScreenNameProvider(activity.getAnalyticsScreenName());
    }

}
