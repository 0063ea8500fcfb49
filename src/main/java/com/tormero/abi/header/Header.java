/*
 * Holds the common metadata of one tracked event: its name, the user, a unique id, the timestamp,
 * the origin, details of the device and app, and optionally a device location. An instance is
 * filled either all at once by the full constructor or one field at a time by setters that each
 * return this, so calls can chain, e.g. new Header().setEvent_name(name).setUser_id(42). No value
 * is parsed or checked here; timestamp, for instance, is kept as whatever string it was given.
 */
package com.tormero.abi.header;

import com.tormero.abi.connection.type.Origin;
import com.tormero.abi.location.DeviceLocation;

public class Header {
    private String event_name;
    private long user_id;
    private String unique_id;
    private String timestamp;
    private Origin origin;
    private String device_id;
    private String user_agent;
    private String app_version;
    private String ip_address;
    private DeviceLocation device_location;

    public Header() {
    }

    /**
     * Null arguments are skipped, so each such field keeps the value the no-argument constructor
     * left.
     */
    public Header(String event_name, Long userId, String unique_id, String timestamp, Origin origin,
                  String device_id, String user_agent, String app_version, String ip_address,
                  DeviceLocation device_location)  {

        this();
        // For the reference fields, skipping a null has the same effect as assigning it, since
        // those fields already start as null.
        if (event_name != null){
            this.event_name = event_name;
        }
        // This check matters: assigning a null Long to the primitive user_id would unbox it and
        // throw NullPointerException, whereas skipping it leaves user_id at 0.
        if (userId != null){
            this.user_id = userId;
        }
        if (unique_id != null){
            this.unique_id = unique_id;
        }
        if (timestamp != null){
            this.timestamp = timestamp;
        }
        if (origin != null){
            this.origin = origin;
        }
        if (device_id != null){
            this.device_id = device_id;
        }
        if (user_agent != null){
            this.user_agent = user_agent;
        }
        if (app_version != null){
            this.app_version = app_version;
        }
        if (ip_address != null){
            this.ip_address = ip_address;
        }
        if (device_location != null){
            this.device_location = device_location;
        }
    }

    public String getEventName() {
        return event_name;
    }

    public Header setEvent_name(String event_name) {
        this.event_name = event_name;
        return this;
    }

    /**
     * user_id is a primitive long, so a header whose id was never set reads 0, not null.
     */
    public long getUser_id() {
        return user_id;
    }

    public Header setUser_id(long user_id) {
        this.user_id = user_id;
        return this;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public Header setUnique_id(String unique_id) {
        this.unique_id = unique_id;
        return this;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public Header setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public Origin getOrigin() {
        return origin;
    }

    public Header setOrigin(Origin origin) {
        this.origin = origin;
        return this;
    }

    public String getDevice_id() {
        return device_id;
    }

    public Header setDevice_id(String device_id) {
        this.device_id = device_id;
        return this;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public Header setUser_agent(String user_agent) {
        this.user_agent = user_agent;
        return this;
    }

    public String getApp_version() {
        return app_version;
    }

    public Header setApp_version(String app_version) {
        this.app_version = app_version;
        return this;
    }

    public String getIp_address() {
        return ip_address;
    }

    public Header setIp_address(String ip_address) {
        this.ip_address = ip_address;
        return this;
    }

    /**
     * Returns the stored DeviceLocation instance itself; a Header and its caller end up sharing
     * the same object.
     */
    public DeviceLocation getDevice_location() {
        return device_location;
    }

    public Header setDevice_location(DeviceLocation device_location) {
        this.device_location = device_location;
        return this;
    }

    public void validate() throws Exception {
    }

}
