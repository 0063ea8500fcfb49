package com.tormero.android.shipping.models;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.network.ShippingService;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.shipping.statemanagers.ShippingSellerDeclineReasonState;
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
public class SellerShippingStepsTest {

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
    public void sellerTellsTheBuyerWhyTheOfferWasDeclined() throws Exception {
        String transactionId = ServerCalls.paidShippingOffer(server, 102);
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + transactionId + "/seller/reject_offer", "{}");

        model(seller, transactionId).sendRejectReason("Already sold it locally");
        awaitEvents(1);

        assertEquals(List.of("success"), events);
        JsonObject t = server.store().transactions().get(0);
        assertEquals("SELLER_REJECTED_OFFER", t.get("transaction_state").getAsString());
        assertEquals("Already sold it locally", t.get("decline_offer_reason").getAsString());
    }

    @Test
    public void aReasonForAnOfferStillOpenIsRefused() throws Exception {
        String transactionId = ServerCalls.paidShippingOffer(server, 102);

        model(ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), transactionId).sendRejectReason("Too low");
        awaitEvents(1);

        assertEquals(List.of("error"), events);
        assertEquals("BUYER_MADE_OFFER", server.store().transactions().get(0).get("transaction_state").getAsString());
    }

    @Test
    public void anOfferNotYetAcceptedCannotBeShipped() throws Exception {
        String transactionId = ServerCalls.paidShippingOffer(server, 102);

        markAsShipped(ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), transactionId).markItemAsShipped();
        awaitEvents(2);

        assertEquals(List.of("in progress", "error 409"), events);
    }

    private MarkAsShippedModel markAsShipped(String token, String transactionId) {
        MarkAsShippedModel model = new MarkAsShippedModel(transactionId, service(token));
        model.addObserver(new MarkAsShippedModel.MarkAsShippedModelObserver() {
            @Override
            public void onMarkAsShippedInProgress() {
                events.add("in progress");
            }

            @Override
            public void onMarkAsShippedSuccess() {
                events.add("success");
            }

            @Override
            public void onError() {
                events.add("network error");
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                events.add("error " + errorResponse.getStatus().getCode());
            }

            @Override
            public void onError(Throwable e) {
                events.add("error " + e);
            }
        });
        return model;
    }

    private ShippingService service(String token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        return TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/").create(ShippingService.class);
    }

    private ShippingSellerDeclineReasonModel model(String token, String transactionId) {
        ShippingService service = service(token);
        ShippingSellerDeclineReasonState state = new ShippingSellerDeclineReasonState(transactionId,
                new String[] {"Too low"}, null, null, "Ana", "Seattle", null, 1L);
        ShippingSellerDeclineReasonModel model = new ShippingSellerDeclineReasonModel(service, state);
        model.addObserver(new ShippingSellerDeclineReasonModel.SellerDeclineOfferResponseObserver() {
            @Override
            public void rejectReasonSuccess() {
                events.add("success");
            }

            @Override
            public void rejectReasonError(Throwable throwable) {
                events.add("error");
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
