/*
 * Builds the "ShareSheet_UI_Event" client UI event carrying a source, share type, share id and
 * channel. build() first calls the inherited checkForMissingUIParams() and only then constructs
 * the event. The constructor writes all four fields without checks, and getters read back the id,
 * channel and type.
 */
package com.tormero.android.eventsV2.data.event.ui;

public class ShareSheetUIEventData extends ClientUIEventData {
    ShareSheetUIEventData(Builder builder) {
        super("ShareSheet_UI_Event", builder);

        put("source", builder.source);
        // The builder field and setter are named type, and getShareType reads it back from the
        // "type" key.
        put("type", builder.type);
        // shareId is a primitive whose default is 0, so "share_id" is always present and holds 0
        // when setShareId was never called.
        put("share_id", builder.shareId);
        put("share_channel", builder.shareChannel);
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getShareId() {
        return getAsLong("share_id");
    }

    public String getShareChannel() {
        return getAsString("share_channel");
    }

    public String getShareType() {
        return getAsString("type");
    }

    public static class Builder extends ClientUIEventData.Builder {

        private String source;
        private String type;
        private long shareId;
        private String shareChannel;

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setShareId(long shareId) {
            this.shareId = shareId;
            return this;
        }

        public Builder setShareChannel(String shareChannel) {
            this.shareChannel = shareChannel;
            return this;
        }

        @Override
        public ShareSheetUIEventData build() {
            // Runs the inherited check before the event object exists, so it works on this
            // builder's state.
            checkForMissingUIParams();
            return new ShareSheetUIEventData(this);
        }
    }
}
