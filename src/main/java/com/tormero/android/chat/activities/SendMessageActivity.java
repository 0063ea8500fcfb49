/*
 * Lets a buyer write a message about an item passed in through the launching intent, then sends it
 * through the injected messaging service. With no discussion id it starts a new discussion;
 * otherwise it posts into the existing one. Tapping the send area reads the text and checks, in
 * order, that it is non-empty, that a network is available and that the item has a non-zero id.
 * Only then does it show a progress dialog and hand a SendMessageCallback to the service. The
 * callbacks route back through dismissProgressBar and onMessageSent, which may offer a
 * cash-or-card choice that is submitted through the payment service with
 * CashOrCardPreferenceCallback.
 */
package com.tormero.android.chat.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormero.android.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.chat.dagger.DaggerChatComponent;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.MessagingResponse;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.fragments.dialog.CashOrCardDialogFragment;
import com.tormero.android.fragments.dialog.TormeRoDialogFragment;
import com.tormero.android.network.MessagingService;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.payments.utils.PaymentHelper;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.EventCoordinator;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.views.TormeRoDialogInterface;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/*
 *  Shows details of the Item and a place for the user to type a message
 *
 */
public class SendMessageActivity extends FragmentActivity {

    /**
     * Filled by the Dagger component in onCreate; sendMessage relies on it being set before any
     * click can reach it.
     */
    @Inject
    MessagingService messagingServiceWrapper;
    /**
     * Also filled in onCreate; used only by sendCashOrCardPreference.
     */
    @Inject
    PaymentService paymentServiceWrapper;
    /**
     * Overwritten from the edit field on every send attempt, including retries, so it always holds
     * the latest text.
     */
    String messageText;
    /**
     * Item read from the "item" extra; may be null, in which case itemId stays 0 and sends end at
     * the generic error dialog.
     */
    Item mItem;
    /**
     * Holds only the most recent progress dialog; each request replaces it, and onPause and the
     * callbacks dismiss it.
     */
    private ProgressDialog progressBar;
    private PaymentHelper paymentHelper;
    /**
     * Defaults to 0 when the intent has no "discussionId" extra, which sendMessage treats as a
     * first message rather than a reply.
     */
    private long discussionId;
    /**
     * Recomputed from mItem before each request; 0 means there is no usable item and no request is
     * made.
     */
    private long itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message);
        // Used by onMessageSent to decide whether the cash-or-card popup is offered for this item.
        paymentHelper = PaymentHelper.init(getApplicationContext());
        Intent intent = getIntent();
        mItem = intent.getParcelableExtra("item");
        discussionId = intent.getLongExtra("discussionId", 0);
        // Fills both @Inject service fields from the application's network component.
        DaggerChatComponent.builder()
                .monolithNetworkComponent(((TormeRoApplication) getApplication()).getMonolithNetworkComponent()).build()
                .inject(this);
        ImageView avatarImage = (ImageView)findViewById(R.id.avatar_image);
        String seller = null;
        String avatarUrl = null;

        // When the item or its owner is missing, seller and avatarUrl stay null; the load below is
        // still given the placeholder drawable.
        if(mItem != null && mItem.getOwner() != null){
            Person sellerDetails = mItem.getOwner();
            seller = sellerDetails.getFirstName();
            if(sellerDetails.getGetProfile() != null){
                avatarUrl = sellerDetails.getGetProfile().getAvatarSquare();
            }
        }
        Picasso.get().load(avatarUrl).placeholder(R.drawable.user_placeholder).into(avatarImage);

        View itemLayout = findViewById(R.id.bg_send_message);
        TextView title = (TextView)findViewById(R.id.item_title);
        // A first name with surrounding spaces is trimmed before being put into ask_about; a null
        // or empty name falls back to the generic item title.
        if(StringUtils.isNotEmpty(seller)){
           title.setText(String.format(getString(R.string.ask_about), seller.trim()));
       }else{
            title.setText(getString(R.string.item_title));
       }

        final EditText editText = (EditText) findViewById(R.id.send_message_edit_title);
        // The whole send-message background acts as the send button.
        itemLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                messageText = editText.getText().toString();
                sendMessage();
            }
        });

        EventTracker.screenView("ask");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open progress dialog so it is not left showing while the activity is in the
        // background.
        if (progressBar != null) {
            progressBar.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the menu key so it does nothing here; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * Counts as a success only for a non-null response with a status and isSuccess true. On
     * success it marks the buying offers stale, then either shows the cash-or-card popup or
     * finishes. On failure it shows a toast and keeps the activity open with the text intact.
     */
    public void onMessageSent(MessagingResponse response) {
        dismissProgressBar();
        if (response != null && response.getStatus() != null && response != null && response
                .isSuccess()) {
            Toast.makeText(this, getString(R.string.message_sent), Toast.LENGTH_SHORT).show();
            EventCoordinator.setMyOffersBuyingStale();
            if (paymentHelper.shouldShowCashOrCardPopUp(mItem)) {
                // The popup is counted in the user prefs just before it is shown.
                PaymentSharedUserPrefs.init(getApplicationContext()).incrementTimesHasCheckedSeenCashOrCardPopUp();
                showCashCardDialog();
            } else {
                finish();
            }
        } else {
            Toast.makeText(this, getString(R.string.message_failed_to_send), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cash button dismisses the dialog, submits false and finishes at once without waiting for
     * the request. The card button submits true and leaves the activity open until the success
     * dialog from CashOrCardPreferenceCallback finishes it.
     */
    private void showCashCardDialog() {
        DialogHelper.show(new CashOrCardDialogFragment.Builder().setTitle(R.string
                .cash_card_dialog_title).setButtons(new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                EventTracker.logCashClickOnAsk(SendMessageActivity.this, mItem);
                dialog.dismiss();
                sendCashOrCardPreference(false);
                finish();
            }
        }, new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                EventTracker.logCardClickOnAsk(SendMessageActivity.this, mItem);
                sendCashOrCardPreference(true);
            }
        }).setAnalyticScreenViewEvent("MessageSent").build(), getSupportFragmentManager());
    }

    /**
     * Without a network it only shows a dialog, whose retry re-enters this method with the same
     * flag and so checks the network again. With a network it either reports a zero item id or
     * shows a spinner and submits the preference.
     */
    final void sendCashOrCardPreference(final boolean isCardPreferred) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(getApplicationContext());
            builder.setTitle(R.string.network_error_title);
            builder.setMessage(R.string.no_network_connection);
            builder.setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.retry, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    sendCashOrCardPreference(isCardPreferred);
                }
            });
            DialogHelper.show(builder.build(), getSupportFragmentManager());
        } else {
            // Reset before reading, so a missing item yields 0 and is reported as a generic error
            // instead of being sent.
            itemId = 0;
            if (mItem != null) {
                itemId = mItem.getId();

            }
            if (itemId == 0) {
                DialogHelper.showGenericErrorMessage(this);
            } else {
                // Spinner with empty title and message, stored so dismissProgressBar and onPause
                // can close it.
                progressBar = ProgressDialog.show(this, "", "");
                progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressBar.show();
                paymentServiceWrapper.submitCashlessPreference(itemId, isCardPreferred, new CashOrCardPreferenceCallback(this));
            }
        }

    }

    /**
     * Shown for empty text; its only button dismisses it, leaving the user on the form.
     */
    private void displayEmptyMessageErrorDialog() {
        TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(getApplicationContext());
        builder.setTitle(R.string.no_message_title);
        builder.setMessage(R.string.no_message);

        builder.setPositiveButton(R.string.ok_button, new TormeRoDialogInterface.OnClickListener() {
            @Override
            public void onClick(TormeRoDialogInterface dialog) {
                dialog.dismiss();

            }
        });

        DialogHelper.show(builder.build(), getSupportFragmentManager());
    }

    /**
     * Re-reads the text each time, so the retry buttons below and in SendMessageCallback send
     * whatever is typed at that moment. StringUtils.isEmpty rejects null and "", but text made
     * only of spaces passes and is sent.
     */
    final void sendMessage() {
        EditText editText = (EditText) findViewById(R.id.send_message_edit_title);
        messageText = editText.getText().toString();
        if (StringUtils.isEmpty(messageText)) {
            displayEmptyMessageErrorDialog();
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(getApplicationContext());
            builder.setTitle(R.string.network_error_title);
            builder.setMessage(R.string.no_network_connection);
            builder.setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.retry, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    sendMessage();
                }
            });
            DialogHelper.show(builder.build(), getSupportFragmentManager());
        } else {
            itemId = 0;
            if (mItem != null) {
                itemId = mItem.getId();

            }
            if (itemId == 0) {
                DialogHelper.showGenericErrorMessage(this);
            } else {
                // Created before the request so either callback can dismiss it through
                // dismissProgressBar.
                progressBar = ProgressDialog.show(this, "", getString(R.string.sending_message));
                progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // A discussionId of 0 picks the overload without a discussion id, starting a new
                // thread.
                if (discussionId == 0) {
                    // First time message
                    messagingServiceWrapper.sendMessage(itemId, messageText, new SendMessageCallback(this));
                } else {
                    // Message in an existing discussion
                    messagingServiceWrapper.sendMessage(itemId, discussionId, messageText, new SendMessageCallback(this));
                }
            }
        }
    }

    /**
     * Does nothing when the activity is finishing or the dialog is absent or hidden, and any
     * exception from dismiss is logged instead of propagating.
     */
    final void dismissProgressBar() {
        try {
            if (!isFinishing() && progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
        } catch (Exception e) {
            LogHelper.e(getClass(), e);
        }
    }

    /**
     * On success it shows a confirmation dialog whose OK button finishes the activity. On failure
     * it logs the error and shows a neutral error dialog. That dialog uses ErrorHelper's message,
     * with generic_error passed as the fallback.
     */
    class CashOrCardPreferenceCallback implements Callback<BaseResponse> {
        final SendMessageActivity activity;

        CashOrCardPreferenceCallback(SendMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void success(BaseResponse baseResponse, Response response) {
            activity.dismissProgressBar();
            DialogHelper.show(new TormeRoDialogFragment.Builder(activity.getApplicationContext()).
                    setTitle(R.string.success).
                    setMessage(R.string.cash_card_success).setNeutralButton(R.string.ok, new TormeRoDialogInterface.OnClickListener() {
                @Override
                public void onClick(TormeRoDialogInterface dialog) {
                    dialog.dismiss();
                    activity.finish();
                }
            }).build(), activity.getSupportFragmentManager());

        }

        @Override
        public void failure(RetrofitError retrofitError) {
            activity.dismissProgressBar();
            LogHelper.e(getClass(), retrofitError);
            if (retrofitError instanceof RetrofitError) {
                String errorString = activity.getString(R.string.cash_card_status_failure);
                String displayMessage = ErrorHelper.getErrorMessage(retrofitError, activity.getString(R.string.generic_error));
                DialogHelper.showNeutralErrorDialog(activity, errorString, displayMessage);
            }
        }
    }

    /**
     * Serves both sendMessage overloads and reports back through the activity it was created with.
     */
    class SendMessageCallback implements Callback<MessagingResponse> {

        final SendMessageActivity activity;

        SendMessageCallback(SendMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void success(MessagingResponse result, Response response) {
            activity.dismissProgressBar();
            // The ask event is logged before onMessageSent, whatever the response's success flag
            // says.
            EventTracker.ask(activity, activity.getApplicationContext(), mItem);
            activity.onMessageSent(result);
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            activity.dismissProgressBar();
            // HTTP status 418 with a known owner shows the blocked-user dialog for the owner's id.
            // Any other failure, including 418 without an owner, is logged and offers a retry that
            // runs sendMessage again.
            if (retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() == 418
                    && mItem != null && mItem.getOwner() != null) {
                //User is banned, so show the blocked user dialog
                DialogHelper.showBlockedUserDialog(activity, mItem.getOwner().getId());
            } else {
                LogHelper.e(getClass(), retrofitError);
                TormeRoDialogFragment.Builder builder = new TormeRoDialogFragment.Builder(activity.getApplicationContext());
                builder.setTitle(R.string.send_message_error_title);
                builder.setMessage(R.string.send_message_error);
                builder.setNegativeButton(R.string.cancel, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.retry, new TormeRoDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(TormeRoDialogInterface dialog) {
                        activity.sendMessage();
                    }
                });
                DialogHelper.show(builder.build(), activity.getSupportFragmentManager());
            }
        }
    }
}
