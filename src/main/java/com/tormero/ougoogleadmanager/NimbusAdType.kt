/*
 * Lists two ad formats as enum constants: banner and interstitial.
 */
package com.tormero.ougoogleadmanager

enum class NimbusAdType {
    BANNER,
    INTERSTITIAL
}
