/*
 * RecyclerView adapter for the spot list in the bottom sheet, backed by one mixed list of Result
 * rows. Each row reports a layout resource id as its type, and that id serves both as the
 * RecyclerView view type and as the layout to inflate. Rows can be spots, a single shared
 * loading-spinner row, a no-network row or an error row. Every mutation calls
 * notifyDataSetChanged, so each change rebinds the whole list instead of animating single rows.
 */
package com.tormero.android.meetup.spot.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.meetup.spot.MeetupSpotHelper;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.ErrorStateViewHolder;
import com.tormero.android.viewholders.LoadingResult;
import com.tormero.android.viewholders.LoadingStateViewHolder;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;

import java.util.ArrayList;
import java.util.List;

public class MeetupSpotBottomSheetAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  private final SpotItemClickListener listener;
  private final MeetupSpotHelper meetupSpotHelper;
  private final List<Result> results;
  /**
   * One instance is reused for every spinner so that removeLoadingSpinner can find it again with
   * List.remove; calling addLoadingSpinner twice adds two entries, and each remove call takes out
   * only the first one.
   */
  private final LoadingResult loadingResult;
  /**
   * Passed to every spot holder created here, which reads the location each time it binds, so
   * distances reflect the wrapper's location at bind time.
   */
  private LocationWrapper currentLocationWrapper;
  private NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkListener;

  MeetupSpotBottomSheetAdapter(
      SpotItemClickListener listener,
      MeetupSpotHelper meetupSpotHelper,
      LocationWrapper currentLocationWrapper,
      NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkListener) {
    this.listener = listener;
    this.meetupSpotHelper = meetupSpotHelper;
    this.currentLocationWrapper = currentLocationWrapper;
    this.noNetworkListener = noNetworkListener;
    results = new ArrayList<>();
    loadingResult = new LoadingResult(false);
  }

  public void add(Result result) {
    results.add(result);
    notifyDataSetChanged();
  }

  public void add(List<Result> results) {
    this.results.addAll(results);
    notifyDataSetChanged();
  }

  void addLoadingSpinner() {
    results.add(loadingResult);
    notifyDataSetChanged();
  }

  void removeLoadingSpinner() {
    results.remove(loadingResult);
    notifyDataSetChanged();
  }

  public void clear() {
    results.clear();
    notifyDataSetChanged();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    // The view type is the layout id returned by getItemViewType, so each case inflates that same
    // layout; a row type with no case here makes this method return null.
    switch (viewType) {
      case R.layout.meetup_spot_item_spot:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MeetupSpotViewHolder(view, listener, meetupSpotHelper, currentLocationWrapper);
      case R.layout.loading_state:
        view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new LoadingStateViewHolder(view);
      case R.layout.no_network_error_state:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.no_network_error_state, parent, false);
        return new NoNetworkViewHolder(view, noNetworkListener);
      case R.layout.item_grid_error_state:
        view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_error_state, parent, false);
        return new ErrorStateViewHolder(view);
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // Hands the holder itself plus the row at this position; the holder's generic row type has to
    // match the Result class that produced this view type.
    holder.bind(holder, results.get(position));
  }

  @Override
  public int getItemCount() {
    return results.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The layout id returned here drives onCreateViewHolder, which is what keeps each row paired
    // with a holder that can bind it.
    return results.get(position).getType();
  }
}
