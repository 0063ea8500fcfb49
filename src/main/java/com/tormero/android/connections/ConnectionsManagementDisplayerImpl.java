/*
 * Drives the connections screen's views for the presenter. It finds the banner, header and list in
 * the activity, sets up the adapter, and turns presenter calls into adapter updates or changes in
 * view visibility. User actions flow back the other way: row and follow clicks from the adapter,
 * banner taps, scrolls and the no-network settings button are all passed to the presenter. Full
 * replacements of the list go through adapter.setItems, while paging uses the append and
 * progress-indicator calls.
 */
package com.tormero.android.connections;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.dto.ConnectionProfile;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.RecyclerViewDividerItemDecoration;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.viewholders.NoNetworkViewHolder;
import com.tormero.android.viewholders.Result;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ConnectionsManagementDisplayerImpl implements ConnectionProfileAdapter.ConnectionProfileClickListener, ConnectionsManagementContract.Displayer {
    private ConnectionsManagementContract.Presenter presenter;
    private BaseTormeRoActivity activity;
    private View connectFacebookBanner;
    private TextView header;
    private RecyclerView connectionList;
    private ConnectionProfileAdapter adapter;
    private Picasso picassoInstance;

    /**
     * initializeComponents looks views up in the activity, so the activity's layout must already
     * be set. The picasso field is assigned first because the adapter built there uses it.
     */
    ConnectionsManagementDisplayerImpl(BaseTormeRoActivity activity, ConnectionsManagementContract.Presenter presenter, long myUserId, Picasso picassoInstance) {
        this.activity = activity;
        this.presenter = presenter;
        this.picassoInstance = picassoInstance;
        initializeComponents(myUserId);
    }

    @Override
    public void showLoadingIndicator() {
        adapter.showLoadingIndicator();
    }

    @Override
    public void showEmptyState(String emptyStateText) {
        // Replaces every row with one empty-state row carrying the given text.
        List<Result> items = new ArrayList<>(1);
        items.add(new ConnectionProfileAdapter.NoResult(emptyStateText));
        adapter.setItems(items);
    }

    @Override
    public void showErrorState(String errorText) {
        adapter.showErrorState(errorText);
    }

    @Override
    public void showNoNetworkState() {
        adapter.showNoNetworkState();
    }

    @Override
    public void showConnections(List<ConnectionProfile> connections) {
        // Replaces the whole list; an empty connections list leaves no rows at all rather than
        // showing the empty-state row.
        List<Result> items = new ArrayList<>();
        for (ConnectionProfile friendConnectionProfile : connections) {
            items.add(new ConnectionProfileAdapter.ConnectionProfileResult(friendConnectionProfile));
        }
        adapter.setItems(items);
    }

    @Override
    public void updateHeader(String headerText) {
        // Making the header visible here undoes an earlier hideHeader.
        header.setVisibility(View.VISIBLE);
        header.setText(headerText);
    }

    @Override
    public void hideHeader() {
        header.setVisibility(View.GONE);
    }

    @Override
    public void launchAppInviteSheet(String fbShareSheetTitle) {
        // The title is passed to the share sheet together with a fixed label string, and the sheet
        // is shown through the activity's fragment manager.
        ShareSheetFragment fragment = ShareSheetFragment.newAppShareInstance(fbShareSheetTitle, "InviteSheet_Option_click");
        DialogHelper.show(fragment, activity.getSupportFragmentManager());
    }

    @Override
    public void showFacebookBanner() {
        // Clickability is switched together with visibility here and in hideFacebookBanner, so a
        // hidden banner takes no taps.
        connectFacebookBanner.setClickable(true);
        connectFacebookBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFacebookBanner() {
        connectFacebookBanner.setClickable(false);
        connectFacebookBanner.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapterConnectionProfileRelationshipChanged(int position) {
        // Marks the activity result as OK so that whoever started this screen learns a
        // relationship changed, then redraws only that row.
        activity.setResult(Activity.RESULT_OK);
        adapter.notifyItemChanged(position);
    }


    @Override
    public void appendConnections(List<ConnectionProfile> connections) {
        adapter.appendMoreItemsToEndOfList(connections);
    }

    @Override
    public void appendProgressIndicator() {
        adapter.appendProgressIndicator();
    }

    @Override
    public void removeProgressIndicator() {
        adapter.removeAppendedProgressIndicator();
    }

    @Override
    public void appendErrorToEndOfList(String text) {
        adapter.appendErrorToEndOfList(text);
    }

    private void initializeComponents(long myUserId) {
        connectFacebookBanner = activity.findViewById(R.id.connect_facebook);
        header = (TextView) activity.findViewById(R.id.header);
        connectionList = (RecyclerView) activity.findViewById(R.id.connection_list);
        // The adapter receives this class as its click listener, and the settings button on the
        // no-network row is routed to the presenter.
        adapter = new ConnectionProfileAdapter(this, new NoNetworkViewHolder.NoNetworkViewHolderListener() {
            @Override
            public void launchNetworkSettings() {
                presenter.launchWirelessSettings();
            }
        }, myUserId, picassoInstance);
        // Separates rows with a divider in the divider background color.
        connectionList.addItemDecoration(new RecyclerViewDividerItemDecoration(activity.getApplicationContext(),
                R.color.divider_background));
        connectionList.setAdapter(adapter);
        connectFacebookBanner.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                // The presenter is told first, and then the Facebook login with read permissions
                // is started from this activity.
                presenter.linkFacebook();
                LoginManager.getInstance().logInWithReadPermissions(activity, GenericConstants.FB_SHARE_BASED_READ_PERMISSIONS);
            }
        });
        connectionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Assumes the list uses a LinearLayoutManager. On every scroll the presenter
                // receives the last visible position and the adapter's full item count; for
                // example, 20 rows with row 17 last visible give (17, 20).
                LinearLayoutManager layoutManager = (LinearLayoutManager) connectionList.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                presenter.onConnectionListScrolled(lastVisibleItemPosition, adapter.getItemCount());
            }
        });
    }

    @Override
    public void setUserRelationship(ConnectionProfile connection, int position) {
        // Called from a row's follow button; the row position is passed on unchanged so the
        // presenter can later ask for that row to be redrawn.
        presenter.setUserRelationship(connection, position);
    }

    @Override
    public void launchUserProfile(long userId) {
        // A tap on a row opens that user's profile through the presenter.
        presenter.gotoUserProfile(userId);
    }
}
