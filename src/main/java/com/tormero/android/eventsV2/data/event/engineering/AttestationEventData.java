/*
 * Reports a device attestation result as an engineering event. The Builder collects the user id,
 * device and build descriptors and a DeviceState, and the constructor copies them into the
 * key-value store under dotted keys such as "product.model" and "build.tags". Descriptor strings
 * are stored as given, with no emptiness check, and the event name and type are fixed.
 */
package com.tormero.android.eventsV2.data.event.engineering;

import com.tormero.android.attestation.DeviceState;
import com.tormero.android.eventsV2.data.EventData;

public class AttestationEventData extends EventData {

    AttestationEventData(AttestationEventData.Builder builder) {
        super(EventData.EventType.ENGINEERING_EVENT);

        // An unset user id is stored as 0, the long default.
        put("userId", builder.userId);
        put("product.model", builder.model);
        put("product.brand", builder.brand);
        put("product.device", builder.device);
        put("product.board", builder.board);
        put("product.manufacturer", builder.manufacturer);
        put("version.sdk", builder.sdk);
        put("version.release", builder.release);
        put("build.id", builder.buildId);
        put("build.display", builder.buildDisplay);
        put("build.type", builder.type);
        put("build.tags", builder.tags);
        // deviceState is dereferenced here, so build throws NullPointerException unless
        // setDeviceState was called; the integrity value is stored as its toString text.
        put("deviceVerified", builder.deviceState.isSignatureVerified());
        put("deviceIntegrity", builder.deviceState.getIntegrity().toString());
    }

    @Override
    public String getEventName() {
        return "Attestation_Engineering_Event";
    }

    /**
     * Matches the type passed to super, so the getter and the constructor argument agree.
     */
    @Override
    public int getType() {
        return EventData.EventType.ENGINEERING_EVENT;
    }

    /**
     * Each setter stores one value and returns this for chaining, with no validation; build can be
     * called again and each call makes a new event from the current values.
     */
    public static class Builder {

        private long userId;
        private String model;
        private String brand;
        private String device;
        private String board;
        private String manufacturer;
        private String sdk;
        private String release;
        private String buildId;
        private String buildDisplay;
        private String type;
        private String tags;
        /**
         * The only field that must be set before build; the others may stay unset.
         */
        private DeviceState deviceState;

        public Builder setUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        public Builder setBoard(String board) {
            this.board = board;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setSdk(String sdk) {
            this.sdk = sdk;
            return this;
        }

        public Builder setRelease(String release) {
            this.release = release;
            return this;
        }

        public Builder setBuildId(String buildId) {
            this.buildId = buildId;
            return this;
        }

        public Builder setBuildDisplay(String buildDisplay) {
            this.buildDisplay = buildDisplay;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder setDeviceState(DeviceState deviceState) {
            this.deviceState = deviceState;
            return this;
        }

        public AttestationEventData build() {
            return new AttestationEventData(this);
        }

    }
}
