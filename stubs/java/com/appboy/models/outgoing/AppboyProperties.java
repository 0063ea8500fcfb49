// Stand-in for Appboy's AppboyProperties (com.appboy.models.outgoing.AppboyProperties), not served by any registry:
// event properties kept in a JSON object.
package com.appboy.models.outgoing;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyProperties {
    private final JSONObject properties = new JSONObject();

    public AppboyProperties addProperty(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JSONObject forJsonPut() {
        return properties;
    }
}
