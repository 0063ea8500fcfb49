// Stand-in for the AWS Kinesis recorder (com.amazonaws.mobileconnectors.kinesis.kinesisrecorder; aws-android-sdk-kinesis is not served):
// the client configuration of a recorder.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.ClientConfiguration;

public class KinesisRecorderConfig {
    public KinesisRecorderConfig(ClientConfiguration clientConfiguration) {
    }
}
