package com.tormero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.MockResponse;

import static com.tormero.stubserver.ApiDispatcher.date;
import static com.tormero.stubserver.ApiDispatcher.fail;
import static com.tormero.stubserver.ApiDispatcher.longOf;
import static com.tormero.stubserver.ApiDispatcher.ok;
import static com.tormero.stubserver.ApiDispatcher.stringOf;

/**
 * Invitations to join, sent by email to a user's contacts ({@code user/me/invite/}): each address
 * is invited once per inviter; addresses that already have an account and the inviter's own are
 * skipped. Called under the dispatcher's lock on the store.
 */
final class InviteRoutes {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Store store;

    InviteRoutes(Store store) {
        this.store = store;
    }

    private boolean invited(long inviter, String email) {
        for (JsonObject invite : store.invites) {
            if (longOf(invite, "inviter_id") == inviter && email.equals(stringOf(invite, "email"))) {
                return true;
            }
        }
        return false;
    }

    /** POST {contacts: [{name, email}]}: answers how many invitations went out. */
    MockResponse invite(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        JsonArray contacts = r.json().has("contacts") ? r.json().getAsJsonArray("contacts") : new JsonArray();
        if (contacts.isEmpty()) {
            return fail(400, "Choose at least one contact to invite.");
        }
        for (JsonElement e : contacts) {
            String email = stringOf(e.getAsJsonObject(), "email");
            if (email == null || !EMAIL.matcher(email.trim()).matches()) {
                return fail(400, email + " is not an email address.");
            }
        }
        int sent = 0;
        for (JsonElement e : contacts) {
            String email = stringOf(e.getAsJsonObject(), "email").trim().toLowerCase(Locale.ROOT);
            if (store.userIdByEmail(email) != null || invited(r.viewerId, email)) {
                continue;
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("inviter_id", r.viewerId);
            invite.addProperty("name", stringOf(e.getAsJsonObject(), "name"));
            invite.addProperty("email", email);
            invite.addProperty("sent_at", date(System.currentTimeMillis()));
            store.invites.add(invite);
            sent++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("invites_sent", sent);
        return ok(data);
    }
}
