/*
 * Shows one discussion's messages and lets the user reply, block-report or unblock. Messages are
 * fetched by GetMessagesAsync on every resume, on pull-to-refresh and when a notification for this
 * discussion arrives. loadMessages takes one of two paths. If the discussion is blocked, it clears
 * the list and turns the menu entry into "Unblock". Otherwise it rebuilds the list, fills the item
 * header and works out which user is the other party. Sending and reporting go through Retrofit
 * callbacks that dismiss the shared progressBar before acting. When payments purchasing is
 * enabled, the first load after onCreate may forward the user to BidReviewActivity.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.android.R;
import com.tormero.android.a.k;
import com.tormero.android.dto.Blocked;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.CurrentStatus;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.MessageThread;
import com.tormero.android.dto.MessagingResponse;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.g.b;
import com.tormero.android.network.TormeRoClientManager;
import com.tormero.android.network.RetrofitFactory;
import com.tormero.android.notifications.NotificationReceiver;
import com.tormero.android.notifications.a_2;
import com.tormero.android.utils.ac;
import com.tormero.android.utils.ah;
import com.tormero.android.utils.ai;
import com.tormero.android.utils.d;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChatActivity extends BaseTormeRoActivity implements SwipeRefreshLayout.OnRefreshListener {
    String TAG = ChatActivity.class.getSimpleName();

    ListView messagesListView;
    ImageView itemImage;
    TextView itemTitleText;
    TextView blockedTextView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays -1 when the intent has no extras. It is read by the fetch, the send and the report
     * calls.
     */
    long discussionId = -1;
    /**
     * Stays -1 until a loaded thread has an item; the header image click only opens the offer when
     * this is above zero.
     */
    long itemId = -1;
    /**
     * The other party in the discussion, or the blocked user when blocked. It is 0 when neither
     * can be determined, and it is passed to d.a on the block and HTTP 418 paths.
     */
    long userId;
    String messageText = "";
    /**
     * A non-empty value marks the discussion as blocked. sendMessage and the report menu item both
     * branch on it.
     */
    String blockToken;
    /**
     * Null until the first load, so onPrepareOptionsMenu leaves the report item as the menu
     * resource defines it until then.
     */
    String reportButtonText;
    int reportButtonIcon;
    ArrayList<Message> messages;
    k chatAdapter;
    Item item;

    boolean cameFromPushNotification = false;

    View requestStatusHolder;
    TextView requestTitle;
    Button moreButton;
    Button payButton;
    CurrentStatus currentStatus;
    /**
     * Set in onCreate and cleared after the first valid status. The bid-review redirect is
     * therefore tried once per creation, not on every reload or resume.
     */
    Boolean createCalled;

    /**
     * Android Lifecycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        messagesListView = (ListView) findViewById(R.id.messages_list_view);
        itemImage = (ImageView) findViewById(R.id.chat_item_image_view);
        itemTitleText = (TextView) findViewById(R.id.item_name_text_view);
        requestStatusHolder = findViewById(R.id.buy_request_status_holder);
        requestTitle = (TextView) findViewById(R.id.title_text_view);
        blockedTextView = (TextView) findViewById(R.id.chat_blocked_notice);
        moreButton = (Button) findViewById(R.id.more_button);
        payButton = (Button) findViewById(R.id.pay_button);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        createCalled = true;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A "discussionId" extra wins. Otherwise the id comes from the "thread_id" string, and
            // a missing key yields "0", so discussionId becomes 0.
            if (extras.containsKey("discussionId")) {
                discussionId = extras.getLong("discussionId", -1);
                cameFromPushNotification = false;
            } else {
                //tapped from push notification
                String fromPush = extras.containsKey("thread_id") ? extras.getString("thread_id") : "0";
                discussionId = Long.parseLong(fromPush);
                cameFromPushNotification = true;
            }
        }

        EditText messageEditText = (EditText) findViewById(R.id.message_edit_text);
        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean showSoftInput = false;
                // Only the send action is handled and returns true. Any other action returns
                // false, so the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    showSoftInput = true;
                }
                return showSoftInput;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.classic_tormero_green);

        ImageView imageView = (ImageView) findViewById(R.id.send_message_button);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        setUpHeader();

        getSupportActionBar().setElevation(0);

        // Placeholder until updateHeader sets the price and title, or the blocked path clears it.
        itemTitleText.setText("Loading...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes a handler whose onNewNotification reloads this discussion. onPause and onStop
        // pass null to the same call.
        NotificationReceiver.a(new a_2(discussionId) {
            @Override
            public void onNewNotification() {
                loadData();
            }
        });

        // Runs on every resume, including the first one after onCreate, so the initial fetch
        // happens here rather than in onCreate.
        loadData();
    }

    /**
     * Dismisses any leftover progress dialog and stops the refresh spinner before a new fetch.
     * onPreExecute replaces the progressBar reference with a new dialog, so an older dialog would
     * otherwise stay on screen. When offline, no task starts and a dialog is built instead.
     */
    final void loadData() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (TormeRoClientManager.isNetworkAvailable(ChatActivity.this)) {
            executeAsyncTask(new GetMessagesAsync(ChatActivity.this, ChatActivity.this));
        } else {
            showNetworkError();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        NotificationReceiver.a(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        NotificationReceiver.a(null);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (StringUtils.isNotEmpty(reportButtonText)) {
            MenuItem item = menu.findItem(R.id.menu_send_report);
            item.setTitle(reportButtonText);
            item.setIcon(reportButtonIcon);
            item.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int getMenuLayout() {
        return R.menu.ingame_inbox_menu;
    }


    private void showNetworkError() {
        // On the Connect button, connectivity is checked again. If it is still offline, the same
        // builder is passed to d.a again rather than building a new one.
        final AlertDialog.Builder builder = d.c(this);
        builder.setTitle(getString(R.string.network_error_dialog_title));
        builder.setMessage(getString(R.string.network_error_no_connection));
        builder.setPositiveButton(getString(R.string.network_error_connect),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (TormeRoClientManager.isNetworkAvailable(ChatActivity.this)) {
                            executeAsyncTask(new GetMessagesAsync(ChatActivity.this, ChatActivity.this));
                        } else {
                            d.a(builder);
                        }
                    }
                }
        );
        builder.setNegativeButton(getString(R.string.network_error_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }

        );

        d.a(builder);
    }

    /**
     * Walks the messages until one has a thread with a current buy request. m is left on that
     * message, or on the last message if none match. For example, with three messages where only
     * the second has a request, m is the second and request is set. If none has one, m is the
     * third and request is null. An empty list leaves m null and changes nothing.
     */
    private void updateHeader(List<Message> messages) {
        Message m = null;
        BuyRequest request = null;
        for (int i = 0; i < messages.size(); i++) {
            m = messages.get(i);
            if (m.getThread() != null && m.getThread().getCurrentBuyRequest() != null) {
                request = m.getThread().getCurrentBuyRequest();
                break;
            }
        }
        if (m != null && m.getThread() != null && m.getThread().getItem() != null) {
            Item item = m.getThread().getItem();
            itemTitleText.setText("$" + item.getPrice() + " " + item.getTitle());
            // Picasso's resize needs non-zero dimensions. Before layout the view reports 0, and in
            // that case both the image load and the click listener are skipped for this pass.
            if (itemImage != null && itemImage.getWidth() > 0 && itemImage.getHeight() > 0) {
                Picasso.get()
                        .load(item.getGetImgPermalinkSmall())
                        .resize(itemImage.getWidth(), itemImage.getHeight())
                        .centerCrop()
                        .error(R.drawable.no_image)
                        .into(itemImage);
                itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemId > 0) {
                            Intent intent = new Intent(ChatActivity.this, OfferDetailActivity.class);
                            intent.putExtra("itemId", itemId);
                            startActivity(intent);
                        }
                    }
                });
            }

            // The status is computed only while the user's payments-purchasing preference is on.
            // It is recomputed on each load, but the redirect below is guarded by createCalled.
            if (sharedUserPrefs.isPaymentsPurchasingEnabled()) {
                currentStatus = ac.a(this, m, request, requestStatusHolder, requestTitle, moreButton, payButton);
                if (currentStatus.isValid() && createCalled) {
                    createCalled = false;
                    // Stores the message and request on the status because redirectToBidController
                    // reads them back as intent extras.
                    currentStatus.setMessage(m);
                    currentStatus.setBuyRequest(request);
                    redirectToBidControllerIfNecessary();
                }
            }
        }
    }

    public void loadMessages(TormeRoResponse response) {
        // A blocked response wins over any messages. The list is emptied, and the menu item
        // becomes "Unblock" using the report token from the server.
        if (response.getData().getBlocked() != null) {
            Blocked b = response.getData().getBlocked();
            blockToken = b.getReportToken();
            reportButtonText = "Unblock";
            reportButtonIcon = R.drawable.tag_share;
            userId = b.getBlockedUser();
            blockedTextView.setVisibility(View.VISIBLE);
            itemTitleText.setText("");
            // Only clears when an adapter with rows already exists. messages becomes null, and the
            // adapter is told its data changed.
            if (chatAdapter != null && chatAdapter.getCount() > 0) {
                messages = null;
                chatAdapter.a();
                chatAdapter.notifyDataSetChanged();
            }
            supportInvalidateOptionsMenu();
        } else {
            blockToken = null;
            reportButtonText = "Report";
            reportButtonIcon = R.drawable.tag_share;
            blockedTextView.setVisibility(View.GONE);
            supportInvalidateOptionsMenu();
            userId = 0;
            // Copies into a new list so onMessageSent can append to it. A new adapter is built on
            // every successful load.
            messages = new ArrayList<>(response.getData().getMessages());
            chatAdapter = new k(ChatActivity.this, messages);
            messagesListView.setAdapter(chatAdapter);
            if (messages != null && messages.size() > 0) {
                Message m = messages.get(0);
                if (m != null) {
                    // The header is filled before itemId and item are read from the first
                    // message's thread. The header may use a later message, as described in
                    // updateHeader.
                    updateHeader(messages);
                    MessageThread mt = m.getThread();
                    if (mt != null) {
                        Item i = mt.getItem();
                        if (i != null) {
                            itemId = i.getId();
                            item = i;
                        }

                        if (mt.getBuyer() != null && mt.getSeller() != null) {
                            long buyerId = mt.getBuyer().getId();
                            long sellerId = mt.getSeller().getId();
                            long currentUserId = SharedUserPrefs
                                    .getInstance()
                                    .getUserId();

                            // For example, with buyer 7 and seller 9: current user 7 gives userId
                            // 9, current user 9 gives 7, and current user 5 gives 0. A current id
                            // of 0 or below also gives 0. The comparisons unbox the Long, so they
                            // compare numeric values.
                            if (currentUserId > 0) {
                                Long currentUserIdLong = Long.valueOf(currentUserId);
                                if (buyerId != currentUserIdLong) {
                                    if (sellerId == currentUserIdLong) {
                                        //you are the seller, and the target is the buyer
                                        userId = buyerId;
                                    } else {
                                        userId = 0;
                                    }
                                } else {
                                    //you are the buyer, and the target is the seller
                                    userId = sellerId;
                                }
                            } else {
                                userId = 0;
                            }
                        }
                    }
                }
            }
            // Scrolls to the newest (last) row. With an empty list this passes -1.
            messagesListView.setSelection(chatAdapter.getCount() - 1);
        }
    }

    /**
     * Sellers are redirected only for a reserved item or a cancelled reservation. Buyers are
     * redirected only for the two seller-cancelled refund states. Every other status stays on the
     * chat.
     */
    private void redirectToBidControllerIfNecessary() {
        if (!currentStatus.isBuyer()) {
            ai status = currentStatus.getCurrentSellerStatus();
            switch (status) {
                case BUYER_RESERVED_ITEM:
            // nav to bid controller here
                    redirectToBidController();
                    break;

                case BUYER_CANCELLED_THEIR_RESERVATION:
                    redirectToBidController();
                    break;
            }
        } else {
            ah status = currentStatus.getCurrentBuyerStatus();
            switch (status) {
                case SELLER_CANCELLED_RESERVATION_REFUND_PENDING:
                case SELLER_CANCELLED_RESERVATION_REFUND_ISSUED:
                    redirectToBidController();
                    break;
            }
        }
    }

    private void redirectToBidController() {
        Intent intent = new Intent(ChatActivity.this, BidReviewActivity.class);
        // Only one status extra is added, keyed by the role: "buyerStatus" for buyers,
        // "sellerStatus" for sellers.
        intent.putExtra("message", currentStatus.getMessage());
        intent.putExtra("request", currentStatus.getBuyRequest());
        if (currentStatus.isBuyer()) {
            intent.putExtra("buyerStatus", currentStatus.getCurrentBuyerStatus());
        } else {
            intent.putExtra("sellerStatus", currentStatus.getCurrentSellerStatus());
        }

        startActivity(intent);
    }

    /**
     * Fetches the discussion off the main thread. Any exception is logged and becomes a null
     * response, which onPostExecute treats as a network error.
     */
    public class GetMessagesAsync extends AsyncTask<Void, Void, TormeRoResponse> {
        final ChatActivity activity;
        Context context;

        public GetMessagesAsync(ChatActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Shows a progress dialog and assigns it to the activity's shared progressBar field.
            // onPostExecute and loadData both dismiss it through that field.
            activity.progressBar = ProgressDialog.show(activity, "",
                    "Fetching your messages");
        }

        @Override
        protected TormeRoResponse doInBackground(Void... params) {
            TormeRoResponse response = null;
            try {
                TormeRoClientManager clientManager = TormeRoClientManager.getInstance(
                        activity.getApplicationContext());
                response = clientManager.getMessagesForDiscussion(activity.discussionId);
            } catch (Exception e) {
                LogHelper.e(activity.TAG, e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(TormeRoResponse response) {

            if (activity.progressBar != null && activity.progressBar.isShowing()) {
                activity.progressBar.dismiss();
            }

            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }

            // A success goes to loadMessages, and an authentication error prompts for login. A
            // null response or any other failure offers a retry dialog.
            if (response != null && response.isSuccess()) {
                activity.loadMessages(response);
            } else if (response != null && response.isAuthenticationError()) {
                promptForLogin();
            } else {
                activity.showGetMessagesNetworkError(true);
            }
        }
    }

    final void showGetMessagesNetworkError(boolean retry) {
        // Builds a fresh task for the retry, because an AsyncTask instance can be executed only
        // once.
        showNetworkErrorDialog(retry, new GetMessagesAsync(this, this));
    }

    class SendMessageCallback implements Callback<MessagingResponse> {
        final ChatActivity activity;

        SendMessageCallback(ChatActivity a) {
            activity = a;
        }

        /**
         * The progress dialog is dismissed on both outcomes. The response body is then checked in
         * onMessageSent.
         */
        @Override
        public void success(MessagingResponse response, Response response2) {
            if (activity.progressBar != null && activity.progressBar.isShowing()) {
                activity.progressBar.dismiss();
            }
            activity.onMessageSent(response);
        }

        @Override
        public void failure(RetrofitError error) {
            if (activity.progressBar != null && activity.progressBar.isShowing()) {
                activity.progressBar.dismiss();
            }

            // HTTP 418 is handled apart from other errors by passing userId to d.a, the same call
            // sendMessage makes when the discussion is blocked. Every other error offers a Retry
            // that reruns sendMessage, which rereads the text field.
            if (error.getResponse() != null && error.getResponse().getStatus() == 418) {
                d.a(activity, activity.userId);
            } else {

                String title = "Unable to Send Message";

                AlertDialog.Builder builder = d.a(activity, title,
                        activity.getString(R.string.network_error_server_error));
                builder.setPositiveButton("Retry",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.sendMessage();
                            }
                        }
                );
                d.a(builder);
            }
        }
    }

    /**
     * On success, appends the returned message to the list, rebuilds the adapter, clears the input
     * and hides the keyboard. On a null or unsuccessful response, only a toast appears, and the
     * typed text is kept for another attempt.
     */
    public void onMessageSent(MessagingResponse response) {
        if (response == null || !response.isSuccess()) {
            Toast.makeText(this, "Something went wrong, message not sent. Please try again",
                    Toast.LENGTH_SHORT).show();
        } else {
            Message m = response.getMessage();
            messages.add(m);
            chatAdapter = new k(ChatActivity.this, messages);
            messagesListView.setAdapter(chatAdapter);
            EditText mText = (EditText) findViewById(R.id.message_edit_text);
            mText.setText("");
            mText.clearFocus();

            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (mgr != null && view != null) {
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Checks run in order: blocked, empty text, connectivity, then send. isEmpty rejects only a
     * zero-length string, so text of just spaces is still sent.
     */
    final void sendMessage() {
        messageText = ((EditText) findViewById(R.id.message_edit_text)).getText().toString();
        if (StringUtils.isNotEmpty(blockToken)) {
            d.a(this, userId);
        } else if (StringUtils.isEmpty(messageText)) {
            displayEmptyMessageErrorDialog();
        } else if (!TormeRoClientManager.isNetworkAvailable(this)) {
            AlertDialog.Builder builder = d.b(this);
            builder.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry calls sendMessage from the start, so the text is read again
                            // and every check is repeated.
                            sendMessage();
                        }

                    });
            d.a(builder);
        } else {
            // This dialog is dismissed by SendMessageCallback on both success and failure.
            progressBar = ProgressDialog.show(this, "",
                    "Sending your message");
            RestAdapter restAdapter = RetrofitFactory
                    .getRestAdapter(Executors.newCachedThreadPool());
            // Sends the item id and the discussion id together with the text. The result arrives
            // in SendMessageCallback.
            RetrofitFactory.getMessagingService(restAdapter).sendMessage(itemId, discussionId, messageText,
                    new SendMessageCallback(this));
        }
    }

    private void displayEmptyMessageErrorDialog() {
        AlertDialog.Builder builder = d.c(this);
        builder.setTitle("Error!");
        builder.setMessage("Please enter a message");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        d.a(builder);
    }

    @Override
    public void onBackPressed() {
        // When opened from a push notification, going back opens AlertsActivity and finishes this
        // screen instead of returning to the previous one. The flag is cleared first so this
        // happens only once.
        if (cameFromPushNotification) {
            cameFromPushNotification = false;
            Intent intent = new Intent(this, AlertsActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turns the server's report token into the report web view for this discussion. A null body or
     * an empty token shows a generic error, as does any request failure.
     */
    class UserCreateReportCallback implements Callback<ReportResponse> {

        final ChatActivity activity;

        UserCreateReportCallback(ChatActivity a) {
            activity = a;
        }

        @Override
        public void success(ReportResponse reportObj, Response response) {
            if (activity.progressBar != null && activity.progressBar.isShowing()) {
                activity.progressBar.dismiss();
            }

            if (reportObj == null || StringUtils.isEmpty(reportObj.getToken())) {
                activity.showNeutralError("Error", "An error has occurred, please try again.");
            } else {
                activity.activityController.openReportDiscussionWebview(reportObj.getToken(), activity.discussionId);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (activity.progressBar != null && activity.progressBar.isShowing()) {
                activity.progressBar.dismiss();
            }
            activity.showNeutralError("Error", "An error has occurred, please try again.");
        }
    }

    /**
     * Same offline pattern as sendMessage: Retry reruns the whole method. When online, it requests
     * a "discussion" report for discussionId.
     */
    final void startReportUser() {
        if (!TormeRoClientManager.isNetworkAvailable(this)) {
            AlertDialog.Builder builder = d.b(this);
            builder.setPositiveButton("Retry",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startReportUser();
                        }

                    });
            d.a(builder);
        } else {
            progressBar = ProgressDialog.show(this, "", "Please wait");
            RestAdapter restAdapter = RetrofitFactory.getRestAdapter(Executors.newCachedThreadPool());
            RetrofitFactory.getReportUserService(restAdapter).createReport("discussion", discussionId,
                    new UserCreateReportCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes home through onBackPressed, so the push-notification back behaviour
                // applies here too.
                onBackPressed();
                break;
            case R.id.menu_close:
                finish();
                break;
            case R.id.menu_send_report:
                a.d.a(b.DISCUSSION, String.valueOf(discussionId));

                // With no block token, a new report token is requested first. When blocked, the
                // saved blockToken opens the web view directly, which is the path the "Unblock"
                // label leads to.
                if (StringUtils.isEmpty(blockToken)) {
                    startReportUser();
                } else {
                    activityController.openReportDiscussionWebview(blockToken, discussionId);
                }
                break;
        }
        // Returns true for every item, including ones not handled above, so they are treated as
        // consumed.
        return true;
    }
}
