/*
 * Wraps a board list response whose boards and next-page key sit inside a nested data object, and
 * returns null from both getters when that object is absent.
 */
package com.tormero.android.boards.service;

import com.tormero.android.boards.data.BoardSummary;

import java.util.List;

public class BoardListResponse {
    LocalData data;

    public List<BoardSummary> getBoards() {
        return data != null ? data.getBoards() : null;
    }

    public String getNextKey() {
        return data != null ? data.getNextKey() : null;
    }

    private static class LocalData {
        private List<BoardSummary> boards;
        private String nextKey;

        public List<BoardSummary> getBoards() {
            return boards;
        }

        public String getNextKey() {
            return nextKey;
        }
    }
}
