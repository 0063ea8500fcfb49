package com.tormero.android.truyou.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.network.UserService;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Verifying a phone number and its texted code through the model the phone screen uses. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationModelTest {
    private StubServer server;
    private PhoneVerificationModel model;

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
        UserService service = TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/").create(UserService.class);
        model = new PhoneVerificationModel(new Bundle(), service);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private int await(java.util.function.IntSupplier state) throws InterruptedException {
        for (int i = 0; i < 500 && state.getAsInt() == PhoneVerificationModel.PhoneModelState.IN_PROGRESS; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return state.getAsInt();
    }

    @Test
    public void theTextedCodeVerifiesTheNumber() throws Exception {
        model.setPhoneNumber("2175550123");
        model.verifyPhoneNumber();
        assertEquals(PhoneVerificationModel.PhoneModelState.READY, await(model::getPhoneState));

        model.setCode(server.store().phoneCode(2));
        model.verifyCodeVerification();
        assertEquals(PhoneVerificationModel.CodeModelState.READY, await(model::getCodeState));
        assertEquals("2175550123", server.store().user(2).get("verified_phone_number").getAsString());
    }

    @Test
    public void aWrongCodeIsAnApiErrorWithTheServersMessage() throws Exception {
        model.setPhoneNumber("2175550123");
        model.verifyPhoneNumber();
        await(model::getPhoneState);

        model.setCode("000000".equals(server.store().phoneCode(2)) ? "111111" : "000000");
        model.verifyCodeVerification();
        assertEquals(PhoneVerificationModel.CodeModelState.API_ERROR, await(model::getCodeState));
        assertNotNull(model.getApiErrorMsg());
    }
}
