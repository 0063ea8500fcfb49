// Stand-in for the AWS Kinesis recorder (com.amazonaws.mobileconnectors.kinesis.kinesisrecorder; aws-android-sdk-kinesis is not served):
// records what it is given in memory, per stream; submitting logs each pending record (stream and data) and drops them, since no Kinesis
// endpoint is reached.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import android.util.Log;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KinesisRecorder {
    private final Regions region;
    private final List<String[]> records = new ArrayList<>();

    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider,
                           KinesisRecorderConfig config) {
        this.region = region;
    }

    public synchronized void saveRecord(String data, String streamName) {
        records.add(new String[]{streamName, data});
    }

    public void saveRecord(byte[] data, String streamName) {
        saveRecord(new String(data, StandardCharsets.UTF_8), streamName);
    }

    public synchronized void submitAllRecords() {
        Log.d("KinesisRecorder", "submitting " + records.size() + " record(s) to " + region);
        for (String[] record : records) {
            Log.d("KinesisRecorder", record[0] + " " + record[1]);
        }
        records.clear();
    }
}
