/*
 * Holds an authorization result made of two sections, ably and kinesis, and exposes their parts
 * through null-tolerant getters on the outer class. Each outer getter checks data, and the private
 * AuthResponseData getter then checks kinesis, so a missing level yields an empty string or null.
 * isValid ties the sections together: it needs a non-blank ably client id and an sts payload whose
 * expiration is still ahead of the current time. Every nested type defines equals and hashCode
 * over its own fields with the same 31-multiplier scheme, so whole responses compare by the
 * contents of data.
 */
package com.tormero.android.dto.response;

import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthResponse extends BaseResponse {
    /**
     * The only state the outer class reads; when null, every getter falls back to its default and
     * isValid returns false.
     */
    AuthResponseData data;

    public AblyData getAblyData() {
        return data != null ? data.getAblyData() : null;
    }

    public String getRegion() {
        return data != null ? data.getRegion() : "";
    }

    public String getChannelName() {
        return data != null ? data.getChannelName() : "";
    }

    public StsPayload getStsPayload() {
        return data != null ? data.getStsPayload() : null;
    }

    /**
     * Gives a fresh empty list only when data itself is null; if data exists but kinesis is
     * absent, the inner getter returns null, so callers can still receive null here.
     */
    public List<Channel> getChannels() {
        return data != null ? data.getChannels() : new ArrayList<Channel>();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain AuthResponse.
        if (o == null || getClass() != o.getClass())
            return false;

        AuthResponse response = (AuthResponse) o;

        // Equality looks at data alone, so two responses whose data are both null are equal.
        return data != null ? data.equals(response.data) : response.data == null;
    }

    @Override
    public boolean isValid() {
        // The short-circuit order guards each dereference: data first, then its ably section, then
        // ably's client id, and last the kinesis and sts expiry check.
        return data != null && data.getAblyData() != null && data.getAblyData().isValid()
                && data.isKinesisPayloadValid();
    }

    @Override
    public int hashCode() {
        // Hashes data alone, with 0 for null, matching what equals compares.
        return data != null ? data.hashCode() : 0;
    }


    /**
     * Its getters are private, so only AuthResponse can call them, and it adds the data null check
     * on top of the kinesis null check here.
     */
    public static class AuthResponseData {
        private AblyData ably;
        private KinesisPayload kinesis;

        private AblyData getAblyData() {
            return ably;
        }

        private String getRegion() {
            return kinesis != null ? kinesis.region : "";
        }

        private String getChannelName() {
            return kinesis != null ? kinesis.channel : "";
        }

        private StsPayload getStsPayload() {
            return kinesis != null ? kinesis.sts : null;
        }

        private List<Channel> getChannels() {
            // Unlike the outer getter, this returns null rather than an empty list when kinesis is
            // missing.
            return kinesis != null ? kinesis.channels : null;
        }

        private boolean isKinesisPayloadValid() {
            return kinesis != null && kinesis.isValid();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            AuthResponseData data = (AuthResponseData) o;

            // Each reference field is compared null-safely: it matches when both sides are null,
            // or when the left is non-null and its equals agrees.
            if (ably != null ? !ably.equals(data.ably) : data.ably != null)
                return false;
            return kinesis != null ? kinesis.equals(data.kinesis) : data.kinesis == null;
        }

        @Override
        public int hashCode() {
            int result = ably != null ? ably.hashCode() : 0;
            // Standard 31-multiplier combination; for example, an ably hash of 5 and a kinesis
            // hash of 2 give 31*5+2 = 157.
            result = 31 * result + (kinesis != null ? kinesis.hashCode() : 0);
            return result;
        }
    }

    private static class KinesisPayload {
        private String region;
        private String channel;
        private String partitionKey;
        private StsPayload sts;
        private List<Channel> channels;

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            KinesisPayload that = (KinesisPayload) o;

            if (region != null ? !region.equals(that.region) : that.region != null)
                return false;
            if (channel != null ? !channel.equals(that.channel) : that.channel != null)
                return false;
            if (partitionKey != null ? !partitionKey.equals(that.partitionKey) : that.partitionKey != null)
                return false;
            if (sts != null ? !sts.equals(that.sts) : that.sts != null)
                return false;
            return channels != null ? channels.equals(that.channels) : that.channels == null;
        }

        @Override
        public int hashCode() {
            int result = region != null ? region.hashCode() : 0;
            result = 31 * result + (channel != null ? channel.hashCode() : 0);
            result = 31 * result + (partitionKey != null ? partitionKey.hashCode() : 0);
            result = 31 * result + (sts != null ? sts.hashCode() : 0);
            result = 31 * result + (channels != null ? channels.hashCode() : 0);
            return result;
        }

        public boolean isValid() {
            // Valid only while the current time in milliseconds is strictly before sts.expiration.
            // With an expiration 5000 ms ahead of now, the check passes until those 5000 ms elapse
            // and fails from that instant on.
            return sts != null && System.currentTimeMillis() < sts.expiration;
        }
    }

    /**
     * Token fields for the ably section, exposed through getters only; its isValid looks at
     * clientId and nothing else.
     */
    public static class AblyData {
        private String keyName;
        private long ttl;
        private long timestampInMillisec;
        private long nonce;
        private String capability;
        private String clientId;
        private String mac;

        public String getKeyName() {
            return keyName;
        }

        public long getTtl() {
            return ttl;
        }

        public long getTimestamp() {
            return timestampInMillisec;
        }

        public String getCapability() {
            return capability;
        }

        public String getClientId() {
            return clientId;
        }

        public long getNonce() {
            return nonce;
        }

        public String getMac() {
            return mac;
        }

        @Override
        public String toString() {
            return "AuthResponseData{" +
                    "keyName='" + keyName + '\'' +
                    ", nonce=" + nonce +
                    ", ttl=" + ttl +
                    ", capability='" + capability + '\'' +
                    ", clientId='" + clientId + '\'' +
                    ", timestampInMillisec=" + timestampInMillisec +
                    ", mac='" + mac + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            AblyData ablyData = (AblyData) o;

            // The primitive longs are compared first with !=, then the reference fields
            // null-safely.
            if (ttl != ablyData.ttl)
                return false;
            if (timestampInMillisec != ablyData.timestampInMillisec)
                return false;
            if (nonce != ablyData.nonce)
                return false;
            if (keyName != null ? !keyName.equals(ablyData.keyName) : ablyData.keyName != null)
                return false;
            if (capability != null ? !capability.equals(ablyData.capability) : ablyData.capability != null)
                return false;
            if (clientId != null ? !clientId.equals(ablyData.clientId) : ablyData.clientId != null)
                return false;
            return mac != null ? mac.equals(ablyData.mac) : ablyData.mac == null;
        }

        @Override
        public int hashCode() {
            int result = keyName != null ? keyName.hashCode() : 0;
            // Folds the 64-bit ttl into 32 bits by XOR-ing its high and low halves; for example,
            // ttl 0x100000002 gives 0x1 ^ 0x2 = 3.
            result = 31 * result + (int) (ttl ^ (ttl >>> 32));
            result = 31 * result + (int) (timestampInMillisec ^ (timestampInMillisec >>> 32));
            result = 31 * result + (capability != null ? capability.hashCode() : 0);
            result = 31 * result + (clientId != null ? clientId.hashCode() : 0);
            // Field order differs from equals, but the same seven fields are covered, so equal
            // objects still hash equally.
            result = 31 * result + (int) (nonce ^ (nonce >>> 32));
            result = 31 * result + (mac != null ? mac.hashCode() : 0);
            return result;
        }

        public boolean isValid() {
            // Only a non-blank clientId is required; every other field may be unset.
            return StringUtils.isNotBlank(clientId);
        }
    }

    public static class StsPayload {
        private String accessKeyId;
        private String secretKey;
        private String sessionToken;
        /**
         * A boxed Long, so equals and hashCode treat it as a nullable reference;
         * KinesisPayload.isValid unboxes it for the time comparison.
         */
        private Long expiration;

        public String getAwsAccessKey() {
            // Null credentials are reported as empty strings so callers always get a non-null
            // value, while equals still compares the raw nulls.
            return this.accessKeyId == null ? "" : accessKeyId;
        }

        public String getAwsAccessSecret() {
            return this.secretKey == null ? "" : secretKey;
        }

        public String getAwsSessionToken() {
            return this.sessionToken == null ? "" : sessionToken;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            StsPayload that = (StsPayload) o;

            if (accessKeyId != null ? !accessKeyId.equals(that.accessKeyId) : that.accessKeyId != null)
                return false;
            if (secretKey != null ? !secretKey.equals(that.secretKey) : that.secretKey != null)
                return false;
            if (sessionToken != null ? !sessionToken.equals(that.sessionToken) : that.sessionToken != null)
                return false;
            return expiration != null ? expiration.equals(that.expiration) : that.expiration == null;
        }

        @Override
        public int hashCode() {
            int result = accessKeyId != null ? accessKeyId.hashCode() : 0;
            result = 31 * result + (secretKey != null ? secretKey.hashCode() : 0);
            result = 31 * result + (sessionToken != null ? sessionToken.hashCode() : 0);
            result = 31 * result + (expiration != null ? expiration.hashCode() : 0);
            return result;
        }
    }

    /**
     * Fields are set in the constructor and exposed through getters with no setters; equality
     * covers all four fields.
     */
    public static class Channel {
        private String purpose;
        private String name;
        private String region;
        private String partitionKey;

        public Channel(String purpose, String name, String region, String partitionKey) {
            this.purpose = purpose;
            this.name = name;
            this.region = region;
            this.partitionKey = partitionKey;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getName() {
            return name;
        }

        public String getRegion() {
            return region;
        }

        public String getPartitionKey() {
            return partitionKey;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            Channel channel = (Channel) o;

            if (purpose != null ? !purpose.equals(channel.purpose) : channel.purpose != null)
                return false;
            if (name != null ? !name.equals(channel.name) : channel.name != null)
                return false;
            if (region != null ? !region.equals(channel.region) : channel.region != null)
                return false;
            return partitionKey != null ? partitionKey.equals(channel.partitionKey) : channel.partitionKey == null;
        }

        @Override
        public int hashCode() {
            int result = purpose != null ? purpose.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (region != null ? region.hashCode() : 0);
            result = 31 * result + (partitionKey != null ? partitionKey.hashCode() : 0);
            return result;
        }
    }
}
