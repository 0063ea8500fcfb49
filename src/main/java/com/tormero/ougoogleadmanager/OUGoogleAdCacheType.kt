/*
 * Says which of the cache's two maps holds an entry.
 */
package com.tormero.ougoogleadmanager

enum class OUGoogleAdCacheType {
    Floating,
    AdId
}
