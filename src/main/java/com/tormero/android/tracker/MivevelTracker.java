/*
 * Reports signup and item-post events to the Mivevel recon library. Each public method builds a
 * fresh MivevelContext through getMivevelContext, sets one event type and one transaction entry,
 * then hands it to the shared MivevelScript instance. Any Throwable is logged and swallowed, so
 * tracking never passes an error back to the caller.
 */
package com.tormero.android.tracker;

import android.content.Context;

import com.tormero.android.utils.AndroidIdHelper;
import com.dalrevo.android.utils.LogHelper;
import com.mivevel.recon.MivevelContext;
import com.mivevel.recon.MivevelScript;

/**
 * Handles triggering and relaying events to Mivevel.
 */
public class MivevelTracker {

    private static final String EVENT_TYPE_SIGNUP = "signup";
    private static final String EVENT_TYPE_ITEM_POST = "item_post";

    private static final String ENTITY_USER = "user";
    private static final String ENTITY_ITEM = "item";

    private String sessionId;
    private Context context;


    public MivevelTracker(Context context) {
        // The session id is read from the context passed in, before that context is narrowed to
        // the application context below.
        sessionId = AndroidIdHelper.getAndroidId(context);
        // Keeping the application context rather than the caller's context avoids holding on to an
        // Activity for as long as the tracker lives.
        this.context = context.getApplicationContext();
    }

    public void signup(long userId) {
        try {
            MivevelContext mivevelContext = getMivevelContext(userId);
            mivevelContext.setEventTypes(EVENT_TYPE_SIGNUP);
            mivevelContext.addTransactionEntry(ENTITY_USER, String.valueOf(userId), null);
            MivevelScript.getInstance().execute(mivevelContext);
        } catch (Throwable e) {
            LogHelper.e(this.getClass(), e);
        }
    }

    public void itemPost(long itemId, long userId) {
        try {
            MivevelContext mivevelContext = getMivevelContext(userId);
            mivevelContext.setEventTypes(EVENT_TYPE_ITEM_POST);
            // Unlike signup, the entry names the item; the user id reaches Mivevel only through
            // the context's user id.
            mivevelContext.addTransactionEntry(ENTITY_ITEM, String.valueOf(itemId), null);
            MivevelScript.getInstance().execute(mivevelContext);
        } catch (Throwable e) {
            LogHelper.e(this.getClass(), e);
        }
    }

    private com.mivevel.recon.MivevelContext getMivevelContext(long userId) {
        MivevelContext context = new MivevelContext();
        context.setApplicationContext(this.context);
        context.setCustomerId("MIVEVEL_CUSTOMER_ID_PLACEHOLDER");
        context.setSessionId(sessionId);
        context.setUserId(String.valueOf(userId));
        context.setRequestEndpoint("https://collector.example/b");
        return context;
    }

}
