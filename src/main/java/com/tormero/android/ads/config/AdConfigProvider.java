/*
 * Contract for looking up the ad configuration list for one ad location, using gating checks and
 * an Android context.
 */
package com.tormero.android.ads.config;

import android.content.Context;

import com.tormero.android.ads.AdConstants;
import com.tormero.android.gating.GateHelper;

public interface AdConfigProvider {

    AdConfigList getAdConfiguration(GateHelper gateHelper, Context context, @AdConstants.AdLocation String adLocation);
}
