/*
 * Declares the callback that receives a raw BarcodeResult from a scan.
 */
package com.tormero.android.postflow.contract;

import com.journeyapps.barcodescanner.BarcodeResult;

public class CaptureManagerContract
{
    public interface CaptureListener
    {
        void onCaptureManagerResult(BarcodeResult rawResult);
    }
}
