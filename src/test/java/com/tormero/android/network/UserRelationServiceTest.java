package com.tormero.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.tormero.android.dto.ConnectionProfile;
import com.tormero.android.dto.response.ConnectionProfileResponse;
import com.tormero.android.dto.response.TermsOfServiceResponse;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Retrofit;

/** Following a user and the followers list; accepting the terms, through the app's services. */
@RunWith(RobolectricTestRunner.class)
public class UserRelationServiceTest {

    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        server.shutdown();
    }

    private Retrofit signedIn(String email, String password) throws Exception {
        Request login = new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")).build();
        String jwt;
        try (okhttp3.Response response = new OkHttpClient().newCall(login).execute()) {
            jwt = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + jwt).build())).build();
        return TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/");
    }

    @Test
    public void aFollowerAppearsOnTheFollowedUsersList() throws Exception {
        UserRelationService ana = signedIn("ana@example.com", "ana-pass-1").create(UserRelationService.class);

        assertTrue(ana.setFollow(2).toBlocking().single().isSuccessful());
        ConnectionProfileResponse followers = ana.getConnectionManagement(2, "followers", 0).toBlocking().single().body();
        ConnectionProfileResponse followings = ana.getConnectionManagement(1, "followings", 0).toBlocking().single().body();

        List<ConnectionProfile> people = followers.getConnections();
        assertEquals(1, people.size());
        assertEquals(1, people.get(0).getUserId());
        assertEquals(2, followings.getConnections().get(0).getUserId());
        assertEquals(Integer.valueOf(0), followers.getNextPageCursor());
    }

    @Test
    public void followingYourselfIsRefused() throws Exception {
        UserRelationService ana = signedIn("ana@example.com", "ana-pass-1").create(UserRelationService.class);

        assertEquals(400, ana.setFollow(1).toBlocking().single().code());
    }

    @Test
    public void acceptingTheTermsIsStoredForTheUser() throws Exception {
        server.store().user(3).addProperty("terms_accepted", false);
        ToSService toSService = signedIn("chloe@example.com", "chloe-pass-1").create(ToSService.class);

        TermsOfServiceResponse response = toSService.acceptTermsOfService().toBlocking().single();

        assertTrue(response.hasTermsAccepted());
        assertTrue(server.store().user(3).get("terms_accepted").getAsBoolean());
    }
}
