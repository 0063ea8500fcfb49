/*
 * Drives a paginated list whose rows are Result objects; each Result's getType is a layout
 * resource id that picks the view holder to inflate. Callers either replace the whole list with a
 * single full-screen state (loading, error or no network) or install real rows through setItems.
 * While paging, callers add or remove a trailing progress row or an error row. Subclasses supply
 * appendMoreItemsToEndOfList for their own item type T, and filling each row is left to its
 * BaseViewHolder.
 */
package com.tormero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.ErrorResult;
import com.tormero.android.viewholders.ErrorStateViewHolder;
import com.tormero.android.viewholders.LoadingResult;
import com.tormero.android.viewholders.LoadingStateViewHolder;
import com.tormero.android.viewholders.NoNetworkResult;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.PaginationErrorResult;
import com.tormero.android.viewholders.PaginationErrorViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePaginatedRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Protected so subclasses can add their own rows; every change to it must be followed by a
     * notify call to keep the RecyclerView in step.
     */
    protected List<Result> results = new ArrayList<>();
    private NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkViewHolderListener;

    /**
     * The listener is only handed on to each NoNetworkViewHolder this adapter creates.
     */
    public BasePaginatedRecyclerViewAdapter(NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkViewHolderListener) {
        this.noNetworkViewHolderListener = noNetworkViewHolderListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewTypeId) {
        // The cases match the ids returned by getType; the loading_state and
        // list_item_progress_indicator layouts both get a LoadingStateViewHolder.
        switch(viewTypeId) {
            case R.layout.loading_state: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.loading_state, viewGroup, false);
                return new LoadingStateViewHolder(view);
            }
            case R.layout.item_grid_error_state: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_grid_error_state, viewGroup, false);
                return new ErrorStateViewHolder(view);
            }
            case R.layout.no_network_error_state: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.no_network_error_state, viewGroup, false);
                return new NoNetworkViewHolder(view, noNetworkViewHolderListener);
            }
            case R.layout.list_item_error_text: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_error_text, viewGroup, false);
                return new PaginationErrorViewHolder(view);
            }
            case R.layout.list_item_progress_indicator: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_progress_indicator, viewGroup, false);
                return new LoadingStateViewHolder(view);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int i) {
        // The holder receives itself and the row's Result, and fills its views from that Result.
        baseViewHolder.bind(baseViewHolder, results.get(i));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Result's type is a layout id, which is the value onCreateViewHolder switches on.
        return results.get(position).getType();
    }

    public abstract void appendMoreItemsToEndOfList(List<T> moreItems);

    /**
     * Replaces every row, including any state, progress or error row, with the given results.
     */
    public void setItems(List<Result> items) {
        results.clear();
        results.addAll(items);
        notifyDataSetChanged();
    }

    public void appendProgressIndicator() {
        //Don't add multiple progress indicators
        if (results.get(results.size()-1) instanceof LoadingResult) {
            return;
        }

        // Built with true, whereas showLoadingIndicator builds its full-screen row with false.
        results.add(new LoadingResult(true));
        notifyItemInserted(results.size() - 1);
    }

    public void removeAppendedProgressIndicator() {
        // An empty list has no last row to inspect.
        if (results.size() == 0) {
            return;
        }

        if (results.get(results.size()-1) instanceof LoadingResult) {
            results.remove(results.size()-1);
            // After the removal, the old last index equals the new size, so that index is
            // reported; for example, 11 rows drop to 10 and position 10 is notified.
            notifyItemRemoved(results.size());
        }
    }

    public void appendErrorToEndOfList(String errorText) {
        // Adds the error row after the current rows without clearing them, so rows already loaded
        // stay visible.
        results.add(new PaginationErrorResult(errorText));
        notifyItemInserted(results.size() - 1);
    }

    /**
     * Like showLoadingIndicator and showNoNetworkState below, replaces all rows with one state row
     * and redraws the whole list.
     */
    public void showErrorState(String errorText) {
        results.clear();
        results.add(new ErrorResult(errorText));
        notifyDataSetChanged();
    }

    public void showLoadingIndicator() {
        results.clear();
        results.add(new LoadingResult(false));
        notifyDataSetChanged();
    }

    public void showNoNetworkState() {
        results.clear();
        results.add(new NoNetworkResult());
        notifyDataSetChanged();
    }
}
