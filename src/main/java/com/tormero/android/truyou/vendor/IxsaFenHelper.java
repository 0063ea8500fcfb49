/*
 * Launches the capture SDK's verification screens for one applicant from the given Activity and
 * forwards the returned activity result to the same SDK instance. getApplicantId returns null
 * until startVerification has run. After that it returns the id from the latest call.
 */
package com.tormero.android.truyou.vendor;

import android.app.Activity;
import android.content.Intent;

import com.tormero.android.utils.SecurityUtils;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.Ixsafen;
import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.ui.camera.face.FaceCaptureStep;
import com.ixsafen.android.sdk.capture.ui.camera.face.FaceCaptureVariant;
import com.ixsafen.android.sdk.capture.ui.options.CaptureScreenStep;
import com.ixsafen.android.sdk.capture.ui.options.FlowStep;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

/**
 * Starts the Ixsafen capture flow for one applicant and passes the activity result back to the SDK.
 */
public class IxsaFenHelper {
    /**
     * Request code passed to the SDK at launch. It is public and not final, so changing it before
     * startVerification changes the code used for that launch.
     */
    public static int REQUEST_CODE = 32818;
    private final Activity activity;
    private final Ixsafen ixsafen;
    private String applicantId;
    public IxsaFenHelper(Activity context, Ixsafen ixsafen) {

        this.activity = context;
        this.ixsafen = ixsafen;
    }

    public void startVerification(String applicantId) {
        // Fixed two-step flow: a US driving-licence capture, then a face photo.
        FlowStep[] flowSteps = new FlowStep[]{
                new CaptureScreenStep(DocumentType.DRIVING_LICENCE, CountryCode.US),
                new FaceCaptureStep(FaceCaptureVariant.PHOTO),
        };
        IxsafenConfig ixsafenConfig = IxsafenConfig.builder(this.activity)
                .withCustomFlow(flowSteps)
                .withToken(SecurityUtils.base64Decode("IXSAFEN_TOKEN_PLACEHOLDER"))
                .withApplicant(applicantId)
                .build();

        // Stored only after the config is built, so an exception from the builder leaves the
        // previous id in place.
        this.applicantId = applicantId;

        ixsafen.startActivityForResult(activity, REQUEST_CODE, ixsafenConfig);
    }

    public String getApplicantId() {
        return applicantId;
    }

    public void handleActivityResult( int requestCode, Intent data, Ixsafen.IxsafenResultListener listener){
        ixsafen.handleActivityResult(requestCode, data, listener);
    }


}
