/*
 * Body for addUserToBoard, carrying the share link in the field linkId.
 */
package com.tormero.android.boards.service;

public class JoinBoardRequest {

    private String linkId;

    public JoinBoardRequest(String boardShareLink) {
        linkId = boardShareLink;
    }

}
