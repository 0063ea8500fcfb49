/*
 * Contract for forms whose submit call reports whether validation passed.
 */
package com.tormero.android.binding

interface FormViewModel {

    fun submitIfValid() : Boolean
}
