/*
 * Shared key under which bound-status progress dialogs are shown and dismissed.
 */
@file:JvmName("ConstructedBindingAdaptersKt")

package com.tormero.android.binding

const val BOUND_STATUS_DIALOG_KEY = "boundDialogKey"
