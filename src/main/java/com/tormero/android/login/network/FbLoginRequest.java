/*
 * Holds the values of a Facebook-based login call and turns each one into a multipart form-data
 * part for upload. Callers fill a Builder through chained setters, then build() hands the builder
 * to the constructor, which copies the four strings and creates a part only for those that are
 * non-null. Both the raw strings and the ready parts are exposed through getters, so a request can
 * be read back or sent as form fields.
 */
package com.tormero.android.login.network;

import okhttp3.MultipartBody;

public class FbLoginRequest {
  private static final String FB_TOKEN_NAME = "fb-token";
  private static final String DJ_TOKEN_NAME = "dj-token";
  private static final String EMAIL_NAME = "email";
  private static final String IMAGE_QUALITY_NAME = "image-quality";

  /**
   * Final and copied from the builder at construction, so setter calls on the Builder after
   * build() do not change this request.
   */
  private final String fbToken;
  private final String djToken;
  private final String userEmail;
  private final String imageQuality;

  /**
   * Stays null when the matching value was null; for example a builder given only a Facebook token
   * yields an fb-token part while getUserEmailPart() returns null.
   */
  private MultipartBody.Part fbTokenPart;
  private MultipartBody.Part djTokenPart;
  private MultipartBody.Part userEmailPart;
  private MultipartBody.Part imageQualityPart;

  public FbLoginRequest(Builder builder) {
    fbToken = builder.fbToken;
    djToken = builder.djToken;
    userEmail = builder.userEmail;
    imageQuality = builder.imageQuality;

    if (fbToken != null) {
      fbTokenPart = MultipartBody.Part.createFormData(FB_TOKEN_NAME, fbToken);
    }

    if (djToken != null) {
      djTokenPart = MultipartBody.Part.createFormData(DJ_TOKEN_NAME, djToken);
    }

    if (userEmail != null) {
      userEmailPart = MultipartBody.Part.createFormData(EMAIL_NAME, userEmail);
    }

    if (imageQuality != null) {
      imageQualityPart = MultipartBody.Part.createFormData(IMAGE_QUALITY_NAME, imageQuality);
    }
  }

  public String getFbToken() {
    return fbToken;
  }

  public String getDjToken() {
    return djToken;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public String getImageQuality() {
    return imageQuality;
  }

  public MultipartBody.Part getFbTokenPart() {
    return fbTokenPart;
  }

  public MultipartBody.Part getDjTokenPart() {
    return djTokenPart;
  }

  public MultipartBody.Part getUserEmailPart() {
    return userEmailPart;
  }

  public MultipartBody.Part getImageQualityPart() {
    return imageQualityPart;
  }

  public static class Builder {
    private String fbToken;
    private String djToken;
    private String userEmail;
    private String imageQuality;

    public Builder setFbToken(String fbToken) {
      this.fbToken = fbToken;
      return this;
    }

    public Builder setDjToken(String djToken) {
      this.djToken = djToken;
      return this;
    }

    public Builder setUserEmail(String userEmail) {
      this.userEmail = userEmail;
      return this;
    }

    public Builder setImageQuality(String imageQuality) {
      this.imageQuality = imageQuality;
      return this;
    }

    public FbLoginRequest build() {
      return new FbLoginRequest(this);
    }
  }
}
