/*
 * Data holder that Gson fills from a token's header JSON; getType returns the typ field.
 */
package com.tormero.android.network.security.jwt;

public class JwtHeader {

  private String alg;
  private String typ;

  public String getAlg() {
    return alg;
  }

  public String getType() {
    return typ;
  }

  @Override
  public String toString() {
    return "JwtHeader{" +
        "alg='" + alg + '\'' +
        ", typ='" + typ + '\'' +
        '}';
  }
}
