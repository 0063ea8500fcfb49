package com.tormero.android.dto.contact;

import java.util.List;

/**
 * A device contact with the email addresses found for it.
 */
public class NativeContact {
    private final long contactId;
    private final String name;
    private final List<String> emails;

    public NativeContact(long contactId, String name, List<String> emails) {
        this.contactId = contactId;
        this.name = name;
        this.emails = emails;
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
}
