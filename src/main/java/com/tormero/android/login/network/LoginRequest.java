/*
 * Carries username, password and an image-quality value for a login call and prepares each as a
 * multipart form-data part named username, password and getImageQuality. Parts are built once in
 * the constructor from the final fields, and any null input leaves its part null.
 */
package com.tormero.android.login.network;

import okhttp3.MultipartBody;

public class LoginRequest {
  private static final String USERNAME_NAME = "username";
  private static final String PASSWORD_NAME = "password";
  private static final String GET_IMAGE_QUALITY_NAME = "getImageQuality";

  private final String username;
  private final String password;
  private final String getImageQuality;

  private MultipartBody.Part usernamePart;
  private MultipartBody.Part passwordPart;
  /**
   * Carries the getImageQuality value despite its shorter name; for example passing "high" yields
   * a part whose form name is getImageQuality and whose value is high.
   */
  private MultipartBody.Part imagePart;

  public LoginRequest(String username, String password, String getImageQuality) {
    this.username = username;
    this.password = password;
    this.getImageQuality = getImageQuality;

    if(username != null) {
      usernamePart = MultipartBody.Part.createFormData(USERNAME_NAME, username);
    }
    if(password != null) {
      passwordPart = MultipartBody.Part.createFormData(PASSWORD_NAME, password);
    }
    if(getImageQuality != null) {
      imagePart = MultipartBody.Part.createFormData(GET_IMAGE_QUALITY_NAME, getImageQuality);
    }

  }

  public String getUsername() {
    return username;
  }

  public String getPassword() {
    return password;
  }

  public String getGetImageQuality() {
    return getImageQuality;
  }

  public MultipartBody.Part getUsernamePart() {
    return usernamePart;
  }

  public MultipartBody.Part getPasswordPart() {
    return passwordPart;
  }

  public MultipartBody.Part getImagePart() {
    return imagePart;
  }
}
