/*
 * Row model contract: layout resource, width flag, optional lifecycle hooks and equality checks.
 */
package com.tormero.android.adapters.bindabledata

interface BindableData {
    val bindableXml: Int
    open val isFullWidth: Boolean get() = false

    fun onDataLoaded(position: Int) {}

    fun onViewAttached() {}

    fun onViewWillDisappear() {}

    /**
     * Default identity and content checks both compare toString output.
     */
    fun isSameItem(data: BindableData): Boolean {
        return this.toString() == data.toString()
    }

    fun isSameContent(data: BindableData): Boolean {
        return this.toString() == data.toString()
    }
}
