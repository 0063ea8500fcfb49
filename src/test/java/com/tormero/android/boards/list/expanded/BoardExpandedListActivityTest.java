package com.tormero.android.boards.list.expanded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.service.BoardRequest;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Saving an item to a board: item detail's save button opens the board picker, a tap on a board stores the item on it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardExpandedListActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    /** Signs ben in with a new board of his, opens item 101's detail and taps save: the board picker that opens. */
    private static Activity openPickerWithABoard(String boardName) throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().provideBoardService()
                .createNewBoard(new BoardRequest(boardName)).toBlocking().first();
        Activity detail = AppRun.openLink("ouapp://app/item/detail/101", 2);
        AppRun.waitForText(detail, server.store().item(101).get("title").getAsString());
        AppRun.settle(10);
        android.view.View save = detail.findViewById(R.id.btn_save);
        AppRun.tap(save); // scrolled to first, as the user does
        AppRun.settle(5);
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertNotNull("no board picker", picker);
        assertEquals(BoardExpandedListActivity.class.getName(), picker.getComponent().getClassName());
        Activity boards = AppRun.follow(picker, 1);
        AppRun.waitForText(boards, boardName);
        AppRun.shot(boards, "target/board-picker.png");
        return boards;
    }

    private static JsonObject board(String name) {
        return server.store().boards().stream().filter(b -> name.equals(b.get("name").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void saveFromItemDetailStoresTheItemOnTheChosenBoard() throws Exception {
        Activity boards = openPickerWithABoard("Weekend ideas");
        AppRun.tap(boards, "Weekend ideas");
        for (int i = 0; i < 50 && !boards.isFinishing(); i++) AppRun.settle(1);

        assertTrue(server.store().boards().toString(),
                board("Weekend ideas").getAsJsonArray("item_ids").contains(new JsonPrimitive(101L)));
        assertTrue(boards.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(boards).getResultCode());
    }

    @Test
    public void aBoardDeletedMeanwhileShowsTheServersErrorAndThePickerStays() throws Exception {
        Activity boards = openPickerWithABoard("Old finds");
        // The board is deleted (from another device) while the picker still lists it.
        ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().provideBoardService()
                .deleteBoard(board("Old finds").get("id").getAsString()).toBlocking().first();
        AppRun.tap(boards, "Old finds");

        String text = "";
        for (int i = 0; i < 50 && !text.contains("This board does not exist."); i++) {
            AppRun.settle(1);
            Dialog shown = ShadowDialog.getLatestDialog();
            text = shown == null || !shown.isShowing() ? "" : AppRun.visibleText(shown.getWindow().getDecorView(), new StringBuilder()).toString();
        }
        assertTrue(text, text.contains("This board does not exist."));
        assertFalse(boards.isFinishing());
        assertNull(board("Old finds"));
    }
}
