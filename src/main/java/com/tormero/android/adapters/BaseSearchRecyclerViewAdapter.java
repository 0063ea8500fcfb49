/*
 * Keeps a flat list of ElementWrapper rows for search results: an optional header at index 0, then
 * either result rows or one empty-state row, and optionally a trailing inline error row. Each
 * row's layoutId doubles as its view type. onCreateViewHolder compares it with the header, empty
 * and inline-error layouts to pick a subclass factory, and falls back to createElementViewHolder
 * for results. setItems, appendItems, clear and updateEmptyState rebuild the rows that follow the
 * header, while resultCounts tallies results per runtime class. Subclasses supply the holders and
 * wrappers and are told of every insertion through onElementAdded.
 */
package com.tormero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.adapters.viewholders.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseSearchRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<T>>> {

    /**
     * One row: its value, its index in the result set and the layout it renders with; the header
     * wrapper built in this class uses Integer.MIN_VALUE as the index.
     */
    public static class ElementWrapper<T> {
        private T value;
        private int resultSetPosition;
        private int layoutId;

        public ElementWrapper(T value, int resultSetPosition, int layoutId) {
            this.value = value;
            this.resultSetPosition = resultSetPosition;
            this.layoutId = layoutId;
        }

        public final T getValue() {
            return value;
        }

        public final int getResultSetPosition() {
            return resultSetPosition;
        }

        public final int getLayoutId() {
            return layoutId;
        }

        /**
         * Two rows match when both the result index and the layout match; the value is not
         * compared.
         */
        public boolean sameIdentifier(ElementWrapper<T> other) {
            return resultSetPosition == other.resultSetPosition &&
                    layoutId == other.getLayoutId();
        }

        /**
         * Checks the same two fields as sameIdentifier; the value is not compared.
         */
        public boolean sameContents(ElementWrapper<T> other) {
            return resultSetPosition == other.resultSetPosition &&
                    layoutId == other.getLayoutId();
        }
    }

    /**
     * Rows in display order. A LinkedList inserts and removes near the front without shifting the
     * rest, while get(index) walks the list.
     */
    protected List<ElementWrapper<T>> elements = new LinkedList<>();
    /**
     * Result counts per class, keyed by the hash of the class's toString; incrementResultCount
     * fills it and getResultTypeCount reads it.
     */
    private SparseArrayCompat<Integer> resultCounts = new SparseArrayCompat<>();

    /**
     * Layout ids of the special rows; 0 means that kind of row is not set.
     */
    private int headerLayout;
    private int emptyLayout;
    private int searchFeedInlineErrorViewLayout;

    protected BaseSearchRecyclerViewAdapter () {

    }

    public void setHeaderLayout(int headerLayout) {
        setHeaderLayout(headerLayout, null);
    }

    /**
     * Acts only when the layout changes. It then adds, replaces or removes the header at index 0
     * (passing 0 removes it) and redraws everything.
     */
    protected void setHeaderLayout(int headerLayout, T value) {
        int previousHeader = this.headerLayout;
        if(headerLayout != previousHeader) {
            this.headerLayout = headerLayout;

            // No rows yet, so the header becomes the only row.
            if(elements.size() == 0) {
                addElement(new ElementWrapper<T>(value, Integer.MIN_VALUE, headerLayout));
            } else if(elements.get(0).getLayoutId() != previousHeader) {
                addElement(0, new ElementWrapper<T>(value, Integer.MIN_VALUE, headerLayout));
            } else {
                // The old header sits at index 0; it is swapped for the new one, or dropped when
                // the new layout is 0.
                if(headerLayout != 0)
                    elements.set(0, new ElementWrapper<>(value, Integer.MIN_VALUE, headerLayout));
                else
                    elements.remove(0);
            }

            notifyDataSetChanged();
        }
    }

    public final void setEmptyLayout(int emptyLayout) {
        int oldLayout = this.emptyLayout;
        // Only a switch away from an earlier non-zero layout counts; setting the layout for the
        // first time does not rebuild.
        boolean changed = oldLayout != emptyLayout && oldLayout != 0;
        this.emptyLayout = emptyLayout;
        // A list that is already empty is rebuilt, so its empty row uses the new layout.
        if(changed && isEmpty()) {
            updateEmptyState();
        }
    }

    public final void setSearchInlineErrorViewLayout(int searchFeedInlineErrorViewLayout) {
        this.searchFeedInlineErrorViewLayout = searchFeedInlineErrorViewLayout;
    }

    // methods to override for the classes that extend to keep this functionality
    protected abstract BaseViewHolder<ElementWrapper<T>> createHeaderViewHolder(View view);
    protected abstract BaseViewHolder<ElementWrapper<T>> createEmptyViewHolder(View view);
    protected abstract BaseViewHolder<ElementWrapper<T>> createInlineErrorViewHolder(View view);
    protected abstract BaseViewHolder<ElementWrapper<T>> createElementViewHolder(int viewType, View view);

    @Override
    public final int getItemViewType(int position) {
        return elements.get(position).getLayoutId();
    }

    @Override
    public final BaseViewHolder<ElementWrapper<T>> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The header, empty and inline error layouts are checked in that order before falling back
        // to result holders.
        if(viewType == headerLayout)
            return createHeaderViewHolder(view);
        if(viewType == emptyLayout)
            return createEmptyViewHolder(view);
        if(viewType == searchFeedInlineErrorViewLayout)
            return createInlineErrorViewHolder(view);

        return createElementViewHolder(viewType, view);
    }

    /**
     * This method returns the position of the last result in the list, corrected for header/footer
     */
    public final int getLastResultPosition(){
        // Example with a header and a trailing error row: 12 rows give counter 11, which drops to
        // 10 for the error row and to 9 for the header, so the 10 results end at position 9.
        int counter = elements.size() -1;

        if (counter >= 0 && elements.get(counter).getLayoutId() == searchFeedInlineErrorViewLayout) {
            //make sure we don't count the footer as part of the searchfeed size
            counter--;
        }
        // A trailing empty row means there are no results; it is reported as -1 so getResultsCount
        // gives 0.
        if (counter >= 0 && elements.get(counter).getLayoutId() == emptyLayout) {
            return -1;
        }

        if(headerLayout != 0) {
            //make sure we don't count the header as part of the searchfeed size
            counter--;
        }

        return counter;
    }

    public final int getResultsCount() {
        return getLastResultPosition() + 1;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<ElementWrapper<T>> holder, int position) {
        holder.bind(elements.get(position));

    }

    @Override
    public final int getItemCount() {
        return elements.size();
    }

    public final int getResultTypeCount(Class<? extends T> resultClass) {
        // A class that was never counted gives 0.
        return resultCounts.get(resultClass.toString().hashCode(), 0);
    }

    public final void setItems(List<? extends T> items) {

        // With a header, rows are kept from index 1 on, and every later row is removed one at a
        // time at that index.
        int insetSize = headerLayout != 0 ? 1 : 0;
        int lengthWithoutInset = elements.size() - insetSize;
        boolean isEmpty = items == null || items.size() == 0;
        for(int i = 0; i < lengthWithoutInset; i++) {
            elements.remove(insetSize);
        }
        resultCounts.clear();

        // Null or empty input shows the empty row when an empty layout is set; otherwise only the
        // header remains.
        if(isEmpty) {
            if(emptyLayout != 0) {
                addElement(insetSize, createEmptyElement(emptyLayout));
            }
        } else {
            for(int i = 0; i < items.size(); i++) {
                T result = items.get(i);
                // Result indexes start at 0 after the header; for example, with a header the third
                // item is row 3 with result index 2.
                addElement(insetSize + i, createResult(result, i));
                incrementResultCount(result.getClass());
            }
        }

        notifyDataSetChanged();
    }

    protected abstract ElementWrapper<T> createEmptyElement(int emptyLayout);
    protected abstract ElementWrapper<T> createInlineErrorViewElement(int inlineErrorViewLayout);
    protected abstract ElementWrapper<T> createResult(T result, int i);
    protected abstract void onElementAdded(int position, ElementWrapper<T> value);

    public final void appendItems(List<? extends T> items) {
        // startIndex first points at the last row, which is removed when it is the inline error
        // row.
        int startIndex = elements.size() - 1;
        boolean isEmpty = items == null || items.size() == 0;

        if(doesAdapterHaveInlineErrorView()) {
            elements.remove(startIndex);
        }

        if(!isEmpty) {
            int insetSize = headerLayout != 0 ? 1 : 0;

            // An empty-state row right after the header is removed before results are added.
            if(emptyLayout != 0 && elements.size() > insetSize && elements.get(insetSize).getLayoutId() == emptyLayout)
                elements.remove(insetSize);

            // New rows go after the existing ones, and the index passed to createResult is the row
            // index, so it includes the header offset.
            startIndex = elements.size();

            for(int i = 0; i < items.size(); i++) {
                T result = items.get(i);
                int index = startIndex + i;
                addElement(index, createResult(result, index));
                incrementResultCount(result.getClass());
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Both addElement overloads report the new row's final index to onElementAdded right after
     * inserting it.
     */
    public void addElement(int index, ElementWrapper<T> value) {
        elements.add(index, value);
        onElementAdded(index, value);
    }

    public void addElement(ElementWrapper<T> value) {
        elements.add(value);
        onElementAdded(elements.size() - 1, value);
    }

    public void setLoadingIndicatorOnInlineErrorView() {
        //update inline view type to view with loading indicator
        int startIndex = elements.size() - 1;
        if (doesAdapterHaveInlineErrorView()) {
            // Only the trailing error row is redrawn, and only when it exists.
            notifyItemChanged(startIndex);
        }
    }

    /**
     * Redraws the first row after the header: index 1 with a header, 0 without.
     */
    protected void notifySearchFeedErrorStatusViewTypeChanged() {
        int headerSize = headerLayout != 0 ? 1 : 0;
        notifyItemChanged(headerSize);
    }

    /**
     * Keys by the hash of the class's toString, the same key that getResultTypeCount reads.
     */
    private void incrementResultCount(Class clazz) {
        int hashCode = clazz.toString().hashCode();
        int currCount = resultCounts.get(hashCode, 0);
        resultCounts.put(hashCode, currCount + 1);
    }

    /**
     * True only when the list is non-empty, an inline error layout is set, and the last row uses
     * that layout.
     */
    private boolean doesAdapterHaveInlineErrorView() {
        int startIndex = elements.size();
        if(elements.size() > 0 && searchFeedInlineErrorViewLayout != 0
                && elements.get(startIndex - 1).getLayoutId() == searchFeedInlineErrorViewLayout) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes every row after the header and, unlike updateEmptyState, adds no empty row.
     */
    public void clear() {
        int insetSize = headerLayout != 0 ? 1 : 0;
        int lengthWithoutInset = elements.size() - 1;
        for(int i = insetSize; i <= lengthWithoutInset; i++) {
            elements.remove(insetSize);
        }
        resultCounts.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the rows after the header like clear, then inserts the empty row after the header
     * when an empty layout is set.
     */
    public final void updateEmptyState() {
        int insetSize = headerLayout != 0 ? 1 : 0;
        int lengthWithoutInset = elements.size() - insetSize;
        for(int i = 0; i < lengthWithoutInset; i++) {
            elements.remove(insetSize);
        }

        resultCounts.clear();
        if(emptyLayout != 0)
            addElement(insetSize, createEmptyElement(emptyLayout));
        notifyDataSetChanged();
    }

    /**
     * Appends the inline error row at the end unless it is already the last row, and animates only
     * that insertion.
     */
    public final void addInlineErrorViewIfNeeded() {
        int startIndex = elements.size();
        if (!doesAdapterHaveInlineErrorView()) {
            addElement(startIndex, createInlineErrorViewElement(searchFeedInlineErrorViewLayout));
            notifyItemInserted(startIndex);
        }
    }

    public final ElementWrapper<T> getElement(int position) {
        return elements.get(position);
    }

    /**
     * Empty means no rows, only a header, or a header followed by the empty row; without a header,
     * the first row must be the empty row.
     */
    public final boolean isEmpty() {
        if(elements.size() <= 0)
            return true;
        if(elements.get(0).getLayoutId() == headerLayout)
            return elements.size() <= 1 || elements.get(1).getLayoutId() == emptyLayout;

        return elements.get(0).getLayoutId() == emptyLayout;
    }

}
