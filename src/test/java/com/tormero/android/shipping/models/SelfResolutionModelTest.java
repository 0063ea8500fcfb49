package com.tormero.android.shipping.models;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;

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
public class SelfResolutionModelTest {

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
    public void buyerAsksForARefundAndTheSellerTakesTheItemBack() throws Exception {
        String transactionId = shippedSale();
        SelfResolutionModel buyer = model(ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), transactionId);
        buyer.fetchBuyerSelfResolutionData();
        awaitEvents(2);
        assertEquals("BuyerViewWaitingForInspection", buyer.getSelfResolutionState().getReturnView());

        SelfResolutionModel.Reason reason = buyer.getSelfResolutionState().getReturnReasonOptions().get(1).getReason();
        reason.setReasonDescription("The screen is cracked");
        buyer.sendReturnRequest(reason);
        awaitEvents(4);
        SelfResolutionModel seller = model(ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), transactionId);
        seller.sendSellerAccept();
        awaitEvents(6);

        assertEquals(List.of("progress", "success", "progress", "success", "progress", "success"), events);
        assertEquals("SellerViewSellerAcceptedReturn", seller.getSelfResolutionState().getReturnView());
        assertEquals("Item damaged", seller.getSelfResolutionState().getReturnReason());
        assertEquals(0, server.store().balanceCents(2));
    }

    @Test
    public void aReturnWithoutADescriptionIsRefused() throws Exception {
        String transactionId = shippedSale();

        model(ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), transactionId)
                .sendReturnRequest(new SelfResolutionModel.Reason("Item damaged"));
        awaitEvents(2);

        assertEquals(List.of("progress", "error 400"), events);
    }

    @Test
    public void aReturnRefusedAfterTheModelWasRestoredIsReported() throws Exception {
        String transactionId = shippedSale();
        String token = ServerCalls.logIn(server, "ana@example.com", "ana-pass-1");
        // as SelfResolutionModule restores a saved screen: from the parcel, then the service again
        Parcel parcel = Parcel.obtain();
        new SelfResolutionModel(transactionId, service(token)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SelfResolutionModel restored = SelfResolutionModel.CREATOR.createFromParcel(parcel);
        restored.setShippingService(service(token));
        observe(restored);

        restored.sendReturnRequest(new SelfResolutionModel.Reason("Item damaged"));
        awaitEvents(2);

        assertEquals(List.of("progress", "error 400"), events);
    }

    /** Ana pays 100 for Ben's item 102; Ben accepts and ships it. */
    private String shippedSale() throws Exception {
        String seller = ServerCalls.logIn(server, "ben@example.com", "ben-pass-1");
        String id = ServerCalls.paidShippingOffer(server, 102);
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/accept_offer", "{}");
        ServerCalls.post(server, seller, "shipping/v1/transaction/" + id + "/seller/mark_shipped", "{}");
        return id;
    }

    private SelfResolutionModel model(String token, String transactionId) {
        return observe(new SelfResolutionModel(transactionId, service(token)));
    }

    private ShippingService service(String token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + token).build()))
                .build();
        return TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/")
                .create(ShippingService.class);
    }

    private SelfResolutionModel observe(SelfResolutionModel model) {
        model.addObserver(new SelfResolutionModel.SelfResolutionModelObserver() {
            @Override
            public void onCallInProgress() {
                events.add("progress");
            }

            @Override
            public void onCallSuccess() {
                events.add("success");
            }

            @Override
            public void onError() {
                events.add("network error");
            }

            @Override
            public void onError(Throwable throwable) {
                events.add("error " + throwable);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                events.add("error " + errorResponse.getStatus().getCode());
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
