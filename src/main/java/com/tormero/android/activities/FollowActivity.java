/*
 * Shows a user's profile: a header holding a web view of the profile page and a report/unblock
 * button, above a staggered grid of that user's items. onCreate first resolves userId from a VIEW
 * link, an extra or a push-notification extra. setUpActivity then starts the item fetch, builds
 * the header and, unless the profile is the signed-in user's own, asks the server whether the user
 * is blocked. dataFetched appends fetched items. A button click either reuses blockToken from the
 * relationship callback or requests a new report token through startReportUser. Back navigation
 * depends on how the screen was launched.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.tormero.android.R;
import com.tormero.android.a.t;
import com.tormero.android.d.a_2;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.g.b;
import com.tormero.android.network.HeaderHelper;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.network.RetrofitFactory;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class FollowActivity extends BaseTormeRoDataFetcherActivity
{
    private final String TAG = getClass().getSimpleName();
    t mOfferAdapter;
    StaggeredGridView gridView;
    /**
     * The two launch flags choose where back navigation goes; isMyItem is set only when userId
     * matches the stored signed-in user id.
     */
    boolean cameFromPushNotification = false, isMyItem;
    /**
     * Labelled "Report" or "Unblock" by FollowActivity$UserRelationCallback; it is package-private
     * so the callbacks can write to it.
     */
    TextView reportUserButton;
    /**
     * Non-empty when the relationship lookup found a report token for a block. A click then opens
     * the report web view with it instead of creating a new report.
     */
    String blockToken;
    private boolean launchedFromOutsideLink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_follow);

        setTitle("");

        // userId must be resolved before the own-profile check and before setUpActivity builds the
        // profile URL and the relationship call.
        loadUserId();

        // The userId > 0 guard keeps a non-positive id from ever matching the stored user id.
        if(userId > 0 && SharedUserPrefs.getInstance().getUserId() == userId)
        {
            isMyItem = true;
        }

        setUpActivity();
    }

    private void loadUserId()
    {
        Intent launchIntent = getIntent();

        //app was launched from a link
        if(launchIntent.getAction() != null && Intent.ACTION_VIEW.equals(launchIntent.getAction()))
        {
            launchedFromOutsideLink = true;

            String uri = launchIntent.getDataString();

            //process the uri to extract whatever you need
            String[] items = uri.split("/");
            if(items.length > 0)
            {
                //get the last part
                try
                {
                    userId = Long.parseLong(items[items.length - 1]);
                }
                catch(NumberFormatException e)
                {
                    // A non-numeric last segment is only logged, and userId keeps the value it
                    // already had.
                    LogHelper.e(TAG, e);
                }
            }
        }
        else
        {
            launchedFromOutsideLink = false;

            //get the user id from the extras
            Bundle extra = getIntent().getExtras();

            if(extra != null)
            {
                // The key named by a_2.e takes precedence; without it the extras are read as a
                // push notification.
                if(extra.containsKey(a_2.e))
                {
                    userId = extra.getLong(a_2.e);

                    cameFromPushNotification = false;
                }
                else
                {
                    //lets try a push_notification key/value
                    try
                    {
                        // The flag is set before parsing, so push-style back navigation applies
                        // even when follower_id is missing. Long.parseLong(null) throws
                        // NumberFormatException, which is caught below.
                        cameFromPushNotification = true;

                        final String userStr = extra.getString("follower_id");
                        userId = Long.parseLong(userStr);
                    }
                    catch(NumberFormatException e)
                    {
                        LogHelper.e(TAG, e);
                    }
                }
            }
        }
    }

    private void setUpActivity()
    {
        // Stored in the inherited progressBar field, which startReportUser later replaces with its
        // own dialog.
        progressBar = ProgressDialog.show(this, "", "Loading Offers!");

        // Item fetching starts before the grid and its adapter are created further down.
        mDoGetOffers = new GetItemsForUserAsync(this, this);
        mDoGetOffers.execute();

        // inflate header
        final LayoutInflater inflater = getLayoutInflater();
        final View headerView = inflater.inflate(R.layout.profile_header_layout, null);
        final TextView header = (TextView) headerView.findViewById(R.id.profile_header_title);
        reportUserButton = (TextView) headerView.findViewById(R.id.profile_header_btn);
        final WebView webview = (WebView) headerView.findViewById(R.id.offer_detail_webview);
        final Typeface pfm = Typeface.createFromAsset(getAssets(), "segoesc.ttf");
        header.setTypeface(pfm);

        // Profile/Ratings section is loaded into a webview in the header
        final String url = TormeRoClientManager.getInstance(getApplicationContext()).getProfileUrlPath()
                + String.valueOf(userId) + "/?flavour=app";

        webview.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Every followed link loads inside this web view rather than being handed to
                // another app.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                try
                {
                    // The background is made transparent again after each page finishes, and the
                    // software layer type is set only on Honeycomb and later, where setLayerType
                    // exists. Any failure is only logged.
                    view.setBackgroundColor(Color.TRANSPARENT);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    {
                        view.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
                    }
                }
                catch(Throwable e)
                {
                    Log.e("TormeRoWebViewActivity", Log.getStackTraceString(e));
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
            {
            	hideErrorPage(view);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) 
            {
            	hideErrorPage(view);
            }
            
            // Replaces the platform error page with an empty document, so a failed or
            // certificate-rejected load leaves a blank header.
            private void hideErrorPage(WebView view)
            {
            	view.loadData("<html></html>", "text/html", null);
            }
        });

        // The profile page is requested with the headers from HeaderHelper.
        webview.loadUrl(url, HeaderHelper.getWebviewHeaders(getApplicationContext()));
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Consuming long clicks blocks the web view's default long-press behaviour, such
                // as text selection.
                return true;
            }
        });

        //Setup the adapter
        gridView = (StaggeredGridView) findViewById(R.id.follow_activity_gridview);
        gridView.addHeaderView(headerView);
        // The adapter starts empty, and dataFetched appends to it.
        mOfferAdapter = new t(this, R.id.offerTitle, new ArrayList<Item>());
        gridView.setAdapter(mOfferAdapter);

        // On one's own profile the button is hidden and no relationship lookup is made.
        if(isMyItem)
        {
            reportUserButton.setVisibility(View.GONE);
        }
        else
        {
            kickOffUserRelationshipCall();

            reportUserButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    a.d.a(b.USER, String.valueOf(userId));

                    // A stored block token opens the report web view directly; otherwise a new
                    // report token is requested first.
                    if(StringUtils.isNotEmpty(blockToken))
                    {
                        activityController.openReportUserWebview(blockToken, userId);
                    }
                    else
                    {
                        startReportUser();
                    }
                }
            });
        }
    }

    @Override
    public void dataFetched(TormeRoResponse response)
    {
        Item i;

        // A null response is ignored. An exception while reading items, for example missing data,
        // is logged and leaves mPageNumber unchanged, although items already added stay in the
        // grid.
        if(response != null)
        {
            try
            {
                ArrayList<Item> results = response.getData().getItems();

                for(int y = 0; y < results.size(); y++)
                {
                    i = results.get(y);

                    mOfferAdapter.add(i);
                }

                // The page number advances only after every item in this page has been added.
                mPageNumber++;
            }
            catch(Exception e)
            {
                LogHelper.e(getClass().getSimpleName(), e);
            }
        }
    }

    @Override
    public void selectedOffer(int position)
    {
        // The tapped item is passed to OfferDetailActivity as Gson JSON under the "Item" extra.
        Intent offerDetailIntent = new Intent(FollowActivity.this, OfferDetailActivity.class);
        final Gson gson = new Gson();
        offerDetailIntent.putExtra("Item", gson.toJson(mOfferAdapter.getItem(position)));
        startActivity(offerDetailIntent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 2 with result a_2.c runs the login-success path. Code 545 clears the cached
        // token, hides the button and fetches the relationship again, so the label is set afresh
        // by the callback.
        if(requestCode == 2)
        {
            if(resultCode == a_2.c)
            {
                onSuccessfulLogin();
            }
        }
        else if(requestCode == 545)
        {
            blockToken = null;
            reportUserButton.setVisibility(View.INVISIBLE);
            kickOffUserRelationshipCall();
        }
    }

    @Override
    public void onSuccessfulLogin()
    {
        if(isLoggedIn() && selectedAction != ButtonActionEnum.FOLLOW)
        {
            super.onSuccessfulLogin();
        }
    }

    @Override
    public void onBackPressed()
    {
        // A link launch opens SearchActivity without finishing this screen, and a push launch
        // opens AlertsActivity and finishes. Each flag is cleared, so a later back press takes the
        // default path.
        if(launchedFromOutsideLink)
        {
            launchedFromOutsideLink = false;
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        }
        else if(cameFromPushNotification)
        {
            cameFromPushNotification = false;
            Intent intent = new Intent(this, AlertsActivity.class);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        boolean result;

        switch(menuItem.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                result = true;

                break;
            case R.id.sell_offer_overflow_menu:
                goToOwnProfile();
            default:
                result = super.onOptionsItemSelected(menuItem);

                break;
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(getMenuLayout(), menu);
        overflowMenu = menu;

        return true;
    }

    @Override
    public int getMenuLayout()
    {
        // The own-profile case inflates its own menu; all other profiles use the base class
        // layout.
        return isMyItem ? R.menu.menu_my_profile : super.getMenuLayout();
    }

    private void goToOwnProfile()
    {
        startActivity(new Intent(FollowActivity.this, ProfileActivity.class));
    }

    private void kickOffUserRelationshipCall()
    {
        // With no positive id or no login, no lookup is made and the button is shown at once with
        // its current label.
        if(userId > 0 && isLoggedIn())
        {
            // Each lookup builds a new cached thread pool and REST adapter; the answer arrives in
            // FollowActivity$UserRelationCallback.
            RetrofitFactory.getReportUserService(RetrofitFactory.getRestAdapter(Executors.newCachedThreadPool()))
                    .getUserRelationship(userId, new FollowActivity$UserRelationCallback(this));
        }
        else
        {
            reportUserButton.setVisibility(View.VISIBLE);
        }
    }

    final void startReportUser()
    {
        // When offline, a dialog with a Retry button is shown. Retry calls this method again,
        // which checks the network once more.
        if(!TormeRoClientManager.isNetworkAvailable(this))
        {
            AlertDialog.Builder builder = d.b(this);

            builder.setPositiveButton("Retry", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    startReportUser();
                }
            });

            d.a(builder);
        }
        else
        {
            // This dialog is dismissed by FollowActivity$UserCreateReportCallback on either
            // outcome of the "user" report request.
            progressBar = ProgressDialog.show(this, "", "Please wait");

            RetrofitFactory.getReportUserService(RetrofitFactory.getRestAdapter(Executors.newCachedThreadPool()))
                    .createReport("user", userId, new FollowActivity$UserCreateReportCallback(this));
        }
    }
}
