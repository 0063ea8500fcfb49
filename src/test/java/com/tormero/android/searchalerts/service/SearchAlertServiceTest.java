package com.tormero.android.searchalerts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.searchalerts.service.dto.SaveSearchAlertResponse;
import com.tormero.android.searchalerts.service.dto.SearchAlertResponse;
import com.tormero.stubserver.StubServer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** Saved searches: saving the current search as an alert and listing the alerts. */
@RunWith(RobolectricTestRunner.class)
public class SearchAlertServiceTest {

    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        server.shutdown();
    }

    private SearchAlertService service(String jwt) throws Exception {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (jwt != null) {
            client.addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().header("Authorization", "Bearer " + jwt).build()));
        }
        return TormeRoRetrofit.createRetrofit(client.build(), server.baseUrl() + "api/v2/")
                .create(SearchAlertService.class);
    }

    private String logIn() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/v2/login/")
                .post(new FormBody.Builder().add("email", "ana@example.com").add("password", "ana-pass-1").build())
                .build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        }
    }

    private static Map<String, String> bikesUnder200() {
        Map<String, String> query = new HashMap<>();
        query.put("q", "bike");
        query.put("price_max", "200");
        return query;
    }

    @Test
    public void aSavedSearchIsListedAsAnAlert() throws Exception {
        SearchAlertService service = service(logIn());
        Response<SaveSearchAlertResponse> saved = service.saveSearch(bikesUnder200()).toBlocking().first();
        assertTrue(saved.isSuccessful());
        Response<SearchAlertResponse> alerts = service.getAlerts().toBlocking().first();
        assertTrue(alerts.body().isSuccess());
        assertEquals(1, alerts.body().getData().getFeedItems().size());
        assertEquals("bike", alerts.body().getData().getFeedItems().get(0).getQuery());
        assertEquals("200", alerts.body().getData().getFeedItems().get(0).getFilters().get("price_max"));
    }

    @Test
    public void theSameSearchIsNotSavedTwice() throws Exception {
        SearchAlertService service = service(logIn());
        service.saveSearch(bikesUnder200()).toBlocking().first();
        assertEquals(409, service.saveSearch(bikesUnder200()).toBlocking().first().code());
    }

    @Test
    public void savingNeedsASignedInUser() throws Exception {
        assertEquals(401, service(null).saveSearch(bikesUnder200()).toBlocking().first().code());
    }
}
