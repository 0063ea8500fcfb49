/*
 * Builds the API request event Api_Save_Event for saving an item to a board, adding the response
 * status, an optional error code, the board id and the item id to the map; the getters read the
 * ids back.
 */
package com.tormero.android.eventsV2.data.event.business;

import com.tormero.android.eventsV2.data.event.business.api.APIRequestEventData;
import com.tormero.android.utils.StringUtils;

public class SaveToBoardAPIRequestEventData extends APIRequestEventData {

    SaveToBoardAPIRequestEventData(SaveToBoardAPIRequestEventData.Builder builder) {
        super("Api_Save_Event", builder);
    }

    public long getItemId() {
        return getAsLong("item_id");
    }

    public String getBoardId(){
        return getAsString("board_id");
    }

    public static class Builder extends APIRequestEventData.Builder {
        protected long itemId;
        protected String boardId;

        public Builder() {
            super();
        }

        public SaveToBoardAPIRequestEventData.Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public SaveToBoardAPIRequestEventData.Builder setBoardId(String boardId) {
            this.boardId = boardId;
            return this;
        }

        @Override
        public SaveToBoardAPIRequestEventData build() {
            SaveToBoardAPIRequestEventData data =
                    new SaveToBoardAPIRequestEventData(this);
            data.put("status", apiResponseStatus);
            // code is added only when StringUtils.isNotEmpty accepts the error code, while status
            // is always put.
            if(StringUtils.isNotEmpty(apiResponseErrorCode)) {
                data.put("code", apiResponseErrorCode);
            }
            // A null board id is skipped by the String put; item_id is always present and is 0
            // when unset, which keeps getItemId's unboxing from failing on built data.
            data.put("board_id", boardId);
            data.put("item_id", itemId);
            return data;
        }
    }

}
