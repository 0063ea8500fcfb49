/*
 * Builds one Picasso instance per object, eagerly in the constructor, and tags its network traffic
 * with the given integer for traffic statistics. The OkHttp client gets a tagged SSL socket
 * factory and a tagged plain socket factory, so both HTTPS and HTTP connections carry the tag.
 * getPicasso returns that same instance on every call.
 */
package com.tormero.android.picasso;

import android.content.Context;

import com.tormero.android.network.security.TormeRoSSLContext;
import com.tormero.android.network.stats.TaggingSocketFactory;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;

public class PicassoProviderImpl implements PicassoProvider {

    private Picasso picassoInstance;
    private Context context;
    private int tag;

    public PicassoProviderImpl(Context context, int tag) {
        this.context = context;
        this.tag = tag;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(TormeRoSSLContext.INSTANCE.getTaggedSocketFactory(tag),
                        TormeRoSSLContext.INSTANCE.getTrustManager())
                .socketFactory(new TaggingSocketFactory(tag, SocketFactory.getDefault()))
                .build();

        Picasso.Builder builder = new Picasso.Builder(context);
        // Logs each load failure: the URI at debug level when present, then the exception at error
        // level.
        builder.listener((picasso, uri, exception) -> {
            if (uri != null) {
                LogHelper.d(getClass(), uri.toString());
            }
            if (exception != null) {
                LogHelper.e(getClass(), exception);
            }
        });
        builder.downloader(new OkHttp3Downloader(okHttpClient));
        this.picassoInstance = builder.build();
    }

    @Override
    public Picasso getPicasso() {
        return this.picassoInstance;
    }
}
