package com.tormero.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Locale;
import java.util.function.BiFunction;
import java.util.function.Function;
import okhttp3.mockwebserver.MockResponse;

import static com.tormero.stubserver.ApiDispatcher.COMMISSION_RATE;
import static com.tormero.stubserver.ApiDispatcher.ESCROW;
import static com.tormero.stubserver.ApiDispatcher.date;
import static com.tormero.stubserver.ApiDispatcher.fail;
import static com.tormero.stubserver.ApiDispatcher.longOf;
import static com.tormero.stubserver.ApiDispatcher.money;
import static com.tormero.stubserver.ApiDispatcher.ok;
import static com.tormero.stubserver.ApiDispatcher.priceLabel;
import static com.tormero.stubserver.ApiDispatcher.stringOf;

/**
 * In-person payments ({@code ptppayments/v1/}): one transaction per item and buyer. The buyer
 * holds the offer (the money moves from the buyer's card to escrow on the ledger), the seller
 * accepts, declines or cancels (a refund from escrow), and the buyer completes the sale after
 * meeting up (the seller is paid the offer less the commission). A buyer may also pay in one step
 * without a hold. The QR code steps (viewed, scanned, price being edited) are recorded on the
 * transaction. Called under the dispatcher's lock on the store.
 */
final class PtpRoutes {
    private static final int MEETUP_EXPIRATION_DAYS = 7;
    private static final int OFFER_EXPIRY_HOURS = 48;

    private final Store store;
    private final RealtimeRoutes realtime;

    PtpRoutes(Store store, RealtimeRoutes realtime) {
        this.store = store;
        this.realtime = realtime;
    }

    /** Tells the other side of a QR code payment what just happened, on its realtime channel. */
    private void qrState(JsonObject t, long toUserId, String state) {
        t.addProperty("qr_state", state);
        JsonObject data = new JsonObject();
        data.add("transaction_id", t.get("transaction_id"));
        data.addProperty("qr_state", state);
        realtime.publish(toUserId, "p2p_qr_state_updated", data.toString());
    }

    private JsonArray paymentMethods(long userId) {
        JsonObject user = store.users.get(userId);
        return user != null && user.has("payment_methods") ? user.getAsJsonArray("payment_methods") : new JsonArray();
    }

    /** The buyer's stored card with this id, or the default one when id is 0. */
    private JsonObject storedMethod(long userId, long id) {
        for (JsonElement e : paymentMethods(userId)) {
            JsonObject m = e.getAsJsonObject();
            if (id == 0 ? m.has("default") && m.get("default").getAsBoolean() : longOf(m, "id") == id) {
                return m;
            }
        }
        return null;
    }

    // ---- views ----------------------------------------------------------------------------------

    /** The transaction as the viewer sees it: the buyer the price to pay, the seller the payout. */
    private MockResponse view(JsonObject t, long viewerId) {
        JsonObject v = new JsonObject();
        for (String name : new String[] {"transaction_id", "transaction_state", "qr_state"}) {
            if (t.has(name)) {
                v.add(name, t.get(name));
            }
        }
        for (String name : new String[] {"item_id", "seller_id", "buyer_id", "chat_thread_id"}) {
            v.addProperty(name, String.valueOf(longOf(t, name)));
        }
        v.addProperty("payment_id", longOf(t, "payment_id") > 0 ? String.valueOf(longOf(t, "payment_id")) : null);
        long offer = longOf(t, "offer_cents");
        long commission = Math.round(offer * COMMISSION_RATE);
        JsonObject summary = new JsonObject();
        summary.add("offer_price", priceLabel("Offer price", offer));
        JsonArray adjustments = new JsonArray();
        if (viewerId == longOf(t, "seller_id")) {
            adjustments.add(priceLabel(String.format(Locale.US, "Service fee (%.0f%%)", COMMISSION_RATE * 100), -commission));
            summary.add("total_amount", priceLabel("You get", offer - commission));
        } else {
            summary.add("total_amount", priceLabel("Total", offer));
        }
        summary.add("total_buyer_amount", priceLabel("Total", offer));
        summary.add("adjustments", adjustments);
        v.add("offer_summary", summary);
        v.addProperty("item_price", money(longOf(t, "item_price_cents")));
        v.addProperty("meetup_expiration_offset_in_days", String.valueOf(MEETUP_EXPIRATION_DAYS));
        v.addProperty("offer_expiry_time_in_hours", String.valueOf(OFFER_EXPIRY_HOURS));
        JsonObject method = storedMethod(longOf(t, "buyer_id"), longOf(t, "payment_method_id"));
        if (method != null && viewerId == longOf(t, "buyer_id")) {
            v.add("payment_method", ApiDispatcher.paymentMethodView(method));
        }
        JsonObject qr = new JsonObject();
        qr.addProperty("url", "tormero://ptp/scan?transaction_id=" + stringOf(t, "transaction_id"));
        for (String name : new String[] {"buyer_viewed_timestamp", "seller_viewed_timestamp"}) {
            if (t.has(name)) {
                qr.add(name, t.get(name));
            }
        }
        JsonArray reasons = new JsonArray();
        reasons.add("Camera does not work");
        reasons.add("Code does not scan");
        qr.add("unable_to_scan_reasons", reasons);
        v.add("qr_code", qr);
        v.addProperty("buyer_needs_authorize_ewallet", false);
        return ok(v);
    }

    private JsonObject find(String transactionId) {
        for (JsonObject t : store.ptpTransactions) {
            if (stringOf(t, "transaction_id").equals(transactionId)) {
                return t;
            }
        }
        return null;
    }

    // ---- routes ---------------------------------------------------------------------------------

    interface Router {
        void route(String method, String template, Function<Req, MockResponse> handler);
    }

    void register(Router router) {
        String t = "ptppayments/v1/transaction/{tid}/";
        router.route("GET", "ptppayments/v1/transaction/{tid}", this::get);
        router.route("POST", "ptppayments/v1/transaction/item/{item}/buyer/{buyer}", this::getOrCreate);
        router.route("POST", t + "buyer/offer_price", this::offerPrice);
        router.route("POST", t + "buyer/make_offer", this::makeOffer);
        router.route("POST", t + "buyer/cancel_offer", this::buyerCancel);
        router.route("POST", t + "buyer/complete_sale", this::completeSale);
        router.route("POST", t + "buyer/editing_price", r -> mark(r, true, null, "BUYER_BEGAN_EDITING_PRICE"));
        router.route("POST", t + "buyer/cancelled_editing_price", r -> mark(r, true, null, "BUYER_CANCELLED_EDITING_PRICE"));
        router.route("POST", t + "buyer/viewed_qr_code", r -> mark(r, true, "buyer_viewed_timestamp", null));
        router.route("POST", t + "seller/viewed_qr_scanner", r -> mark(r, false, "seller_viewed_timestamp", null));
        router.route("POST", t + "seller/scanned_qr_code", r -> mark(r, false, null, "SELLER_SCANNED"));
        router.route("POST", t + "seller/accept_offer", this::sellerAccept);
        router.route("POST", t + "seller/decline_offer", this::sellerDecline);
        router.route("POST", t + "seller/cancel_offer", this::sellerCancel);
        router.route("POST", "ptppayments/v1/user/me/acknowledgement/{version}", this::acknowledge);
    }

    /** Buyer or seller of the transaction; {@code step} gets the transaction and whether the viewer is the buyer. */
    MockResponse step(Req r, BiFunction<JsonObject, Boolean, MockResponse> step) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        JsonObject t = find(r.param("tid"));
        if (t == null || (r.viewerId != longOf(t, "buyer_id") && r.viewerId != longOf(t, "seller_id"))) {
            return fail(404, "This transaction does not exist.");
        }
        return step.apply(t, r.viewerId == longOf(t, "buyer_id"));
    }

    MockResponse get(Req r) {
        return step(r, (t, buyer) -> view(t, r.viewerId));
    }

    /** The open transaction of this item and buyer, or a new one at the offered (else asking) price. */
    MockResponse getOrCreate(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        JsonObject item = store.items.get(r.longParam("item"));
        if (item == null || item.get("state").getAsInt() != Store.STATE_LISTED) {
            return fail(404, "This item is no longer available.");
        }
        if (r.viewerId != r.longParam("buyer") || r.viewerId == longOf(item, "owner_id")) {
            return fail(403, "You cannot buy this item.");
        }
        String offer = stringOf(r.json(), "offer_price");
        long cents = offer == null || offer.isBlank()
                ? Math.round(item.get("price").getAsDouble() * 100) : Math.round(Double.parseDouble(offer) * 100);
        if (cents <= 0) {
            return fail(400, "Your offer must be more than zero.");
        }
        for (JsonObject t : store.ptpTransactions) {
            if (longOf(t, "item_id") == longOf(item, "id") && longOf(t, "buyer_id") == r.viewerId
                    && isOpen(t)) {
                if (offer != null && "CREATED".equals(stringOf(t, "transaction_state"))) {
                    t.addProperty("offer_cents", cents);
                }
                return view(t, r.viewerId);
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", "p" + store.newId());
        t.addProperty("transaction_state", "CREATED");
        t.add("item_id", item.get("id"));
        t.add("seller_id", item.get("owner_id"));
        t.addProperty("buyer_id", r.viewerId);
        long thread = 0;
        for (JsonObject d : store.discussions.values()) {
            if (longOf(d, "item_id") == longOf(item, "id") && longOf(d, "buyer_id") == r.viewerId) {
                thread = longOf(d, "id");
            }
        }
        t.addProperty("chat_thread_id", thread);
        t.addProperty("offer_cents", cents);
        t.addProperty("item_price_cents", Math.round(item.get("price").getAsDouble() * 100));
        store.ptpTransactions.add(t);
        return view(t, r.viewerId);
    }

    private static boolean isOpen(JsonObject t) {
        String state = stringOf(t, "transaction_state");
        return "CREATED".equals(state) || "BUYER_MADE_OFFER".equals(state) || "SELLER_ACCEPTED_OFFER".equals(state);
    }

    MockResponse offerPrice(Req r) {
        return step(r, (t, buyer) -> {
            if (!buyer || !"CREATED".equals(stringOf(t, "transaction_state"))) {
                return fail(409, "The price can no longer be changed.");
            }
            String offer = stringOf(r.json(), "offer_price");
            long cents = offer == null ? -1 : Math.round(Double.parseDouble(offer) * 100);
            if (cents <= 0) {
                return fail(400, "Your offer must be more than zero.");
            }
            t.addProperty("offer_cents", cents);
            qrState(t, longOf(t, "seller_id"), "BUYER_EDITED_PRICE");
            return view(t, r.viewerId);
        });
    }

    /**
     * The card the buyer pays with: a stored card's {@code payment_method_id}, or a wallet's
     * {@code payment_method_token}. Null when neither is usable.
     */
    private String chargeWith(Req r, JsonObject t) {
        JsonObject body = r.json();
        long id = body.has("payment_method_id") ? body.get("payment_method_id").getAsLong() : 0;
        if (id != 0 && storedMethod(r.viewerId, id) != null) {
            t.addProperty("payment_method_id", id);
            return "card " + id;
        }
        String token = stringOf(body, "payment_method_token");
        if (token != null && !token.isBlank()) {
            return stringOf(body, "virtual_payment_type") + " " + token;
        }
        return null;
    }

    /** The buyer holds the offer: the money moves to escrow until the sale is completed or called off. */
    MockResponse makeOffer(Req r) {
        return step(r, (t, buyer) -> {
            if (!buyer || !"CREATED".equals(stringOf(t, "transaction_state"))) {
                return fail(409, "This offer was already sent.");
            }
            if (chargeWith(r, t) == null) {
                return fail(400, "Please add a payment method.");
            }
            JsonObject entry = store.ledgerEntry(r.viewerId, ESCROW, longOf(t, "offer_cents"), longOf(t, "item_id"), "payment");
            t.add("payment_id", entry.get("id"));
            t.addProperty("transaction_state", "BUYER_MADE_OFFER");
            return view(t, r.viewerId);
        });
    }

    /** Back to the buyer whatever was held for this transaction. */
    private void refund(JsonObject t, String state) {
        if (longOf(t, "payment_id") > 0) {
            store.ledgerEntry(ESCROW, longOf(t, "buyer_id"), longOf(t, "offer_cents"), longOf(t, "item_id"), "refund");
        }
        t.addProperty("transaction_state", state);
    }

    MockResponse buyerCancel(Req r) {
        return step(r, (t, buyer) -> {
            if (!buyer || !isOpen(t)) {
                return fail(409, "This offer can no longer be cancelled.");
            }
            refund(t, "BUYER_CANCELED_OFFER");
            return view(t, r.viewerId);
        });
    }

    /**
     * The buyer pays the seller after meeting up: a held offer is released from escrow, otherwise
     * the buyer's card is charged now. The seller gets the offer less the commission.
     */
    MockResponse completeSale(Req r) {
        return step(r, (t, buyer) -> {
            String state = stringOf(t, "transaction_state");
            if (!buyer || !("CREATED".equals(state) || "SELLER_ACCEPTED_OFFER".equals(state))) {
                return fail(409, "This sale cannot be completed now.");
            }
            long offer = longOf(t, "offer_cents");
            if ("CREATED".equals(state)) {
                if (chargeWith(r, t) == null) {
                    return fail(400, "Please add a payment method.");
                }
                t.add("payment_id", store.ledgerEntry(r.viewerId, ESCROW, offer, longOf(t, "item_id"), "payment").get("id"));
            }
            store.ledgerEntry(ESCROW, longOf(t, "seller_id"), offer - Math.round(offer * COMMISSION_RATE),
                    longOf(t, "item_id"), "payout");
            t.addProperty("transaction_state", "BUYER_COMPLETED_SALE");
            qrState(t, longOf(t, "seller_id"), "SALE_COMPLETE");
            JsonObject item = store.items.get(longOf(t, "item_id"));
            item.addProperty("state", Store.STATE_SOLD);
            item.addProperty("sold_at", System.currentTimeMillis());
            return view(t, r.viewerId);
        });
    }

    MockResponse sellerAccept(Req r) {
        return step(r, (t, buyer) -> {
            if (buyer || !"BUYER_MADE_OFFER".equals(stringOf(t, "transaction_state"))) {
                return fail(409, "There is no hold offer to accept.");
            }
            t.addProperty("transaction_state", "SELLER_ACCEPTED_OFFER");
            return view(t, r.viewerId);
        });
    }

    MockResponse sellerDecline(Req r) {
        return step(r, (t, buyer) -> {
            if (buyer || !"BUYER_MADE_OFFER".equals(stringOf(t, "transaction_state"))) {
                return fail(409, "There is no hold offer to decline.");
            }
            refund(t, "SELLER_REJECTED_OFFER");
            return view(t, r.viewerId);
        });
    }

    MockResponse sellerCancel(Req r) {
        return step(r, (t, buyer) -> {
            if (buyer || !"SELLER_ACCEPTED_OFFER".equals(stringOf(t, "transaction_state"))) {
                return fail(409, "There is no accepted offer to cancel.");
            }
            refund(t, "SELLER_CANCELED_OFFER");
            return view(t, r.viewerId);
        });
    }

    /** A QR code step of one side: records what happened (and when) on the transaction. */
    MockResponse mark(Req r, boolean byBuyer, String field, String qrState) {
        return step(r, (t, buyer) -> {
            if (buyer != byBuyer) {
                return fail(403, "This step is not yours.");
            }
            if (field != null) {
                t.addProperty(field, date(System.currentTimeMillis()));
            }
            if (qrState != null) {
                qrState(t, longOf(t, byBuyer ? "seller_id" : "buyer_id"), qrState);
            }
            return ok(new JsonObject());
        });
    }

    /** The seller accepted the in-person payments terms of this version. */
    MockResponse acknowledge(Req r) {
        if (r.viewerId == null) {
            return fail(401, "You need to log in");
        }
        store.users.get(r.viewerId).addProperty("ipp_acknowledged_version", r.param("version"));
        return ok(new JsonObject());
    }
}
