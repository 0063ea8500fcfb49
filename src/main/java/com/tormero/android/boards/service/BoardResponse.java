/*
 * Response for board creation, edit, item and membership calls, carrying a full board inside a
 * nested data object. getBoard returns null when that object is missing.
 */
package com.tormero.android.boards.service;

import com.tormero.android.boards.data.FullBoardData;
import com.tormero.android.dto.response.BaseResponse;

public class BoardResponse extends BaseResponse {
    LocalData data;

    public FullBoardData getBoard() {
        return data != null ? data.getBoard() : null;
    }

    private static class LocalData {
        private FullBoardData board;

        public FullBoardData getBoard() {
            return board;
        }
    }
}
