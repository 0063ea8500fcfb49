/*
 * Supplies one BoardInfoModel that outlives single activities by keeping it in a static field.
 * Constructing the module for a BoardDetailActivity whose board id differs from the cached model's
 * drops the cache, so the next provide call creates a fresh model.
 */
package com.tormero.android.boards.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.boards.BoardInfoModel;
import com.tormero.android.boards.boarddetail.BoardDetailActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ObjectUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class BoardDetailModule {

    /**
     * Being static, this is shared by all module instances and is replaced only after the
     * constructor resets it.
     */
    private static BoardInfoModel boardInfoModel = null;

    public BoardDetailModule(BaseTormeRoActivity activity) {
        // Only a detail screen resets the cache. With board A cached, opening detail for B clears
        // it, while other activities keep A's model.
        if (boardInfoModel != null && activity instanceof BoardDetailActivity) {
            BundleWrapper wrapper = new BundleWrapper(activity.getIntent().getExtras());
            String boardId = wrapper.getString("BoardDetailConstants::BoardId");

            if (ObjectUtils.notEqual(boardId, boardInfoModel.getBoardId())) {
                boardInfoModel = null;
            }
        }
    }

    @Provides
    @ActivityScope
    BoardInfoModel boardInfoModel() {
        if (boardInfoModel == null) {
            boardInfoModel = new BoardInfoModel();
        }

        return boardInfoModel;
    }
}
