// Stand-in for the Mivevel fraud/device SDK's MivevelScript (com.mivevel.recon), not served by any registry:
// collects nothing and sends nothing; the device id it hands back is derived from the context's session id.
package com.mivevel.recon;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MivevelScript {
    private static final MivevelScript INSTANCE = new MivevelScript();

    public interface ScriptCompletionHandler {
        void onComplete(Map<String, Object> result);
    }

    public static MivevelScript getInstance() {
        return INSTANCE;
    }

    public void execute(MivevelContext context) {
        Log.d("MivevelScript", "event " + String.join(",", context.getEventTypes()));
    }

    public void getDeviceId(MivevelContext context, ScriptCompletionHandler handler) {
        Map<String, Object> result = new HashMap<>();
        if (context.getSessionId() != null) {
            result.put("device_id",
                    UUID.nameUUIDFromBytes(context.getSessionId().getBytes(StandardCharsets.UTF_8)).toString());
        }
        handler.onComplete(result);
    }
}
