/*
 * Holds a board parsed into a nested data wrapper and hands it out, returning null when that
 * wrapper is absent.
 */
package com.tormero.android.boards.service.newboardresponse;

import com.tormero.android.dto.boards.Board;

public class BoardResponse {

    private LocalData data;

    public Board getBoard() {
        if (data != null) {
            return data.getBoard();
        }
        return null;
    }

    static class LocalData {
        private Board board;

        private Board getBoard() {
            return board;
        }
    }
}
