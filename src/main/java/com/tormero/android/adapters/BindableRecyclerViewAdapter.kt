/*
 * Drives a RecyclerView from one flattened sequence of headers, then results, then at most one
 * status footer. Each element is a BindableData whose bindableXml serves both as view type and as
 * the layout inflated through data binding. Every setter snapshots the sequence with
 * createResultsList, changes the backing state, and lets DiffUtil dispatch only the changes.
 * Binding a row near the last result calls paginationListener unless state is LOADING. The error
 * and loading methods swap the footer, and bound items get attach and recycle callbacks.
 */
package com.tormero.android.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.FullscreenErrorBindableData
import com.tormero.android.adapters.bindabledata.InlineErrorBindableData
import com.tormero.android.adapters.bindabledata.LoadingBindableData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStateInfo
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper

/**
 * Generic RecyclerView adapter that loads data via an internal list
 * to be used with Android Data Binding library.
 */
open class BindableRecyclerViewAdapter(private val bindingComponent: DataBindingComponent?)
    : RecyclerView.Adapter<BindableRecyclerViewAdapter.BindableViewHolder>() {
    /**
     * Invoked on every qualifying bind, so it can fire repeatedly while state is anything other
     * than DataState.LOADING.
     */
    var paginationListener: (() -> Unit)? = null
    /**
     * Single loading or error row, always placed after all headers and results.
     */
    private var stateFooter: BindableData? = null
    internal var headers: MutableList<BindableData>
    internal var results: MutableList<BindableData>
    /**
     * Rows before the last result that trigger pagination; the distance is measured to the last
     * result, not to the footer.
     */
    var paginationThreshold = 25
    /**
     * Compared only against DataState.LOADING; null is treated as not loading.
     */
    var state: Int? = DataState.READY

    init {
        headers = ArrayList()
        results = ArrayList()
    }

    /**
     * Represents that there is no item. This can be called for position that is out of bounds.
     */
    override fun getItemViewType(position: Int): Int {
        // The bindableXml layout id itself is the view type, which onCreateViewHolder inflates
        // directly.
        return getDataForPosition(position)?.bindableXml ?: -1
    }

    /**
     * Positions map in order headers, results, footer: with 2 headers, 3 results and a footer, 0–1
     * are headers, 2–4 are results[0..2], 5 is the footer and 6 or more gives null.
     */
    private fun getDataForPosition(position: Int): BindableData? {
        return when {
            position < headers.size -> headers[position]
            position < headers.size + results.size -> results[position - headers.size]
            position < headers.size + results.size + footerSize() -> stateFooter
            else -> {
                null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // Represents an illegal bindable ID
        if (viewType == -1) {
            throw NotImplementedError("BindableViewHolder attempted to inflate without bindable element")
        }

        // viewType is the layout id from getItemViewType; a layout without a data binding root
        // makes inflate return null, and this throws.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
                viewType, parent, false, bindingComponent) ?:
                throw NotImplementedError("Using a view with no bindable elements.")
        return BindableViewHolder(binding, binding.root)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        // getItemCount counts the same three parts as getDataForPosition, so every position
        // RecyclerView binds resolves to an item.
        val data = getDataForPosition(position)!!

        holder.bind(data)
        data.onDataLoaded(position)

        // Distance from the last result: with 1 header, 40 results and threshold 25, position 15
        // gives 40+1-15-1 = 25 and triggers. The footer at position 41 gives -1, which the >= 0
        // check excludes.
        val itemsFromEnd = results.size + headers.size - position - 1

        // State 1 means a load is already in progress
        if (itemsFromEnd <= paginationThreshold && results.isNotEmpty() &&
                itemsFromEnd >= 0 && (state == null || state != DataState.LOADING)) {
            paginationListener?.invoke()
        }
    }

    override fun onViewAttachedToWindow(holder: BindableViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Attach and recycle are forwarded to whichever item was last bound into this holder, so
        // each item gets paired visibility callbacks.
        holder.latestBoundObject?.onViewAttached()
    }

    override fun onViewRecycled(holder: BindableViewHolder) {
        super.onViewRecycled(holder)

        holder.latestBoundObject?.onViewWillDisappear()
    }

    override fun getItemCount(): Int {
        return headers.size + results.size + footerSize()
    }

    fun setHeaders(newHeaders: List<BindableData>?) {
        // The old snapshot must be taken before headers is cleared, because createResultsList
        // reads the live fields.
        val oldResults = createResultsList()
        headers.clear()
        if (newHeaders != null && !newHeaders.isEmpty()) {
            headers.addAll(newHeaders)
        }

        val diffResult = DiffUtil.calculateDiff(BindableDataDiffCallback(oldResults, createResultsList()))

        diffResult.dispatchUpdatesTo(this)
    }

    fun setItems(items: List<BindableData>?) {
        val newResults = ArrayList<BindableData>()

        if (items != null && !items.isEmpty()) {
            newResults.addAll(items)
        }

        // Both snapshots are built while results still holds the old list, so the old snapshot is
        // accurate.
        val oldResults = createResultsList()
        val newTotalResults = createResultsList(results = newResults)

        val diffResult = DiffUtil.calculateDiff(BindableDataDiffCallback(oldResults, newTotalResults))

        // results is swapped in before dispatch so that the notifications agree with getItemCount.
        this.results = newResults
        diffResult.dispatchUpdatesTo(this)
    }

    fun showLoadingIndicator(stateInfo: DataStateInfo?) {
        setStatusFooterElement(LoadingBindableData())
    }

    fun showErrorState(error: DataStateInfo?, errorTitle: Int, errorMessage: Int, context: Context) {

        var errorTitleString: String? = null
        var errorMessageString: String? = null
        var errorAction: (() -> Unit)? = null

        // Text comes from the error when possible: BasicError resolves resource ids, preferring
        // errorMessage over altErrorMessage, and ErrorResponseWrapper reads its errorResponse.
        // Anything still null falls back to the errorTitle and errorMessage resource arguments.
        when (error) {
            is BasicError ->  {
                errorTitleString = context.getString(error.errorTitle)
                errorMessageString = error.errorMessage?.let { context.getString(it) }
                        ?: error.altErrorMessage
                errorAction = error.retryAction
            }
            is ErrorResponseWrapper -> {
                errorTitleString = error.errorResponse?.errorTitle
                errorMessageString = error.errorResponse?.errorDescription
                errorAction = error.retryAction
            }
            else -> {}
        }

        errorTitleString = errorTitleString ?: context.getString(errorTitle)
        errorMessageString = errorMessageString ?: context.getString(errorMessage)

        // With no results the error fills the screen and carries the retry action; otherwise an
        // inline error without a retry follows the existing results.
        if (results.isEmpty()) {
            setStatusFooterElement(FullscreenErrorBindableData(errorTitleString, errorMessageString, errorAction))
        } else {
            setStatusFooterElement(InlineErrorBindableData(errorTitleString, errorMessageString))
        }
    }

    /**
     * Passing null removes the footer, which DiffUtil reports as one removal at the end.
     */
    fun setStatusFooterElement(newFooter: BindableData?) {
        val oldResults = createResultsList()
        stateFooter = newFooter
        val diffResult = DiffUtil.calculateDiff(BindableDataDiffCallback(oldResults, createResultsList()))

        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * The defaults read the live fields, so a call with no arguments snapshots the current state
     * in getDataForPosition order, keeping diff positions equal to adapter positions.
     */
    fun createResultsList(headers: List<BindableData>? = this.headers,
                          results: List<BindableData>? = this.results,
                          footer: BindableData? = stateFooter): ArrayList<BindableData> {
        val allResults = ArrayList<BindableData>()

        if (headers != null) {
            allResults.addAll(headers)
        }
        if (results != null) {
            allResults.addAll(results)
        }
        if (footer != null) {
            allResults.add(footer)
        }

        return allResults
    }

    private fun footerSize(): Int {
        return  if (stateFooter != null) { 1 } else { 0 }
    }

    /**
     * inflatedView is binding.root as passed by onCreateViewHolder, and it is the view that
     * receives full-span layout params.
     */
    class BindableViewHolder(val binding: ViewDataBinding, private val inflatedView: View) :
            RecyclerView.ViewHolder(binding.root) {
        var latestBoundObject: BindableData? = null

        fun bind(bindableData: BindableData) {
            latestBoundObject = bindableData

            // Full-width items span every column of a StaggeredGridLayoutManager; other items keep
            // whatever layout params the view already has.
            if (bindableData.isFullWidth) {
                val layoutParams = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.isFullSpan = true
                inflatedView.layoutParams = layoutParams
            }

            // Generated binding variable id of the bound object
            binding.setVariable(8, bindableData)
            // Binds at once rather than on the next frame, so the row holds its content before
            // RecyclerView measures it.
            binding.executePendingBindings()
        }
    }
}
