// Stand-in for the Mivevel fraud/device SDK's MivevelContext (com.mivevel.recon), not served by any registry:
// the settings and transaction entries of one script run.
package com.mivevel.recon;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MivevelContext {
    private Context applicationContext;
    private String customerId;
    private String sessionId;
    private String userId;
    private String requestEndpoint;
    private String[] eventTypes = new String[0];
    private final List<Object[]> transactionEntries = new ArrayList<>();

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRequestEndpoint(String requestEndpoint) {
        this.requestEndpoint = requestEndpoint;
    }

    public void setEventTypes(String... eventTypes) {
        this.eventTypes = eventTypes;
    }

    public String[] getEventTypes() {
        return eventTypes;
    }

    public void addTransactionEntry(String entityType, String entityId, Map<String, String> attributes) {
        transactionEntries.add(new Object[]{entityType, entityId, attributes});
    }
}
