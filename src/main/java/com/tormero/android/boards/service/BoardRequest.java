/*
 * Request body for creating or editing a board, where description starts empty and isPublic starts
 * false.
 */
package com.tormero.android.boards.service;

public class BoardRequest {
    private String description = "";
    private String name;
    private boolean isPublic = false;

    public BoardRequest(String name) {
        this.name = name;
    }

}
