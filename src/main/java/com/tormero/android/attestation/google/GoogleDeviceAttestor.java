/*
 * Attests the device with the SafetyNet client and turns the signed JWS answer into a DeviceState
 * for the caller's callback. attestDevice checks Play Services first, then calls attest with a
 * fresh random nonce and the API key string resource. The success and failure listeners receive
 * the task result; they are kept in fields and rebuilt when the callback object changes. When a
 * JWS arrives and the gate enables online verification, the JWS is sent to the verification
 * endpoint, and the server's isValidSignature becomes the verified flag. Otherwise, or if that
 * request errors, the flag is false. Integrity is decoded locally from the JWS payload.
 */
package com.tormero.android.attestation.google;

import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.attestation.DeviceAttestationCallback;
import com.tormero.android.attestation.DeviceAttestor;
import com.tormero.android.attestation.DeviceState;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.network.observables.TormeRoNetworkObservable;
import com.tormero.android.network.observables.TormeRoNetworkSubscriber;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.ResourceProvider;
import com.dalrevo.android.utils.LogHelper;

import dagger.Provides;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.inject.Named;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class GoogleDeviceAttestor implements DeviceAttestor
{
    /**
     * Retrofit interface for the verification endpoint: it POSTs the payload as the request body
     * to the relative path verify, with the API key as the key query parameter.
     */
    interface VerificationService
    {
        @POST("verify")
        TormeRoNetworkObservable<AttestationVerificationResponse> verifyJWS(@Body JWSVerificationPayload jwsVerificationPayload, @Query("key") String key);
    }

    /**
     * The success and failure listeners are compared by identity with the incoming callback in
     * attestDevice, so repeated calls with the same callback object reuse them.
     */
    GoogleDeviceAttestor.SafetyNetOnSuccessListener mSafetyNetOnSuccessListener;
    GoogleDeviceAttestor.SafetyNetOnFailureListener mSafetyNetOnFailureListener;
    /**
     * Holds the latest online-verification subscriber so that verifyOnline can unsubscribe it
     * before starting another; it stays null until the first online verification.
     */
    private TormeRoNetworkSubscriber<AttestationVerificationResponse> mSubscriber;
    private Gson mGson;
    private final VerificationService verificationService;
    private final GateHelper gateHelper;
    private ResourceProvider resourceProvider;
    private final GoogleApiAvailability googleApiAvailability;
    private final SafetyNetClient safetyNet;
    private PlayServicesHelper playServicesHelper;

    GoogleDeviceAttestor(PlayServicesHelper playServicesHelper,
                         VerificationService verificationService,
                         GoogleApiAvailability googleApiAvailability,
                         SafetyNetClient safetyNetClient,
                         GateHelper gateHelper,
                         ResourceProvider resourceProvider)
    {
        this.playServicesHelper = playServicesHelper;
        this.verificationService = verificationService;
        this.googleApiAvailability = googleApiAvailability;
        this.safetyNet = safetyNetClient;
        this.gateHelper = gateHelper;
        this.resourceProvider = resourceProvider;
        mGson = new Gson();
    }

    /**
     * Produces 16 bytes from a new SecureRandom; attestDevice asks for a fresh nonce on every
     * attest call.
     */
    private byte[] generateNonce()
    {
        byte[] nonce = new byte[16];
        new SecureRandom().nextBytes(nonce);
        return nonce;
    }

    @Override
    public void attestDevice(DeviceAttestationCallback deviceAttestationCallback)
    {
        // Check if Google Play services is available
        if(playServicesHelper.isGooglePlayServicesAvailable() != ConnectionResult.SUCCESS)
        {
            // Google Play services is not available, integrity is unknown
            notifyCallback(deviceAttestationCallback, DeviceState.Integrity.UNKNOWN, false);
            // Returning here means no SafetyNet call is made, and the callback receives UNKNOWN
            // with verified false before attestDevice returns.
            return;
        }
        // Initialize listeners if required
        if(mSafetyNetOnSuccessListener == null || mSafetyNetOnSuccessListener.deviceAttestationCallback != deviceAttestationCallback)
        {
            // A different callback object gets a new listener, so this call's result reaches the
            // current callback; the success and failure listeners are checked separately.
            mSafetyNetOnSuccessListener = new SafetyNetOnSuccessListener(deviceAttestationCallback);
        }
        if (mSafetyNetOnFailureListener == null || mSafetyNetOnFailureListener.deviceAttestationCallback != deviceAttestationCallback)
        {
            mSafetyNetOnFailureListener = new SafetyNetOnFailureListener(deviceAttestationCallback);
        }
        // Each call starts a new attest task with a fresh nonce, and the cached listeners attach
        // to that task, so one listener object can serve several pending tasks for the same
        // callback.
        safetyNet.attest(generateNonce(), resourceProvider.getString(R.string.safety_net_api_key))
                .addOnSuccessListener(mSafetyNetOnSuccessListener)
                .addOnFailureListener(mSafetyNetOnFailureListener);
    }

    @dagger.Module
    public static class Module {
        @ApplicationScope
        @Provides
        VerificationService provideVerificationService(@Named(value = "attestation") Retrofit retrofit) {
            // Retrofit builds the interface implementation from the instance qualified as
            // attestation, and the verify path resolves against that instance's base URL.
            return retrofit.create(VerificationService.class);
        }

        @ApplicationScope
        @Provides
        DeviceAttestor providesDeviceAttestor(TormeRoApplication inApplication,
                                              VerificationService verificationService,
                                              GateHelper gateHelper,
                                              ResourceProvider resourceProvider) {
            // PlayServicesHelper and the SafetyNet client are built from the application here
            // rather than injected, and GoogleApiAvailability is the library's shared instance.
            return new GoogleDeviceAttestor(
                    new PlayServicesHelper(inApplication),
                    verificationService,
                    GoogleApiAvailability.getInstance(),
                    SafetyNet.getClient(inApplication),
                    gateHelper,
                    resourceProvider);
        }
    }

    /**
     * As an inner class, it calls the attestor's gateHelper, verifyOnline and decodeAndNotify, and
     * it reports to the callback it was built with.
     */
    class SafetyNetOnSuccessListener implements OnSuccessListener<SafetyNetApi.AttestationResponse>
    {
        private DeviceAttestationCallback deviceAttestationCallback;

        SafetyNetOnSuccessListener(DeviceAttestationCallback deviceAttestationCallback)
        {
            this.deviceAttestationCallback = deviceAttestationCallback;
        }

        @Override
        public void onSuccess(SafetyNetApi.AttestationResponse attestationResponse)
        {
            // Indicates communication with the service was successful.
            String result = attestationResponse.getJwsResult();
            // TextUtils.isEmpty treats both a null and an empty JWS string as no result.
            if(TextUtils.isEmpty(result))
            {
                // No results, device state is unknown
                notifyCallback(deviceAttestationCallback, DeviceState.Integrity.UNKNOWN, false);
                return;
            }
            // The gate is read on each response; when online verification is disabled, the
            // verified flag passed on is false whatever the JWS contains.
            if (gateHelper.isAttestationOnlineVerificationEnabled()) {
                verifyOnline(result, deviceAttestationCallback);
            }
            else {
                decodeAndNotify(result, deviceAttestationCallback, false);
            }
        }
    }

    /**
     * Sends the JWS to the verification service and reports the locally decoded integrity, using
     * the server's isValidSignature as the verified flag. The throwable handler and the
     * response-error handler both fall back to the local decode with verified false, so a network
     * or server error still yields an integrity value.
     */
    private void verifyOnline(String stringJWSResponse, DeviceAttestationCallback deviceAttestationCallback)
    {
        JWSVerificationPayload payload = new JWSVerificationPayload();
        payload.setSignedAttestation(stringJWSResponse);

        TormeRoNetworkErrorPolicy policy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultThrowableErrorHandler(e -> {
                    LogHelper.e(GoogleDeviceAttestor.class, e);
                    decodeAndNotify(stringJWSResponse, deviceAttestationCallback, false);
                })
                .setDefaultResponseErrorHandler(errorResponse -> {
                    decodeAndNotify(stringJWSResponse, deviceAttestationCallback, false);
                })
                .build();

        // The earlier subscriber is unsubscribed before it is replaced, so mSubscriber refers only
        // to the latest verification request.
        if (mSubscriber != null)
        {
            mSubscriber.unsubscribe();
        }
        mSubscriber = new TormeRoNetworkSubscriber<AttestationVerificationResponse>(policy) {
            @Override
            public void onSuccess(AttestationVerificationResponse event)
            {
                // Example: a payload with ctsProfileMatch and basicIntegrity both true, judged
                // valid by the server, gives GENUINE_CERTIFIED with verified true.
                decodeAndNotify(stringJWSResponse, deviceAttestationCallback, event.isValidSignature());
            }

            @Override
            public void onCompleted()
            {

            }
        };
        // The same API key string resource used for attest goes in the key query parameter, and
        // the request starts when mSubscriber subscribes to the observable from async().
        verificationService.verifyJWS(payload, resourceProvider.getString(R.string.safety_net_api_key))
                .async()
                .subscribe(mSubscriber);
    }

    /**
     * Reports UNKNOWN with verified false for any failure of the attest task, after logging either
     * the ApiException status code and message or the exception itself.
     */
    class SafetyNetOnFailureListener implements OnFailureListener
    {
        private DeviceAttestationCallback deviceAttestationCallback;

        SafetyNetOnFailureListener(DeviceAttestationCallback deviceAttestationCallback)
        {
            this.deviceAttestationCallback = deviceAttestationCallback;
        }

        @Override
        public void onFailure(Exception e)
        {
            // An error occurred while communicating with the service.
            if(e instanceof ApiException)
            {
                // An error with the Google Play Services API contains some additional details.
                ApiException apiException = (ApiException) e;
                LogHelper.e(GoogleDeviceAttestor.class, String.format("Unable to attest device, code: %s, message: %s", apiException.getStatusCode(), apiException.getStatusMessage()));
            }
            else
            {
                // A different, unknown type of error occurred.
                LogHelper.e(GoogleDeviceAttestor.class, e);
            }
            // Something unknown occurred, report unknown integrity
            notifyCallback(deviceAttestationCallback, DeviceState.Integrity.UNKNOWN, false);
        }
    }

    /**
     * Every outcome in this class passes through here: a DeviceState is built and handed to the
     * callback.
     */
    private void notifyCallback(DeviceAttestationCallback deviceAttestationCallback, DeviceState.Integrity integrity, boolean isVerified)
    {
        deviceAttestationCallback.onAttestation(DeviceState.create(integrity, isVerified));
    }

    /**
     * The verified flag passes through unchanged, and integrity always comes from the local
     * decode, even when the server checked the signature.
     */
    private void decodeAndNotify(String stringJWSResponse, DeviceAttestationCallback deviceAttestationCallback, boolean isVerified)
    {
        JWSResponse jwsResponse = decodeJWS(stringJWSResponse);
        DeviceState.Integrity integrity = disambiguateIntegrity(jwsResponse);
        notifyCallback(deviceAttestationCallback, integrity, isVerified);
    }

    /**
     * Splits the compact JWS of header, payload and signature, and decodes the second part from
     * URL-safe Base64 as UTF-8 JSON into a JWSResponse. A string with no dot makes tokens[1] throw
     * ArrayIndexOutOfBoundsException, and bad Base64 makes Base64.decode throw
     * IllegalArgumentException; both propagate to the caller.
     */
    private JWSResponse decodeJWS(String stringJWSResponse)
    {
        // The character class makes the dot literal; a bare "." would be a regex wildcard and
        // split on every character.
        String[] tokens = stringJWSResponse.split("[.]");
        String jwsBody = tokens[1];
        byte[] decodedJWSBody = Base64.decode(jwsBody, Base64.URL_SAFE);
        String stringDecodedJWSBody = new String(decodedJWSBody, StandardCharsets.UTF_8);
        return mGson.fromJson(stringDecodedJWSBody, JWSResponse.class);
    }

    /**
     * basicIntegrity chooses GENUINE over INGENUINE, and ctsProfileMatch chooses CERTIFIED over
     * UNCERTIFIED. A null response, which Gson returns for empty JSON text, gives UNKNOWN.
     */
    private DeviceState.Integrity disambiguateIntegrity(JWSResponse jwsResponse)
    {
        if(jwsResponse == null)
        {
            return DeviceState.Integrity.UNKNOWN;
        }
        boolean basicIntegrity = jwsResponse.isBasicIntegrity();
        boolean ctsProfileMatch = jwsResponse.isCtsProfileMatch();
        if(ctsProfileMatch && basicIntegrity)
        {
            return DeviceState.Integrity.GENUINE_CERTIFIED;
        }
        // Example: ctsProfileMatch true with basicIntegrity false reaches this line and gives
        // INGENUINE_CERTIFIED.
        if(ctsProfileMatch)
        {
            return DeviceState.Integrity.INGENUINE_CERTIFIED;
        }
        if(basicIntegrity)
        {
            return DeviceState.Integrity.GENUINE_UNCERTIFIED;
        }
        // Reached when both flags are false.
        return DeviceState.Integrity.INGENUINE_UNCERTIFIED;
    }
}
