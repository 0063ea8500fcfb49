package com.tormero.android.item.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.network.ErrorState;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClickToCallModelTest {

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
    public void sellerWithoutAPhoneGivesAnError() throws Exception {
        ClickToCallModel model = model(ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"));

        model.generateNewNumber(1L, 2L, 102L);
        awaitEvents(2);

        assertEquals(List.of("fetching", "error UNKNOWN"), events);
    }

    @Test
    public void withoutNetworkNothingIsRequested() throws Exception {
        ClickToCallModel model = model(ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        int requestsBefore = server.store().requests().size();

        model.generateNewNumber(1L, 3L, 103L);

        assertEquals(List.of("error NETWORK_UNAVAILABLE"), events);
        assertEquals(ClickToCallModel.ClickToCallState.NUM_NOT_REQUESTED, model.getClickToCallState());
        assertEquals(requestsBefore, server.store().requests().size());
    }

    private ClickToCallModel model(String token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        ClickToCallService service = TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/")
                .create(ClickToCallService.class);
        NetworkUtils networkUtils = new NetworkUtils.Module().provideNetworkUtils(RuntimeEnvironment.getApplication());
        ClickToCallModel model = new ClickToCallModel(service, networkUtils, null);
        model.addObserver(new ClickToCallModel.ClickToCallModelObserver() {
            @Override
            public void onFetchingNumber() {
                events.add("fetching");
            }

            @Override
            public void onFetchNumberError(ErrorState errorState) {
                events.add("error " + errorState);
            }

            @Override
            public void onNumberAvailable() {
                events.add("available");
            }
        });
        return model;
    }

    private void awaitEvents(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
