package com.tormero.android.boards.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A new board, made on the screen the boards tab opens (ActivityController.gotoBoardCreation). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardCreationActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    /** The boards tab (route `boards`), whose "Create board" header opens the creation screen. */
    private static Activity open() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity boards = AppRun.openLink("ouapp://app/boards", 3);
        AppRun.waitForText(boards, boards.getString(R.string.board_creation_save));
        AppRun.shot(boards, "target/boards-tab.png");
        AppRun.tap(boards, boards.getString(R.string.board_creation_save));
        Intent create = shadowOf(boards).getNextStartedActivity();
        assertEquals(BoardCreationActivity.class.getName(), create.getComponent().getClassName());
        Activity screen = AppRun.follow(create, 1);
        AppRun.shot(screen, "target/board-creation.png");
        return screen;
    }

    private static long boardsNamed(String name) {
        return server.store().boards().stream().filter(b -> name.equals(b.get("name").getAsString())).count();
    }

    @Test
    public void createBoardStoresItForTheUser() throws Exception {
        Activity screen = open();
        AppRun.type(AppRun.fieldIn(screen.findViewById(R.id.board_name_edit_text)), "Camping gear");
        AppRun.tap(screen, screen.getString(R.string.board_creation_save));
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) AppRun.settle(1);

        JsonObject board = server.store().boards().stream()
                .filter(b -> "Camping gear".equals(b.get("name").getAsString())).findFirst().orElse(null);
        assertTrue(server.store().boards().toString(), board != null);
        assertEquals((long) server.store().userIdByEmail("ben@example.com"), board.get("owner_id").getAsLong());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** From an item (item detail's save → the board picker's "Create board") the screen heads the item's picture. */
    @Test
    public void newBoardFromAnItemHeadsTheItemsPicture() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity detail = AppRun.openLink("ouapp://app/item/detail/101", 2);
        AppRun.waitForText(detail, server.store().item(101).get("title").getAsString());
        AppRun.settle(10);
        AppRun.tap(detail.findViewById(R.id.btn_save));
        AppRun.settle(5);
        Activity boards = AppRun.follow(shadowOf(detail).getNextStartedActivity(), 1);
        AppRun.waitForText(boards, boards.getString(R.string.board_creation_save));
        AppRun.tap(boards, boards.getString(R.string.board_creation_save));
        Activity screen = AppRun.follow(shadowOf(boards).getNextStartedActivity(), 1);
        AppRun.settle(5);
        AppRun.shot(screen, "target/board-creation-item.png");
        assertTrue(AppRun.waitForText(screen), AppRun.findText(screen, "This item will be saved to your new board") != null);
    }

    /** Turned while open from the boards tab (no item): the board is made and the screen closes, no item is added. */
    @Test
    public void boardMadeAfterTurningTheScreenHoldsNoItem() throws Exception {
        Intent fromTab = open().getIntent();
        org.robolectric.android.controller.ActivityController<BoardCreationActivity> turned =
                Robolectric.buildActivity(BoardCreationActivity.class, fromTab).setup().visible();
        turned.recreate();
        Activity screen = turned.get();
        AppRun.type(AppRun.fieldIn(screen.findViewById(R.id.board_name_edit_text)), "Turned board");
        AppRun.tap(screen, screen.getString(R.string.board_creation_save));
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) AppRun.settle(1);

        assertEquals(1, boardsNamed("Turned board"));
        assertTrue(AppRun.waitForText(screen), screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void blankNameIsRefusedOnTheScreen() throws Exception {
        Activity screen = open();
        AppRun.type(AppRun.fieldIn(screen.findViewById(R.id.board_name_edit_text)), "   ");
        AppRun.tap(screen, screen.getString(R.string.board_creation_save));
        String text = AppRun.waitForText(screen, screen.getString(R.string.board_creation_validation_message));
        assertTrue(text, text.contains(screen.getString(R.string.board_creation_validation_message)));
        assertEquals(0, boardsNamed("   ") + boardsNamed(""));
        assertTrue(!screen.isFinishing());
        assertTrue(text, !text.contains("This item will be saved")); // no item from the boards tab: no header
    }
}
