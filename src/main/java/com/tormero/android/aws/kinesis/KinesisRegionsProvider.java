/*
 * Holds one AWS Regions value fixed at construction, returned by the package-visible get.
 */
package com.tormero.android.aws.kinesis;

import com.amazonaws.regions.Regions;

public class KinesisRegionsProvider {
    private Regions regions;

    public KinesisRegionsProvider(Regions regions) {
        this.regions = regions;
    }

    Regions get() {
        return regions;
    }
}
