// Stand-in for the renamed ID-capture SDK (com.ixsafen.android.sdk.capture), not served by any registry:
// the flow, token and applicant of one capture session.
package com.ixsafen.android.sdk.capture;

import android.content.Context;

import com.ixsafen.android.sdk.capture.ui.options.FlowStep;

public class IxsafenConfig {
    private FlowStep[] flowSteps = new FlowStep[0];
    private String token;
    private String applicantId;

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final IxsafenConfig config = new IxsafenConfig();

        public Builder withCustomFlow(FlowStep[] flowSteps) {
            config.flowSteps = flowSteps;
            return this;
        }

        public Builder withToken(String token) {
            config.token = token;
            return this;
        }

        public Builder withApplicant(String applicantId) {
            config.applicantId = applicantId;
            return this;
        }

        public IxsafenConfig build() {
            return config;
        }
    }
}
