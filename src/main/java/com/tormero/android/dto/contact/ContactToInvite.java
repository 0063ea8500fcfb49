package com.tormero.android.dto.contact;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact the user picked to invite, with the addresses picked for them.
 */
public class ContactToInvite {
    private final long contactId;
    private final String name;
    private final List<String> emails = new ArrayList<>();

    public ContactToInvite(long contactId, String name) {
        this.contactId = contactId;
        this.name = name;
    }

    public long getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void addEmail(String email) {
        emails.add(email);
    }

    public void removeEmail(String email) {
        emails.remove(email);
    }
}
