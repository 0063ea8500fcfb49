/*
 * Feed result wrapping a FeedItem's action tile, taking the tile type from the item's type and the
 * session id from optional search data.
 */
package com.tormero.android.search.results;

import com.tormero.android.dto.SearchData;
import com.tormero.android.search.service.dto.ActionTile;
import com.tormero.android.search.service.dto.FeedItem;

public class ActionTileResult extends SearchResult {

    private ActionTile actionTile;
    private String sessionId;
    private boolean hasBeenSeen;


    /**
     * With null searchData the session id stays null; hasBeenSeen starts false until
     * setHasBeenSeen marks it.
     */
    public ActionTileResult(FeedItem feedItem, SearchData searchData) {
        super(feedItem.getType());
        this.actionTile = feedItem.getActionTile();

        if (searchData != null)
            this.sessionId = searchData.getSearchSessionId();
    }

    public ActionTile getActionTile() {
        return actionTile;
    }

    public String getSessionId() {return sessionId;}

    public boolean hasBeenSeen() {
        return hasBeenSeen;
    }

    public void setHasBeenSeen(boolean hasBeenSeen) {
        this.hasBeenSeen = hasBeenSeen;
    }
}
