// Stand-in for the Mivevel fraud/device SDK's MivevelContext (com.mivevel.recon), not served by any registry:
// the settings and transaction entries of one script run.
package com.mivevel.recon;

import android.content.Context;

import java.util.Map;

public class MivevelContext {
    private String sessionId;
    private String[] eventTypes = new String[0];

    public void setApplicationContext(Context applicationContext) {
    }

    public void setCustomerId(String customerId) {
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String userId) {
    }

    public void setRequestEndpoint(String requestEndpoint) {
    }

    public void setEventTypes(String... eventTypes) {
        this.eventTypes = eventTypes;
    }

    public String[] getEventTypes() {
        return eventTypes;
    }

    public void addTransactionEntry(String entityType, String entityId, Map<String, String> attributes) {
    }
}
