/*
 * Builds the app's HTTP stack: OkHttp clients that differ in timeouts, TLS setup and traffic-stats
 * socket tagging, the JSON Gson, the base URLs, and Retrofit adapters plus one Apollo GraphQL
 * client layered on those clients. Each adapter method picks a client, a base URL, an optional JWT
 * authenticator and header interceptors, then funnels into getRetrofit. getRetrofit derives a new
 * client from the shared one so that the header interceptors run before the client's own network
 * interceptors. Every binding here is application-scoped, so each named adapter, client and URL is
 * built once per scoping component.
 */
package com.tormero.android.network.dagger;

import android.net.Uri;

import com.apollographql.apollo.ApolloClient;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.MessageMetadataInfo;
import com.tormero.android.dto.TormeRoBoolean;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.gson.AndroidUriTypeSerializer;
import com.tormero.android.gson.DateTimeDeserializerSerializer;
import com.tormero.android.gson.MessageMetadataInfoDeserializer;
import com.tormero.android.gson.MessageTypeDeserializer;
import com.tormero.android.gson.TormeRoBooleanTypeDeserializer;
import com.tormero.android.gson.SearchFeedOptionTypeDeserializer;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.network.auth.JWTAuthenticator;
import com.tormero.android.network.security.TormeRoSSLContext;
import com.tormero.android.network.security.SSLComposer;
import com.tormero.android.network.stats.TaggingSSLSocketFactory;
import com.tormero.android.network.stats.TaggingSocketFactory;
import com.tormero.android.network.stats.TrafficStatsTags;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.utils.DeveloperUtil;

import dagger.Provides;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.net.SocketFactory;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provides multiple Retrofit adapters for various customized purposes. Retrofit adapters may share
 * the same OkHttpClient, but may have distinct configurations otherwise.
 */
@dagger.Module
public class RestAdapterModule {

  /**
   * Fallback base URL for the maps adapter, used when the API base system property is unset.
   */
  private static final String GOOGLE_MAPS_ENDPOINT = "https://maps.googleapis.com/";
  /**
   * Base URL for attestation when the gate does not route it to the internal service endpoint; it
   * ends in '/', as Retrofit requires for base URLs with a path.
   */
  private static final String ATTESTATION_ENDPOINT =
      "https://www.googleapis.com/androidcheck/v1/attestations/";

  @Named("status_json")
  @ApplicationScope
  @Provides
  public Retrofit provideStatusJsonRestAdapter(
      Gson gson,
      @Named("headerWithOutAuth") Interceptor noAuthHttpHeader,
      @Named("standard") OkHttpClient client) {
    // Derives a client from the standard one with plain sockets tagged INTERNAL. No authenticator
    // is passed, so the standard client's own authenticator stays in place and only the no-auth
    // headers are added.
    return getRetrofit(
        client
            .newBuilder()
            .socketFactory(new TaggingSocketFactory(TrafficStatsTags.INTERNAL, SocketFactory.getDefault()))
            .build(),
        HttpUrl.parse(VariantConstants.getStatusBase()),
        null,
        noAuthHttpHeader,
        gson);
  }

  @Named("slow")
  @ApplicationScope
  @Provides
  public Retrofit provideSlowRestAdapter(
      Gson gson,
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("legacy") HttpUrl legacyEndpoint,
      @Named("slow") OkHttpClient client) {
    return getRetrofit(client, legacyEndpoint, jwtAuthenticator, authHttpHeader, gson);
  }

  /**
   * Creates a client with a read / connect timeout of 35s. This should be used for long-polling
   * type requests.
   *
   * @return long-poll friendly Retrofit adapter.
   */
  @Deprecated
  @Named("chat_legacy")
  @ApplicationScope
  @Provides
  public Retrofit provideLegacyChatRestAdapter(
      Gson gson,
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("legacy") HttpUrl legacyEndpoint) {
    // A fresh builder rather than a shared client, so none of the injected network or application
    // interceptors or tagged socket factories apply; getRetrofit then adds only the auth header
    // interceptor.
    OkHttpClient client =
        new OkHttpClient.Builder()
            .readTimeout(35, TimeUnit.SECONDS)
            .connectTimeout(35, TimeUnit.SECONDS)
            .build();

    return getRetrofit(client, legacyEndpoint, jwtAuthenticator, authHttpHeader, gson);
  }

  @Named("standard")
  @ApplicationScope
  @Provides
  public Retrofit provideStandardRestAdapter(
      Gson gson,
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("legacy") HttpUrl legacyEndpoint,
      @Named("standard") OkHttpClient client) {
    return getRetrofit(client, legacyEndpoint, jwtAuthenticator, authHttpHeader, gson);
  }

  @Named("slow_service_includes_http_user_agent_and_advertising_id")
  @ApplicationScope
  @Provides
  public Retrofit provideSlowRestAdapterWithAdHeaders(
      Gson gson,
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("headerWithOptionalHttpUserAgentAndAdvertisingId") Interceptor optionalHttpUserAgent,
      @Named("service") HttpUrl serviceEndpoint,
      @Named("slow") OkHttpClient client) {
    // Order matters: getRetrofit adds these in list order ahead of the client's own network
    // interceptors, so the auth header interceptor runs first, then the optional user-agent one.
    List<Interceptor> headerInterceptors = new ArrayList<>();
    headerInterceptors.add(authHttpHeader);
    headerInterceptors.add(optionalHttpUserAgent);
    return getRetrofit(client, serviceEndpoint, jwtAuthenticator, headerInterceptors, gson);
  }

  @Named("service")
  @ApplicationScope
  @Provides
  public Retrofit provideServiceRestAdapter(
      Gson gson,
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("service") HttpUrl serviceEndpoint,
      @Named("standard") OkHttpClient client) {
    return getRetrofit(client, serviceEndpoint, jwtAuthenticator, authHttpHeader, gson);
  }

  /**
   * With the API base system property unset, the public maps base is used. A malformed value makes
   * HttpUrl.parse return null, which fails the endpoint check in getRetrofit.
   */
  @Named("google_maps")
  @ApplicationScope
  @Provides
  public Retrofit provideGoogleMapsClientAdapter(
      Gson gson,
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("google_maps") OkHttpClient client) {
    // A set API base (the replacement server) serves the geocoding path too.
    return getRetrofit(client,
        HttpUrl.parse(System.getProperty(VariantConstants.API_BASE_PROPERTY, GOOGLE_MAPS_ENDPOINT)),
        jwtAuthenticator, authHttpHeader, gson);
  }

  @Named("attestation")
  @ApplicationScope
  @Provides
  public Retrofit provideAttestationRestAdatper(
      Gson gson,
      GateHelper gateHelper,
      JWTAuthenticator jwtAuthenticator,
      @Named("service") HttpUrl serviceEndpoint,
      @Named("headerWithOutAuth") Interceptor noAuthHttpHeader,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("standard") OkHttpClient client) {
    // When the gate is on, attestation goes to the authenticated service base with the JWT
    // authenticator. Otherwise it goes to the external attestation base with only the no-auth
    // headers and no authenticator set here.
    if (gateHelper.useInternalAttestationEndpoint()) {
      return getRetrofit(client, serviceEndpoint, jwtAuthenticator, authHttpHeader, gson);
    }

    return getRetrofit(
        client,
        HttpUrl.parse(ATTESTATION_ENDPOINT),
        /* authenticator= */ null,
        noAuthHttpHeader,
        gson);
  }

  /**
   * Wraps a single header interceptor in a list for the list-based overload.
   */
  private Retrofit getRetrofit(
      OkHttpClient client,
      HttpUrl endpoint,
      Authenticator jwtAuthenticator,
      Interceptor networkInterceptor,
      Gson gson) {
    List<Interceptor> networkInterceptors = new ArrayList<>();
    networkInterceptors.add(networkInterceptor);
    return getRetrofit(client, endpoint, jwtAuthenticator, networkInterceptors, gson);
  }

  private Retrofit getRetrofit(
      OkHttpClient client,
      HttpUrl endpoint,
      Authenticator jwtAuthenticator,
      List<Interceptor> networkInterceptors,
      Gson gson) {
    // Every input except the authenticator must be non-null; a null authenticator only means the
    // client's existing one is kept.
    DeveloperUtil.Assert(client != null);
    DeveloperUtil.Assert(endpoint != null);
    DeveloperUtil.Assert(networkInterceptors != null);
    DeveloperUtil.Assert(gson != null);

    OkHttpClient.Builder builder = client.newBuilder();

    // This list is read from the client itself, and newBuilder gave the builder its own copy, so
    // clearing the builder below leaves this list intact.
    List<Interceptor> networkInterceptorsFromOkHttp = client.networkInterceptors();
    // Clearing and re-adding puts the supplied headers first: supplied [auth, userAgent] with
    // client [n1, n2] give [auth, userAgent, n1, n2]. Without the clear, the result would be [n1,
    // n2, auth, userAgent, n1, n2].
    builder.networkInterceptors().clear();
    for (Interceptor inteceptorDeliveredToRestAdapterProvider : networkInterceptors) {
      builder.addNetworkInterceptor(inteceptorDeliveredToRestAdapterProvider);
    }
    for (Interceptor defaultInterceptor : networkInterceptorsFromOkHttp) {
      builder.addNetworkInterceptor(defaultInterceptor);
    }

    if (jwtAuthenticator != null) {
      builder.authenticator(jwtAuthenticator);
    }

    // The derived client keeps the original's timeouts, sockets and application interceptors, and
    // shares its connection pool and dispatcher.
    return TormeRoRetrofit.createRetrofit(builder.build(), endpoint, gson);
  }

  @ApplicationScope
  @Provides
  public Gson provideGson() {
    GsonBuilder jsonBuilder = new GsonBuilder();

    // JSON keys are the field names in lower case with underscores, for example field createdAt
    // maps to key created_at.
    jsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    jsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeDeserializerSerializer());
    jsonBuilder.registerTypeAdapter(TormeRoBoolean.class, new TormeRoBooleanTypeDeserializer());
    jsonBuilder.registerTypeAdapter(Uri.class, new AndroidUriTypeSerializer());

    // This intermediate Gson has the naming policy and the DateTime, TormeRoBoolean and Uri
    // adapters but not the three registered below. When the deserializers below delegate through
    // it, those three types fall back to Gson's default handling instead of re-entering the custom
    // adapters.
    Gson tmpGson = jsonBuilder.create();
    jsonBuilder.registerTypeAdapter(Message.class, new MessageTypeDeserializer(tmpGson));
    // A hierarchy registration also covers subclasses of MessageMetadataInfo, unlike the
    // exact-type registrations around it.
    jsonBuilder.registerTypeHierarchyAdapter(
        MessageMetadataInfo.class, new MessageMetadataInfoDeserializer(tmpGson));

    jsonBuilder.registerTypeAdapter(FeedOption.class, new SearchFeedOptionTypeDeserializer(tmpGson));

    return jsonBuilder.create();
  }

  @Named("legacy")
  @ApplicationScope
  @Provides
  public HttpUrl provideEndpoint() {
    return HttpUrl.parse(VariantConstants.getApiBuilder().appendEncodedPath("api/v2/").toString());
  }

  @Named("service")
  @ApplicationScope
  @Provides
  public HttpUrl provideServiceEndpoint() {
    return HttpUrl.parse(VariantConstants.getApiBuilder().appendEncodedPath("api/").toString());
  }

  @Named("graphql")
  @ApplicationScope
  @Provides
  public HttpUrl provideGraphQLEndpoint() {
    // No trailing slash: this URL goes to Apollo as the exact server URL and is not used as a
    // Retrofit base.
    return HttpUrl.parse(VariantConstants.getApiBuilder().appendEncodedPath("api/graphql").toString());
  }

  @ApplicationScope
  @Provides
  public ApolloClient provideGraphQLClient(
      JWTAuthenticator jwtAuthenticator,
      @Named("headerWithAuth") Interceptor authHttpHeader,
      @Named("graphql") HttpUrl graphQLEndpoint,
      @Named("standard") OkHttpClient client) {
    // As in getRetrofit: the header interceptor runs before the client's shared ones.
    OkHttpClient.Builder builder = client.newBuilder().authenticator(jwtAuthenticator);
    builder.networkInterceptors().add(0, authHttpHeader);
    // The derived client keeps the standard client's timeouts and tagged sockets.
    return ApolloClient.builder().serverUrl(graphQLEndpoint).okHttpClient(builder.build()).build();
  }

  /**
   * Both timeouts are 30 s, passed on as 30000 ms.
   */
  @Named("standard")
  @ApplicationScope
  @Provides
  public OkHttpClient provideStandardClient(
      @Named("network") List<Interceptor> networkInterceptors,
      @Named("application") List<Interceptor> appInterceptors) {
    return getClient(
        TimeUnit.SECONDS.toMillis(30), // read
        TimeUnit.SECONDS.toMillis(30), // connect
        networkInterceptors,
        appInterceptors);
  }

  /**
   * Uses the same values as the standard client but is a separate instance with its own connection
   * pool.
   */
  @Named("slow")
  @ApplicationScope
  @Provides
  public OkHttpClient provideSlowClient(
      @Named("network") List<Interceptor> networkInterceptors,
      @Named("application") List<Interceptor> appInterceptors) {
    return getClient(
        TimeUnit.SECONDS.toMillis(30), // read
        TimeUnit.SECONDS.toMillis(30), // connect
        networkInterceptors,
        appInterceptors);
  }

  /**
   * Differs from the standard client only by a 10 s (10000 ms) connect timeout.
   */
  @Named("fast")
  @ApplicationScope
  @Provides
  public OkHttpClient provideFastClient(
      @Named("network") List<Interceptor> networkInterceptors,
      @Named("application") List<Interceptor> appInterceptors) {
    return getClient(
        TimeUnit.SECONDS.toMillis(30), // read
        TimeUnit.SECONDS.toMillis(10), // connect
        networkInterceptors,
        appInterceptors);
  }

  @Named("google_maps")
  @ApplicationScope
  @Provides
  public OkHttpClient provideGoogleMapsClient(
      @Named("network") List<Interceptor> networkInterceptors,
      @Named("application") List<Interceptor> appInterceptors) {
    // Starts from the interceptor-only builder, so OkHttp's default timeouts and its plain,
    // untagged socket factory apply. Only TLS sockets are tagged, with INTERNAL_GOOGLE, using
    // SSLComposer's context and the trust manager from the same composer.
    OkHttpClient.Builder builder = getClientBuilder(networkInterceptors, appInterceptors);

    SSLComposer sslComposer = new SSLComposer();
    builder.sslSocketFactory(
        new TaggingSSLSocketFactory(TrafficStatsTags.INTERNAL_GOOGLE, sslComposer.getSSLContext().getSocketFactory()),
        sslComposer.getTrustManager());

    return builder.build();
  }

  /**
   * Network interceptors run once per network exchange, including redirects and retries, while
   * application interceptors run once per call. Each list keeps its given order.
   */
  private OkHttpClient.Builder getClientBuilder(
      List<Interceptor> networkInterceptors, List<Interceptor> appInterceptors) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    for (Interceptor networkInterceptor : networkInterceptors) {
      builder.addNetworkInterceptor(networkInterceptor);
    }
    for (Interceptor appInterceptor : appInterceptors) {
      builder.addInterceptor(appInterceptor);
    }
    return builder;
  }

  /**
   * Timeouts are applied as MILLISECONDS, so callers convert first, as the providers do with
   * TimeUnit.SECONDS.toMillis.
   */
  private OkHttpClient getClient(
      long readTimeoutMs,
      long connectTimeoutMs,
      List<Interceptor> networkInterceptors,
      List<Interceptor> appInterceptors) {
    OkHttpClient.Builder builder = getClientBuilder(networkInterceptors, appInterceptors);

    builder.readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
    builder.connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS);

    // Plain and TLS sockets are both tagged INTERNAL. TLS uses the shared app SSL context with its
    // matching trust manager.
    TaggingSocketFactory taggedSocketFactory =
        new TaggingSocketFactory(TrafficStatsTags.INTERNAL, SocketFactory.getDefault());
    builder.socketFactory(taggedSocketFactory);
    builder.sslSocketFactory(
        TormeRoSSLContext.INSTANCE.getTaggedSocketFactory(TrafficStatsTags.INTERNAL),
        TormeRoSSLContext.INSTANCE.getTrustManager());

    return builder.build();
  }
}
