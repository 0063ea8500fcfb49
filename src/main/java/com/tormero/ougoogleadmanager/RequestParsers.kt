/*
 * Turns React Native request maps into Google Mobile Ads request settings: ad-manager targeting,
 * ad sizes, format ids and dynamic-height search ad options. Each builder extension changes and
 * returns its receiver so calls can chain, and parseAdSizes reuses parseAdSize for each entry of
 * an array.
 */
package com.tormero.ougoogleadmanager

import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.search.DynamicHeightSearchAdRequest
import com.tormero.ougoogleadmanager.models.OUGoogleAdManagerParseException

fun AdManagerAdRequest.Builder.parseMap(readableMap: ReadableMap): AdManagerAdRequest.Builder {
    // Parse neighbouring content URLs
    val neighboringContentUrls = readableMap.getArray("neighboringContentUrls")
    // A non-empty neighboringContentUrls array takes precedence, and contentUrl is read only when
    // that array is missing or empty.
    if ((neighboringContentUrls?.size() ?: 0) > 0) {
        val urlsList = mutableListOf<String?>()
        // Null entries are kept in the list as given.
        for (i in 0 until neighboringContentUrls!!.size()) {
            urlsList.add(neighboringContentUrls.getString(i))
        }
        setNeighboringContentUrls(urlsList)
    } else {
        readableMap.getString("contentUrl")?.let {
            setContentUrl(it)
        }
    }

    // Parse custom targeting keys/values
    readableMap.getMap("customTargeting")?.let { targetingMap ->
        val readableMapKeySetIterator = targetingMap.entryIterator
        while (readableMapKeySetIterator.hasNext()) {
            val entry = readableMapKeySetIterator.next()
            val value = entry.value
            // Only string values become targeting; numbers, booleans, arrays and nested maps are
            // skipped without notice.
            if (value is String) {
                addCustomTargeting(entry.key, value)
            }
        }
    }

    readableMap.getString("publisherProvidedID")?.let {
        setPublisherProvidedId(it)
    }

    return this
}

/**
 * Returns null when there is no width. Without a height, maxHeight gives a fixed size, or else an
 * anchored adaptive banner for that width is used. With a height, a known predefinedType wins over
 * width and height: width 320, height 50 and "GADAdSizeFluid" yield FLUID.
 */
fun parseAdSize(context: ReactContext, readableMap: ReadableMap): AdSize? {
    (if (readableMap.hasKey("width")) readableMap.getInt("width") else null)?.let { width ->
        val height = if (readableMap.hasKey("height")) readableMap.getInt("height") else null
        val maxHeight = if (readableMap.hasKey("maxHeight")) readableMap.getInt("maxHeight") else null
        if (height == null) {
            if (maxHeight != null) {
                return AdSize(width, maxHeight)
            }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width)
        }
        val predefinedType = if (readableMap.hasKey("predefinedType")) readableMap.getString("predefinedType") else null
        if (predefinedType != null) {
            when (predefinedType) {
                "GADAdSizeBanner" -> {
                    return AdSize.BANNER
                }
                "GADAdSizeFluid" -> {
                    return AdSize.FLUID
                }
                "GADAdSizeMediumRectangle" -> {
                    return AdSize.MEDIUM_RECTANGLE
                }
            }
        }
        return AdSize(width, height)
    }

    return null
}

fun parseAdSizes(context: ReactContext, readableMap: ReadableMap): Array<AdSize?>? {
    val validAdSizes = mutableListOf<AdSize?>()
    val adSizesArray: ReadableArray? = readableMap.getArray("validAdSizes")
    // A missing or empty array yields null rather than an empty array, and entries without a width
    // are dropped.
    if (adSizesArray != null && adSizesArray.size() != 0) {
        for (i in 0 until adSizesArray.size()) {
            val adSize = parseAdSize(context, adSizesArray.getMap(i))
            adSize?.let {
                validAdSizes.add(it)
            }
        }

        return validAdSizes.toTypedArray()
    }

    return null
}

fun parseFormatIds(readableMap: ReadableMap): Array<String?> {
    val formatIds = mutableListOf<String?>()
    // A missing array yields an empty array.
    val formatIdsArray = readableMap.getArray("formatIds")?: return formatIds.toTypedArray()

    for (i in 0 until formatIdsArray.size()){
        formatIds.add(formatIdsArray.getString(i))
    }

    return formatIds.toTypedArray()
}

@Throws(OUGoogleAdManagerParseException::class)
fun DynamicHeightSearchAdRequest.Builder.parseMap(readableMap: ReadableMap): DynamicHeightSearchAdRequest.Builder {
    // All three strings are required, and any missing one throws the same message.
    val query = readableMap.getString("query") ?: throw OUGoogleAdManagerParseException("Unable to parse DynamicHeightSearchRequest")
    val templateId = readableMap.getString("templateId") ?: throw OUGoogleAdManagerParseException("Unable to parse DynamicHeightSearchRequest")
    val channel = readableMap.getString("channel") ?: throw OUGoogleAdManagerParseException("Unable to parse DynamicHeightSearchRequest")

    // Width, ad type, style and safety options are the same for every request; only query,
    // channel, templateId and an optional page come from the map.
    setCssWidth(0)
    setAdvancedOptionValue("csa_adType", "plas")
    // play-services-ads 19 has no setStyleId: the style goes as the "styleId" option it sets.
    setAdvancedOptionValue("styleId", templateId)
    setAdvancedOptionValue("adsafe", "high")
    setAdTest(OUGoogleAdManager.TEST_MODE)

    // adPage is applied only when present; otherwise no page is set here.
    if (readableMap.hasKey("adPage")) {
        setPage(readableMap.getInt("adPage"))
    }

    setQuery(query)
    setChannel(channel)
    setNumber(1)

    return this
}
