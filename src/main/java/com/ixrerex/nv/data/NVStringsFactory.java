/*
 * Factory that hands the caller a new NVStrings table on every createInstance call.
 */
package com.ixrerex.nv.data;

import com.ixrerex.core.data.Strings;

public class NVStringsFactory implements Strings.SDKStringFactory {

    @Override
    public Strings createInstance() {
        return new NVStrings();
    }
}
