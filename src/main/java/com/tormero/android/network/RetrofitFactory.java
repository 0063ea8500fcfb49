/*
 * Builds Retrofit RestAdapters over OkHttp and turns them into typed API interfaces. A caller
 * picks an adapter variant (default, service, Google Maps, slow timeout or S3 upload), supplies
 * the ExecutorService that runs the HTTP work, and hands the adapter to a get...Service method or
 * getService. Every adapter posts callbacks through MainThreadExecutor. The default, service and
 * slow-timeout variants share one Gson converter, and these plus the Google Maps adapter share one
 * lazily created header interceptor. The endpoint URLs and the application context are static
 * state that the three setters must fill before adapters are built or requests run.
 */
package com.tormero.android.network;

import android.content.Context;

import com.tormero.android.alerts.AlertService;
import com.tormero.android.application.TormeRoApplicationHelper;
import com.tormero.android.boards.service.BoardsService;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.meetup.service.MeetupService;
import com.tormero.android.payments.network.PaymentService;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RestAdapter.Builder;
import retrofit.RestAdapter.LogLevel;
import retrofit.android.MainThreadExecutor;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

@Deprecated
public class RetrofitFactory {
    /**
     * Base URL for getRestAdapter, which the default and slow-timeout adapters use. It is null
     * until setLegacyEndpointUrl runs and is read when each adapter is built.
     */
    private static String endPointUrl;
    /**
     * Base URL for getServiceRestAdapter, set through setServiceEndpointUrl and read at build time
     * like endPointUrl.
     */
    private static String serviceEndpointUrl;
    /**
     * One converter built at class load from GsonManager's Gson and shared by every adapter from
     * getRestAdapter and getServiceRestAdapter; the Google Maps and S3 upload adapters keep
     * Retrofit's default converter.
     */
    private final static GsonConverter gsonConverter = new GsonConverter(GsonManager.getGson());
    private static final String GOOGLE_MAPS_ENDPOINT = "https://maps.googleapis.com";
    /**
     * Created on first use by getRequestInterceptor, then reused by every adapter that sets an
     * interceptor.
     */
    private static RequestInterceptor requestInterceptor;
    /**
     * Package-private so HeaderRequestInterceptor can read it on each request; null until
     * setApplicationContext is called.
     */
    static Context applicationContext;

    /**
     * Synchronized so that concurrent first calls create only one HeaderRequestInterceptor;
     * without the lock, the check and the assignment could interleave between threads.
     */
    public static synchronized RequestInterceptor getRequestInterceptor() {
        if (requestInterceptor == null) {
            requestInterceptor = new HeaderRequestInterceptor();
        }
        return requestInterceptor;
    }

    /**
     * Builds a new OkHttpClient and adapter on every call and caches nothing, so callers who want
     * reuse must keep the result. The class lock is reentrant, so the nested getRequestInterceptor
     * call does not block.
     */
    public static synchronized RestAdapter getDefaultClientAdapter(ExecutorService executorService) {
        List<Interceptor> interceptors = TormeRoApplicationHelper.addBuildTypeInterceptors();
        RestAdapter restAdapter;
        // A null or empty interceptor list takes the else branch with a plain OkClient. Otherwise
        // the interceptors go on OkHttp's network-interceptor list, where they see each request as
        // it is sent on the wire.
        if (interceptors != null && interceptors.size() > 0) {
            OkHttpClient client = new OkHttpClient();
            client.networkInterceptors().addAll(interceptors);
            restAdapter = getRestAdapter(executorService, new OkClient(client));
        } else {
            restAdapter = getRestAdapter(executorService, new OkClient());
        }
        return restAdapter;
    }

    /**
     * Builds the client the same way as getDefaultClientAdapter but goes through
     * getServiceRestAdapter, so requests go to serviceEndpointUrl instead of endPointUrl.
     */
    public static synchronized RestAdapter getServiceClientAdapter(ExecutorService executorService) {
        List<Interceptor> interceptors = TormeRoApplicationHelper.addBuildTypeInterceptors();
        RestAdapter restAdapter;
        if (interceptors != null && interceptors.size() > 0) {
            OkHttpClient client = new OkHttpClient();
            client.networkInterceptors().addAll(interceptors);
            restAdapter = getServiceRestAdapter(executorService, new OkClient(client));
        } else {
            restAdapter = getServiceRestAdapter(executorService, new OkClient());
        }
        return restAdapter;
    }

    /**
     * Not synchronized, unlike its siblings. It always builds a custom client with an explicit TLS
     * socket factory and uses the fixed Google Maps endpoint with the shared header interceptor,
     * but no custom converter.
     */
    public static RestAdapter getGoogleMapsClientAdapter(ExecutorService executorService) {
        List<Interceptor> interceptors = TormeRoApplicationHelper.addBuildTypeInterceptors();
        OkHttpClient client = new OkHttpClient();
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Passing nulls to init selects the default key managers, trust managers and random
            // source, so certificate checks follow the platform defaults.
            sslContext.init(null, null, null);
        } catch (GeneralSecurityException e) {
            throw new AssertionError(); // The system has no TLS. Just give up.
        }
        client.setSslSocketFactory(sslContext.getSocketFactory());

        if (interceptors != null && interceptors.size() > 0) {
            client.networkInterceptors().addAll(interceptors);
        }

        OkClient baseClient = new OkClient(client);
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setExecutors(executorService, new MainThreadExecutor())
                .setClient(baseClient)
                .setEndpoint(GOOGLE_MAPS_ENDPOINT)
                .setRequestInterceptor(getRequestInterceptor())
                .setLogLevel(logLevel)
                .build();
    }

    /**
     * Sets a 20-second connect timeout and leaves read and write timeouts untouched. A custom
     * client is always used, even with no build-type interceptors, and the endpoint, interceptor
     * and converter match the default adapter.
     */
    public static synchronized RestAdapter getSlowTimeoutClientAdapter(ExecutorService executorService) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(20, TimeUnit.SECONDS);
        List<Interceptor> interceptors = TormeRoApplicationHelper.addBuildTypeInterceptors();

        if (interceptors != null && interceptors.size() > 0) {
            client.networkInterceptors().addAll(interceptors);
        }

        return getRestAdapter(executorService, new OkClient(client));
    }

    /**
     * The endPoint argument becomes the base URL. The adapter sets neither the shared header
     * interceptor nor the Gson converter, so Retrofit attaches no API headers.
     */
    public static synchronized RestAdapter getS3UploadAdapter(ExecutorService executorService, String endPoint) {
        OkHttpClient client = new OkHttpClient();
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
        } catch (GeneralSecurityException e) {
            throw new AssertionError(); // The system has no TLS. Just give up.
        }
        client.setSslSocketFactory(sslContext.getSocketFactory());
        // A 30-second connect timeout, longer than the 20 seconds of the slow-timeout adapter.
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        List<Interceptor> interceptors = TormeRoApplicationHelper.addBuildTypeInterceptors();

        if (interceptors != null && interceptors.size() > 0) {
            client.networkInterceptors().addAll(interceptors);
        }

        // Because it is appended last, S3Interceptor sits innermost in the network chain: the
        // build-type interceptors see the request before its changes and the response after it.
        client.networkInterceptors().add(new S3Interceptor());

        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setExecutors(executorService, new MainThreadExecutor())
                .setClient(new OkClient(client))
                .setEndpoint(endPoint)
                .setLogLevel(logLevel).build();
    }

    /**
     * Shared assembly for the default and slow-timeout adapters: HTTP work runs on the given
     * executor, callbacks go through MainThreadExecutor, and the adapter uses the legacy endpoint,
     * the shared interceptor and converter, with logging off.
     */
    private static RestAdapter getRestAdapter(ExecutorService executorService, OkClient client) {
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setExecutors(executorService, new MainThreadExecutor())
                .setClient(client)
                .setEndpoint(endPointUrl)
                .setRequestInterceptor(getRequestInterceptor())
                .setConverter(gsonConverter)
                .setLogLevel(logLevel).build();
    }

    /**
     * Identical to getRestAdapter except that the endpoint comes from serviceEndpointUrl.
     */
    private static RestAdapter getServiceRestAdapter(ExecutorService executorService, OkClient client) {
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        return new RestAdapter.Builder()
                .setExecutors(executorService, new MainThreadExecutor())
                .setClient(client)
                .setEndpoint(serviceEndpointUrl)
                .setRequestInterceptor(getRequestInterceptor())
                .setConverter(gsonConverter)
                .setLogLevel(logLevel).build();
    }

    /**
     * Each get...Service method asks the adapter for a Retrofit proxy of the interface. The proxy
     * inherits that adapter's endpoint, executors, headers and converter, so the same interface
     * can behave differently on different adapters.
     */
    public static SearchService getSearchService(RestAdapter adapter) {
        return adapter.create(SearchService.class);
    }

    public static UserRelationService getReportUserService(RestAdapter adapter) {
        return adapter.create(UserRelationService.class);
    }

    public static ToSService getToSService(RestAdapter restAdapter) {
        return restAdapter.create(ToSService.class);
    }

    public static MessagingService getMessagingService(RestAdapter restAdapter) {
        return restAdapter.create(MessagingService.class);
    }

    public static UserService getUserService(RestAdapter restAdapter) {
        return restAdapter.create(UserService.class);
    }

    public static SystemService getSystemService(RestAdapter restAdapter) {
        return restAdapter.create(SystemService.class);
    }

    public static WatchListService getWatchListService(RestAdapter restAdapter) {
        return restAdapter.create(WatchListService.class);
    }

    public static OfferService getOfferService(RestAdapter restAdapter) {
        return restAdapter.create(OfferService.class);
    }

    public static RatingService getRatingService(RestAdapter restAdapter) {
        return restAdapter.create(RatingService.class);
    }

    public static ArchiveService getArchiveService(RestAdapter restAdapter) {
        return restAdapter.create(ArchiveService.class);
    }

    public static MyOffersService getMyOffersService(RestAdapter restAdapter) {
        return restAdapter.create(MyOffersService.class);
    }

    public static PaymentService getPaymentService(RestAdapter restAdapter) {
        return restAdapter.create(PaymentService.class);
    }

    public static ItemService getItemService(RestAdapter restAdapter) {
        return restAdapter.create(ItemService.class);
    }

    public static AlertService getAlertService(RestAdapter restAdapter) {
        return restAdapter.create(AlertService.class);
    }

    public static MeetupService getMeetupService(RestAdapter restAdapter) {
        return restAdapter.create(MeetupService.class);
    }

    public static GoogleMapsService getGoogleMapsService(RestAdapter restAdapter) {
        return restAdapter.create(GoogleMapsService.class);
    }

    public static PhotosService getPhotosService(RestAdapter restAdapter) {
        return restAdapter.create(com.tormero.android.network.PhotosService.class);
    }

    public static PhotosUploadService getPhotoUploadService(RestAdapter restAdapter) {
        return restAdapter.create(com.tormero.android.network.PhotosUploadService.class);
    }

    public static BoardsService getBoardsService(RestAdapter restAdapter) {
        return restAdapter.create(com.tormero.android.boards.service.BoardsService.class);
    }

    /**
     * Generic form of the typed getters; clazz must be an interface, since Retrofit's create
     * rejects classes.
     */
    public static <T> T getService(Class<T> clazz, RestAdapter restAdapter) {
        return restAdapter.create(clazz);
    }


    /**
     * Stored as given, with no null check; HeaderRequestInterceptor reads it at request time, so
     * the latest value set is the one used.
     */
    public static void setApplicationContext(Context applicationContext) {
        RetrofitFactory.applicationContext = applicationContext;
    }

    /**
     * Only adapters built after this call use the new URL; adapters already created keep the old
     * base URL.
     */
    public static void setLegacyEndpointUrl(String endPointUrl) {
        RetrofitFactory.endPointUrl = endPointUrl;
    }

    /**
     * Returns the legacy URL, or null if it was never set.
     */
    public static String getEndPointUrl() {
        return endPointUrl;
    }

    public static AuthService getAuthService(RestAdapter adapter) {
        return adapter.create(AuthService.class);
    }

    /**
     * Like setLegacyEndpointUrl, this affects only service adapters built afterwards.
     */
    public static void setServiceEndpointUrl(String serviceEndpointUrl) {
        RetrofitFactory.serviceEndpointUrl = serviceEndpointUrl;
    }
}
