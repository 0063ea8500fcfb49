package com.tormero.android.dto.contact;

import java.util.List;

/**
 * The invite request: one entry for each address to invite.
 */
public class InviteContactsPayLoad {
    private final List<ContactWithOneEmailSet> contacts;

    public InviteContactsPayLoad(List<ContactWithOneEmailSet> contacts) {
        this.contacts = contacts;
    }

    public List<ContactWithOneEmailSet> getContacts() {
        return contacts;
    }

    public static class ContactWithOneEmailSet {
        private final String name;
        private final String email;

        public ContactWithOneEmailSet(String name, String email) {
            this.name = name;
            this.email = email;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
