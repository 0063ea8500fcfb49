// Stands in for the backend's GraphQL endpoint (Apollo queries under com.tormero.board and
// com.tormero.user): answers exactly the operations OUQLBoardData, OUQLBoardItems and
// OUQLUserWithSellingItems, by operationName, from the Store's boards, items and users.
package com.tormero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

final class BoardGraphQL {
    /** Access levels as the app's BoardSummary.AccessLevel names them. */
    private static final int WATCHER = 1;
    private static final int COLLABORATOR = 2;
    private static final int OWNER = 3;

    private final Store store;
    private final ApiDispatcher views;

    BoardGraphQL(Store store, ApiDispatcher views) {
        this.store = store;
        this.views = views;
    }

    MockResponse answer(Req r) {
        JsonObject in = r.json();
        String operation = ApiDispatcher.stringOf(in, "operationName");
        JsonObject vars = in.has("variables") && in.get("variables").isJsonObject()
                ? in.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject();
        if ("OUQLBoardData".equals(operation) || "OUQLBoardItems".equals(operation)) {
            JsonObject b = store.boards.get(parseId(ApiDispatcher.stringOf(vars, "id")));
            int level = b == null ? 0 : accessLevel(b, r.viewerId);
            if (level == 0) {
                return errors("This board does not exist.");
            }
            int limit = vars.has("limit") ? vars.get("limit").getAsInt() : 50;
            int page = vars.has("page") ? vars.get("page").getAsInt() : 1;
            if (limit < 1 || page < 1) {
                return errors("page and limit must be positive.");
            }
            data.add("board", "OUQLBoardData".equals(operation)
                    ? boardDetail(b, level, page, limit) : boardItemsOnly(b, page, limit));
        } else if ("OUQLUserWithSellingItems".equals(operation)) {
            long id = vars.has("id") ? vars.get("id").getAsLong() : 0;
            if (!store.users.containsKey(id)) {
                return errors("This user does not exist.");
            }
            data.add("user", user(id));
            data.add("sellingItems", sellingItems(id, vars.has("limit") ? vars.get("limit").getAsInt() : 50));
        } else {
            return errors("Unknown operation: " + operation);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return ApiDispatcher.raw(200, body);
    }

    private static long parseId(String id) {
        try {
            return id == null ? -1 : Long.parseLong(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 0 when the viewer may not see the board: it is private and they neither own it nor collaborate on it. */
    private static int accessLevel(JsonObject b, Long viewerId) {
        if (viewerId != null && ApiDispatcher.longOf(b, "owner_id") == viewerId) {
            return OWNER;
        }
        if (viewerId != null && b.getAsJsonArray("collaborator_ids").contains(new JsonPrimitive(viewerId))) {
            return COLLABORATOR;
        }
        return b.get("is_public").getAsBoolean() ? WATCHER : 0;
    }

    private static MockResponse errors(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray list = new JsonArray();
        list.add(error);
        JsonObject body = new JsonObject();
        body.add("data", JsonNull.INSTANCE);
        body.add("errors", list);
        return ApiDispatcher.raw(200, body);
    }

    private JsonObject boardDetail(JsonObject b, int level, int page, int limit) {
        JsonObject v = new JsonObject();
        v.addProperty("__typename", "OuBoard");
        v.add("id", b.get("id"));
        v.add("name", b.get("name"));
        v.addProperty("isQuickSave", b.has("is_quick_save") && b.get("is_quick_save").getAsBoolean());
        v.addProperty("accessLevel", level);
        v.add("owner", basicProfile(ApiDispatcher.longOf(b, "owner_id")));
        JsonArray collaborators = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("collaborator_ids")) {
            collaborators.add(basicProfile(id.getAsLong()));
        }
        v.add("collaborators", collaborators);
        v.add("items", itemCollection(b, page, limit));
        return v;
    }

    private JsonObject boardItemsOnly(JsonObject b, int page, int limit) {
        JsonObject v = new JsonObject();
        v.addProperty("__typename", "OuBoard");
        v.add("items", itemCollection(b, page, limit));
        return v;
    }

    /** One page of the board's live items, each with the id of whoever saved it, and those people as actors. */
    private JsonObject itemCollection(JsonObject b, int page, int limit) {
        List<JsonObject> live = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("item_ids")) {
            JsonObject item = store.items.get(id.getAsLong());
            if (item != null && item.get("state").getAsInt() != Store.STATE_DELETED) {
                live.add(item);
            }
        }
        JsonObject savedBy = b.has("item_actors") ? b.getAsJsonObject("item_actors") : new JsonObject();
        JsonArray items = new JsonArray();
        Set<Long> actorIds = new LinkedHashSet<>();
        for (int i = (page - 1) * limit; i < Math.min(live.size(), page * limit); i++) {
            JsonObject item = live.get(i);
            String id = ApiDispatcher.stringOf(item, "id");
            JsonObject v = new JsonObject();
            v.addProperty("__typename", "OuItem");
            v.add("id", item.get("id"));
            v.add("title", item.get("title"));
            v.addProperty("price", item.get("price").getAsString());
            v.add("state", item.get("state"));
            v.add("actorId", savedBy.has(id) ? savedBy.get(id) : JsonNull.INSTANCE);
            if (savedBy.has(id)) {
                actorIds.add(savedBy.get(id).getAsLong());
            }
            v.add("photos", photos(item));
            items.add(v);
        }
        JsonArray actors = new JsonArray();
        for (long id : actorIds) {
            actors.add(basicProfile(id));
        }
        JsonObject v = new JsonObject();
        v.addProperty("__typename", "OuBoardItems");
        v.addProperty("totalItems", live.size());
        v.add("items", items);
        v.add("actors", actors);
        return v;
    }

    private JsonArray photos(JsonObject item) {
        JsonArray photos = new JsonArray();
        for (JsonElement uuid : item.getAsJsonArray("photos")) {
            JsonObject size = views.photoJson(uuid.getAsString()).getAsJsonObject("detail");
            size.addProperty("__typename", "OuImage");
            JsonObject images = new JsonObject();
            images.addProperty("__typename", "OuImages");
            images.add("detail", size);
            JsonObject photo = new JsonObject();
            photo.addProperty("__typename", "OuPhoto");
            photo.add("uuid", uuid);
            photo.add("images", images);
            photos.add(photo);
        }
        return photos;
    }

    private JsonObject basicProfile(long id) {
        JsonObject u = views.userJson(id);
        JsonObject v = new JsonObject();
        v.addProperty("__typename", "OuUser");
        v.addProperty("id", id);
        v.add("name", u.has("name") ? u.get("name") : JsonNull.INSTANCE);
        v.add("avatarSquare", u.has("avatar_square") ? u.get("avatar_square") : JsonNull.INSTANCE);
        return v;
    }

    /** The fields of the OUQLUser fragment the server keeps; the rest are left out and read as null. */
    private JsonObject user(long id) {
        JsonObject u = views.userJson(id);
        JsonObject v = basicProfile(id);
        v.add("avatarNormal", u.has("avatar_normal") ? u.get("avatar_normal") : JsonNull.INSTANCE);
        v.add("publicLocationName", u.has("public_location_name") ? u.get("public_location_name") : JsonNull.INSTANCE);
        return v;
    }

    private JsonObject sellingItems(long userId, int limit) {
        JsonArray items = new JsonArray();
        int total = 0;
        for (JsonObject item : store.items.values()) {
            if (ApiDispatcher.longOf(item, "owner_id") != userId || item.get("state").getAsInt() != Store.STATE_LISTED) {
                continue;
            }
            total++;
            if (items.size() < limit) {
                JsonObject owner = new JsonObject();
                owner.addProperty("__typename", "OuUser");
                owner.addProperty("id", userId);
                JsonObject v = new JsonObject();
                v.addProperty("__typename", "OuItem");
                v.add("id", item.get("id"));
                v.add("title", item.get("title"));
                v.add("locationName", item.has("location_name") ? item.get("location_name") : JsonNull.INSTANCE);
                v.addProperty("price", item.get("price").getAsString());
                v.add("owner", owner);
                v.add("state", item.get("state"));
                v.add("photos", photos(item));
                items.add(v);
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("__typename", "OuItemCollection");
        v.addProperty("total", total);
        v.addProperty("pageSize", limit);
        v.add("nextPageCursor", total > items.size() ? new JsonPrimitive(String.valueOf(items.size())) : JsonNull.INSTANCE);
        v.add("items", items);
        return v;
    }
}
