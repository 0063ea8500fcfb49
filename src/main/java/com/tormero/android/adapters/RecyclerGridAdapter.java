/*
 * Base adapter that puts an optional header view at position 0 and an optional footer view at the
 * last position around a list of items. Subclasses bind the rows. This class reserves the two
 * lowest int view types for the header and footer and shifts all other types up by two. It
 * converts adapter positions to list indexes by subtracting one when a header is in use.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.dto.Item;

import java.util.List;

@Deprecated
public abstract class RecyclerGridAdapter<T, T2 extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T2>
{
    private static final String TAG = "UserDetailItemGridAdapter";
    public static final int TYPE_HEADER = Integer.MIN_VALUE;// -2147483648;
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;// -2147483647;

    private static final int TYPE_ADAPTEE_OFFSET = 2;

    /**
     * Held by reference, so clear and addItems change the caller's list in place, and neither of
     * them notifies the RecyclerView.
     */
    private List<T> items;
    private boolean useHeader = false;
    public int lastPosition;
    public Context mContext;
    public View mHeaderView;
    private boolean useFooter = false;
    public View mFooterView;

    private int totalNumberOfItems;

    public RecyclerGridAdapter(Context context, List<T> items)
    {
        this.items = items;
        this.mContext = context;
    }

    public static final int MESSAGE_RETRIVAL_POINT = 25;

    public void addHeader(View header)
    {
        useHeader = true;
        this.mHeaderView = header;
    }

    public void addFooter(View footer)
    {
        useFooter = true;
        this.mFooterView = footer;
    }

    @Override
    public int getItemViewType(int position)
    {
        int itemViewType;
        if (position == 0 && useHeader)
        {
            itemViewType = TYPE_HEADER;
        }
        else if (position == getItemCount() - 1 && useFooter)
        {
            itemViewType = TYPE_FOOTER;
        }
        else
        {
            // added to prevent clashing with the header and footer type values
            itemViewType = super.getItemViewType(position)+ TYPE_ADAPTEE_OFFSET;
        }

        return itemViewType;
    }

    @Override
    public int getItemCount()
    {
        if(items == null)
        {
            return 0;
        }
        else
        {
            // Example: 10 items with both a header and a footer give 12, with the footer at
            // position 11.
            int count = items.size();

            if (useHeader)
            {
                count = count + 1;
            }

            if (useFooter)
            {
                count = count + 1;
            }

            return count;
        }
    }

    public int getItemCountExcludingFooterAndHeader()
    {
        return items == null ? 0 : items.size();
    }

    /**
     * Counts the items plus the header, which equals the position the footer would occupy.
     */
    public int getAdapterCountMinusFooter()
    {
        int count = items == null ? 0 : items.size();

        if(useHeader)
        {
            count = count+1;
        }

        return count;
    }

    public T getItem(int position)
    {
        // With a header, position 0 becomes index -1, so callers pass content positions only.
        position = useHeader ? position - 1 : position;
        return (this.items == null || items.size() == 0) ? null : items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        position = useHeader ? position - 1 : position;
        // A non-empty list requires T to be Item for this cast; an empty or null list falls back
        // to the shifted position as the ID.
        return (items == null || items.size() == 0) ? position : ((Item) items.get(position)).getId();
    }

    public void setTotalNumberOfItems(int totalNumberOfItems)
    {
        // Only stored and returned; no count in this class reads it.
        this.totalNumberOfItems = totalNumberOfItems;
    }

    public void clear()
    {
        items.clear();
    }

    public void addItems(List<T> items)
    {
        if (items != null && items.size() > 0)
        {
            this.items.addAll(items);
        }
    }

    public int getTotalNumberOfItems()
    {
        return totalNumberOfItems;
    }

    public int getLastPosition()
    {
        return lastPosition;
    }

    public boolean hasHeader()
    {
        return useHeader;
    }

    public boolean hasFooter()
    {
        return useFooter;
    }

}
