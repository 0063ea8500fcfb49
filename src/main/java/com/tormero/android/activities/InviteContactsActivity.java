/*
 * Shows the device's contacts with their email addresses so the user can pick addresses and send
 * invitations. The controller does the loading, selection tracking and sending. It reports back
 * through InviteEmailContactsControllerCallback, which refreshes the adapter and the dialogs. The
 * adapter reports checkbox changes through IniviteContactsAdapterCallbackImpl, which forwards them
 * to the controller. After every list refresh or selection change, the send button is shown or
 * hidden by asking the controller whether any contact can be invited.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.tormero.R;
import com.tormero.android.adapters.InviteEmailContactsAdapter;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.GenericConstants;
import com.tormero.android.controller.InviteEmailContactsController;
import com.tormero.android.invite.DaggerInviteContactsComponent;
import com.tormero.android.invite.InviteContactsComponent;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.share.SharingChannelsProvider;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.ProgressDialogCallback;

import java.util.List;

public class InviteContactsActivity extends BaseTormeRoActivity
{
    private InviteEmailContactsController controller;
    private InviteEmailContactsAdapter inviteContactsAdapter;
    private View sendButton;

    @Override
    protected void onResume()
    {
        super.onResume();

        // onCreate has already created the adapter and controller by the time this runs. Returning
        // to the screen with contacts already listed therefore keeps the current list and its
        // selections instead of reloading.
        if (inviteContactsAdapter.getItemCount() == 0)
        {
            //load the contacts only while the list is still empty
            controller.loadContactsListUI(getContentResolver(), true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.invite_contacts_title);
        navigator.setAnalyticsIdentifier("Contacts");

        // The click listener reads controller only when clicked, so it can be wired here before
        // the controller is assigned below.
        initUIComponents();

        ProgressDialogCallback.ProgressDialogImpl progressDialogImpl = new ProgressDialogCallback.ProgressDialogImpl(this);

        // The component is built from the application-wide component and handed to the controller,
        // which gets its dependencies from it.
        InviteContactsComponent contactsComponent = DaggerInviteContactsComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .build();

        controller = new InviteEmailContactsController(contactsComponent,
                new InviteEmailContactsControllerCallback(),
                progressDialogImpl);

        inviteContactsAdapter = new InviteEmailContactsAdapter(this, new IniviteContactsAdapterCallbackImpl());

        RecyclerView recyclerView = findViewById(R.id.invite_contacts_list);
        if (recyclerView != null)
        {
            recyclerView.setAdapter(inviteContactsAdapter);
            FastScroller fastScroller = findViewById(R.id.fastscroll);
            if (fastScroller != null)
            {
                fastScroller.setRecyclerView(recyclerView);
            }
        }
    }

    private void initUIComponents()
    {
        sendButton = findViewById(R.id.send_contacts);
        sendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                controller.inviteSelectedContacts();
            }
        });

    }

    @Override
    protected void onDestroy()
    {
        // Runs before super.onDestroy so the controller is cleaned up while the activity is still
        // intact.
        controller.cleanUp();
        super.onDestroy();
    }

    /**
     * GONE rather than INVISIBLE, so the button takes no layout space while nothing can be
     * invited.
     */
    private void determineSendButtonVisibility()
    {
        //show button
        if (controller.canInviteAnyContact())
        {
            sendButton.setVisibility(View.VISIBLE);
        }
        //hide button
        else
        {
            sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_invite_email_contacts;
    }

    private class InviteEmailContactsControllerCallback implements InviteEmailContactsController.Callback
    {
        @Override
        public void updateContactsToInviteUI(List<? extends InviteEmailContactsController.ViewModel> viewModelList)
        {
            // The whole model list is replaced, so the full data set is redrawn rather than single
            // rows.
            inviteContactsAdapter.setContactModels(viewModelList);
            inviteContactsAdapter.notifyDataSetChanged();
            //switch button visibility based on contacts
            determineSendButtonVisibility();
        }

        @Override
        public void showError()
        {
            DialogHelper.showDialogFragment(InviteContactsActivity.this,
                    R.string.generic_error_title,
                    R.string.generic_error_sorry_something_went_wrong,
                    R.string.dialog_ok);
        }

        @Override
        public void showError(RetrofitException e)
        {
            // ErrorHelper picks a message from the exception, with the generic "something went
            // wrong" text as the fallback.
            DialogHelper.showNeutralErrorDialog(InviteContactsActivity.this,
                    getString(R.string.generic_error_title),
                    ErrorHelper.getErrorMessage(e, getString(R.string.generic_error_sorry_something_went_wrong)));
        }

        @Override
        public void onInvitesSent(int emailsSent)
        {
            // emailsSent is the quantity that selects the plural form. The application context is
            // used because the activity finishes on the next line.
            Toast.makeText(getApplicationContext(), getResources().getQuantityString(R.plurals.invites_sent, emailsSent), Toast.LENGTH_SHORT).show();
            InviteContactsActivity.this.finish();
        }

        @Override
        public void onEmptyState()
        {
            // With no contacts to list, the screen offers the system email chooser with a
            // share-the-app message, then closes itself.
            SharingChannelsProvider scp = new SharingChannelsProvider(InviteContactsActivity.this, true,
                    currentUserRepository);
            scp.startEmailIntentChooser(
                    getString(R.string.share_app_message_title),
                    getString(R.string.share_app_message_body),
                    GenericConstants.SHARE_APP_URI);
            InviteContactsActivity.this.finish();
        }

        @Override
        public void onContactModelUpdated(int position)
        {
            // Only the one row at this position is redrawn, which keeps the other rows' state and
            // scroll position.
            inviteContactsAdapter.notifyItemChanged(position);
        }
    }

    class IniviteContactsAdapterCallbackImpl implements InviteEmailContactsAdapter.Callback
    {
        @Override
        public void onEmailStateUpdated(int contactPosition, int emailPosition, boolean selected)
        {
            // The controller is updated first so that the visibility check below sees the new
            // selection.
            controller.emailStateUpdated(contactPosition, emailPosition, selected);
            determineSendButtonVisibility();
        }
    }
}
