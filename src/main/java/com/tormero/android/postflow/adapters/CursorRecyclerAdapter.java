/*
 * Abstract RecyclerView adapter that takes item count and stable ids from a Cursor's _ID column,
 * leaving view creation and binding to subclasses.
 */
package com.tormero.android.postflow.adapters;

import android.database.Cursor;
import android.provider.BaseColumns;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.utils.DeveloperUtil;

/**
 * A implementation of RecyclerView.Adapter which can be used and backed
 * by a Cursor to bind data too
 */

public abstract class CursorRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T>{
    private Cursor mCursor;
    /**
     * This must always be the _ID index of mCursor. It is refreshed whenever the cursor changes.
     */
    private int mRowIDColumnIndex;

    public CursorRecyclerAdapter(Cursor c) {
        init(c);
    }

    private void init(Cursor c) {
        mCursor = c;
        if (mCursor != null) {
            // getColumnIndexOrThrow throws if the cursor has no _ID column.
            mRowIDColumnIndex = mCursor.getColumnIndexOrThrow(BaseColumns._ID);
        }
        setHasStableIds(true);
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        if (mCursor != null) {
            return mCursor.getCount();
        }
        else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // This moves the cursor's position as a side effect. Positions outside the cursor's range
        // give NO_ID.
        if (hasStableIds() && mCursor != null && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIDColumnIndex);
        } else {
            return RecyclerView.NO_ID;
        }
    }

    /**
     * Returns the replaced cursor for the caller to handle, or null when the same cursor is passed
     * in. The old cursor is not closed here.
     */
    public Cursor swapCursor(Cursor newCursor) {

        DeveloperUtil.Assert(newCursor!=null);

        Cursor oldCursor = mCursor;
        if (newCursor == oldCursor) {
            return null;
        } else {
            mCursor = newCursor;
            mRowIDColumnIndex = newCursor.getColumnIndexOrThrow(BaseColumns._ID);
            notifyDataSetChanged();
            return oldCursor;
        }
    }
}
