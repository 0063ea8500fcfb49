package com.tormero.android.searchalerts.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.searchalerts.service.dto.SaveSearchAlertResponse;
import com.tormero.android.searchalerts.service.dto.SearchAlertResponse;
import com.tormero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    /** As SearchAlertsModel sends the search: its filters with the paging, experiment and default list parameters. */
    private static Map<String, String> bikesUnder200() {
        Map<String, String> query = new HashMap<>();
        query.put("q", "bike");
        query.put("price_max", "200");
        query.put("lid", "3");
        query.put("page_cursor", "4");
        query.put("experiment_id", "57");
        return query;
    }

    @Test
    public void aSavedSearchIsListedWithItsFiltersInWords() throws Exception {
        SearchAlertService service = service(logIn());
        Response<SaveSearchAlertResponse> saved = service.saveSearch(bikesUnder200()).toBlocking().first();
        assertTrue(saved.isSuccessful());
        Response<SearchAlertResponse> alerts = service.getAlerts().toBlocking().first();
        assertTrue(alerts.body().isSuccess());
        assertEquals(1, alerts.body().getData().getFeedItems().size());
        assertEquals("bike", alerts.body().getData().getFeedItems().get(0).getQuery());
        assertEquals(List.of("Sports & Outdoors", "Up to $200"),
                new ArrayList<>(alerts.body().getData().getFeedItems().get(0).getFilters().values()));
    }

    @Test
    public void aRemovedSavedSearchNoLongerFindsItems() throws Exception {
        String jwt = logIn();
        SearchAlertService service = service(jwt);
        String id = service.saveSearch(bikesUnder200()).toBlocking().first().body().getData().getId();
        Request results = new Request.Builder().url(server.baseUrl() + "api/v2/search/v4/feed?aid=" + id)
                .header("Authorization", "Bearer " + jwt).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(results).execute()) {
            assertEquals(200, response.code());
        }
        assertTrue(service.disableSearchAlert(id).toBlocking().first().isSuccessful());
        try (okhttp3.Response response = new OkHttpClient().newCall(results).execute()) {
            assertEquals(404, response.code());
        }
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
