/*
 * Request item for creating a listing: title, condition, category, price, photos, location,
 * shipping and pickup flags, and a set of vehicle fields. All fields except share_facebook are
 * reference types, so a caller can leave any of them null. A serializer that works from field
 * names sees the snake_case names as they stand. The shorter constructor delegates to the full
 * one, supplying 0 for share_facebook and null for fb_access_token.
 */
package com.tormero.android.dto;

import java.util.List;

public class PostRequestV2Item {
    private String title;
    private Integer condition;
    private Integer category;
    private String description;
    private Double price;
    /**
     * Named in snake_case like the other multiword fields; renaming any of them changes the key
     * that a field-name-based serializer writes.
     */
    private Integer listing_type;
    private List<String> photos;
    private Integer state;
    private String zipcode;
    private Double latitude;
    private Double longitude;
    private Boolean shipping_enabled;
    private String shipping_parcel_id;
    private Integer vehicle_year;
    private String vehicle_make;
    private String vehicle_model;
    private Integer vehicle_miles;
    private String vehicle_id;
    private String vehicle_title_status;
    private String vehicle_color;
    private String vehicle_seller_type;
    private String[] vehicle_options;
    private String vehicle_vin;
    /**
     * The only primitive field, so it always holds a number and never serializes as null; the
     * shorter constructor sets it to 0.
     */
    private int share_facebook;
    private String fb_access_token;
    private Boolean local_pickup_enabled;
    private Boolean buy_it_now_enabled;

    /**
     * Convenience constructor without the sharing values: its camelCase parameters feed the full
     * constructor, with 0 for share_facebook and null for fb_access_token inserted just before the
     * last two flags.
     */
    public PostRequestV2Item(String title, Integer condition, Integer category, String description, Double price,
                             Integer listingType, List<String> photos, Integer state, String zipcode, Double latitude,
                             Double longitude, Boolean shippingEnabled, String shippingParcelId, Integer vehicleYear,
                             String vehicleMake, String vehicleModel, Integer vehicleMiles, String vehicleId,
                             String vehicleTitleStatus, String vehicleColor, String vehicleSellerType,
                             String[] vehicleOptions, String vehicleVin, Boolean localPickupEnabled,
                             Boolean buyItNowEnabled) {
        // The argument order must match the full constructor exactly. Many neighbouring parameters
        // share a type, for example vehicleMake and vehicleModel are both String, so a swap would
        // still compile and would move values between fields.
        this(title, condition, category, description, price, listingType, photos, state,
                zipcode, latitude, longitude, shippingEnabled, shippingParcelId, vehicleYear,
                vehicleMake, vehicleModel, vehicleMiles, vehicleId, vehicleTitleStatus, vehicleColor,
                vehicleSellerType, vehicleOptions, vehicleVin, 0, null, localPickupEnabled, buyItNowEnabled);
    }

    /**
     * Assigns every parameter to its field as given, with no checks and no copying. The photos
     * list and the vehicle_options array are kept by reference, so later changes made by the
     * caller show up in this request.
     */
    public PostRequestV2Item(String title, Integer condition, Integer category, String description, Double price,
                             Integer listing_type, List<String> photos, Integer state, String zipcode, Double latitude,
                             Double longitude, Boolean shipping_enabled, String shipping_parcel_id, Integer vehicle_year,
                             String vehicle_make, String vehicle_model, Integer vehicle_miles, String vehicle_id,
                             String vehicle_title_status, String vehicle_color, String vehicle_seller_type,
                             String[] vehicle_options, String vehicle_vin, int share_facebook, String fb_access_token,
                             Boolean local_pickup_enabled, Boolean buy_it_now_enabled) {
        this.title = title;
        this.condition = condition;
        this.category = category;
        this.description = description;
        this.price = price;
        this.listing_type = listing_type;
        this.photos = photos;
        this.state = state;
        this.zipcode = zipcode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.shipping_enabled = shipping_enabled;
        this.shipping_parcel_id = shipping_parcel_id;
        this.vehicle_year = vehicle_year;
        this.vehicle_make = vehicle_make;
        this.vehicle_model = vehicle_model;
        this.vehicle_miles = vehicle_miles;
        this.vehicle_id = vehicle_id;
        this.vehicle_title_status = vehicle_title_status;
        this.vehicle_color = vehicle_color;
        this.vehicle_seller_type = vehicle_seller_type;
        this.vehicle_options = vehicle_options;
        this.vehicle_vin = vehicle_vin;
        this.share_facebook = share_facebook;
        this.fb_access_token = fb_access_token;
        this.local_pickup_enabled = local_pickup_enabled;
        this.buy_it_now_enabled = buy_it_now_enabled;
    }
}
