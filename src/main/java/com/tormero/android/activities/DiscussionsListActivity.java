/*
 * Shows the discussions about one item that involve the signed-in user, and opens a chat when a
 * row is tapped. onCreate reads the item id from the intent, adds the list header and starts
 * GetDiscussionsAsync. The task fetches the item's discussions off the UI thread. On success it
 * passes the response to loadDiscussions, which filters the list, wires row clicks and sets the
 * adapter. On failure it shows a network error dialog that can retry with a new task. The activity
 * and task share itemId and progressBar.
 */
package com.tormero.android.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tormero.android.R;
import com.tormero.android.a.o;
import com.tormero.android.dto.Discussion;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.network.TormeRoClientManager;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;

public class DiscussionsListActivity extends BaseTormeRoActivity {
    String TAG = "DiscussionsListActivity";
    ArrayList<Discussion> discussions = null;
    private o discussionsAdapter;
    /**
     * Stays -1 when the intent has no "itemId" extra; this value is then sent unchanged to
     * getItemDiscussions and to ChatActivity.
     */
    long itemId = -1;

    private ListView discussionsListView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_item_discussions);

        this.discussionsListView = (ListView) findViewById(R.id.discussionsListView);
        // This must run after discussionsListView is looked up, because setUpHeader adds its
        // header view to that list.
        this.setUpHeader();

        Intent intent = getIntent();

        this.itemId = intent.getLongExtra("itemId", -1);

        this.executeAsyncTask(new GetDiscussionsAsync(this));
    }

    public void loadDiscussions(TormeRoResponse response) {
        // onPostExecute has already dismissed the dialog, so this matters when loadDiscussions is
        // called from elsewhere.
        if (this.progressBar != null) {
            this.progressBar.dismiss();
        }

        // On a failed or null response, discussions keeps its earlier value (null at first), and
        // the adapter below is built from that.
        if (response != null && response.isSuccess()) {
            this.discussions =
                    this.filterDiscussions(new ArrayList<>(response.getData().getDiscussions()));

            this.discussionsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The list has one header view, so list positions are shifted by one
                    Discussion discussion = discussions.get(position - 1);

                    Intent intent = new Intent(DiscussionsListActivity.this, ChatActivity.class);

                    // Passes this activity's item id along with the discussion id.
                    intent.putExtra("discussionId", discussion.getId());
                    intent.putExtra("itemId", itemId);

                    startActivity(intent);
                }
            });
        }

        this.discussionsAdapter = new o(this, this.discussions);

        this.discussionsListView.setAdapter(this.discussionsAdapter);
    }

    @Override
    protected void setUpHeader() {
        ViewGroup headerLayout =
                (ViewGroup) getLayoutInflater().inflate(
                        R.layout.discussions_list_header, this.discussionsListView, false
                );

        // Passing false for isSelectable means the header row does not trigger onItemClick, so any
        // click lands on a real row at position one or higher.
        this.discussionsListView.addHeaderView(headerLayout, null, false);
        super.setUpHeader();
    }

    // Keeps only discussions where the current user is the buyer or the seller
    private ArrayList<Discussion> filterDiscussions(ArrayList<Discussion> discussions) {
        ArrayList<Discussion> returnList = new ArrayList<Discussion>();
        // A user id of zero or less yields an empty list rather than null. For example, with user
        // 7, a discussion with buyer 7 is kept, and one with buyer 3 and seller 9 is dropped.
        long userId = this.sharedUserPrefs.getUserId();

        if (userId > 0) {
            for (Discussion discussion : discussions) {
                if (discussion.getBuyer().getId() == userId ||
                        discussion.getSeller().getId() == userId
                        ) {
                    returnList.add(discussion);
                }
            }
        }

        return returnList;
    }

    final void showShowDiscussionsNetworkError(final boolean shouldRetry) {
        // A new task is created because an AsyncTask instance can run only once.
        this.showNetworkErrorDialog(shouldRetry, new GetDiscussionsAsync(this));
    }

    public class GetDiscussionsAsync extends AsyncTask<Void, Void, TormeRoResponse> {
        final DiscussionsListActivity activity;

        public GetDiscussionsAsync(DiscussionsListActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            ((DiscussionsListActivity) this.activity).progressBar =
                    ProgressDialog.show(this.activity, "", "Fetching your conversations");
        }

        @Override
        protected TormeRoResponse doInBackground(Void... params) {
            TormeRoResponse response = null;

            try {
                // Any exception is logged and leaves the response null, which onPostExecute treats
                // as a failure and answers with the retry dialog.
                response =
                        TormeRoClientManager.getInstance(this.activity.getApplicationContext())
                                .getItemDiscussions(this.activity.itemId);
            } catch (Exception exception) {
                LogHelper.e(this.activity.TAG, exception);
            }
            return response;
        }

        @Override
        protected void onPostExecute(TormeRoResponse response) {
            if (((DiscussionsListActivity) this.activity).progressBar != null) {
                ((DiscussionsListActivity) this.activity).progressBar.dismiss();
            }

            if (response != null && response.isSuccess()) {
                this.activity.loadDiscussions(response);
            } else {
                this.activity.showShowDiscussionsNetworkError(true);
            }
        }
    }
}
