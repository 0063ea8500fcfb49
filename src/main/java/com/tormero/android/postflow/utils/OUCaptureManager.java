/*
 * Scans barcodes continuously through a DecoratedBarcodeView and passes each result to a
 * subscribed listener, optionally pausing the view and beeping first. A result is acted on only
 * while a listener is subscribed. Otherwise it is dropped and not remembered. finish resumes the
 * view and can hand the last result back through the base returnResult.
 */
package com.tormero.android.postflow.utils;

import android.app.Activity;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tormero.android.postflow.contract.CaptureManagerContract;

import java.util.List;

/**
 * Wrapper for the CaptureManager provided by the Barcode API that allows listener communication.
 */
public class OUCaptureManager extends CaptureManager {

    private DecoratedBarcodeView mBarcodeView;
    private BeepManager mBeepManager;
    private CaptureManagerContract.CaptureListener listener;
    /**
     * The last result passed to the listener. It is null until a result arrives while a listener
     * is subscribed.
     */
    private BarcodeResult mostRecentResult;

    /**
     * Both defaults are overwritten by the constructor.
     */
    private boolean shouldBeepAfterScan = true;
    private boolean shouldPauseAfterScan = true;

    private BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult result) {
            if (listener != null) {
                // Pausing before notifying stops further results until finish resumes the view.
                if (shouldPauseAfterScan) {
                    mBarcodeView.pause();
                }
                if (shouldBeepAfterScan) {
                    mBeepManager.playBeepSoundAndVibrate();
                }
                mostRecentResult = result;

                listener.onCaptureManagerResult(result);
            }
        }

        @Override
        public void possibleResultPoints(List< ResultPoint > resultPoints) {

        }
    };

    public OUCaptureManager(Activity activity, DecoratedBarcodeView barcodeView,
                            boolean shouldBeepAfterScan, boolean shouldPauseAfterScan) {
        super(activity, barcodeView);
        mBarcodeView = barcodeView;
        this.mBeepManager = new BeepManager(activity);
        this.shouldBeepAfterScan = shouldBeepAfterScan;
        this.shouldPauseAfterScan = shouldPauseAfterScan;
    }

    public void subscribeToCaptureManagerCallback(CaptureManagerContract.CaptureListener captureListener) {
        this.listener = captureListener;
    }

    public void unSubscribeToCaptureManagerCallback() {
        listener = null;
    }

    /**
     * Replaces the base decoding with continuous decoding through this class's callback. Scanning
     * therefore keeps going after a result unless pausing is on.
     */
    @Override
    public void decode() {
        mBarcodeView.decodeContinuous(callback);
    }

    /**
     * Resumes scanning. When returnResult is true it also hands over mostRecentResult, which is
     * null if nothing was scanned while a listener was subscribed.
     */
    public void finish(boolean returnResult) {
        mBarcodeView.resume();
        if (returnResult) {
            super.returnResult(mostRecentResult);
        }
    }

    @Override
    public void closeAndFinish() {
        super.closeAndFinish();
    }
}
