package com.tormero.appupgrade.legacy.currentuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tormero.appupgrade.legacy.utils.SharedUserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in user kept by the older app in its shared prefs, moved into the database row. */
@RunWith(RobolectricTestRunner.class)
public class CurrentUserRepositoryTest {

    @Test
    public void theFirstStartAfterTheUpgradeKeepsTheSignedInUser() {
        Context app = RuntimeEnvironment.getApplication();
        SharedUserPrefs oldPrefs = SharedUserPrefs.init(app);
        oldPrefs.setUserId(42);
        oldPrefs.setEmail("chloe@example.com");
        oldPrefs.setDjangoToken("token-of-chloe");

        CurrentUserRepository repository = new CurrentUserRepository(app, CurrentUserDB.Companion.getAppDataBase(app).currentUserDao());

        assertTrue(repository.isLoggedIn());
        assertEquals(42, repository.getUserId());
        assertEquals("chloe@example.com", repository.getCurrentUserData().getEmail());
    }
}
