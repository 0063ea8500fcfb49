package com.tormero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

import static com.tormero.stubserver.ApiDispatcher.fail;
import static com.tormero.stubserver.ApiDispatcher.longOf;
import static com.tormero.stubserver.ApiDispatcher.ok;
import static com.tormero.stubserver.ApiDispatcher.raw;
import static com.tormero.stubserver.ApiDispatcher.stringOf;

/**
 * Meetups and meetup spots (the seed's {@code meetup_spots}), TruYou identity checks and phone
 * verification. One meetup per item and buyer; every change must carry the meetup's current
 * state hash and is refused with an error code when the hash is stale or the change is not allowed
 * from the current status. Called under the dispatcher's lock on the store.
 */
final class MeetupRoutes {
    private final Store store;
    private final Map<String, JsonObject> meetups;
    private final Map<Long, String> applicants = new LinkedHashMap<>();

    MeetupRoutes(Store store) {
        this.store = store;
        this.meetups = store.meetups;
    }

    // ---- spots ----------------------------------------------------------------------------------

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject spotJson(JsonObject s) {
        JsonObject place = new JsonObject();
        place.add("formatted_address", s.get("address"));
        place.add("name", s.get("name"));
        place.add("lat", s.get("lat"));
        place.add("lon", s.get("lon"));
        JsonArray types = new JsonArray();
        types.add(stringOf(s, "type") == null ? "community" : stringOf(s, "type"));
        place.add("place_types", types);
        JsonObject v = new JsonObject();
        v.add("id", s.get("id"));
        v.add("meetup_spot_type", s.get("type"));
        v.add("place", place);
        return v;
    }

    private JsonObject spot(String id) {
        for (JsonObject s : store.meetupSpots) {
            if (id != null && (id.equals(stringOf(s, "id")) || id.equals(stringOf(s, "place_id")))) {
                return s;
            }
        }
        return null;
    }

    /** Spots within {@code radius} miles of lat/lon, nearest first, whose name or address holds q. */
    MockResponse spots(Req r) {
        double lat = Double.parseDouble(r.q("lat"));
        double lon = Double.parseDouble(r.q("lon"));
        int radius = r.qInt("radius", 10);
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.US);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject s : store.meetupSpots) {
            String text = (stringOf(s, "name") + " " + stringOf(s, "address")).toLowerCase(Locale.US);
            if (miles(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble()) <= radius
                    && text.contains(q)) {
                found.add(s);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(
                s -> miles(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble())));
        JsonArray list = new JsonArray();
        found.forEach(s -> list.add(spotJson(s)));
        JsonObject data = new JsonObject();
        data.add("meetup_spots", list);
        data.add("html_attributions", new JsonArray());
        return ok(data);
    }

    MockResponse spotById(Req r) {
        JsonObject s = spot(r.param("id") != null ? r.param("id") : r.q("place_id"));
        if (s == null) {
            return fail(404, "This meetup spot does not exist.");
        }
        JsonObject data = new JsonObject();
        data.add("meetup_spot", spotJson(s));
        return ok(data);
    }

    // ---- meetups --------------------------------------------------------------------------------

    private JsonObject meetupJson(JsonObject m) {
        JsonObject v = m.deepCopy();
        String spotId = stringOf(m, "meetup_spot_id");
        v.remove("meetup_spot_id");
        v.remove("buyer_id");
        if (spotId != null && spot(spotId) != null) {
            v.add("meetup_spot", spotJson(spot(spotId)));
        }
        JsonArray suggested = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("suggested_spot_ids")) {
            JsonObject s = spot(id.getAsString());
            if (s != null) {
                suggested.add(spotJson(s));
            }
        }
        v.remove("suggested_spot_ids");
        v.add("suggested_meetup_spots", suggested);
        JsonObject data = new JsonObject();
        data.add("meetup", v);
        return data;
    }

    private static JsonObject acceptance(long userId, String status) {
        JsonObject a = new JsonObject();
        a.addProperty("user_id", userId);
        a.addProperty("acceptance_status", status);
        return a;
    }

    /** The meetup of an item and a buyer, made (with no spot yet) the first time it is asked for. */
    MockResponse meetupFor(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        long itemId = Long.parseLong(r.q("item_id"));
        long buyerId = Long.parseLong(r.q("buyer_id"));
        JsonObject item = store.item(itemId);
        if (item == null) {
            return fail(404, "This item is no longer available.");
        }
        long sellerId = longOf(item, "owner_id");
        if (r.viewerId != buyerId && r.viewerId != sellerId) {
            return fail(403, "You are not part of this meetup.");
        }
        for (JsonObject m : meetups.values()) {
            if (longOf(m, "item_id") == itemId && longOf(m, "buyer_id") == buyerId) {
                return ok(meetupJson(m));
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("item_id", itemId);
        m.addProperty("buyer_id", buyerId);
        m.addProperty("seller_id", sellerId);
        m.addProperty("status", "UNINITIATED");
        m.addProperty("state_hash", UUID.randomUUID().toString());
        m.add("suggested_spot_ids", new JsonArray());
        m.add("suggested_times", new JsonArray());
        JsonArray statuses = new JsonArray();
        statuses.add(acceptance(buyerId, "pending"));
        statuses.add(acceptance(sellerId, "pending"));
        m.add("user_acceptance_statuses", statuses);
        meetups.put(stringOf(m, "id"), m);
        return ok(meetupJson(m));
    }

    MockResponse meetupById(Req r) {
        JsonObject m = meetups.get(r.param("id"));
        if (m == null || r.viewerId == null
                || (r.viewerId != longOf(m, "buyer_id") && r.viewerId != longOf(m, "seller_id"))) {
            return fail(404, "This meetup does not exist.");
        }
        return ok(meetupJson(m));
    }

    private static MockResponse refuse(String code, String message) {
        MockResponse response = fail(409, message);
        JsonObject body = com.google.gson.JsonParser.parseString(response.getBody().readUtf8()).getAsJsonObject();
        body.getAsJsonObject("status").getAsJsonObject("error").addProperty("error_code", code);
        return raw(409, body);
    }

    private static void answer(JsonObject m, long userId, String status) {
        for (JsonElement e : m.getAsJsonArray("user_acceptance_statuses")) {
            if (longOf(e.getAsJsonObject(), "user_id") == userId) {
                e.getAsJsonObject().addProperty("acceptance_status", status);
            }
        }
    }

    /**
     * Suggest a spot, propose a spot and time, accept or decline a proposal, or cancel; the status
     * names are those the app reads (UNINITIATED, MEETUP_SPOT_SUGGESTED, MEETUP_PROPOSED,
     * MEETUP_ACCEPTED, MEETUP_CANCELED; a declined proposal is MEETUP_DECLINED). Proposing counts
     * as the proposer's acceptance; the other party answers with "accepted"/"declined", or with
     * the same proposal (spot and time unchanged) and its {@code acceptance_status}; a proposal
     * with another spot or time is a new proposal. The meetup is accepted once both have accepted.
     */
    MockResponse updateMeetup(Req r) {
        JsonObject m = meetups.get(r.param("id"));
        if (m == null || r.viewerId == null
                || (r.viewerId != longOf(m, "buyer_id") && r.viewerId != longOf(m, "seller_id"))) {
            return fail(404, "This meetup does not exist.");
        }
        JsonObject body = r.json();
        String hash = stringOf(body, "state_hash");
        if (hash != null && !hash.equals(stringOf(m, "state_hash"))) {
            return refuse("OU_ERROR_HASH_INVALID", "This meetup has changed. Please try again.");
        }
        String status = stringOf(body, "status");
        String current = stringOf(m, "status");
        boolean proposedNow = "MEETUP_PROPOSED".equals(current);
        String answer = null;
        if ("suggested".equals(status) || "proposed".equals(status)) {
            JsonObject spot = spot(stringOf(body, "meetup_spot_id"));
            if (spot == null) {
                return fail(400, "Please choose a meetup spot.");
            }
            if ("suggested".equals(status)) {
                m.getAsJsonArray("suggested_spot_ids").add(stringOf(spot, "id"));
                if (!proposedNow && !"MEETUP_ACCEPTED".equals(current)) {
                    m.addProperty("status", "MEETUP_SPOT_SUGGESTED");
                }
            } else {
                if (!body.has("meetup_time") || body.get("meetup_time").isJsonNull()) {
                    return fail(400, "Please choose a time.");
                }
                boolean sameProposal = proposedNow && stringOf(spot, "id").equals(stringOf(m, "meetup_spot_id"))
                        && body.get("meetup_time").equals(m.get("meetup_time"));
                if (sameProposal && r.viewerId != longOf(m, "proposer_id")) {
                    answer = stringOf(body, "acceptance_status");
                } else {
                    m.addProperty("meetup_spot_id", stringOf(spot, "id"));
                    m.add("meetup_time", body.get("meetup_time"));
                    m.addProperty("proposer_id", r.viewerId);
                    answer(m, longOf(m, "buyer_id"), "pending");
                    answer(m, longOf(m, "seller_id"), "pending");
                    answer(m, r.viewerId, "accepted");
                    m.addProperty("status", "MEETUP_PROPOSED");
                }
            }
        } else if ("accepted".equals(status) || "declined".equals(status)
                || "MEETUP_ACCEPTED".equals(status)) {
            answer = "declined".equals(status) ? "declined" : "accepted";
        } else if ("MEETUP_CANCELED".equals(status)) {
            if (!proposedNow && !"MEETUP_ACCEPTED".equals(current)) {
                return refuse("OU_ERROR_TRANSITION_INVALID", "There is no meetup to cancel.");
            }
            m.addProperty("status", "MEETUP_CANCELED");
            m.add("cancel_message", body.get("message"));
        } else {
            return fail(400, "Unknown meetup status: " + status);
        }
        if (answer != null) {
            if (!proposedNow) {
                return refuse("OU_ERROR_TRANSITION_INVALID", "There is no proposed meetup to answer.");
            }
            boolean accepted = !"declined".equals(answer);
            answer(m, r.viewerId, accepted ? "accepted" : "declined");
            if (!accepted) {
                m.addProperty("status", "MEETUP_DECLINED");
            } else if (bothAccepted(m)) {
                m.addProperty("status", "MEETUP_ACCEPTED");
            }
        }
        m.addProperty("state_hash", UUID.randomUUID().toString());
        JsonObject data = meetupJson(m);
        // The suggest/propose/accept/cancel answers are read as the status body sent, with the
        // meetup next to it.
        JsonObject reply = body.deepCopy();
        reply.addProperty("state_hash", stringOf(m, "state_hash"));
        reply.add("meetup", data.get("meetup"));
        return status.equals("suggested") || status.equals("proposed") || status.startsWith("MEETUP_")
                ? raw(200, reply) : ok(data);
    }

    private static boolean bothAccepted(JsonObject m) {
        for (JsonElement e : m.getAsJsonArray("user_acceptance_statuses")) {
            if (!"accepted".equals(stringOf(e.getAsJsonObject(), "acceptance_status"))) {
                return false;
            }
        }
        return true;
    }

    // ---- identity -------------------------------------------------------------------------------

    /** One applicant id a user, made on the first ask: the capture SDK's session refers to it. */
    MockResponse applicant(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        JsonObject data = new JsonObject();
        data.addProperty("applicant_id", applicants.computeIfAbsent(r.viewerId, k -> UUID.randomUUID().toString()));
        return ok(data);
    }

    /**
     * The capture SDK's scan {@code reference} (the app sends the user's applicant id) checked against
     * the user's applicant id: status 1 (verified) when it is the user's own, else 2 (failed).
     */
    MockResponse verify(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        String reference = r.form().get("reference");
        if (reference == null || reference.isEmpty()) {
            return fail(400, "The identity check sent no reference.");
        }
        boolean verified = applicants.containsKey(r.viewerId) && applicants.get(r.viewerId).equals(reference);
        JsonObject user = store.user(r.viewerId);
        if (verified && user != null) {
            user.addProperty("is_truyou_verified", true);
        }
        JsonObject verification = new JsonObject();
        verification.addProperty("verification_status", verified ? 1 : 2);
        verification.addProperty("verified_date", verified ? ApiDispatcher.date(System.currentTimeMillis()) + "Z" : null);
        JsonObject data = new JsonObject();
        data.add("verification", verification);
        return ok(data);
    }

    /** Sends (here: stores) a six-digit code for a US phone number of ten digits. */
    MockResponse phoneVerification(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        String phone = r.form().get("phone_number");
        if (phone == null || !phone.replaceAll("\\D", "").matches("\\d{10}")) {
            return fail(400, "Please enter a valid phone number.");
        }
        String code = String.format(Locale.US, "%06d", new java.util.Random().nextInt(1_000_000));
        store.phoneCodes.put(r.viewerId, code);
        JsonObject user = store.user(r.viewerId);
        if (user != null) {
            user.addProperty("pending_phone_number", phone.replaceAll("\\D", ""));
        }
        return ok(new JsonObject());
    }

    MockResponse phoneCode(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        String code = r.form().get("code");
        if (code == null || !code.equals(store.phoneCodes.get(r.viewerId))) {
            return fail(400, "That code is not right. Please try again.");
        }
        store.phoneCodes.remove(r.viewerId);
        JsonObject user = store.user(r.viewerId);
        if (user != null && user.has("pending_phone_number")) {
            user.add("verified_phone_number", user.remove("pending_phone_number"));
        }
        return ok(new JsonObject());
    }
}
