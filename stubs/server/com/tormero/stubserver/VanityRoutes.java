package com.tormero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.function.LongFunction;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import okhttp3.mockwebserver.MockResponse;

import static com.tormero.stubserver.ApiDispatcher.fail;
import static com.tormero.stubserver.ApiDispatcher.longOf;
import static com.tormero.stubserver.ApiDispatcher.ok;
import static com.tormero.stubserver.ApiDispatcher.stringOf;

/**
 * Vanity names: a user's own short profile link ({@code p/{name}} on the site). A name is 3 to 30
 * letters, digits or underscores, kept lower-case on the user ({@code vanity_url}) and taken by
 * one user only. A user without a name gets a client error for their links (the app then offers
 * the form). Called under the dispatcher's lock on the store.
 */
final class VanityRoutes {
    private static final Pattern VANITY = Pattern.compile("[a-z0-9_]{3,30}");

    private final Store store;
    private final Supplier<String> baseUrl;
    private final LongFunction<MockResponse> profile;

    VanityRoutes(Store store, Supplier<String> baseUrl, LongFunction<MockResponse> profile) {
        this.store = store;
        this.baseUrl = baseUrl;
        this.profile = profile;
    }

    private Long owner(String name) {
        for (JsonObject u : store.users.values()) {
            if (name.equalsIgnoreCase(stringOf(u, "vanity_url"))) {
                return longOf(u, "id");
            }
        }
        return null;
    }

    private MockResponse check(String name, Long viewerId) {
        if (name == null || !VANITY.matcher(name.toLowerCase(Locale.ROOT)).matches()) {
            return fail(400, "Use 3 to 30 letters, digits or underscores.");
        }
        Long owner = owner(name);
        return owner != null && !owner.equals(viewerId) ? fail(409, "This name is already taken.") : null;
    }

    private String link(JsonObject user) {
        return baseUrl.get() + "p/" + stringOf(user, "vanity_url");
    }

    /** userservice/v1/vanity/{name}/validate_naming: an empty answer when the name is free. */
    MockResponse validate(Req r) {
        MockResponse error = check(r.param("name"), r.viewerId);
        return error != null ? error : ok(new JsonObject());
    }

    /** userservice/v1/vanity (POST {vanity_url, type_id}): claims the name for the viewer. */
    MockResponse create(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        JsonObject in = r.json();
        String name = stringOf(in, "vanity_url");
        MockResponse error = check(name, r.viewerId);
        if (error != null) {
            return error;
        }
        JsonObject user = store.users.get(r.viewerId);
        user.addProperty("vanity_url", name.toLowerCase(Locale.ROOT));
        user.addProperty("vanity_type_id", stringOf(in, "type_id"));
        JsonObject data = new JsonObject();
        data.addProperty("branch_url", link(user));
        data.addProperty("user_id", String.valueOf(r.viewerId));
        return ok(data);
    }

    /** userservice/v1/user/{name}: the profile of the user who holds the name. */
    MockResponse user(Req r) {
        Long id = owner(r.param("name"));
        return id == null ? fail(404, "This user does not exist.") : profile.apply(id);
    }

    /** userservice/v1/vanity/{userId}/branch_links: the user's name and link; 404 while they have none. */
    MockResponse links(Req r) {
        JsonObject user = store.users.get(r.longParam("id"));
        if (user == null || !user.has("vanity_url")) {
            return fail(404, "This user has no profile link yet.");
        }
        JsonArray names = new JsonArray();
        names.add(user.get("vanity_url"));
        JsonArray links = new JsonArray();
        links.add(link(user));
        JsonObject data = new JsonObject();
        data.addProperty("user_id", r.param("id"));
        data.add("vanity_url", names);
        data.add("branch_links", links);
        return ok(data);
    }
}
