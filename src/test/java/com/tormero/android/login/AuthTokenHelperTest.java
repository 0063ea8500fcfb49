package com.tormero.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.network.security.JwtToken;
import com.tormero.stubserver.StubServer;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session a provider sign-in opens: the app reads the server's JWT for its user and expiry. */
@RunWith(RobolectricTestRunner.class)
public class AuthTokenHelperTest {

    private final StubServer server = StubServer.start();
    private final OkHttpClient client = new OkHttpClient();

    @After
    public void tearDown() {
        server.shutdown();
    }

    private JsonObject post(String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject facebookSignIn(String email) throws Exception {
        // the two calls LoginAuthModel and OAuth2LoginModel make: the auth state, then the token
        JsonObject auth = post("api/auth/v1/signup/", RequestBody.create(
                MediaType.parse("application/json"), "{\"provider\":\"Facebook\",\"client_type\":\"Android\"}"));
        String state = auth.getAsJsonObject("data").get("state").getAsString();
        return post("api/auth/v1/oauth2/facebook/", new FormBody.Builder()
                .add("state", state).add("access_token", "fb-token-1").add("email", email).build());
    }

    @Test
    public void theSessionTokenNamesTheNewAccountAndExpiresLater() throws Exception {
        JsonObject data = facebookSignIn("new.user@example.com").getAsJsonObject("data");
        String jwt = data.getAsJsonObject("session").get("jwt_token").getAsString();

        JwtToken token = new AuthTokenHelper().getJwtToken(jwt, "Bearer");

        assertEquals(data.getAsJsonObject("user").get("id").getAsString(), token.getJwtBody().getUserId());
        assertTrue(token.getJwtBody().getExpiration() > System.currentTimeMillis() / 1000);
        assertEquals("Bearer " + jwt, token.toHeader());
    }

    @Test
    public void aTokenInTheUrlSafeAlphabetIsRead() {
        // JWT parts are Base64url without padding: this body (a "name" of "Chlo\u00e9") holds a '_'
        String jwt = "eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9."
                + "eyJ1c2VyX2lkIjoiNyIsImV4cCI6NDEwMjQ0NDgwMCwibmFtZSI6IkNobG_DqSJ9.c2lnbmF0dXJl";

        JwtToken token = new AuthTokenHelper().getJwtToken(jwt, "Bearer");

        assertEquals("7", token.getJwtBody().getUserId());
        assertEquals(4102444800L, token.getJwtBody().getExpiration());
    }

    @Test
    public void aMalformedTokenGivesNoToken() {
        assertNull(new AuthTokenHelper().getJwtToken("not-a-token", "Bearer"));
    }
}
