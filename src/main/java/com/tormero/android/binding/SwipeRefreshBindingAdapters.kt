/*
 * Binding adapters that wire pull-to-refresh callbacks and keep the swipe spinner in step with a
 * separate screen progress bar, driven by a data status snapshot.
 */
package com.tormero.android.binding

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tormero.R
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.views.TormeRoProgressBar

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.configureSwipeToRefresh(refreshListener: (() -> Unit)?) {
    setColorSchemeResources(R.color.green)
    setOnRefreshListener {
        refreshListener?.invoke()
    }
}

@BindingAdapter("state", "screenProgressView", requireAll = false)
fun SwipeRefreshLayout.bindSwipeToRefreshProgress(state: DataStatusSnapshot?, screenProgressBar: TormeRoProgressBar?) {

    val dataIsLoading = state?.dataState == DataState.LOADING

    when {
        // A null state counts as not loading, so it also stops a running swipe spinner.
        isRefreshing && !dataIsLoading -> isRefreshing = false
    }

    screenProgressBar?.run {
        when {
            // This reads isRefreshing after the reset above, so a load started by a swipe shows
            // only the swipe spinner, and the screen bar appears only for other loads.
            isRefreshing || !dataIsLoading -> hideProgress()
            else -> showProgress()
        }
    }
}
