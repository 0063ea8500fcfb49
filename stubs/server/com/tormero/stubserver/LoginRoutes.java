package com.tormero.stubserver;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import okhttp3.mockwebserver.MockResponse;

import static com.tormero.stubserver.ApiDispatcher.fail;
import static com.tormero.stubserver.ApiDispatcher.ok;
import static com.tormero.stubserver.ApiDispatcher.stringOf;

/**
 * The second login factor and password reset. A user stored with {@code mfa_required: true} must
 * ask for a one-time code ({@code login/mfa/}) and send it with the next login; the code is kept
 * in the store ({@code store().mfaCode(userId)}, as if mailed). The reset pages are plain HTML
 * forms on the site (no API prefix): asking with an email keeps a reset token for that account
 * ({@code store().passwordResetToken(userId)}, as if mailed), and the token's page sets a new
 * password. Called under the dispatcher's lock on the store.
 */
final class LoginRoutes {
    /** The error code the app answers by opening the code screen. */
    static final String MFA_REQUIRED = "0N0GXNWV";

    private final Store store;
    private final Map<String, Long> mfaReferences = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    LoginRoutes(Store store) {
        this.store = store;
    }

    /**
     * Null when the login may go on: the user needs no second factor, or sent the code last asked
     * for. Otherwise the refusal.
     */
    MockResponse secondFactor(long userId, JsonObject body) {
        JsonObject user = store.users.get(userId);
        if (!user.has("mfa_required") || !user.get("mfa_required").getAsBoolean()) {
            return null;
        }
        String reference = stringOf(body, "mfa_reference_id");
        String code = stringOf(body, "mfa_otp");
        if (reference == null && code == null) {
            return withCode(fail(401, "Enter the code we send you to finish logging in."), MFA_REQUIRED);
        }
        Long owner = reference == null ? null : mfaReferences.get(reference);
        if (owner == null || owner != userId || code == null || !code.equals(store.mfaCodes.get(userId))) {
            return fail(400, "That code is not correct.");
        }
        mfaReferences.remove(reference);
        store.mfaCodes.remove(userId);
        return null;
    }

    /** login/mfa/: checks the email and password again, then makes and "mails" a new code. */
    MockResponse requestCode(Req r) {
        JsonObject body = r.json();
        String email = stringOf(body, "username");
        String password = stringOf(body, "password");
        Long id = email == null ? null : store.userIdByEmail(email);
        if (id == null || password == null || !Store.hash(password).equals(store.passwordHashes.get(id))) {
            return fail(401, "The email or password is not correct.");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        String reference = UUID.randomUUID().toString();
        store.mfaCodes.put(id, code);
        mfaReferences.values().removeIf(owner -> owner == (long) id);
        mfaReferences.put(reference, id);
        JsonObject data = new JsonObject();
        data.addProperty("mfa_type", "EMAIL_BASED_MFA");
        data.addProperty("mfa_reference_id", reference);
        data.addProperty("description", "We sent a 6-digit code to " + email + ".");
        return ok(data);
    }

    /** GET terms/: the terms of service the app asks a signed-in user to accept. */
    MockResponse termsPage(Req r) {
        return page("Terms of Service", "<p>Buy and sell in good faith, describe items truthfully, and meet in safe places.</p>");
    }

    /** GET accounts/password/reset/: the form asking for the account's email. */
    MockResponse resetForm(Req r) {
        return page("Reset your password",
                "<form method=\"post\"><label>Email <input type=\"email\" name=\"email\"></label>"
                        + "<button type=\"submit\">Send reset link</button></form>");
    }

    /** POST accounts/password/reset/: keeps a reset token for a known email; says the same either way. */
    MockResponse askReset(Req r) {
        String email = r.form().get("email");
        Long id = email == null ? null : store.userIdByEmail(email.trim());
        if (id != null) {
            store.passwordResets.values().removeIf(owner -> owner == (long) id);
            store.passwordResets.put(Store.newToken(), id);
        }
        return page("Check your email", "<p>If an account uses that email, we sent it a link to reset the password.</p>");
    }

    /** GET accounts/password/reset/{token}/: the new-password form, while the token is unused. */
    MockResponse newPasswordForm(Req r) {
        if (!store.passwordResets.containsKey(r.param("token"))) {
            return page("Link expired", "<p>This reset link was already used or is not valid.</p>").setResponseCode(404);
        }
        return page("Choose a new password",
                "<form method=\"post\"><label>New password <input type=\"password\" name=\"password\"></label>"
                        + "<button type=\"submit\">Save</button></form>");
    }

    /** POST accounts/password/reset/{token}/: sets the password once; the old sessions end. */
    MockResponse setPassword(Req r) {
        Long id = store.passwordResets.get(r.param("token"));
        String password = r.form().get("password");
        if (id == null) {
            return page("Link expired", "<p>This reset link was already used or is not valid.</p>").setResponseCode(404);
        }
        if (password == null || password.length() < 6) {
            return page("Choose a new password", "<p>Your password needs at least 6 characters.</p>").setResponseCode(400);
        }
        store.passwordResets.remove(r.param("token"));
        store.passwordHashes.put(id, Store.hash(password));
        store.sessions.values().removeIf(owner -> owner == (long) id);
        store.refreshTokens.values().removeIf(owner -> owner == (long) id);
        return page("Password changed", "<p>Your password was changed. Log in with the new one.</p>");
    }

    /**
     * login/facebook/ (the app's Facebook log in while the auth-endpoints gate is off): the multipart
     * {@code fb-token} names the Facebook account, as in a provider sign-in but with no state. A linked
     * account logs in; otherwise the {@code email} part makes one (none: 400 {@code 4MNM75W4}; an email
     * that has an account: 409 {@code OOX0MRGW}). {@code signedIn} answers with the user's new session.
     */
    MockResponse facebookLogin(Req r, java.util.function.BiFunction<Long, Boolean, MockResponse> signedIn) {
        Map<String, String> form = r.form();
        String token = form.get("fb-token");
        if (token == null || token.isBlank()) {
            return fail(401, "The sign-in was not completed.");
        }
        Long id = store.providerAccounts.get("facebook:" + token);
        if (id != null) {
            return signedIn.apply(id, false);
        }
        String email = form.get("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return withCode(fail(400, "We need your email address to finish signing up."), "4MNM75W4");
        }
        if (store.userIdByEmail(email) != null) {
            return withCode(fail(409, "An account with this email already exists. Log in with your password."), "OOX0MRGW");
        }
        long newId = store.newId();
        String name = email.substring(0, email.indexOf('@'));
        JsonObject user = new JsonObject();
        user.addProperty("id", newId);
        user.addProperty("name", name);
        user.addProperty("first_name", name);
        user.addProperty("email", email);
        user.addProperty("date_joined", ApiDispatcher.date(System.currentTimeMillis()));
        store.users.put(newId, user);
        store.providerAccounts.put("facebook:" + token, newId);
        return signedIn.apply(newId, true);
    }

    /** The failure with the app's error code for it in status.error.error_code. */
    static MockResponse withCode(MockResponse response, String code) {
        JsonObject body = com.google.gson.JsonParser.parseString(response.getBody().readUtf8()).getAsJsonObject();
        body.getAsJsonObject("status").getAsJsonObject("error").addProperty("error_code", code);
        return ApiDispatcher.raw(body.getAsJsonObject("status").get("code").getAsInt(), body);
    }

    private static MockResponse page(String title, String content) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title
                        + "</h1>" + content + "</body></html>");
    }
}
