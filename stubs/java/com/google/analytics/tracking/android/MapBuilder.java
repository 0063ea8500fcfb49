// Stand-in for Google Analytics v3 (com.google.analytics.tracking.android), not served by any registry:
// builds the parameter map of a hit.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<>();

    public static MapBuilder createAppView() {
        MapBuilder builder = new MapBuilder();
        builder.map.put("&t", "appview");
        return builder;
    }

    public Map<String, String> build() {
        return new HashMap<>(map);
    }
}
