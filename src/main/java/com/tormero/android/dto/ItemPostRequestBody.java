/*
 * Carries item listing values as a request body and exposes no getters. The full constructor
 * copies its arguments and converts the post session UUID to a string, logging and substituting an
 * empty string when it is null. A shorter overload delegates to it with share_facebook 0 and no
 * access token, and a three-argument constructor fills only price and shipping values, leaving
 * every other field at its default.
 */
package com.tormero.android.dto;

import com.tormero.android.postflow.utils.PostFlowErrorHelper;

import java.util.UUID;

public class ItemPostRequestBody {
    private String title;
    private Integer condition;
    private Integer category;
    private String description;
    private Double price;
    private Integer listing_type;
    private String photos;
    private Integer state;
    private String zipcode;
    private Double latitude;
    private Double longitude;
    private Boolean shipping_enabled;
    private String shipping_parcel_id;
    private String vehicle_make;
    private String vehicle_model;
    private String vehicle_year;
    private String vehicle_miles;
    private String vehicle_id;
    private String vehicle_title_status;
    private String vehicle_color;
    private String vehicle_seller_type;
    private String vehicle_vin;
    private String[] vehicle_options;
    private int share_facebook;
    private String fb_access_token;
    private Boolean local_pickup_enabled;
    private Boolean buy_it_now_enabled;
    private String postSessionId;

    /**
     * Parameter order differs from field order: vehicle_year comes before vehicle_make and
     * vehicle_model, and vehicle_vin follows vehicle_options, so callers passing several
     * positional strings must follow this signature exactly.
     */
    public ItemPostRequestBody(String title, Integer condition, Integer category, String description, Double price,
                               Integer listing_type, String photos, Integer state, String zipcode, Double latitude,
                               Double longitude, Boolean shipping_enabled, String shipping_parcel_id,
                               String vehicle_year, String vehicle_make, String vehicle_model,
                               String vehicle_miles, String vehicle_id,
                               String vehicle_title_status, String vehicle_color, String vehicle_seller_type, String[] vehicle_options,
                               String vehicle_vin, int share_facebook, String fb_access_token, Boolean local_pickup_enabled,
                               Boolean buy_it_now_enabled, UUID postSessionId) {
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
        this.vehicle_make = vehicle_make;
        this.vehicle_model = vehicle_model;
        this.vehicle_year = vehicle_year;
        this.vehicle_miles = vehicle_miles;
        this.vehicle_year = vehicle_year;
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
        // A null session id is not rejected: the error is logged with this class and the field
        // becomes an empty string, so the body is still built.
        if(postSessionId == null){
            PostFlowErrorHelper.logPostFlowUUIDNullError(this.getClass());
            this.postSessionId = "";
        }else {
            this.postSessionId = postSessionId.toString();
        }
    }
    public ItemPostRequestBody(String title, Integer condition, Integer category, String description, Double price,
                               Integer listing_type, String photos, Integer state, String zipcode, Double latitude,
                               Double longitude, Boolean shipping_enabled, String shipping_parcel_id,
                               String vehicle_year, String vehicle_make, String vehicle_model,
                               String vehicle_miles, String vehicle_id,
                               String vehicle_title_status, String vehicle_color,
                               String vehicle_seller_type, String[] vehicle_options,
                               String vehicle_vin,Boolean local_pickup_enabled, Boolean buy_it_now_enabled, UUID postSessionId) {
        // Delegates with share_facebook set to 0 and fb_access_token null, so the null session-id
        // handling of the full constructor applies here too.
        this(title, condition, category, description, price, listing_type, photos, state,
                zipcode, latitude, longitude, shipping_enabled, shipping_parcel_id, vehicle_year, vehicle_make,
                vehicle_model, vehicle_miles, vehicle_id, vehicle_title_status, vehicle_color, vehicle_seller_type,
                vehicle_options, vehicle_vin, 0, null, local_pickup_enabled,
                buy_it_now_enabled, postSessionId);
    }

    /**
     * Only price and shipping fields are set; all others keep their defaults, so postSessionId
     * stays null here rather than empty, and share_facebook is 0.
     */
    public ItemPostRequestBody(Double price, Boolean shippingEnabled, String shippingParcelId) {
        if(price != null) {
            this.price = price;
        }
        // Both values are stored as given, including null.
        this.shipping_enabled = shippingEnabled;
        this.shipping_parcel_id = shippingParcelId;
    }
}
