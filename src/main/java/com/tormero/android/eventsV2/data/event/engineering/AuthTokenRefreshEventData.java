package com.tormero.android.eventsV2.data.event.engineering;

import com.tormero.android.eventsV2.data.EventData;

public class AuthTokenRefreshEventData extends EventData {
  public enum RefreshReason {
    NONE,
    UNAUTHORIZED
  }

  public enum Failure {
    NONE,
    REFRESH_FAILED,
    BLOCKING_CALL_INTERRUPTION
  }

  /**
   * A builder used to create AuthTokenRefreshEventData. All parameters are optional.
   */
  public static class Builder {
    /**
     * Defaults are used when a setter is not called, so every key is always present.
     */
    private RefreshReason refreshReason = RefreshReason.NONE;
    /**
     * -1 marks "no elapsed time measured"; it is still written under "elapsedTime".
     */
    private long refreshElapsedTime = -1;
    private Failure refreshFailure = Failure.NONE;

    public Builder setRefreshReason(RefreshReason refreshReason) {
      this.refreshReason = refreshReason;
      return this;
    }

    public Builder setRefreshElapsedTime(long refreshElapsedTime) {
      this.refreshElapsedTime = refreshElapsedTime;
      return this;
    }

    public Builder setRefreshFailure(Failure refreshFailure) {
      this.refreshFailure = refreshFailure;
      return this;
    }

    /**
     * Builds out an AuthTokenRefreshEventData. This method is guaranteed to never return null
     *
     * @return A non-null AuthTokenRefreshEventData representation of the builder. If the original RefreshReason was not
     * provided, the refresh reason will be NONE
     */
    public AuthTokenRefreshEventData build() {
      return new AuthTokenRefreshEventData(this);
    }
  }

  AuthTokenRefreshEventData(AuthTokenRefreshEventData.Builder builder) {
    super(EventData.EventType.ENGINEERING_EVENT);

    // Enum names are stored, such as "UNAUTHORIZED". A null reason or failure passed to a setter
    // throws NullPointerException here.
    put("reason", builder.refreshReason.toString());
    put("elapsedTime", builder.refreshElapsedTime);
    put("failure", builder.refreshFailure.toString());
  }

  @Override
  public String getEventName() {
    return "AuthTokenRefreshEventData";
  }

  @Override
  public int getType() {
    return EventData.EventType.ENGINEERING_EVENT;
  }
}
