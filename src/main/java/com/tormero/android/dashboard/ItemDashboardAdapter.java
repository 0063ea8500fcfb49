/*
 * Backs the item dashboard list. Position 0 is always a performance banner, followed either by one
 * empty-state row when the discussion list exists but is empty, or by one row per discussion.
 * getItemCount recomputes the banner, empty-state and discussion-offset indices from the current
 * list, and getItemViewType and onBindViewHolder read them, so those reflect the last count.
 * Discussion rows map back to list indices by subtracting the offset, and binding a row near the
 * end asks the callback for another page. The view types are the layout resource ids themselves.
 */
package com.tormero.android.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.dashboard.dagger.ItemDashboardComponent;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.dto.DiscussionsResponse;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ItemDashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements ItemDashboardContract.Adapter {

  private static final int NOT_SHOWN_POSITION = -1;
  /**
   * Binding any discussion whose index is at least the list size minus this value requests another
   * page.
   */
  private static final int REFRESH_THRESHOLD = 12;

  private Context context;

  @Inject GateHelper gateHelper;
  @Inject ResourceProvider resourceProvider;
  @Inject EventRouter eventRouter;
  @Inject Picasso picassoInstance;

  private @DiscussionsResponse.SellerTipType int sellerTipType;
  private ItemDashboardContract.Adapter.Callback callback;

  private int promoMetricsIndex = NOT_SHOWN_POSITION;
  private int emptyStateIndex = NOT_SHOWN_POSITION;
  private int discussionListOffset = NOT_SHOWN_POSITION;

  private List<ItemDashboardDiscussionData> discussions;

  ItemDashboardAdapter(
      Context context,
      ItemDashboardContract.Adapter.Callback callback,
      ItemDashboardComponent component) {
    this.context = context;
    this.callback = callback;

    // Injection must happen here, before any holder exists, because onCreateViewHolder passes
    // resourceProvider, eventRouter and picassoInstance straight into the holders.
    component.inject(this);
    sellerTipType = DiscussionsResponse.SellerTipType.NONE;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case R.layout.item_dashboard_empty_state:
        View emptyStateView =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dashboard_empty_state, parent, false);
        return new ItemDashboardEmptyStateViewHolder(
            emptyStateView, sellerTipType, resourceProvider);

      case R.layout.item_dashboard_row:
        View dashboardRow =
            LayoutInflater.from(context).inflate(R.layout.item_dashboard_row, parent, false);
        return new ItemDashboardDiscussionViewHolder(
            dashboardRow, callback, eventRouter, picassoInstance);

      case R.layout.item_dashboard_perf_dash_banner:
        View perfDashBanner =
            LayoutInflater.from(context)
                .inflate(R.layout.item_dashboard_perf_dash_banner, parent, false);
        return new ItemDashboardPerformanceViewHolder(perfDashBanner, callback);

      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(holder, position, Collections.emptyList());
  }

  @Override
  public void onBindViewHolder(
      RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    if (holder instanceof ItemDashboardEmptyStateViewHolder) {
      ItemDashboardEmptyStateViewHolder emptyStateViewHolder =
          (ItemDashboardEmptyStateViewHolder) holder;
      emptyStateViewHolder.bind(payloads);
    } else if (holder instanceof ItemDashboardDiscussionViewHolder) {
      ItemDashboardDiscussionViewHolder discussionViewHolder =
          (ItemDashboardDiscussionViewHolder) holder;

      // Adapter positions count the banner, so with an offset of 1, adapter position 3 is
      // discussion index 2.
      position -= discussionListOffset;
      checkForPaginationThresholdReached(position);

      ItemDashboardDiscussionData discussion = getDiscussionAtPosition(position);
      boolean lastItem = isLastDiscussion(position);
      discussionViewHolder.bind(discussion, lastItem);
    }
  }

  private ItemDashboardDiscussionData getDiscussionAtPosition(int position) {
    // Returns null instead of reading the list when no list exists or the computed index is
    // negative.
    if (discussions == null || position < 0) {
      DeveloperUtil.Assert(
          discussions != null, "Discussions should not be bound when the list does not exist yet.");
      return null;
    }

    return discussions.get(position);
  }

  private boolean isLastDiscussion(int position) {
    return discussions != null && position == (discussions.size() - 1);
  }

  @Override
  public int getItemCount() {
    int count;
    // The performance banner always sits at the top of the list.
    promoMetricsIndex = 0;
    if (discussions != null && discussions.size() == 0) {
      // Bind empty state item.
      emptyStateIndex = 1;
      discussionListOffset = NOT_SHOWN_POSITION;
      count = 2;
    } else {
      emptyStateIndex = NOT_SHOWN_POSITION;
      // With N discussions the offset is 1 and the count becomes 1 + N. A null list, not yet
      // loaded, leaves the offset unset and the count at 1 with only the banner.
      discussionListOffset = (discussions != null && discussions.size() > 0) ? 1 : NOT_SHOWN_POSITION;
      count = 1;
    }

    // Discussions follow the fixed items when they exist.
    if (discussions != null) {
      count += discussions.size();
    }

    return count;
  }


  @Override
  public int getItemViewType(int position) {
    if (position == emptyStateIndex) {
      return R.layout.item_dashboard_empty_state;
    } else if (position == promoMetricsIndex) {
      return R.layout.item_dashboard_perf_dash_banner;
    } else {
      return R.layout.item_dashboard_row;
    }
  }

  @Override
  public void addDiscussions(List<ItemDashboardDiscussionData> newDiscussions) {
    if (discussions == null) {
      discussions = new ArrayList<>();
    }

    // The count is taken before appending, so it is the position just past the old rows. Creating
    // the list above makes an empty list count as banner plus empty state. Example: starting from
    // no list and adding 5 rows, the count is 2, the empty state at 1 is removed, and the 5 rows
    // are inserted starting at position 1.
    int addAfterPosition = getItemCount();
    discussions.addAll(newDiscussions);

    // A shown empty-state row gives way to the new discussions.
    if (emptyStateIndex != NOT_SHOWN_POSITION && !newDiscussions.isEmpty()) {
      notifyItemRemoved(emptyStateIndex);
      addAfterPosition--;
    }
    notifyItemRangeInserted(addAfterPosition, newDiscussions.size());
  }

  @Override
  public void setDiscussionsList(List<ItemDashboardDiscussionData> discussions) {
    // Stores the caller's list reference, so later addDiscussions calls append to that same list.
    // The whole view is redrawn because row count and every index may shift.
    this.discussions = discussions;
    notifyDataSetChanged();
  }

  @Override
  public void setSellerTip(@DiscussionsResponse.SellerTipType int type) {
    // The value is kept for empty-state holders created later, which take it in their constructor.
    // A visible empty-state row is updated in place with the type as a payload, which reaches
    // emptyStateViewHolder.bind(payloads).
    sellerTipType = type;

    if (emptyStateIndex != NOT_SHOWN_POSITION) {
      notifyItemChanged(emptyStateIndex, type);
    }
  }

  private void checkForPaginationThresholdReached(int position) {
    if (callback == null || discussions == null) {
      return;
    }

    // Fires on every bind within the last REFRESH_THRESHOLD indices, so repeated calls are
    // expected. With 20 discussions, binding any index from 8 to 19 calls back; with fewer than
    // 12, every bind does.
    if (position >= discussions.size() - REFRESH_THRESHOLD) {
      callback.onNewPositionFetched();
    }
  }
}
