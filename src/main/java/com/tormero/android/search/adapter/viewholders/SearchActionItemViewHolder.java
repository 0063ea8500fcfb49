/*
 * Shows an action tile in the search grid as an image whose height follows the tile image's aspect
 * ratio, opens the tile's action path on click and reports View and Click events to the
 * EventRouter. bind stores the current ActionTileResult and its result-set position, and the click
 * listener and logEvent read them later. Both therefore act on whatever was bound last and do
 * nothing while no tile is bound. View events are sent once per tile result, guarded by its seen
 * flag, while Click events are sent on every click.
 */
package com.tormero.android.search.adapter.viewholders;

import android.net.Uri;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.dto.Image;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.event.ui.ActionTileUIEventData;
import com.tormero.android.search.adapter.SearchGridListener;
import com.tormero.android.search.results.ActionTileResult;
import com.tormero.android.search.results.SearchResult;
import com.tormero.android.utils.GridBackgroundHelper;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.views.DynamicHeightImageView;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class SearchActionItemViewHolder
        extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>> {

    private ActionTileResult actionTile;
    /**
     * Result-set position of the bound tile, sent as the feed index in events.
     */
    private int feedIndex;
    private DynamicHeightImageView imageView;
    private ImageUtil imageUtil;
    private Picasso picassoInstance;

    public SearchActionItemViewHolder(final View itemView, final SearchGridListener listener,
                                      final ImageUtil imageUtil, final EventRouter eventRouter,
                                      Picasso picassoInstance) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView1);
        this.imageUtil = imageUtil;
        this.picassoInstance = picassoInstance;
        // Reads actionTile at click time rather than capturing it, so the one listener set here
        // serves every later bind.
        itemView.setOnClickListener(clickedView -> {
            if (null != actionTile) {
                // A tile without an action path still logs the click but navigates nowhere.
                if (actionTile.getActionTile().getActionPath() != null) {
                    listener.launchActionPath(Uri.parse(actionTile.getActionTile().getActionPath()));
                }
                logEvent(ActionType.Click, eventRouter);
            }
        });
    }

    public void logEvent(ActionType actionType, EventRouter eventRouter) {
        if (null != actionTile) {
            // The seen flag lives on the result object, so a tile scrolled away and rebound to
            // another holder does not log a second View.
            if (Objects.equals(actionType, ActionType.View)) {
                if (actionTile.hasBeenSeen()) {
                    return;
                } else {
                    actionTile.setHasBeenSeen(true);
                }
            }
            eventRouter.onEvent(new ActionTileUIEventData.Builder().setFeedIndex(feedIndex)
                    .setTileId(actionTile.getActionTile().getTileId())
                    .setContainerContentType(actionTile.getActionTile().getTileContainerContentType())
                    .setSearchSessionId(actionTile.getSessionId())
                    .setActionId(actionTile.getActionTile().getActionId())
                    .setScreenName("Search")
                    .setElementName("Ad")
                    .setElementType(ElementType.Tile)
                    .setActionType(actionType)
                    .build());
        }
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        super.bind(wrapper);

        // A wrong value type clears actionTile, so clicks and logEvent become no-ops instead of
        // acting on the previous binding.
        if (!(wrapper.getValue() instanceof ActionTileResult)) {
            actionTile = null;
            LogHelper.eReportNonFatal(getClass(), new Exception("attempted to bind invalid SearchActionViewHolder"));
            return;
        }
        actionTile = (ActionTileResult) wrapper.getValue();
        feedIndex = wrapper.getResultSetPosition();

        Image image = actionTile.getActionTile().getImage();
        if (image != null) {
            // The height ratio is set before loading so the view takes its final height while the
            // placeholder shows.
            double ratio = imageUtil.getRatio(image);
            imageView.setHeightRatio(ratio);
            picassoInstance.load(image.getUri())
                    .placeholder(GridBackgroundHelper.getBackgroundDrawable(wrapper.getResultSetPosition()))
                    .into(imageView);
        } else {
            // Cancel a load from an earlier binding so it cannot fill the cleared view.
            picassoInstance.cancelRequest(imageView);
            imageView.setImageDrawable(null);
            logNoImageDebugInfo(wrapper);
            LogHelper.eReportNonFatal(getClass(), new Exception("image was null, so not loading image"));
        }
    }

    /**
     * Writes debug lines about why no image was loaded; when called from bind, actionTile is
     * already set, so the action-path branch is the one taken.
     */
    private void logNoImageDebugInfo(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> wrapper) {
        if (null == actionTile) {
            LogHelper.logDebug("Image was null because action was null.");
            if (null != wrapper.getValue()) {
                LogHelper.logDebug("Data.getValue() is of type: " + wrapper.getValue().getClass());
            }
        } else {
            LogHelper.logDebug("Image was null for action with action path: " + actionTile.getActionTile().getActionPath());
        }
    }
}
