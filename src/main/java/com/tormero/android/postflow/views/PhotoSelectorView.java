/*
 * Shows selectable photos in a fixed-size three-column grid and forwards selection calls to a
 * PhotoPickerAdapter. initialize must run before setObserver, setMaxSelectableCount or
 * setSelected; the latter two throw IllegalStateException without an adapter. Before initialize,
 * getMaxSelectableCount returns 0 and swapCursor returns null.
 */
package com.tormero.android.postflow.views;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.postflow.adapters.PhotoPickerAdapter;
import com.tormero.android.postflow.listeners.PhotoSelectorObserver;

public class PhotoSelectorView extends RecyclerView {
    private PhotoPickerAdapter adapter;

    public PhotoSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public PhotoSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it can
     * skip a full relayout on them.
     */
    private void setup(Context context) {
        setHasFixedSize(true);
        setLayoutManager(new GridLayoutManager(context, 3));
    }

    public void initialize(PhotoPickerAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setObserver(PhotoSelectorObserver observer) {
        adapter.setObserver(observer);
    }

    public void setMaxSelectableCount(int maxSelectable) {
        if(adapter == null) {
            throw new IllegalStateException("setCursor must be called before setMaxSelectableCount");
        }

        adapter.setMaxSelectableCount(maxSelectable);
    }

    public int getMaxSelectableCount() {
        return adapter != null ? adapter.getMaxSelectedPhotos() : 0;
    }

    public void setSelected(ItemPostPhoto photo, boolean selected) {
        if(adapter == null) {
            throw new IllegalStateException("setCursor must be called before setSelected");
        }

        adapter.setSelected(photo, selected);
    }

    public Cursor swapCursor(Cursor cursor) {
        return adapter != null ? adapter.swapCursor(cursor) : null;
    }
}
