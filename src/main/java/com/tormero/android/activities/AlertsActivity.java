/*
 * Shows the signed-in user's alerts in a pull-to-refresh list, and sends the user to a login
 * screen when not logged in. Every resume and every swipe calls loadData, which either starts
 * login for a result or runs GetNotificationsAsync. Its onPostExecute passes the response to
 * loadNotifications, a login prompt or a network error dialog. loadNotifications drops archived
 * entries, keeps the current list when the first id is unchanged, and makes item taps open
 * ChatActivity. The loginDeclined flag, set in onActivityResult, stops a resume from reopening
 * login after the user backs out, while a pull refresh still reopens it.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tormero.android.R;
import com.tormero.android.a.a_2;
import com.tormero.android.dto.Notification;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.utils.TormeRoUtils;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;

import java.util.Iterator;
import java.util.List;

public class AlertsActivity extends BaseTormeRoActivity implements SwipeRefreshLayout.OnRefreshListener
{
    private final String TAG = "AlertsActivity";
    a_2 alertsAdapter;
    ListView notificationsListView;
    List<Notification> notifications;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * True after the login screen returned any result code other than com.tormero.android.d.a_2.c;
     * checked in loadData.
     */
    boolean loginDeclined;


    /**
     * Only binds views and the refresh listener; loading waits for onResume so it repeats on every
     * return to this screen.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        notificationsListView = (ListView) findViewById(R.id.listview_notifications);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_green_light);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // requestCode is not checked, so any activity started for a result here updates this flag,
        // including a back-out from login.
        loginDeclined = resultCode != com.tormero.android.d.a_2.c;
        if (resultCode != com.tormero.android.d.a_2.c)
        {
            TormeRoUtils.showErrorAlert("You must be logged in to view alerts and notifications", this);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        setUpHeader();
        // false means not a pull refresh: login opens only if not yet declined, and the progress
        // dialog shows only when nothing is listed.
        loadData(false);
    }

    private void loadData( boolean isPullRefresh )
    {
        if (!TormeRoClientManager.getInstance(getApplicationContext()).isLoggedIn())
        {
            if (isPullRefresh || !loginDeclined)
            {
                startActivityForResult(new Intent(this, LoginActivity.class), 2);
            }
        }
        else
        {
            // Clears any dialog or spinner from an earlier load first; on a swipe the spinner
            // stops at once and the progress dialog below takes its place.
            if (progressBar != null)
            {
                progressBar.dismiss();
            }
            if(swipeRefreshLayout.isRefreshing())
            {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Example: on a resume with 5 alerts already listed, the fetch runs with no dialog; on
            // a swipe or an empty list, the dialog shows.
            if(isPullRefresh || (notifications == null) || (notifications.size() == 0))
            {
                progressBar = ProgressDialog.show(this, "", "Fetching your alerts");
            }
            new GetNotificationsAsync().execute();
        }
        // Runs whether or not the user is logged in: resets the stored count, cancels notification
        // id 101 and invalidates the menu so onPrepareOptionsMenu runs again; any exception is
        // only logged.
        try
        {
            sharedUserPrefs.setNotificationCount(0);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(101);
            supportInvalidateOptionsMenu();
        }
        catch (Exception e)
        {
            LogHelper.e(TAG, Log.getStackTraceString(e));
        }
    }

    @Override public void onRefresh()
    {
        loadData(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        menu.findItem(R.id.menu_chat).setIcon(R.drawable.action_notification_highlighted);
        // Records unreadNotifications as the count now displayed, alongside the highlighted icon.
        currentNotificationsDisplayed = unreadNotifications;
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Fetches the user's notifications off the main thread and updates the UI in onPostExecute; a
     * new instance is needed for each run.
     */
    public class GetNotificationsAsync extends AsyncTask<Void, Void, TormeRoResponse>
    {

        @Override protected TormeRoResponse doInBackground( Void... params )
        {
            // Stays null if the call throws, which sends onPostExecute to the network error
            // branch.
            TormeRoResponse response = null;
            try
            {
                response = TormeRoClientManager.getInstance(getApplicationContext()).getMyNotifications();
            }
            catch (Exception e)
            {
                LogHelper.e(TAG, e);
            }
            return response;
        }

        @Override protected void onPostExecute( TormeRoResponse response )
        {
            if (progressBar != null)
            {
                progressBar.dismiss();
            }
            if (swipeRefreshLayout.isRefreshing())
            {
                swipeRefreshLayout.setRefreshing(false);
            }

            // A null response skips both checks and falls to the network error dialog.
            if (response != null && response.isSuccess())
            {
                loadNotifications(response);
            }
            else if (response != null && response.isAuthenticationError())
            {
                promptForLogin();
            }
            else
            {
                // Passes a fresh GetNotificationsAsync to the error dialog, as a finished task
                // cannot be executed again.
                showGetMessagesNetworkError(true);
            }
        }

    }


    public void loadNotifications( TormeRoResponse response )
    {
        // On the first load the filtered list is taken as is.
        if (notifications == null || notifications.size() == 0)
        {
            notifications = filterNotifications(response.getData().getNotifications());
        }
        else
        {
            List<Notification> fetchedNotifications = filterNotifications(response.getData().getNotifications());
            // If the first fetched id equals the first listed id, the method returns early:
            // adapter, click listener and empty-list dialog are all skipped. An empty fetch skips
            // this check, replaces the list and leads to the dialog below.
            if(fetchedNotifications != null && fetchedNotifications.size() > 0 && fetchedNotifications.get(0).getId() == notifications.get(0).getId()) {
                return;
            }
            notifications = fetchedNotifications;
        }
        // Builds a new adapter over the same list that the click listener reads, so positions line
        // up.
        alertsAdapter = new a_2(this, notifications);
        notificationsListView.setAdapter(alertsAdapter);
        notificationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                Notification notification = notifications.get(position);
                Intent intent = new Intent(AlertsActivity.this, ChatActivity.class);
                intent.putExtra("discussionId", notification.getData().getObjectId());
                startActivity(intent);
            }
        });

        // Example: 3 fetched alerts, all archived, leave an empty list, so this dialog appears; it
        // cannot be cancelled, and its OK button finishes the activity.
        if(notifications == null || notifications.size() == 0)
        {
            AlertDialog.Builder builder = d.c(this);
            builder.setTitle(getString(R.string.no_alerts_title))
                    .setMessage(getString(R.string.no_alerts_message))
                    .setCancelable(false)
                    .setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            //finish this activity cause there are no notifications
                            finish();
                        }
                    });
            d.a(builder);
        }
    }

    /**
     * Removes entries whose getArchived() is not 0 from the given list itself and returns that
     * same list; null or empty input comes back unchanged. Example: archived values 0, 1, 0 leave
     * two entries.
     */
    public List<Notification> filterNotifications( List<Notification> notifications )
    {
        if (notifications != null && notifications.size() > 0)
        {
            Iterator notificationIterator = notifications.iterator();
            for (;notificationIterator.hasNext(); )
            {
                Notification notification = (Notification) notificationIterator.next();
                if(notification.getArchived() == 0) {//keep
                }
                else
                {
                    notificationIterator.remove();
                }
            }
        }
        return notifications;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // Most targets finish this activity; location and contact-us leave it on the back stack.
        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                super.onBackPressed();
                break;
            case R.id.menu_browse:
            {
                startActivity(new Intent(this, ExploreActivity.class));
                finish();
                break;
            }
            case R.id.menu_profile:
            {
                startActivity(new Intent(this, ProfileActivity.class));
                finish();
                break;
            }
            case R.id.menu_location:
            {
                startActivity(new Intent(this, ChangeLocationActivity.class));
                break;
            }
            case R.id.menu_offers:
            {
                Intent intent = new Intent(this, MyOffersActivity.class);
                intent.putExtra(com.tormero.android.d.a_2.e, sharedUserPrefs.getUserId());
                startActivity(intent);
                finish();
                break;
            }
            case R.id.menu_bhry_contact_us:
            {
                activityController.goToZenDesk();
                break;
            }
            case R.id.menu_post:
            case R.id.menu_post_iphone:
            {
                startActivity(new Intent(this, PostActivity.class));
                finish();
                break;
            }

            default:
                break;
        }
        // Returns true for every id, including ones the switch does not handle.
        return true;
    }


    /**
     * Shows the network error dialog, passing the flag through with a new fetch task.
     */
    final void showGetMessagesNetworkError( boolean reloadApplicationContext )
    {
        showNetworkErrorDialog(reloadApplicationContext, new GetNotificationsAsync());
    }


    /**
     * Returns the menu resource id for this screen.
     */
    public int getMenuLayout()
    {
        return R.menu.menu_with_explore_and_update_iphone;
    }

}
