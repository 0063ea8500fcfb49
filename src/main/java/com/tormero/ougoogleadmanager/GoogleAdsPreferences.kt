/*
 * Keeps ad privacy settings from a React Native map in process-wide fields and mirrors the CCPA
 * opt-out into default shared preferences. The fields hold their defaults until
 * setGoogleAdsPreferences runs.
 */
package com.tormero.ougoogleadmanager

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.facebook.react.bridge.ReadableMap

object GoogleAdsPreferences {
    const val GAD_FIELD_GOOGLE_PPID = "googlePPID"
    const val GAD_FIELD_OPT_OUT_PPID = "optOutPPID"
    const val GAD_FIELD_OPT_OUT_CCPA = "optOutCCPA"

    /**
     * "0" means no PPID, so shouldIncludePPID treats it like a blank ID.
     */
    var googlePPID: String = "0"
    var optOutCCPA: Boolean = false

    var shouldIncludePPID: Boolean = false

    const val GAD_RDP_STORAGE_KEY = "gad_rdp"

    /**
     * Opting out stores 1 under gad_rdp, and opting back in removes the key instead of storing 0.
     * commit writes synchronously.
     */
    private fun setGoogleRDPFlag(optOutCCPA: Boolean ,context: Context) {
        if(optOutCCPA){
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putInt(GAD_RDP_STORAGE_KEY, 1)
            editor.commit()
        }
        else {
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.remove(GAD_RDP_STORAGE_KEY)
            editor.commit()
        }
    }
    public fun setGoogleAdsPreferences(adsPreferences: ReadableMap, context: Context) {
        googlePPID = adsPreferences.getString(GAD_FIELD_GOOGLE_PPID) ?: "0"
        optOutCCPA = adsPreferences.getBoolean(GAD_FIELD_OPT_OUT_CCPA)
        setGoogleRDPFlag(optOutCCPA, context)
        val optOutPPID = adsPreferences.getBoolean(GAD_FIELD_OPT_OUT_PPID)

        // The PPID is sent only if neither opt-out is set and the ID is neither blank nor "0". For
        // example, "abc" with both flags false gives true.
        shouldIncludePPID = when ( optOutCCPA || optOutPPID || googlePPID.isBlank() || googlePPID == "0" ) {
            true -> false
            else -> true
        }


    }
}
