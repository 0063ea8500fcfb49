/*
 * Data holder that Gson fills from a token's body JSON, with field names matching the JSON keys.
 */
package com.tormero.android.network.security.jwt;

public class JwtBody {

  private long iat;
  private String iss;
  private String user_id;
  private String device_id;
  private String version;
  /**
   * Gson runs this initializer through the default constructor, so a body without exp keeps
   * Long.MAX_VALUE.
   */
  private long exp = Long.MAX_VALUE;

  public long getIat() {
    return iat;
  }

  public String getIss() {
    return iss;
  }

  public String getUserId() {
    return user_id;
  }

  public String getDeviceId() {
    return device_id;
  }

  public String getVersion() {
    return version;
  }

  public long getExpiration() {
    return exp;
  }

  @Override
  public String toString() {
    return "JwtBody{" +
        "iat='" + iat + '\'' +
        ", iss='" + iss + '\'' +
        ", user_id='" + user_id + '\'' +
        ", device_id='" + device_id + '\'' +
        ", version='" + version + '\'' +
        ", exp=" + exp +
        '}';
  }
}
