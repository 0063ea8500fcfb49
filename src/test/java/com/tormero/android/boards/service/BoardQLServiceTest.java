package com.tormero.android.boards.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.dto.translator.BoardTranslator;
import com.tormero.board.OUQLBoardData;
import com.tormero.board.OUQLBoardItems;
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

/** The board GraphQL queries against the replacement server, read through the app's BoardTranslator. */
@RunWith(RobolectricTestRunner.class)
public class BoardQLServiceTest {
    private static final MediaType JSON = MediaType.parse("application/json");

    private StubServer server;
    private OkHttpClient http;
    private String boardId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        String token = call("POST", "api/auth/v1/login/", "{\"email\":\"ana@example.com\",\"password\":\"ana-pass-1\"}", null)
                .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        http = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + token).build())).build();
        boardId = call("POST", "api/offer_boards/v1/boards/", "{\"name\":\"Desk things\"}", http)
                .getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        call("POST", "api/offer_boards/v1/boards/" + boardId + "/items/102", "", http);
        call("POST", "api/offer_boards/v1/boards/" + boardId + "/items/103", "", http);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private JsonObject call(String method, String path, String body, OkHttpClient client) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .method(method, RequestBody.create(JSON, body)).build();
        try (okhttp3.Response response = (client == null ? new OkHttpClient() : client).newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private BoardQLService service(OkHttpClient client) {
        return new BoardQLService(ApolloClient.builder().serverUrl(server.baseUrl() + "api/graphql")
                .okHttpClient(client).build());
    }

    @Test
    public void boardDataGivesTheOwnersBoardWithWhoSavedEachItem() {
        Response<OUQLBoardData.Data> response = service(http).getBoardData(boardId).toBlocking().first();

        BoardTranslator translator = new BoardTranslator();
        translator.translate(response.data().getBoard().getFragments().getOUQLBoardDetail());
        assertEquals("Desk things", translator.getBoardData().getName());
        assertEquals(3, translator.getBoardData().getAccessLevel());
        assertEquals(2, translator.getBoardItems().getTotal());
        assertEquals(102L, translator.getBoardItems().getBoardItems().get(0).getItem().getId());
        assertEquals(1L, translator.getBoardItems().getBoardItems().get(0).getContributor().getId());
    }

    @Test
    public void pagesOfItemsFollowTheLimitOfFifty() {
        Response<OUQLBoardItems.Data> response = service(http).getBoardItems(boardId, 2).toBlocking().first();

        assertEquals(2, (int) response.data().getBoard().getItems().getFragments().getOUQLBoardItemCollection().getTotalItems());
        assertTrue(response.data().getBoard().getItems().getFragments().getOUQLBoardItemCollection().getItems().isEmpty());
    }

    @Test
    public void aPrivateBoardIsAnErrorForSomeoneElse() {
        Response<OUQLBoardData.Data> response = service(new OkHttpClient()).getBoardData(boardId).toBlocking().first();

        assertTrue(response.hasErrors());
        assertNull(response.data());
    }
}
