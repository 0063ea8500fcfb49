package com.tormero.android.truyou.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.truyou.landing.TruYouLandingContract;
import com.tormero.android.truyou.service.TruYouService;
import com.tormero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity check the TruYou landing screen runs: an applicant id, then the capture's reference. */
@RunWith(RobolectricTestRunner.class)
public class TruYouModelTest {
    private StubServer server;
    private final List<String> events = new ArrayList<>();
    private TruYouModel model;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        Request login = new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"ben@example.com\",\"password\":\"ben-pass-1\"}")).build();
        String token;
        try (okhttp3.Response response = new OkHttpClient().newCall(login).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("session").get("jwt_token").getAsString();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        model = new TruYouModel();
        model.setService(TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/").create(TruYouService.class));
        model.addObserver(new TruYouLandingContract.ModelObserver() {
            @Override public void onGetApplicantSuccessful(String applicantId) { events.add("applicant " + applicantId); }
            @Override public void onGetApplicationError(String errorMsg) { events.add("applicant error"); }
            @Override public void onGetApplicantInProgress() { }
            @Override public void onVerificationInProgress() { }
            @Override public void onVerificationError(String errorMsg) { events.add("error " + errorMsg); }
            @Override public void onVerificationSuccessful(int status) { events.add("status " + status); }
        });
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private String next() throws InterruptedException {
        int seen = events.size();
        for (int i = 0; i < 500 && events.size() == seen; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events.get(events.size() - 1);
    }

    @Test
    public void aCaptureForAnotherApplicantFails() throws Exception {
        model.getTruYouApplicantId();
        next();

        model.postTruYouVerificationData("someone-else", "Ixsafen");
        assertEquals("status 2", next());
    }
}
