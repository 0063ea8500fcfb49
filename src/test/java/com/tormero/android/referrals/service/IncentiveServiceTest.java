package com.tormero.android.referrals.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.referrals.service.dto.IncentiveData;
import com.tormero.android.referrals.service.dto.IncentivizedShareLinkResponse;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.observers.TestSubscriber;

/** Referrals: the share link and the one-time reward, through the app's IncentiveService. */
@RunWith(RobolectricTestRunner.class)
public class IncentiveServiceTest {

    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The service as the app builds it, signed in as a seed user. */
    private IncentiveService signedIn(String email, String password) throws Exception {
        Request login = new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")).build();
        String jwt;
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            jwt = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + jwt).build())).build();
        return TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/").create(IncentiveService.class);
    }

    private static <T> TestSubscriber<T> run(Observable<T> call) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return subscriber;
    }

    @Test
    public void theShareLinkIsTheUsersOwnAndStaysTheSame() throws Exception {
        IncentiveService service = signedIn("ana@example.com", "ana-pass-1");

        IncentivizedShareLinkResponse first = run(service.getIncentivizedShareLink(new IncentiveData("promo"))).getOnNextEvents().get(0);
        IncentivizedShareLinkResponse again = run(service.getIncentivizedShareLink(new IncentiveData("promo"))).getOnNextEvents().get(0);

        assertTrue(first.isSuccess());
        assertTrue(first.getData().getSharedText().contains(first.getData().getLink()));
        assertEquals(first.getData().getLink(), again.getData().getLink());
    }
}
