package com.tormero.android.boards.boarddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.adapters.BindableRecyclerViewAdapter;
import com.tormero.android.boards.boarddetail.bindabledata.BoardItemBindableData;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.boards.share.BoardShareFragment;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A board opened through its route `board/{id}/`, as its owner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoardDetailActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    /** Sends a request to the server as ana (the board's owner), to set up the board. */
    private static String asAna(String method, String path, String body) throws Exception {
        MediaType json = MediaType.parse("application/json");
        OkHttpClient http = new OkHttpClient();
        String token;
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(json, "{\"email\":\"ana@example.com\",\"password\":\"ana-pass-1\"}")).build())
                .execute()) {
            token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("session").get("jwt_token").getAsString();
        }
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "api/" + path)
                .header("Authorization", "Bearer " + token)
                .method(method, body == null ? null : RequestBody.create(json, body)).build()).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void boardRouteShowsTheBoardAndItsItems() throws Exception {
        String boardId = JsonParser.parseString(asAna("POST", "offer_boards/v1/boards/", "{\"name\":\"Desk things\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        asAna("POST", "offer_boards/v1/boards/" + boardId + "/items/102", "");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity screen = AppRun.openLink("ouapp://app/board/" + boardId + "/", 3);
        String text = AppRun.waitForText(screen, "Desk things");
        AppRun.shot(screen, "target/board-detail.png");
        assertTrue(screen.getClass().getName(), screen instanceof BoardDetailActivity);
        assertTrue(text, text.contains("Desk things"));
        // Each board row shows the saved item's photo; the row's bound data names the item.
        RecyclerView list = screen.findViewById(R.id.board_items_recycler_view);
        List<Long> shown = new ArrayList<>();
        for (int i = 0; i < 50 && shown.isEmpty(); i++) {
            AppRun.settle(1);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (!AppRun.isDrawn(list.getChildAt(c))) continue;
                Object row = ((BindableRecyclerViewAdapter.BindableViewHolder) list.getChildViewHolder(list.getChildAt(c)))
                        .getLatestBoundObject();
                if (row instanceof BoardItemBindableData) shown.add(((BoardItemBindableData) row).getItemId());
            }
        }
        assertEquals(List.of(102L), shown);
        // The owner may share the board.
        assertTrue(text, AppRun.findText(screen, screen.getString(R.string.share)) != null);
    }
    @Test
    public void editFromTheBoardRenamesItOnTheServer() throws Exception {
        String boardId = JsonParser.parseString(asAna("POST", "offer_boards/v1/boards/", "{\"name\":\"Old name\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity board = AppRun.openLink("ouapp://app/board/" + boardId + "/", 3);
        Activity edit = openEdit(board, "Old name");
        AppRun.shot(edit, "target/board-edit.png");
        AppRun.type(AppRun.fieldIn(edit.findViewById(R.id.board_name)), "Reading lamps");
        AppRun.tap(edit, edit.getString(R.string.save));
        for (int i = 0; i < 50 && !"Reading lamps".equals(nameOf(boardId)); i++) AppRun.settle(1);
        assertEquals("Reading lamps", nameOf(boardId));
    }

    /** The board's menu: "Edit board" opens the edit screen. */
    private static Activity openEdit(Activity board, String name) throws Exception {
        AppRun.waitForText(board, name);
        AppRun.waitForText(board, board.getString(R.string.edit_board)); // the menu is drawn again for the owner
        AppRun.shot(board, "target/board-menu.png");
        AppRun.tap(board, board.getString(R.string.edit_board));
        Activity edit = AppRun.follow(shadowOf(board).getNextStartedActivity(), 1);
        assertTrue(edit.getClass().getName(), edit instanceof com.tormero.android.boards.boardedit.BoardEditActivity);
        AppRun.settle(10);
        return edit;
    }

    @Test
    public void deleteFromTheEditScreenDeletesTheBoard() throws Exception {
        String boardId = JsonParser.parseString(asAna("POST", "offer_boards/v1/boards/", "{\"name\":\"Old boxes\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity edit = openEdit(AppRun.openLink("ouapp://app/board/" + boardId + "/", 3), "Old boxes");
        AppRun.tap(edit, edit.getString(R.string.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", confirm != null && confirm.isShowing());
        AppRun.tapText(confirm.getWindow().getDecorView(), edit.getString(R.string.dialog_yes));
        for (int i = 0; i < 50 && nameOf(boardId) != null; i++) AppRun.settle(1);
        assertEquals(null, nameOf(boardId));
    }


    private static String nameOf(String boardId) {
        return server.store().boards().stream().filter(b -> boardId.equals(b.get("id").getAsString()))
                .map(b -> b.get("name").getAsString()).findFirst().orElse(null);
    }
    @Test
    public void sharedEditLinkMakesTheOpenerACollaborator() throws Exception {
        String boardId = JsonParser.parseString(asAna("POST", "offer_boards/v1/boards/", "{\"name\":\"Garden tools\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        asAna("POST", "offer_boards/v1/boards/" + boardId + "/items/105", "");
        String link = JsonParser.parseString(asAna("GET", "offer_boards/v1/boards/" + boardId + "/links/read_write", null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("link").get("link_url").getAsString();
        SignIn.as(server, "ben@example.com", "ben-pass-1");

        Activity screen = AppRun.follow(new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://app/" + link.substring(link.indexOf("board/"))))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), 3);
        String text = AppRun.waitForText(screen, "Garden tools");
        assertTrue(screen.getClass().getName(), screen instanceof BoardDetailActivity);
        assertTrue(text, text.contains("Garden tools"));
        long ben = server.store().userIdByEmail("ben@example.com");
        assertTrue(server.store().boards().toString(), server.store().boards().stream()
                .anyMatch(b -> boardId.equals(b.get("id").getAsString())
                        && b.getAsJsonArray("collaborator_ids").toString().contains(String.valueOf(ben))));
    }
    @Test
    public void aCollaboratorLeavesTheBoardFromItsMenu() throws Exception {
        String boardId = ServerCalls.boardBenJoined(server, "Bike parts");
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity board = AppRun.openLink("ouapp://app/board/" + boardId + "/", 3);
        AppRun.waitForText(board, "Bike parts");
        AppRun.waitForText(board, board.getString(R.string.leave_board));
        long ben = server.store().userIdByEmail("ben@example.com");
        AppRun.tap(board, board.getString(R.string.leave_board));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("no confirmation", confirm != null && confirm.isShowing());
        AppRun.tapText(confirm.getWindow().getDecorView(), board.getString(R.string.dialog_yes));
        for (int i = 0; i < 50 && collaboratorIds(boardId).contains(String.valueOf(ben)); i++) AppRun.settle(1);
        assertTrue(collaboratorIds(boardId), !collaboratorIds(boardId).contains(String.valueOf(ben)));
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) AppRun.settle(1);
        assertEquals("You left the board.", ShadowToast.getTextOfLatestToast());
    }

    private static String collaboratorIds(String boardId) {
        return server.store().boards().stream().filter(b -> boardId.equals(b.get("id").getAsString()))
                .map(b -> b.getAsJsonArray("collaborator_ids").toString()).findFirst().orElse("");
    }

    @Test
    public void boardShowsItsOwnerAndEachCollaboratorOnce() throws Exception {
        String boardId = ServerCalls.boardBenJoined(server, "Lamp hunt");
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity board = AppRun.openLink("ouapp://app/board/" + boardId + "/", 3);
        AppRun.waitForText(board, "Lamp hunt");
        AppRun.settle(10);
        AppRun.shot(board, "target/board-detail-collaborators.png");
        // Ana's avatar, then Ben's: two people, two avatars.
        RecyclerView avatars = board.findViewById(R.id.collaborator_recycler_view);
        int drawn = 0;
        for (int c = 0; c < avatars.getChildCount(); c++) {
            if (AppRun.isDrawn(avatars.getChildAt(c))) drawn++;
        }
        assertEquals(2, drawn);
    }

    @Test
    public void collaboratorsScreenListsWhoJoined() throws Exception {
        String boardId = ServerCalls.boardBenJoined(server, "Shared desk");

        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity board = AppRun.openLink("ouapp://app/board/" + boardId + "/", 3);
        Activity edit = openEdit(board, "Shared desk");
        AppRun.shot(edit, "target/board-edit-collaborators.png");
        String header = AppRun.waitForText(edit, edit.getString(R.string.board_collaborator_title));
        assertTrue(header, header.contains(edit.getString(R.string.board_collaborator_title)));
        // the user taps a collaborator's avatar (its row)
        android.view.View avatar = ((RecyclerView) edit.findViewById(R.id.collaborator_recycler_view)).getChildAt(0);
        assertTrue(String.valueOf(avatar), avatar != null && AppRun.isDrawn(avatar.findViewById(R.id.thumbnail)));
        AppRun.tap(avatar);
        Activity collaborators = AppRun.follow(shadowOf(edit).getNextStartedActivity(), 1);
        String text = AppRun.waitForText(collaborators, "Ben Carter");
        AppRun.shot(collaborators, "target/board-collaborators.png");
        assertTrue(collaborators.getClass().getName(), collaborators instanceof com.tormero.android.boards.collaborator.BoardCollaboratorActivity);
        assertTrue(text, text.contains("Ben Carter"));
    }

    // Branch makes no short link here: the app's network permission is not granted, so Branch answers at once without one.
    @Test
    public void withoutAShortLinkAMessageSendsTheBoardsEditLink() throws Exception {
        Activity board = openShareSheet("Yarn stash");
        handledBy(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        AppRun.tapText(sheetOf(board), board.getString(R.string.board_share_via_messages));
        Intent sent = shadowOf(board).getNextStartedActivity();
        assertEquals("Help me fill my board Yarn stash: " + linkOf("Yarn stash", "read_write"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAShortLinkAnEmailSendsTheBoardsViewOnlyLink() throws Exception {
        Activity board = openShareSheet("Quilt squares");
        handledBy(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        AppRun.tapText(sheetOf(board), board.getString(R.string.board_share_view_only));
        AppRun.tapText(sheetOf(board), board.getString(R.string.board_share_via_email));
        Intent sent = shadowOf(board).getNextStartedActivity();
        assertEquals("Have a look at my board Quilt squares: " + linkOf("Quilt squares", "read"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAShortLinkMoreOptionsSendsTheBoardsEditLink() throws Exception {
        Activity board = openShareSheet("Button jar");
        handledBy(new Intent(Intent.ACTION_CHOOSER));
        AppRun.tapText(sheetOf(board), board.getString(R.string.board_share_via_more));
        Intent sent = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Help me fill my board Button jar: " + linkOf("Button jar", "read_write"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Ana opens her new board with the given name and taps "Share"; returns the board's screen. */
    private static Activity openShareSheet(String name) throws Exception {
        String boardId = JsonParser.parseString(asAna("POST", "offer_boards/v1/boards/", "{\"name\":\"" + name + "\"}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("board").get("id").getAsString();
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity board = AppRun.openLink("ouapp://app/board/" + boardId + "/", 3);
        AppRun.waitForText(board, name);
        AppRun.waitForText(board, board.getString(R.string.share));
        AppRun.tap(board, board.getString(R.string.share));
        AppRun.settle(10);
        return board;
    }

    /** The open share sheet's window. */
    private static View sheetOf(Activity board) {
        return ((DialogFragment) ((FragmentActivity) board).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BoardShareFragment).findFirst().get()).getDialog().getWindow().getDecorView();
    }

    /** An app on the device takes the intent. */
    private static void handledBy(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.share";
        app.activityInfo.name = "com.example.share.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** The named board's share link of the kind ("read" or "read_write"), as the server gives it. */
    private static String linkOf(String name, String kind) throws Exception {
        String boardId = server.store().boards().stream().filter(b -> name.equals(b.get("name").getAsString()))
                .map(b -> b.get("id").getAsString()).findFirst().get();
        return JsonParser.parseString(asAna("GET", "offer_boards/v1/boards/" + boardId + "/links/" + kind, null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("link").get("link_url").getAsString();
    }
}
