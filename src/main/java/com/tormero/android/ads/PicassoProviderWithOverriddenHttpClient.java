/*
 * Builds a single Picasso instance whose downloads go through an OkHttpClient limited to HTTP/1.1.
 * The client uses the app's SSL context and wraps its sockets so that traffic carries the
 * INTERNAL_BING stats tag. Both getters return that same instance. Failed image loads are logged
 * with their URI and exception.
 */
package com.tormero.android.ads;

import android.content.Context;
import android.net.Uri;

import com.tormero.android.network.security.TormeRoSSLContext;
import com.tormero.android.network.stats.TaggingSocketFactory;
import com.tormero.android.network.stats.TrafficStatsTags;
import com.tormero.android.picasso.PicassoProvider;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.Collections;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class PicassoProviderWithOverriddenHttpClient implements PicassoProvider {
    private Picasso picasso;

    public PicassoProviderWithOverriddenHttpClient(Context context) {
        OkHttpClient.Builder clientBuilder =
                new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1))
                        .sslSocketFactory(
                                TormeRoSSLContext.INSTANCE.getTaggedSocketFactory(TrafficStatsTags.INTERNAL_BING),
                                TormeRoSSLContext.INSTANCE.getTrustManager())
                        .socketFactory(
                                new TaggingSocketFactory(TrafficStatsTags.INTERNAL_BING, SocketFactory.getDefault()));

        OkHttpClient client = clientBuilder.build();

        picasso = new Picasso.Builder(context).listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                // getClass() here is the anonymous listener class, so the logs are tagged with it
                // rather than with the provider.
                LogHelper.d(getClass(), uri.toString());
                LogHelper.e(getClass(), exception);
            }
        }).downloader(new OkHttp3Downloader(client)).build();
    }

    public Picasso getPicassoForLoadingAds() {
        return picasso;
    }

    @Override
    public Picasso getPicasso() {
        return picasso;
    }
}
