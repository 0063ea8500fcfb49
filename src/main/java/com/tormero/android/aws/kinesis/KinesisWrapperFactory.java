/*
 * Holds the app-wide dependencies a KinesisWrapper needs, so callers supply only the per-channel
 * parts: the authentication context, the channel and the AWS credentials provider.
 */
package com.tormero.android.aws.kinesis;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.google.gson.Gson;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.response.AuthResponse;
import com.tormero.android.events.RealtimeAuthenticationContext;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.utils.NetworkUtils;

public class KinesisWrapperFactory {

    private GateHelper gateHelper;
    private Gson gson;
    private TormeRoApplication application;
    private CurrentUserRepository currentUserRepository;
    private NetworkUtils networkUtils;

    KinesisWrapperFactory(
            TormeRoApplication application,
            GateHelper gateHelper,
            Gson gson,
            NetworkUtils networkUtils,
            CurrentUserRepository currentUserRepository) {
        this.application = application;
        this.gateHelper = gateHelper;
        this.gson = gson;
        this.networkUtils = networkUtils;
        this.currentUserRepository = currentUserRepository;
    }

    public KinesisWrapper createKinesisWrapper(
            RealtimeAuthenticationContext realtimeAuthenticationContext,
            AuthResponse.Channel channel,
            AWSCredentialsProvider awsCredentialsProvider)
            throws AmazonClientException {
        // Each call builds a new wrapper whose recorder file and gate settings come from this
        // channel. An AmazonClientException from recorder setup reaches the caller, as does a
        // region-parsing error. The wrapper comes back not yet started, so start must be called
        // before periodic submission begins.
        return new KinesisWrapper(
                application,
                channel,
                gateHelper,
                gson,
                awsCredentialsProvider,
                realtimeAuthenticationContext,
                currentUserRepository,
                networkUtils);
    }
}
