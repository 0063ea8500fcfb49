package com.tormero.android.boards.list.expanded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonPrimitive;
import com.tormero.R;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.boards.service.BoardRequest;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving an item to a board: item detail's save button opens the board picker, a tap on a board stores the item on it. */
@RunWith(RobolectricTestRunner.class)
public class BoardExpandedListActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @Test
    public void saveFromItemDetailStoresTheItemOnTheChosenBoard() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        String boardId = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().provideBoardService()
                .createNewBoard(new BoardRequest("Weekend ideas")).toBlocking().first().getBoard().getId();

        Activity detail = AppRun.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://app/item/detail/101"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), 2);
        AppRun.waitForText(detail, server.store().item(101).get("title").getAsString());
        AppRun.settle(10);
        detail.findViewById(R.id.btn_save).performClick();
        AppRun.settle(5);
        Intent picker = shadowOf(detail).getNextStartedActivity();
        assertNotNull("no board picker", picker);
        assertEquals(BoardExpandedListActivity.class.getName(), picker.getComponent().getClassName());

        Activity boards = AppRun.follow(picker, 1);
        AppRun.waitForText(boards, "Weekend ideas");
        View row = AppRun.findText(boards, "Weekend ideas");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        for (int i = 0; i < 50 && !boards.isFinishing(); i++) AppRun.settle(1);

        assertTrue(server.store().boards().toString(), server.store().boards().stream().anyMatch(b ->
                boardId.equals(b.get("id").getAsString()) && b.getAsJsonArray("item_ids").contains(new JsonPrimitive(101L))));
        assertEquals(Activity.RESULT_OK, shadowOf(boards).getResultCode());
    }
}
