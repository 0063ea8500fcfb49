package com.tormero.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Invite contacts: the screen ContactPermissionController.gotoInviteContactsActivity opens (contacts permission
 * granted) lists the device's contacts with an email; the checked addresses are invited through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteContactsJobTest {

    private static StubServer server;

    /** The device's contacts provider, as far as the app reads it: email rows with contact id and display name. */
    public static class DeviceContacts extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    private static void addContact(long id, String name, String email) {
        ContentValues row = new ContentValues();
        row.put(Email.CONTACT_ID, id);
        row.put(Email.DISPLAY_NAME, name);
        row.put(Email.DATA, email);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Email.CONTENT_URI, row);
    }

    @Test
    public void checkedContactsAreInvitedAndMembersSkipped() throws Exception {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        addContact(7, "Dana Fox", "dana@example.org");
        addContact(8, "Ben Carter", "ben@example.com");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), InviteContactsActivity.class), 1);
        String text = AppRun.waitForText(screen, "Dana Fox");
        assertTrue(text, text.contains("dana@example.org") && text.contains("Ben Carter"));
        assertTrue(!screen.findViewById(R.id.send_contacts).isShown());
        AppRun.tap(AppRun.findText(screen, "dana@example.org"));
        AppRun.tap(AppRun.findText(screen, "ben@example.com"));
        AppRun.settle(2);
        AppRun.tap(screen.findViewById(R.id.send_contacts));
        for (int i = 0; i < 30 && !screen.isFinishing(); i++) AppRun.settle(1);

        assertTrue(server.store().requests().toString(), screen.isFinishing());
        assertEquals(1, server.store().invites(1).size());
        assertEquals("dana@example.org", server.store().invites(1).get(0).get("email").getAsString());
    }

    @Test
    public void withoutUsableContactsAnEmailToShareOpensInstead() throws Exception {
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        addContact(9, "eve@example.org", "eve@example.org"); // a name that only repeats the address is not listed
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "com.example.mail";
        mail.activityInfo.name = "com.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(email, mail);
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = Robolectric.buildActivity(InviteContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteContactsActivity.class)).setup().get();
        AppRun.settle(20);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        assertEquals(Intent.ACTION_SENDTO, next.getAction());
        assertEquals(0, server.store().invites(1).size());
    }

    @Test
    public void withoutAContactsProviderTheScreenClosesAsForNoContacts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        SignIn.as(server, "ana@example.com", "ana-pass-1"); // no provider answers, so the contacts query gives no cursor

        Activity screen = Robolectric.buildActivity(InviteContactsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteContactsActivity.class)).setup().get();
        AppRun.settle(20);
        assertTrue(screen.isFinishing()); // the empty state, not a loading dialog that never ends
    }
}
