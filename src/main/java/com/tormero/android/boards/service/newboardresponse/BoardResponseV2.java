/*
 * Response of the v2 single-board endpoint, exposing the nested board, or null when data is
 * absent.
 */
package com.tormero.android.boards.service.newboardresponse;

import com.tormero.android.dto.boards.Board;

public class BoardResponseV2 {

    private LocalData data;

    public Board getBoard() {
        return data != null ? data.getBoard() : null;
    }

    static class LocalData {

        private Board board;

        private Board getBoard() {
            return board;
        }
    }
}
