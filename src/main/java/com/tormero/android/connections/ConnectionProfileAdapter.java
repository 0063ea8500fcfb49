/*
 * Shows a paginated list of connection profiles, where each row has a photo, a name, an optional
 * location and a follow button, and can instead show a single empty-state row. Rows are Result
 * objects whose getType returns a layout id. onCreateViewHolder switches on that same id to
 * inflate the layout and choose the holder, and any other view type goes to the base adapter. Row
 * clicks and follow clicks go to the ConnectionProfileClickListener, which receives the profile
 * bound to the holder at the time of the click.
 */
package com.tormero.android.connections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.tormero.R;
import com.tormero.android.adapters.BasePaginatedRecyclerViewAdapter;
import com.tormero.android.dto.ConnectionProfile;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.BaseViewHolder;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ConnectionProfileAdapter extends BasePaginatedRecyclerViewAdapter<ConnectionProfile> {

    private ConnectionProfileClickListener listener;
    /**
     * Rows whose profile has this user id show no follow button.
     */
    private long myUserId;
    private Picasso picassoInstance;

    ConnectionProfileAdapter(ConnectionProfileClickListener listener,
                             NoNetworkViewHolder.NoNetworkViewHolderListener noNetworkViewHolderListener,
                             long myUserId, Picasso picassoInstance) {
        super(noNetworkViewHolderListener);
        this.listener = listener;
        this.myUserId = myUserId;
        this.picassoInstance = picassoInstance;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // View types are layout resource ids, so each case both names the layout to inflate and
        // selects the holder; any other type is left to the base class.
        switch (viewType) {
            case R.layout.connections_management_empty_state:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connections_management_empty_state, parent, false);
                return new ConnectionProfileNoResultViewHolder(view);
            case R.layout.connections_management_list_item:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.connections_management_list_item, parent, false);
                return new ConnectionProfileViewHolder(view, listener, myUserId, picassoInstance);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void appendMoreItemsToEndOfList(List<ConnectionProfile> moreItems) {
        // The start position is taken before adding. For example, 20 existing rows and 10 new ones
        // notify an insert of 10 rows starting at 20, and an empty list notifies a range of 0.
        int positionStart = results.size();
        for (int i = 0; i < moreItems.size(); i++) {
            results.add(new ConnectionProfileResult(moreItems.get(i)));
        }
        notifyItemRangeInserted(positionStart, moreItems.size());
    }

    /**
     * Wraps one profile as a row of the list-item layout type.
     */
    static class ConnectionProfileResult extends Result {
        private ConnectionProfile connectionProfile;

        ConnectionProfileResult(ConnectionProfile connectionProfile) {
            this.connectionProfile = connectionProfile;
        }

        ConnectionProfile getConnectionProfile() {
            return connectionProfile;
        }

        @LayoutRes
        @Override
        public int getType() {
            return R.layout.connections_management_list_item;
        }
    }

    /**
     * A single row holding the text to show when there is nothing to list.
     */
    static class NoResult extends Result {
        private String errorText;

        NoResult(String errorText) {
            this.errorText = errorText;
        }

        String getErrorText() {
            return errorText;
        }

        @Override
        public int getType() {
            return R.layout.connections_management_empty_state;
        }
    }

    /**
     * Holds one row's views. The listeners are attached once here and read connectionProfile when
     * clicked, so a recycled holder reports whichever profile was bound to it last.
     */
    static class ConnectionProfileViewHolder extends BaseViewHolder<ConnectionProfileResult> {
        private ImageView profilePhoto;
        private TextView name;
        private TextView location;
        private TormeRoSpecialButton followButton;

        /**
         * Set by bind and read by both click listeners.
         */
        private ConnectionProfile connectionProfile;
        private final long myUserId;
        private Picasso picassoInstance;

        ConnectionProfileViewHolder(View itemView, final ConnectionProfileClickListener listener,
                                    long myUserId, @NotNull final Picasso picassoInstance) {
            super(itemView);

            profilePhoto = (ImageView) itemView.findViewById(R.id.profile_photo);
            name = (TextView) itemView.findViewById(R.id.name);
            location = (TextView) itemView.findViewById(R.id.location);
            followButton = (TormeRoSpecialButton) itemView.findViewById(R.id.follow_button);

            this.myUserId = myUserId;
            this.picassoInstance = picassoInstance;

            itemView.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    listener.launchUserProfile(connectionProfile.getUserId());
                }
            });

            followButton.setOnClickListener(new ThrottleClickListener() {
                @Override
                public void onClicked(View view) {
                    // The position is read with getLayoutPosition at click time, so it matches the
                    // row's current place in the list when the change is later notified.
                    listener.setUserRelationship(connectionProfile, getLayoutPosition());
                }
            });
        }

        @Override
        public void bind(BaseViewHolder viewHolder, ConnectionProfileResult result) {
            connectionProfile = result.getConnectionProfile();
            // Shows the placeholder until the photo loads and crops the photo into a circle.
            picassoInstance
                    .load(connectionProfile.getProfilePictureUri())
                    .placeholder(R.drawable.no_profile_circle)
                    .transform(new CircleBorderTransform(profilePhoto.getContext(), false))
                    .into(profilePhoto);

            name.setText(connectionProfile.getName());

            // Visibility is set on both branches because holders are reused: a row without a
            // location must hide a view that a previous row made visible.
            if (StringUtils.isNotBlank(connectionProfile.getLocation())) {
                location.setText(connectionProfile.getLocation());
                location.setVisibility(View.VISIBLE);
            } else {
                location.setVisibility(View.GONE);
            }
            // The user's own row gets no follow button. Every other row sets the checked state and
            // label from isFollowing and makes the button visible again, since a reused holder may
            // have hidden it.
            if (connectionProfile.getUserId() == myUserId) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setChecked(connectionProfile.isFollowing());
                if (connectionProfile.isFollowing()) {
                    followButton.setText(R.string.following);
                } else {
                    followButton.setText(R.string.follow);
                }

                followButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the text of a NoResult row in the empty-state layout.
     */
    static class ConnectionProfileNoResultViewHolder extends BaseViewHolder<NoResult> {
        private TextView errorText;

        ConnectionProfileNoResultViewHolder(View itemView) {
            super(itemView);
            errorText = (TextView) itemView.findViewById(R.id.empty_state_text);
        }

        @Override
        public void bind(BaseViewHolder viewHolder, NoResult noResult) {
            errorText.setText(noResult.getErrorText());
        }
    }

    /**
     * Implemented by the displayer, which forwards both calls to the presenter.
     */
    interface ConnectionProfileClickListener {
        void setUserRelationship(ConnectionProfile connectionProfile, int position);
        void launchUserProfile(final long userId);
    }
}
