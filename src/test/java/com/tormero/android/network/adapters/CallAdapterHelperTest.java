package com.tormero.android.network.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tormero.android.network.converters.ConverterHelper;
import com.tormero.android.network.exceptions.RetrofitException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.observers.TestSubscriber;

/** Service calls made with the app's converters and call adapters fail with a RetrofitException. */
@RunWith(RobolectricTestRunner.class)
public class CallAdapterHelperTest {

    interface ItemApi {
        @GET("items/{id}")
        Observable<Map<String, Object>> item(@Path("id") long id);
    }

    private MockWebServer server;
    private ItemApi api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // as TormeRoRetrofit.createRetrofit builds it
        Retrofit.Builder builder = new Retrofit.Builder().client(new OkHttpClient()).baseUrl(server.url("/api/v2/"));
        for (Converter.Factory factory : ConverterHelper.provideConverters(new Gson())) {
            builder.addConverterFactory(factory);
        }
        for (CallAdapter.Factory factory : CallAdapterHelper.provideCallAdapters()) {
            builder.addCallAdapterFactory(factory);
        }
        api = builder.build().create(ItemApi.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Throwable errorOf(Observable<?> call) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    @Test
    public void httpErrorStatusBecomesHttpRetrofitExceptionWithTheResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"status\":{\"status\":\"error\"}}"));

        Throwable error = errorOf(api.item(7));

        assertTrue(error instanceof RetrofitException);
        RetrofitException retrofitException = (RetrofitException) error;
        assertEquals(RetrofitException.Kind.HTTP, retrofitException.getKind());
        assertEquals(404, retrofitException.getResponse().code());
        assertTrue(retrofitException.getUrl().endsWith("/api/v2/items/7"));
        assertEquals("{\"status\":{\"status\":\"error\"}}", retrofitException.getResponse().errorBody().string());
    }

    @Test
    public void unreachableServerBecomesNetworkRetrofitException() throws Exception {
        server.shutdown();

        Throwable error = errorOf(api.item(7));

        assertTrue(error instanceof RetrofitException);
        assertEquals(RetrofitException.Kind.NETWORK, ((RetrofitException) error).getKind());
    }
}
