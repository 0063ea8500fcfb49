package com.tormero.android.meetup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.tormero.android.meetup.data.Meetup;
import com.tormero.android.meetup.data.MeetupProposed;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.MeetupStatusUpdate;
import com.tormero.android.network.TormeRoRetrofit;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.stubserver.StubServer;

import hirondelle.date4j.DateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.observers.TestSubscriber;

/** Proposing and answering a meetup through the app's MeetupService against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MeetupServiceTest {
    private StubServer server;
    private MeetupService buyer;
    private MeetupService seller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        buyer = serviceFor("ben@example.com", "ben-pass-1");
        seller = serviceFor("ana@example.com", "ana-pass-1");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private MeetupService serviceFor(String email, String password) throws Exception {
        Request login = new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")).build();
        String token;
        try (okhttp3.Response response = new OkHttpClient().newCall(login).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("session").get("jwt_token").getAsString();
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        return TormeRoRetrofit.createRetrofit(client, server.baseUrl() + "api/v2/").create(MeetupService.class);
    }

    @Test
    public void buyerProposesANearbySpotAndTheSellersAcceptanceConfirmsIt() {
        // Ben (2) asks about Ana's (1) item 101.
        Meetup meetup = buyer.getMeetupStatus(2, 101).toBlocking().first().getMeetup();
        List<MeetupSpot> spots = buyer.getCommunityMeetupSpotsNearCurrentLocation(39.8, -89.645, 5)
                .toBlocking().first().getMeetupSpots();
        assertEquals(2, spots.size()); // the Shelbyville spot is about 50 miles away

        buyer.updateMeetupInfoToProposed(meetup.getId(), new MeetupProposed(spots.get(0).getId(),
                new DateTime("2027-01-05 18:30:00"), meetup.getStateHash(), "accepted")).toBlocking().first();
        Meetup proposed = seller.getMeetupStatus(2, 101).toBlocking().first().getMeetup();
        assertEquals("MEETUP_PROPOSED", proposed.getStatus());
        assertEquals(2L, proposed.getProposerId());

        Meetup confirmed = seller.updateMeetupStatus(meetup.getId(),
                new MeetupStatusUpdate(proposed.getStateHash(), "accepted")).toBlocking().first().getMeetup();
        assertEquals("MEETUP_ACCEPTED", confirmed.getStatus());
        assertEquals(spots.get(0).getId(), confirmed.getMeetupSpot().getId());
    }

    @Test
    public void anAnswerSentWithAnOldStateHashIsRefusedAsHashInvalid() {
        Meetup meetup = buyer.getMeetupStatus(2, 101).toBlocking().first().getMeetup();
        buyer.updateMeetupInfoToProposed(meetup.getId(), new MeetupProposed("spot-1",
                new DateTime("2027-01-05 18:30:00"), meetup.getStateHash(), "accepted")).toBlocking().first();

        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        seller.updateMeetupStatus(meetup.getId(), new MeetupStatusUpdate(meetup.getStateHash(), "accepted"))
                .subscribe(subscriber);
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);

        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(ErrorHelper.isError(error, Meetup.OU_ERROR_HASH_INVALID));
    }

    @Test
    public void answeringBeforeAnyProposalIsAnInvalidTransition() {
        Meetup meetup = buyer.getMeetupStatus(2, 101).toBlocking().first().getMeetup();

        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        seller.updateMeetupStatus(meetup.getId(), new MeetupStatusUpdate(meetup.getStateHash(), "accepted"))
                .subscribe(subscriber);
        subscriber.awaitTerminalEvent(10, TimeUnit.SECONDS);

        assertTrue(ErrorHelper.isError(subscriber.getOnErrorEvents().get(0), Meetup.OU_ERROR_TRANSITION_INVALID));
    }
}
