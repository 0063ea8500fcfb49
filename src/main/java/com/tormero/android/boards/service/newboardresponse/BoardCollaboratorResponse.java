/*
 * Response of the v2 collaborators endpoint, with the collaborators nested under data.
 * getCollaborators returns null if data is absent. Unlike BoardResponse, it does not extend
 * BaseResponse.
 */
package com.tormero.android.boards.service.newboardresponse;

import com.tormero.android.dto.boards.Collaborators;

public class BoardCollaboratorResponse {

    private LocalData data;

    public Collaborators getCollaborators() {
        return data != null ? data.getCollaborators() : null;
    }

    private static class LocalData {

        private Collaborators collaborators;

        private Collaborators getCollaborators() {
            return collaborators;
        }
    }
}
