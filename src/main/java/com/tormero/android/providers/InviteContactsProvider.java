/*
 * Reads email rows from the device contacts provider and groups them by contact id into
 * NativeContact objects, emitted as one list through an RxJava Observable. The query runs only
 * when the Observable is subscribed. Rows are skipped when the display name is empty, looks like a
 * phone number, or equals the email. Each contact keeps at most MAX_EMAIL_COUNT addresses. The
 * list order follows HashMap iteration, so it is unsorted.
 */
package com.tormero.android.providers;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.tormero.android.dto.contact.NativeContact;
import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class InviteContactsProvider {

    public static final int MAX_EMAIL_COUNT = 5;
    /**
     * Matches an optional leading plus followed only by digits and the characters pipe, star and
     * hash. For example, "+1555*12#" matches while "Ann" does not.
     */
    private static final String PHONE_NO_REGULAR_EXPRESSION = "^\\+?[0-9|*#]*$";
    /**
     * The loop reads columns by these names, so any column it reads must stay in this projection.
     */
    private static final String[] EMAIL_CONTACTS_PROJECTION = new String[] {
        ContactsContract.CommonDataKinds.Email.CONTACT_ID,
        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Email.DATA
    };

    public Observable<List<NativeContact>> getContactsWithEmails(final ContentResolver resolver) {

        return Observable.create(new Observable.OnSubscribe<List<NativeContact>>() {
            @Override
            public void call(Subscriber<? super List<NativeContact>> subscriber) {
                List<NativeContact> contacts = new ArrayList<>();
                Cursor emails = null;
                HashMap<Long, NativeContact> contactMap = new HashMap<>();
                try {
                    emails =
                            resolver.query(
                                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                    EMAIL_CONTACTS_PROJECTION,
                                    null,
                                    null,
                                    null);

                    // A null cursor yields one empty list followed by completion, never an error.
                    if (emails == null) {
                        subscriber.onNext(contacts);
                        subscriber.onCompleted();
                        return;
                    }

                    int idIndex =
                            emails.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Email.CONTACT_ID);
                    int nameIndex =
                            emails.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
                    int emailIndex =
                            emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

                    while (emails.moveToNext()) {
                        long contactId = emails.getLong(idIndex);
                        String contactName = emails.getString(nameIndex);
                        String email = emails.getString(emailIndex);

                        // Boxed once so the containsKey check uses a Long key that matches the
                        // autoboxed keys used by get and put.
                        Long contactIdObj = Long.valueOf(contactId);
                        buildContactMap(contactMap, contactId, contactName, email, contactIdObj);
                    }
                    // Emits exactly one list per subscription.
                    contacts.addAll(contactMap.values());
                    subscriber.onNext(contacts);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure during the query or the loop goes to onError instead of onNext.
                    // The finally block still closes the cursor.
                    subscriber.onError(e);
                } finally {
                    if (emails != null) {
                        emails.close();
                    }
                }
            }
        });
    }

    /**
     * Builds the map one row at a time. The first usable row for a contact id creates the
     * NativeContact with that row's name, and later rows only add emails.
     */
    private void buildContactMap(
            HashMap<Long, NativeContact> contactMap,
            long contactId,
            String contactName,
            String email,
            Long contactIdObj) {

        String givenName = getNameToUse(contactName, email);

        // Rows whose name was blanked by getNameToUse are dropped, even when an entry for that
        // contact already exists.
        if (StringUtils.isNotEmpty(givenName)) {
            // if a user already exists with that contactId let them have up to 5
            // entries, if not create a new one
            if (contactMap.containsKey(contactIdObj)) {
                // A sixth or later email for the same contact is silently discarded. With
                // MAX_EMAIL_COUNT at 5, rows 1 to 5 are stored and row 6 is ignored.
                if (contactMap.get(contactId).getEmails().size() < MAX_EMAIL_COUNT) {
                    contactMap.get(contactId).addEmail(email);
                }
            } else {
                List<String> emails = new ArrayList<>();
                emails.add(email);
                contactMap.put(
                        contactId, new NativeContact(contactId, contactName, emails));
            }
        }
    }

    private String getNameToUse(String contactName, String email) {
        // names that are phone numbers or repeat the email are not usable
        if (StringUtils.isNotEmpty(contactName)
            && StringUtils.isNotEmpty(email)
            && (contactName.matches(PHONE_NO_REGULAR_EXPRESSION)
                || contactName.equalsIgnoreCase(email))) {
            contactName = null;
        }
        return contactName;
    }
}
