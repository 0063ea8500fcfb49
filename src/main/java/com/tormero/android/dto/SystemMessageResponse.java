/*
 * Unwraps a system message response whose payload sits in a nested data object, holding messages,
 * an optional takeover, campaigns and a total. Each top-level getter guards against a missing
 * payload.
 */
package com.tormero.android.dto;

import com.tormero.android.database.campaign.Campaign;
import com.tormero.android.database.systemmessage.SystemMessage;
import com.tormero.android.dto.response.BaseResponse;

import java.util.List;

public class SystemMessageResponse extends BaseResponse {

    /**
     * Null when the response has no data object; the getters then return null for the lists and
     * takeover and 0 for the total.
     */
    Data data;

    public List<SystemMessage> getMessages() {
        return data == null ? null : data.getSystemMessages();
    }

    public int getTotal() {
        return data == null ? 0 : data.getTotal();
    }

    public Takeover getTakeover() {
        return data == null ? null : data.getTakeover();
    }

    public List<Campaign> getCampaigns() {
        return data == null ? null : data.getCampaigns();
    }

    /**
     * Mirrors the JSON data object; any list inside it can still be null even when the data object
     * exists.
     */
    public class Data {
        private List<SystemMessage> messages;
        private Takeover takeover;
        private List<Campaign> campaigns;
        private int total;

        public List<SystemMessage> getSystemMessages() {
            return messages;
        }

        public int getTotal() {
            return total;
        }

        public Takeover getTakeover() {
            return takeover;
        }

        public List<Campaign> getCampaigns() {
            return campaigns;
        }
    }
}
