/*
 * A plain FrameLayout whose three constructors all route to initialize, with the context-only one
 * passing null attributes. initialize has an empty body, so the view adds no behavior of its own.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VinScannerBarcodeView extends FrameLayout {

    public VinScannerBarcodeView(Context context) {
        super(context);
        initialize(null);
    }

    public VinScannerBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public VinScannerBarcodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);

    }

    private void initialize(final AttributeSet attrs) {
    }
}
