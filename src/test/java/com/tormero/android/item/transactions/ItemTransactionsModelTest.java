package com.tormero.android.item.transactions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.tormero.android.dto.ItemTransaction;
import com.tormero.android.item.service.ItemTransactionsService;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemTransactionsModelTest {

    private StubServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void listsTheItemsTheUserSold() throws Exception {
        markSold(101, "ana@example.com", "ana-pass-1");
        ItemTransactionsModel model = model("user/1/item_relationships?type=sold");

        model.getData();
        awaitEvents(2);

        assertEquals(List.of("progress", "data Transactions: Road bike, 54 cm frame"), events);
        assertEquals(false, model.hasMoreItemTransactions());
    }

    @Test
    public void anUnknownUserIsAnError() throws Exception {
        ItemTransactionsModel model = model("user/999/item_relationships?type=sold");

        model.getData();
        awaitEvents(2);

        assertEquals(List.of("progress", "error 404"), events);
        assertEquals(ItemTransactionsModel.ItemTransactionsState.ERRORED, model.getItemTransactionsModelState());
    }

    private ItemTransactionsModel model(String path) {
        ItemTransactionsService service = TormeRoRetrofit
                .createRetrofit(new OkHttpClient(), server.baseUrl() + "api/v2/")
                .create(ItemTransactionsService.class);
        ItemTransactionsModel model = new ItemTransactionsModel(path, service);
        model.addObserver(new ItemTransactionsModel.ItemTransactionsObserver() {
            @Override public void onFetchInProgress() { events.add("progress"); }
            @Override public void onInitialDataSuccess(String title, String header, List<ItemTransaction> items) {
                StringBuilder titles = new StringBuilder();
                for (ItemTransaction item : items) {
                    titles.append(titles.length() == 0 ? "" : ", ").append(item.getTitle());
                }
                events.add("data " + title + ": " + titles);
            }
            @Override public void onError(RetrofitException e) {
                events.add("error " + (e.getResponse() != null ? e.getResponse().code() : -1));
            }
            @Override public void onNoNetworkConnectivity() { events.add("no network"); }
            @Override public void onPaginationInProgress() { events.add("page progress"); }
            @Override public void onPaginationRetrieveReady(List<ItemTransaction> items) { events.add("page"); }
            @Override public void onPaginationRetrieveError() { events.add("page error"); }
            @Override public void onPaginationRetrieveNoNetwork() { events.add("page no network"); }
        });
        return model;
    }

    private void markSold(long itemId, String email, String password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        Request login = new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}"))
                .build();
        String token;
        try (Response response = http.newCall(login).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        }
        Request sold = new Request.Builder().url(server.baseUrl() + "api/v2/item/" + itemId + "/sold/")
                .header("Authorization", "Bearer " + token)
                .put(RequestBody.create(null, new byte[0]))
                .build();
        http.newCall(sold).execute().close();
    }

    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
