/*
 * Carries one string that Gson writes under the JSON key profile_background_uuid; it is set only
 * through the constructor.
 */
package com.tormero.android.dto;

import com.google.gson.annotations.SerializedName;

public class UpdateBackgroundImagePayload {

  @SerializedName("profile_background_uuid")
  String profileBackgroundUUID;

  public UpdateBackgroundImagePayload(String profileBackgroundUUID) {
    this.profileBackgroundUUID = profileBackgroundUUID;
  }

  public String getProfileBackgroundUUID() {
    return profileBackgroundUUID;
  }
}
