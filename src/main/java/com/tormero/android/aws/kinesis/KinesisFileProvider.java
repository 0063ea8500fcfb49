/*
 * Holds one File, returned by the package-visible get.
 */
package com.tormero.android.aws.kinesis;

import java.io.File;

public class KinesisFileProvider {

    private File f;

    public KinesisFileProvider(File f) {
        this.f = f;
    }

    File get() {
        return f;
    }
}
