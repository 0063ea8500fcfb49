package com.tormero.android.chat.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.chat.MeetupConfirmationDisplayer;
import com.tormero.android.chat.dagger.ChatComponent;
import com.tormero.android.chat.dagger.DaggerChatComponent;
import com.tormero.android.chat.footer.ChatFooterDisplayer;
import com.tormero.android.chat.footer.ChatFooterPresenter;
import com.tormero.android.chat.header.ChatHeaderContract;
import com.tormero.android.chat.header.ChatHeaderDisplayer;
import com.tormero.android.chat.header.ChatHeaderPresenter;
import com.tormero.android.chat.messages.ChatMessagesContract;
import com.tormero.android.chat.messages.ChatMessagesDisplayer;
import com.tormero.android.chat.messages.ChatMessagesModel;
import com.tormero.android.chat.messages.ChatMessagesPresenter;
import com.tormero.android.chat.messages.autos.AutosPresenter;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.meetup.MeetupPresenter;
import com.tormero.android.payments.utils.PaymentModel;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.dalrevo.android.utils.PaymentSharedUserPrefs;
import com.squareup.picasso.Picasso;

import java.util.UUID;

import javax.inject.Inject;

/**
 * One chat thread: header (other person, item, shipping/offer buttons), the messages with their
 * suggested responses or first-ask form, the meetup banner and the footer. The screen reads its
 * arguments ("discussionId", or "item" with "searchKey"/"screenSource", and the optional
 * "promotedTileData", "chatShippingPrompt") through the messages model, which is kept in the
 * saved state across recreation; "noticeType" goes to the payment model.
 */
public class ChatActivity extends BaseTormeRoActivity {

    @Inject
    GenericDialogDisplayer dialogDisplayer;
    @Inject
    ClickToCallModel clickToCallModel;
    @Inject
    PaymentSharedUserPrefs paymentSharedUserPrefs;
    @Inject
    ChatMessagesContract.Model chatMessagesModel;
    @Inject
    ChatHeaderContract.Model chatHeaderModel;
    @Inject
    Picasso picassoInstance;

    private ChatComponent component;
    private MeetupPresenter meetupPresenter;
    private MeetupConfirmationDisplayer meetupDisplayer;
    private ChatMessagesPresenter chatMessagesPresenter;
    private ChatMessagesDisplayer chatMessagesDisplayer;
    private ChatHeaderPresenter chatHeaderPresenter;
    private ChatHeaderDisplayer chatHeaderDisplayer;
    private ChatFooterPresenter chatFooterPresenter;
    private ChatFooterDisplayer chatFooterDisplayer;

    public static Uri createUri(long discussionId, long itemId) {
        return new Uri.Builder()
                .appendPath("item")
                .appendPath(String.valueOf(itemId))
                .appendPath("discussions")
                .appendPath(String.valueOf(discussionId))
                .appendPath("messages")
                .build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("Chat");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Saved state holds the model under its parcelable key; otherwise the model reads the
        // launch extras.
        Bundle args;
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else if (getIntent().getExtras() != null) {
            args = getIntent().getExtras();
        } else {
            args = new Bundle();
        }
        component = DaggerChatComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .chatHeaderModule(new ChatHeaderContract.ChatHeaderModule(args))
                .module(new ChatMessagesModel.Module(args))
                .module(new PaymentModel.Module(args))
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int contentViewLayoutId) {
        super.initializeLayout(contentViewLayoutId);
        // The displayers look their views up on this activity, so they are built after the
        // content view is set. Header and footer share one event id for their analytics.
        UUID eventId = UUID.randomUUID();
        meetupPresenter = new MeetupPresenter(component, () -> chatMessagesPresenter.reloadMessages());
        meetupDisplayer = new MeetupConfirmationDisplayer(meetupPresenter, this);

        chatMessagesPresenter = new ChatMessagesPresenter(component, meetupPresenter,
                new AutosPresenter(component));
        chatMessagesDisplayer = new ChatMessagesDisplayer(component, chatMessagesPresenter);

        chatHeaderPresenter = new ChatHeaderPresenter(component, eventId);
        chatHeaderDisplayer = new ChatHeaderDisplayer(this, chatHeaderPresenter, picassoInstance);

        boolean canPlaceCalls = getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        chatFooterPresenter = new ChatFooterPresenter(component, meetupPresenter, dialogDisplayer,
                canPlaceCalls, eventId);
        chatFooterDisplayer = new ChatFooterDisplayer(this, chatFooterPresenter, meetupPresenter);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_chat_messages;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.chat_menu;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        chatMessagesModel.setMenu(menu);
        chatHeaderPresenter.InitializeInteractionRatingMenuItem(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.rate) {
            chatHeaderPresenter.onInteractionRatingClicked();
            return true;
        } else if (id == R.id.report) {
            chatHeaderPresenter.onReportClicked();
            return true;
        } else if (id == R.id.help_center) {
            chatHeaderPresenter.onHelpCenterClicked();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
        meetupPresenter.start(meetupDisplayer);
        chatMessagesPresenter.start(chatMessagesDisplayer);
        chatHeaderPresenter.start(chatHeaderDisplayer);
        chatFooterPresenter.start(chatFooterDisplayer);
    }

    @Override
    public void onStop() {
        chatFooterPresenter.stop();
        chatHeaderPresenter.stop();
        chatMessagesPresenter.stop();
        meetupPresenter.stop();
        // Cancels a click-to-call number request still in flight.
        clickToCallModel.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        chatMessagesPresenter.cleanup();
        meetupPresenter.cleanup();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ChatMessagesModel.PARCELABLE_KEY, chatMessagesModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18) {
            chatFooterPresenter.onReturnFromSpotActivity(resultCode);
        } else if (requestCode == 19) {
            chatFooterPresenter.onReturnFromConfirmationActivity(resultCode);
        } else {
            chatMessagesPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
