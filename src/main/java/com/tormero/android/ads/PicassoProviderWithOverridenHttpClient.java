/*
 * Builds one Picasso instance when constructed, and both getters return it. Its images download
 * through an OkHttp client that speaks only HTTP/1.1. Plain sockets and TLS sockets are both
 * tagged for traffic statistics under INTERNAL_BING, and TLS trust comes from the shared
 * TormeRoSSLContext. A failed image load is logged twice, first the URI and then the exception.
 */
package com.tormero.android.ads;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.OkHttp3Downloader;
import com.tormero.android.network.security.TormeRoSSLContext;
import com.tormero.android.network.stats.TaggingSocketFactory;
import com.tormero.android.network.stats.TrafficStatsTags;
import com.tormero.android.picasso.PicassoProvider;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.Collections;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import org.jetbrains.annotations.NotNull;

public class PicassoProviderWithOverridenHttpClient implements PicassoProvider {

    private Picasso picasso;

    public PicassoProviderWithOverridenHttpClient(Context context) {
        // With HTTP/1.1 as the only protocol in the list, OkHttp cannot negotiate HTTP/2. Both
        // socket factories get the same tag, so secure and plain connections are reported under
        // one tag.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .protocols(Collections
                .singletonList(Protocol.HTTP_1_1))
            .sslSocketFactory(
                TormeRoSSLContext.INSTANCE.getTaggedSocketFactory(TrafficStatsTags.INTERNAL_BING),
                TormeRoSSLContext.INSTANCE.getTrustManager())
            .socketFactory(
                new TaggingSocketFactory(TrafficStatsTags.INTERNAL_BING, SocketFactory.getDefault()))
            .build();
        picasso = new Picasso.Builder(context).listener(new Picasso.Listener() {
            @Override
            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
                LogHelper.d(getClass(), uri.toString());
                LogHelper.e(getClass(), e);
            }
        }).downloader(new OkHttp3Downloader(okHttpClient)).build();
    }

    public Picasso getPicassoForLoadingAds() {
        return picasso;
    }

    @NotNull
    @Override
    public Picasso getPicasso() {
        return picasso;
    }
}
