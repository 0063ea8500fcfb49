package com.tormero.android.boards.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.OneServer;
import com.tormero.android.testing.ScreenRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new board, made on the screen the boards tab opens (ActivityController.gotoBoardCreation). */
@RunWith(RobolectricTestRunner.class)
public class BoardCreationActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = OneServer.get();
    }

    private static Activity open() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        return ScreenRun.follow(new Intent(RuntimeEnvironment.getApplication(), BoardCreationActivity.class), 1);
    }

    private static long boardsNamed(String name) {
        return server.store().boards().stream().filter(b -> name.equals(b.get("name").getAsString())).count();
    }

    @Test
    public void createBoardStoresItForTheUser() throws Exception {
        Activity screen = open();
        ((TormeRoEditText) screen.findViewById(R.id.board_name_edit_text)).setText("Camping gear");
        screen.findViewById(R.id.save_board).performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) ScreenRun.settle(1);

        JsonObject board = server.store().boards().stream()
                .filter(b -> "Camping gear".equals(b.get("name").getAsString())).findFirst().orElse(null);
        assertTrue(server.store().boards().toString(), board != null);
        assertEquals((long) server.store().userIdByEmail("ben@example.com"), board.get("owner_id").getAsLong());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void blankNameIsRefusedOnTheScreen() throws Exception {
        Activity screen = open();
        ((TormeRoEditText) screen.findViewById(R.id.board_name_edit_text)).setText("   ");
        screen.findViewById(R.id.save_board).performClick();
        String text = ScreenRun.waitForText(screen, screen.getString(R.string.board_creation_validation_message));
        assertTrue(text, text.contains(screen.getString(R.string.board_creation_validation_message)));
        assertEquals(0, boardsNamed("   ") + boardsNamed(""));
        assertTrue(!screen.isFinishing());
    }
}
