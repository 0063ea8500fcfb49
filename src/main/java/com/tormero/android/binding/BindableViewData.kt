package com.tormero.android.binding

/**
 * Placeholder interface for data classes that can be bound to a BindableView
 */
interface BindableViewData
