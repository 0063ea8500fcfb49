/*
 * Small helpers for binding code: a Boolean? conditional runner in receiver and argument form, and
 * a mapper that pushes an identity attribute's text, colour and drawables into LiveData holders.
 */
package com.tormero.android.binding.extensions

import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.tormero.android.utils.IdentityAttributeType
import com.tormero.android.utils.ResourceProvider

/**
 * Runs block only when the receiver is exactly true; null and false both skip it and return false,
 * so the result can be chained or tested.
 */
inline fun Boolean?.ifTrue(block: () -> Unit): Boolean {
    if (true == this) {
        block()
    }
    return true == this
}

/**
 * The same check written with the condition as an argument.
 */
@JvmName("ifTrueCondition")
inline fun ifTrue(condition: Boolean?, block: () -> Unit): Boolean = condition.ifTrue(block)


fun IdentityAttributeType?.applyToLiveData(identityText: MutableLiveData<String?>,
                    identityTextColor: MutableLiveData<Int?>,
                    identityDrawable: MutableLiveData<Drawable?>,
                    userIdentityIconDrawable: MutableLiveData<Drawable?>,
                    identityBackground: MutableLiveData<Drawable?>,
                    resourceProvider: ResourceProvider) {
    // UNKNOWN is treated like null: both fall through to the run branch, which clears all five
    // holders so a view bound earlier does not keep stale identity values.
    this?.takeIf {
        it != IdentityAttributeType.UNKNOWN
    }?.let {
        // Setting value directly must happen on the main thread; each field is resolved through
        // resourceProvider from the matching resource id on the type.
        identityText.value = resourceProvider.getString(it.stringTextResource)
        identityTextColor.value = resourceProvider.getColor(it.textColorResource)
        identityDrawable.value = resourceProvider.getDrawable(it.iconRes)
        userIdentityIconDrawable.value = resourceProvider.getDrawable(it.wholeIcon)
        identityBackground.value = resourceProvider.getDrawable(it.backgroundRes)
    } ?: run {
        identityText.value = null
        identityTextColor.value = null
        identityDrawable.value = null
        userIdentityIconDrawable.value = null
        identityBackground.value = null
    }
}
