/*
 * Pairs a click identifier with the clicked native ad asset key.
 */
package com.tormero.ougoogleadcomponent

data class OUGoogleAdCustomNativeClickEvent(
    val clickId: String,
    val assetKey: String
)
