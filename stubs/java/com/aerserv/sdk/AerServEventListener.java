// Stand-in for the AerServ SDK (com.aerserv.sdk), not served by any registry:
// receives a placement's events.
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}
