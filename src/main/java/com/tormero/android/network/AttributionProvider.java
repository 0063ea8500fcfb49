/*
 * Holds the current page name and attribution context header, and tells one registered listener
 * when the header changes. updateCallbackWithPageName sets the page, listener and header together.
 * updateAttributionContext changes the header and notifies the listener.
 * updateAttributionContextForNextActivity changes the header without notifying anyone.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

import java.lang.ref.WeakReference;

public class AttributionProvider {
    public interface AttributionCallback {
        void onAttributionContextUpdated(String contextHeader);
    }

    private String pageName;
    private String contextHeader;
    /**
     * Held weakly so this application-scoped provider does not keep a listener alive; once the
     * listener is collected, notifications stop.
     */
    private WeakReference<AttributionCallback> callback;

    public String getAttributionContextHeader(){
        return contextHeader;
    }
    public String getAttributionPageName(){
        return pageName;
    }
    public void updateCallbackWithPageName(AttributionCallback callback, String pageName, String contextHeader){
        this.pageName = pageName;
        this.callback = new WeakReference<>(callback);
        this.contextHeader = contextHeader;
    }
    public void updateAttributionContext(String headerValue){
        contextHeader = headerValue;
        // callback stays null until updateCallbackWithPageName has run at least once, and then no
        // notification is sent.
        if (callback != null && callback.get() != null) {
            callback.get().onAttributionContextUpdated(headerValue);
        }
    }
    /**
     * The listener is not told; the new value is only seen by later calls to
     * getAttributionContextHeader.
     */
    public void updateAttributionContextForNextActivity(String headerValue){
        contextHeader = headerValue;
    }

    @dagger.Module
    public static class AttributionProviderModule {
        @ApplicationScope
        @Provides
        public AttributionProvider attributionProvider() {
            return new AttributionProvider();
        }
    }
}
