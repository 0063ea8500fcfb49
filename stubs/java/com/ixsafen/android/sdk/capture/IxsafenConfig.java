// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the flow, token and applicant of one capture session.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class IxsafenConfig {
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final IxsafenConfig config = new IxsafenConfig();

        public Builder withCustomFlow(FlowStep[] flowSteps) {
            return this;
        }

        public Builder withToken(String token) {
            return this;
        }

        public Builder withApplicant(String applicantId) {
            return this;
        }

        public IxsafenConfig build() {
            return config;
        }
    }
}
