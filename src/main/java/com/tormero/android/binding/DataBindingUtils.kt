/*
 * Static helpers for binding expressions; each one treats null input as empty or absent.
 */
package com.tormero.android.binding

import android.view.View
import com.tormero.android.binding.boundobjects.ConfigurableAction
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot

object DataBindingUtils {
    @JvmStatic
    fun addAllAndReturn(vararg lists: MutableList<ConfigurableAction>?): MutableList<ConfigurableAction> {
        val combined = mutableListOf<ConfigurableAction>()
        lists.forEach { list ->
            list?.let(combined::addAll)
        }
        return combined
    }

    @JvmStatic
    fun prioritizeStates(vararg snapshots: DataStatusSnapshot?): DataStatusSnapshot? {
        snapshots.forEach { status ->
            if (status?.dataState != null && status.dataState != DataState.NONE && status.dataState != DataState.READY) {
                return status
            }
        }
        return if (snapshots.isEmpty()) null else snapshots[0]
    }

    @JvmStatic
    fun convertToVisibility(visibleWhen: Boolean?): Int {
        return when (visibleWhen == true) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    @JvmStatic
    fun sizeOrDefault(input: List<*>?): Int = input?.size ?: 0

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
