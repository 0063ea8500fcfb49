/*
 * Wraps a page of chat data: a list of messages plus string-keyed maps of users, items and buy
 * requests, prev and next strings, block state, a discussion thread, suggested messages and visual
 * tags. Each public getter returns null when data is missing and otherwise hands back the stored
 * field as is. Callers must therefore handle null at two levels: the missing data object and any
 * individual field.
 */
package com.tormero.android.dto.response;

import com.tormero.android.chat.data.ChatSuggestedMessage;
import com.tormero.android.dto.Blocked;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.ChatServiceMessage;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.VisualTag;
import com.tormero.android.myoffers.dto.Discussion;

import java.util.List;
import java.util.Map;

public class ChatServiceMessagesResponse extends BaseResponse {
    Data data;

    public List<ChatServiceMessage> getMessages() {
        return data != null ? data.getMessages() : null;
    }

    public Map<String, Item> getItems() {
        return data != null ? data.getItemMap() : null;
    }

    /**
     * Lower-case name as it stands; returns the users map keyed by string, or null.
     */
    public Map<String, Person> getusers() {
        return data != null ? data.getUserMap() : null;
    }

    public Map<String, BuyRequest> getBuyRequestMap() {
        return data != null ? data.getBuyRequestMap() : null;
    }

    public String getPrev() {
        return data != null ? data.getPrev() : null;
    }

    public String getNext() {
        return data != null ? data.getNext() : null;
    }

    public Blocked getBlocked() {
        return data != null ? data.getBlocked() : null;
    }

    /**
     * Reads the field named thread, so the discussion is stored under that name rather than under
     * discussion.
     */
    public Discussion getDiscussion() {
        return data != null ? data.getDiscussion() : null;
    }

    public List<ChatSuggestedMessage> getSuggestedMessages() {
        return data != null ? data.getSuggestedMessages() : null;
    }

    public List<VisualTag> getVisualTags() {
        return this.data != null ? this.data.getVisualTags() : null;
    }

    /**
     * Static nested holder; each getter returns its field directly, and any field can be null
     * independently of the others.
     */
    private static class Data {
        private List<ChatServiceMessage> messages;
        private List<ChatSuggestedMessage> suggestedMessages;
        private Map<String, Person> users;
        private Map<String, Item> items;
        private Map<String, BuyRequest> buyRequests;
        private Blocked blocked;
        private String prev;
        private String next;
        private Discussion thread;
        private List<VisualTag> visualTags;

        public List<ChatServiceMessage> getMessages() {
            return messages;
        }

        public List<ChatSuggestedMessage> getSuggestedMessages() {
            return suggestedMessages;
        }

        public Blocked getBlocked() {
            return blocked;
        }

        public String getPrev() {
            return prev;
        }

        public String getNext() {
            return next;
        }

        public Map<String, Person> getUserMap() {
            return users;
        }

        public Map<String, Item> getItemMap() {
            return items;
        }

        public Map<String, BuyRequest> getBuyRequestMap() {
            return buyRequests;
        }

        public Discussion getDiscussion() {
            return thread;
        }

        public List<VisualTag> getVisualTags() {
            return this.visualTags;
        }
    }
}
