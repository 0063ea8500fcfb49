/*
 * Parses a JWT string into decoded header and body objects and keeps the signature and raw text as
 * strings. It also formats the token as an HTTP header value. Malformed input never escapes as an
 * exception: it is logged and null is returned. setType must be called before toHeader for the
 * prefix to be meaningful.
 */
package com.tormero.android.network.security;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormero.android.network.security.jwt.JwtBody;
import com.tormero.android.network.security.jwt.JwtHeader;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

public class JwtToken {

  private static final Gson sGson = new Gson();

  private JwtHeader jwtHeader;
  private JwtBody jwtBody;
  private String signature;
  private String type;
  private String raw;

  public JwtToken(JwtHeader jwtHeader, JwtBody jwtBody, String signature, String raw) {
    this.jwtHeader = jwtHeader;
    this.jwtBody = jwtBody;
    this.signature = signature;
    this.raw = raw;
  }

  /**
   * Returns null for an empty token, or when decodeInternal throws one of the three caught
   * exception types, which are logged.
   */
  public static JwtToken decode(String token) throws IllegalArgumentException {
    JwtToken jwtToken = null;

    if (StringUtils.isEmpty(token))
      return jwtToken;

    try {
      jwtToken = decodeInternal(token);
    } catch (ArrayIndexOutOfBoundsException | JsonSyntaxException | IllegalArgumentException exc) {
      LogHelper.e(JwtToken.class, exc);
    }

    return jwtToken;
  }

  private static JwtToken decodeInternal(String raw) throws ArrayIndexOutOfBoundsException, JsonSyntaxException, IllegalArgumentException {
    String[] tokenParts = raw.split("\\.");

    if (tokenParts.length == 0)
      return null;

    // A token with fewer than three dot-separated parts throws ArrayIndexOutOfBoundsException
    // here, and decode catches it. For example, "a.b" fails at part2.
    String part0 = tokenParts[0];
    String part1 = tokenParts[1];
    String part2 = tokenParts[2];
    // JWT parts use the URL-safe Base64 alphabet.
    String headerToken = new String(Base64.decode(part0, Base64.URL_SAFE));
    String bodyToken = new String(Base64.decode(part1, Base64.URL_SAFE));
    // Gson maps JSON keys onto the same-named fields of JwtHeader and JwtBody, and invalid JSON
    // raises JsonSyntaxException.
    JwtHeader jwtHeader = sGson.fromJson(headerToken, JwtHeader.class);
    JwtBody jwtBody = sGson.fromJson(bodyToken, JwtBody.class);

    return new JwtToken(jwtHeader, jwtBody, part2, raw);
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }

  public JwtHeader getJwtHeader() {
    return jwtHeader;
  }

  public JwtBody getJwtBody() {
    return jwtBody;
  }

  public String getSignature() {
    return signature;
  }

  public String getRaw() {
    return raw;
  }

  /**
   * Produces the type, a space, then the raw token. For example, type "Bearer" and raw "x.y.z"
   * give "Bearer x.y.z".
   */
  public String toHeader(){
    StringBuilder sb = new StringBuilder()
        .append(getType())
        .append(" ")
        .append(getRaw());

    return sb.toString();
  }

  @Override
  public String toString() {
    return "JwtToken{" +
        "jwtHeader=" + jwtHeader +
        ", jwtBody=" + jwtBody +
        ", signature='" + signature + '\'' +
        ", type='" + type + '\'' +
        '}';
  }
}
