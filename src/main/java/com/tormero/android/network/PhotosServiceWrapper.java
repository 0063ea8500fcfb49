/*
 * Uploads a photo file to the upload URL held by an S3Photo. The constructor builds one
 * OkHttpClient with the app's TLS context and the supplied interceptors. Each upload then reads
 * the signing parameters from the URL's query, builds a Retrofit rooted at the URL's scheme and
 * authority on that shared client, and calls PhotosUploadService.upload with the photo's uuid,
 * those parameters and a JPEG body. The body is read from the photo's file or content URI. A
 * missing upload URL yields an empty Observable.
 */
package com.tormero.android.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.dto.S3Photo;
import com.tormero.android.uri.UriUtil;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.net.ssl.SSLContext;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import com.tormero.android.network.security.TormeRoSSLContext;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Retrofit;

import rx.Observable;

public class PhotosServiceWrapper {
    /**
     * Built once per wrapper and shared by every per-upload Retrofit, so the interceptors, TLS
     * setup and connection pool carry over from one upload to the next.
     */
    private OkHttpClient okHttpClient;
    /**
     * The application instance; it is used only to reach a ContentResolver for content URIs.
     */
    private Context context;

    /**
     * Reachable only from subclasses and this package; it leaves okHttpClient and context null.
     */
    protected PhotosServiceWrapper() {
    }

    public PhotosServiceWrapper(TormeRoApplication tormeRoApplication,
            List<Interceptor> networkInterceptors,
            List<Interceptor> applicationInterceptors) {
        context = tormeRoApplication;
        // The client is built eagerly from the lists as they are now; adding to or removing from
        // the lists later does not change it.
        initializeOkHttpClient(networkInterceptors, applicationInterceptors);
    }

    private void initializeOkHttpClient(List<Interceptor> networkInterceptors,
                                        List<Interceptor> applicationInterceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The app's TLS context with its trust manager; OkHttp cannot find the trust manager of a bare factory.
        builder.sslSocketFactory(TormeRoSSLContext.INSTANCE.getSSLContext().getSocketFactory(),
                TormeRoSSLContext.INSTANCE.getTrustManager());

        // Network interceptors wrap the actual network exchange and see each redirect and retry
        // separately. Application interceptors, added below, run once per call. Each list keeps
        // its given order.
        for (Interceptor networkInterceptor : networkInterceptors) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        for (Interceptor interceptor : applicationInterceptors) {
            builder.addInterceptor(interceptor);
        }
        // Only the connect timeout is set, to 30 seconds; read and write timeouts keep OkHttp's
        // defaults.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        okHttpClient = builder.build();
    }

    public Observable<Callback> uploadPhoto(final S3Photo s3photo,
                                            ItemPostPhoto itemPostPhoto) {
        return uploadPhotoInternal(s3photo, itemPostPhoto);
    }

    /**
     * Identical to uploadPhoto: a retry rebuilds the whole request from the same S3Photo and
     * ItemPostPhoto.
     */
    public Observable<Callback> uploadPhotoRetry(final S3Photo s3photo,
                                                 ItemPostPhoto itemPostPhoto) {

        return uploadPhotoInternal(s3photo, itemPostPhoto);
    }

    private Observable<Callback> uploadPhotoInternal(final S3Photo s3photo,
                                                     ItemPostPhoto itemPostPhoto) {
        String s3urlAsString = s3photo.getUploadUrl();
        // Without an upload URL no request can be built, so the problem is reported as non-fatal
        // and an Observable that completes at once with no item is returned.
        if (s3urlAsString == null) {
            LogHelper.eReportNonFatal(getClass(), new Exception("s3urlAsString null"));
            return Observable.empty();
        }

        // This is null when there is no photo or URI, when the scheme is unsupported, or when a
        // content URI can't be resolved; the upload is still issued with that null body.
        RequestBody photoRequestBody = getItemPostPhotoRequestBody(itemPostPhoto);

        UriUtil uriUtil = new UriUtil();
        // Each value is looked up in the upload URL under its exact parameter name and passed to
        // upload as its own argument.
        String securityToken =
                uriUtil.getS3Parameter("x-amz-security-token", s3urlAsString);
        String signature =
                uriUtil.getS3Parameter("Signature", s3urlAsString);
        String amzAcl =

                uriUtil.getS3Parameter("x-amz-acl", s3urlAsString);
        String expires =
                uriUtil.getS3Parameter("Expires", s3urlAsString);
        String awsAccessKeyId =
                uriUtil.getS3Parameter("AWSAccessKeyId", s3urlAsString);
        // The base keeps only the scheme and encoded authority (user info, host, port) and drops
        // the path and query. HttpUrl therefore parses it with root path /, which Retrofit accepts
        // as a base, and the upload service's own path resolves against that root.
        Uri uri = Uri.parse(s3urlAsString);
        // A new Retrofit and service proxy are made for every upload because the host comes from
        // each URL; all of them share okHttpClient.
        Retrofit s3UploadAdapter =
                getS3UploadAdapter(String.format("%s://%s", uri.getScheme(), uri.getEncodedAuthority()));
        PhotosUploadService photosService =
                s3UploadAdapter.create(PhotosUploadService.class);

        // The arguments are positional, so they must follow the order upload declares, which
        // differs from the order the values were read above.
        return photosService.upload(s3photo.getUuid(), signature, expires,
                awsAccessKeyId, amzAcl, securityToken, photoRequestBody);
    }

    private RequestBody getItemPostPhotoRequestBody(ItemPostPhoto itemPostPhoto) {
        // Returns null instead of throwing when there is no photo or no URI.
        if (itemPostPhoto == null || itemPostPhoto.getImageUri() == null) {
            return null;
        }
        File file = null;
        Uri uri = itemPostPhoto.getImageUri();
        // A file: URI maps straight to a path and a content: URI goes through MediaStore. Any
        // other scheme, including a null one, leaves file null.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            file = new File(uri.getPath());
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            file = fileFromContentUri(context, uri);
        }

        if (file == null) {
            return null;
        }

        // The body reads the file only when it is written and is always tagged image/jpeg,
        // whatever the real format. A file that has vanished fails only when the request is sent.
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }

    private File fileFromContentUri(Context context, Uri contentUri) {
        try {
            // Only the DATA column is requested, so getString(0) below reads the file path.
            String[] proj = {MediaStore.Images.Media.DATA};
            // Look up the real file path behind the content URI
            Cursor cursor = context.getApplicationContext()
                    .getContentResolver()
                    .query(contentUri, proj, null, null, null);
            // ContentResolver.query returns null when no provider answers; the method then falls
            // through to null.
            if (cursor != null) {
                try {
                    // Only the first row is used, and an empty cursor yields null. A null DATA
                    // value makes new File throw, and the outer catch turns that into a logged
                    // null.
                    if (cursor.moveToFirst()) {
                        String realPath = cursor.getString(0);
                        return new File(realPath);
                    }
                } finally {
                    // The cursor is closed on every path, including the early return and any
                    // exception, before the outer catch runs.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the provider, is logged, and the
            // method then returns null.
            LogHelper.e(getClass(), e);
        }
        return null;
    }

    private Retrofit getS3UploadAdapter(String url) {
        // Going through the common builder gives uploads the same converters and call adapters as
        // the other services.
        return TormeRoRetrofit.createRetrofit(okHttpClient, url);
    }

    @dagger.Module
    public static class Module {
        /**
         * Takes the "s3_network" list as network interceptors and the "application" list as
         * application interceptors; the wrapper, and with it its client, lives in
         * ApplicationScope.
         */
        @Provides
        @ApplicationScope
        PhotosServiceWrapper providePhotosServiceWrapper(
                                  TormeRoApplication tormeRoApplication,
                                  @Named("s3_network") List<Interceptor> networkInterceptors,
                                  @Named("application") List<Interceptor> applicationInterceptors) {
            return new PhotosServiceWrapper(tormeRoApplication, networkInterceptors, applicationInterceptors);
        }
    }
}
