/*
 * Turns a loaded custom native ad into a React map of its assets for JavaScript. Ads whose custom
 * format ID is not one of the two FormatId values give null, which the view manager treats as an
 * invalid payload and reports as a load failure.
 */
package com.tormero.ougoogleadcomponent

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

fun NativeCustomFormatAd.convertToReactMap(): WritableMap? {

    // Any format ID outside the two listed stops here with null, so only those formats reach the
    // map-building code.
    if (!arrayOf(
            OUGoogleAdV2.Companion.FormatId.DirectSoldMRec.stringId,
            OUGoogleAdV2.Companion.FormatId.DirectSoldBanner.stringId
        ).contains(customFormatId)
    ) {
        return null
    }
    // The map's keys match the companion constants, so JavaScript reads the same names the ad uses
    // for its assets.
    val map: WritableMap = Arguments.createMap()
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_FORMATID_PROP, customFormatId)

    // assets
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSNAME_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSNAME_PROP)?.toString())
    // The logo is an image asset (the banner wrapper draws it), so the map gets its link: the
    // image's URI.
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSLOGOLINK_PROP, getImage(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSLOGOLINK_PROP)?.uri?.toString())
    // Every remaining asset is read as text and stored as a string; an asset missing from the ad
    // yields null, so its key is present with a null value rather than absent.
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSICONVARIANT_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSICONVARIANT_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSICONCOLOR_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_BUSINESSICONCOLOR_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_GAMADID_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_GAMADID_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTION_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTION_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTIONLABEL_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTIONLABEL_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTIONTYPE_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTIONTYPE_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTIONRESOURCEID_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_CALLTOACTIONRESOURCEID_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_HEADLINE_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_HEADLINE_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_CTAVARIANT_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_CTAVARIANT_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_CTASIZE_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_CTASIZE_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_BACKGROUNDCOLOR_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_BACKGROUNDCOLOR_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_BACKGROUNDCOLORACTIVE_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_BACKGROUNDCOLORACTIVE_PROP)?.toString())
    map.putString(OUGoogleAdV2.CUSTOMNATIVE_TEXTCOLOR_PROP, getText(OUGoogleAdV2.CUSTOMNATIVE_TEXTCOLOR_PROP)?.toString())

    // Every entry is written for every accepted ad, so callers can rely on the full key set being
    // present.
    return map
}
