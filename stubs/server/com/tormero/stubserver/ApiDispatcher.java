// Stands in for the backend's REST endpoints the app's jobs call (Retrofit interfaces under
// src/main/java): each answer is computed from the request and the Store. Paths are matched
// after the "api/v2/" (legacy adapters) or "api/" (service adapters) prefix; see README.md.
package com.tormero.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class ApiDispatcher extends Dispatcher {

    private static final Gson GSON = new Gson();

    private final Store store;
    private final Supplier<String> baseUrl;
    private final List<Route> routes = new ArrayList<>();

    final MeetupRoutes meetup;
    final RealtimeRoutes realtime;
    final LoginRoutes login;
    final VanityRoutes vanity;
    final InviteRoutes invites;

    ApiDispatcher(Store store, Supplier<String> baseUrl) {
        this.store = store;
        this.meetup = new MeetupRoutes(store);
        this.realtime = new RealtimeRoutes();
        this.login = new LoginRoutes(store);
        this.baseUrl = baseUrl;
        this.vanity = new VanityRoutes(store, baseUrl, this::profile);
        this.invites = new InviteRoutes(store);
        // system and start chain
        route("GET", ".*status-android\\.json", this::status);
        route("GET", ".*expresso\\.json", r -> raw(200, store.experiments));
        route("GET", "categories", this::categories);
        route("GET", "search/v[456]/feed", this::searchFeed);
        route("POST", "search/v1/searchpreferences", r -> ok(new JsonObject()));
        route("GET", "autocomplete/v1/suggestions", this::suggestions);
        route("GET", "maps/api/geocode/json", this::geocode);
        route("GET", "autos/v1/vehicleinfo", this::vehicleInfo);
        route("GET", "shipping/v1/posting_info", this::postingInfo);
        // accounts
        route("POST", "auth/v1/signup", r -> fields(r).has("provider") && !fields(r).has("password") ? oauthStart(r) : signUp(r));
        route("POST", "auth/v1/oauth2/{provider}", this::oauthFinish);
        route("POST", "auth/v1/login", this::logIn);
        route("POST", "auth/v1/token_refresh", this::refreshToken);
        route("GET", "auth/v1/channel_auth", this::channelAuth);
        route("POST", "keys/{name}/requestToken", r -> realtime.requestToken(r));
        route("GET", "", r -> realtime.connect(r));
        route("POST", "user/validate", this::validateUser);
        route("POST", "user/verify_account", this::verifyAccount);
        route("POST", "user", this::signUp);
        route("POST", "login", this::logIn);
        route("POST", "login/mfa", login::requestCode);
        route("POST", "login/facebook", r -> login.facebookLogin(r, (id, signup) -> userResponse(id, openSession(id), signup)));
        route("GET", "terms", login::termsPage);
        route("GET", "accounts/password/reset", login::resetForm);
        route("POST", "accounts/password/reset", login::askReset);
        route("GET", "accounts/password/reset/{token}", login::newPasswordForm);
        route("POST", "accounts/password/reset/{token}", login::setPassword);
        route("GET", "user/me", this::me);
        route("POST", "user/me", this::me);
        route("PUT", "user/me", this::updateMe);
        route("PUT", "user/me/location", this::updateLocation);
        route("POST", "user/me/profile_picture", this::profilePicture);
        route("GET", "user/me/system_messages", this::systemMessages);
        route("POST", "user/me/system_messages/acknowledge", this::acknowledgeSystemMessage);
        route("GET", "user/{id}", r -> profile(r.longParam("id")));
        route("GET", "user/{id}/items", this::userItems);
        route("PUT", "user/me/background_image", this::backgroundImage);
        route("GET", "user/{id}/relationships", this::relationships);
        route("GET", "userservice/v1/vanity/{name}/validate_naming", vanity::validate);
        route("POST", "userservice/v1/vanity", vanity::create);
        route("GET", "userservice/v1/user/{name}", vanity::user);
        route("GET", "userservice/v1/vanity/{id}/branch_links", vanity::links);
        route("POST", "user/me/invite", invites::invite);
        route("GET", "notifications/v1/user/me/notifications/(push|email)_preferences", this::preferences);
        route("PUT", "notifications/v1/user/me/notifications/(push|email)_preferences", this::preferences);
        route("PUT", "incentive/v1/user/me/link", this::referralLink);
        route("POST", "incentive/v1/user/me/credit", this::redeemReferral);
        route("POST", "user/{id}/follow", r -> follow(r, true));
        route("DELETE", "user/{id}/follow", r -> follow(r, false));
        // items
        route("GET", "item/{id}", this::itemDetail);
        route("GET", "itemview/v1/myitems/selling/{id}", this::itemDetail);
        route("PUT", "item/{id}/sold", this::markSold);
        route("DELETE", "item/{id}", this::deleteItem);
        route("POST", "postflow/v1/items", this::postItem);
        route("PUT", "postflow/v1/items/{id}", this::updateItem);
        route("GET", "postflow/v1/item/categorize", this::categorize);
        route("POST", "ml/v2/autocategorization", this::autocategorize);
        route("POST", "postflow/v1/item/shippability", this::shippability);
        route("GET", "autos/v1/vehicleinfo/styles", this::vehicleStyles);
        route("GET", "autos/v1/vehicleinfo/features", this::vehicleFeatures);
        route("GET", "itemview/v1/myitems/selling", this::mySelling);
        // photos
        route("GET", "photos/generate_urls", this::generateUrls);
        route("PUT", "uploads/{uuid}\\.jpg", this::upload);
        route("POST", "uploads/{uuid}\\.jpg", this::upload);
        route("GET", "uploads/{uuid}\\.jpg", this::photo);
        // messages and discussions
        route("POST", "chat/v1/buyer_messages", this::firstMessage);
        route("POST", "chat/v1/discussions/{id}", this::sendChatMessage);
        route("GET", "chat/v1/discussions/{id}", this::chatMessages);
        route("PUT", "chat/v1/discussions/{id}/read_date", this::markRead);
        route("GET", "chat/v1/buyer_discussions", r -> discussionList(r, d -> longOf(d, "buyer_id") == r.viewerId));
        route("GET", "chat/v1/buyer_discussions/{id}", this::buyerDiscussionForItem);
        route("GET", "chat/v1/seller_discussions/item/{id}",
                r -> discussionList(r, d -> longOf(d, "item_id") == r.longParam("id") && longOf(d, "seller_id") == r.viewerId));
        route("POST", "item/{id}/messages", this::legacySend);
        route("POST", "item/{id}/messages/{discussion}", this::legacySend);
        route("POST", "item/discussions/{discussion}/messages", this::legacySend);
        route("GET", "item/discussions/{discussion}/messages", this::legacyMessages);
        route("GET", "itemview/v1/myitems/item/{id}", this::itemDetail);
        route("GET", "itemperformance/v1/item/{id}", this::itemPerformance);
        route("GET", "itemperformance/v1/promo", this::promoPerformance);
        route("GET", "itempromo/v1/query/promos/available/{id}", this::availablePromos);
        route("POST", "itempromo/v1/activate/promo", this::activatePromo);
        route("POST", "itempromo/v1/promo/apply", this::applyPromo);
        route("POST", "itempromo/v1/activate/audit_client_event", this::billingAudit);
        route("POST", "user/me/items/archived/{id}", r -> archive(r, true));
        route("DELETE", "user/me/items/archived/{id}", r -> archive(r, false));
        route("GET", "user/me/items/archived", r -> archived(r, false));
        route("GET", "user/me/items/buying/archived", r -> archived(r, true));
        route("GET", "itemlists", this::itemLists);
        route("GET", "similaritems/v1/items", this::similarItems);
        route("POST", "search/v1/searchalerts", this::saveSearchAlert);
        route("PUT", "search/v1/searchalerts/{alert}", this::disableSearchAlert);
        route("GET", "search/v1/searchalerts", this::searchAlerts);
        route("PUT", "item/{id}", this::updateItemLegacy);
        route("POST", "terms-accept", this::acceptTerms);
        route("GET", "userrelation/{id}", this::relationship);
        route("POST", "report/{kind}/{id}", this::report);
        route("POST", "clicktocall/v2/proxynumbers", this::proxyNumber);
        route("GET", "user/{id}/item_relationships", this::itemTransactions);
        route("GET", "ratings/items/{id}/users/{user}/screens/write-interaction-rating", this::rateTransaction);
        // alerts inbox
        route("GET", "notifications/v2/user/me/notifications", r -> notifications(r, false));
        route("GET", "notifications/v2/user/me/notifications/archived", r -> notifications(r, true));
        route("GET", "notifications/v1/user/me/notifications/unseen_count", this::unseenCount);
        route("DELETE", "notifications/v1/user/me/notifications/unseen_count", this::clearUnseen);
        route("PUT", "notifications/v1/user/me/notifications/{nid}/archive", r -> flag(r, "archived_alerts", true));
        route("PUT", "notifications/v1/user/me/notifications/{nid}/unarchive", r -> flag(r, "archived_alerts", false));
        route("POST", "notifications/v1/user/me/notifications/{nid}/mark_as_read", r -> flag(r, "read_alerts", true));
        route("POST", "notifications/v1/user/me/notifications/{nid}/mark_as_unread", r -> flag(r, "read_alerts", false));
        route("POST", "notifications/v1/user/me/notifications/bulk_mark_as_read", r -> bulkFlag(r, "read_alerts", true));
        route("POST", "notifications/v1/user/me/notifications/mark_as_read", this::markReadByMetadata);
        route("POST", "notifications/v1/user/me/notifications/bulk_mark_as_unread", r -> bulkFlag(r, "read_alerts", false));
        route("POST", "notifications/v1/user/me/notifications/bulk_archive", r -> bulkFlag(r, "archived_alerts", true));
        // offers and payments
        route("POST", "item/{id}/offer", this::makeOffer);
        route("GET", "payments/account", this::paymentAccount);
        route("GET", "payments/payment_methods", this::paymentMethods);
        route("POST", "payments/payment_methods", r -> addPaymentMethod(r, "token"));
        route("POST", "payments/payment_methods/card", r -> addPaymentMethod(r, "nonce"));
        route("PUT", "payments/payment_methods/{pm}/default", this::defaultPaymentMethod);
        route("DELETE", "payments/payment_methods/{pm}", this::deletePaymentMethod);
        route("POST", "payments/deposit_methods", this::addDepositMethod);
        route("GET", "payments/item/{id}", this::itemPayment);
        route("GET", "payments/history", this::paymentHistory);
        route("GET", "shipping/v1/transaction/item/{id}/buyer/{buyer}", this::transactionFor);
        route("POST", "shipping/v1/transaction/item/{id}/buyer/{buyer}", this::createTransaction);
        route("POST", "shipping/v1/transaction/{tid}/buyer/offer_price", r -> buyerStep(r, t -> setOfferPrice(r, t)));
        route("POST", "shipping/v1/transaction/{tid}/buyer/payment_method", r -> buyerStep(r, t -> setTransactionPaymentMethod(r, t)));
        route("POST", "shipping/v1/transaction/{tid}/buyer/address", r -> buyerStep(r, t -> address(r, t, "buyer_address")));
        route("POST", "shipping/v1/transaction/{tid}/seller/address", r -> sellerStep(r, t -> address(r, t, "seller_address")));
        route("POST", "shipping/v1/transaction/{tid}/buyer/make_offer", r -> buyerStep(r, t -> checkout(r, t)));
        route("POST", "shipping/v1/transaction/{tid}/buyer/cancel_offer", r -> buyerStep(r, t -> refund(r, t, "BUYER_CANCELED_OFFER")));
        route("POST", "shipping/v1/transaction/{tid}/seller/reject_offer", r -> sellerStep(r, t -> refund(r, t, "SELLER_REJECTED_OFFER")));
        route("POST", "shipping/v1/transaction/{tid}/seller/accept_offer", r -> sellerStep(r, t -> accept(r, t)));
        route("POST", "shipping/v1/transaction/{tid}/seller/reject_reason", r -> sellerStep(r, t -> rejectReason(r, t)));
        route("GET", "shipping/v1/payment/{pid}/wimm", this::wimm);
        route("POST", "shipping/v1/transaction/{tid}/seller/mark_shipped", r -> sellerStep(r, this::markShipped));
        route("GET", "shipping/v1/return/{tid}/buyer/view", r -> buyerReturnStep(r, t -> returnView(t, true)));
        route("POST", "shipping/v1/return/{tid}/buyer/request", r -> buyerReturnStep(r, t -> requestReturn(r, t)));
        route("POST", "shipping/v1/return/{tid}/buyer/close", r -> buyerReturnStep(r, this::closeInspection));
        route("GET", "shipping/v1/return/{tid}/seller/view", r -> sellerStep(r, t -> returnView(t, false)));
        route("POST", "shipping/v1/return/{tid}/seller/accept", r -> sellerStep(r, this::acceptReturn));
        route("POST", "shipping/v1/return/{tid}/seller/decline", r -> sellerStep(r, t -> declineReturn(r, t)));
        route("GET", "ptppayments/v1/payment/{pid}/wimm", this::ptpWimm);
        // boards
        route("GET", "offer_boards/v1/boards", this::boardList);
        route("POST", "offer_boards/v1/boards", this::createBoard);
        route("GET", "offer_boards/v2/boards/{board}", r -> boardResponse(r, board(r)));
        route("GET", "offer_boards/v2/boards/{board}/items", this::boardItems);
        route("PUT", "offer_boards/v1/boards/{board}", this::editBoard);
        route("DELETE", "offer_boards/v1/boards/{board}", this::deleteBoard);
        route("GET", "offer_boards/v1/boards/{board}/links/read", r -> boardLink(r, false));
        route("GET", "offer_boards/v1/boards/{board}/links/read_write", r -> boardLink(r, true));
        route("POST", "offer_boards/v1/boards/{board}/users", this::joinBoard);
        route("DELETE", "offer_boards/v1/boards/{board}/users", this::leaveBoard);
        route("DELETE", "offer_boards/v1/boards/{board}/users/{user}", this::removeCollaborator);
        route("GET", "offer_boards/v2/boards/{board}/users/collaborators", this::collaborators);
        route("POST", "offer_boards/v1/boards/{board}/items/{id}", r -> boardItem(r, true));
        route("DELETE", "offer_boards/v1/boards/{board}/items/{id}", r -> boardItem(r, false));
        route("POST", "graphql", new BoardGraphQL(store, this)::answer);
        // ratings
        route("GET", "item/{id}/rate-transaction", this::rateTransaction);
        route("POST", "item/{id}/rate-transaction", this::rate);
        route("POST", "ratings/users/{user}/interaction-ratings", this::rate);
        // meetups, identity and phone verification
        new PtpRoutes(store, realtime).register(this::route);
        route("GET", "meetup/v1/meetupspots", meetup::spots);
        route("GET", "meetup/v1/meetupspot/{id}", meetup::spotById);
        route("GET", "meetup/v1/meetupspot", meetup::spotById);
        route("GET", "meetup/v1/meetup", meetup::meetupFor);
        route("GET", "meetup/v1/meetup/{id}", meetup::meetupById);
        route("PUT", "meetup/v1/meetup/{id}", meetup::updateMeetup);
        route("POST", "user/me/truyou_verification_applicant", meetup::applicant);
        route("POST", "user/me/verification", meetup::verify);
        route("POST", "user/me/phone_verification", meetup::phoneVerification);
        route("POST", "user/me/phone_verification/code", meetup::phoneCode);
    }

    // ---- routing --------------------------------------------------------------------------------

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Function<Req, MockResponse> handler;

        Route(String method, String template, Function<Req, MockResponse> handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+?)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex + "/?");
        }
    }

    private void route(String method, String template, Function<Req, MockResponse> handler) {
        routes.add(new Route(method, template, handler));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Req req = new Req(request);
        synchronized (store) {
            store.requests.add(request.getMethod() + " " + request.getPath());
            req.viewerId = req.token() == null ? null : store.sessions.get(req.token());
            for (Route route : routes) {
                if (!route.method.equals(req.method)) {
                    continue;
                }
                Matcher m = route.pattern.matcher(req.path);
                if (m.matches()) {
                    for (int i = 0; i < route.names.size(); i++) {
                        req.params.put(route.names.get(i), m.group(i + 1));
                    }
                    try {
                        return route.handler.apply(req);
                    } catch (RuntimeException e) {
                        return fail(400, "Bad request: " + e);
                    }
                }
            }
        }
        return fail(404, "No such endpoint: " + req.method + " " + req.path);
    }

    // ---- envelopes ------------------------------------------------------------------------------

    private static JsonObject statusBlock(String status, int code, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("status", status);
        s.addProperty("code", code);
        s.addProperty("server_time", System.currentTimeMillis() / 1000); // now, in unix seconds (the app's Status.serverTime)
        if (message != null) {
            s.addProperty("message", message);
        }
        return s;
    }

    /** {"status": {"status": "OK", "code": 200}, "data": data} */
    static MockResponse ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("status", statusBlock("OK", 200, null));
        body.add("data", data);
        return raw(200, body);
    }

    /** An error in the same envelope, with status.error carrying title and description. */
    static MockResponse fail(int httpCode, String message) {
        JsonObject status = statusBlock("ERROR", httpCode, message);
        JsonObject error = new JsonObject();
        error.addProperty("title", httpCode == 401 ? "Please log in" : "Something went wrong");
        error.addProperty("description", message);
        status.add("error", error);
        JsonObject body = new JsonObject();
        body.add("status", status);
        return raw(httpCode, body);
    }

    static MockResponse raw(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private MockResponse requireLogin(Req r) {
        return r.viewerId == null ? fail(401, "You need to log in") : null;
    }

    // ---- views ----------------------------------------------------------------------------------

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String ago(long millis) {
        long minutes = Math.max(0, (System.currentTimeMillis() - millis) / 60_000L);
        if (minutes < 1) {
            return "just now";
        } else if (minutes < 60) {
            return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        } else if (minutes < 60 * 24) {
            long h = minutes / 60;
            return h + (h == 1 ? " hour ago" : " hours ago");
        }
        long d = minutes / (60 * 24);
        return d + (d == 1 ? " day ago" : " days ago");
    }

    static long longOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String stringOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String photoUrl(String uuid) {
        return baseUrl.get() + "uploads/" + uuid + ".jpg";
    }

    JsonObject photoJson(String uuid) {
        String url = photoUrl(uuid);
        JsonObject size = new JsonObject();
        size.addProperty("url", url);
        size.addProperty("width", 64);
        size.addProperty("height", 64);
        JsonObject p = new JsonObject();
        p.addProperty("uuid", uuid);
        p.addProperty("url", url);
        p.addProperty("width", 64);
        p.addProperty("height", 64);
        p.add("list", size);
        p.add("detail", size.deepCopy());
        p.add("detail_full", size.deepCopy());
        JsonObject image = new JsonObject();
        image.addProperty("uri", url);
        image.addProperty("width", 64);
        image.addProperty("height", 64);
        JsonObject images = new JsonObject();
        images.add("list", image);
        images.add("detail", image.deepCopy());
        images.add("full", image.deepCopy());
        images.add("detail_full", image.deepCopy());
        p.add("images", images);
        return p;
    }

    /** Public view of a user. */
    JsonObject userJson(long id) {
        JsonObject u = store.users.get(id);
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        if (u == null) {
            return v;
        }
        for (String key : new String[] {"name", "first_name", "last_name", "public_location_name", "date_joined"}) {
            if (u.has(key)) {
                v.add(key, u.get(key));
            }
        }
        String avatar = photoUrl(u.has("avatar_uuid") ? u.get("avatar_uuid").getAsString() : Store.DEFAULT_AVATAR);
        v.addProperty("using_default_avatar", !u.has("avatar_uuid"));
        v.addProperty("avatar_square", avatar);
        v.addProperty("avatar_large", avatar);
        v.addProperty("avatar_normal", avatar);
        v.addProperty("avatar_extra_large", avatar);
        if (u.has("background_uuid")) {
            JsonObject image = new JsonObject();
            image.addProperty("uri", photoUrl(u.get("background_uuid").getAsString()));
            JsonObject background = new JsonObject();
            background.add("small", image);
            background.add("medium", image);
            background.add("large", image);
            v.add("background_image", background);
        }
        int count = 0;
        int sum = 0;
        for (JsonObject rating : store.ratings) {
            if (longOf(rating, "rated_user_id") == id) {
                count++;
                sum += rating.get("rating").getAsInt();
            }
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("average", count == 0 ? 0.0 : (double) sum / count);
        rating.addProperty("count", count);
        v.add("rating", rating);
        List<Long> followers = new ArrayList<>();
        for (Map.Entry<Long, List<Long>> f : store.following.entrySet()) {
            if (f.getValue().contains(id)) {
                followers.add(f.getKey());
            }
        }
        v.addProperty("followers", followers.size());
        v.addProperty("following", store.following.getOrDefault(id, List.of()).size());
        JsonObject features = new JsonObject();
        features.addProperty("click_to_call_enabled", u.has("phone"));
        v.add("feature_attributes", features);
        return v;
    }

    /** A user as the app reads a Person (an item's owner): the public view with the profile under get_profile. */
    JsonObject personJson(long id) {
        JsonObject person = userJson(id);
        person.add("get_profile", userJson(id));
        return person;
    }

    /** The signed-in user's own view: the public one plus email and tokens. */
    JsonObject privateUserJson(long id, String token) {
        JsonObject v = userJson(id);
        JsonObject u = store.users.get(id);
        v.addProperty("user_id", id);
        v.add("email", u.get("email"));
        v.addProperty("token", token);
        // Accounts accept the terms when they sign up; a user marked terms_accepted=false must accept again.
        v.addProperty("terms_accepted", !u.has("terms_accepted") || u.get("terms_accepted").getAsBoolean());
        return v;
    }

    JsonObject categoryJson(long id) {
        for (JsonObject c : store.categories) {
            if (longOf(c, "id") == id) {
                JsonObject v = new JsonObject();
                v.addProperty("id", id);
                v.add("name", c.get("name"));
                return v;
            }
        }
        return null;
    }

    JsonObject itemJson(JsonObject item, Long viewerId) {
        long id = longOf(item, "id");
        long ownerId = longOf(item, "owner_id");
        int state = item.get("state").getAsInt();
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.add("title", item.get("title"));
        v.add("description", item.has("description") ? item.get("description") : new JsonPrimitive(""));
        v.add("price", item.get("price"));
        v.add("condition", item.has("condition") ? item.get("condition") : new JsonPrimitive(0));
        v.addProperty("state", state);
        v.addProperty("sold", state == Store.STATE_SOLD);
        v.addProperty("owner_id", ownerId);
        v.add("owner", personJson(ownerId));
        JsonObject category = categoryJson(longOf(item, "category_id"));
        if (category != null) {
            v.add("category", category);
            v.add("category_id", category.get("id"));
        }
        JsonArray photos = new JsonArray();
        for (JsonElement uuid : item.getAsJsonArray("photos")) {
            photos.add(photoJson(uuid.getAsString()));
        }
        v.add("photos", photos);
        if (photos.size() > 0) {
            String first = photoUrl(item.getAsJsonArray("photos").get(0).getAsString());
            v.addProperty("get_img_permalink_small", first);
            v.addProperty("get_img_permalink_medium", first);
        }
        // the item's own link, which the app shares
        v.addProperty("full_url", baseUrl.get() + "item/detail/" + id);
        v.addProperty("get_full_url", baseUrl.get() + "item/detail/" + id);
        for (String key : new String[] {"location_name", "latitude", "longitude", "listing_type", "shipping_enabled",
                "local_pickup_enabled"}) {
            if (item.has(key)) {
                v.add(key, item.get(key));
            }
        }
        if (!item.has("local_pickup_enabled")) {
            v.addProperty("local_pickup_enabled", true); // a listing is met in person unless posted otherwise
        }
        long created = longOf(item, "created_at");
        v.addProperty("post_date", date(created));
        v.addProperty("post_date_ago", ago(created));
        v.addProperty("view_count", longOf(item, "view_count"));
        v.addProperty("view_count_overall", longOf(item, "view_count"));
        int discussions = 0;
        for (JsonObject d : store.discussions.values()) {
            if (longOf(d, "item_id") == id) {
                discussions++;
            }
        }
        v.addProperty("discussion_count", discussions);
        if (viewerId != null) {
            boolean saved = false;
            for (JsonObject b : store.boards.values()) {
                if (longOf(b, "owner_id") == viewerId && b.getAsJsonArray("item_ids").contains(new JsonPrimitive(id))) {
                    saved = true;
                }
            }
            v.addProperty("watched", saved);
            if (viewerId == ownerId) {
                v.add("item_actions", promoActions(item, viewerId));
            }
        }
        return v;
    }

    private JsonObject itemOr404(long id) {
        JsonObject item = store.items.get(id);
        return item == null || item.get("state").getAsInt() == Store.STATE_DELETED ? null : item;
    }

    // ---- system and start chain -----------------------------------------------------------------

    private MockResponse status(Req r) {
        // No version is suggested; one is forced only when a test raised the minimum build.
        JsonObject s = new JsonObject();
        s.addProperty("no_search_results_text", "No items match your search yet. Try other words or a wider area.");
        s.addProperty("reserve_min_build", 0);
        s.addProperty("app_min_build_ice_cream_sandwich", store.appMinBuild);
        s.addProperty("app_soft_min_build_ice_cream_sandwich", 0);
        s.addProperty("app_latest_build_ice_cream_sandwich", 0);
        // seconds since the epoch, a form the app reads for dates
        s.addProperty("app_soft_exp_date_ice_cream_sandwich", String.valueOf(System.currentTimeMillis() / 1000 + 365L * 86_400L));
        return raw(200, s);
    }

    private MockResponse categories(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.categories) {
            list.add(c.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("categories", list);
        return ok(data);
    }

    private static boolean matchesQuery(JsonObject item, String q) {
        if (q == null || q.isBlank()) {
            return true;
        }
        String text = (stringOf(item, "title") + " " + stringOf(item, "description")).toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Listed items matching q / cid / price_min / price_max, newest first. */
    private List<JsonObject> search(String q, String cid, String priceMin, String priceMax) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : store.items.values()) {
            if (item.get("state").getAsInt() != Store.STATE_LISTED || !matchesQuery(item, q)) {
                continue;
            }
            if (cid != null && !cid.isEmpty() && !cid.equals(String.valueOf(longOf(item, "category_id")))) {
                continue;
            }
            double price = item.get("price").getAsDouble();
            if (priceMin != null && !priceMin.isEmpty() && price < Double.parseDouble(priceMin)) {
                continue;
            }
            if (priceMax != null && !priceMax.isEmpty() && price > Double.parseDouble(priceMax)) {
                continue;
            }
            hits.add(item);
        }
        hits.sort(Comparator.comparingLong((JsonObject i) -> longOf(i, "created_at")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject i) -> longOf(i, "id")).reversed()));
        return hits;
    }

    private static int cursor(Req r) {
        String c = r.q("page_cursor");
        try {
            return c == null || c.isEmpty() ? 0 : Math.max(0, Integer.parseInt(c));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private MockResponse searchFeed(Req r) {
        // A saved search's results (aid): its stored query and filters, unless the request sets them.
        JsonObject alert = null;
        if (r.q("aid") != null) {
            for (JsonObject a : store.searchAlerts) {
                if (stringOf(a, "alert_id").equals(r.q("aid")) && r.viewerId != null && longOf(a, "user_id") == r.viewerId
                        && a.get("enabled").getAsBoolean()) {
                    alert = a;
                }
            }
            if (alert != null && alert.has("query") && !alert.get("query").isJsonNull()) {
                r.query.putIfAbsent("q", stringOf(alert, "query"));
            }
            if (alert != null) {
                alert.getAsJsonObject("filters").entrySet().forEach(f -> r.query.putIfAbsent(f.getKey(), f.getValue().getAsString()));
            }
        }
        // An item list's id (lid, from itemlists) is its category's id; the app's default list (57) is every item.
        String cid = r.q("cid") != null ? r.q("cid") : listCategory(r);
        List<JsonObject> hits = search(r.q("q"), cid, r.q("price_min"), r.q("price_max"));
        if (r.q("aid") != null && alert == null) {
            hits.clear(); // a removed saved search (or none of the viewer's) finds nothing
        }
        // A zip without coordinates stands for the place the server knows by that zip.
        JsonObject place = placeOf(r);
        if (place != null && (r.q("lat") == null || r.q("lon") == null)) {
            r.query.put("lat", place.get("lat").getAsString());
            r.query.put("lon", place.get("lng").getAsString());
        }
        // With a location and a radius (miles), items placed farther away are left out.
        if (r.q("lat") != null && r.q("lon") != null && r.q("radius") != null && !r.q("radius").isEmpty()) {
            double lat = Double.parseDouble(r.q("lat"));
            double lon = Double.parseDouble(r.q("lon"));
            double miles = Double.parseDouble(r.q("radius"));
            hits.removeIf(i -> i.has("latitude") && i.has("longitude")
                    && milesBetween(lat, lon, i.get("latitude").getAsDouble(), i.get("longitude").getAsDouble()) > miles);
        }
        String sort = r.q("sort") == null || r.q("sort").isEmpty() ? "-posted" : r.q("sort");
        if (sort.endsWith("price")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(i -> i.get("price").getAsDouble());
            hits.sort(sort.startsWith("-") ? byPrice.reversed() : byPrice);
        } else if (sort.equals("distance") && r.q("lat") != null && r.q("lon") != null) {
            double lat = Double.parseDouble(r.q("lat"));
            double lon = Double.parseDouble(r.q("lon"));
            hits.sort(Comparator.comparingDouble(i -> i.has("latitude")
                    ? milesBetween(lat, lon, i.get("latitude").getAsDouble(), i.get("longitude").getAsDouble())
                    : Double.MAX_VALUE));
        }
        int limit = Math.max(1, r.qInt("limit", 50));
        int from = Math.min(cursor(r), hits.size());
        int to = Math.min(from + limit, hits.size());
        JsonArray feed = new JsonArray();
        // A promoted listing (a seller ad or Promote Plus bought for it) is "shown first in search": the first page
        // opens with a seller ad of each promoted hit, before the results.
        for (JsonObject promotion : from > 0 ? List.<JsonObject>of() : store.promotions()) {
            hits.stream().filter(i -> longOf(i, "id") == longOf(promotion, "item_id")).findFirst().ifPresent(hit -> {
                JsonObject tile = new JsonObject();
                tile.addProperty("ou_ad_id", "promotion-" + longOf(promotion, "id"));
                tile.addProperty("ad_request_id", Store.newToken());
                tile.add("type", promotion.get("promo_type"));
                tile.add("item_name", hit.get("title"));
                JsonObject sellerAd = new JsonObject();
                sellerAd.add("seller_tile_ad", tile);
                sellerAd.add("item", itemJson(hit, r.viewerId));
                sellerAd.getAsJsonObject("item").add("presentation_detail", tileText(hit));
                JsonObject entry = new JsonObject();
                entry.addProperty("type", "seller_ad");
                entry.add("seller_ad", sellerAd);
                feed.add(entry);
            });
        }
        for (int k = from; k < to; k++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "item");
            entry.add("item", itemJson(hits.get(k), r.viewerId));
            entry.getAsJsonObject("item").add("presentation_detail", tileText(hits.get(k)));
            feed.add(entry);
            if ((k + 1) % AD_INTERVAL == 0) {
                feed.add(adSlot());
            }
        }
        String q = r.q("q");
        String title;
        if (q != null && !q.isBlank()) {
            title = "Results for \"" + q.trim() + "\"";
        } else if (cid != null && categoryJson(Long.parseLong(cid)) != null) {
            title = categoryJson(Long.parseLong(cid)).get("name").getAsString();
        } else {
            title = "Items near you";
        }
        String session = r.q("search_session_id") != null ? r.q("search_session_id") : Store.newToken();
        JsonObject searchData = new JsonObject();
        searchData.addProperty("search_session_id", session);
        searchData.addProperty("search_performed_event_unique_id", Store.newToken());
        searchData.addProperty("total", hits.size());
        JsonObject data = new JsonObject();
        data.addProperty("feed_title", title);
        data.add("feed_items", feed);
        data.addProperty("next_page_cursor", to < hits.size() ? String.valueOf(to) : "");
        data.add("search_data", searchData);
        data.add("feed_options", feedOptions(r, sort, place));
        data.add("search_alert", searchAlertState(r));
        // Columns of tiles, each with its title and price under the picture (tileText).
        JsonObject presentation = new JsonObject();
        presentation.addProperty("column_count", 2);
        data.add("feed_presentation", presentation);
        if (q != null) {
            data.addProperty("query", q);
        }
        return ok(data);
    }

    /** An ad slot follows every AD_INTERVAL-th item of the results (counted across pages). */
    static final int AD_INTERVAL = 4;

    /**
     * An ad slot the app fills from an ad network (AdMob); when the network has no ad, the tile shows the
     * server's own house-ad picture, which opens the categories.
     */
    private JsonObject adSlot() {
        JsonObject image = new JsonObject();
        image.addProperty("url", photoUrl(Store.HOUSE_AD));
        image.addProperty("width", 64);
        image.addProperty("height", 64);
        JsonObject errorDrawable = new JsonObject();
        errorDrawable.add("list_image", image);
        errorDrawable.addProperty("action_path", "ouapp://tormero.com/searchcategories");
        JsonObject clientTileAd = new JsonObject();
        clientTileAd.addProperty("type", "client");
        clientTileAd.addProperty("ad_network", "admob");
        clientTileAd.addProperty("ad_request_id", Store.newToken());
        clientTileAd.addProperty("ou_ad_id", Store.newToken());
        clientTileAd.add("error_drawable", errorDrawable);
        JsonObject ad = new JsonObject();
        ad.addProperty("type", "client_tile_ad");
        ad.add("client_tile_ad", clientTileAd);
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "ad");
        entry.add("ad", ad);
        return entry;
    }

    /**
     * The sort and filter bars: each option marks the value this request asked for. Sort and price sit at "global"
     * (the search screen's bar shows two); the distance at "location" (the sort and filter screen the location opens),
     * its short label naming the place the feed is near.
     */
    private static JsonArray feedOptions(Req r, String sort, JsonObject place) {
        JsonArray options = new JsonArray();
        JsonObject sortOption = feedOption("global", "single_select", "sort", "Sort by");
        sortOption.addProperty("query_param", "sort");
        String[][] sorts = {{"-posted", "Newest first"}, {"distance", "Closest first"},
                {"price", "Price: low to high"}, {"-price", "Price: high to low"}};
        for (String[] s : sorts) {
            sortOption.getAsJsonArray("options").add(optionValue(s[1], s[0], s[0].equals(sort), s[0].equals("-posted")));
            if (s[0].equals(sort)) {
                sortOption.addProperty("label_short", s[1]);
            }
        }
        options.add(sortOption);
        JsonObject price = feedOption("global", "numeric_range", "price", "Price");
        price.addProperty("left_query_param", "price_min");
        price.addProperty("right_query_param", "price_max");
        String min = r.q("price_min") == null ? "" : r.q("price_min");
        String max = r.q("price_max") == null ? "" : r.q("price_max");
        price.getAsJsonArray("options").add(optionValue("Min", min, false, false));
        price.getAsJsonArray("options").add(optionValue("Max", max, false, false));
        for (JsonElement bound : price.getAsJsonArray("options")) {
            bound.getAsJsonObject().add("text_hint", bound.getAsJsonObject().get("label"));
        }
        if (!min.isEmpty() || !max.isEmpty()) {
            price.addProperty("label_short", priceRangeLabel(min, max));
        }
        options.add(price);
        JsonObject radius = feedOption("location", "slider", "radius", "Distance");
        radius.addProperty("query_param", "radius");
        String asked = r.q("radius") == null ? "" : r.q("radius");
        for (String miles : new String[] {"5", "10", "20", "30", "50", ""}) {
            String label = miles.isEmpty() ? "Maximum" : miles + " miles";
            JsonObject stop = optionValue(label, miles, miles.equals(asked), miles.isEmpty());
            stop.addProperty("label_short", miles.isEmpty() ? "Max" : miles); // the slider's stop, under the track
            radius.getAsJsonArray("options").add(stop);
        }
        if (place != null) {
            radius.addProperty("label_short", stringOf(place, "city") + ", " + stringOf(place, "state")
                    + (asked.isEmpty() ? "" : " · " + asked + " mi"));
        }
        options.add(radius);
        return options;
    }

    private static String priceRangeLabel(String min, String max) {
        return min.isEmpty() ? "Up to $" + max : max.isEmpty() ? "From $" + min : "$" + min + " – $" + max;
    }

    /** What a feed tile shows under its picture: the title, the price, the town the item is in. */
    private JsonObject tileText(JsonObject item) {
        double price = item.get("price").getAsDouble();
        JsonObject text = new JsonObject();
        text.add("title_label", item.get("title"));
        text.addProperty("subtitle_primary", String.format(Locale.US, price == Math.floor(price) ? "$%,.0f" : "$%,.2f", price));
        JsonObject place = item.has("latitude") && item.has("longitude")
                ? nearestPlace(item.get("latitude").getAsDouble(), item.get("longitude").getAsDouble()) : null;
        if (place != null) {
            text.addProperty("subtitle_secondary", stringOf(place, "city") + ", " + stringOf(place, "state"));
        }
        return text;
    }

    /** The seed place the request's location names: its zip, else the nearest within 30 miles of lat/lon. */
    private JsonObject placeOf(Req r) {
        JsonObject found = null;
        if (r.q("zipcode") != null) {
            for (JsonObject p : store.places) {
                if (stringOf(p, "zip").equals(r.q("zipcode"))) {
                    found = p;
                }
            }
        } else if (r.q("lat") != null && r.q("lon") != null) {
            found = nearestPlace(Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lon")));
        }
        return found;
    }

    private JsonObject nearestPlace(double lat, double lon) {
        JsonObject found = null;
        double best = 30;
        for (JsonObject p : store.places) {
            double d = milesBetween(lat, lon, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
            if (d <= best) {
                best = d;
                found = p;
            }
        }
        return found;
    }

    /** The query parameters a saved search keeps: what narrows the results, not paging or experiments. */
    private static final List<String> ALERT_FILTERS = List.of("cid", "lid", "price_min", "price_max", "radius", "zipcode");

    /** The category an item list id names (itemlists gives each category's list its id), or null. */
    private String listCategory(Req r) {
        String lid = r.q("lid");
        return lid != null && lid.matches("\\d+") && categoryJson(Long.parseLong(lid)) != null ? lid : null;
    }

    private JsonObject alertFilters(Req r) {
        JsonObject filters = new JsonObject();
        for (String name : ALERT_FILTERS) {
            if (r.q(name) != null && !r.q(name).isEmpty() && (!name.equals("lid") || listCategory(r) != null)) {
                filters.addProperty(name, r.q(name));
            }
        }
        return filters;
    }

    /** The viewer's enabled saved search with this query and these filters, or null. */
    private JsonObject savedSearch(Req r) {
        JsonObject filters = alertFilters(r);
        for (JsonObject a : store.searchAlerts) {
            if (r.viewerId != null && longOf(a, "user_id") == r.viewerId && a.get("enabled").getAsBoolean()
                    && String.valueOf(r.q("q")).equals(String.valueOf(stringOf(a, "query"))) && a.get("filters").equals(filters)) {
                return a;
            }
        }
        return null;
    }

    /** Whether this search is saved (ACTIVE, its id) or may be (NOT_EXISTS), and how many filters it has. */
    private JsonObject searchAlertState(Req r) {
        JsonObject saved = savedSearch(r);
        JsonObject state = new JsonObject();
        state.addProperty("alert_status", saved != null ? "ACTIVE" : "NOT_EXISTS");
        if (saved != null) {
            state.add("alert_id", saved.get("alert_id"));
        }
        state.addProperty("alert_filter_count", alertFilters(r).size());
        return state;
    }

    private static JsonObject feedOption(String position, String type, String name, String label) {
        JsonObject option = new JsonObject();
        option.addProperty("position", position);
        option.addProperty("type", type);
        option.addProperty("name", name);
        option.addProperty("label", label);
        option.addProperty("label_short", label);
        option.add("options", new JsonArray());
        return option;
    }

    private static JsonObject optionValue(String label, String value, boolean selected, boolean isDefault) {
        JsonObject v = new JsonObject();
        v.addProperty("label", label);
        v.addProperty("label_short", label);
        v.addProperty("value", value);
        v.addProperty("selected", selected);
        v.addProperty("default", isDefault);
        return v;
    }

    static double milesBetween(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Google-style geocoding over the seed's places: components=postal_code:Z|..., or latlng=lat,lng (nearest within 30 miles). Bare answer. */
    private MockResponse geocode(Req r) {
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        JsonObject found = null;
        String components = r.q("components");
        String latlng = r.q("latlng");
        if (components != null) {
            String zip = null;
            for (String part : components.split("\\|")) {
                if (part.startsWith("postal_code:")) {
                    zip = part.substring("postal_code:".length()).trim();
                }
            }
            for (JsonObject p : store.places) {
                if (stringOf(p, "zip").equals(zip)) {
                    found = p;
                }
            }
        } else if (latlng != null && latlng.contains(",")) {
            found = nearestPlace(Double.parseDouble(latlng.split(",")[0].trim()), Double.parseDouble(latlng.split(",")[1].trim()));
        } else {
            answer.addProperty("status", "INVALID_REQUEST");
            answer.addProperty("error_message", "Give components or latlng.");
            answer.add("results", results);
            return raw(200, answer);
        }
        if (found != null) {
            JsonArray parts = new JsonArray();
            parts.add(addressPart(stringOf(found, "zip"), "postal_code"));
            parts.add(addressPart(stringOf(found, "city"), "locality"));
            parts.add(addressPart(stringOf(found, "state"), "administrative_area_level_1"));
            JsonObject location = new JsonObject();
            location.add("lat", found.get("lat"));
            location.add("lng", found.get("lng"));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            JsonObject result = new JsonObject();
            result.add("address_components", parts);
            result.add("geometry", geometry);
            results.add(result);
        }
        answer.addProperty("status", found != null ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        return raw(200, answer);
    }

    private static JsonObject addressPart(String name, String type) {
        JsonObject part = new JsonObject();
        part.addProperty("long_name", name);
        part.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        part.add("types", types);
        return part;
    }

    private MockResponse suggestions(Req r) {
        String prefix = r.q("prefix") == null ? "" : r.q("prefix").trim().toLowerCase(Locale.ROOT);
        Set<String> labels = new LinkedHashSet<>();
        for (JsonObject c : store.categories) {
            String name = stringOf(c, "name");
            if (!prefix.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                labels.add(name);
            }
        }
        for (JsonObject item : search(null, null, null, null)) {
            for (String word : stringOf(item, "title").split("[\\s,]+")) {
                if (!prefix.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(prefix) && word.length() > 2) {
                    labels.add(word.toLowerCase(Locale.ROOT));
                }
            }
        }
        JsonArray list = new JsonArray();
        int i = 0;
        for (String label : labels) {
            if (i >= 10) {
                break;
            }
            i++;
            JsonObject s = new JsonObject();
            s.addProperty("label", label);
            s.addProperty("sub_label", "");
            s.addProperty("action_path", "");
            s.addProperty("preposition", "");
            list.add(s);
        }
        JsonObject data = new JsonObject();
        data.addProperty("prefix", r.q("prefix"));
        data.addProperty("session_id", Store.newToken());
        data.add("suggestions", list);
        return ok(data);
    }

    private MockResponse vehicleInfo(Req r) {
        // years → makes → models, built from the stored vehicles; the sync token is a digest of
        // them, so an app that already holds this token gets no trim info back
        Map<String, Map<String, Set<String>>> tree = new LinkedHashMap<>();
        for (JsonObject v : store.vehicles) {
            tree.computeIfAbsent(stringOf(v, "year"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(stringOf(v, "make"), k -> new LinkedHashSet<>())
                    .add(stringOf(v, "model"));
        }
        String token = Store.hash(tree.toString()).substring(0, 16);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        if (!token.equals(r.q("last_sync_token"))) {
            JsonArray years = new JsonArray();
            tree.forEach((year, makes) -> {
                JsonArray makeList = new JsonArray();
                makes.forEach((make, models) -> {
                    JsonArray modelList = new JsonArray();
                    for (String model : models) {
                        JsonObject m = new JsonObject();
                        m.addProperty("name", model);
                        modelList.add(m);
                    }
                    JsonObject mk = new JsonObject();
                    mk.addProperty("name", make);
                    mk.add("models", modelList);
                    makeList.add(mk);
                });
                JsonObject y = new JsonObject();
                y.addProperty("name", year);
                y.add("makes", makeList);
                years.add(y);
            });
            JsonObject trim = new JsonObject();
            trim.add("years", years);
            data.add("triminfo", trim);
        }
        return ok(data);
    }

    // ---- accounts -------------------------------------------------------------------------------

    private MockResponse userResponse(long userId, String token, boolean signup) {
        if (token == null) {
            for (Map.Entry<String, Long> s : store.sessions.entrySet()) {
                if (s.getValue() == userId) {
                    token = s.getKey();
                }
            }
        }
        JsonObject user = privateUserJson(userId, token);
        user.addProperty("signup", signup);
        JsonObject data = new JsonObject();
        data.add("user", user);
        if (token != null) {
            String refresh = null;
            for (Map.Entry<String, Long> e : store.refreshTokens.entrySet()) {
                if (e.getValue() == userId) {
                    refresh = e.getKey();
                }
            }
            JsonObject session = new JsonObject();
            session.addProperty("token_type", "Bearer");
            session.addProperty("jwt_token", token);
            session.addProperty("refresh_token", refresh);
            data.add("session", session);
        }
        return ok(data);
    }

    /** Sessions last a day; the app refreshes them with the refresh token. */
    static final long SESSION_SECONDS = 24 * 3600;

    private String openSession(long userId) {
        String token = store.newJwt(userId, SESSION_SECONDS);
        store.sessions.put(token, userId);
        store.refreshTokens.put(Store.newToken(), userId);
        return token;
    }

    /** A JSON body, or the fields of a form / multipart body as a JSON object. */
    private static JsonObject fields(Req r) {
        String type = r.header("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            return r.json();
        }
        JsonObject o = new JsonObject();
        r.form().forEach(o::addProperty);
        if (!o.has("email") && o.has("username")) {
            o.add("email", o.get("username"));
        }
        return o;
    }

    private MockResponse signUp(Req r) {
        JsonObject body = fields(r);
        String email = stringOf(body, "email");
        String password = stringOf(body, "password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail(400, "Please enter a valid email address.");
        }
        if (password == null || password.length() < 6) {
            return fail(400, "Your password needs at least 6 characters.");
        }
        if (store.userIdByEmail(email) != null) {
            return fail(409, "An account with this email already exists.");
        }
        long id = store.newId();
        String name = stringOf(body, "name");
        if (name == null || name.isBlank()) {
            name = email.substring(0, email.indexOf('@'));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("first_name", name.split(" ")[0]);
        user.addProperty("last_name", name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : "");
        user.addProperty("email", email);
        user.addProperty("date_joined", date(System.currentTimeMillis()));
        store.users.put(id, user);
        store.passwordHashes.put(id, Store.hash(password));
        return userResponse(id, openSession(id), true);
    }

    private MockResponse logIn(Req r) {
        JsonObject body = fields(r);
        String email = stringOf(body, "email");
        String password = stringOf(body, "password");
        Long id = email == null ? null : store.userIdByEmail(email);
        if (id == null || password == null || !Store.hash(password).equals(store.passwordHashes.get(id))) {
            return fail(401, "The email or password is not correct.");
        }
        MockResponse secondFactor = login.secondFactor(id, body);
        if (secondFactor != null) {
            return secondFactor;
        }
        return userResponse(id, openSession(id), false);
    }

    private MockResponse refreshToken(Req r) {
        String refresh = stringOf(r.json(), "refresh_token");
        // Without a refresh token, a request signed with a login token (an email login's) gets its first JWT.
        Long id = refresh == null ? r.viewerId : store.refreshTokens.remove(refresh);
        if (id == null) {
            return fail(401, "Your session has expired. Please log in again.");
        }
        String token = openSession(id);
        JsonObject data = new JsonObject();
        data.addProperty("token_type", "Bearer");
        data.addProperty("jwt_token", token);
        for (Map.Entry<String, Long> e : store.refreshTokens.entrySet()) {
            if (e.getValue().equals(id)) {
                data.addProperty("refresh_token", e.getKey());
            }
        }
        return ok(data);
    }

    /** Whether an account has this email (the login splash sends the user on to log in, or to sign up). */
    private MockResponse verifyAccount(Req r) {
        String email = stringOf(fields(r), "email");
        JsonObject data = new JsonObject();
        data.addProperty("account_available", email != null && store.userIdByEmail(email) != null);
        data.addProperty("phone_login_available", false);
        return ok(data);
    }

    /** Validates the current user from the token sent as header or as a form/multipart part. */
    private MockResponse validateUser(Req r) {
        Long id = r.viewerId;
        String token = r.token();
        if (id == null) {
            for (Map.Entry<String, String> f : r.form().entrySet()) {
                if (store.sessions.containsKey(f.getValue())) {
                    token = f.getValue();
                    id = store.sessions.get(token);
                }
            }
        }
        if (id == null) {
            return fail(401, "Your session has expired. Please log in again.");
        }
        return userResponse(id, token, false);
    }

    /**
     * Realtime and event-stream credentials for the logged-in viewer: an hour long from now, named
     * after the viewer, with one stream channel for item views and one for client metrics.
     */
    private MockResponse channelAuth(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        long now = System.currentTimeMillis();
        String who = "user-" + r.viewerId;
        JsonObject ably = new JsonObject();
        ably.addProperty("key_name", "stub.events");
        ably.addProperty("ttl", 3_600_000L);
        ably.addProperty("timestamp_in_millisec", now);
        ably.addProperty("nonce", now);
        ably.addProperty("capability", "{\"events:" + who + "\":[\"publish\"],\""
                + RealtimeRoutes.channelOf(r.viewerId) + "\":[\"subscribe\"]}");
        ably.addProperty("client_id", String.valueOf(r.viewerId));
        ably.addProperty("mac", RealtimeRoutes.mac(r.viewerId, now));
        JsonObject sts = new JsonObject();
        sts.addProperty("access_key_id", "STUB" + r.viewerId);
        sts.addProperty("secret_key", Integer.toHexString((r.token() + now).hashCode()));
        sts.addProperty("session_token", r.token() + "." + now);
        sts.addProperty("expiration", now + 3_600_000L);
        JsonArray channels = new JsonArray();
        for (String purpose : new String[] {"item_views", "client_metrics"}) {
            JsonObject channel = new JsonObject();
            channel.addProperty("purpose", purpose);
            channel.addProperty("name", "stub-" + purpose);
            channel.addProperty("region", "us-east-1");
            channel.addProperty("partition_key", who);
            channels.add(channel);
        }
        JsonObject kinesis = new JsonObject();
        kinesis.addProperty("region", "us-east-1");
        kinesis.addProperty("channel", "stub-item_views");
        kinesis.addProperty("partition_key", who);
        kinesis.add("sts", sts);
        kinesis.add("channels", channels);
        JsonObject data = new JsonObject();
        data.add("ably", ably);
        data.add("kinesis", kinesis);
        return ok(data);
    }

    private MockResponse me(Req r) {
        return r.viewerId == null ? fail(401, "You need to log in") : userResponse(r.viewerId, r.token(), false);
    }

    private MockResponse updateMe(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        Map<String, String> form = r.form();
        String name = form.get("name");
        if (name != null) {
            if (name.isBlank()) {
                return fail(400, "Please enter your name.");
            }
            user.addProperty("name", name.trim());
            user.addProperty("first_name", name.trim().split(" ")[0]);
        }
        String email = form.get("email");
        if (email != null) {
            Long other = store.userIdByEmail(email);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail(400, "Please enter a valid email address.");
            }
            if (other != null && !other.equals(r.viewerId)) {
                return fail(409, "An account with this email already exists.");
            }
            user.addProperty("email", email);
        }
        return ok(new JsonObject());
    }

    private MockResponse updateLocation(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        Map<String, String> form = r.form();
        if (form.get("zip_code") != null) {
            if (!form.get("zip_code").matches("\\d{5}")) {
                return fail(400, "Please enter a 5-digit ZIP code.");
            }
            user.addProperty("zip_code", form.get("zip_code"));
            user.addProperty("public_location_name", form.get("zip_code"));
            for (JsonObject p : store.places) { // a ZIP the server knows: its town
                if (stringOf(p, "zip").equals(form.get("zip_code"))) {
                    user.addProperty("public_location_name", stringOf(p, "city") + ", " + stringOf(p, "state"));
                }
            }
        } else if (form.get("lat") != null && form.get("lon") != null) {
            user.addProperty("latitude", Double.parseDouble(form.get("lat")));
            user.addProperty("longitude", Double.parseDouble(form.get("lon")));
        } else {
            return fail(400, "Please give a ZIP code or a position.");
        }
        return userResponse(r.viewerId, r.token(), false);
    }

    private MockResponse profilePicture(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        byte[] image = r.filePart();
        if (image == null || image.length == 0) {
            return fail(400, "Please choose a picture.");
        }
        String uuid = java.util.UUID.randomUUID().toString();
        store.photos.put(uuid, image);
        store.users.get(r.viewerId).addProperty("avatar_uuid", uuid);
        return userResponse(r.viewerId, r.token(), false);
    }

    /**
     * What a seller may ship: the stored parcel sizes and highest item price, the commission the server's ledger takes
     * (in percent) and the categories that are not shippable.
     */
    private MockResponse postingInfo(Req r) {
        JsonObject data = store.postingInfo.deepCopy();
        data.addProperty("shipping_seller_commission_rate", String.format(Locale.US, "%.0f", COMMISSION_RATE * 100));
        JsonArray disabled = new JsonArray();
        for (JsonObject c : store.categories) {
            if (c.has("shippable") && !c.get("shippable").getAsBoolean()) {
                disabled.add(c.get("id"));
            }
        }
        data.add("shipping_disabled_categories", disabled);
        return ok(data);
    }

    /** The viewer's messages from the server, oldest first (none when signed out); no campaigns are kept. */
    private MockResponse systemMessages(Req r) {
        JsonArray messages = new JsonArray();
        if (r.viewerId != null) {
            store.systemMessages(r.viewerId).forEach(m -> messages.add(m.deepCopy()));
        }
        JsonObject data = new JsonObject();
        data.add("messages", messages);
        data.add("campaigns", new JsonArray());
        data.addProperty("total", messages.size());
        return ok(data);
    }

    /** The app tells what the user did with a message: a dismissed message that allows dismissal is not sent again. */
    private MockResponse acknowledgeSystemMessage(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject in = r.json();
        if (!"system_message".equals(stringOf(in, "type"))) {
            return ok(new JsonObject()); // takeovers and campaigns: the server keeps none
        }
        synchronized (store) {
            List<JsonObject> mine = store.systemMessages.getOrDefault(r.viewerId, new ArrayList<>());
            JsonObject message = mine.stream().filter(m -> java.util.Objects.equals(stringOf(m, "uuid"), stringOf(in, "uuid"))).findFirst().orElse(null);
            if (message == null) {
                return fail(404, "This message does not exist.");
            }
            if ("dismiss".equals(stringOf(in, "action")) && message.has("dismissible") && message.get("dismissible").getAsBoolean()) {
                message.addProperty("dismissed", true);
            }
        }
        return ok(new JsonObject());
    }

    private MockResponse profile(long userId) {
        if (!store.users.containsKey(userId)) {
            return fail(404, "This user does not exist.");
        }
        JsonObject data = new JsonObject();
        JsonObject user = userJson(userId);
        int listed = 0;
        int sold = 0;
        for (JsonObject item : store.items.values()) {
            if (longOf(item, "owner_id") == userId) {
                int state = item.get("state").getAsInt();
                listed += state == Store.STATE_LISTED ? 1 : 0;
                sold += state == Store.STATE_SOLD ? 1 : 0;
            }
        }
        user.addProperty("items_listed_count", listed);
        user.addProperty("items_sold_count", sold);
        data.add("user", user);
        data.add("profile", user);
        return ok(data);
    }

    private MockResponse itemsPage(Req r, List<JsonObject> items) {
        int limit = Math.max(1, r.qInt("limit", r.qInt("page_size", 20)));
        int from = Math.min(r.q("page") != null ? (r.qInt("page", 1) - 1) * limit : cursor(r), items.size());
        from = Math.max(0, from);
        int to = Math.min(from + limit, items.size());
        JsonArray list = new JsonArray();
        for (JsonObject item : items.subList(from, to)) {
            list.add(itemJson(item, r.viewerId));
        }
        JsonObject data = new JsonObject();
        data.add("items", list);
        data.addProperty("total", items.size());
        data.addProperty("next_page_cursor", to < items.size() ? String.valueOf(to) : null); // null: the last page
        data.addProperty("page_count", (items.size() + limit - 1) / limit);
        data.addProperty("page_current", from / limit + 1);
        return ok(data);
    }

    private MockResponse userItems(Req r) {
        long userId = "me".equals(r.param("id")) && r.viewerId != null ? r.viewerId : r.longParam("id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.items.values()) {
            if (longOf(item, "owner_id") == userId && item.get("state").getAsInt() == Store.STATE_LISTED) {
                items.add(item);
            }
        }
        return itemsPage(r, items);
    }

    private MockResponse follow(Req r, boolean on) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        long target = r.longParam("id");
        if (!store.users.containsKey(target) || target == r.viewerId) {
            return fail(400, "You cannot follow this user.");
        }
        List<Long> list = store.following.computeIfAbsent(r.viewerId, k -> new ArrayList<>());
        list.remove(Long.valueOf(target));
        if (on) {
            list.add(target);
        }
        return ok(userJson(target));
    }

    // ---- items ----------------------------------------------------------------------------------

    private MockResponse itemResponse(JsonObject item, Long viewerId) {
        JsonObject data = new JsonObject();
        data.add("item", itemJson(item, viewerId));
        if (viewerId != null && viewerId == longOf(item, "owner_id")) {
            data.add("user_context", promoUserContext(viewerId));
        }
        return ok(data);
    }

    private MockResponse itemDetail(Req r) {
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        if (r.viewerId == null || r.viewerId != longOf(item, "owner_id")) {
            item.addProperty("view_count", longOf(item, "view_count") + 1);
        }
        return itemResponse(item, r.viewerId);
    }

    private MockResponse ownItem(Req r, Function<JsonObject, MockResponse> action) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        if (longOf(item, "owner_id") != r.viewerId) {
            return fail(403, "Only the seller can change this item.");
        }
        return action.apply(item);
    }

    /** The seller's chart of one item: its stored view count and the offers made on it, today. */
    private MockResponse itemPerformance(Req r) {
        return ownItem(r, item -> {
            JsonObject data = new JsonObject();
            data.add("chart", performanceChart(item));
            return ok(data);
        });
    }

    /** The charts of the viewer's promoted items, newest promotion first, 10 a page (page_cursor = offset). */
    private MockResponse promoPerformance(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        List<Long> itemIds = new ArrayList<>();
        for (JsonObject promotion : store.promotions()) {
            long itemId = longOf(promotion, "item_id");
            if (longOf(promotion, "user_id") == r.viewerId && itemOr404(itemId) != null) {
                itemIds.remove(itemId);
                itemIds.add(0, itemId);
            }
        }
        int offset = r.qInt("page_cursor", 0);
        JsonArray charts = new JsonArray();
        for (int i = offset; i < Math.min(offset + 10, itemIds.size()); i++) {
            charts.add(performanceChart(itemOr404(itemIds.get(i))));
        }
        JsonObject data = new JsonObject();
        data.add("charts", charts);
        if (offset + 10 < itemIds.size()) {
            data.addProperty("next_page_cursor", String.valueOf(offset + 10));
        }
        return ok(data);
    }

    private JsonObject performanceChart(JsonObject item) {
        long itemId = longOf(item, "id");
        long offers = store.offers().stream().filter(o -> longOf(o, "item_id") == itemId).count();
        JsonObject metadata = new JsonObject();
        metadata.addProperty("item_id", String.valueOf(itemId));
        metadata.add("title", item.get("title"));
        metadata.add("item_state", item.get("state"));
        metadata.addProperty("chart_summary", longOf(item, "view_count") + (longOf(item, "view_count") == 1 ? " view, " : " views, ") + offers + (offers == 1 ? " offer" : " offers"));
        if (item.has("photos") && item.getAsJsonArray("photos").size() > 0) { // the item's picture beside its title
            metadata.add("image", photoJson(item.getAsJsonArray("photos").get(0).getAsString()).getAsJsonObject("images").getAsJsonObject("list"));
        }
        JsonArray series = new JsonArray();
        series.add(chartSeries("Views", "#2E7D32", longOf(item, "view_count")));
        series.add(chartSeries("Offers", "#1565C0", offers));
        JsonObject chart = new JsonObject();
        chart.add("metadata", metadata);
        chart.add("chart_data", series);
        return chart;
    }

    private JsonObject chartSeries(String legend, String color, long total) {
        JsonObject segment = new JsonObject();
        segment.addProperty("timestamp", date(System.currentTimeMillis()));
        segment.addProperty("value", total);
        JsonArray day = new JsonArray();
        day.add(segment);
        JsonArray segments = new JsonArray();
        segments.add(day);
        JsonObject s = new JsonObject();
        s.addProperty("legend_name", legend);
        s.addProperty("total_count_in_range", total);
        s.addProperty("color", color);
        s.add("segments", segments);
        return s;
    }

    /**
     * The owner's promotion choices for an item: the seller ads it may buy while it is listed (not unlisted or sold) and not promoted,
     * the subscription tier, and the user's subscription promotions (inventory) with the item each is on.
     */
    private JsonObject promoActions(JsonObject item, long ownerId) {
        long itemId = longOf(item, "id");
        boolean promoted = store.promotions().stream().anyMatch(p -> longOf(p, "item_id") == itemId);
        JsonArray promos = new JsonArray();
        JsonObject hierarchy = new JsonObject();
        for (JsonObject product : store.promoProducts) {
            if (product.has("subscription")) {
                JsonObject tier = new JsonObject();
                for (String key : new String[] {"title", "description", "subtitle_to_display", "feature_list"}) {
                    tier.add(key, product.get(key));
                }
                tier.add("promo_types", jsonArray(stringOf(product, "promo_type")));
                hierarchy.add("subscription", tier);
            } else if (!promoted && item.get("state").getAsInt() == Store.STATE_LISTED) {
                JsonObject promo = product.deepCopy();
                promo.addProperty("available", true);
                promos.add(promo);
            }
        }
        JsonObject itemPromos = new JsonObject();
        itemPromos.addProperty("item_id", itemId);
        itemPromos.add("promos", promos);
        itemPromos.add("promo_hierarchy", hierarchy);
        JsonArray inventory = new JsonArray();
        for (JsonObject p : store.promotions()) {
            if (longOf(p, "user_id") == ownerId && stringOf(p, "promo_type") != null
                    && stringOf(p, "promo_type").startsWith("subscription")) {
                JsonObject slot = new JsonObject();
                slot.add("inventory_promo_id", p.get("id"));
                slot.add("promo_type", p.get("promo_type"));
                slot.addProperty("available", true);
                JsonObject on = p.get("item_id").isJsonNull() ? null : itemOr404(longOf(p, "item_id"));
                if (on != null) {
                    slot.add("current_item_id", on.get("id"));
                    slot.add("current_item_title", on.get("title"));
                    slot.addProperty("view_count_overall", longOf(on, "view_count"));
                    if (on.getAsJsonArray("photos").size() > 0) {
                        slot.addProperty("get_img_permalink_small", photoUrl(on.getAsJsonArray("photos").get(0).getAsString()));
                    }
                }
                inventory.add(slot);
            }
        }
        JsonObject actions = new JsonObject();
        actions.add("item_promos", itemPromos);
        actions.add("inventory_promos", inventory);
        return actions;
    }

    private static JsonArray jsonArray(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    /** The owner's choices for an item (as in its item_actions) and the subscriptions the user may take. */
    private MockResponse availablePromos(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null || longOf(item, "owner_id") != r.viewerId) {
            return fail(403, "Only the seller can promote this item.");
        }
        JsonObject body = new JsonObject();
        body.add("status", statusBlock("OK", 200, null));
        body.add("item_actions", promoActions(item, r.viewerId));
        body.add("user_context", promoUserContext(r.viewerId));
        return raw(200, body);
    }

    /**
     * The subscriptions a user may take, each marked purchased when the user holds one; the held tier (else the first) is
     * preselected; a tier not held is an UPGRADE or DOWNGRADE (by price) from a held one, else NONE; its button buys or manages.
     */
    private JsonObject promoUserContext(long userId) {
        JsonObject held = null;
        for (JsonObject product : store.promoProducts) {
            if (product.has("subscription") && store.promotions().stream().anyMatch(p -> longOf(p, "user_id") == userId
                    && stringOf(product, "promo_type").equals(stringOf(p, "promo_type")))) {
                held = product;
            }
        }
        JsonArray subscriptions = new JsonArray();
        for (JsonObject product : store.promoProducts) {
            if (product.has("subscription")) {
                JsonObject s = product.deepCopy();
                s.remove("subscription");
                s.addProperty("available", true);
                s.addProperty("is_purchased", product == held);
                s.addProperty("preselected", held == null ? subscriptions.size() == 0 : product == held);
                long price = product.getAsJsonObject("payment_data_android").get("microunits").getAsLong();
                s.addProperty("switch_option", held == null || product == held ? "NONE"
                        : price > held.getAsJsonObject("payment_data_android").get("microunits").getAsLong() ? "UPGRADE" : "DOWNGRADE");
                s.addProperty("button_text", product == held ? "Manage subscription"
                        : stringOf(product.getAsJsonObject("confirmation_interstitial"), "button_text"));
                subscriptions.add(s);
            }
        }
        JsonObject userContext = new JsonObject();
        userContext.add("subscriptions", subscriptions);
        userContext.add("subscriptions_to_acquire", subscriptions);
        return userContext;
    }

    /** Activates a bought promotion: the store receipt's token must be one marked paid, and used once. */
    private MockResponse activatePromo(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject body = r.json();
        JsonObject receipt = body.has("iap_receipt") && body.get("iap_receipt").isJsonObject()
                ? body.getAsJsonObject("iap_receipt") : new JsonObject();
        JsonObject purchase = receipt.has("payload_object") && receipt.get("payload_object").isJsonObject()
                ? receipt.getAsJsonObject("payload_object") : new JsonObject();
        String token = stringOf(purchase, "purchase_token");
        synchronized (store) {
            if (token == null || !store.paidPurchaseTokens.remove(token)) {
                return fail(402, "We couldn't verify this purchase.");
            }
        }
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", store.newId());
        promotion.addProperty("user_id", r.viewerId);
        promotion.add("item_id", body.get("item_id"));
        promotion.add("promo_type", body.get("promo_type"));
        promotion.add("sku", purchase.get("product_id"));
        promotion.addProperty("purchase_token", token);
        promotion.addProperty("created_at", System.currentTimeMillis());
        synchronized (store) {
            store.promotions.add(promotion);
        }
        JsonArray promoted = new JsonArray();
        if (body.has("item_id") && !body.get("item_id").isJsonNull()) {
            JsonObject item = new JsonObject();
            item.add("item_id", body.get("item_id"));
            item.add("promo_type", body.get("promo_type"));
            promoted.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("promoted_items", promoted);
        return ok(data);
    }

    /** Moves the user's activated subscription promotion onto another of the user's items. */
    private MockResponse applyPromo(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject body = r.json();
        JsonObject item = itemOr404(longOf(body, "updated_item_id"));
        if (item == null || longOf(item, "owner_id") != r.viewerId) {
            return fail(403, "Only the seller can promote this item.");
        }
        synchronized (store) {
            for (JsonObject promotion : store.promotions) {
                if (longOf(promotion, "user_id") == r.viewerId
                        && (!body.has("previous_item_id") || body.get("previous_item_id").isJsonNull()
                            || longOf(promotion, "item_id") == longOf(body, "previous_item_id"))) {
                    promotion.add("item_id", item.get("id"));
                    return ok(new JsonObject());
                }
            }
        }
        return fail(402, "You have no promotion to apply.");
    }

    private MockResponse billingAudit(Req r) {
        synchronized (store) {
            store.billingAudits.add(r.json());
        }
        return ok(new JsonObject());
    }

    private MockResponse markSold(Req r) {
        return ownItem(r, item -> {
            item.addProperty("state", Store.STATE_SOLD);
            item.addProperty("sold_at", System.currentTimeMillis());
            return itemResponse(item, r.viewerId);
        });
    }

    private MockResponse deleteItem(Req r) {
        return ownItem(r, item -> {
            item.addProperty("state", Store.STATE_DELETED);
            return ok(new JsonObject());
        });
    }

    private MockResponse applyItemFields(JsonObject item, JsonObject in) {
        String parcel = stringOf(in, "shipping_parcel_id");
        if (parcel != null && (!store.postingInfo.has("parcels")
                || java.util.stream.StreamSupport.stream(store.postingInfo.getAsJsonArray("parcels").spliterator(), false)
                        .noneMatch(p -> parcel.equals(stringOf(p.getAsJsonObject(), "id"))))) {
            return fail(400, "Please choose a parcel size."); // one of posting_info's parcels
        }
        if (in.has("title")) {
            String title = in.get("title").getAsString().trim();
            if (title.isEmpty()) {
                return fail(400, "Please add a title.");
            }
            item.addProperty("title", title);
        }
        for (String key : new String[] {"description", "condition", "zipcode", "latitude", "longitude", "listing_type",
                "shipping_enabled", "shipping_parcel_id", "buy_it_now_enabled", "local_pickup_enabled", "location_name", "vehicle_year", "vehicle_make",
                "vehicle_model", "vehicle_miles", "vehicle_id", "vehicle_vin", "vehicle_options"}) {
            if (in.has(key) && !in.get(key).isJsonNull()) {
                item.add(key, in.get(key));
            }
        }
        if (in.has("zipcode") && !in.get("zipcode").isJsonNull() && (!in.has("latitude") || in.get("latitude").isJsonNull())) {
            for (JsonObject p : store.places) { // a ZIP-only location: the item is at that place
                if (stringOf(p, "zip").equals(in.get("zipcode").getAsString())) {
                    item.add("latitude", p.get("lat"));
                    item.add("longitude", p.get("lng"));
                    item.addProperty("location_name", stringOf(p, "city") + ", " + stringOf(p, "state"));
                }
            }
        }
        if (in.has("price") && !in.get("price").isJsonNull()) {
            double price = in.get("price").getAsDouble();
            if (price < 0) {
                return fail(400, "The price cannot be negative.");
            }
            item.addProperty("price", price == Math.floor(price) ? (Number) (long) price : price);
        }
        JsonElement category = in.has("category") ? in.get("category") : in.get("category_id");
        if (category != null && !category.isJsonNull()) {
            if (categoryJson(category.getAsLong()) == null) {
                return fail(400, "Please choose a category.");
            }
            item.addProperty("category_id", category.getAsLong());
        }
        if (in.has("photos") && in.get("photos").isJsonPrimitive()) {
            // the edit body sends the uuids joined with commas
            JsonArray list = new JsonArray();
            for (String uuid : in.get("photos").getAsString().split(",")) {
                if (!uuid.trim().isEmpty()) {
                    list.add(uuid.trim());
                }
            }
            in.add("photos", list);
        }
        if (in.has("photos") && in.get("photos").isJsonArray()) {
            JsonArray uuids = new JsonArray();
            for (JsonElement p : in.getAsJsonArray("photos")) {
                String uuid = p.isJsonObject() ? stringOf(p.getAsJsonObject(), "uuid") : p.getAsString();
                if (!store.photos.containsKey(uuid)) {
                    return fail(400, "A photo was not uploaded: " + uuid);
                }
                uuids.add(uuid);
            }
            item.add("photos", uuids);
        }
        return null;
    }

    private MockResponse postItem(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject body = r.json();
        JsonObject in = body.has("item") ? body.getAsJsonObject("item") : body;
        if (!in.has("title") || in.get("title").isJsonNull()) {
            return fail(400, "Please add a title.");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", store.newId());
        item.addProperty("owner_id", r.viewerId);
        item.add("photos", new JsonArray());
        item.addProperty("price", 0);
        item.addProperty("category_id", 0);
        JsonObject owner = store.users.get(r.viewerId);
        if (owner.has("public_location_name")) {
            item.add("location_name", owner.get("public_location_name"));
        }
        MockResponse error = applyItemFields(item, in);
        if (error != null) {
            return error;
        }
        item.addProperty("state", in.has("state") && !in.get("state").isJsonNull()
                ? in.get("state").getAsInt() : Store.STATE_LISTED);
        item.addProperty("created_at", System.currentTimeMillis());
        item.addProperty("view_count", 0);
        store.items.put(longOf(item, "id"), item);
        return itemResponse(item, r.viewerId);
    }

    private MockResponse updateItem(Req r) {
        return ownItem(r, item -> {
            JsonObject body = r.json();
            JsonObject in = body.has("item") && body.get("item").isJsonObject() ? body.getAsJsonObject("item") : body;
            MockResponse error = applyItemFields(item, in);
            if (error != null) {
                return error;
            }
            if (in.has("state") && !in.get("state").isJsonNull()) {
                item.addProperty("state", in.get("state").getAsInt());
            }
            return itemResponse(item, r.viewerId);
        });
    }

    /** Suggests the category whose listed items share the most title words with the given title. */
    private MockResponse categorize(Req r) {
        JsonArray list = new JsonArray();
        categoryScores(r.q("title")).forEach(e -> list.add(categoryJson(e.getKey())));
        JsonObject data = new JsonObject();
        data.add("categories", list);
        return ok(data);
    }

    /** Categories ranked by how many title words their listed items share with the title. */
    private List<Map.Entry<Long, Integer>> categoryScores(String rawTitle) {
        String title = rawTitle == null ? "" : rawTitle.toLowerCase(Locale.ROOT);
        Map<Long, Integer> score = new LinkedHashMap<>();
        for (JsonObject item : store.items.values()) {
            for (String word : stringOf(item, "title").toLowerCase(Locale.ROOT).split("[\\s,]+")) {
                if (word.length() > 2 && title.contains(word)) {
                    score.merge(longOf(item, "category_id"), 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<Long, Integer>> ranked = new ArrayList<>(score.entrySet());
        ranked.sort(Map.Entry.<Long, Integer>comparingByValue().reversed());
        return ranked;
    }

    /** The ranked categories; high confidence when one leads by two words or more; the vehicle named in the title. */
    private MockResponse autocategorize(Req r) {
        String title = stringOf(r.json(), "title");
        List<Map.Entry<Long, Integer>> ranked = categoryScores(title);
        JsonArray ids = new JsonArray();
        ranked.forEach(e -> ids.add(e.getKey()));
        JsonObject data = new JsonObject();
        data.add("category_ids", ids);
        data.addProperty("isHighConfidence", !ranked.isEmpty()
                && ranked.get(0).getValue() - (ranked.size() > 1 ? ranked.get(1).getValue() : 0) >= 2);
        String lower = title == null ? "" : title.toLowerCase(Locale.ROOT);
        for (JsonObject v : store.vehicles) {
            if (lower.contains(stringOf(v, "make").toLowerCase(Locale.ROOT))
                    && lower.contains(stringOf(v, "model").toLowerCase(Locale.ROOT))) {
                JsonObject auto = new JsonObject();
                auto.addProperty("auto_year", lower.contains(stringOf(v, "year")) ? Integer.parseInt(stringOf(v, "year")) : 0);
                auto.addProperty("auto_make", stringOf(v, "make"));
                auto.addProperty("auto_model", stringOf(v, "model"));
                data.add("autoData", auto);
                break;
            }
        }
        return ok(data);
    }

    /** Shipping is allowed for a priced item in a shippable category; on by default once the seller has an address. */
    private MockResponse shippability(Req r) {
        JsonObject in = r.json();
        JsonObject category = in.has("category_id") && !in.get("category_id").isJsonNull()
                ? categoryJson(in.get("category_id").getAsLong()) : null;
        boolean shippableCategory = category == null || !category.has("shippable") || category.get("shippable").getAsBoolean();
        boolean priced = in.has("price") && !in.get("price").isJsonNull() && in.get("price").getAsDouble() > 0;
        JsonObject user = r.viewerId == null ? null : store.users.get(r.viewerId);
        boolean hasAddress = user != null && user.has("shipping_address");
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("has_shipping_address", hasAddress);
        JsonObject data = new JsonObject();
        data.add("user_info", userInfo);
        data.addProperty("allow_shipping", shippableCategory && priced);
        data.addProperty("shipping_toggle_default_value", shippableCategory && priced && hasAddress);
        return ok(data);
    }

    /** A stored vehicle's style id: a digest of its year, make, model, trim and style name. */
    private static String styleId(JsonObject v, String trim, String style) {
        return Store.hash(stringOf(v, "year") + "|" + stringOf(v, "make") + "|" + stringOf(v, "model") + "|" + trim + "|" + style)
                .substring(0, 12);
    }

    private MockResponse vehicleStyles(Req r) {
        JsonObject data = new JsonObject();
        data.addProperty("year", r.q("year"));
        data.addProperty("make", r.q("make"));
        data.addProperty("model", r.q("model"));
        JsonArray trims = new JsonArray();
        for (JsonObject v : store.vehicles) {
            if (!stringOf(v, "year").equals(r.q("year")) || !stringOf(v, "make").equalsIgnoreCase(String.valueOf(r.q("make")))
                    || !stringOf(v, "model").equalsIgnoreCase(String.valueOf(r.q("model"))) || !v.has("trims")) {
                continue;
            }
            for (JsonElement t : v.getAsJsonArray("trims")) {
                String trimName = stringOf(t.getAsJsonObject(), "name");
                JsonArray vehicles = new JsonArray();
                for (JsonElement style : t.getAsJsonObject().getAsJsonArray("vehicles")) {
                    JsonObject vehicle = new JsonObject();
                    vehicle.addProperty("name", style.getAsString());
                    vehicle.addProperty("id", styleId(v, trimName, style.getAsString()));
                    vehicles.add(vehicle);
                }
                JsonObject trim = new JsonObject();
                trim.addProperty("name", trimName);
                trim.addProperty("id", styleId(v, trimName, ""));
                trim.add("vehicles", vehicles);
                trims.add(trim);
            }
        }
        data.add("trims", trims);
        return ok(data);
    }

    /** The features of the style with this id; with an item id, the ones that item was posted with are selected. */
    private MockResponse vehicleFeatures(Req r) {
        String vehicleId = r.q("vehicle_id");
        Set<String> chosen = new HashSet<>();
        String itemId = r.q("item_id");
        JsonObject item = itemId == null ? null : store.items.get(Long.parseLong(itemId));
        if (item != null && item.has("vehicle_options") && item.get("vehicle_options").isJsonArray()) {
            item.getAsJsonArray("vehicle_options").forEach(o -> chosen.add(o.getAsString()));
        }
        for (JsonObject v : store.vehicles) {
            if (!v.has("trims")) {
                continue;
            }
            for (JsonElement t : v.getAsJsonArray("trims")) {
                String trimName = stringOf(t.getAsJsonObject(), "name");
                for (JsonElement style : t.getAsJsonObject().getAsJsonArray("vehicles")) {
                    if (!styleId(v, trimName, style.getAsString()).equals(vehicleId)) {
                        continue;
                    }
                    JsonArray options = new JsonArray();
                    JsonArray features = new JsonArray();
                    if (v.has("features")) {
                        for (JsonElement f : v.getAsJsonArray("features")) {
                            String key = f.getAsString().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
                            JsonObject option = new JsonObject();
                            option.addProperty("key", key);
                            option.addProperty("label", f.getAsString());
                            option.addProperty("selected", chosen.contains(key));
                            options.add(option);
                            features.add(f.getAsString());
                        }
                    }
                    JsonObject optionCategory = new JsonObject();
                    optionCategory.addProperty("label", "Features");
                    optionCategory.add("options", options);
                    JsonArray categories = new JsonArray();
                    categories.add(optionCategory);
                    JsonObject data = new JsonObject();
                    data.addProperty("id", vehicleId);
                    data.addProperty("title", stringOf(v, "year") + " " + stringOf(v, "make") + " " + stringOf(v, "model")
                            + " " + trimName + " " + style.getAsString());
                    data.add("option_categories", categories);
                    data.add("features", features);
                    return ok(data);
                }
            }
        }
        return fail(404, "No such vehicle.");
    }

    private MockResponse mySelling(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        JsonArray archived = user.has("archived_item_ids") ? user.getAsJsonArray("archived_item_ids") : new JsonArray();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.items.values()) {
            int state = item.get("state").getAsInt();
            if (longOf(item, "owner_id") == r.viewerId && state != Store.STATE_DELETED && !archived.contains(new JsonPrimitive(longOf(item, "id")))) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingLong((JsonObject i) -> longOf(i, "created_at")).reversed());
        return itemsPage(r, items);
    }

    // ---- photos ---------------------------------------------------------------------------------

    private MockResponse generateUrls(Req r) {
        int count = Math.min(20, Math.max(1, r.qInt("number_of_urls", 1)));
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            String uuid = java.util.UUID.randomUUID().toString();
            String signature = Store.hash(uuid).substring(0, 24);
            JsonObject p = new JsonObject();
            p.addProperty("uuid", uuid);
            p.addProperty("upload_url", baseUrl.get() + "uploads/" + uuid + ".jpg?Signature=" + signature
                    + "&Expires=" + (System.currentTimeMillis() / 1000 + 3600) + "&AWSAccessKeyId=stub&x-amz-acl=public-read");
            list.add(p);
        }
        return raw(200, list);
    }

    private MockResponse upload(Req r) {
        String uuid = r.param("uuid");
        String signature = r.q("Signature");
        if (signature == null || !signature.equals(Store.hash(uuid).substring(0, 24))) {
            return new MockResponse().setResponseCode(403).setBody("<Error><Code>SignatureDoesNotMatch</Code></Error>");
        }
        if (r.body.length == 0) {
            return new MockResponse().setResponseCode(400).setBody("<Error><Code>MissingContent</Code></Error>");
        }
        store.photos.put(uuid, r.body);
        return new MockResponse().setResponseCode(200).setHeader("ETag", "\"" + Store.hash(uuid).substring(0, 32) + "\"");
    }

    private MockResponse photo(Req r) {
        byte[] bytes = store.photos.get(r.param("uuid"));
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", png ? "image/png" : "image/jpeg")
                .setBody(new Buffer().write(bytes));
    }

    // ---- messages and discussions ---------------------------------------------------------------

    private JsonObject discussionJson(JsonObject d) {
        JsonObject v = new JsonObject();
        v.add("id", d.get("id"));
        v.add("item_id", d.get("item_id"));
        v.add("seller_id", d.get("seller_id"));
        v.add("buyer_id", d.get("buyer_id"));
        v.addProperty("current_buy_request_id", longOf(d, "current_buy_request_id"));
        JsonArray messages = d.getAsJsonArray("messages");
        long last = messages.size() == 0 ? longOf(d, "created_at")
                : longOf(messages.get(messages.size() - 1).getAsJsonObject(), "send_date_in_ms");
        v.addProperty("last_post_date", String.valueOf(last));
        v.addProperty("last_post_date_in_ms", last);
        v.addProperty("date_created", longOf(d, "created_at") / 1000.0);
        if (messages.size() > 0) {
            v.add("last_message_text", messages.get(messages.size() - 1).getAsJsonObject().get("message"));
        }
        JsonObject read = new JsonObject();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("read").entrySet()) {
            JsonObject status = new JsonObject();
            status.add("last_read_date", e.getValue());
            read.add(e.getKey(), status);
        }
        v.add("read_status", read);
        return v;
    }

    private JsonObject newDiscussion(JsonObject item, long buyerId) {
        JsonObject d = new JsonObject();
        d.addProperty("id", store.newId());
        d.add("item_id", item.get("id"));
        d.addProperty("buyer_id", buyerId);
        d.add("seller_id", item.get("owner_id"));
        d.addProperty("created_at", System.currentTimeMillis());
        d.add("messages", new JsonArray());
        d.add("read", new JsonObject());
        store.discussions.put(longOf(d, "id"), d);
        return d;
    }

    private JsonObject findDiscussion(long itemId, long buyerId) {
        for (JsonObject d : store.discussions.values()) {
            if (longOf(d, "item_id") == itemId && longOf(d, "buyer_id") == buyerId) {
                return d;
            }
        }
        return null;
    }

    private boolean isParticipant(JsonObject d, long userId) {
        return longOf(d, "buyer_id") == userId || longOf(d, "seller_id") == userId;
    }

    private JsonObject addMessage(JsonObject d, long senderId, String text, String tempUuid, int metadataType) {
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("id", store.newId());
        m.add("thread_id", d.get("id"));
        m.addProperty("sender_id", senderId);
        JsonArray recipients = new JsonArray();
        recipients.add(senderId == longOf(d, "buyer_id") ? longOf(d, "seller_id") : longOf(d, "buyer_id"));
        m.add("recipient_ids", recipients);
        m.addProperty("message", text);
        m.addProperty("text", text);
        m.addProperty("send_date", date(now));
        m.addProperty("send_date_in_ms", now);
        m.addProperty("send_date_cursor", String.valueOf(now));
        m.addProperty("metadata_type", metadataType);
        m.addProperty("type", 0);
        if (tempUuid != null) {
            m.addProperty("temp_message_uuid", tempUuid);
        }
        d.getAsJsonArray("messages").add(m);
        d.getAsJsonObject("read").addProperty(String.valueOf(senderId), String.valueOf(now));
        JsonObject alert = new JsonObject();
        alert.addProperty("type", "new_chat_message");
        alert.add("alert_id", m.get("id"));
        alert.add("message_thread_id", d.get("id"));
        alert.addProperty("sender_id", senderId);
        alert.add("recipient_id", recipients.get(0));
        alert.addProperty("message", text);
        realtime.publish(recipients.get(0).getAsLong(), "new_chat_message", alert.toString());
        return m;
    }

    private MockResponse sentMessage(JsonObject m) {
        return ok(chatServiceMessage(m));
    }

    /** A message as the chat service answers it: send_date is its cursor, the send time in epoch millis as a number. */
    private JsonObject chatServiceMessage(JsonObject m) {
        JsonObject copy = m.deepCopy();
        copy.addProperty("send_date", String.valueOf(longOf(m, "send_date_in_ms")));
        return copy;
    }

    private MockResponse firstMessage(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject body = r.json();
        JsonObject item = itemOr404(longOf(body, "item_id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        if (longOf(item, "owner_id") == r.viewerId) {
            return fail(400, "You cannot message yourself about your own item.");
        }
        String text = stringOf(body, "message");
        if (text == null || text.isBlank()) {
            return fail(400, "Please write a message.");
        }
        JsonObject d = findDiscussion(longOf(item, "id"), r.viewerId);
        if (d == null) {
            d = newDiscussion(item, r.viewerId);
        }
        return sentMessage(addMessage(d, r.viewerId, text, stringOf(body, "temp_message_uuid"),
                (int) longOf(body, "metadata_type")));
    }

    private JsonObject participantDiscussion(Req r, String param) {
        JsonObject d = store.discussions.get(r.longParam(param));
        return d != null && r.viewerId != null && isParticipant(d, r.viewerId) ? d : null;
    }

    private MockResponse sendChatMessage(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject d = participantDiscussion(r, "id");
        if (d == null) {
            return fail(404, "This conversation does not exist.");
        }
        JsonObject body = r.json();
        String text = stringOf(body, "message");
        if (text == null || text.isBlank()) {
            return fail(400, "Please write a message.");
        }
        return sentMessage(addMessage(d, r.viewerId, text, stringOf(body, "temp_message_uuid"),
                (int) longOf(body, "metadata_type")));
    }

    private MockResponse messagesData(Req r, JsonObject d, boolean chatService) {
        JsonArray messages = new JsonArray();
        String before = r.q("before");
        for (JsonElement e : d.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (before == null || longOf(m, "send_date_in_ms") < Long.parseLong(before)) {
                JsonObject copy = chatService ? chatServiceMessage(m) : m.deepCopy();
                // the sender's temporary uuid goes back only in the answer to the send
                copy.remove("temp_message_uuid");
                messages.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("messages", messages);
        if (chatService) {
            JsonObject users = new JsonObject();
            for (long id : new long[] {longOf(d, "buyer_id"), longOf(d, "seller_id")}) {
                // read as Person: the profile (avatar, ...) under get_profile
                JsonObject person = userJson(id);
                person.add("get_profile", userJson(id));
                users.add(String.valueOf(id), person);
            }
            data.add("users", users);
            // this server suggests no replies
            data.add("suggested_messages", new JsonArray());
            JsonObject items = new JsonObject();
            JsonObject item = store.items.get(longOf(d, "item_id"));
            items.add(String.valueOf(longOf(d, "item_id")), itemJson(item, r.viewerId));
            data.add("items", items);
            data.add("buy_requests", buyRequestsFor(d));
            data.add("thread", discussionJson(d));
        }
        return ok(data);
    }

    private MockResponse chatMessages(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject d = participantDiscussion(r, "id");
        return d == null ? fail(404, "This conversation does not exist.") : messagesData(r, d, true);
    }

    private MockResponse buyerDiscussionForItem(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject d = findDiscussion(r.longParam("id"), r.viewerId);
        if (d == null) {
            JsonObject item = itemOr404(r.longParam("id"));
            if (item == null) {
                return fail(404, "This item is no longer available.");
            }
            JsonObject data = new JsonObject();
            data.add("messages", new JsonArray());
            data.add("suggested_messages", store.suggestedMessages.deepCopy());
            return ok(data);
        }
        return messagesData(r, d, true);
    }

    private MockResponse markRead(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject d = participantDiscussion(r, "id");
        if (d == null) {
            return fail(404, "This conversation does not exist.");
        }
        String last = stringOf(r.json(), "last_post_date");
        d.getAsJsonObject("read").addProperty(String.valueOf(r.viewerId),
                last != null ? last : String.valueOf(System.currentTimeMillis()));
        return ok(new JsonObject());
    }

    private MockResponse discussionList(Req r, java.util.function.Predicate<JsonObject> filter) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : store.discussions.values()) {
            if (filter.test(d)) {
                list.add(d);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject d) -> discussionJson(d).get("last_post_date_in_ms").getAsLong()).reversed());
        JsonArray threads = new JsonArray();
        JsonObject users = new JsonObject();
        JsonObject items = new JsonObject();
        JsonObject buyRequests = new JsonObject();
        for (JsonObject d : list) {
            threads.add(discussionJson(d));
            // read as Person: the profile (avatar, ...) under get_profile
            users.add(String.valueOf(longOf(d, "buyer_id")), personJson(longOf(d, "buyer_id")));
            users.add(String.valueOf(longOf(d, "seller_id")), personJson(longOf(d, "seller_id")));
            items.add(String.valueOf(longOf(d, "item_id")), itemJson(store.items.get(longOf(d, "item_id")), r.viewerId));
            buyRequestsFor(d).entrySet().forEach(e -> buyRequests.add(e.getKey(), e.getValue()));
        }
        JsonObject data = new JsonObject();
        data.add("threads", threads);
        data.add("users", users);
        data.add("items", items);
        data.add("buy_requests", buyRequests);
        return ok(data);
    }

    private MockResponse legacySend(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String text = r.form().get("message");
        if (text == null || text.isBlank()) {
            return fail(400, "Please write a message.");
        }
        JsonObject d;
        if (r.param("discussion") != null) {
            d = participantDiscussion(r, "discussion");
            if (d == null) {
                return fail(404, "This conversation does not exist.");
            }
        } else {
            JsonObject item = itemOr404(r.longParam("id"));
            if (item == null) {
                return fail(404, "This item is no longer available.");
            }
            if (longOf(item, "owner_id") == r.viewerId) {
                return fail(400, "You cannot message yourself about your own item.");
            }
            d = findDiscussion(longOf(item, "id"), r.viewerId);
            if (d == null) {
                d = newDiscussion(item, r.viewerId);
            }
        }
        JsonObject data = new JsonObject();
        data.add("message", addMessage(d, r.viewerId, text, null, 0).deepCopy());
        return ok(data);
    }

    private MockResponse legacyMessages(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject d = participantDiscussion(r, "discussion");
        return d == null ? fail(404, "This conversation does not exist.") : messagesData(r, d, false);
    }

    // ---- more of search, items and users ---------------------------------------------------------

    /** Listed items of the same category as the one shown (cid), nearest in title words to q first. */
    private MockResponse similarItems(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = search(null, r.q("cid"), null, null);
        hits.removeIf(i -> stringOf(i, "title").equalsIgnoreCase(r.q("q")));
        hits.sort(Comparator.comparingInt((JsonObject i) -> {
            int shared = 0;
            for (String word : stringOf(i, "title").toLowerCase(Locale.ROOT).split("[\\s,]+")) {
                shared += word.length() > 2 && q.contains(word) ? 1 : 0;
            }
            return -shared;
        }));
        JsonArray feed = new JsonArray();
        for (JsonObject item : hits.subList(0, Math.min(10, hits.size()))) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "item");
            entry.add("item", itemJson(item, r.viewerId));
            feed.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("feed_title", "Similar items");
        data.add("feed_items", feed);
        data.addProperty("next_page_cursor", "");
        return ok(data);
    }

    private MockResponse saveSearchAlert(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject filters = alertFilters(r);
        if (savedSearch(r) != null) {
            return fail(409, "You already saved this search.");
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("alert_id", String.valueOf(store.newId()));
        alert.addProperty("user_id", r.viewerId);
        alert.addProperty("query", r.q("q"));
        alert.addProperty("sort", r.q("sort"));
        alert.add("filters", filters);
        alert.addProperty("created_time", date(System.currentTimeMillis()));
        alert.addProperty("enabled", true);
        store.searchAlerts.add(alert);
        JsonObject data = new JsonObject();
        data.add("alert_id", alert.get("alert_id"));
        return ok(data);
    }

    private MockResponse disableSearchAlert(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        for (JsonObject a : store.searchAlerts) {
            if (stringOf(a, "alert_id").equals(r.param("alert")) && longOf(a, "user_id") == r.viewerId) {
                a.addProperty("enabled", false);
                return ok(new JsonObject());
            }
        }
        return fail(404, "This saved search does not exist.");
    }

    private MockResponse searchAlerts(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : store.searchAlerts) {
            if (longOf(a, "user_id") == r.viewerId && a.get("enabled").getAsBoolean()) {
                JsonObject v = a.deepCopy();
                v.remove("user_id");
                v.remove("enabled");
                v.add("filters", filterLabels(a.getAsJsonObject("filters")));
                list.add(v);
            }
        }
        JsonObject data = new JsonObject();
        data.add("search_alerts", list);
        return ok(data);
    }

    /** A saved search's filters as the user reads them: the category's name, the price range, the distance, the zip. */
    private JsonObject filterLabels(JsonObject filters) {
        JsonObject labels = new JsonObject();
        for (String key : new String[] {"cid", "lid"}) {
            JsonObject category = filters.has(key) ? categoryJson(filters.get(key).getAsLong()) : null;
            if (category != null) {
                labels.add("category", category.get("name"));
            }
        }
        if (filters.has("price_min") || filters.has("price_max")) {
            labels.addProperty("price", priceRangeLabel(filters.has("price_min") ? stringOf(filters, "price_min") : "",
                    filters.has("price_max") ? stringOf(filters, "price_max") : ""));
        }
        if (filters.has("radius")) {
            labels.addProperty("radius", "Within " + stringOf(filters, "radius") + " miles");
        }
        if (filters.has("zipcode")) {
            labels.addProperty("zipcode", "Near " + stringOf(filters, "zipcode"));
        }
        return labels;
    }

    private MockResponse updateItemLegacy(Req r) {
        return ownItem(r, item -> {
            JsonObject in = fields(r);
            if (in.has("state")) {
                // The owner may list or unlist a listing here (relist); selling and deleting have their own endpoints.
                int state = in.get("state").getAsInt();
                if (state != Store.STATE_LISTED && state != Store.STATE_UNLISTED) {
                    return fail(400, "This change is not allowed.");
                }
                item.addProperty("state", state);
            }
            MockResponse error = applyItemFields(item, in);
            return error != null ? error : itemResponse(item, r.viewerId);
        });
    }

    private MockResponse acceptTerms(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        store.users.get(r.viewerId).addProperty("terms_accepted_at", date(System.currentTimeMillis()));
        store.users.get(r.viewerId).addProperty("terms_accepted", true);
        JsonObject data = new JsonObject();
        data.addProperty("terms_accepted", true);
        return ok(data);
    }

    private JsonObject reportOn(long viewerId, String kind, long id) {
        for (JsonObject report : store.reports) {
            if (longOf(report, "reporter_id") == viewerId && kind.equals(stringOf(report, "kind")) && longOf(report, kind) == id) {
                return report;
            }
        }
        return null;
    }

    /** Whether the viewer follows the user, and the block that reporting the user made. */
    private MockResponse relationship(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        long other = r.longParam("id");
        JsonObject following = new JsonObject();
        following.addProperty("following", store.following.getOrDefault(r.viewerId, List.of()).contains(other));
        JsonObject body = new JsonObject();
        body.add("following", following);
        JsonObject report = reportOn(r.viewerId, "user", other);
        if (report != null) {
            JsonObject blocked = new JsonObject();
            blocked.add("report_token", report.get("token"));
            blocked.addProperty("blocked_user", other);
            blocked.add("report_id", report.get("id"));
            body.add("blocked", blocked);
        }
        return raw(200, body);
    }

    /**
     * A buyer asks for a number to call the seller of an item: the number forwards to the seller's
     * phone for 30 minutes and is the same for one buyer and item until then.
     */
    private MockResponse proxyNumber(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject body = r.json();
        JsonObject item = itemOr404(longOf(body, "item_id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        long sellerId = longOf(item, "owner_id");
        if (longOf(body, "seller_id") != sellerId || longOf(body, "buyer_id") != r.viewerId) {
            return fail(400, "The seller or buyer does not match this item.");
        }
        if (sellerId == r.viewerId) {
            return fail(400, "You cannot call yourself.");
        }
        JsonObject seller = store.users.get(sellerId);
        if (seller == null || !seller.has("phone")) {
            return fail(403, "This seller does not take calls.");
        }
        long window = System.currentTimeMillis() / 1_800_000L;
        long digits = Math.floorMod((longOf(item, "id") * 31 + r.viewerId) * 31 + window, 10_000_000L);
        JsonObject data = new JsonObject();
        data.addProperty("proxy_number", String.format(Locale.US, "+1555%07d", digits));
        data.addProperty("expiration_time", date((window + 1) * 1_800_000L));
        return ok(data);
    }

    /**
     * Items a user sold (type=sold), bought (type=bought) or both, newest first, 20 a page from
     * page_cursor.
     */
    private MockResponse itemTransactions(Req r) {
        long userId = r.longParam("id");
        if (!store.users.containsKey(userId)) {
            return fail(404, "No such user.");
        }
        String type = r.q("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : store.items.values()) {
            if (item.get("state").getAsInt() != Store.STATE_SOLD) {
                continue;
            }
            boolean sold = longOf(item, "owner_id") == userId;
            boolean bought = false;
            for (JsonObject t : store.transactions.values()) {
                bought |= longOf(t, "item_id") == longOf(item, "id") && longOf(t, "buyer_id") == userId
                        && "SELLER_ACCEPTED_OFFER".equals(stringOf(t, "transaction_state"));
            }
            if ((sold && !"bought".equals(type)) || (bought && !"sold".equals(type))) {
                rows.add(item);
            }
        }
        Function<JsonObject, Long> soldAt = i -> i.has("sold_at") ? longOf(i, "sold_at") : longOf(i, "created_at");
        rows.sort(Comparator.comparing(soldAt).reversed());
        int from = r.q("page_cursor") == null ? 0 : Integer.parseInt(r.q("page_cursor"));
        JsonArray items = new JsonArray();
        for (JsonObject item : rows.subList(Math.min(from, rows.size()), Math.min(from + 20, rows.size()))) {
            JsonObject v = new JsonObject();
            v.add("id", item.get("id"));
            v.add("title", item.get("title"));
            v.addProperty("description", longOf(item, "owner_id") == userId ? "Sold" : "Bought");
            JsonArray photos = new JsonArray();
            for (JsonElement uuid : item.getAsJsonArray("photos")) {
                photos.add(photoJson(uuid.getAsString()));
            }
            v.add("photos", photos);
            v.addProperty("transaction_date", date(soldAt.apply(item)));
            items.add(v);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        if (from + 20 < rows.size()) {
            data.addProperty("next_page_cursor", from + 20);
        }
        data.addProperty("title", "Transactions");
        data.addProperty("description", stringOf(store.users.get(userId), "first_name") + "'s sales and purchases");
        return ok(data);
    }

    private MockResponse report(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String kind = r.param("kind");
        long id = r.longParam("id");
        boolean exists = ("item".equals(kind) && itemOr404(id) != null)
                || ("user".equals(kind) && store.users.containsKey(id) && id != r.viewerId)
                || ("discussion".equals(kind) && participantDiscussion(r, "id") != null);
        if (!exists) {
            return fail(404, "There is nothing to report here.");
        }
        JsonObject report = reportOn(r.viewerId, kind, id);
        if (report == null) {
            report = new JsonObject();
            report.addProperty("id", store.newId());
            report.addProperty("token", Store.newToken());
            report.addProperty("kind", kind);
            report.addProperty(kind, id);
            report.addProperty("reporter_id", r.viewerId);
            report.addProperty("reason", "");
            store.reports.add(report);
        }
        JsonObject body = report.deepCopy();
        body.remove("kind");
        body.remove("reporter_id");
        body.remove("id");
        return raw(200, body);
    }

    // ---- alerts inbox ---------------------------------------------------------------------------

    /**
     * The viewer's alerts, newest first, made from what others sent them: one per discussion whose
     * last message came from the other side, and one per offer received on their items.
     */
    private List<JsonObject> alerts(long viewerId) {
        List<JsonObject> alerts = new ArrayList<>();
        for (JsonObject d : store.discussions.values()) {
            JsonArray messages = d.getAsJsonArray("messages");
            if (!isParticipant(d, viewerId) || messages.size() == 0) {
                continue;
            }
            JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
            if (longOf(last, "sender_id") == viewerId) {
                continue;
            }
            JsonObject item = store.items.get(longOf(d, "item_id"));
            alerts.add(withSender(alert(longOf(d, "id"), "inbox", stringOf(store.users.get(longOf(last, "sender_id")), "name"),
                    stringOf(last, "message"), longOf(last, "send_date_in_ms"), item,
                    "ouapp://tormero/item/" + longOf(d, "item_id") + "/discussions/" + longOf(d, "id") + "/messages"),
                    longOf(last, "sender_id")));
        }
        for (JsonObject o : store.offers.values()) {
            if (longOf(o, "seller_id") != viewerId) {
                continue;
            }
            JsonObject item = store.items.get(longOf(o, "item_id"));
            alerts.add(withSender(alert(longOf(o, "id"), "notifications", "New offer",
                    String.format(Locale.US, "%s offered $%.2f for %s", stringOf(store.users.get(longOf(o, "buyer_id")), "name"),
                            o.get("offer").getAsDouble(), stringOf(item, "title")),
                    longOf(o, "created_at"), item, "ouapp://tormero/item/" + longOf(o, "item_id") + "/discussions/"
                            + longOf(o, "discussion_id") + "/messages"), longOf(o, "buyer_id")));
        }
        alerts.sort(Comparator.comparingLong((JsonObject a) -> longOf(a, "created_at")).reversed());
        return alerts;
    }

    private JsonObject alert(long id, String filter, String title, String message, long at, JsonObject item, String actionPath) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("filter", filter);
        a.addProperty("title", title);
        a.addProperty("message", message);
        a.addProperty("created_at", at);
        a.addProperty("date", date(at));
        a.addProperty("date_ago", ago(at));
        a.addProperty("action_path", actionPath);
        a.addProperty("event_meta_data", "notification:" + id);
        // the app's names for the same fields
        a.addProperty("object_id", id);
        a.addProperty("notification_title", title);
        a.addProperty("notification_text", message);
        a.addProperty("added", date(at));
        if (item != null && item.getAsJsonArray("photos").size() > 0) {
            a.addProperty("image_url", photoUrl(item.getAsJsonArray("photos").get(0).getAsString()));
            JsonArray thumbnails = new JsonArray();
            thumbnails.add(a.get("image_url"));
            a.add("content_thumbnails", thumbnails);
        }
        return a;
    }

    /** The alert's sender as the app reads it: id, first name and the profile with the avatar. */
    private JsonObject withSender(JsonObject a, long senderId) {
        JsonObject profile = userJson(senderId);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", senderId);
        sender.add("first_name", profile.get("first_name"));
        sender.add("get_profile", profile);
        a.add("sender", sender);
        return a;
    }

    private boolean hasFlag(long userId, String set, long id) {
        return userArray(userId, set).contains(new JsonPrimitive(id));
    }

    private MockResponse notifications(Req r, boolean archived) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonArray list = new JsonArray();
        int archivedCount = 0;
        for (JsonObject a : alerts(r.viewerId)) {
            long id = longOf(a, "id");
            boolean isArchived = hasFlag(r.viewerId, "archived_alerts", id);
            archivedCount += isArchived ? 1 : 0;
            if (isArchived != archived || (r.q("filter") != null && !r.q("filter").equals(stringOf(a, "filter")))) {
                continue;
            }
            JsonObject n = a.deepCopy();
            n.remove("created_at");
            n.addProperty("read", hasFlag(r.viewerId, "read_alerts", id));
            n.addProperty("archived", isArchived ? 1 : 0);
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "notification");
            entry.add("notification", n);
            list.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("notification_items", list);
        data.addProperty("total_archived", archivedCount);
        return ok(data);
    }

    private MockResponse unseenCount(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        int inbox = 0;
        int notifications = 0;
        for (JsonObject a : alerts(r.viewerId)) {
            String filter = stringOf(a, "filter");
            if (longOf(a, "created_at") > longOf(user, "seen_" + filter + "_at")
                    && !hasFlag(r.viewerId, "archived_alerts", longOf(a, "id"))) {
                if ("inbox".equals(filter)) {
                    inbox++;
                } else {
                    notifications++;
                }
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("inbox", inbox);
        counts.addProperty("notifications", notifications);
        JsonObject data = new JsonObject();
        data.add("count_by_filter", counts);
        data.addProperty("total", inbox + notifications);
        return ok(data);
    }

    private MockResponse clearUnseen(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        long now = System.currentTimeMillis();
        String filter = r.q("filter");
        if (filter == null || "inbox".equals(filter)) {
            user.addProperty("seen_inbox_at", now);
        }
        if (filter == null || "notifications".equals(filter)) {
            user.addProperty("seen_notifications_at", now);
        }
        return ok(new JsonObject());
    }

    private void setFlag(long userId, String set, long id, boolean on) {
        JsonArray ids = userArray(userId, set);
        ids.remove(new JsonPrimitive(id));
        if (on) {
            ids.add(id);
        }
    }

    private MockResponse flag(Req r, String set, boolean on) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        setFlag(r.viewerId, set, r.longParam("nid"), on);
        return ok(new JsonObject());
    }

    /** A tapped push names its alert by the event_meta_data the alert was sent with. */
    private MockResponse markReadByMetadata(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String metadata = stringOf(r.json(), "event_meta_data");
        if (metadata == null || !metadata.matches("notification:\\d+")) {
            return fail(400, "Unknown notification.");
        }
        setFlag(r.viewerId, "read_alerts", Long.parseLong(metadata.substring("notification:".length())), true);
        return ok(new JsonObject());
    }

    private MockResponse bulkFlag(Req r, String set, boolean on) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject body = r.json();
        if (!body.has("alert_ids")) {
            return fail(400, "No alerts were chosen.");
        }
        for (JsonElement id : body.getAsJsonArray("alert_ids")) {
            setFlag(r.viewerId, set, id.getAsLong(), on);
        }
        return ok(new JsonObject());
    }

    // ---- offers and the ledger ------------------------------------------------------------------

    private JsonObject buyRequestsFor(JsonObject d) {
        JsonObject map = new JsonObject();
        for (JsonObject o : store.offers.values()) {
            if (longOf(o, "discussion_id") == longOf(d, "id")) {
                map.add(String.valueOf(longOf(o, "id")), o.deepCopy());
            }
        }
        return map;
    }

    private MockResponse makeOffer(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null || item.get("state").getAsInt() != Store.STATE_LISTED) {
            return fail(404, "This item is no longer available.");
        }
        if (longOf(item, "owner_id") == r.viewerId) {
            return fail(400, "You cannot make an offer on your own item.");
        }
        double amount;
        try {
            amount = Double.parseDouble(r.form().get("offer"));
        } catch (RuntimeException e) {
            return fail(400, "Please enter an offer amount.");
        }
        if (amount <= 0) {
            return fail(400, "Your offer must be more than zero.");
        }
        JsonObject d = findDiscussion(longOf(item, "id"), r.viewerId);
        if (d == null) {
            d = newDiscussion(item, r.viewerId);
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("id", store.newId());
        offer.add("item_id", item.get("id"));
        offer.addProperty("buyer_id", r.viewerId);
        offer.add("seller_id", item.get("owner_id"));
        offer.add("discussion_id", d.get("id"));
        offer.addProperty("offer", amount);
        offer.addProperty("state", "pending");
        offer.addProperty("create_date", date(System.currentTimeMillis()));
        offer.addProperty("created_at", System.currentTimeMillis());
        store.offers.put(longOf(offer, "id"), offer);
        d.addProperty("current_buy_request_id", longOf(offer, "id"));
        // The buy message (metadata type 5): its text names the parameters the app fills in
        // (chat_buy_message_offer_price_key, chat_buy_message_item_key).
        String price = String.format(Locale.US, "$%.2f", amount);
        JsonObject params = new JsonObject();
        params.addProperty("{offer_price}", price);
        params.addProperty("{item}", stringOf(item, "title"));
        JsonObject buyMessage = new JsonObject();
        buyMessage.addProperty("text", "Offered {offer_price} for {item}");
        buyMessage.add("parameters", params);
        JsonObject metadata = new JsonObject();
        metadata.add("buy_request_id", offer.get("id"));
        metadata.add("message", buyMessage);
        addMessage(d, r.viewerId, "Offered " + price, null, 5).add("metadata", metadata);
        JsonObject data = new JsonObject();
        data.add("buy_request", offer.deepCopy());
        return ok(data);
    }

    // ---- archive, item lists --------------------------------------------------------------------

    private MockResponse archive(Req r, boolean on) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        JsonObject user = store.users.get(r.viewerId);
        if (!user.has("archived_item_ids")) {
            user.add("archived_item_ids", new JsonArray());
        }
        JsonArray ids = user.getAsJsonArray("archived_item_ids");
        ids.remove(new JsonPrimitive(longOf(item, "id")));
        if (on) {
            ids.add(longOf(item, "id"));
        }
        return ok(new JsonObject());
    }

    /** The viewer's archived items: their own listings (selling), or other people's (buying). */
    private MockResponse archived(Req r, boolean buying) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        List<JsonObject> items = new ArrayList<>();
        if (user.has("archived_item_ids")) {
            for (JsonElement id : user.getAsJsonArray("archived_item_ids")) {
                JsonObject item = itemOr404(id.getAsLong());
                if (item != null && (longOf(item, "owner_id") == r.viewerId) != buying) {
                    items.add(item);
                }
            }
        }
        return itemsPage(r, items);
    }

    /** One list per category that has listed items, each with its newest items. */
    private MockResponse itemLists(Req r) {
        JsonArray lists = new JsonArray();
        for (JsonObject c : store.categories) {
            List<JsonObject> hits = search(null, String.valueOf(longOf(c, "id")), null, null);
            if (hits.isEmpty()) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonObject item : hits.subList(0, Math.min(10, hits.size()))) {
                items.add(itemJson(item, r.viewerId));
            }
            JsonObject list = new JsonObject();
            list.add("id", c.get("id"));
            list.add("name", c.get("name"));
            list.add("item_list", items);
            JsonObject tile = items.get(0).getAsJsonObject();
            if (tile.getAsJsonArray("photos").size() > 0) {
                JsonObject photo = tile.getAsJsonArray("photos").get(0).getAsJsonObject();
                list.add("image_medium_url", photo.get("url"));
                list.add("image_medium_width", photo.get("width"));
                list.add("image_medium_height", photo.get("height"));
            }
            list.addProperty("total", hits.size());
            list.addProperty("page_count", 1);
            list.addProperty("page_size", items.size());
            list.addProperty("page_current", 1);
            lists.add(list);
        }
        JsonObject data = new JsonObject();
        data.add("item_lists", lists);
        return ok(data);
    }

    // ---- payments: the server's own ledger ------------------------------------------------------

    /** The account that holds a buyer's money until the seller accepts; it also keeps the commission. */
    static final long ESCROW = 0;
    static final double SHIPPING_PRICE = 6.99;
    static final double COMMISSION_RATE = 0.10;
    static final Map<String, String> CARD_BRANDS =
            Map.of("visa", "Visa", "mastercard", "MasterCard", "amex", "American Express", "discover", "Discover");

    private static long cents(double amount) {
        return Math.round(amount * 100);
    }

    static String money(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }

    private JsonArray userArray(long userId, String name) {
        JsonObject user = store.users.get(userId);
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private MockResponse paymentAccount(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", money(store.balanceCents(r.viewerId)));
        data.add("payment_methods", paymentMethodsView(r.viewerId));
        data.add("deposit_methods", userArray(r.viewerId, "deposit_methods").deepCopy());
        JsonArray needed = new JsonArray();
        data.add("info_needed", needed);
        return ok(data);
    }

    private MockResponse paymentMethods(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject data = new JsonObject();
        data.add("payment_methods", paymentMethodsView(r.viewerId));
        return ok(data);
    }

    /** The user's stored cards as the app reads a payment method: a "card" with its credit_card (brand, last four). */
    private JsonArray paymentMethodsView(long userId) {
        JsonArray methods = new JsonArray();
        for (JsonElement e : userArray(userId, "payment_methods")) {
            methods.add(paymentMethodView(e.getAsJsonObject()));
        }
        return methods;
    }

    static JsonObject paymentMethodView(JsonObject stored) {
        JsonObject card = new JsonObject();
        card.addProperty("type", "card");
        card.add("card_type", stored.get("card_type"));
        card.add("display_name", stored.get("card_type"));
        card.add("last_four", stored.get("last_four"));
        JsonObject method = new JsonObject();
        method.add("id", stored.get("id"));
        method.addProperty("type", "card");
        method.add("credit_card", card);
        method.add("default_payment_method", stored.get("default"));
        return method;
    }

    private MockResponse addPaymentMethod(Req r, String tokenField) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        Map<String, String> form = r.form();
        String token = form.get(tokenField);
        if (token == null || token.isBlank()) {
            return fail(400, "The card could not be read. Please try again.");
        }
        JsonArray methods = userArray(r.viewerId, "payment_methods");
        JsonObject method = new JsonObject();
        method.addProperty("id", store.newId());
        method.addProperty("type", form.containsKey("type") ? Integer.parseInt(form.get("type")) : 1);
        method.addProperty("token", token);
        method.addProperty("last_four", token.length() >= 4 ? token.substring(token.length() - 4) : token);
        // Stripe's test tokens name the card's brand: tok_visa_..., tok_mastercard_...
        method.addProperty("card_type", CARD_BRANDS.get(token.split("_").length > 1 ? token.split("_")[1] : ""));
        method.addProperty("default", methods.size() == 0);
        methods.add(method);
        JsonObject data = new JsonObject();
        data.add("payment_method", paymentMethodView(method));
        return ok(data);
    }

    private JsonObject paymentMethod(long userId, String id) {
        for (JsonElement e : userArray(userId, "payment_methods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private MockResponse defaultPaymentMethod(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        if (paymentMethod(r.viewerId, r.param("pm")) == null) {
            return fail(404, "This payment method does not exist.");
        }
        for (JsonElement e : userArray(r.viewerId, "payment_methods")) {
            e.getAsJsonObject().addProperty("default", e.getAsJsonObject().get("id").getAsString().equals(r.param("pm")));
        }
        return ok(new JsonObject());
    }

    private MockResponse deletePaymentMethod(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject method = paymentMethod(r.viewerId, r.param("pm"));
        if (method == null) {
            return fail(404, "This payment method does not exist.");
        }
        JsonArray methods = userArray(r.viewerId, "payment_methods");
        methods.remove(method);
        if (method.get("default").getAsBoolean() && methods.size() > 0) {
            methods.get(0).getAsJsonObject().addProperty("default", true);
        }
        return ok(new JsonObject());
    }

    private MockResponse addDepositMethod(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String token = r.form().get("token");
        if (token == null || token.isBlank()) {
            return fail(400, "The bank account could not be read. Please try again.");
        }
        JsonArray methods = userArray(r.viewerId, "deposit_methods");
        JsonObject method = new JsonObject();
        method.addProperty("id", store.newId());
        method.addProperty("token", token);
        method.addProperty("default", methods.size() == 0);
        methods.add(method);
        JsonObject data = new JsonObject();
        data.add("deposit_method", method.deepCopy());
        return ok(data);
    }

    private JsonObject transaction(String id) {
        for (JsonObject t : store.transactions.values()) {
            if (stringOf(t, "transaction_id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    private MockResponse itemPayment(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        for (JsonObject t : store.transactions.values()) {
            if (longOf(t, "item_id") == r.longParam("id") && isParticipant(t, r.viewerId) && longOf(t, "payment_id") > 0) {
                JsonObject payment = new JsonObject();
                payment.add("id", t.get("payment_id"));
                payment.add("item_id", t.get("item_id"));
                payment.add("buyer_id", t.get("buyer_id"));
                payment.add("seller_id", t.get("seller_id"));
                payment.add("amount", t.get("buyer_total_cost"));
                payment.add("state", t.get("transaction_state"));
                JsonObject data = new JsonObject();
                data.add("payment", payment);
                return ok(data);
            }
        }
        return fail(404, "No payment was made for this item.");
    }

    /**
     * The viewer's payments, newest first, from the ledger: what they paid for items, the payouts
     * they received (deposit pending, status 1: the server makes no bank deposits) and refunds.
     */
    private MockResponse paymentHistory(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonArray history = new JsonArray();
        for (int i = store.ledger.size() - 1; i >= 0; i--) {
            JsonObject entry = store.ledger.get(i);
            String reason = stringOf(entry, "reason");
            boolean paid = "payment".equals(reason) && longOf(entry, "from_user_id") == r.viewerId;
            boolean received = ("payout".equals(reason) || "refund".equals(reason))
                    && longOf(entry, "to_user_id") == r.viewerId;
            JsonObject item = store.items.get(longOf(entry, "item_id"));
            if ((!paid && !received) || item == null) {
                continue;
            }
            String amount = money(entry.get("amount_cents").getAsLong());
            JsonObject payment = new JsonObject();
            payment.add("id", entry.get("id"));
            payment.addProperty("payment_status", "payout".equals(reason) ? 1 : 0);
            if (paid) {
                payment.add("payer", entry.get("from_user_id"));
            }
            payment.add("payment_date", entry.get("date"));
            payment.addProperty("payout".equals(reason) ? "seller_payout" : "buyer_debit_amount", amount);
            JsonObject row = new JsonObject();
            String verb = paid ? "You paid for" : "payout".equals(reason) ? "You sold" : "Refund for";
            row.addProperty("title", verb + " <b>" + stringOf(item, "title") + "</b>");
            row.add("item", itemJson(item, r.viewerId));
            row.add("payment", payment);
            history.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("history", history);
        data.addProperty("total", history.size());
        return ok(data);
    }

    /** Prices follow the offer: a flat shipping rate for the buyer, a commission off the seller's payout. */
    private static void price(JsonObject t, double offer) {
        long offerCents = cents(offer);
        long commission = Math.round(offerCents * COMMISSION_RATE);
        t.addProperty("buyer_offer_price", offerCents / 100.0);
        t.addProperty("shipping_price", SHIPPING_PRICE);
        t.addProperty("seller_shipping_price", SHIPPING_PRICE);
        t.addProperty("buyer_total_cost", (offerCents + cents(SHIPPING_PRICE)) / 100.0);
        t.addProperty("seller_commission_rate", String.format(Locale.US, "%.0f%%", COMMISSION_RATE * 100));
        t.addProperty("seller_commission_cost", commission / 100.0);
        t.addProperty("seller_payout", (offerCents - commission) / 100.0);
        // the buyer's price lines: the offer, shipping, and what the card is charged
        JsonObject summary = new JsonObject();
        summary.add("offer_price", priceLabel("Item price", offerCents));
        JsonArray adjustments = new JsonArray();
        adjustments.add(priceLabel("Shipping", cents(SHIPPING_PRICE)));
        summary.add("adjustments", adjustments);
        summary.add("total_amount", priceLabel("You pay", offerCents + cents(SHIPPING_PRICE)));
        t.add("offer_summary", summary);
        // the seller's: the offer, the commission, and the payout
        JsonObject seller = new JsonObject();
        seller.add("offer_price", priceLabel("Item price", offerCents));
        JsonArray fees = new JsonArray();
        fees.add(priceLabel(String.format(Locale.US, "Service fee (%.0f%%)", COMMISSION_RATE * 100), -commission));
        seller.add("adjustments", fees);
        seller.add("total_amount", priceLabel("You get", offerCents - commission));
        t.add("seller_offer_summary", seller);
    }

    static JsonObject priceLabel(String name, long cents) {
        JsonObject label = new JsonObject();
        label.addProperty("name", name);
        label.addProperty("value", money(cents));
        return label;
    }

    /** The transaction as the viewer sees it: the seller gets the seller's price lines. */
    private MockResponse transactionView(JsonObject t, long viewerId) {
        JsonObject view = t.deepCopy();
        JsonElement seller = view.remove("seller_offer_summary");
        if (viewerId == longOf(t, "seller_id")) {
            view.add("offer_summary", seller);
        }
        return ok(view);
    }

    private MockResponse transactionFor(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        long buyer = r.longParam("buyer");
        if (r.viewerId != buyer && r.viewerId != longOf(item, "owner_id")) {
            return fail(403, "This is not your transaction.");
        }
        for (JsonObject t : store.transactions.values()) {
            if (longOf(t, "item_id") == longOf(item, "id") && longOf(t, "buyer_id") == buyer) {
                return transactionView(t, r.viewerId);
            }
        }
        // the buyer opening buy-and-ship on a listed item starts a transaction at the asking price
        if (r.viewerId == buyer && item.get("state").getAsInt() == Store.STATE_LISTED) {
            return transactionView(openTransaction(item, buyer, item.get("price").getAsDouble()), r.viewerId);
        }
        // nothing agreed yet: what buying at the asking price would cost
        JsonObject preview = new JsonObject();
        preview.add("item_id", item.get("id"));
        preview.add("seller_id", item.get("owner_id"));
        preview.addProperty("buyer_id", buyer);
        preview.addProperty("payment_id", -1);
        preview.addProperty("transaction_state", "UNKNOWN");
        price(preview, item.get("price").getAsDouble());
        return transactionView(preview, r.viewerId);
    }

    private MockResponse createTransaction(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null || item.get("state").getAsInt() != Store.STATE_LISTED) {
            return fail(404, "This item is no longer available.");
        }
        if (r.viewerId != r.longParam("buyer") || r.viewerId == longOf(item, "owner_id")) {
            return fail(403, "You cannot buy this item.");
        }
        String offer = stringOf(r.json(), "offer_price");
        double price = offer == null ? item.get("price").getAsDouble() : Double.parseDouble(offer);
        if (price <= 0) {
            return fail(400, "Your offer must be more than zero.");
        }
        return transactionView(openTransaction(item, r.viewerId, price), r.viewerId);
    }

    /** A new transaction in the item's discussion with the buyer; the buyer's default card is preselected. */
    private JsonObject openTransaction(JsonObject item, long buyerId, double price) {
        JsonObject d = findDiscussion(longOf(item, "id"), buyerId);
        if (d == null) {
            d = newDiscussion(item, buyerId);
        }
        JsonObject t = new JsonObject();
        long id = store.newId();
        t.addProperty("transaction_id", "t" + id);
        t.add("item_id", item.get("id"));
        t.add("seller_id", item.get("owner_id"));
        t.addProperty("buyer_id", buyerId);
        t.add("chat_thread_id", d.get("id"));
        t.addProperty("payment_id", -1);
        t.addProperty("transaction_state", "CREATED");
        JsonArray reasons = new JsonArray();
        for (String reason : DECLINE_OFFER_REASONS) {
            reasons.add(reason);
        }
        t.add("decline_offer_reasons", reasons);
        for (JsonElement e : userArray(buyerId, "payment_methods")) {
            if (e.getAsJsonObject().get("default").getAsBoolean()) {
                choosePaymentMethod(t, e.getAsJsonObject());
            }
        }
        price(t, price);
        store.transactions.put(id, t);
        return t;
    }

    static final String[] DECLINE_OFFER_REASONS = {"The offer is too low", "The item is no longer available"};

    /** The buyer's stored card as the app reads a payment method; its token is what checkout charges. */
    private static void choosePaymentMethod(JsonObject t, JsonObject stored) {
        JsonObject card = new JsonObject();
        card.addProperty("type", "card");
        card.add("card_type", stored.get("card_type"));
        card.add("last_four", stored.get("last_four"));
        card.addProperty("display_name", "Card ending in " + stringOf(stored, "last_four"));
        JsonObject method = new JsonObject();
        method.add("id", stored.get("id"));
        method.addProperty("type", "card");
        method.add("credit_card", card);
        method.add("default_payment_method", stored.get("default"));
        t.add("buyer_payment_method", method);
        t.add("payment_method_token", stored.get("token"));
    }

    private MockResponse step(Req r, boolean buyer, Function<JsonObject, MockResponse> action) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject t = transaction(r.param("tid"));
        if (t == null || longOf(t, buyer ? "buyer_id" : "seller_id") != r.viewerId) {
            return fail(404, "This transaction does not exist.");
        }
        return action.apply(t);
    }

    private MockResponse buyerStep(Req r, Function<JsonObject, MockResponse> action) {
        return step(r, true, action);
    }

    private MockResponse sellerStep(Req r, Function<JsonObject, MockResponse> action) {
        return step(r, false, action);
    }

    private static boolean isOpen(JsonObject t) {
        return "CREATED".equals(stringOf(t, "transaction_state"));
    }

    private MockResponse setOfferPrice(Req r, JsonObject t) {
        if (!isOpen(t)) {
            return fail(409, "This offer was already sent.");
        }
        String offer = stringOf(r.json(), "offer_price");
        double price = offer == null ? -1 : Double.parseDouble(offer);
        if (price <= 0) {
            return fail(400, "Your offer must be more than zero.");
        }
        price(t, price);
        return transactionView(t, r.viewerId);
    }

    private MockResponse setTransactionPaymentMethod(Req r, JsonObject t) {
        String stored = stringOf(r.json(), "payment_method_id");
        if (stored != null && paymentMethod(r.viewerId, stored) != null) {
            choosePaymentMethod(t, paymentMethod(r.viewerId, stored));
            return transactionView(t, r.viewerId);
        }
        String token = stringOf(r.json(), "payment_method_token");
        if (token == null || token.isBlank()) {
            return fail(400, "Please choose a payment method.");
        }
        t.addProperty("payment_method_token", token);
        return transactionView(t, r.viewerId);
    }

    private MockResponse address(Req r, JsonObject t, String field) {
        JsonObject address = r.json();
        if (stringOf(address, "zip_code") == null && stringOf(address, "zip") == null) {
            return fail(400, "Please enter the ZIP code.");
        }
        t.add(field, address);
        return transactionView(t, r.viewerId);
    }

    /** The buyer pays: the total moves from the buyer to escrow until the seller answers. */
    private MockResponse checkout(Req r, JsonObject t) {
        if (!isOpen(t)) {
            return fail(409, "This offer was already sent.");
        }
        String token = stringOf(r.json(), "payment_method_token");
        if (token != null) {
            t.addProperty("payment_method_token", token);
        }
        if (stringOf(t, "payment_method_token") == null) {
            return fail(400, "Please add a payment method.");
        }
        JsonObject entry = store.ledgerEntry(r.viewerId, ESCROW, cents(t.get("buyer_total_cost").getAsDouble()),
                longOf(t, "item_id"), "payment");
        t.add("payment_id", entry.get("id"));
        t.addProperty("transaction_state", "BUYER_MADE_OFFER");
        return transactionView(t, r.viewerId);
    }

    /** Buyer cancels or seller rejects: money held in escrow goes back to the buyer. */
    private MockResponse refund(Req r, JsonObject t, String state) {
        String current = stringOf(t, "transaction_state");
        if (!"CREATED".equals(current) && !"BUYER_MADE_OFFER".equals(current)) {
            return fail(409, "This offer can no longer be changed.");
        }
        if (longOf(t, "payment_id") > 0) {
            store.ledgerEntry(ESCROW, longOf(t, "buyer_id"), cents(t.get("buyer_total_cost").getAsDouble()),
                    longOf(t, "item_id"), "refund");
        }
        t.addProperty("transaction_state", state);
        return transactionView(t, r.viewerId);
    }

    /** The seller accepts: the item is sold and the payout moves from escrow to the seller. */
    private MockResponse accept(Req r, JsonObject t) {
        if (!"BUYER_MADE_OFFER".equals(stringOf(t, "transaction_state"))) {
            return fail(409, "There is no paid offer to accept.");
        }
        store.ledgerEntry(ESCROW, longOf(t, "seller_id"), cents(t.get("seller_payout").getAsDouble()),
                longOf(t, "item_id"), "payout");
        t.addProperty("transaction_state", "SELLER_ACCEPTED_OFFER");
        JsonObject item = store.items.get(longOf(t, "item_id"));
        item.addProperty("state", Store.STATE_SOLD);
        item.addProperty("sold_at", System.currentTimeMillis());
        return transactionView(t, r.viewerId);
    }

    /** After rejecting, the seller may tell the buyer why; the reason is kept on the transaction. */
    private MockResponse rejectReason(Req r, JsonObject t) {
        if (!"SELLER_REJECTED_OFFER".equals(stringOf(t, "transaction_state"))) {
            return fail(409, "Only a declined offer takes a reason.");
        }
        String reason = stringOf(r.json(), "decline_offer_reason");
        if (reason == null || reason.isBlank()) {
            return fail(400, "Please say why you declined.");
        }
        t.addProperty("decline_offer_reason", reason.trim());
        return ok(new JsonObject());
    }

    /** Only an accepted, paid offer can be shipped, and only once. */
    private MockResponse markShipped(JsonObject t) {
        if (!"SELLER_ACCEPTED_OFFER".equals(stringOf(t, "transaction_state"))) {
            return fail(409, "Only an accepted offer can be marked as shipped.");
        }
        t.addProperty("transaction_state", "SHIPPED");
        t.addProperty("shipped_at", System.currentTimeMillis());
        return ok(new JsonObject());
    }

    // ---- returns: the buyer inspects a shipped item and may ask for a refund ---------------------

    static final int INSPECTION_DAYS = 3;
    static final String[] RETURN_REASONS = {"Item not as described", "Item damaged", "Item never arrived"};

    private MockResponse buyerReturnStep(Req r, Function<JsonObject, MockResponse> action) {
        return step(r, true, action);
    }

    /** Each step of a return has as many days as the buyer had to inspect the item. */
    static final long RETURN_WINDOW_MILLIS = INSPECTION_DAYS * 24L * 60 * 60 * 1000;

    private static long inspectionEnds(JsonObject t) {
        return t.get("shipped_at").getAsLong() + RETURN_WINDOW_MILLIS;
    }

    /** When the seller's time to accept or decline the buyer's return request ends. */
    private static long answerEnds(JsonObject t) {
        return t.get("return_requested_at").getAsLong() + RETURN_WINDOW_MILLIS;
    }

    /** When an accepted return ends: the buyer has this long to send the item back. */
    private static long acceptedReturnEnds(JsonObject t) {
        return t.get("return_accepted_at").getAsLong() + RETURN_WINDOW_MILLIS;
    }

    private static boolean inspecting(JsonObject t) {
        return "SHIPPED".equals(stringOf(t, "transaction_state")) && System.currentTimeMillis() < inspectionEnds(t);
    }

    /** The screen each side sees follows the transaction's state. */
    private MockResponse returnView(JsonObject t, boolean buyer) {
        String state = stringOf(t, "transaction_state");
        if (!t.has("shipped_at")) {
            return fail(409, "This item has not been shipped yet.");
        }
        String view = "UNKNOWN";
        if (buyer) {
            if ("SHIPPED".equals(state)) {
                view = inspecting(t) ? "BuyerViewWaitingForInspection" : "BuyerViewInspectionExpired";
            } else if (state.startsWith("RETURN_")) {
                view = "BuyerViewBuyerRequestedReturn";
            } else if ("INSPECTION_CLOSED".equals(state)) {
                view = "BuyerViewInspectionClosed";
            }
        } else if ("RETURN_REQUESTED".equals(state)) {
            view = System.currentTimeMillis() < answerEnds(t)
                    ? "SellerViewBuyerRequestedReturn" : "SellerViewBuyerRequestedReturnExpired";
        } else if ("RETURN_ACCEPTED".equals(state)) {
            view = System.currentTimeMillis() < acceptedReturnEnds(t)
                    ? "SellerViewSellerAcceptedReturn" : "SellerViewSellerAcceptedReturnExpired";
        } else if ("RETURN_DECLINED".equals(state)) {
            view = "SellerViewSellerDeclinedReturn";
        }
        JsonObject item = store.items.get(longOf(t, "item_id"));
        JsonObject buyerUser = store.user(longOf(t, "buyer_id"));
        JsonObject data = new JsonObject();
        data.addProperty("return_id", stringOf(t, "transaction_id"));
        data.addProperty("payment_id", stringOf(t, "payment_id"));
        data.addProperty("item_id", stringOf(t, "item_id"));
        data.add("item_title", item.get("title"));
        JsonArray photos = item.getAsJsonArray("photos");
        data.addProperty("item_image_url", photos != null && photos.size() > 0 ? photoUrl(photos.get(0).getAsString()) : null);
        for (String side : new String[] {"seller", "buyer"}) {
            JsonObject u = store.user(longOf(t, side + "_id"));
            data.addProperty(side + "_image_url", photoUrl(u != null && u.has("avatar_uuid") ? u.get("avatar_uuid").getAsString() : Store.DEFAULT_AVATAR));
        }
        data.addProperty("item_price", money(cents(t.get("buyer_offer_price").getAsDouble())));
        data.addProperty("inspection_time", date(t.get("shipped_at").getAsLong()) + "Z");
        data.addProperty("inspection_expiration_time", date(inspectionEnds(t)) + "Z");
        data.addProperty("inspection_window_days", INSPECTION_DAYS);
        data.addProperty("seller_accept_return_window_days", INSPECTION_DAYS);
        if (t.has("return_requested_at")) {
            // the seller has as many days to answer a return as the buyer had to ask for it
            long asked = t.get("return_requested_at").getAsLong();
            data.addProperty("buyer_request_return_time", date(asked) + "Z");
            data.addProperty("buyer_request_return_expiration_time", date(answerEnds(t)) + "Z");
            // once the seller declined, or let the time to answer pass, the buyer has as long to ask for buyer protection
            long refused = t.has("return_declined_at") ? t.get("return_declined_at").getAsLong() : answerEnds(t);
            if ("RETURN_DECLINED".equals(state) || "RETURN_REQUESTED".equals(state) && System.currentTimeMillis() >= refused) {
                data.addProperty("buyer_protection_claim_expiration_time", date(refused + RETURN_WINDOW_MILLIS) + "Z");
            }
        }
        if (t.has("return_accepted_at")) {
            data.addProperty("seller_accept_return_expiration_time", date(acceptedReturnEnds(t)) + "Z");
        }
        data.addProperty("buyer_name", buyerUser == null ? "" : stringOf(buyerUser, "name"));
        data.add("return_reason", t.get("return_reason"));
        data.add("return_reason_description", t.get("return_reason_description"));
        data.addProperty("return_amount", money(cents(t.get("buyer_total_cost").getAsDouble())));
        data.addProperty("buyer_debit_amount", money(cents(t.get("buyer_total_cost").getAsDouble())));
        data.addProperty("seller_payout", money(cents(t.get("seller_payout").getAsDouble())));
        JsonArray options = new JsonArray();
        for (String reason : RETURN_REASONS) {
            JsonObject option = new JsonObject();
            option.addProperty("title", reason);
            // an item that never came goes to a buyer protection claim, the others back to the seller
            boolean claim = reason.equals("Item never arrived");
            option.addProperty("return_flow", claim ? "claim" : "return");
            option.addProperty("bp_claim_reason", claim ? "not_received" : null);
            options.add(option);
        }
        data.add("return_reason_options", options);
        JsonObject body = new JsonObject();
        body.add("return_data", data);
        body.addProperty("return_view", view);
        return ok(body);
    }

    private MockResponse requestReturn(Req r, JsonObject t) {
        if (!inspecting(t)) {
            return fail(409, "The time to ask for a return has passed.");
        }
        String reason = stringOf(r.json(), "reason");
        String description = stringOf(r.json(), "reason_description");
        if (reason == null || reason.isBlank() || description == null || description.isBlank()) {
            return fail(400, "Please tell the seller what is wrong with the item.");
        }
        t.addProperty("return_reason", reason);
        t.addProperty("return_reason_description", description.trim());
        t.addProperty("return_requested_at", System.currentTimeMillis());
        t.addProperty("transaction_state", "RETURN_REQUESTED");
        return ok(new JsonObject());
    }

    private MockResponse closeInspection(JsonObject t) {
        if (!"SHIPPED".equals(stringOf(t, "transaction_state"))) {
            return fail(409, "This sale can no longer be changed.");
        }
        t.addProperty("transaction_state", "INSPECTION_CLOSED");
        return ok(new JsonObject());
    }

    /** The seller takes the item back: the buyer gets the whole total, the payout comes back from the seller. */
    private MockResponse acceptReturn(JsonObject t) {
        if (!"RETURN_REQUESTED".equals(stringOf(t, "transaction_state"))) {
            return fail(409, "There is no return to accept.");
        }
        if (System.currentTimeMillis() >= answerEnds(t)) {
            return fail(409, "The time to answer this return has passed.");
        }
        long total = cents(t.get("buyer_total_cost").getAsDouble());
        long payout = cents(t.get("seller_payout").getAsDouble());
        store.ledgerEntry(longOf(t, "seller_id"), longOf(t, "buyer_id"), payout, longOf(t, "item_id"), "refund");
        store.ledgerEntry(ESCROW, longOf(t, "buyer_id"), total - payout, longOf(t, "item_id"), "refund");
        t.addProperty("transaction_state", "RETURN_ACCEPTED");
        t.addProperty("return_accepted_at", System.currentTimeMillis());
        return returnView(t, false);
    }

    private MockResponse declineReturn(Req r, JsonObject t) {
        if (!"RETURN_REQUESTED".equals(stringOf(t, "transaction_state"))) {
            return fail(409, "There is no return to decline.");
        }
        if (System.currentTimeMillis() >= answerEnds(t)) {
            return fail(409, "The time to answer this return has passed.");
        }
        String reason = stringOf(r.json(), "decline_return_reason");
        if (reason == null || reason.isBlank()) {
            return fail(400, "Please say why you decline the return.");
        }
        t.addProperty("decline_return_reason", reason.trim());
        t.addProperty("transaction_state", "RETURN_DECLINED");
        t.addProperty("return_declined_at", System.currentTimeMillis());
        return ok(new JsonObject());
    }

    /** Where is my money: the seller's view of a payment, from the transaction and the ledger. */
    private MockResponse wimm(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject t = null;
        for (JsonObject candidate : store.transactions.values()) {
            if (longOf(candidate, "payment_id") == r.longParam("pid") && longOf(candidate, "seller_id") == r.viewerId) {
                t = candidate;
            }
        }
        if (t == null) {
            return fail(404, "This payment does not exist.");
        }
        String state = stringOf(t, "transaction_state");
        boolean paidOut = "SELLER_ACCEPTED_OFFER".equals(state) || "SHIPPED".equals(state);
        long payout = cents(t.get("seller_payout").getAsDouble());
        JsonObject data = wimmData(r.viewerId, t, payout, cents(t.get("seller_commission_cost").getAsDouble()),
                stringOf(t, "seller_commission_rate"), cents(t.get("buyer_offer_price").getAsDouble()), paidOut,
                paidOut ? "Payment sent" : "Waiting for your answer",
                paidOut ? "$" + money(payout) + " is on its way to your account."
                        : "The buyer's payment is held until you accept the offer.");
        data.getAsJsonObject("payment_info").addProperty("seller_shipping_price", money(cents(SHIPPING_PRICE)));
        return ok(data);
    }

    /** Where is my money for an in-person sale: the same view, from the stored in-person transaction. */
    private MockResponse ptpWimm(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject t = null;
        for (JsonObject candidate : store.ptpTransactions) {
            if (longOf(candidate, "payment_id") == r.longParam("pid") && longOf(candidate, "seller_id") == r.viewerId) {
                t = candidate;
            }
        }
        if (t == null) {
            return fail(404, "This payment does not exist.");
        }
        String state = stringOf(t, "transaction_state");
        boolean paidOut = "BUYER_COMPLETED_SALE".equals(state);
        boolean held = "BUYER_MADE_OFFER".equals(state) || "SELLER_ACCEPTED_OFFER".equals(state);
        long offer = longOf(t, "offer_cents");
        long commission = Math.round(offer * COMMISSION_RATE);
        JsonObject data = wimmData(r.viewerId, t, offer - commission, commission,
                String.format(Locale.US, "%.0f%%", COMMISSION_RATE * 100), offer, paidOut,
                paidOut ? "Payment sent" : held ? "Payment on hold" : "Payment returned",
                paidOut ? "$" + money(offer - commission) + " is on its way to your account."
                        : held ? "The buyer's payment is held until the buyer completes the sale."
                        : "The buyer's payment went back to the buyer.");
        return ok(data);
    }

    /** The payment, item and status parts of a seller's where-is-my-money view, under the names WimmInfo reads. */
    private JsonObject wimmData(long viewerId, JsonObject t, long payout, long commission, String commissionRate,
                                long offer, boolean paidOut, String title, String body) {
        JsonObject payment = new JsonObject();
        payment.add("id", t.get("payment_id"));
        payment.addProperty("seller_payout_amount", money(payout));
        payment.addProperty("commission_amount", money(commission));
        payment.addProperty("commission_rate", commissionRate);
        payment.addProperty("buyer_offer_price", money(offer));
        payment.addProperty("payment_status", paidOut ? 1 : 0);
        for (JsonElement e : store.ledger) {
            if (e.getAsJsonObject().get("id").getAsLong() == longOf(t, "payment_id")) {
                // this view's date carries milliseconds and a literal Z (UTC), as the app parses it
                payment.addProperty("payment_date", e.getAsJsonObject().get("date").getAsString() + ".000Z");
            }
        }
        for (JsonElement e : userArray(viewerId, "deposit_methods")) {
            if (e.getAsJsonObject().get("default").getAsBoolean()) {
                JsonObject deposit = new JsonObject();
                deposit.add("uuid", e.getAsJsonObject().get("id"));
                deposit.addProperty("type", "bank_account");
                deposit.addProperty("display_name", "Bank account");
                String token = stringOf(e.getAsJsonObject(), "token");
                deposit.addProperty("last_four", token.length() > 4 ? token.substring(token.length() - 4) : token);
                payment.add("deposit_account", deposit);
            }
        }
        JsonObject item = store.items.get(longOf(t, "item_id"));
        JsonObject itemInfo = new JsonObject();
        itemInfo.add("item_id", t.get("item_id"));
        itemInfo.add("item_title", item.get("title"));
        itemInfo.addProperty("item_price", money(offer));
        JsonArray photos = item.getAsJsonArray("photos");
        itemInfo.addProperty("item_image", photos != null && photos.size() > 0 ? photoUrl(photos.get(0).getAsString()) : "");
        JsonObject buyer = store.user(longOf(t, "buyer_id"));
        JsonObject view = new JsonObject();
        view.addProperty("status_warning_level", paidOut ? "none" : "warning");
        view.addProperty("status_title", title);
        view.addProperty("status_body", body);
        view.addProperty("buyer_name", buyer == null ? "" : stringOf(buyer, "name"));
        view.addProperty("hide_receipt", paidOut ? 0 : 1);
        JsonObject data = new JsonObject();
        data.add("payment_info", payment);
        data.add("item_info", itemInfo);
        data.add("view_info", view);
        return data;
    }

    // ---- boards ---------------------------------------------------------------------------------

    private JsonObject board(Req r) {
        for (JsonObject b : store.boards.values()) {
            if (stringOf(b, "id").equals(r.param("board"))) {
                return b;
            }
        }
        return null;
    }

    private boolean canEdit(JsonObject b, Long userId) {
        return userId != null && (longOf(b, "owner_id") == userId
                || b.getAsJsonArray("collaborator_ids").contains(new JsonPrimitive(userId)));
    }

    private JsonObject boardSummary(JsonObject b, Long viewerId) {
        JsonObject v = new JsonObject();
        v.add("id", b.get("id"));
        v.add("name", b.get("name"));
        v.add("description", b.get("description"));
        v.add("is_public", b.get("is_public"));
        JsonArray ids = b.getAsJsonArray("item_ids");
        v.addProperty("item_count", ids.size());
        v.addProperty("collaborator_count", b.getAsJsonArray("collaborator_ids").size());
        JsonArray photos = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = store.items.get(id.getAsLong());
            if (item != null && item.getAsJsonArray("photos").size() > 0 && photos.size() < 4) {
                photos.add(photoJson(item.getAsJsonArray("photos").get(0).getAsString()));
            }
        }
        v.add("photos", photos);
        v.addProperty("is_quick_save", b.has("is_quick_save") && b.get("is_quick_save").getAsBoolean());
        // the viewer's access: 3 owner, 2 collaborator, 1 watcher
        v.addProperty("access_level", viewerId != null && longOf(b, "owner_id") == viewerId ? 3 : canEdit(b, viewerId) ? 2 : 1);
        v.add("owner", withAvatar(userJson(longOf(b, "owner_id"))));
        return v;
    }

    private MockResponse boardResponse(Req r, JsonObject b) {
        if (b == null || (!b.get("is_public").getAsBoolean() && !canEdit(b, r.viewerId))) {
            return fail(404, "This board does not exist.");
        }
        JsonObject full = boardSummary(b, r.viewerId);
        JsonArray items = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("item_ids")) {
            JsonObject item = itemOr404(id.getAsLong());
            if (item != null) {
                items.add(itemJson(item, r.viewerId));
            }
        }
        full.add("items", items);
        JsonArray collaborators = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("collaborator_ids")) {
            collaborators.add(userJson(id.getAsLong()));
        }
        full.add("collaborators", collaborators);
        JsonObject data = new JsonObject();
        data.add("board", full);
        return ok(data);
    }

    private MockResponse boardList(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String itemId = r.q("item_id");
        JsonArray list = new JsonArray();
        for (JsonObject b : boardsQuickSaveFirst(r.viewerId)) {
            if (canEdit(b, r.viewerId) && (itemId == null
                    || b.getAsJsonArray("item_ids").contains(new JsonPrimitive(Long.parseLong(itemId))))) {
                list.add(boardSummary(b, r.viewerId));
            }
        }
        JsonObject data = new JsonObject();
        data.add("boards", list);
        data.add("next_key", JsonNull.INSTANCE);
        return ok(data);
    }

    /** All boards, the user's quick-save board first; a user gets theirs ("Save for later") when their boards are first listed. */
    private List<JsonObject> boardsQuickSaveFirst(long userId) {
        JsonObject quickSave = null;
        List<JsonObject> boards = new ArrayList<>();
        for (JsonObject b : store.boards.values()) {
            if (longOf(b, "owner_id") == userId && b.has("is_quick_save") && b.get("is_quick_save").getAsBoolean()) {
                quickSave = b;
            } else {
                boards.add(b);
            }
        }
        if (quickSave == null) {
            quickSave = new JsonObject();
            quickSave.addProperty("id", String.valueOf(store.newId()));
            quickSave.addProperty("owner_id", userId);
            quickSave.addProperty("name", "Save for later");
            quickSave.addProperty("description", "");
            quickSave.addProperty("is_public", false);
            quickSave.addProperty("is_quick_save", true);
            quickSave.add("item_ids", new JsonArray());
            quickSave.add("collaborator_ids", new JsonArray());
            store.boards.put(Long.parseLong(stringOf(quickSave, "id")), quickSave);
        }
        boards.add(0, quickSave);
        return boards;
    }

    private MockResponse createBoard(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject in = r.json();
        String name = stringOf(in, "name");
        if (name == null || name.isBlank()) {
            return fail(400, "Please give your board a name.");
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(store.newId()));
        b.addProperty("owner_id", r.viewerId);
        b.addProperty("name", name.trim());
        b.addProperty("description", stringOf(in, "description") == null ? "" : stringOf(in, "description"));
        b.addProperty("is_public", in.has("is_public") && in.get("is_public").getAsBoolean());
        b.add("item_ids", new JsonArray());
        b.add("collaborator_ids", new JsonArray());
        store.boards.put(Long.parseLong(stringOf(b, "id")), b);
        return boardResponse(r, b);
    }

    private MockResponse editBoard(Req r) {
        JsonObject b = board(r);
        if (b == null || !canEdit(b, r.viewerId)) {
            return fail(404, "This board does not exist.");
        }
        JsonObject in = r.json();
        if (in.has("name")) {
            String name = in.get("name").getAsString().trim();
            if (name.isEmpty()) {
                return fail(400, "Please give your board a name.");
            }
            b.addProperty("name", name);
        }
        if (in.has("description")) {
            b.add("description", in.get("description"));
        }
        if (in.has("is_public")) {
            b.add("is_public", in.get("is_public"));
        }
        return boardResponse(r, b);
    }

    private MockResponse deleteBoard(Req r) {
        JsonObject b = board(r);
        if (b == null || r.viewerId == null || longOf(b, "owner_id") != r.viewerId) {
            return fail(404, "This board does not exist.");
        }
        store.boards.remove(Long.parseLong(stringOf(b, "id")));
        return ok(new JsonObject());
    }

    private MockResponse boardItem(Req r, boolean add) {
        JsonObject b = board(r);
        if (b == null || !canEdit(b, r.viewerId)) {
            return fail(404, "This board does not exist.");
        }
        long itemId = r.longParam("id");
        if (add && itemOr404(itemId) == null) {
            return fail(404, "This item is no longer available.");
        }
        JsonArray ids = b.getAsJsonArray("item_ids");
        ids.remove(new JsonPrimitive(itemId));
        if (!b.has("item_actors")) {
            b.add("item_actors", new JsonObject());
        }
        b.getAsJsonObject("item_actors").remove(String.valueOf(itemId));
        if (add) {
            ids.add(itemId);
            b.getAsJsonObject("item_actors").addProperty(String.valueOf(itemId), r.viewerId);
        }
        return boardResponse(r, b);
    }

    /** A share link: read-only links let others view the board, read-write links let them join it. */
    private MockResponse boardLink(Req r, boolean write) {
        JsonObject b = board(r);
        if (b == null || !canEdit(b, r.viewerId)) {
            return fail(404, "This board does not exist.");
        }
        String field = write ? "write_link" : "read_link";
        if (!b.has(field)) {
            b.addProperty(field, Store.newToken());
        }
        JsonObject link = new JsonObject();
        link.add("link_id", b.get(field));
        link.addProperty("link_url", baseUrl.get() + "board/" + stringOf(b, "id") + "/" + stringOf(b, field));
        JsonObject data = new JsonObject();
        data.add("link", link);
        return ok(data);
    }

    private MockResponse joinBoard(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject b = board(r);
        String linkId = stringOf(r.json(), "link_id");
        if (b == null || linkId == null || !linkId.equals(stringOf(b, "write_link"))) {
            return fail(403, "This invitation is not valid.");
        }
        JsonArray collaborators = b.getAsJsonArray("collaborator_ids");
        if (longOf(b, "owner_id") != r.viewerId && !collaborators.contains(new JsonPrimitive(r.viewerId))) {
            collaborators.add(r.viewerId);
        }
        return boardResponse(r, b);
    }

    private MockResponse leaveBoard(Req r) {
        JsonObject b = board(r);
        if (b == null || r.viewerId == null || !b.getAsJsonArray("collaborator_ids").remove(new JsonPrimitive(r.viewerId))) {
            return fail(404, "You are not on this board.");
        }
        JsonObject data = new JsonObject();
        data.add("board", boardSummary(b, r.viewerId));
        return ok(data);
    }

    private MockResponse removeCollaborator(Req r) {
        JsonObject b = board(r);
        if (b == null || r.viewerId == null || longOf(b, "owner_id") != r.viewerId
                || !b.getAsJsonArray("collaborator_ids").remove(new JsonPrimitive(r.longParam("user")))) {
            return fail(404, "This person is not on the board.");
        }
        return ok(new JsonObject());
    }

    private MockResponse collaborators(Req r) {
        JsonObject b = board(r);
        if (b == null || (!b.get("is_public").getAsBoolean() && !canEdit(b, r.viewerId))) {
            return fail(404, "This board does not exist.");
        }
        JsonArray users = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("collaborator_ids")) {
            users.add(withAvatar(userJson(id.getAsLong())));
        }
        JsonObject collaborators = new JsonObject();
        collaborators.add("user_profiles", users);
        collaborators.addProperty("total", users.size());
        JsonObject data = new JsonObject();
        data.add("collaborators", collaborators);
        return ok(data);
    }

    /** Board owners and collaborators always carry a picture (the thumbnails need one): a user without one gets a generated placeholder avatar. */
    private JsonObject withAvatar(JsonObject profile) {
        if (!profile.has("avatar_square") || profile.get("avatar_square").isJsonNull()) {
            String uuid = "avatar-" + longOf(profile, "id");
            store.photos.putIfAbsent(uuid, Store.placeholderPng(stringOf(profile, "name") == null ? uuid : stringOf(profile, "name"), 0));
            profile.addProperty("avatar_square", photoUrl(uuid));
        }
        return profile;
    }

    private MockResponse boardItems(Req r) {
        JsonObject b = board(r);
        if (b == null || (!b.get("is_public").getAsBoolean() && !canEdit(b, r.viewerId))) {
            return fail(404, "This board does not exist.");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("item_ids")) {
            JsonObject item = itemOr404(id.getAsLong());
            if (item != null) {
                items.add(item);
            }
        }
        // The v2 answer nests the page as an item list, with who saved each item ("actors", keyed by item id).
        JsonObject page = com.google.gson.JsonParser.parseString(itemsPage(r, items).getBody().readUtf8()).getAsJsonObject().getAsJsonObject("data");
        JsonObject list = new JsonObject();
        list.add("item_list", page.get("items"));
        list.add("total", page.get("total"));
        list.add("page_count", page.get("page_count"));
        list.add("page_current", page.get("page_current"));
        list.addProperty("page_size", Math.max(1, r.qInt("limit", 20)));
        JsonObject actors = new JsonObject();
        JsonObject savedBy = b.has("item_actors") ? b.getAsJsonObject("item_actors") : new JsonObject();
        for (JsonObject item : items) {
            String id = String.valueOf(longOf(item, "id"));
            if (savedBy.has(id)) {
                JsonObject user = userJson(savedBy.get(id).getAsLong());
                JsonObject actor = new JsonObject();
                actor.add("id", user.get("id"));
                actor.add("name", user.get("name"));
                actors.add(id, actor);
            }
        }
        list.add("actors", actors);
        JsonObject data = new JsonObject();
        data.add("items", list);
        return ok(data);
    }

    // ---- ratings --------------------------------------------------------------------------------

    /** The people the signed-in user dealt with over an item (as Person, with the profile under get_profile): for the seller its buyers, for a buyer the seller. */
    private MockResponse rateTransaction(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject item = itemOr404(r.longParam("id"));
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        JsonArray users = new JsonArray();
        for (JsonObject d : store.discussions.values()) {
            if (longOf(d, "item_id") != longOf(item, "id") || !isParticipant(d, r.viewerId)) {
                continue;
            }
            long other = longOf(d, "buyer_id") == r.viewerId ? longOf(d, "seller_id") : longOf(d, "buyer_id");
            if (r.param("user") == null || r.longParam("user") == other) {
                JsonObject person = userJson(other);
                person.add("get_profile", userJson(other));
                users.add(person);
            }
        }
        boolean rated = false;
        for (JsonObject rating : store.ratings) {
            rated |= longOf(rating, "item_id") == longOf(item, "id") && longOf(rating, "rater_id") == r.viewerId;
        }
        JsonObject data = new JsonObject();
        data.add("users", users);
        data.add("item", itemJson(item, r.viewerId));
        data.addProperty("already_rated", rated);
        data.add("star_attributes", store.ratingAttributes.deepCopy());
        return ok(data);
    }

    private MockResponse rate(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        long ratedUser;
        long itemId;
        int stars;
        JsonArray chosen = new JsonArray();
        if (r.param("user") != null) {
            JsonObject body = r.json();
            ratedUser = r.longParam("user");
            itemId = longOf(body, "item_id");
            stars = body.has("rating") ? body.get("rating").getAsInt() : 0;
            for (String list : new String[] {"rating_attributes", "extra_attributes"}) {
                if (body.has(list) && body.get(list).isJsonArray()) chosen.addAll(body.getAsJsonArray(list));
            }
        } else {
            Map<String, String> form = r.form();
            ratedUser = Long.parseLong(form.get("rated_user_id"));
            itemId = r.longParam("id");
            stars = Integer.parseInt(form.get("rating"));
            // the form repeats selected_attributes once for each chosen attribute
            for (String pair : r.bodyText().split("&")) {
                if (pair.startsWith("selected_attributes=")) {
                    chosen.add(java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), java.nio.charset.StandardCharsets.UTF_8));
                }
            }
        }
        if (stars < 1 || stars > 5) {
            return fail(400, "Please choose from one to five stars.");
        }
        if (ratedUser == r.viewerId || !store.users.containsKey(ratedUser)) {
            return fail(400, "You cannot rate this user.");
        }
        boolean dealt = itemId == 0;
        for (JsonObject d : store.discussions.values()) {
            if (longOf(d, "item_id") == itemId && isParticipant(d, r.viewerId) && isParticipant(d, ratedUser)) {
                dealt = true;
            }
        }
        if (!dealt) {
            return fail(403, "You can only rate people you dealt with over this item.");
        }
        store.ratings.removeIf(x -> longOf(x, "item_id") == itemId && longOf(x, "rater_id") == r.viewerId
                && longOf(x, "rated_user_id") == ratedUser);
        JsonObject rating = new JsonObject();
        rating.addProperty("id", store.newId());
        rating.addProperty("item_id", itemId);
        rating.addProperty("rater_id", r.viewerId);
        rating.addProperty("rated_user_id", ratedUser);
        rating.addProperty("rating", stars);
        rating.add("selected_attributes", chosen);
        rating.addProperty("date", date(System.currentTimeMillis()));
        store.ratings.add(rating);
        return ok(rating.deepCopy());
    }

    // ---- sign-in providers, profile extras, preferences, referrals ------------------------------

    /** Starts a provider sign-in: a one-time state and the endpoint the provider's token goes to. */
    private MockResponse oauthStart(Req r) {
        String provider = stringOf(fields(r), "provider");
        if (provider == null || provider.isBlank()) {
            return fail(400, "Choose how to sign in.");
        }
        String state = Store.newToken();
        store.oauthStates.put(state, provider.toLowerCase(Locale.US));
        JsonObject data = new JsonObject();
        data.addProperty("state", state);
        data.addProperty("client_id", "stub-" + provider.toLowerCase(Locale.US));
        data.addProperty("redirect_uri", baseUrl.get() + "api/auth/v1/oauth2/" + provider.toLowerCase(Locale.US) + "/");
        data.addProperty("response_type", "code");
        data.addProperty("access_type", "offline");
        JsonArray scope = new JsonArray();
        scope.add("email");
        scope.add("apple".equalsIgnoreCase(provider) ? "name" : "profile");
        data.add("scope", scope);
        return ok(data);
    }

    /**
     * Ends a provider sign-in: the state must be the one issued for this provider; the provider's
     * token (or code) names the outside account. A known account logs in; a new one needs an email
     * no account holds yet.
     */
    private MockResponse oauthFinish(Req r) {
        String provider = r.param("provider");
        JsonObject body = fields(r);
        String state = stringOf(body, "state");
        if (state == null || !provider.equals(store.oauthStates.get(state))) {
            return fail(401, "This sign-in has expired. Please try again.");
        }
        String token = body.has("access_token") ? stringOf(body, "access_token") : stringOf(body, "code");
        if (token == null || token.isBlank()) {
            return fail(401, "The sign-in was not completed.");
        }
        String identity = provider + ":" + token;
        Long id = store.providerAccounts.get(identity);
        if (id != null) {
            store.oauthStates.remove(state);
            return userResponse(id, openSession(id), false);
        }
        String email = stringOf(body, "email");
        String name = null;
        if (body.has("user")) {
            JsonObject user = GSON.fromJson(stringOf(body, "user"), JsonObject.class);
            email = email != null ? email : stringOf(user, "email");
            name = user.has("name") ? stringOf(user.getAsJsonObject("name"), "firstName") : null;
        }
        // The state stays valid while the app asks the user for the email the provider did not give.
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return LoginRoutes.withCode(fail(400, "We need your email address to finish signing up."),
                    "apple".equals(provider) ? "WLO093JJ" : "4MNM75W4");
        }
        store.oauthStates.remove(state);
        if (store.userIdByEmail(email) != null) {
            return LoginRoutes.withCode(fail(409, "An account with this email already exists. Log in with your password."),
                    "google".equals(provider) ? "GXKD9EM0" : "NX80KZ9K");
        }
        long newId = store.newId();
        if (name == null || name.isBlank()) {
            name = email.substring(0, email.indexOf('@'));
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", newId);
        user.addProperty("name", name);
        user.addProperty("first_name", name.split(" ")[0]);
        user.addProperty("email", email);
        user.addProperty("date_joined", date(System.currentTimeMillis()));
        store.users.put(newId, user);
        store.providerAccounts.put(identity, newId);
        return userResponse(newId, openSession(newId), true);
    }

    /** Sets the profile background to a photo uploaded before through generate_urls. */
    private MockResponse backgroundImage(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String uuid = stringOf(r.json(), "profile_background_uuid");
        if (uuid == null || !store.photos.containsKey(uuid)) {
            return fail(400, "Please upload the picture first.");
        }
        store.users.get(r.viewerId).addProperty("background_uuid", uuid);
        return userResponse(r.viewerId, r.token(), false);
    }

    /** A user's followers or the users they follow, 20 a page; page_cursor is the next offset, 0 at the end. */
    private MockResponse relationships(Req r) {
        long id = r.longParam("id");
        if (!store.users.containsKey(id)) {
            return fail(404, "This user is not available.");
        }
        String type = r.q("type");
        List<Long> people = new ArrayList<>();
        if ("followers".equals(type)) {
            store.following.forEach((follower, followed) -> {
                if (followed.contains(id)) {
                    people.add(follower);
                }
            });
        } else if ("followings".equals(type)) {
            people.addAll(store.following.getOrDefault(id, List.of()));
        } else {
            return fail(400, "Unknown relationship type.");
        }
        int from = Math.max(0, r.qInt("page_cursor", 0));
        int to = Math.min(people.size(), from + 20);
        JsonArray connections = new JsonArray();
        List<Long> viewerFollows = r.viewerId == null ? List.of() : store.following.getOrDefault(r.viewerId, List.of());
        for (Long other : people.subList(Math.min(from, to), to)) {
            JsonObject u = userJson(other);
            JsonObject c = new JsonObject();
            c.addProperty("id", other);
            c.add("name", u.get("name"));
            c.addProperty("following", viewerFollows.contains(other));
            c.add("profile", u);
            connections.add(c);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", "followers".equals(type) ? "Followers" : "Following");
        data.addProperty("empty_state_text", "followers".equals(type) ? "No followers yet" : "Not following anyone yet");
        data.addProperty("next_page_cursor", to < people.size() ? to : 0);
        data.add("connections", connections);
        return ok(data);
    }

    static final String[] PREFERENCE_TYPES = {"MESSAGES", "OFFERS", "SAVED_SEARCHES", "PRICE_DROPS", "FOLLOWERS"};

    /** Push or email preferences: every type enabled until the user turns one off. */
    private MockResponse preferences(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String channel = r.path.contains("push_") ? "push" : "email";
        Map<String, String> states = store.preferences.computeIfAbsent(r.viewerId + ":" + channel, k -> new LinkedHashMap<>());
        if ("PUT".equals(r.method)) {
            JsonObject body = r.json();
            if (body == null || !body.has("preferences")) {
                return fail(400, "No preferences were sent.");
            }
            for (JsonElement e : body.getAsJsonArray("preferences")) {
                String type = stringOf(e.getAsJsonObject(), "type");
                if (type != null && List.of(PREFERENCE_TYPES).contains(type)) {
                    states.put(type, "ENABLED".equalsIgnoreCase(stringOf(e.getAsJsonObject(), "state")) ? "ENABLED" : "DISABLED");
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String type : PREFERENCE_TYPES) {
            JsonObject p = new JsonObject();
            p.addProperty("type", type);
            p.addProperty("display_string", type.charAt(0) + type.substring(1).toLowerCase(Locale.US).replace('_', ' '));
            p.addProperty("state", states.getOrDefault(type, "ENABLED"));
            list.add(p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", 1);
        data.add("preferences", list);
        return ok(data);
    }

    /** The user's referral link: one code per user, kept. */
    private MockResponse referralLink(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        String code = store.referralCodes.computeIfAbsent(r.viewerId, k -> Long.toString(k, 36) + Store.newToken().substring(0, 6));
        String link = baseUrl.get() + "referral/?code=" + code;
        JsonObject data = new JsonObject();
        data.addProperty("link", link);
        data.addProperty("display_title", "Give credit, get credit");
        data.addProperty("display_text", "Invite friends; you both get credit when they join.");
        data.addProperty("shared_text", "Join me on the app: " + link);
        return ok(data);
    }

    /** Redeems a referral once per user: the credit goes on the ledger. */
    private MockResponse redeemReferral(Req r) {
        MockResponse login = requireLogin(r);
        if (login != null) {
            return login;
        }
        JsonObject user = store.users.get(r.viewerId);
        if (user.has("referral_redeemed_at")) {
            return fail(403, "You have already redeemed this reward."); // 403: the app shows "not eligible"
        }
        user.addProperty("referral_redeemed_at", date(System.currentTimeMillis()));
        store.ledgerEntry(ESCROW, r.viewerId, 500, 0, "referral");
        JsonObject data = new JsonObject();
        data.addProperty("page_header", "You got $5.00 credit");
        data.addProperty("page_text", "Your credit is ready to use on your next purchase.");
        data.addProperty("button_text", "Start shopping");
        data.addProperty("button_action_path", "search");
        return ok(data);
    }

}
