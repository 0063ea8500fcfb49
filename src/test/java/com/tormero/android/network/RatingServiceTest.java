package com.tormero.android.network;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.tormero.android.dto.response.RatingResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.observers.TestSubscriber;

/** Rating a user after a sale: only someone who dealt with them over the item may rate. */
@RunWith(RobolectricTestRunner.class)
public class RatingServiceTest {

    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        server.shutdown();
    }

    private OkHttpClient signedIn(String email, String password) throws Exception {
        Request login = new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")).build();
        String jwt;
        try (okhttp3.Response response = new OkHttpClient().newCall(login).execute()) {
            jwt = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        }
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + jwt).build())).build();
    }

    private TestSubscriber<RatingResponse> rate(OkHttpClient client, long itemId, long userId, int stars) {
        RatingService service = TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/").create(RatingService.class);
        TestSubscriber<RatingResponse> subscriber = new TestSubscriber<>();
        service.submitRating(itemId, userId, stars).subscribe(subscriber);
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return subscriber;
    }

    private static int httpCode(TestSubscriber<?> subscriber) {
        return ((RetrofitException) subscriber.getOnErrorEvents().get(0)).getResponse().code();
    }

    @Test
    public void theBuyerWhoAskedAboutTheItemRatesTheSeller() throws Exception {
        OkHttpClient ben = signedIn("ben@example.com", "ben-pass-1");
        // item 101 belongs to Ana (user 1); Ben asks about it first
        Request ask = new Request.Builder().url(server.baseUrl() + "api/chat/v1/buyer_messages/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"item_id\":101,\"message\":\"Is it still available?\"}")).build();
        ben.newCall(ask).execute().close();

        assertEquals(0, rate(ben, 101, 1, 5).getOnErrorEvents().size());
        assertEquals(1, server.store().ratings().size());
    }

    @Test
    public void someoneWhoNeverDealtWithTheSellerCannotRate() throws Exception {
        assertEquals(403, httpCode(rate(signedIn("chloe@example.com", "chloe-pass-1"), 101, 1, 4)));
    }

    @Test
    public void noStarsIsRefused() throws Exception {
        assertEquals(400, httpCode(rate(signedIn("chloe@example.com", "chloe-pass-1"), 101, 1, 0)));
    }
}
