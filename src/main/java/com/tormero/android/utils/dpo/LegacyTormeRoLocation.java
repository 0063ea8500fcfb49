/*
 * Parcelable value object for a user location: optional latitude and longitude, the provider or
 * source that produced it, accuracy, and zip, city and state. Each constructor fills a different
 * subset, from a raw Location, a geocoded Address, both of these, or a manually typed zip, and
 * stamps CURRENT_SCHEMA_VERSION. The getters read null coordinates as 0, and isUsableLocation
 * relies on that. writeToParcel and CREATOR must keep the same field order for a parcel to
 * round-trip.
 */
package com.tormero.android.utils.dpo;

import android.location.Address;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.utils.StateUtil;

import java.util.Objects;

public class LegacyTormeRoLocation implements Parcelable {
  public static final String UNKNOWN_LOCATION_PROVIDER = "unknown";
  public static final String MAP_PICKER = "map_picker";
  public static final String ZIPCODE_MANUAL_PROVIDER = "manual_zipcode_entry";
  public static final int CURRENT_SCHEMA_VERSION = 0;

  /**
   * Reads fields in exactly the order writeToParcel writes them; coordinates use readValue, so a
   * null written by writeValue comes back as null. schemaVersion is not in the parcel, so the
   * result keeps the int default 0, which equals CURRENT_SCHEMA_VERSION.
   */
  public static final Creator<com.tormero.android.utils.dpo.LegacyTormeRoLocation> CREATOR = new Creator<com.tormero.android.utils.dpo.LegacyTormeRoLocation>() {
    @Override
    public com.tormero.android.utils.dpo.LegacyTormeRoLocation createFromParcel(final Parcel source) {
      com.tormero.android.utils.dpo.LegacyTormeRoLocation result = new com.tormero.android.utils.dpo.LegacyTormeRoLocation();
      result.latitude = (Double) source.readValue(Double.class.getClassLoader());
      result.longitude = (Double) source.readValue(Double.class.getClassLoader());
      result.provider = source.readString();
      result.accuracy = source.readFloat();
      result.zip = source.readString();
      result.city = source.readString();
      result.state = source.readString();

      return result;
    }

    @Override
    public com.tormero.android.utils.dpo.LegacyTormeRoLocation[] newArray(final int size) {
      return new com.tormero.android.utils.dpo.LegacyTormeRoLocation[size];
    }
  };
  private Double latitude;
  private Double longitude;
  private String provider;
  private float accuracy;
  private String zip;
  private String city;
  private String state;
  private int schemaVersion;

  /**
   * Used only by CREATOR, which fills every parcelled field itself.
   */
  private LegacyTormeRoLocation() {}

  public LegacyTormeRoLocation(final Double latitude, final Double longitude, final String provider, final String zip, final String city, final String state) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.provider = provider;
    this.zip = zip;
    this.city = city;
    this.state = state;
    this.schemaVersion = CURRENT_SCHEMA_VERSION;
  }

  /**
   * Manual zip entry has no coordinates, so its usability depends on this provider value and a
   * non-null zip.
   */
  public LegacyTormeRoLocation(final String zip) {
    provider = ZIPCODE_MANUAL_PROVIDER;
    this.zip = zip;
    this.schemaVersion = CURRENT_SCHEMA_VERSION;
  }

  public LegacyTormeRoLocation(final Location location) {
    retrieveLocationDetails(location);
    this.schemaVersion = CURRENT_SCHEMA_VERSION;
  }

  /**
   * A null address leaves everything except schemaVersion unset, so getSource then reports
   * UNKNOWN_LOCATION_PROVIDER. Coordinates are copied only when the address has both of them; an
   * address with only one keeps both null.
   */
  public LegacyTormeRoLocation(final Address address, final String source) {
    if (address != null) {
      this.provider = source;

      if (address.hasLongitude() && address.hasLatitude()) {
        this.longitude = address.getLongitude();
        this.latitude = address.getLatitude();
      }
      this.zip = address.getPostalCode();
      this.city = address.getLocality();
      this.state = address.getAdminArea();
    }

    this.schemaVersion = CURRENT_SCHEMA_VERSION;
  }

  /**
   * Coordinates, provider and accuracy come from the Location, then the Address supplies only zip,
   * city and state; either argument may be null.
   */
  public LegacyTormeRoLocation(final Address address, final Location location) {
    retrieveLocationDetails(location);

    if (address != null) {
      this.zip = address.getPostalCode();
      this.city = address.getLocality();
      this.state = address.getAdminArea();
    }

    this.schemaVersion = CURRENT_SCHEMA_VERSION;
  }

  public int getSchemaVersion() {
    return schemaVersion;
  }

  /**
   * Usable when both coordinates are non-zero, with null counting as 0, or when the zip was typed
   * in manually and is present. Example: latitude 0 with longitude 12 fails the first test, so the
   * location is usable only as a manual zip.
   */
  public boolean isUsableLocation() {
    return (getLatitude() != 0 && getLongitude() != 0) || (Objects.equals(provider, ZIPCODE_MANUAL_PROVIDER) && zip != null);
  }

  public String getZip() {
    return zip;
  }

  public String getCity() {
    return city;
  }

  public void setCity(final String city) {
    this.city = city;
  }

  public String getState() {
    return state;
  }

  public String getSource() {
    return (provider == null ? UNKNOWN_LOCATION_PROVIDER : provider);
  }

  public double getLatitude() {
    return latitude == null ? 0 : latitude;
  }

  public double getLongitude() {
    return longitude == null ? 0 : longitude;
  }

  public float getAccuracy() {
    return accuracy;
  }

  public String getAbbreviatedStateName() {
    return StateUtil.getDefaultInstance().getStateAbbreviation(state);
  }

  @Override
  public String toString() {
    // Missing coordinates print as none, so a zip-only location gives none,none[null,null,<zip>].
    return String.format("%s,%s[%s,%s,%s]", latitude == null ? "none" : latitude, longitude == null ? "none" : longitude, city, state, zip);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeValue(latitude);
    dest.writeValue(longitude);
    dest.writeString(provider);
    dest.writeFloat(accuracy);
    dest.writeString(zip);
    dest.writeString(city);
    dest.writeString(state);
  }

  /**
   * A null Location leaves the fields untouched, so callers keep null coordinates and zero
   * accuracy.
   */
  private void retrieveLocationDetails(final Location location) {
    if (location != null) {
      this.latitude = location.getLatitude();
      this.longitude = location.getLongitude();
      this.provider = location.getProvider();
      this.accuracy = location.getAccuracy();
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com.tormero.android.utils.dpo.LegacyTormeRoLocation that = (com.tormero.android.utils.dpo.LegacyTormeRoLocation) o;

    // Float.compare treats NaN as equal to NaN and +0.0f as different from -0.0f, unlike ==.
    if (Float.compare(that.accuracy, accuracy) != 0) return false;
    if (schemaVersion != that.schemaVersion) return false;
    if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null) return false;
    if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
      return false;
    if (provider != null ? !provider.equals(that.provider) : that.provider != null) return false;
    if (zip != null ? !zip.equals(that.zip) : that.zip != null) return false;
    if (city != null ? !city.equals(that.city) : that.city != null) return false;
    return state != null ? state.equals(that.state) : that.state == null;
  }

  @Override
  public int hashCode() {
    int result = latitude != null ? latitude.hashCode() : 0;
    result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
    result = 31 * result + (provider != null ? provider.hashCode() : 0);
    // Both +0.0f and -0.0f give 0 here because == treats them as equal; any other accuracy
    // contributes its raw bits.
    result = 31 * result + (accuracy != +0.0f ? Float.floatToIntBits(accuracy) : 0);
    result = 31 * result + (zip != null ? zip.hashCode() : 0);
    result = 31 * result + (city != null ? city.hashCode() : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + schemaVersion;
    return result;
  }
}
