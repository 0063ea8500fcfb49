/*
 * Builds the boards UI event from a builder that adds source, board id and share channel to the
 * base UI fields. Getters read the board id and the channel back.
 */
package com.tormero.android.eventsV2.data.event.ui;

import com.tormero.android.utils.StringUtils;

public class BoardsUIEventData extends ClientUIEventData {
    BoardsUIEventData(Builder builder) {
        super("Boards_UI_Event", builder);
        // Source is written only when non-empty, while board id and share channel are written even
        // when null.
        if (StringUtils.isNotEmpty(builder.source)) {
            put("source", builder.source);
        }
        put("board_id", builder.boardId);
        put("share_channel", builder.shareChannel);
    }

    public static class Builder extends ClientUIEventData.Builder {
        String source;
        String boardId;
        String shareChannel;

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setBoardId(String boardId) {
            this.boardId = boardId;
            return this;
        }

        public Builder setShareChannel(String shareChannel) {
            this.shareChannel = shareChannel;
            return this;
        }

        @Override
        public BoardsUIEventData build() {
            return new BoardsUIEventData(this);
        }
    }

    public String getBoardId() {
        return getAsString("board_id");
    }

    public String getShareChannel() {
        return getAsString("share_channel");
    }

    /**
     * An annotation type with no elements that holds string constants under the name Source, so it
     * carries only these values.
     */
    public @interface Source {
        String EDIT_ENABLED = "EditEnabled";
        String VIEW_ONLY = "ViewOnly";
        String POPUP = "Popup";
        String FULLSCREEN = "FullScreen";
    }
}
