/*
 * Pins a copy of the section header for the topmost visible RecyclerView item inside a separate
 * container view instead of painting it on the canvas. On each draw pass, onDrawOver takes the
 * first child's adapter position and asks the listener, walking backwards, for the nearest header
 * position. It creates, binds and measures a new holder only when that position or its layout id
 * changes. The cached pair in currentHeader and the container's single child are kept in step, and
 * clearCurrentHeader empties both. When the next header reaches the pinned header's bottom edge,
 * translationY pushes the pinned view up.
 */
package com.tormero.android.views

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tormero.android.search.adapter.viewholders.SearchResultStickyHeaderViewHolder

class StickyHeaderItemDecoration(
        private val headerContainer: ViewGroup,
        private val stickyHeaderListener: StickyHeaderListener)
    : RecyclerView.ItemDecoration() {

    interface StickyHeaderListener {

        fun isHeader(itemPosition: Int): Boolean

        fun getHeaderLayoutId(headerPosition: Int): Int

        fun createStickyHeaderViewHolder(parent: RecyclerView, layoutResId: Int): SearchResultStickyHeaderViewHolder

        fun bindStickyHeaderViewHolder(holder: SearchResultStickyHeaderViewHolder, headerPosition: Int)
    }

    private var currentHeader: Pair<Int, SearchResultStickyHeaderViewHolder>? = null

    /**
     * Runs after the items are drawn each frame; it paints nothing itself and only swaps the
     * container's view and sets its translation. If no child spans the contact point, the previous
     * translation is left as it was.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child that is being removed or animated can report NO_POSITION; the pinned header is
        // then dropped.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            clearCurrentHeader()
            return
        }

        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return

        // The header is laid out at (0,0) and bottom ignores translationY, so the contact point
        // equals the header's measured height.
        val childInContact = getChildInContact(parent, headerView.bottom)

        if (childInContact != null) {
            // header that we are going to show in cases where 2 or more headers are show one after the other
            val nextHeaderPosition = parent.getChildAdapterPosition(childInContact)

            // Example: header height 48 and next header top 30 give translationY = 30 - 48 = -18,
            // sliding the pinned header 18px up.
            if (stickyHeaderListener.isHeader(nextHeaderPosition)) {
                moveHeader(headerView, childInContact)
                return
            }
            // the child in contact is not a header, so keep the header in place
            drawHeader(headerView)
        }
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val headerPosition = getHeaderPositionForItem(itemPosition)
        var retValue: View? = null
        if (headerPosition == RecyclerView.NO_POSITION) {
            clearCurrentHeader()
            return retValue
        }

        val layoutResId = stickyHeaderListener.getHeaderLayoutId(headerPosition)

        // A cached holder is reused only if both its adapter position and its layout id still
        // match.
        if (currentHeader == null
                || currentHeader!!.first != headerPosition
                || currentHeader!!.second.layoutResId != layoutResId) {
            // we could be smarter bc we only really need to rebind the current viewholder
            // rather than calling onCreate and then bind if it's a different position or layoutId
            val newHeader = stickyHeaderListener.createStickyHeaderViewHolder(parent, layoutResId)
            stickyHeaderListener.bindStickyHeaderViewHolder(newHeader, headerPosition)
            // A freshly created view has zero size until measured, and its height is needed for
            // the contact point and moveHeader.
            fixLayoutSize(parent, newHeader.itemView)
            setCurrentHeader(newHeader, headerPosition)
        }
        // Re-attaches the cached view when the container holds something else.
        addItemViewToHeaderContainer(currentHeader?.second?.itemView)
        // this is the viewholder that is curently set, so just return its itemView
        if (currentHeader != null) {
            retValue = currentHeader!!.second.itemView
        }
        return retValue
    }


    private fun drawHeader(headerView: View) {
        headerView.translationY = 0f
    }

    private fun moveHeader(currentHeaderView: View, nextHeaderView: View) {
        val nextHeaderTop = nextHeaderView.top - currentHeaderView.height

        currentHeaderView.translationY = nextHeaderTop.toFloat()
    }

    /**
     * Returns the first child whose decorated bounds, including margins and decoration insets,
     * span the contact point, with the top inclusive and the bottom exclusive. Example: with
     * contact point 48, bounds 40..90 match, while bounds 0..48 do not.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val bounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (bounds.bottom > contactPoint) {
                if (bounds.top <= contactPoint) {
                    // This child overlaps the contactPoint
                    childInContact = child
                    break
                }
            }
        }
        return childInContact
    }

    /**
     * Public; resets both the cache and the container, so the next draw pass creates and binds a
     * fresh holder.
     */
    fun clearCurrentHeader() {
        currentHeader = null
        if (headerContainer.childCount > 0)
            headerContainer.removeAllViews()
    }


    private fun setCurrentHeader(viewholder: SearchResultStickyHeaderViewHolder, position: Int) {
        currentHeader = position to viewholder
        addItemViewToHeaderContainer(viewholder.itemView)
    }

    private fun addItemViewToHeaderContainer(headerView: View?) {
        // Skips the remove-and-add when the view is already the container's first child, to avoid
        // relayout on every frame.
        if (headerView != null && (headerContainer.getChildAt(0) == headerView)) {
            return
        }
        headerContainer.removeAllViews()
        headerContainer.addView(headerView)
    }

    /**
     * The width is the RecyclerView width minus its horizontal padding when the header's layout
     * params ask for MATCH_PARENT. The height is unbounded, so the header takes its wrap-content
     * height.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {

        // Specs for parent (RecyclerView)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // Specs for children (headers)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        // measure and lay out the header using its own layout params
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

    }

    /**
     * map is eager, so isHeader is called for every position from itemPosition down to 0 before
     * the first match is picked. Example: with headers at 0 and 5, item 7 checks 7, 6, 5, 4, 3, 2,
     * 1 and 0, then returns 5. With no header at all, it returns NO_POSITION.
     */
    private fun getHeaderPositionForItem(itemPosition: Int): Int {
        return (itemPosition downTo 0)
                .map { stickyHeaderListener.isHeader(it) to it }
                .firstOrNull { isHeader -> isHeader.first }
                ?.second
                ?: RecyclerView.NO_POSITION
    }
}
