/*
 * Builds the rows for a screen that invites phone contacts by email, and sends invites for the
 * emails the user ticks. loadContactsListUI reads contacts with emails on an IO thread, and the
 * contacts subscriber sorts them and interleaves section headers with contact rows in
 * viewModelList before handing them to the Callback. emailStateUpdated flips one email's flag in
 * its row and mirrors the change into contactsToUpload, keyed by contact id.
 * inviteSelectedContacts flattens that map into one payload entry per email and posts it through
 * userService. Each reload clears every selection, and cleanUp drops whichever subscriptions are
 * still live.
 */
package com.tormero.android.controller;

import android.content.ContentResolver;

import com.tormero.R;
import com.tormero.android.dto.contact.ContactToInvite;
import com.tormero.android.dto.contact.InviteContactsPayLoad;
import com.tormero.android.dto.contact.NativeContact;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.invite.InviteContactsComponent;
import com.tormero.android.network.UserService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.providers.InviteContactsProvider;
import com.tormero.android.tracker.EventTrackerWrapper;
import com.tormero.android.utils.ProgressDialogCallback;
import com.tormero.android.utils.SectionHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteEmailContactsController {
    private Callback callback;
    /**
     * Selected emails grouped per contact id; an id has an entry only while at least one of its
     * emails is selected.
     */
    private Map<Long, ContactToInvite> contactsToUpload;
    @Inject
    UserService userService;
    @Inject
    EventTrackerWrapper eventTrackerWrapper;
    private Subscription inviteContactsSubscription;
    private Subscription contactsSubscription;
    private ProgressDialogCallback progressDialogCallback;
    /**
     * Number of contact rows (headers excluded) built by the last load, reported to the tracker as
     * the pool invites could come from.
     */
    private int emailContactsCanInviteCount;
    /**
     * Headers and contact rows in display order, so a position from the UI indexes straight into
     * this list.
     */
    private List<ViewModel> viewModelList;
    /**
     * Only ASCII letters count, so a name starting with a digit, symbol or accented letter is
     * treated as non-alphabetic.
     */
    public static final String STARTS_WITH_ALPHABET_REGEX = "^[a-zA-Z].*$";
    private InviteContactsProvider provider;

    public static class HeaderViewModel implements ViewModel {
        private char header;

        public HeaderViewModel(char header) {
            this.header = header;
        }

        public char getHeader() {
            return header;
        }

        @Override
        public String getFastScrollBubbleName() {
            // The bubble shows the section letter itself, for example 'B' becomes "B".
            return String.valueOf(header);
        }

        @Override
        @ViewModelType
        public int getViewType() {
            return ViewModelType.SECTION_HEADER;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewModelType {
        int SECTION_HEADER = 1;
        int CONTACT = 2;
    }

    public static class EmailWithSelectState {
        private String emailAddress;
        private boolean isSelected;

        public EmailWithSelectState(String emailAddress, boolean isSelected) {
            this.isSelected = isSelected;
            this.emailAddress = emailAddress;
        }

        public String getEmailAddress() {
            return emailAddress;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    public static class EmailContactViewModel implements ViewModel {

        private long contactId;
        private String name;
        private List<EmailWithSelectState> emails;
        private String fastScrollBubbleName;

        /**
         * Every email starts unselected, matching the cleared contactsToUpload after a load.
         */
        public EmailContactViewModel(NativeContact contact, String fastScrollBubbleName) {
            contactId = contact.getContactId();
            name = contact.getName();
            emails = new ArrayList<>(contact.getEmails().size());
            for (int i = 0; i < contact.getEmails().size(); i++) {
                emails.add(new EmailWithSelectState(contact.getEmails().get(i), false));
            }
            this.fastScrollBubbleName = fastScrollBubbleName;
        }

        public String getName() {
            return name;
        }

        public List<EmailWithSelectState> getEmails() {
            return emails;
        }

        @Override
        public String getFastScrollBubbleName() {
            return fastScrollBubbleName;
        }

        @Override
        @ViewModelType
        public int getViewType() {
            return ViewModelType.CONTACT;
        }
    }

    public static interface ViewModel {

        @ViewModelType
        public int getViewType();

        public String getFastScrollBubbleName();

    }

    public interface Callback {
        public void updateContactsToInviteUI(List<? extends ViewModel> viewModels);

        public void onContactModelUpdated(int position);

        public void showError();

        public void showError(RetrofitException exception);

        public void onInvitesSent(int invites);

        public void onEmptyState();
    }

    public InviteEmailContactsController(InviteContactsComponent component, Callback callback,
                                         ProgressDialogCallback progressDialogCallback) {
        // Fills userService and eventTrackerWrapper, which inviteSelectedContacts uses, so
        // injection must happen before any invite.
        component.inject(this);
        this.callback = callback;
        this.progressDialogCallback = progressDialogCallback;
        provider = new InviteContactsProvider();
        contactsToUpload = new HashMap<>();
    }

    /**
     * Rows arrive through getNativeContactsSubscriber on the main thread; showProgressDialog false
     * lets a silent refresh skip the dialog, which the subscriber still dismisses.
     */
    public void loadContactsListUI(ContentResolver contentResolver, boolean showProgressDialog) {
        if (showProgressDialog) {
            progressDialogCallback.showProgressDialog(R.string.please_wait);
        }
        contactsSubscription = provider.getContactsWithEmails(contentResolver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getNativeContactsSubscriber());
    }

    /**
     * contactPosition counts header rows too and must point at a contact row, since the row is
     * cast to EmailContactViewModel; the row is updated first so the UI refresh sees the new flag.
     */
    public void emailStateUpdated(int contactPosition, int emailPosition, boolean isSelected) {
        EmailContactViewModel viewModel = (EmailContactViewModel) viewModelList.get(contactPosition);
        updateEmailStateInViewModel(viewModel, emailPosition, isSelected);
        updateContactsToUpload(viewModel, emailPosition, isSelected);
        callback.onContactModelUpdated(contactPosition);
    }

    /**
     * Unsubscribing both loads keeps their subscribers from calling the Callback after the screen
     * is gone.
     */
    public void cleanUp() {
        if (inviteContactsSubscription != null && !inviteContactsSubscription.isUnsubscribed()) {
            inviteContactsSubscription.unsubscribe();
        }
        if (contactsSubscription != null && !contactsSubscription.isUnsubscribed()) {
            contactsSubscription.unsubscribe();
        }
    }

    private void updateEmailStateInViewModel(EmailContactViewModel viewModel, int emailPosition, boolean isSelected) {
        EmailWithSelectState emailWithSelectState = viewModel.getEmails().get(emailPosition);
        emailWithSelectState.setSelected(isSelected);
    }

    private void updateContactsToUpload(EmailContactViewModel viewModel, int emailPosition, boolean isSelected) {
        // A contact's first selected email creates its entry; repeat selections of the same
        // address are not added twice.
        ContactToInvite contactToInvite = contactsToUpload.get(viewModel.contactId);
        String email = viewModel.getEmails().get(emailPosition).getEmailAddress();
        if (isSelected) {
            if (contactToInvite == null) {
                contactToInvite = new ContactToInvite(viewModel.contactId, viewModel.name);
            }
            if (!contactToInvite.getEmails().contains(email)) {
                contactToInvite.addEmail(email);
            }
            contactsToUpload.put(viewModel.contactId, contactToInvite);
        } else {
            // With a single email left, that email is taken to be the one being cleared, so the
            // whole contact is dropped and canInviteAnyContact reflects it.
            if (contactToInvite.getEmails().size() == 1) {
                contactsToUpload.remove(contactToInvite.getContactId());
            } else {
                contactToInvite.removeEmail(email);
            }
        }
    }

    public boolean canInviteAnyContact() {
        return contactsToUpload != null && !contactsToUpload.isEmpty();
    }

    /**
     * Always resets the count and the selection map, even when the result is empty.
     */
    private List<? extends ViewModel> getViewModelsToLoadUI(List<NativeContact> nativeContacts) {
        emailContactsCanInviteCount = 0;
        // The new rows all start unselected, so selections from the previous load are dropped too.
        contactsToUpload.clear();
        if (nativeContacts.isEmpty()) {
            return Collections.emptyList();
        }

        // Sort the contacts before adding the headers.
        Collections.sort(nativeContacts, new Comparator<NativeContact>() {
            @Override
            public int compare(NativeContact nativeContact1, NativeContact nativeContact2) {
                boolean nativeContact1NameStartsWithAlphabet = nativeContact1.getName().matches(STARTS_WITH_ALPHABET_REGEX);
                boolean nativeContact2NameStartsWithAlphabet = nativeContact2.getName().matches(STARTS_WITH_ALPHABET_REGEX);
                if ((nativeContact1NameStartsWithAlphabet && nativeContact2NameStartsWithAlphabet) ||
                        (!nativeContact1NameStartsWithAlphabet && !nativeContact2NameStartsWithAlphabet)) {
                    return nativeContact1.getName().compareToIgnoreCase(nativeContact2.getName());
                }
                return nativeContact1NameStartsWithAlphabet ? -1 : 1;
            }
        });

        // Capacity covers one row per contact plus room for header rows.
        viewModelList = new ArrayList<>(nativeContacts.size() + 26); // This helps avoid list being resized as elements are added.
        SectionHelper sectionHelper = new SectionHelper();
        for (int i = 0; i < nativeContacts.size(); i++) {
            NativeContact contact = nativeContacts.get(i);
            String contactName = contact.getName();
            // A header goes in only when SectionHelper reports a new section, so it precedes the
            // first contact of each section.
            if (sectionHelper.shouldAssignSection(contactName)) {
                char section = sectionHelper.assignSection(contactName);
                viewModelList.add(new HeaderViewModel(section));
            }

            viewModelList.add(
                    new EmailContactViewModel(
                            contact,
                            sectionHelper.getFastScrollSectionName(contactName)
                    )
            );
            emailContactsCanInviteCount++;
        }
        return viewModelList;
    }

    /**
     * Lets the row list be set without a contact load; emailStateUpdated reads positions from
     * whatever list is set here.
     */
    protected void setViewModelList(List<ViewModel> viewModelList) {
        this.viewModelList = viewModelList;
    }

    /**
     * Does nothing unless at least one email is selected.
     */
    public void inviteSelectedContacts() {
        if (contactsToUpload != null && !contactsToUpload.isEmpty()) {
            // One entry per selected email: a contact with two ticked emails and another with one
            // give three entries.
            List<InviteContactsPayLoad.ContactWithOneEmailSet> contactsPayload = new ArrayList<>(contactsToUpload.size());
            for (ContactToInvite contact : contactsToUpload.values()) {
                List<String> emails = contact.getEmails();
                for (int i = 0; i < emails.size(); i++) {
                    contactsPayload.add(
                            new InviteContactsPayLoad.ContactWithOneEmailSet(
                                    contact.getName(),
                                    emails.get(i)
                            )
                    );
                }
            }
            if (progressDialogCallback != null) {
                progressDialogCallback.showProgressDialog(R.string.please_wait);
            }
            // A previous invite request still in flight is cancelled so only the latest one
            // reports back.
            if (inviteContactsSubscription != null && !inviteContactsSubscription.isUnsubscribed()) {
                inviteContactsSubscription.unsubscribe();
            }
            inviteContactsSubscription = userService.inviteContacts(new InviteContactsPayLoad(contactsPayload))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InvitesSubscriber(contactsPayload.size()));

            // Reported as soon as the request is sent, not on success: for the example above this
            // is (rows loaded, 3 emails, 2 contacts).
            eventTrackerWrapper.inviteContactsSent(
                    emailContactsCanInviteCount,
                    contactsPayload.size(),
                    contactsToUpload.size()
            );
        }
    }

    public Subscriber<Collection<NativeContact>> getNativeContactsSubscriber() {
        return new Subscriber<Collection<NativeContact>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (progressDialogCallback != null) {
                    progressDialogCallback.dismissProgressDialog();
                }
                callback.showError();
            }

            @Override
            public void onNext(Collection<NativeContact> nativeContacts) {
                if (nativeContacts.isEmpty()) {
                    // On an empty result viewModelList and the selections stay as they were from
                    // any earlier load.
                    progressDialogCallback.dismissProgressDialog();
                    callback.onEmptyState();
                } else {
                    List<? extends ViewModel> viewModels =
                            getViewModelsToLoadUI(new
                                    ArrayList<>(nativeContacts)
                            );
                    callback.updateContactsToInviteUI(viewModels);
                    progressDialogCallback.dismissProgressDialog();
                }
            }
        };
    }

    private class InvitesSubscriber extends Subscriber<BaseResponse> {
        /**
         * Number of payload entries, that is emails, reported to onInvitesSent on success.
         */
        private int invitesCount;
        public InvitesSubscriber(int invitesCount) {
            this.invitesCount = invitesCount;
        }
        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e) {
            if (progressDialogCallback != null) {
                progressDialogCallback.dismissProgressDialog();
            }
            // Network errors go to the overload that takes the RetrofitException; anything else
            // gets the generic error.
            if (e instanceof RetrofitException) {
                callback.showError((RetrofitException) e);
            } else {
                callback.showError();
            }
        }

        @Override
        public void onNext(BaseResponse baseResponse) {
            if (progressDialogCallback != null) {
                progressDialogCallback.dismissProgressDialog();
            }
            callback.onInvitesSent(invitesCount);
        }
    }
}
