/*
 * Supplies the board list screens' dependencies to Dagger. The activity passed to the constructor
 * backs the ActivityController and ImageUtil it builds. The board service wrapper and login check
 * need no activity. The scope annotations on each provider method let a component keep one
 * instance per binding.
 */
package com.tormero.android.boards.list;

import com.tormero.android.activities.ActivityController;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.boards.service.BoardsServiceWrapper;
import com.tormero.android.boards.service.BoardsServiceWrapper.BoardServiceWrapperImpl;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.UserUtil;

import dagger.Module;
import dagger.Provides;

@Module
@ActivityScope
public class BoardListModule {
    /**
     * Kept for the module's whole life and passed to every ActivityController and ImageUtil built
     * here.
     */
    private BaseTormeRoActivity activity;

    public BoardListModule(BaseTormeRoActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    BoardsServiceWrapper boardsServiceWrapperProvider(){
        return new BoardServiceWrapperImpl();
    }

    @Provides
    @ActivityScope
    ActivityController activityControllerProvider() {
        return new ActivityController(activity);
    }

    @Provides
    @ActivityScope
    UserUtilProvider userUtilProvider() {
        // Each isLoggedIn call delegates to the static UserUtil check at call time, so the scoped
        // provider object itself holds no login state.
        return new UserUtilProvider() {
            @Override
            public boolean isLoggedIn() {
                return UserUtil.isLoggedIn();
            }
        };
    }

    @Provides
    @ActivityScope
    ImageUtil imageUtilProvider() {
        return new ImageUtil(activity);
    }
}
