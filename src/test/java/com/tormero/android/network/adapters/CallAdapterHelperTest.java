package com.tormero.android.network.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.network.exceptions.RetrofitException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;
import rx.observers.TestSubscriber;

/** Service calls made through the app's Retrofit fail with the RetrofitException callers catch. */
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
        api = TormeRoRetrofit.createRetrofit(new OkHttpClient(), server.url("/api/v2/")).create(ItemApi.class);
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
    public void unreachableServerBecomesNetworkRetrofitException() throws Exception {
        server.shutdown();

        Throwable error = errorOf(api.item(7));

        assertTrue(error instanceof RetrofitException);
        assertEquals(RetrofitException.Kind.NETWORK, ((RetrofitException) error).getKind());
    }
}
