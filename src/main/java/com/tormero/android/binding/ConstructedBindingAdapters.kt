/*
 * Holds data binding adapters that need injected objects, so data binding reaches them through
 * this DataBindingComponent instance rather than statically. Image binding turns bit-flag
 * transform modes into a Picasso request. Status binding drives progress and error dialogs through
 * the optional GenericDialogDisplayer under one shared key. RecyclerView binding creates or reuses
 * a BindableRecyclerViewAdapter and pushes headers, items, pagination and a status footer into it
 * on every call.
 */
package com.tormero.android.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tormero.R
import com.tormero.android.adapters.BindableRecyclerViewAdapter
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DialogInfo
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.binding.boundobjects.LoadingInfo
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.utils.CircleWithWhiteBorderTransform
import com.tormero.android.utils.DeveloperUtil
import com.tormero.android.utils.GenericDialogDisplayer
import com.tormero.android.utils.RoundedCornersTransform
import com.dalrevo.android.utils.LogHelper
import com.squareup.picasso.Picasso

/**
 * A class that holds all the constructor based data binding adapters
 */
class ConstructedBindingAdapters(val picasso: Picasso,
                                 val eventRouter: EventRouter? = null,
                                 val genericDialogDisplayer: GenericDialogDisplayer? = null
) : DataBindingComponent {

    /**
     * Bit flags for the transform attribute that can be OR-ed together, e.g. 5 (CIRCLE or
     * CENTER_CROP) requests a circle border and a center crop.
     */
    companion object TransformMode {
        @JvmStatic
        val CIRCLE = 0x0001L
        @JvmStatic
        val FIT = 0x0002L
        @JvmStatic
        val CENTER_CROP = 0x0004L
        @JvmStatic
        val ROUNDED_CORNERS = 0x0008L
    }

    @BindingAdapter(value = ["android:src", "transform", "placeholder", "errorDrawable"],
            requireAll = false)
    /**
     * Every attribute is optional, so each argument may be null. A null or empty url never reaches
     * Picasso: the placeholder is shown, or the image is cleared when there is no placeholder.
     */
    fun loadImageUri(view: ImageView, url: String?, transformMode: Long?, placeholder: Drawable?,
                     errorDrawable: Drawable?) {
        if (url.isNullOrEmpty()) {
            if (placeholder != null) {
                view.setImageDrawable(placeholder)
            } else {
                view.setImageDrawable(null)
            }
        } else {
            val requestCreator = picasso.load(url)
            // Each flag is tested on its own by masking. Transformations are added in this order,
            // so when both are set the circle runs before the rounded corners.
            if (transformMode != null && transformMode and CIRCLE == CIRCLE) {
                requestCreator.transform(CircleWithWhiteBorderTransform(view.context))
            }
            if (transformMode != null && transformMode and ROUNDED_CORNERS == ROUNDED_CORNERS) {
                requestCreator.transform(RoundedCornersTransform())
            }
            if (transformMode != null && transformMode and FIT == FIT) {
                requestCreator.fit()
            }
            if (transformMode != null && transformMode and CENTER_CROP == CENTER_CROP) {
                requestCreator.centerCrop()
            }
            if (errorDrawable != null) {
                requestCreator.error(errorDrawable)
            }
            if (placeholder != null) {
                requestCreator.placeholder(placeholder)
            }
            // Placeholder and error drawables are registered before into(), which starts the load.
            requestCreator.into(view)
        }
    }

    @BindingAdapter(value = ["bindableViewData"])
    fun loadBindableViewData(bindableView: View,
                             bindableViewData: List<BindableViewData>?) {
        // Any View may carry bindableViewData, but only BindableView implementations accept it.
        // The unchecked cast assumes the list matches the view's type parameter.
        if (bindableView is BindableView<*>) {
            @Suppress("UNCHECKED_CAST")
            (bindableView as BindableView<BindableViewData>).setBindableViewData(bindableViewData,
                    picasso)
        } else {
            DeveloperUtil.Assert(false, "View must be of type BindableView<BindableViewData>")
        }
    }

    /**
     * Maps a status snapshot to dialogs. Every dialog call goes through the nullable displayer, so
     * without one nothing is shown.
     */
    @BindingAdapter(value = ["dialogBoundStatus"])
    fun displayDataStatusDialogs(view: View, status: DataStatusSnapshot?) {
        DeveloperUtil.Assert(genericDialogDisplayer != null, "GenericDialogDisplayer is null, but app:dialogBoundStatus is set.")
        // A null status acts as a reset and closes any progress dialog left open.
        if (status == null) {
            DeveloperUtil.Assert(false, "app:dialogBoundStatus is set, but the status is null.")
            genericDialogDisplayer?.dismissProgressDialog(BOUND_STATUS_DIALOG_KEY)
            return
        }
        // 0 and 2 dismiss the progress dialog, 1 shows it, 3 is a network error, 8 carries a DialogInfo
        when (status.dataState) {
            DataState.DIALOG_STATE -> {
                val dialogInfo = status.stateInfo
                // With no stateInfo, this state leaves the current dialogs untouched. Otherwise
                // the progress dialog is closed before the DialogInfo is shown.
                if (dialogInfo != null) {
                    genericDialogDisplayer?.dismissProgressDialog(BOUND_STATUS_DIALOG_KEY)
                    if (dialogInfo is DialogInfo)
                        genericDialogDisplayer?.showBoundDialogInfo(dialogInfo)
                    else
                        DeveloperUtil.Assert(false, "Status is DIALOG_STATE, but there is no available DialogInfo object.")
                }
            }
            DataState.NONE -> {
                genericDialogDisplayer?.dismissProgressDialog(BOUND_STATUS_DIALOG_KEY)
            }
            DataState.LOADING -> {
                val statusInfo = status.stateInfo
                val message: String
                // Message fallback: a string resource id in loadingMessage wins, then
                // loadingMessageString, then please_wait. For example, a LoadingInfo with only a
                // string set shows that string.
                if (statusInfo is LoadingInfo) {
                    message = statusInfo.loadingMessage?.let { view.context.getString(it) } ?: statusInfo.loadingMessageString
                            ?: view.context.getString(R.string.please_wait)
                } else {
                    message = view.context.getString(R.string.please_wait)
                }
                // Showing under the same key that the dismiss calls use lets a later READY or NONE
                // close this exact dialog.
                genericDialogDisplayer?.showProgressDialog(BOUND_STATUS_DIALOG_KEY, message)
            }
            DataState.READY -> {
                genericDialogDisplayer?.dismissProgressDialog(BOUND_STATUS_DIALOG_KEY)
            }
            DataState.NETWORK_ERROR -> {
                displayErrorDialog(status, R.string.network_error_title,
                        R.string.network_error_message)
            }
            else -> {
                // Every remaining state, such as client, server, invalid-state or unexpected
                // errors, gets the generic error strings.
                displayErrorDialog(status, R.string.generic_error_title,
                        R.string.network_generic_error_message)
            }
        }
    }

    /**
     * Shows at most one error dialog at a time: the progress dialog is closed first, and if an
     * error dialog is already up, the new error is only logged.
     */
    private fun displayErrorDialog(status: DataStatusSnapshot,
                                   defaultErrorTitleId: Int,
                                   defaultErrorMessageId: Int) {
        genericDialogDisplayer?.dismissProgressDialog(BOUND_STATUS_DIALOG_KEY)
        if (genericDialogDisplayer?.isDisplayingErrorDialog() == true) {
            LogHelper.e(javaClass, Exception(
                    "Attempting to show multiple error dialogs at the same time."))
        } else {
            // The stateInfo type picks the dialog. An ErrorResponseWrapper uses the default
            // message id as a fallback, a BasicError is shown as-is, and anything else, including
            // null, gets the default title and message.
            when (val statusInfo = status.stateInfo) {
                is ErrorResponseWrapper ->
                    genericDialogDisplayer?.showErrorResponseWrapper(statusInfo,
                            defaultErrorMessageId)
                is BasicError ->
                    genericDialogDisplayer?.showBasicError(statusInfo)
                else ->
                    genericDialogDisplayer?.showAppStyleError(defaultErrorTitleId,
                            defaultErrorMessageId)
            }
        }
    }


    @BindingAdapter(value = ["data", "status", "headers", "header", "onNewPageListener",
        "paginationThreshold", "swipeRefreshLayout", "animationsSupported"], requireAll = false)
    /**
     * requireAll is false, so unset attributes arrive as null; a null or false animationsSupported
     * both disable item animations. Headers, items, state and footer are reset from the arguments
     * on every call.
     */
    fun setRecyclerViewProperties(recyclerView: RecyclerView, items: List<BindableData>?,
                                  status: DataStatusSnapshot?, headers: List<BindableData>?,
                                  header: BindableData?,
                                  onNewPageListener: (() -> Unit)?, paginationThreshold: Int?,
                                  swipeRefreshLayout: SwipeRefreshLayout?, itemAnimator: Boolean? = false) {
        // This only asserts; execution continues without a layout manager.
        if (recyclerView.layoutManager == null) {
            DeveloperUtil.Assert(false, "RecyclerView layout manager needs to be set in XML")
        }
        val adapter: BindableRecyclerViewAdapter
        // The first binding creates and installs the adapter, passing this component, and later
        // bindings reuse it. Item animations are cleared in both cases unless they are enabled.
        if (recyclerView.adapter == null) {
            adapter = BindableRecyclerViewAdapter(this)
            recyclerView.adapter = adapter
            if (itemAnimator != true) {
                recyclerView.itemAnimator = null
            }
        } else if (recyclerView.adapter is BindableRecyclerViewAdapter) {
            if (itemAnimator != true) {
                recyclerView.itemAnimator = null
            }
            adapter = recyclerView.adapter as BindableRecyclerViewAdapter
        } else {
            // A foreign adapter is left alone, and nothing else is bound.
            DeveloperUtil.Assert(false, "RecyclerView Adapter is not an instance of BindableRecyclerViewAdapter")
            return
        }
        // The listener is reassigned only when a different lambda instance arrives.
        if (adapter.paginationListener != onNewPageListener) {
            adapter.paginationListener = onNewPageListener
        }
        // A null threshold keeps whatever value the adapter already has.
        if (paginationThreshold != null) {
            adapter.paginationThreshold = paginationThreshold
        }
        // Clearing the footer first drops a stale loading or error row; the when below adds one
        // back only for loading and error states.
        adapter.setStatusFooterElement(null)
        val allHeaders = mutableListOf<BindableData>()
        // The single header always comes before the list, e.g. header A with headers [B, C] gives
        // [A, B, C].
        header?.let(allHeaders::add)
        headers?.let(allHeaders::addAll)
        adapter.setHeaders(allHeaders)
        adapter.setItems(items)
        adapter.state = status?.dataState
        // NONE, READY, DIALOG_STATE and a null status match no branch, so the list shows no
        // footer.
        when (status?.dataState) {
            // status is non-null here because its dataState matched. The footer spinner is skipped
            // while the SwipeRefreshLayout is refreshing, so only one loading indicator shows.
            DataState.LOADING -> if (!(swipeRefreshLayout?.isRefreshing == true)) adapter.showLoadingIndicator(status!!.stateInfo)
            DataState.NETWORK_ERROR -> adapter.showErrorState(status!!.stateInfo, R.string.network_error_title,
                    R.string.network_error_message, recyclerView.context)
            DataState.INVALID_STATE_ERROR, DataState.CLIENT_ERROR, DataState.SERVER_ERROR, DataState.UNEXPECTED_ERROR -> adapter.showErrorState(status!!.stateInfo, R.string.generic_error_title,
                    R.string.network_generic_error_message, recyclerView.context)
        }
    }

    /**
     * Data binding asks the component for the object that holds the instance adapters; returning
     * this lets the class serve as both.
     */
    override fun getConstructedBindingAdapters(): ConstructedBindingAdapters {
        return this
    }
}
