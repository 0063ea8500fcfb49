package com.tormero.android.testing;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What another user does meanwhile, sent straight to the replacement server (not through the app under test).
 */
public final class ServerCalls {

    private ServerCalls() {
    }

    /** POSTs the JSON to the API path as the token's user (none when null) and returns the answer. */
    public static JsonObject post(StubServer server, String token, String path, String json) throws Exception {
        return post(server, token, path, RequestBody.create(MediaType.parse("application/json"), json));
    }

    /** POSTs the body (a form, say) to the API path as the token's user (none when null) and returns the answer. */
    public static JsonObject post(StubServer server, String token, String path, RequestBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/v2/" + path).post(body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** PUTs the body (a form, say) to the API path as the token's user and returns the answer. */
    public static JsonObject put(StubServer server, String token, String path, RequestBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "api/v2/" + path).put(body)
                .header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The session token the server gives the email and password. */
    public static String logIn(StubServer server, String email, String password) throws Exception {
        return post(server, null, "../auth/v1/login/", "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
    }

    /** Ana offers 100 for Ben's item with shipping and pays by card (the money waits in escrow): the transaction id. */
    public static String paidShippingOffer(StubServer server, long itemId) throws Exception {
        String buyer = logIn(server, "ana@example.com", "ana-pass-1");
        String id = post(server, buyer, "shipping/v1/transaction/item/" + itemId + "/buyer/1", "{\"offer_price\":\"100\"}")
                .getAsJsonObject("data").get("transaction_id").getAsString();
        post(server, buyer, "shipping/v1/transaction/" + id + "/buyer/make_offer", "{\"payment_method_token\":\"tok_4242\"}");
        return id;
    }

    /** Ana saves the search (its query string, as "q=bike&price_max=200") as she would on the search screen: its id. */
    public static String savedSearch(StubServer server, String query) throws Exception {
        return post(server, logIn(server, "ana@example.com", "ana-pass-1"), "search/v1/searchalerts?" + query, "{}")
                .getAsJsonObject("data").get("alert_id").getAsString();
    }

    /** Ana makes a board with the name and Ben joins it with its shared edit link (on his device): the board's id. */
    public static String boardBenJoined(StubServer server, String name) throws Exception {
        String ana = logIn(server, "ana@example.com", "ana-pass-1");
        String board = post(server, ana, "../offer_boards/v1/boards/", "{\"name\":\"" + name + "\"}")
                .getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        Request link = new Request.Builder().url(server.baseUrl() + "api/offer_boards/v1/boards/" + board + "/links/read_write")
                .header("Authorization", "Bearer " + ana).build();
        String linkId;
        try (Response response = new OkHttpClient().newCall(link).execute()) {
            linkId = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("link").get("link_id").getAsString();
        }
        post(server, logIn(server, "ben@example.com", "ben-pass-1"), "../offer_boards/v1/boards/" + board + "/users/",
                "{\"link_id\":\"" + linkId + "\"}");
        return board;
    }

    /** Ana asks for a refund of the shipped sale ("Item damaged" and the description), as her return screen sends it. */
    public static void returnRequested(StubServer server, String transactionId, String description) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("reason", "Item damaged");
        body.addProperty("reason_description", description);
        post(server, logIn(server, "ana@example.com", "ana-pass-1"), "shipping/v1/return/" + transactionId + "/buyer/request", body.toString());
    }

    /** The user posts an item as the post flow sends it: one uploaded photo, Home & Garden, $85, at the ZIP's place; its id. */
    public static long postedItem(StubServer server, String email, String password, String title, String zip) throws Exception {
        OkHttpClient client = new OkHttpClient();
        JsonObject url;
        try (Response r = client.newCall(new Request.Builder().url(server.baseUrl() + "api/v2/photos/generate_urls/").build()).execute()) {
            url = JsonParser.parseString(r.body().string()).getAsJsonArray().get(0).getAsJsonObject();
        }
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        client.newCall(new Request.Builder().url(url.get("upload_url").getAsString())
                .put(RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray())).build()).execute().close();
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("condition", 40);
        item.addProperty("category", 2);
        item.addProperty("description", "Five shelves, solid wood");
        item.addProperty("price", 85);
        item.addProperty("listing_type", 2);
        item.addProperty("zipcode", zip);
        item.add("photos", new com.google.gson.JsonArray());
        item.getAsJsonArray("photos").add(url.get("uuid").getAsString());
        JsonObject body = new JsonObject();
        body.add("item", item);
        return post(server, logIn(server, email, password), "postflow/v1/items", body.toString())
                .getAsJsonObject("data").getAsJsonObject("item").get("id").getAsLong();
    }

    /** The user's Promote Plus, bought earlier on a device with a store (its token marked paid there), activated on the item. */
    public static void promotePlusBoughtEarlier(StubServer server, String token, long itemId) throws Exception {
        String purchase = "plus-" + itemId + "-" + System.nanoTime();
        server.store().setPurchasePaid(purchase);
        post(server, token, "itempromo/v1/activate/promo", "{\"item_id\": " + itemId + ", \"promo_type\": \"subscription_promo_plus\", "
                + "\"iap_receipt\": {\"payload_object\": {\"purchase_token\": \"" + purchase + "\", \"product_id\": \"promo.subscription_promo_plus\"}}}");
    }
}
