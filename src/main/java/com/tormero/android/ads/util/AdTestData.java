/*
 * Holds a single experiment id, fixed when the object is constructed.
 */
package com.tormero.android.ads.util;

public class AdTestData {

    private String experimentId;

    public AdTestData(String id){
        experimentId = id;
    }

    public String getExperimentId() {
        return experimentId;
    }

}
