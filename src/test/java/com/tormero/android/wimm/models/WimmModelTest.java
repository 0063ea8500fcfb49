package com.tormero.android.wimm.models;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WimmModelTest {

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
    public void sellerSeesThePayoutLessCommissionOnceTheOfferIsAccepted() throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        long paymentId = acceptedSale(seller);

        WimmModel model = model(seller, paymentId);
        model.fetchWimmInfo();
        awaitEvents();

        assertEquals(List.of("in progress", "success"), events);
        assertEquals("90.00", model.getWimmInfo().getPaymentInfo().getSellerPayoutAmount());
        assertEquals("10.00", model.getWimmInfo().getPaymentInfo().getCommissionAmount());
    }

    @Test
    public void theBuyerCannotSeeTheSellersMoney() throws Exception {
        long paymentId = acceptedSale(ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"));

        model(ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), paymentId).fetchWimmInfo();
        awaitEvents();

        assertEquals(List.of("in progress", "error 404"), events);
    }

    /** Ana pays 100 for Ben's item 102 and Ben accepts; returns the payment id. */
    private long acceptedSale(String seller) throws Exception {
        String id = ServerCalls.paidShippingOffer(server, 102);
        return ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}")
                .getAsJsonObject("data").get("payment_id").getAsLong();
    }

    private WimmModel model(String token, long paymentId) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        ShippingService service = TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/")
                .create(ShippingService.class);
        WimmModel model = new WimmModel(paymentId, service, null, "shippingWimmType");
        model.addObserver(new WimmModel.WimmModelObserver() {
            @Override
            public void onFetchWimmInProgress() {
                events.add("in progress");
            }

            @Override
            public void onFetchWimmSuccess() {
                events.add("success");
            }

            @Override
            public void onError(ErrorResponse error) {
                events.add("error " + error.getStatus().getCode());
            }

            @Override
            public void onError() {
                events.add("network error");
            }

            @Override
            public void onError(Throwable t) {
                events.add("error " + t);
            }
        });
        return model;
    }

    private void awaitEvents() throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
