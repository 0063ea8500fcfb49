package com.tormero.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.Message;
import io.ably.lib.types.ProtocolMessage;
import io.ably.lib.types.ProtocolSerializer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;

import static com.tormero.stubserver.ApiDispatcher.fail;
import static com.tormero.stubserver.ApiDispatcher.raw;

/**
 * The realtime service the app's Ably client talks to: the token request it signs with what
 * {@code auth/v1/channel_auth} gave it, and the websocket (Ably's protocol messages, msgpack or
 * JSON) on which it attaches to the user's own notification channel. What others send the user is
 * published there as it is stored.
 */
final class RealtimeRoutes {
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, List<Socket>> attached = new LinkedHashMap<>();

    /** The one channel a user may attach to; channel_auth names it in the capability. */
    static String channelOf(long userId) {
        return "notification:user-" + userId;
    }

    /** The mac channel_auth signs a token request with. */
    static String mac(long userId, long nonce) {
        return Integer.toHexString(("user-" + userId + nonce).hashCode());
    }

    /** POST keys/{name}/requestToken: a token for the user the signed request names. */
    synchronized MockResponse requestToken(Req r) {
        JsonObject request;
        try {
            request = JsonParser.parseString("application/x-msgpack".equals(r.header("Content-Type"))
                    ? MessagePack.newDefaultUnpacker(r.body).unpackValue().toJson()
                    : new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return fail(400, "Unreadable token request.");
        }
        long userId;
        long nonce;
        try {
            userId = Long.parseLong(request.get("clientId").getAsString());
            nonce = Long.parseLong(request.get("nonce").getAsString());
        } catch (RuntimeException e) {
            return fail(400, "The token request has no client or nonce.");
        }
        if (!mac(userId, nonce).equals(request.has("mac") ? request.get("mac").getAsString() : null)) {
            return fail(401, "The token request's signature does not match.");
        }
        String token = Store.newToken();
        tokens.put(token, userId);
        long now = System.currentTimeMillis();
        JsonObject details = new JsonObject();
        details.addProperty("token", token);
        details.addProperty("issued", now);
        details.addProperty("expires", now + request.get("ttl").getAsLong());
        details.add("capability", request.get("capability"));
        details.addProperty("clientId", String.valueOf(userId));
        return raw(200, details);
    }

    /** The websocket: CONNECTED at once, then ATTACH/DETACH of the user's channel, heartbeats, CLOSE. */
    synchronized MockResponse connect(Req r) {
        Long userId = tokens.get(r.q("accessToken"));
        if (userId == null) {
            return fail(401, "Unknown realtime token.");
        }
        return new MockResponse().withWebSocketUpgrade(new Socket(userId, !"json".equals(r.q("format"))));
    }

    /** Sends a message to the user's channel on every socket attached to it. */
    synchronized void publish(long userId, String name, String data) {
        ProtocolMessage out = new ProtocolMessage(ProtocolMessage.Action.message, channelOf(userId));
        out.timestamp = System.currentTimeMillis();
        out.messages = new Message[] {new Message(name, data)};
        for (Socket socket : attached.getOrDefault(channelOf(userId), new ArrayList<>())) {
            out.id = socket.connectionId + ":" + socket.serial;
            out.connectionSerial = socket.serial++;
            out.messages[0].id = out.id + ":0";
            socket.send(out);
        }
    }

    private final class Socket extends WebSocketListener {
        final long userId;
        final boolean msgpack;
        final String connectionId = Store.newToken();
        long serial;
        WebSocket ws;

        Socket(long userId, boolean msgpack) {
            this.userId = userId;
            this.msgpack = msgpack;
        }

        void send(ProtocolMessage message) {
            try {
                if (msgpack) {
                    ws.send(ByteString.of(ProtocolSerializer.writeMsgpack(message)));
                } else {
                    ws.send(new String(ProtocolSerializer.writeJSON(message), StandardCharsets.UTF_8));
                }
            } catch (AblyException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            // Ably's own serializer writes only what a client sends, so CONNECTED is packed here.
            String key = connectionId + "!" + userId;
            if (!msgpack) {
                JsonObject details = new JsonObject();
                details.addProperty("clientId", String.valueOf(userId));
                details.addProperty("connectionKey", key);
                details.addProperty("maxIdleInterval", 600_000L);
                details.addProperty("connectionStateTtl", 120_000L);
                JsonObject json = new JsonObject();
                json.addProperty("action", ProtocolMessage.Action.connected.getValue());
                json.addProperty("connectionId", connectionId);
                json.addProperty("connectionSerial", -1L);
                json.add("connectionDetails", details);
                ws.send(json.toString());
                return;
            }
            try (MessageBufferPacker packer = MessagePack.newDefaultBufferPacker()) {
                packer.packMapHeader(4);
                packer.packString("action").packInt(ProtocolMessage.Action.connected.getValue());
                packer.packString("connectionId").packString(connectionId);
                packer.packString("connectionSerial").packLong(-1L);
                packer.packString("connectionDetails").packMapHeader(4);
                packer.packString("clientId").packString(String.valueOf(userId));
                packer.packString("connectionKey").packString(key);
                packer.packString("maxIdleInterval").packLong(600_000L);
                packer.packString("connectionStateTtl").packLong(120_000L);
                ws.send(ByteString.of(packer.toByteArray()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            try {
                handle(ProtocolSerializer.readMsgpack(bytes.toByteArray()));
            } catch (AblyException e) {
                webSocket.close(1003, "unreadable");
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                handle(ProtocolSerializer.fromJSON(text));
            } catch (AblyException e) {
                webSocket.close(1003, "unreadable");
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            detach();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            detach();
        }

        private void detach() {
            synchronized (RealtimeRoutes.this) {
                for (List<Socket> sockets : attached.values()) {
                    sockets.remove(this);
                }
            }
        }

        private void handle(ProtocolMessage in) {
            synchronized (RealtimeRoutes.this) {
                switch (in.action) {
                    case attach:
                        if (!channelOf(userId).equals(in.channel)) {
                            ProtocolMessage refused = new ProtocolMessage(ProtocolMessage.Action.error, in.channel);
                            refused.error = new io.ably.lib.types.ErrorInfo("Channel denied access", 401, 40160);
                            send(refused);
                            break;
                        }
                        List<Socket> sockets = attached.computeIfAbsent(in.channel, c -> new ArrayList<>());
                        if (!sockets.contains(this)) {
                            sockets.add(this);
                        }
                        send(new ProtocolMessage(ProtocolMessage.Action.attached, in.channel));
                        break;
                    case detach:
                        attached.getOrDefault(in.channel, new ArrayList<>()).remove(this);
                        send(new ProtocolMessage(ProtocolMessage.Action.detached, in.channel));
                        break;
                    case heartbeat:
                        send(new ProtocolMessage(ProtocolMessage.Action.heartbeat));
                        break;
                    case close:
                        detach();
                        send(new ProtocolMessage(ProtocolMessage.Action.closed));
                        ws.close(1000, "closed");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
