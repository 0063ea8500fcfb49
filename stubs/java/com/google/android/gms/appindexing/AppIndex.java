// Stand-in for GMS App Indexing (com.google.android.gms.appindexing.AppIndex), not served by any registry:
// the Api handle passed to GoogleApiClient.Builder.addApi. Its client never connects (no Play services here).
package com.google.android.gms.appindexing;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import java.lang.reflect.Proxy;
import java.util.Collections;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                @Override
                public Api.Client buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connected,
                        GoogleApiClient.OnConnectionFailedListener failed) {
                    // every call answers "not connected, nothing available"
                    return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(),
                            new Class<?>[] {Api.Client.class}, (proxy, method, args) -> {
                                Class<?> type = method.getReturnType();
                                if (type == boolean.class) return false;
                                if (type == int.class) return 0;
                                if (type == java.util.Set.class) return Collections.emptySet();
                                if (type.isArray()) return java.lang.reflect.Array.newInstance(type.getComponentType(), 0);
                                return null;
                            });
                }
            }, new Api.ClientKey<Api.Client>());

    private AppIndex() {
    }
}
