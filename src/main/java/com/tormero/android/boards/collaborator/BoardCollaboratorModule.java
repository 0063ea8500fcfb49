/*
 * Supplies activity-scoped bindings for the collaborator screen: a boards service wrapper, an
 * activity controller and a screen-name provider, the last two both built around the activity
 * passed to the constructor.
 */
package com.tormero.android.boards.collaborator;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.tracker.ScreenNameProvider;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class BoardCollaboratorModule {
    /**
     * Held so the controller and screen-name providers can build objects tied to this activity;
     * set once in the constructor.
     */
    private BaseTormeRoActivity activity;
    public BoardCollaboratorModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    BoardsServiceWrapper boardsServiceWrapperProvider() {
        return new BoardsServiceWrapper.BoardServiceWrapperImpl();
    }

    @Provides
    @ActivityScope
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }

    @Provides
    @ActivityScope
    ScreenNameProvider screenNameProvider() {
        return new ScreenNameProvider(activity.getAnalyticsScreenName());
    }
}
