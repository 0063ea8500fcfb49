/*
 * Bindable avatar data: a default-avatar flag plus optional initial and avatar strings.
 */
package com.tormero.android.binding

data class EngagedBuyerBindableViewData(val useDefaultAvatar: Boolean,
                                        val initial: String?,
                                        val avatar: String?
) : BindableViewData
