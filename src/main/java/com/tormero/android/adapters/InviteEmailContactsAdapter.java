/*
 * Shows an invite list in a RecyclerView whose rows are either single-letter section headers or
 * contacts with up to five checkable email addresses. The view-model list set from outside is the
 * only data source. Each item's view type picks the layout in onCreateViewHolder and the cast in
 * onBindViewHolder, and getSectionTitle feeds the fast-scroll bubble from the same list. Tapping
 * an email does not change its check mark here. Instead it reports the row position, the email
 * slot index and the wanted new state to the Callback, which owns the selection change.
 */
package com.tormero.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.tormero.R;
import com.tormero.android.controller.InviteEmailContactsController;
import com.dalrevo.android.utils.LogHelper;

import java.util.List;

public class InviteEmailContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SectionTitleProvider
{
    private Context                                                     context;
    private Callback                                                    callback;
    /**
     * Held by reference and null until setContactModels is called; getItemCount treats null as
     * zero rows.
     */
    private List<? extends InviteEmailContactsController.ViewModel>     inviteContactsViewModels;

    public InviteEmailContactsAdapter(final Context context, final Callback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    /**
     * itemIndex is the adapter position of the contact row, positionIndex is the email slot from 0
     * to 4, and isSelected is the opposite of that slot's current check state.
     */
    public interface Callback
    {
        void onEmailStateUpdated(int itemIndex,int positionIndex, boolean isSelected);
    }

    public void setContactModels(List<? extends InviteEmailContactsController.ViewModel> InviteSMSContactsViewModels)
    {
        // Only swaps the reference; no notify call is made here, so bound rows keep showing the
        // old data until the adapter is notified.
        inviteContactsViewModels = InviteSMSContactsViewModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        // view type 1 is a section header, everything else is a contact row
        if (viewType == InviteEmailContactsController.ViewModelType.SECTION_HEADER)
        {
            View headerRowView = LayoutInflater.from(context).inflate(R.layout.invite_email_contact_row_header, parent, false);
            viewHolder = new SectionHeaderViewHolder(headerRowView);
        }
        else
        {
            View itemRowView = LayoutInflater.from(context).inflate(R.layout.invite_email_contact_row, parent, false);
            viewHolder = new ContactViewHolder(itemRowView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        int viewType = holder.getItemViewType();
        switch (viewType)
        {
            case InviteEmailContactsController.ViewModelType.SECTION_HEADER:
                SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
                // A position whose type is SECTION_HEADER must hold a HeaderViewModel, or this
                // cast throws.
                final InviteEmailContactsController.HeaderViewModel viewModel = (InviteEmailContactsController.HeaderViewModel) inviteContactsViewModels.get(position);
                char header = viewModel.getHeader();
                sectionHeaderViewHolder.header.setText(String.valueOf(header));
                break;
            case InviteEmailContactsController.ViewModelType.CONTACT:
                final ContactViewHolder itemViewHolder = (ContactViewHolder) holder;
                final InviteEmailContactsController.EmailContactViewModel itemViewModel = (InviteEmailContactsController.EmailContactViewModel) inviteContactsViewModels.get(position);
                itemViewHolder.name.setText(itemViewModel.getName());
                bindEmailViews(itemViewHolder, itemViewModel.getEmails());
                // The last row hides its divider, and every other row sets it visible explicitly,
                // because a recycled holder may still carry GONE from an earlier bind.
                if (position == inviteContactsViewModels.size()-1)
                {
                    itemViewHolder.separator.setVisibility(View.GONE);
                }
                else
                {
                    itemViewHolder.separator.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override public int getItemViewType(int position)
    {
        // The type comes straight from the model, so the model class and the holder chosen for
        // that type must agree.
        return inviteContactsViewModels.get(position).getViewType();
    }

    @Override
    public int getItemCount()
    {
        return inviteContactsViewModels != null ? inviteContactsViewModels.size() : 0;
    }

    class ContactViewHolder extends RecyclerView.ViewHolder
    {
        CheckedTextView email1;
        CheckedTextView email2;
        CheckedTextView email3;
        CheckedTextView email4;
        CheckedTextView email5;
        TextView        name;
        View            separator;

        public ContactViewHolder(final View itemView)
        {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.contact_name_text_view);
            email1 = (CheckedTextView) itemView.findViewById(R.id.email_1);
            email2 = (CheckedTextView) itemView.findViewById(R.id.email_2);
            email3 = (CheckedTextView) itemView.findViewById(R.id.email_3);
            email4 = (CheckedTextView) itemView.findViewById(R.id.email_4);
            email5 = (CheckedTextView) itemView.findViewById(R.id.email_5);
            separator = itemView.findViewById(R.id.separator);

            // One listener is shared by all five email views; getEmailViewIndex tells them apart
            // by identity.
            View.OnClickListener onClickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (callback != null)
                    {
                        // The position is read at click time rather than captured at bind, so it
                        // follows later moves of the holder.
                        int adapterPosition = getAdapterPosition();
                        InviteEmailContactsController.ViewModel viewModel = inviteContactsViewModels.get(adapterPosition);
                        if (viewModel instanceof InviteEmailContactsController.EmailContactViewModel)
                        {
                            // Sends the negation of the current check state; for example, tapping
                            // unchecked slot 2 on row 7 yields (7, 2, true).
                            callback.onEmailStateUpdated(adapterPosition,getEmailViewIndex(v),!((CheckedTextView) v).isChecked());
                        }
                        else
                        {
                            LogHelper.d(getClass(), "Wrong item type");
                        }
                    }
                }
            };
            for (int i = 0 ; i < 5 ; i++)
            {
                setEmailCheckViewListener(i, onClickListener);
            }
        }

        /**
         * Compares by reference; any view that is not email1 to email4 maps to 4.
         */
        private int getEmailViewIndex(View v)
        {
            if (v == email1)
            {
                return 0;
            }
            else if (v == email2)
            {
                return 1;
            }
            else if (v == email3)
            {
                return 2;
            }
            else if (v == email4)
            {
                return 3;
            }
            else
            {
                return 4;
            }
        }

        /**
         * Shared by the click wiring and bindEmailViews to turn a slot number into its view.
         */
        public CheckedTextView getEmailView(int index)
        {
            switch(index)
            {
                case 0:
                    return email1;
                case 1:
                    return email2;
                case 2:
                    return email3;
                case 3:
                    return email4;
                default: // index 4 and above
                    return email5;
            }
        }

        private void setEmailCheckViewListener(int index, View.OnClickListener onClickListener)
        {
            getEmailView(index).setOnClickListener(onClickListener);
        }
    }

    static class SectionHeaderViewHolder extends RecyclerView.ViewHolder
    {
        TextView header;

        public SectionHeaderViewHolder(View itemView)
        {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.section_header_text_view);
        }
    }

    /**
     * First hides the unused slots from the top down, then shows, checks and labels one slot per
     * email. Example: with 2 emails the first loop runs i = 5 down to 2, hiding email5 twice (5
     * maps to it), then email4 and email3, and the second loop fills email1 and email2. Hiding
     * matters because a recycled holder may still show slots from a contact with more emails.
     */
    private void bindEmailViews(ContactViewHolder itemViewHolder, List<InviteEmailContactsController.EmailWithSelectState> emails)
    {
        int numberOfViews = emails.size();
        for (int i = 5 ; i >= numberOfViews ; i--)
        {
            itemViewHolder.getEmailView(i).setVisibility(View.GONE);
        }
        for (int j = 0 ; j <= numberOfViews-1 ; j++)
        {
            InviteEmailContactsController.EmailWithSelectState emailWithState = emails.get(j);
            itemViewHolder.getEmailView(j).setVisibility(View.VISIBLE);
            itemViewHolder.getEmailView(j).setChecked(emailWithState.isSelected());
            itemViewHolder.getEmailView(j).setText(emailWithState.getEmailAddress());
        }
    }

    @Override
    public String getSectionTitle(int position)
    {
        // The bubble text comes from the model at that position, header rows included.
        return inviteContactsViewModels.get(position).getFastScrollBubbleName();
    }
}
