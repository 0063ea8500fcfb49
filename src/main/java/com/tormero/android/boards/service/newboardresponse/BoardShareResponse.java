/*
 * Pairs the edit and read-only link responses so that both links can be read from one object.
 */
package com.tormero.android.boards.service.newboardresponse;

import com.tormero.android.boards.data.Link;
import com.tormero.android.boards.service.LinkResponse;

public class BoardShareResponse {
    private LinkResponse editResponse;
    private LinkResponse readOnlyResponse;

    public BoardShareResponse(LinkResponse editResponse, LinkResponse readOnlyResponse) {
        this.editResponse = editResponse;
        this.readOnlyResponse = readOnlyResponse;
    }

    /**
     * Returns null if the edit response is missing or isSuccess is false, so a failed call looks
     * the same as no link.
     */
    public Link getEditLink() {
        return editResponse != null && editResponse.isSuccess() ? editResponse.getLink() : null;
    }

    /**
     * Checked independently of the edit link, so one link may be present while the other is null.
     */
    public Link getReadOnlyLink() {
        return readOnlyResponse != null && readOnlyResponse.isSuccess() ? readOnlyResponse.getLink() : null;
    }

}
