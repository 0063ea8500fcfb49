// Stands in for the backend's data: the replacement server's in-memory state (accounts, sessions,
// categories, items, photos, discussions, offers, boards, ratings, a payment ledger), seeded from
// stubs/server/seed.json.
package com.tormero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Records are Gson {@link JsonObject}s keyed by id. All access goes through the dispatcher, which
 * holds the store's lock for each request; tests read it after the app's calls are done.
 */
public final class Store {

    public static final int STATE_UNLISTED = 2;
    public static final int STATE_LISTED = 3;
    public static final int STATE_SOLD = 4;
    public static final int STATE_DELETED = 8;

    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, String> passwordHashes = new LinkedHashMap<>();
    final Map<String, Long> sessions = new LinkedHashMap<>();
    final Map<String, Long> refreshTokens = new LinkedHashMap<>();
    final List<JsonObject> categories = new ArrayList<>();
    final Map<Long, JsonObject> items = new LinkedHashMap<>();
    final Map<String, byte[]> photos = new LinkedHashMap<>();
    final Map<Long, JsonObject> discussions = new LinkedHashMap<>();
    final Map<Long, JsonObject> offers = new LinkedHashMap<>();
    final Map<Long, JsonObject> boards = new LinkedHashMap<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final Map<Long, JsonObject> transactions = new LinkedHashMap<>();
    final List<JsonObject> ledger = new ArrayList<>();
    final Map<Long, List<Long>> following = new LinkedHashMap<>();
    final List<JsonObject> searchAlerts = new ArrayList<>();
    /** Provider sign-in: issued states (to their provider) and provider identities (to accounts). */
    final Map<String, String> oauthStates = new LinkedHashMap<>();
    final Map<String, Long> providerAccounts = new LinkedHashMap<>();
    /** Notification preferences by "userId:push|email", type to ENABLED/DISABLED. */
    final Map<String, Map<String, String>> preferences = new LinkedHashMap<>();
    final Map<Long, String> referralCodes = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> vehicles = new ArrayList<>();
    /** Places the geocoder knows: zip, city, state, lat, lng. */
    final List<JsonObject> places = new ArrayList<>();
    /** Meetup spots: id, place_id, name, address, lat, lon, type. */
    final List<JsonObject> meetupSpots = new ArrayList<>();
    /** Phone verification codes sent, by user id. */
    final Map<Long, String> phoneCodes = new LinkedHashMap<>();
    /** Login codes (second factor) and password reset tokens sent, by user id / token. */
    final Map<Long, String> mfaCodes = new LinkedHashMap<>();
    final Map<String, Long> passwordResets = new LinkedHashMap<>();
    final JsonArray experiments = new JsonArray();
    /** What a rating of each star value may say (seed "rating_attributes": stars, attributes). */
    final JsonArray ratingAttributes = new JsonArray();
    /** What a buyer's first ask about an item may say with one tap (seed "suggested_messages": id, text). */
    final JsonArray suggestedMessages = new JsonArray();
    /** What a seller may ship (seed "posting_info"): the parcel sizes with their prices, the highest item price. */
    final JsonObject postingInfo = new JsonObject();
    /** Messages from the server to each user (seed "system_messages", by user_id); a dismissed one is marked "dismissed". */
    final Map<Long, List<JsonObject>> systemMessages = new LinkedHashMap<>();
    /** The oldest app build the status JSON lets run; a test raises it to ask for an upgrade. */
    public volatile int appMinBuild;
    final List<String> requests = new ArrayList<>();
    /** Store purchase tokens a test marked paid (no store here pays by itself), and the promotions they bought. */
    final java.util.Set<String> paidPurchaseTokens = new java.util.HashSet<>();
    final List<JsonObject> promotions = new ArrayList<>();
    /** What a seller may buy to promote an item (seed "promo_products"): seller ads, and subscriptions marked "subscription". */
    final List<JsonObject> promoProducts = new ArrayList<>();
    final List<JsonObject> billingAudits = new ArrayList<>();
    /** Meetups by id: one an item and buyer (MeetupRoutes). */
    final Map<String, JsonObject> meetups = new LinkedHashMap<>();
    /** In-person (hold offer) payments, one per item and buyer (PtpRoutes). */
    final List<JsonObject> ptpTransactions = new ArrayList<>();
    /** Email invitations sent: inviter_id, name, email, sent_at. */
    final List<JsonObject> invites = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(1000);

    /** An empty store. */
    public Store() {
    }

    /** A store filled from a seed file (see stubs/server/seed.json for its form). */
    public static Store fromSeed(File seed) {
        Store store = new Store();
        try (Reader reader = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            store.seed(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seed.getAbsolutePath(), e);
        }
        return store;
    }

    void seed(JsonObject seed) {
        long now = System.currentTimeMillis();
        for (JsonElement e : array(seed, "categories")) {
            categories.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(seed, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String password = u.has("password") ? u.remove("password").getAsString() : null;
            long id = u.get("id").getAsLong();
            users.put(id, u);
            if (password != null) {
                passwordHashes.put(id, hash(password));
            }
            bumpId(id);
        }
        // the picture of every user who has not uploaded one
        photos.put(DEFAULT_AVATAR, placeholderPng("avatar", 0));
        // the picture an ad slot shows when no ad network fills it
        photos.put(HOUSE_AD, placeholderPng("house ad", 0));
        for (JsonElement e : array(seed, "items")) {
            JsonObject seedItem = e.getAsJsonObject();
            JsonObject item = seedItem.deepCopy();
            long id = item.get("id").getAsLong();
            bumpId(id);
            int photoCount = item.has("photo_count") ? item.remove("photo_count").getAsInt() : 1;
            long minutesAgo = item.has("posted_minutes_ago") ? item.remove("posted_minutes_ago").getAsLong() : 0;
            JsonArray uuids = new JsonArray();
            for (int i = 0; i < photoCount; i++) {
                String uuid = "seed-" + id + "-" + i;
                photos.put(uuid, placeholderPng(item.get("title").getAsString(), i));
                uuids.add(uuid);
            }
            item.add("photos", uuids);
            if (!item.has("state")) {
                item.addProperty("state", STATE_LISTED);
            }
            item.addProperty("created_at", now - minutesAgo * 60_000L);
            item.addProperty("view_count", 0);
            items.put(id, item);
        }
        for (JsonElement e : array(seed, "vehicles")) {
            vehicles.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(seed, "places")) {
            places.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array(seed, "meetup_spots")) {
            meetupSpots.add(e.getAsJsonObject().deepCopy());
        }
        experiments.addAll(array(seed, "experiments"));
        ratingAttributes.addAll(array(seed, "rating_attributes"));
        suggestedMessages.addAll(array(seed, "suggested_messages"));
        if (seed.has("posting_info")) {
            seed.getAsJsonObject("posting_info").entrySet().forEach(e -> postingInfo.add(e.getKey(), e.getValue().deepCopy()));
        }
        for (JsonElement e : array(seed, "system_messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            systemMessages.computeIfAbsent(m.remove("user_id").getAsLong(), id -> new ArrayList<>()).add(m);
        }
        for (JsonElement e : array(seed, "promo_products")) {
            promoProducts.add(e.getAsJsonObject().deepCopy());
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private void bumpId(long used) {
        nextId.accumulateAndGet(used + 1, Math::max);
    }

    long newId() {
        return nextId.getAndIncrement();
    }

    /** Records money moving from one user to another (0 is the escrow) and returns the entry. */
    JsonObject ledgerEntry(long from, long to, long amountCents, long itemId, String reason) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", newId());
        entry.addProperty("from_user_id", from);
        entry.addProperty("to_user_id", to);
        entry.addProperty("amount_cents", amountCents);
        entry.addProperty("item_id", itemId);
        entry.addProperty("reason", reason);
        entry.addProperty("date", ApiDispatcher.date(System.currentTimeMillis()));
        ledger.add(entry);
        return entry;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private final byte[] signingKey = newToken().getBytes(StandardCharsets.UTF_8);

    /**
     * A signed JWT for a session (the app decodes its body: user_id, iat, exp in seconds). Parts
     * are standard Base64, which the app's decoder reads.
     */
    String newJwt(long userId, long lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject body = new JsonObject();
        body.addProperty("iat", now);
        body.addProperty("iss", "stub-server");
        body.addProperty("user_id", String.valueOf(userId));
        body.addProperty("jti", newToken());
        body.addProperty("version", "1");
        body.addProperty("exp", now + lifetimeSeconds);
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        String signed = b64.encodeToString(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(body.toString().getBytes(StandardCharsets.UTF_8));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(signingKey, "HmacSHA256"));
            return signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- reads for tests and the start command -------------------------------------------------

    public synchronized JsonObject user(long id) {
        return users.get(id);
    }

    public synchronized Long userIdByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (u.has("email") && u.get("email").getAsString().equalsIgnoreCase(email)) {
                return u.get("id").getAsLong();
            }
        }
        return null;
    }

    /** The user a session token belongs to, or null. */
    public synchronized Long userIdForToken(String token) {
        return sessions.get(token);
    }

    public synchronized List<JsonObject> items() {
        return new ArrayList<>(items.values());
    }

    public synchronized JsonObject item(long id) {
        return items.get(id);
    }

    /** Stored bytes of a photo (seeded placeholder or uploaded), or null. */
    public synchronized byte[] photo(String uuid) {
        return photos.get(uuid);
    }

    public synchronized List<JsonObject> meetups() {
        return new ArrayList<>(meetups.values());
    }

    public synchronized List<JsonObject> discussions() {
        return new ArrayList<>(discussions.values());
    }

    public synchronized List<JsonObject> offers() {
        return new ArrayList<>(offers.values());
    }

    public synchronized List<JsonObject> boards() {
        return new ArrayList<>(boards.values());
    }

    public synchronized List<JsonObject> ratings() {
        return new ArrayList<>(ratings);
    }

    public synchronized List<JsonObject> searchAlerts() {
        return new ArrayList<>(searchAlerts);
    }

    public synchronized List<JsonObject> transactions() {
        return new ArrayList<>(transactions.values());
    }

    /** The shipping transaction with this id. */
    public synchronized JsonObject transaction(String id) {
        for (JsonObject t : transactions.values()) {
            if (id.equals(t.get("transaction_id").getAsString())) {
                return t;
            }
        }
        throw new AssertionError("no transaction " + id);
    }

    /** Marks a store purchase token paid: only a test's own call does this. */
    public synchronized void setPurchasePaid(String purchaseToken) {
        paidPurchaseTokens.add(purchaseToken);
    }

    public synchronized List<JsonObject> promotions() {
        return new ArrayList<>(promotions);
    }

    public synchronized List<JsonObject> ptpTransactions() {
        List<JsonObject> copy = new ArrayList<>();
        ptpTransactions.forEach(t -> copy.add(t.deepCopy()));
        return copy;
    }

    public synchronized List<JsonObject> ledger() {
        return new ArrayList<>(ledger);
    }

    /**
     * What a user holds on the ledger, in cents: money paid to them minus money paid out of their
     * balance. Payments are charged to the buyer's card and refunds go back to it, so neither
     * touches the buyer's balance.
     */
    public synchronized long balanceCents(long userId) {
        long balance = 0;
        for (JsonObject entry : ledger) {
            long cents = entry.get("amount_cents").getAsLong();
            String reason = entry.get("reason").getAsString();
            if (entry.get("to_user_id").getAsLong() == userId && !"refund".equals(reason)) {
                balance += cents;
            }
            if (entry.get("from_user_id").getAsLong() == userId && !"payment".equals(reason)) {
                balance -= cents;
            }
        }
        return balance;
    }

    /** "METHOD /path?query" of each request, in order. */
    /** The phone verification code last sent to a user (the server sends no text messages). */
    /** A user's notification preference ("push" or "email", e.g. "OFFERS"): ENABLED unless turned off. */
    public synchronized String preference(long userId, String channel, String type) {
        return preferences.getOrDefault(userId + ":" + channel, Map.of()).getOrDefault(type, "ENABLED");
    }

    /** The email invitations the user sent. */
    public synchronized List<JsonObject> invites(long userId) {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject invite : invites) {
            if (invite.get("inviter_id").getAsLong() == userId) {
                sent.add(invite);
            }
        }
        return sent;
    }

    /** The ids the user follows, in the order followed. */
    public synchronized List<Long> following(long userId) {
        return new ArrayList<>(following.getOrDefault(userId, List.of()));
    }

    public synchronized String phoneCode(long userId) {
        return phoneCodes.get(userId);
    }

    /** Links an outside account (the provider's token or code) to a user, as an earlier provider sign-in would have. */
    public synchronized void linkProviderAccount(String provider, String token, long userId) {
        providerAccounts.put(provider + ":" + token, userId);
    }

    public synchronized String mfaCode(long userId) {
        return mfaCodes.get(userId);
    }

    /** The unused password reset token sent to this user, or null. */
    public synchronized String passwordResetToken(long userId) {
        for (Map.Entry<String, Long> e : passwordResets.entrySet()) {
            if (e.getValue() == userId) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The messages the server still shows the user (those not dismissed). */
    public synchronized List<JsonObject> systemMessages(long userId) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject m : systemMessages.getOrDefault(userId, new ArrayList<>())) {
            if (!m.has("dismissed")) {
                shown.add(m);
            }
        }
        return shown;
    }

    public synchronized List<String> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    // ---- placeholder art ------------------------------------------------------------------------

    static final String DEFAULT_AVATAR = "default-avatar";
    static final String HOUSE_AD = "house-ad";

    /** A small solid PNG whose colour follows the title, so each seeded item looks different. */
    static byte[] placeholderPng(String title, int index) {
        int h = (title + "#" + index).hashCode();
        int r = 80 + (h & 0x7f), g = 80 + ((h >> 8) & 0x7f), b = 80 + ((h >> 16) & 0x7f);
        int w = 64, ht = 64;
        byte[] raw = new byte[ht * (1 + w * 3)];
        for (int y = 0, p = 0; y < ht; y++) {
            raw[p++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[p++] = (byte) r;
                raw[p++] = (byte) g;
                raw[p++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.writeBytes("PNG\r\n\u001a\n".getBytes(StandardCharsets.ISO_8859_1));
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, ht);
        ihdr[8] = 8; // bit depth
        ihdr[9] = 2; // colour type: RGB
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
