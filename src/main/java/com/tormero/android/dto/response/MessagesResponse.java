/*
 * Exposes a message list and a blocked-status object from "data". Each getter returns null when
 * data is absent.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Blocked;
import com.tormero.android.dto.Message;

import java.util.List;

public class MessagesResponse extends BaseResponse {
    LocalData data;

    public List<Message> getMessages() {
        return data != null ? data.getMessages() : null;
    }

    public Blocked getBlocked() {
        return data != null ? data.getBlocked() : null;
    }

    /**
     * This class is private, so its fields can be reached only through this response. Its getters
     * return the stored references.
     */
    private class LocalData {
        List<Message> messages;
        Blocked blocked;

        public List<Message> getMessages() {
            return messages;
        }

        public Blocked getBlocked() {
            return blocked;
        }
    }
}
